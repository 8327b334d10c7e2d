/*
 * Checks the launcher's start: the database file is created, the three tab buttons appear in
 * order, the scan list fills the content first, and the PDF tab swaps the content fragment.
 */
package com.obdarel.camscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.Button;

import com.obdarel.camscanner.Fragment.PDFListFragment;
import com.obdarel.camscanner.Model.DataBaseManager;

import org.junit.Test;

/** The start, which the README's start command runs: it prints what the first screen shows. */
public class StartTest extends AppTest {

    @Test
    public void startOpensTheDatabaseAndReachesTheThreeLists() {
        // Started twice: the create statements run on every open.
        launch();
        // The second launch opens the existing database again and reruns its create statements.
        MainActivity activity = launch();
        // getDatabasePath resolves the same name that NSSQLiteManager passed to
        // openOrCreateDatabase.
        assertTrue(activity.getDatabasePath(DataBaseManager.DATABASE_NAME).exists());

        ViewGroup tabs = activity.findViewById(R.id.tabs);
        String screen = "";
        for (int i = 0; i < tabs.getChildCount(); i++) {
            screen += "[" + ((Button) tabs.getChildAt(i)).getText() + "] ";
        }
        // findFragmentById reads the content container, so the last word names the list on show.
        screen += activity.getFragmentManager().findFragmentById(R.id.content).getClass().getSimpleName();
        System.out.println("First screen: " + screen);
        assertEquals("[Scan] [Note] [PDF] ScanListFragment", screen);

        tab("PDF");
        // tab idles the main looper, so the replace transaction has run before this check.
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.content) instanceof PDFListFragment);
    }
}
