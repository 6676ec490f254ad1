package com.telvoto.bis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Process;

import com.telvoto.bis.activity.ForgetPasswordActivity;
import com.telvoto.bis.activity.LoginActivity;
import com.telvoto.bis.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

public class ForgotPasswordTest extends AppTestBase {

    private static void reset(ForgetPasswordActivity screen, String text) {
        type(screen, R.id.editText_username_or_email, text);
        screen.findViewById(R.id.btn_reset).performClick();
        idle();
    }

    private static ForgetPasswordActivity open() {
        return click(click(startMain(), R.id.button_login), R.id.btn_forget_password);
    }

    @Test
    public void knownAddressGetsLoginInfoAndReturnsToMain() {
        ForgetPasswordActivity screen = open();
        reset(screen, "sara@example.com");

        assertEquals(string(R.string.Msg_SentLoginInfo) + "sara@example.com", ShadowToast.getTextOfLatestToast());
        Intent main = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void emptyForbiddenAndUnknownAreRefused() {
        ForgetPasswordActivity screen = open();

        reset(screen, "");
        assertEquals(string(R.string.Error_RequiredUsernameEmail), ShadowToast.getTextOfLatestToast());
        reset(screen, "sara #1");
        assertEquals(string(R.string.Msg_UserNameCannotContain), message(latestDialog()));
        reset(screen, "nobody@example.com");
        assertEquals(string(R.string.Msg_EmailNotFound), message(latestDialog()));

        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void serverErrorIsSurvivedAndChunkedReplyIsRead() {
        ForgetPasswordActivity screen = open();
        backend.failing = true; // a 500 with a text body, not a UUID
        reset(screen, "sara@example.com");
        assertNull(shadowOf(screen).getNextStartedActivity());

        backend.failing = false;
        backend.chunked = true; // no content length
        reset(screen, "sara@example.com");
        assertEquals(string(R.string.Msg_SentLoginInfo) + "sara@example.com", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineScreenShowsItsAlertAndOkClosesIt() {
        LoginActivity login = click(startMain(), R.id.button_login);
        goOffline();
        ForgetPasswordActivity screen = click(login, R.id.btn_forget_password);

        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        assertEquals(string(R.string.NoInterNetConnnectionDetialMessage), message(latestDialog()));
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(screen.isFinishing());
    }
}
