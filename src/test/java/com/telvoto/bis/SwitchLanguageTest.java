package com.telvoto.bis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.TextView;

import com.telvoto.bis.activity.AboutUsActivity;
import com.telvoto.bis.activity.MainActivity;

import org.junit.Test;

public class SwitchLanguageTest extends AppTestBase {

    @Test
    public void languageButtonRestartsInArabicAndContentFollowsThenSwitchesBack() {
        MainActivity main = startMain();
        main.findViewById(R.id.button_language).performClick();
        idle();

        SharedPreferences prefs = main.getSharedPreferences("language", Context.MODE_PRIVATE);
        assertEquals("ar", prefs.getString("languageToLoad", null));
        assertTrue(main.isFinishing());
        Intent restart = shadowOf(main).peekNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // filterEquals compares action, data, type, component and categories but not extras, so
        // the restart matches the original launch intent.
        assertTrue(restart.filterEquals(main.getIntent()));

        MainActivity arabic = next(main);
        // The Arabic about-us label shows that the new screen loaded Arabic resources.
        assertEquals("من نحن", ((Button) arabic.findViewById(R.id.Button_about_us)).getText().toString());

        AboutUsActivity about = click(arabic, R.id.Button_about_us);
        String ar = backend.data.getAsJsonObject("aboutus").get("ar").getAsString();
        // The stub text holds literal backslash-n pairs that the screen shows as line breaks, so
        // the expected text swaps each pair for the platform line separator.
        assertEquals(ar.replace("\\n", System.lineSeparator()),
                ((TextView) about.findViewById(R.id.textView_aboutus)).getText().toString());

        arabic.findViewById(R.id.button_language).performClick();
        idle();
        assertEquals("en", prefs.getString("languageToLoad", null));
        assertTrue(arabic.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(arabic).getNextStartedActivity().getComponent().getClassName());
    }
}
