/*
 * Robolectric tests of the cash-counting screen. They cover the per-denomination counts, running
 * totals and words, reset, saving a record to SQLite through a name dialog, the share prompt and
 * its text, the drawer links, the screenshot button and leaving the screen. setUp clears every ad
 * id so no banner is added, builds MainActivity and drains the intent started during setup, so
 * nextStarted only sees intents a test causes. The helpers read TextViews by id, type into
 * EditTexts and unwrap the chooser intent that a share produces.
 */
package com.garvivex.cashcounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.support.design.widget.NavigationView;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The count fields and amount fields line up by index (e1 with t1 and so on), which
     * resetClearsEveryCount relies on.
     */
    static final int[] COUNTS = {R.id.e1, R.id.e2, R.id.e3, R.id.e4, R.id.e5, R.id.e6, R.id.e7, R.id.e8, R.id.e9, R.id.e10};
    static final int[] AMOUNTS = {R.id.t1, R.id.t2, R.id.t3, R.id.t4, R.id.t5, R.id.t6, R.id.t7, R.id.t8, R.id.t9, R.id.t10};

    MainActivity main;

    @Before
    public void setUp() {
        AdsTest.setIds("", "", "", "", "", "", "", "");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).getNextStartedActivity(); // the storage permission request
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Overload for dialogs, which ViewdataActivityTest also imports.
     */
    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * setText alone is enough to trigger recalculation: the totals are asserted right after
     * typing, with no button press.
     */
    void type(int id, String count) {
        ((EditText) main.findViewById(id)).setText(count);
    }

    Intent nextStarted() {
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Fails unless the intent is a chooser wrapping a SEND intent, then returns that intent's
     * EXTRA_TEXT.
     */
    static String sharedText(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    /** Saves the current count as name and returns the share prompt. */
    Dialog save(String name) {
        // On an empty name no new dialog opens, so the second getLatestDialog returns the save
        // dialog itself; saveNeedsANameThenStoresTheRecord relies on this.
        main.findViewById(R.id.btn_save).performClick();
        Dialog saveDialog = ShadowDialog.getLatestDialog();
        ((EditText) saveDialog.findViewById(R.id.txtNewAlbum)).setText(name);
        saveDialog.findViewById(R.id.txtDialogConfirm).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void countFillsRowAndTotals() {
        // e1 is the 2000 row, so 3 x 2000 = 6000; e2 is the 500 row, 2 x 500 = 1000; e10 is the 1
        // row, 7 x 1 = 7. Total 7007 over 3 + 2 + 7 = 12 notes.
        type(R.id.e1, "3");
        type(R.id.e2, "2");
        type(R.id.e10, "7");
        assertEquals("6000", text(main, R.id.t1));
        assertEquals("1000", text(main, R.id.t2));
        assertEquals("7", text(main, R.id.t10));
        assertEquals("7007", text(main, R.id.total_count));
        assertEquals("12", text(main, R.id.total_note));
        assertEquals("Seven Thousand Seven", text(main, R.id.total_word));

        // Clearing a count empties its amount field instead of showing 0, and the totals drop to
        // 1000 + 7 = 1007 and 2 + 7 = 9 notes.
        type(R.id.e1, "");
        assertEquals("", text(main, R.id.t1));
        assertEquals("1007", text(main, R.id.total_count));
        assertEquals("9", text(main, R.id.total_note));
        assertEquals("One Thousand Seven", text(main, R.id.total_word));
    }

    /** Indian grouping: lakh, crore up to 99 crore, then abaj. */
    @Test
    public void wordsUseIndianGrouping() {
        // Each amount goes into the 1 row, so the total equals the typed number. 999999999 is the
        // largest value still worded in crore. 2147483647 (Integer.MAX_VALUE) splits as 2 abaj +
        // 14 crore + 74 lakh + 83 thousand + 647.
        String[][] cases = {
                {"199099", "One Lakh Ninety Nine Thousand Ninety Nine"},
                {"100000000", "Ten Crore"},
                {"999999999", "Ninety Nine Crore Ninety Nine Lakh Ninety Nine Thousand Nine Hundred Ninety Nine"},
                {"2147483647", "Two abaj Fourteen Crore Seventy Four Lakh Eighty Three Thousand Six Hundred Forty Seven"}};
        for (String[] amount : cases) {
            // Each case overwrites the same field, so earlier cases don't add to later ones.
            type(R.id.e10, amount[0]);
            assertEquals(amount[1], text(main, R.id.total_word));
        }
    }

    @Test
    public void resetClearsEveryCount() {
        // A count goes in every row, so reset has to clear all ten.
        for (int id : COUNTS) {
            type(id, "4");
        }
        main.findViewById(R.id.reset).performClick();
        for (int i = 0; i < COUNTS.length; i++) {
            assertEquals("", text(main, COUNTS[i]));
            assertEquals("", text(main, AMOUNTS[i]));
        }
        // After reset the two totals read 0, while the words field and every row are empty
        // strings.
        assertEquals("0", text(main, R.id.total_count));
        assertEquals("0", text(main, R.id.total_note));
        assertEquals("", text(main, R.id.total_word));
    }

    @Test
    public void saveNeedsANameThenStoresTheRecord() {
        type(R.id.e3, "5");
        // The first visit shows that cancel closes the save dialog without saving anything.
        main.findViewById(R.id.btn_save).performClick();
        Dialog cancelled = ShadowDialog.getLatestDialog();
        cancelled.findViewById(R.id.txtDialogCancel).performClick();
        assertFalse(cancelled.isShowing());
        // An empty name keeps the dialog open, sets an error on the name field and writes no row.
        Dialog saveDialog = save("");
        assertTrue(saveDialog.isShowing());
        assertNotNull(((EditText) saveDialog.findViewById(R.id.txtNewAlbum)).getError());
        assertEquals(0, new Sqlite_Query(main).selectAll().getCount());

        ((EditText) saveDialog.findViewById(R.id.txtNewAlbum)).setText("Shop");
        saveDialog.findViewById(R.id.txtDialogConfirm).performClick();
        assertFalse(saveDialog.isShowing());
        Dialog sharePrompt = ShadowDialog.getLatestDialog();
        assertTrue(sharePrompt != saveDialog && sharePrompt.isShowing());
        // Columns by index: 1 name, 2 the on-screen date, 3 note count, 4 total, 5 words, then the
        // per-row counts. The e3 count of 5 lands in column 8, and 5 notes of 200 make the 1000
        // total.
        Cursor record = new Sqlite_Query(main).selectAll();
        assertEquals(1, record.getCount());
        record.moveToFirst();
        assertEquals("Shop", record.getString(1));
        assertEquals(text(main, R.id.date_display), record.getString(2));
        assertEquals("5", record.getString(3));
        assertEquals("1000", record.getString(4));
        assertEquals("One Thousand", record.getString(5));
        assertEquals("5", record.getString(8));
        // Saving starts no activity; sharing waits for the prompt.
        assertNull(nextStarted());
    }

    @Test
    public void shareConfirmSendsTheCountAndCancelSendsNothing() {
        // 3 x 2000 + 12 x 1 = 6012 over 15 notes. The share text lists only rows that have a
        // count, padded with spaces, and ends with the on-screen date.
        type(R.id.e1, "3");
        type(R.id.e10, "12");
        Dialog sharePrompt = save("Till");
        sharePrompt.findViewById(R.id.txtDialogConfirm).performClick();
        assertFalse(sharePrompt.isShowing());
        assertEquals("\t\t\tTill\n\n2000 x 3       = 6000\n1       x 12     = 12\n==================\n"
                        + "Total Rs. 6012\n\nTotal In Words : Six Thousand Twelve\n\nTotal Notes : 15\n\n"
                        + "Date : " + text(main, R.id.date_display) + "\n\n",
                sharedText(nextStarted()));

        // A second save adds a new row rather than replacing the first, so two records exist;
        // cancel on the prompt sends nothing.
        sharePrompt = save("Till again");
        sharePrompt.findViewById(R.id.txtDialogCancel).performClick();
        assertFalse(sharePrompt.isShowing());
        assertNull(nextStarted());
        assertEquals(2, new Sqlite_Query(main).selectAll().getCount());
    }

    @Test
    public void drawerRecordsAndRecordImageOpenTheRecords() {
        NavigationView navigation = main.findViewById(R.id.navigation);
        // performIdentifierAction runs the drawer's item listener as a tap would.
        navigation.getMenu().performIdentifierAction(R.id.records, 0);
        assertEquals(ViewdataActivity.class.getName(), nextStarted().getComponent().getClassName());
        main.findViewById(R.id.record_img).performClick();
        assertEquals(ViewdataActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void screenshotSavesAJpegAndOpensIt() throws Exception {
        main.findViewById(R.id.screen_shot).performClick();
        // Screenshots go to the Cash folder on external storage, named by date and time.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Cash").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName(), saved[0].getName().matches("\\d{4}-\\d\\d-\\d\\d_\\d\\d-\\d\\d-\\d\\d\\.jpg"));
        try (FileInputStream in = new FileInputStream(saved[0])) {
            // 0xFF 0xD8 is the JPEG start-of-image marker, so the file really holds JPEG data and
            // is not only named .jpg.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        assertEquals("Screenshot Captured and Saved..!", ShadowToast.getTextOfLatestToast());
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(saved[0]), view.getData());
        assertEquals("image/*", view.getType());
        // The saved path is handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].toString()));
    }

    @Test
    public void drawerSharesRatesAndListsTheApps() {
        NavigationView navigation = main.findViewById(R.id.navigation);
        navigation.getMenu().performIdentifierAction(R.id.share, 0);
        // The share message ends with the package name appended.
        assertEquals(main.getString(R.string.share_msg) + "com.garvivex.cashcounter", sharedText(nextStarted()));
        navigation.getMenu().performIdentifierAction(R.id.rate_us, 0);
        // Rate Us opens the store app's details page for this package by the market scheme, and
        // More Apps opens a publisher search.
        assertEquals(Uri.parse("market://details?id=com.garvivex.cashcounter"), nextStarted().getData());
        navigation.getMenu().performIdentifierAction(R.id.moreapp, 0);
        assertEquals(Uri.parse("market://search?q=pub:Sample+Publisher"), nextStarted().getData());
    }

    /** With no store app, Rate Us and More Apps open the store's web page instead. */
    @Test
    public void storeLinksFallBackToTheWebPage() {
        // Only the web URI resolves to an activity, and checkActivities makes starting an
        // unresolvable intent fail, so the market intent fails and the code falls back. Both items
        // then open the same details page.
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=com.garvivex.cashcounter");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        shadowOf(main.getApplication()).checkActivities(true);
        NavigationView navigation = main.findViewById(R.id.navigation);
        navigation.getMenu().performIdentifierAction(R.id.rate_us, 0);
        assertEquals(web, nextStarted().getData());
        navigation.getMenu().performIdentifierAction(R.id.moreapp, 0);
        assertEquals(web, nextStarted().getData());
    }

    @Test
    public void backAsksBeforeLeavingAndHomeLeaves() {
        // Back does not finish at once: it opens a confirm dialog, where cancel keeps the activity
        // and confirm finishes it.
        main.onBackPressed();
        Dialog exitDialog = ShadowDialog.getLatestDialog();
        exitDialog.findViewById(R.id.txtDialogCancel).performClick();
        assertFalse(exitDialog.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtDialogConfirm).performClick();
        assertTrue(main.isFinishing());

        // A fresh activity is needed because main is already finishing.
        MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(other).clickMenuItem(android.R.id.home);
        assertTrue(other.isFinishing());
    }
}
