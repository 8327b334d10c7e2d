/*
 * Lists the Scan records stored in the SQLite database, opens a tapped one in ScanActivity, and
 * offers share and delete from a popup menu on each row. refreshUI, called from viewWillAppear and
 * after a delete, loads every Scan into the table adapter and hides the table when there are none.
 * Each row's menu button holds its position as a tag. showPopupMenu turns that tag into
 * scanSelectedMenu, the record the menu actions use, so it must run before them.
 */
package com.obdarel.camscanner.Fragment;

import IOS.NSFoundation.NSSQLiteManager;
import IOS.UIKit.UIAlertView;
import IOS.UIKit.UIButton;
import IOS.UIKit.UIFragmentViewController;
import IOS.UIKit.UITableView;
import IOS.UIKit.UITableViewCell;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.PopupMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.obdarel.camscanner.Cell.ScanCell;
import com.obdarel.camscanner.Model.Scan;
import com.obdarel.camscanner.R;
import com.obdarel.camscanner.ScanActivity;

import java.util.List;

public class ScanListFragment extends UIFragmentViewController implements UITableView.UITableViewCellDatasource, UITableView.UITableViewCellDelegate, PopupMenu.OnMenuItemClickListener {

    UITableView tableView;
    /**
     * Scan chosen through the last popup menu. It is null until showPopupMenu runs, and it is read
     * only when a menu item or the delete confirmation fires.
     */
    Scan scanSelectedMenu;

    public ScanListFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scan_list, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void viewDidLoad() {
        super.viewDidLoad();

        tableView = (UITableView)findViewById(R.id.tableView);

        // tableViewCell casts each cell to ScanCell, which matches the class registered here.
        tableView.registerClass(ScanCell.class);
        tableView.setDatasource(this);
        tableView.setDelegate(this);
    }

    @Override
    public void viewWillAppear() {
        super.viewWillAppear();

        refreshUI();
    }

    public String title() {
        return "Scan";
    }

    @Override
    public UITableViewCell tableViewCell(UITableViewCell cell, Object object) {
        ScanCell scanCell = (ScanCell)cell;
        Scan scan = (Scan)object;
        scanCell.textDate.setText(scan.date);
        scanCell.textBody.setText(scan.text);
        // The row position is stored on the button so that showPopupMenu can find this row's Scan
        // in the adapter list.
        scanCell.menuButton.tag = cell.position;
        scanCell.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupMenu((UIButton) v);
            }
        });
        return cell;
    }

    @Override
    public void tableViewCellDidSelected(UITableViewCell cell, Object object) {
        // A row tap passes the bound Scan on, and openScanActivity sends it as the "scan" extra.
        openScanActivity((Scan)object);
    }

    @Override
    public void tableViewCellLongPressed(UITableViewCell cell, Object object) {

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // Share sends the scan's text as plain text through a chooser. Items other than share or
        // delete do nothing, and the method returns true in every case.
        if (item.getItemId() == R.id.action_share)
        {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, scanSelectedMenu.text);
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent,"send"));
        }else if (item.getItemId() == R.id.action_delete)
        {
            // The handler reads scanSelectedMenu when the button is pressed, so it deletes
            // whichever scan the last popup selected.
            final UIAlertView alert = new UIAlertView(context, "Delete","Do you want Delete?");
            alert.setButtonActionHandler(new UIAlertView.UIAlertViewHandler() {
                @Override
                public void OnAlertViewClickListener(UIAlertView alertView, int position) {
                    // Only the positive button deletes; any other button leaves the scan as it is.
                    if (position == DialogInterface.BUTTON_POSITIVE) {
                        NSSQLiteManager.instance.deleteObject(scanSelectedMenu);
                        refreshUI();
                    }
                }
            });
            alert.presentAlertView();
        }

        return true;
    }

    private void showPopupMenu(UIButton cell) {

        // The tag indexes the adapter list that refreshUI last assigned.
        this.scanSelectedMenu = (Scan)tableView.adapter.listOfObject.get(cell.tag);
        PopupMenu popup = new PopupMenu(cell.getContext(), cell);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_popup, popup.getMenu());
        popup.setOnMenuItemClickListener(this);
        popup.show();

    }

    private void refreshUI()
    {
        // Fetches every Scan entity, with both middle arguments null. The list replaces the
        // adapter's, so the positions stored in button tags index into it.
        List<Object> allEntity = NSSQLiteManager.instance.getAllEntity("Scan", null, null, Scan.class);
        tableView.adapter.listOfObject = allEntity;
        // An empty result hides the table, and any row shows it again before the rows are redrawn.
        if (allEntity.size() == 0)
        {
            tableView.setVisibility(View.GONE);
        }else{
            tableView.setVisibility(View.VISIBLE);
        }
        tableView.reload();
    }

    private void openScanActivity(Scan scan) {
        // Creating the scan activity

        Intent i = new Intent(context, ScanActivity.class);
        // A null scan opens ScanActivity with no "scan" extra. putExtra with an object value needs
        // Scan to be Serializable or Parcelable.
        if (scan != null)
        {
            i.putExtra("scan", scan);
        }
        startActivity(i);
    }
}
