/*
 * Checks the helpers in Utils. It covers the update prompt, the date and weekday strings taken
 * from "yyyy-MM-dd" text, conversion of an amount in a unit to milliseconds, and the next time
 * counted from a given date.
 */
package com.selvonia.pwp.vo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void updateCheckPromptsOnlyWhenAsked() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The update agent answers "no update" by posting to the main looper, so each call is
        // followed by an idle for the answer to arrive; only the call with true shows the toast.
        Utils.umengCheckUpdate(activity, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ShadowToast.shownToastCount());

        Utils.umengCheckUpdate(activity, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("新版本努力开发中", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void getDateGivesEachPartOfTheDate() {
        // Part 0 gives MM.dd/yyyy, 1 the year, 2 the English month name and 3 the two-digit day.
        // Any other part, or text that does not parse, gives an empty string.
        assertEquals("03.05/2026", Utils.getDate("2026-03-05", 0));
        assertEquals("2026", Utils.getDate("2026-03-05", 1));
        assertEquals("March", Utils.getDate("2026-03-05", 2));
        assertEquals("05", Utils.getDate("2026-03-05", 3));
        assertEquals("", Utils.getDate("2026-03-05", 4));
        assertEquals("", Utils.getDate("not a date", 0));
    }

    @Test
    public void getWeekGivesTheWeekday() {
        assertEquals("三", Utils.getWeek("2026-12-02"));
        assertEquals("六", Utils.getWeek("2026-11-28"));
        // Text that does not parse gives "日", the same character a Sunday gives.
        assertEquals("日", Utils.getWeek("not a date"));
    }

    @Test
    public void formatToTimeMillisConvertsEachUnit() {
        // Units 1 to 4 are seconds, minutes, hours and days, and fractions count, so 1.5 seconds
        // gives 1500 ms. Zero or negative amounts give 0, and an unknown unit gives -1.
        assertEquals(1500L, Utils.formatToTimeMillis(1.5, 1));
        assertEquals(120000L, Utils.formatToTimeMillis(2, 2));
        assertEquals(3600000L, Utils.formatToTimeMillis(1, 3));
        assertEquals(86400000L, Utils.formatToTimeMillis(1, 4));
        assertEquals(0L, Utils.formatToTimeMillis(0, 4));
        assertEquals(0L, Utils.formatToTimeMillis(-3, 1));
        assertEquals(-1L, Utils.formatToTimeMillis(1, 9));
    }

    @Test
    public void nextTimeIsCountedFromTheGivenDate() throws Exception {
        // Parsed in the default time zone. One day after 31 December 12:00 rolls the year to
        // 01-01, while 30 minutes gives 12:30 the same day, so "12-31".
        java.util.Date newYearsEve = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2026-12-31 12:00");
        assertEquals("01-01", Utils.getNextTimeStr(1, 4, newYearsEve));
        assertEquals("12-31", Utils.getNextTimeStr(30, 2, newYearsEve));
        assertEquals("2026/12/31", Utils.formatDate(newYearsEve, "yyyy/MM/dd"));
    }
}
