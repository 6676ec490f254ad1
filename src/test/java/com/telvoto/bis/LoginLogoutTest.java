package com.telvoto.bis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Base.Settings.Settings;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.widget.Button;

import com.telvoto.bis.activity.LoginActivity;
import com.telvoto.bis.activity.MainActivity;

import org.junit.Test;

public class LoginLogoutTest extends AppTestBase {

    /**
     * idle() runs before latestDialog() so the login request and its reply finish first, and the
     * dialog read is the one that answers this attempt.
     */
    private static AlertDialog logIn(LoginActivity login, String email, String password) {
        type(login, R.id.editText_user_name_email, email);
        type(login, R.id.editText_password, password);
        login.findViewById(R.id.btn_login).performClick();
        idle();
        return latestDialog();
    }

    @Test
    public void rightCredentialsLogInAndLogoutClearsTheState() {
        MainActivity main = startMain();
        Button button = (Button) main.findViewById(R.id.button_login);
        LoginActivity login = click(main, R.id.button_login);

        AlertDialog success = logIn(login, "Sara@example.com", "secret1");
        assertEquals(string(R.string.LoginMessage), message(success));
        // Dismissing the success dialog with its negative button finishes the login screen and
        // leaves the stored state logged in.
        success.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(login.isFinishing());
        assertTrue(Settings.getLoginState());

        // The main screen is resumed by hand because its button label is expected to change once
        // it resumes, not when the login screen finishes.
        new Instrumentation().callActivityOnResume(main); // back on the main screen
        assertEquals(string(R.string.logout), button.getText().toString());

        // While logged in, the same button logs out in place: the label and stored state flip back
        // and no screen is started.
        button.performClick();
        assertEquals(string(R.string.login), button.getText().toString());
        assertFalse(Settings.getLoginState());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void wrongCredentialsShowTheLoginError() {
        LoginActivity login = click(startMain(), R.id.button_login);

        // A wrong password shows the error dialog and leaves the login screen open.
        assertEquals(string(R.string.login_error), message(logIn(login, "sara@example.com", "wrong")));
        assertFalse(Settings.getLoginState());
        assertFalse(login.isFinishing());
    }
}
