/*
 * Robolectric tests of the saved-records screen: the list, the record dialog a tap opens, its
 * delete, share and close buttons, and back. setUp writes two records through Sqlite_Query before
 * building ViewdataActivity, so the list loads them at creation. row inflates a row from the
 * adapter, and open taps a row and returns the newest dialog.
 */
package com.garvivex.cashcounter;

import static com.garvivex.cashcounter.MainActivityTest.sharedText;
import static com.garvivex.cashcounter.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ViewdataActivityTest {
    ViewdataActivity records;
    ListView list;

    @Before
    public void setUp() {
        AdsTest.setIds("", "", "", "", "", "", "", "");
        Sqlite_Query db = new Sqlite_Query(RuntimeEnvironment.getApplication());
        // Arguments are name, date, note count, total and words, then ten per-row counts from the
        // 2000 row down to the 1 row, where empty means no count. Monday: 1 x 2000 + 1 x 200 =
        // 2200. Tuesday: 2 x 500 + 1 x 10 + 5 x 5 = 1035.
        db.insertRecord("Monday", "1 -3-2026", "4", "2200", "Two Thousand Two Hundred",
                "1", "", "1", "", "", "", "", "", "", "");
        db.insertRecord("Tuesday", "2 -3-2026", "7", "1035", "One Thousand Thirty Five",
                "", "2", "", "", "", "", "1", "5", "", "");
        records = Robolectric.buildActivity(ViewdataActivity.class).setup().get();
        list = records.findViewById(R.id.list_item);
    }

    /**
     * With no recycled view, getView inflates a fresh row on each call.
     */
    View row(int position) {
        return list.getAdapter().getView(position, null, list);
    }

    String rowText(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    Dialog open(int position) {
        // performItemClick calls the list's item listener with this row and position.
        list.performItemClick(row(position), position, position);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void listsRecordsNewestFirst() {
        // Newest first: Tuesday, inserted second, is row 0.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Tuesday", rowText(0, R.id.text1));
        assertEquals("Date : 2 -3-2026", rowText(0, R.id.text2));
        assertEquals("Total : 1035", rowText(0, R.id.text3));
        assertEquals("Monday", rowText(1, R.id.text1));
    }

    @Test
    public void tappedRowShowsTheRecord() {
        Dialog record = open(1);
        assertTrue(record.isShowing());
        assertEquals("Monday", text(record, R.id.txt_name));
        assertEquals("1 -3-2026", text(record, R.id.txt_date));
        assertEquals("4", text(record, R.id.txt_total_note));
        assertEquals("2200", text(record, R.id.txt_total));
        assertEquals("Two Thousand Two Hundred", text(record, R.id.total_word));
        // Empty counts show as 0 in the dialog, and each amount is the count times its note: 1 x
        // 2000 = 2000 in row 1 and 1 x 200 = 200 in row 3.
        assertEquals("1", text(record, R.id.txt_edit1));
        assertEquals("2000", text(record, R.id.total_1));
        assertEquals("0", text(record, R.id.txt_edit2));
        assertEquals("0", text(record, R.id.total_2));
        assertEquals("200", text(record, R.id.total_3));
        record.findViewById(R.id.txtDialogConfirm).performClick();
        assertFalse(record.isShowing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-port")
    public void recordDialogIsWideEnoughForItsRowsAndButtons() {
        Dialog record = open(1);
        // Idling the main looper lets layout run before any widths are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog needs at least 300 px of width, and each of the three buttons must get a
        // laid-out width.
        assertTrue(record.getWindow().getDecorView().getWidth() >= 300);
        for (int id : new int[] {R.id.txtDialogDelete, R.id.txtDialogShare, R.id.txtDialogConfirm}) {
            assertTrue(record.findViewById(id).getWidth() > 0);
        }
    }

    @Test
    public void deleteAsksAgainThenDeletesOrKeeps() {
        // Delete opens a second confirmation, and cancel there leaves both rows.
        open(0).findViewById(R.id.txtDialogDelete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.txtDialogCancel).performClick();
        assertFalse(confirm.isShowing());
        assertEquals(2, new Sqlite_Query(records).selectAll().getCount());

        open(0).findViewById(R.id.txtDialogDelete).performClick();
        // Confirming deletes the tapped newest record and refreshes the adapter, leaving Monday at
        // row 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtDialogConfirm).performClick();
        assertEquals(1, new Sqlite_Query(records).selectAll().getCount());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Monday", rowText(0, R.id.text1));
    }

    @Test
    public void shareSendsTheRecordsFilledDenominations() {
        Dialog record = open(0);
        record.findViewById(R.id.txtDialogShare).performClick();
        assertFalse(record.isShowing());
        // Only rows with a count appear, from the highest note down: 2 x 500, 1 x 10, 5 x 5 =
        // 1035. Share also closes the record dialog.
        assertEquals("\t\t\tTuesday\n\n500   x 2       = 1000\n10     x 1       = 10\n5       x 5       = 25\n"
                        + "==================\nTotal Rs.1035\n\nTotal In Words : One Thousand Thirty Five\n\n"
                        + "Total Notes : 7\n\nDate : 2 -3-2026\n\n",
                sharedText(shadowOf(records).getNextStartedActivity()));
    }

    @Test
    public void backFinishes() {
        // Back finishes at once, with no confirm dialog and no started activity, unlike
        // MainActivity.
        records.onBackPressed();
        assertTrue(records.isFinishing());
        assertNull(shadowOf(records).getNextStartedActivity());
    }
}
