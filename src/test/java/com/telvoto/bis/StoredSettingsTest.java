/*
 * Unit checks of the values stored by Settings and of the date helpers in NewSettings, without
 * opening any screen. The setup points Settings at the test application, so each test reads and
 * writes preferences there.
 */
package com.telvoto.bis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Base.Settings.Settings;
import android.content.Context;

import com.telvoto.bis.helper.NewSettings;

import java.util.Calendar;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StoredSettingsTest extends AppTestBase {

    @Before
    public void useThisApp() {
        Settings.baseContext = RuntimeEnvironment.getApplication();
    }

    @Test
    public void notificationPeriodDefaultsToSixHours() {
        // With nothing stored the period reads as 6, and it reads as 6 again whenever baseContext
        // is null, even after 2 was stored.
        assertEquals(6, Settings.getNotificationPeriod());
        Settings.setNotificationPeriod(2);
        assertEquals(2, Settings.getNotificationPeriod());
        Settings.baseContext = null; // before any screen has started
        assertEquals(6, Settings.getNotificationPeriod());
    }

    @Test
    public void loginSerialIsNullUnlessAUuidIsStored() {
        assertNull(Settings.getLoginUserSerial());
        UUID serial = UUID.randomUUID();
        Settings.setLoginUserSerial(serial);
        assertEquals(serial, Settings.getLoginUserSerial());
        Settings.setLoginUserSerial(null);
        assertNull(Settings.getLoginUserSerial());
        // The serial is stored as a string under "UserSerial" in the "settings" preferences; a
        // value that does not parse as a UUID reads back as null instead of throwing.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putString("UserSerial", "not a uuid").commit();
        assertNull(Settings.getLoginUserSerial());
    }

    @Test
    public void lastNotificationDateIsFirstTimeThenEscaped() {
        // "FirstTime" is returned until a date is stored; after that, spaces come back as %20.
        assertEquals("FirstTime", Settings.GetLastNotificationDate());
        Settings.SetLastNotificationDate("5-3-2026 2:7:9 PM");
        assertEquals("5-3-2026%202:7:9%20PM", Settings.GetLastNotificationDate());
    }

    @Test
    public void checkDatesAcceptsOrderedOrEqualDays() {
        // The first day passes when it is on or before the second's. The time part is ignored, so
        // 23:00 against 01:00 on the same day passes. A later day fails, and so does a
        // day/month/year form.
        assertTrue(NewSettings.CheckDates("2026-01-31", "2026-02-01"));
        assertTrue(NewSettings.CheckDates("2026-02-01 23:00", "2026-02-01 01:00"));
        assertFalse(NewSettings.CheckDates("2026-02-02", "2026-02-01"));
        assertFalse(NewSettings.CheckDates("02/01/2026", "2026-02-01"));
    }

    @Test
    public void dateNowIsDayMonthYearTwelveHourClock() {
        Calendar c = Calendar.getInstance();
        String now = NewSettings.GetDateNow();
        // The pattern fixes the format: day, month and four-digit year, then a 12-hour clock with
        // hours 0 to 11, unpadded parts, and AM or PM. Calendar.MONTH counts from zero, hence the
        // +1.
        assertTrue(now, now.matches("\\d{1,2}-\\d{1,2}-\\d{4} ([0-9]|1[01]):\\d{1,2}:\\d{1,2} (AM|PM)"));
        assertTrue(now, now.startsWith(c.get(Calendar.DATE) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.YEAR)));
    }
}
