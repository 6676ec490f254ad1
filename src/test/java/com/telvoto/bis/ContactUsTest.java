package com.telvoto.bis;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telvoto.bis.activity.ContactusActiviy;
import com.telvoto.bis.activity.OpenURL;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ContactUsTest extends AppTestBase {

    @Test
    public void contactChannelsDialMailAndOpenWebsite() {
        installMailApp("com.example.mail");
        ContactusActiviy contact = click(startMain(), R.id.Button_contact_us);
        JsonObject c = backend.data.getAsJsonArray("contactus").get(0).getAsJsonObject();

        assertEquals(View.VISIBLE, contact.findViewById(R.id.top_top).getVisibility());
        assertEquals(c.get("Mobile").getAsString(), text(contact.findViewById(R.id.txt_number)));
        assertEquals(c.get("Email").getAsString(), text(contact.findViewById(R.id.txt_email)));
        assertEquals(c.get("Website").getAsString(), text(contact.findViewById(R.id.txt_website)));
        assertEquals("", c.get("Facebook").getAsString());
        assertEquals(View.GONE, contact.findViewById(R.id.txt_facebook).getVisibility());
        assertEquals(View.GONE, contact.findViewById(R.id.view_facebook).getVisibility());

        contact.findViewById(R.id.txt_number).performClick();
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + c.get("Mobile").getAsString(), dial.getData().toString());

        contact.findViewById(R.id.txt_email).performClick();
        Intent chooser = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[] {c.get("Email").getAsString()}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("com.example.mail", mail.getPackage());

        contact.findViewById(R.id.txt_website).performClick();
        Intent web = shadowOf(contact).peekNextStartedActivity();
        assertEquals(OpenURL.class.getName(), web.getComponent().getClassName());
        assertEquals(c.get("Website").getAsString(), web.getStringExtra("url"));
        OpenURL page = next(contact);
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(c.get("Website").getAsString(), shadowOf(webView).getLastLoadedUrl());
    }

    private static void installMailApp(String pkg) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".Compose";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = pkg;
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/html");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(send, info);
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }
}
