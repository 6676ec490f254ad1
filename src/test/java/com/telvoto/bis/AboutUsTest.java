package com.telvoto.bis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.TextView;

import com.telvoto.bis.activity.AboutUsActivity;
import com.telvoto.bis.activity.MainActivity;
import com.telvoto.bis.helper.AppConstant;

import org.junit.Test;

public class AboutUsTest extends AppTestBase {

    @Test
    public void aboutUsShowsTitleAndEnglishTextWithLineBreaks() {
        AppConstant.ABOUTUS_CONTENT = "";
        AboutUsActivity about = click(startMain(), R.id.Button_about_us);

        // the fragment tag's id replaces the id of the header's root TextView
        String[] titles = about.getResources().getStringArray(R.array.titleName);
        assertEquals(titles[0], text(about, R.id.fragmentheader));

        String en = backend.data.getAsJsonObject("aboutus").get("en").getAsString();
        String shown = text(about, R.id.textView_aboutus);
        assertEquals(en.replace("\\n", System.lineSeparator()), shown);
        assertFalse(shown.contains("\\n"));
    }

    @Test
    public void offlineAboutUsShowsNoInternetAlertAndFetchesNothing() {
        MainActivity main = startMain();
        goOffline();
        AppConstant.ABOUTUS_CONTENT = "";

        AboutUsActivity about = click(main, R.id.Button_about_us);

        AlertDialog alert = latestDialog();
        assertTrue(alert.isShowing());
        assertEquals(string(R.string.NoInterNetConnnectionDetialMessage), message(alert));
        assertEquals("", AppConstant.ABOUTUS_CONTENT); // the about request never ran
        assertEquals("", text(about, R.id.textView_aboutus));
    }

    private static String text(AboutUsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
