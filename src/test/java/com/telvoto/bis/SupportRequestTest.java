package com.telvoto.bis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvoto.bis.activity.SerialName;
import com.telvoto.bis.activity.SupportRequestActivity;
import com.telvoto.bis.fragment.HeaderFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SupportRequestTest extends AppTestBase {

    private static String send(Activity a) {
        a.findViewById(R.id.btn_send).performClick();
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps a field and returns the items of the dialog it opened. */
    private static List<String> tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
        // latestDialog must be the dialog this tap opened; items become strings through
        // String.valueOf, so each item's toString must give its shown name.
        ListAdapter items = latestDialog().getListView().getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < items.getCount(); i++) out.add(String.valueOf(items.getItem(i)));
        return out;
    }

    private static void choose(Activity a, int field, int index) {
        tap(a, field);
        // tap is used only to open the dialog and its returned items are discarded before the
        // chosen index is clicked.
        shadowOf(latestDialog()).clickOnItem(index);
    }

    private static List<String> names(JsonArray a) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject().get("Name").getAsString());
        return out;
    }

    @Test
    public void choicesComeFromBackendAndRequestIsMailed() {
        // With the static list cleared, the screen has to load the categories itself when it
        // starts.
        SupportRequestActivity.Categories = null; // a fresh process has no list yet
        SupportRequestActivity form = click(startMain(), R.id.Button_support_request);
        JsonArray cats = backend.data.getAsJsonObject("categories").getAsJsonArray("en");
        List<String> loaded = new ArrayList<>();
        // Categories is static and already filled when the screen starts, so it is checked before
        // any field is tapped.
        for (SerialName c : SupportRequestActivity.Categories) loaded.add(c.getName());
        assertEquals(names(cats), loaded); // loaded when the screen starts

        assertEquals(names(cats), tap(form, R.id.txt_category));
        shadowOf(latestDialog()).clickOnItem(1);
        // Picking a category reveals the subcategory field, and picking a subcategory then reveals
        // the item field.
        assertEquals(View.VISIBLE, form.findViewById(R.id.txt_subcategory).getVisibility());
        JsonObject cat = cats.get(1).getAsJsonObject();
        JsonArray subs = cat.getAsJsonArray("SubCategories");
        assertEquals(names(subs), tap(form, R.id.txt_subcategory));
        shadowOf(latestDialog()).clickOnItem(0);
        assertEquals(View.VISIBLE, form.findViewById(R.id.txt_item).getVisibility());
        JsonObject sub = subs.get(0).getAsJsonObject();
        JsonArray items = sub.getAsJsonArray("Items");
        assertEquals(names(items), tap(form, R.id.txt_item));
        shadowOf(latestDialog()).clickOnItem(1);

        type(form, R.id.edit_name, "Sara Adel");
        type(form, R.id.edit_email, "sara@example.com");
        type(form, R.id.edit_description, "Linux will not boot");
        // The toast returned by send is ignored here; success is checked through the mailed record
        // and the dialog.
        send(form);

        assertEquals(1, backend.mails.size());
        JsonObject mail = backend.mails.get(0);
        assertEquals("Sara Adel", mail.get("Name").getAsString());
        assertEquals("sara@example.com", mail.get("Email").getAsString());
        assertEquals("Linux will not boot#&#&#", mail.get("Description").getAsString());
        // The mailed category joins the three chosen names with hyphens, category first.
        String expected = cat.get("Name").getAsString() + "-" + sub.get("Name").getAsString() + "-"
                + items.get(1).getAsJsonObject().get("Name").getAsString();
        assertEquals(expected, mail.get("Category").getAsString());
        assertEquals(string(R.string.Msg_EmailSuccess), message(latestDialog()));
    }

    @Test
    public void sendChecksEachFieldInOrder() {
        SupportRequestActivity form = click(startMain(), R.id.Button_support_request);
        // Each send stops at the first missing or bad field in the order name, email, email
        // format, category, subcategory; filling a field moves the message on to the next one.
        assertEquals(string(R.string.Msg_RequiredFullName), send(form));
        type(form, R.id.edit_name, "Sara Adel");
        assertEquals(string(R.string.Msg_RequiredEmail), send(form));
        type(form, R.id.edit_email, "sara@@example");
        assertEquals(string(R.string.Msg_FormateEmail), send(form));
        type(form, R.id.edit_email, "sara@example.com");
        assertEquals(string(R.string.selectcategoryfirst), send(form));

        // Tapping the subcategory field before any category is picked shows the same hint as a
        // dialog instead of a list.
        form.findViewById(R.id.txt_subcategory).performClick();
        idle();
        assertEquals(string(R.string.selectcategoryfirst), message(latestDialog()));

        tap(form, R.id.txt_category);
        shadowOf(latestDialog()).clickOnItem(0);
        assertEquals(string(R.string.selectsubcategoryfirst), send(form));
        assertTrue(backend.mails.isEmpty());
    }

    @Test
    public void changingAChoiceClearsTheOnesBelowAndOthersNeedsNoItem() {
        SupportRequestActivity form = click(startMain(), R.id.Button_support_request);
        type(form, R.id.edit_name, "Sara Adel");
        type(form, R.id.edit_email, "sara@example.com");
        type(form, R.id.edit_description, "Printer jams");
        choose(form, R.id.txt_category, 1);
        choose(form, R.id.txt_subcategory, 0);
        choose(form, R.id.txt_item, 1);
        // Choosing another subcategory clears the chosen item, so send asks for a product again.
        choose(form, R.id.txt_subcategory, 1); // its items differ
        assertEquals(string(R.string.selectproductfirst), send(form));
        choose(form, R.id.txt_item, 0);
        // Changing the category likewise clears the chosen subcategory.
        choose(form, R.id.txt_category, 0); // so do its subcategories
        assertEquals(string(R.string.selectsubcategoryfirst), send(form));
        assertTrue(backend.mails.isEmpty());

        // The third category, Others, has no subcategories, so choosing it alone is enough to
        // send; it is mailed as the bare category name.
        choose(form, R.id.txt_category, 2); // Others, which has no subcategories
        // With failing set, the send ends in the send-failed dialog and stores nothing, since the
        // first stored mail read below is the later, successful one.
        backend.failing = true;
        send(form);
        assertEquals(string(R.string.Msg_SendFailed), message(latestDialog()));
        backend.failing = false;
        send(form);
        assertEquals(string(R.string.Msg_EmailSuccess), message(latestDialog()));
        assertEquals("Others", backend.mails.get(0).get("Category").getAsString());
    }

    @Test
    public void choicesComeInTheChosenLanguage() {
        // The language preference is written before startMain, so the app starts in Arabic and
        // every choice comes from the "ar" arrays.
        RuntimeEnvironment.getApplication().getSharedPreferences("language", Context.MODE_PRIVATE).edit()
                .putString("languageToLoad", "ar").commit(); // chosen on an earlier run
        SupportRequestActivity form = click(startMain(), R.id.Button_support_request);
        JsonArray cats = backend.data.getAsJsonObject("categories").getAsJsonArray("ar");
        assertEquals(names(cats), tap(form, R.id.txt_category));
        shadowOf(latestDialog()).clickOnItem(0);
        JsonArray subs = cats.get(0).getAsJsonObject().getAsJsonArray("SubCategories");
        assertEquals(names(subs), tap(form, R.id.txt_subcategory));
        shadowOf(latestDialog()).clickOnItem(0);
        assertEquals(names(subs.get(0).getAsJsonObject().getAsJsonArray("Items")), tap(form, R.id.txt_item));

        // the header's title can be set again
        HeaderFragment header = (HeaderFragment) form.getFragmentManager().findFragmentById(R.id.fragmentheader);
        // setTitle takes an index into titleName and replaces the header text with that entry.
        header.setTitle(2);
        assertEquals(form.getResources().getStringArray(R.array.titleName)[2],
                ((TextView) header.getView()).getText().toString());
    }
}
