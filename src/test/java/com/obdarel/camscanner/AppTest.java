package com.obdarel.camscanner;

import static org.robolectric.Shadows.shadowOf;

import IOS.NSFoundation.NSSQLiteManager;
import IOS.UIKit.UITableView;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Drives the app as a user does: from the launcher, through its tabs, rows, row menus and alerts. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    ActivityController<MainActivity> launcher;

    /** Starts the launcher with these objects stored before its first list shows. */
    MainActivity launch(Object... rows) {
        launcher = Robolectric.buildActivity(MainActivity.class).create();
        for (Object row : rows) {
            NSSQLiteManager.instance.saveObject(row);
        }
        launcher.start().resume().visible();
        idle();
        return launcher.get();
    }

    /** Back on the launcher, as when an activity it started closes. */
    void comeBack() {
        launcher.pause().resume();
        idle();
    }

    void tab(String title) {
        ViewGroup tabs = launcher.get().findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (((Button) tabs.getChildAt(i)).getText().equals(title)) {
                tabs.getChildAt(i).performClick();
            }
        }
        idle();
    }

    UITableView table() {
        return launcher.get().getFragmentManager().findFragmentById(R.id.content).getView().findViewById(R.id.tableView);
    }

    View row(int position) {
        return table().getChildAt(position);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Picks item number item of the row's popup menu. */
    void menu(int position, int item) {
        row(position).findViewById(R.id.btn_menu).performClick();
        idle();
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        items.performItemClick(items.getChildAt(item), item, item);
        idle();
    }

    /** Presses a button (DialogInterface.BUTTON_POSITIVE, ...) of the alert showing. */
    static void alert(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        idle();
    }

    Intent started() {
        return shadowOf(launcher.get()).getNextStartedActivity();
    }

    /** The intent that a started chooser offers. */
    Intent chosen() {
        return started().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
