package com.telvoto.bis.helper;

import android.widget.EditText;

import com.telvoto.bis.R;

import java.util.regex.Pattern;

/**
 * Form checks shared by the screens. is_valid_name keeps the result of the last name check; it
 * starts true so that a name filled in by the app and never edited passes.
 */
public class Util {

	public static boolean is_valid_name = true;

	private static final Pattern PERSON_NAME_PATTERN = Pattern.compile("[\\p{L} ]+");
	private static final Pattern EMAIL_ADDRESS_PATTERN = Pattern
			.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}"
					+ "(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");

	/**
	 * A person's name holds letters and spaces only. On failure the field shows user_name_valid.
	 */
	public static boolean Is_Valid_Person_Name(EditText editText) {
		is_valid_name = PERSON_NAME_PATTERN.matcher(editText.getText().toString()).matches();
		if (!is_valid_name)
			editText.setError(editText.getContext().getString(R.string.user_name_valid));
		return is_valid_name;
	}

	/**
	 * On failure the field shows email_valid.
	 */
	public static boolean Is_Valid_Email(EditText editText) {
		boolean valid = isEmailValid(editText.getText().toString());
		if (!valid)
			editText.setError(editText.getContext().getString(R.string.email_valid));
		return valid;
	}

	public static boolean isEmailValid(String email) {
		return EMAIL_ADDRESS_PATTERN.matcher(email).matches();
	}
}
