package com.telvoto.bis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.telvoto.bis.activity.LoginActivity;
import com.telvoto.bis.activity.RegisterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RegisterTest extends AppTestBase {

    private static void fill(Activity a, String name, String email, String password) {
        type(a, R.id.editText_name, name);
        type(a, R.id.editText_email, email);
        type(a, R.id.editText_password, password);
        a.findViewById(R.id.btn_register).performClick();
        idle();
    }

    private long accountsWith(String email) {
        return backend.users.stream().map(u -> u.get("Email").getAsString())
                .filter(email::equalsIgnoreCase).count();
    }

    @Test
    public void newAccountIsCreatedAndCanLogIn() {
        LoginActivity login = click(startMain(), R.id.button_login);
        RegisterActivity register = click(login, R.id.btn_register);
        // The register reply is sent chunked, so this success path also covers reading a reply of
        // unknown length.
        backend.chunked = true; // replies without a content length
        fill(register, "Nour Hassan", "nour@example.com", "pw-12345");

        assertEquals(string(R.string.Msg_RegisterSuccess), ShadowToast.getTextOfLatestToast());
        assertTrue(register.isFinishing());
        assertEquals(1, accountsWith("nour@example.com"));

        // Finishing the register screen returns to the same login screen, whose fields are reused
        // to sign in with the new account.
        type(login, R.id.editText_user_name_email, "nour@example.com");
        type(login, R.id.editText_password, "pw-12345");
        login.findViewById(R.id.btn_login).performClick();
        idle();
        assertEquals(string(R.string.LoginMessage), message(latestDialog()));
    }

    @Test
    public void badInputAndTakenAddressAreRefused() {
        RegisterActivity register = click(click(startMain(), R.id.button_login), R.id.btn_register);
        int users = backend.users.size();

        // This address differs only in case from an existing account, yet it is refused and the
        // count stays one.
        fill(register, "Sara Adel", "SARA@Example.com", "pw-12345");
        assertEquals(string(R.string.Msg_EmailExists), message(latestDialog()));
        assertEquals(1, accountsWith("sara@example.com"));

        // Each following case breaks a single field: a digit in the name, an email with no dot
        // after the at sign, then an empty password.
        fill(register, "Sara 7", "sara7@example.com", "pw-12345");
        assertEquals(string(R.string.user_name_valid), message(latestDialog()));
        fill(register, "Sara Adel", "sara7@example", "pw-12345");
        assertEquals(string(R.string.email_valid), message(latestDialog()));
        fill(register, "Sara Adel", "sara7@example.com", "");
        assertEquals(string(R.string.empty_edit_text), message(latestDialog()));

        // None of the refused attempts added a user, and the screen stays open for another try.
        assertEquals(users, backend.users.size());
        assertFalse(register.isFinishing());
    }
}
