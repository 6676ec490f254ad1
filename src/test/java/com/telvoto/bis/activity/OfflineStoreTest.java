/*
 * Checks the branch and ad store that the started main screen exposes through getHelp_branch,
 * covering insertion, lookup by serial, counts, name and region searches, updates and deletes.
 * openStore runs before each test and adds the same two branches, Cairo in region north and then
 * Giza in region south. The list assertions therefore expect Cairo before Giza. Ads are stored in
 * the same store and keyed by a branch serial.
 */
package com.telvoto.bis.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telvoto.bis.AppTestBase;
import com.telvoto.bis.model.Ads;
import com.telvoto.bis.model.Branch;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class OfflineStoreTest extends AppTestBase {
    private static final String CAIRO = "b5769ca2-2f50-4986-b5d0-d9ccedf3349e";
    private static final String GIZA = "60b85c91-7b10-42a5-bdb6-fcc3319b0535";
    private helper_branches store;

    /**
     * Only the serial, the English and Arabic names and the region vary between branches; the
     * fixed coordinates put longitude 31.2357 where the first test reads it back.
     */
    private static Branch branch(String serial, String name, String nameAr, String region) {
        return new Branch(serial, "1", name, nameAr, "desc", "وصف", "address", "عنوان", "size", "Large",
                "full", "30.0444", "31.2357", "2345678", region, "region name");
    }

    /**
     * Mapping results to names lets one List.equals check both membership and order.
     */
    private static List<String> names(List<Branch> branches) {
        List<String> names = new ArrayList<>();
        for (Branch b : branches) names.add(b.getName());
        return names;
    }

    @Before
    public void openStore() {
        store = startMain().getHelp_branch();
        store.addbranches(branch(CAIRO, "Cairo Head Office", "المكتب الرئيسي بالقاهرة", "north"));
        store.addbranches(branch(GIZA, "Giza Branch", "فرع الجيزة", "south"));
    }

    @Test
    public void storesAndReturnsBranchesAndAds() {
        Branch cairo = store.getbranch(CAIRO);
        assertEquals("Cairo Head Office", cairo.getName());
        assertEquals("المكتب الرئيسي بالقاهرة", cairo.getName_ar());
        assertEquals("31.2357", cairo.getLocationLongitude());
        assertEquals(2, store.getbranchCount());
        assertEquals(List.of("Cairo Head Office", "Giza Branch"), names(store.getAllbranch()));
        assertTrue(store.isTableExists("branches"));
        assertFalse(store.isTableExists("shops"));

        byte[] photo = {1, 2, 3};
        store.addAds(new Ads(CAIRO, "1", photo));
        // assertArrayEquals compares contents, so the bytes read back must equal the ones written,
        // not be the same array.
        assertArrayEquals(photo, store.getAd(CAIRO).getPhoto());
        store.updateAd(new Ads(CAIRO, "2", new byte[] {4}));
        // The first stored ad must now carry version 2, so the update is expected to change the
        // row for that serial rather than add one.
        assertEquals("2", store.getAllAd().get(0).getVersion());
        store.deleteAd(CAIRO);
        assertEquals(0, store.getAdCount());
    }

    @Test
    public void searchesByNameInEitherLanguageAndByRegion() {
        assertEquals(List.of("Giza Branch"), names(store.getbranchsearch_en("giza")));
        assertEquals(List.of("Cairo Head Office"), names(store.getbranchsearch_ar("القاهرة")));
        // An empty search term is expected to match every branch.
        assertEquals(List.of("Cairo Head Office", "Giza Branch"), names(store.getbranchsearch_en("")));
        assertEquals(List.of("Giza Branch"), names(store.getbranchesfromregion("south")));
        // Region matching must be exact: the prefix "sout" finds nothing.
        assertTrue(store.getbranchesfromregion("sout").isEmpty());
    }

    @Test
    public void updateAndDeleteTouchOnlyTheMatchingSerial() {
        store.addbranches(branch(CAIRO, "Duplicate", "", "north")); // a second insert is ignored
        assertEquals("Cairo Head Office", store.getbranch(CAIRO).getName());

        // updatebranch returns the number of rows changed, which is 1 for a known serial and 0 for
        // an unknown one.
        assertEquals(1, store.updatebranch(branch(CAIRO, "Cairo Downtown", "", "north")));
        assertEquals(0, store.updatebranch(branch("0f0e7a9c-0000-4000-8000-000000000000", "Nowhere", "", "")));
        assertEquals(List.of("Cairo Downtown", "Giza Branch"), names(store.getAllbranch()));

        store.deletebranch(GIZA);
        // A deleted serial gives null rather than an empty branch.
        assertNull(store.getbranch(GIZA));
        store.deleteallbranch();
        assertEquals(0, store.getbranchCount());
    }
}
