package com.telvoto.bis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.telvoto.bis.activity.InnovationSolutionsActivity;
import com.telvoto.bis.activity.MainActivity;
import com.telvoto.bis.helper.AppConstant;

import org.junit.Test;

public class InnovativeSolutionsTest extends AppTestBase {

    private static String send(Activity a) {
        a.findViewById(R.id.button_send).performClick();
        idle();
        return message(latestDialog());
    }

    @Test
    public void ideaIsPostedAndOkReturnsToMain() {
        InnovationSolutionsActivity form = click(startMain(), R.id.Button_innovative_solutions);
        type(form, R.id.editText_username, "Sara Adel");
        type(form, R.id.editText_email, "sara@example.com");
        type(form, R.id.editText_idea, "A kiosk for support tickets");

        assertEquals(string(R.string.Msg_InnovativeSolution), send(form));
        assertEquals(1, backend.ideas.size());
        JsonObject idea = backend.ideas.get(0);
        assertEquals("Sara Adel", idea.get("Name").getAsString());
        assertEquals("sara@example.com", idea.get("Email").getAsString());
        assertEquals("A kiosk for support tickets", idea.get("Idea").getAsString());

        // HandleResponse uses the two-argument setButton, which is the positive button
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent back = shadowOf(form).peekNextStartedActivity();
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(next(form) instanceof MainActivity);
    }

    @Test
    public void formChecksBlockBadInputAndPrefilledNamePasses() {
        AppConstant.userName = "Sara Adel"; // as after a login
        InnovationSolutionsActivity form = click(startMain(), R.id.Button_innovative_solutions);
        assertEquals("Sara Adel", ((EditText) form.findViewById(R.id.editText_username)).getText().toString());
        type(form, R.id.editText_idea, "Dark mode");

        assertEquals(string(R.string.empty_edit_text), send(form)); // email empty
        type(form, R.id.editText_email, "sara@example");
        assertEquals(string(R.string.email_valid), send(form));
        assertEquals(0, backend.ideas.size());

        type(form, R.id.editText_email, "sara@example.com");
        backend.failing = true;
        assertEquals(string(R.string.Msg_SendFailed), send(form));
        backend.failing = false;
        assertEquals(string(R.string.Msg_InnovativeSolution), send(form)); // untouched prefilled name passes
        assertEquals(1, backend.ideas.size());
        assertEquals("Sara Adel", backend.ideas.get(0).get("Name").getAsString());

        type(form, R.id.editText_username, "Sara 2"); // typed: the watcher checks it
        assertEquals(string(R.string.user_name_valid), send(form));
        assertEquals(1, backend.ideas.size());
    }
}
