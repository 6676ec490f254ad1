package com.telvoto.bis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telvoto.bis.activity.ServicesActivity;
import com.telvoto.bis.activity.ServicesDetailsActivity;
import com.telvoto.bis.helper.AppConstant;

import org.junit.Test;

public class ServicesTest extends AppTestBase {

    @Test
    public void servicesListOpensTappedServiceAndSharesItsLink() {
        ServicesActivity services = click(startMain(), R.id.Button_services);
        // For this screen the header shows entry 1 of the titleName array.
        assertEquals(services.getResources().getStringArray(R.array.titleName)[1],
                text(services.findViewById(R.id.fragmentheader)));

        ListView list = (ListView) services.findViewById(R.id.servicesmainList);
        JsonArray stub = backend.data.getAsJsonObject("services").getAsJsonArray("en");
        assertEquals(stub.size(), list.getAdapter().getCount());
        // Rows are compared by index, so the adapter must keep stub order; each row reuses the
        // branch-name TextView id.
        for (int i = 0; i < stub.size(); i++)
            assertEquals(stub.get(i).getAsJsonObject().get("Name").getAsString(),
                    text(list.getAdapter().getView(i, null, list).findViewById(R.id.branche_name_textview)));

        JsonObject tapped = stub.get(1).getAsJsonObject();
        shadowOf(list).performItemClick(1);
        // Peeking leaves the intent queued, so next(services) can start the detail screen from it.
        Intent open = shadowOf(services).peekNextStartedActivity();
        assertEquals(ServicesDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(field(tapped, "Name"), open.getStringExtra("names"));
        assertEquals(field(tapped, "Description"), open.getStringExtra("desc"));
        // image_id carries the stub's ImageURL string, not a resource id.
        assertEquals(field(tapped, "ImageURL"), open.getStringExtra("image_id"));
        assertEquals(field(tapped, "Serial"), open.getStringExtra("serial"));

        ServicesDetailsActivity details = next(services);
        assertEquals(field(tapped, "Name"), text(details.findViewById(R.id.txtvw_description_title)));
        assertEquals(field(tapped, "Description"), text(details.findViewById(R.id.txtvw_description_content)));

        details.findViewById(R.id.imageButton_share).performClick();
        // Share starts a chooser that wraps a SEND intent, whose text must contain service_url
        // followed by the service serial.
        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(AppConstant.service_url + field(tapped, "Serial")));
    }

    /**
     * get returns null for a missing key, so a stub entry without that key fails here.
     */
    private static String field(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    /**
     * The argument must be a TextView; any other view, or null, makes the cast or call fail.
     */
    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }
}
