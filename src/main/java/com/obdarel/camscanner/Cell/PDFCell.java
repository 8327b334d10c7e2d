/*
 * A list row for a PDF file: it names cell_pdf as its layout and, in awakeFromActivity, looks up
 * the title and date labels, menu button and icon into public fields that stay null until then and
 * that PDFListFragment fills for each File.
 */
package com.obdarel.camscanner.Cell;

import IOS.UIKit.UIButton;
import IOS.UIKit.UIImageView;
import IOS.UIKit.UITableViewCell;

import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdarel.camscanner.R;

public class PDFCell extends UITableViewCell {

    public TextView textDate;
    public TextView textTitle;
    public UIButton menuButton;
    public UIImageView imageView;

    public PDFCell(LayoutInflater xmlInflater, ViewGroup cellParent, View cellView) {
        super(xmlInflater, cellParent, cellView);
    }

    @LayoutRes
    @Override
    public int onCreateViewLayout() {
        return R.layout.cell_pdf;
    }

    @Override
    public void awakeFromActivity() {
        super.awakeFromActivity();

        textTitle = (TextView)findViewById(R.id.textTitle);
        textDate = (TextView)findViewById(R.id.textDate);
        menuButton = (UIButton)findViewById(R.id.btn_menu);
        imageView = (UIImageView)findViewById(R.id.img_pdf);
    }
}
