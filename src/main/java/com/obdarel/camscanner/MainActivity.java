/*
 * Starts the app: opens the SQLite database into NSSQLiteManager.instance, which NewNoteActivity
 * and the tests then read and write through, adds one button per list to the tabs container, and
 * puts the chosen list fragment in the content container. Each button keeps the fragment instance
 * it was made with, so going back to a tab shows that same fragment again.
 */
package com.obdarel.camscanner;

import IOS.NSFoundation.NSSQLiteManager;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.obdarel.camscanner.Fragment.NoteListFragment;
import com.obdarel.camscanner.Fragment.PDFListFragment;
import com.obdarel.camscanner.Fragment.ScanListFragment;
import com.obdarel.camscanner.Model.DataBaseManager;

/**
 * The launcher: opens the database, then shows one list at a time, picked by a button labelled with
 * its title.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The shared instance is set before any fragment is shown. The create statements run on
        // every launch, so they must not fail on tables that already exist.
        NSSQLiteManager.instance = new NSSQLiteManager(this, DataBaseManager.DATABASE_NAME,
                DataBaseManager.SCAN_CREATE_TABLE, DataBaseManager.NOTE_CREATE_TABLE);

        // Buttons appear in the order they are added; StartTest expects [Scan] [Note] [PDF], with
        // the scan list shown first.
        ScanListFragment scanList = new ScanListFragment();
        addTab(scanList.title(), scanList);
        NoteListFragment noteList = new NoteListFragment();
        addTab(noteList.title(), noteList);
        PDFListFragment pdfList = new PDFListFragment();
        addTab(pdfList.title(), pdfList);
        showList(scanList);
    }

    /**
     * AppTest.tab finds a button by its text and clicks every match, so two lists with the same
     * title would both be clicked.
     */
    private void addTab(String title, final Fragment list) {
        Button tab = new Button(this);
        tab.setText(title);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showList(list);
            }
        });
        ((ViewGroup) findViewById(R.id.tabs)).addView(tab);
    }

    private void showList(Fragment list) {
        // replace removes whatever fragment is in content, so only one list is attached at a time;
        // commit runs later on the main looper, which is why the tests idle after a tab click.
        getFragmentManager().beginTransaction().replace(R.id.content, list).commit();
    }
}
