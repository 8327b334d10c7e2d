/*
 * Shows the PDF files returned by PDFController.getPDFList in a table, opens a tapped file in an
 * external PDF viewer, and offers share, delete and rename from a popup menu on each row.
 * refreshUI, run from viewWillAppear and after each delete or rename, swaps the adapter list and
 * hides the table when it is empty. showPopupMenu stores the chosen File in pdfFile. Every menu
 * action, including the rename dialog's handler, works on that field, so the popup must be shown
 * first.
 */
package com.obdarel.camscanner.Fragment;

import IOS.UIKit.UIAlertView;
import IOS.UIKit.UIButton;
import IOS.UIKit.UIFragmentViewController;
import IOS.UIKit.UITableView;
import IOS.UIKit.UITableViewCell;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.PopupMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.obdarel.camscanner.Cell.PDFCell;
import com.obdarel.camscanner.Model.PDFController;
import com.obdarel.camscanner.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PDFListFragment extends UIFragmentViewController implements UITableView.UITableViewCellDatasource, UITableView.UITableViewCellDelegate, PopupMenu.OnMenuItemClickListener{

    UITableView tableView;
    /**
     * File picked through the last popup menu. It is null until showPopupMenu runs.
     */
    File pdfFile;

    public PDFListFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pdf_list, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public String title() {
        return "PDF";
    }

    @Override
    public void viewDidLoad() {
        super.viewDidLoad();

        tableView = (UITableView)findViewById(R.id.tableView);

        tableView.registerClass(PDFCell.class);
        tableView.setDatasource(this);
        tableView.setDelegate(this);


    }

    @Override
    public void viewWillAppear() {
        super.viewWillAppear();
        refreshUI();
    }

    private void refreshUI()
    {
        // The list is raw because no element type is declared here. tableViewCell and
        // showPopupMenu cast each element to File.
        List allEntity = PDFController.getPDFList();
        tableView.adapter.listOfObject = allEntity;
        if (allEntity.size() == 0)
        {
            tableView.setVisibility(View.GONE);
        }else{
            tableView.setVisibility(View.VISIBLE);
        }
        tableView.reload();
    }

    @Override
    public UITableViewCell tableViewCell(UITableViewCell cell, Object object) {
        PDFCell pdfCell = (PDFCell)cell;
        File file = (File)object;
        pdfCell.textTitle.setText(file.getName());
        // The pattern gives the abbreviated weekday and month, a two-digit day, a four-digit year,
        // and 12-hour time with an AM/PM marker. It formats the file's last-modified time in
        // milliseconds, and a missing file reports 0, which formats as the start of the epoch in
        // local time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE MMM dd yyyy hh:mm a");
        Date lastModDate = new Date(file.lastModified());
        pdfCell.textDate.setText(simpleDateFormat.format(lastModDate));

        pdfCell.imageView.setTintColor(Color.parseColor("#9900ff"));

        // The row position is kept on the button so that showPopupMenu can fetch this row's File
        // from the adapter list.
        pdfCell.menuButton.tag = cell.position;
        pdfCell.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupMenu((UIButton) v);
            }
        });
        return cell;
    }

    @Override
    public void tableViewCellDidSelected(UITableViewCell cell, Object object) {
        File file = (File)object;

        Intent target = new Intent(Intent.ACTION_VIEW);
        target.setDataAndType(Uri.fromFile(file),"application/pdf");
        target.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        Intent intent = Intent.createChooser(target, "Open File");
        context.startActivity(intent);
    }

    @Override
    public void tableViewCellLongPressed(UITableViewCell cell, Object object) {

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // Items are matched by id. The "Rename" item added in showPopupMenu gets no id from
        // menu_popup, so it falls to the final else branch, as would any other unmatched item.
        // Share attaches the file itself as EXTRA_STREAM with the PDF MIME type.
        if (item.getItemId() == R.id.action_share)
        {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(pdfFile));
            sendIntent.setType("application/pdf");
            startActivity(Intent.createChooser(sendIntent,"send"));

        }else if (item.getItemId() == R.id.action_delete)
        {
            final UIAlertView alert = new UIAlertView(context, "Delete","Do you want Delete?");
            alert.setButtonActionHandler(new UIAlertView.UIAlertViewHandler() {
                @Override
                public void OnAlertViewClickListener(UIAlertView alertView, int position) {
                    // Only the positive button deletes. The file is removed from disk and the list
                    // is reloaded from getPDFList, so the row disappears.
                    if (position == DialogInterface.BUTTON_POSITIVE) {
                        pdfFile.delete();
                        refreshUI();
                    }
                }
            });
            alert.presentAlertView();
        }else {
            //RENAME
            renamePDF();
        }

        return true;
    }

    private void showPopupMenu(UIButton cell) {

        // Uses the same tag-to-position lookup as the other lists. The extra "Rename" entry is
        // added after the shared menu_popup is inflated, which the note and scan lists do not do.
        this.pdfFile = (File)tableView.adapter.listOfObject.get(cell.tag);
        PopupMenu popup = new PopupMenu(cell.getContext(), cell);
        MenuInflater inflater = popup.getMenuInflater();
        Menu menu = popup.getMenu();
        inflater.inflate(R.menu.menu_popup, menu);
        menu.add("Rename");
        popup.setOnMenuItemClickListener(this);
        popup.show();

    }

    private void renamePDF()
    {
        UIAlertView alertView = new UIAlertView(context,"Enter PDF Name", true);
        // The edit field starts with the current name, extension included.
        alertView.editText.setText(pdfFile.getName());
        // Puts the cursor before the last four characters, e.g. "report.pdf" (10 chars) at index
        // 6, just before ".pdf"; a name shorter than that puts it at the start.
        alertView.editText.setSelection(Math.max(0, pdfFile.getName().length()-4));
        alertView.setMessage("Change PDF File Name");
        alertView.setButtonActionHandler(new UIAlertView.UIAlertViewHandler() {
            @Override
            public void OnAlertViewClickListener(UIAlertView alertView, int position) {
                if (position == DialogInterface.BUTTON_POSITIVE) {
                    // An empty name returns without renaming. Otherwise the typed text is used
                    // exactly as entered, as the new name in the same directory. For example,
                    // parent "docs" and text "new.pdf" give "docs/new.pdf", and typing "new" gives
                    // a file with no extension.
                    if (alertView.editText.getText().toString().length() == 0) return;
                    String path = String.format("%s/%s", pdfFile.getParent(), alertView.editText.getText().toString());
                    File file = new File(path);
                    pdfFile.renameTo(file);
                    // Reloading picks up the new name, because each row shows File.getName.
                    refreshUI();
                }
            }
        });
        alertView.presentAlertView();

    }
}
