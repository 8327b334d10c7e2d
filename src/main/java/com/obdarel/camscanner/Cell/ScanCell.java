/*
 * A list row for a scan: it names cell_scan as its layout and, in awakeFromActivity, looks up the
 * date label, body label and menu button into public fields that stay null until then and that
 * ScanListFragment fills for each Scan.
 */
package com.obdarel.camscanner.Cell;

import IOS.UIKit.UIButton;
import IOS.UIKit.UITableViewCell;

import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdarel.camscanner.R;

public class ScanCell extends UITableViewCell {

    public TextView textDate;
    public TextView textBody;
    public UIButton menuButton;

    public ScanCell(LayoutInflater xmlInflater, ViewGroup cellParent, View cellView) {
        super(xmlInflater, cellParent, cellView);
    }

    @LayoutRes
    @Override
    public int onCreateViewLayout() {
        return R.layout.cell_scan;
    }

    @Override
    public void awakeFromActivity() {
        super.awakeFromActivity();

        textBody = (TextView)findViewById(R.id.textBody);
        textDate = (TextView)findViewById(R.id.textDate);
        menuButton = (UIButton)findViewById(R.id.btn_menu);
    }
}
