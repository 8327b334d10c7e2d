/*
 * Checks the scan tab: the list's visibility, the viewer started by a tap, and each row's share
 * and delete items. The launcher shows this list first, so no test here taps a tab. scan() gives
 * every scan the same language and date, so rows are matched by their text.
 */
package com.obdarel.camscanner;

import static org.junit.Assert.assertEquals;

import IOS.NSFoundation.NSSQLiteManager;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.obdarel.camscanner.Model.Scan;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Jobs 2 to 5: the scan list, opening, sharing and deleting a scan. */
public class ScanListTest extends AppTest {

    static Scan scan(String text) {
        Scan scan = new Scan();
        scan.text = text;
        scan.scan_language = "eng";
        scan.date = "Mon Dec 14 2026";
        return scan;
    }

    @Test
    public void listHidesWhenEmptyAndShowsEachStoredScan() {
        launch();
        // With no stored scans, the table is hidden rather than shown empty.
        assertEquals(View.GONE, table().getVisibility());

        // These rows are stored after launch, so the list is checked only after comeBack.
        NSSQLiteManager.instance.saveObject(scan("first"));
        NSSQLiteManager.instance.saveObject(scan("second"));
        comeBack();
        assertEquals(View.VISIBLE, table().getVisibility());
        assertEquals("second", text(row(1), R.id.textBody));
        assertEquals("Mon Dec 14 2026", text(row(1), R.id.textDate));
    }

    @Test
    public void tappingARowOpensThatScan() {
        launch(scan("hello"));
        row(0).performClick();
        // The intent started by the row tap carries the Scan extra into a fresh ScanActivity.
        View shown = Robolectric.buildActivity(ScanActivity.class, started()).setup().get().getWindow().getDecorView();
        assertEquals("hello", text(shown, R.id.textBody));
        assertEquals("eng", text(shown, R.id.textLanguage));
        assertEquals("Mon Dec 14 2026", text(shown, R.id.textDate));

        // Started without an extra, the viewer leaves its fields as the layout has them.
        View empty = Robolectric.setupActivity(ScanActivity.class).getWindow().getDecorView();
        assertEquals("", text(empty, R.id.textBody));
    }

    @Test
    public void shareSendsTheScanText() {
        launch(scan("first"), scan("second"));
        menu(1, 0);
        Intent sent = chosen();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // Scans are shared as plain text, while the PDF tab sends a file stream.
        assertEquals("text/plain", sent.getType());
        assertEquals("second", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void deleteRemovesTheRowOnlyOnThePositiveButton() {
        launch(scan("first"), scan("second"));
        menu(1, 1);
        // Cancel leaves both rows; getChildCount counts the row views on screen.
        alert(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, table().getChildCount());

        menu(1, 1);
        alert(DialogInterface.BUTTON_POSITIVE);
        // A delete removes the row both from the Scan table and from the list.
        assertEquals(1, NSSQLiteManager.instance.getAllEntity("Scan", null, null, Scan.class).size());
        assertEquals(1, table().getChildCount());
        assertEquals("first", text(row(0), R.id.textBody));
    }
}
