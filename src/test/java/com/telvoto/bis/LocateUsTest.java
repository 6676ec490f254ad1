package com.telvoto.bis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telvoto.bis.activity.BranchDetailsActivity;
import com.telvoto.bis.activity.BranchsActivity;
import com.telvoto.bis.helper.AppConstant;

import org.junit.Test;

public class LocateUsTest extends AppTestBase {

    @Test
    public void branchListOpensDetailsThatCallDriveAndShare() {
        BranchsActivity branches = click(startMain(), R.id.Button_locate_us);
        JsonArray stub = backend.data.getAsJsonObject("branches").getAsJsonArray("en");
        ListView list = (ListView) branches.findViewById(R.id.branchesmainList);
        // The stub holds three English branches, and the loop compares rows by index, so it also
        // pins the adapter order to the stub order.
        assertEquals(3, list.getAdapter().getCount());
        for (int i = 0; i < stub.size(); i++)
            assertEquals(field(stub.get(i), "Name"),
                    text(list.getAdapter().getView(i, null, list), R.id.branche_name_textview));

        // Index 1 is the same position tapped next, so b is the stub entry whose details should
        // appear.
        JsonObject b = stub.get(1).getAsJsonObject();
        shadowOf(list).performItemClick(1);
        BranchDetailsActivity details = next(branches);
        assertEquals(field(b, "Name"), text(details, R.id.textView_branche_name));
        assertEquals(field(b, "Address"), text(details, R.id.textView_address_content));
        assertEquals(field(b, "Phone"), text(details, R.id.textView_phone_number));

        Intent dial = clickFor(details, R.id.call_button);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI is expected to carry the literal prefix "tel:02" before the stored phone,
        // e.g. a Phone of "1234" gives "tel:021234".
        assertEquals("tel:02" + field(b, "Phone"), dial.getData().toString());

        Intent drive = clickFor(details, R.id.drive_button);
        assertEquals(Intent.ACTION_VIEW, drive.getAction());
        assertEquals("geo", drive.getData().getScheme());
        // Only containment is checked, so the geo URI may hold more than "lat,long"; the latitude
        // key is spelled "Lantitude" to match the stub.
        assertTrue(drive.getData().toString().contains(field(b, "Lantitude") + "," + field(b, "Longitude")));

        // The share button starts a chooser, so the actual send intent is unwrapped from the
        // chooser's EXTRA_INTENT extra.
        Intent send = clickFor(details, R.id.share_button).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(AppConstant.branch_url + field(b, "Serial")));
    }

    /** One branch only (and that one without a phone): its details open at once, phone row and call hidden. */
    @Test
    public void singleBranchOpensItsDetailsDirectly() {
        JsonArray en = backend.data.getAsJsonObject("branches").getAsJsonArray("en");
        JsonObject only = en.get(2).getAsJsonObject();
        // Precondition: the third stub branch has an empty phone, and the hidden phone row and
        // call button asserted below depend on it.
        assertEquals("", field(only, "Phone"));
        while (en.size() > 1) en.remove(0);

        // The stub is cut to that one branch before the screen starts, by removing from the front
        // until one entry remains, so the list loads only it.
        BranchsActivity branches = click(startMain(), R.id.Button_locate_us);
        // Peeking leaves the started intent queued, so next(branches) can still open the details
        // screen from it.
        Intent open = shadowOf(branches).peekNextStartedActivity();
        assertEquals(BranchDetailsActivity.class.getName(), open.getComponent().getClassName());
        BranchDetailsActivity details = next(branches);
        assertEquals(field(only, "Name"), text(details, R.id.textView_branche_name));
        assertEquals(field(only, "Address"), text(details, R.id.textView_address_content));
        assertEquals(View.GONE, details.findViewById(R.id.phone_layout).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.call_button).getVisibility());
    }

    /**
     * Clicks the view and pops the intent it started; if the click started nothing, Robolectric
     * returns null and the callers fail on it.
     */
    private static Intent clickFor(Activity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Casts without a check, so o must be a JsonObject; if key is missing, get returns null and
     * getAsString throws.
     */
    private static String field(Object o, String key) {
        return ((JsonObject) o).get(key).getAsString();
    }

    private static String text(Object from, int id) {
        // Accepts either an Activity or a View, such as a row built by getView, and searches that
        // hierarchy; the found view must be a TextView.
        View v = from instanceof Activity ? ((Activity) from).findViewById(id) : ((View) from).findViewById(id);
        return ((TextView) v).getText().toString();
    }
}
