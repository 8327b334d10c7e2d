/*
 * Lists the notes stored in the SQLite database, opens one in NewNoteActivity on tap or a new one
 * from the floating button, and offers share and delete from a popup menu on each row. viewDidLoad
 * wires up the table and button, and refreshUI, run from viewWillAppear and after a delete, loads
 * every Note into the table adapter. Each row's menu button carries its row position as a tag.
 * showPopupMenu turns that tag into noteObject, which onMenuItemClick and the delete dialog act
 * on, so the popup must be shown before either runs.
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
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.PopupMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.obdarel.camscanner.Cell.NoteCell;
import com.obdarel.camscanner.Model.Note;
import com.obdarel.camscanner.NewNoteActivity;
import com.obdarel.camscanner.R;

import java.util.List;

public class NoteListFragment extends UIFragmentViewController implements UITableView.UITableViewCellDatasource, UITableView.UITableViewCellDelegate, PopupMenu.OnMenuItemClickListener {

    UITableView tableView;
    FloatingActionButton newbtn;
    /**
     * Note whose popup menu was opened last. showPopupMenu sets it and the share and delete
     * actions read it, so it is null until a menu has been shown.
     */
    Note noteObject;

    public NoteListFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_note_list, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public String title() {
        return "Note";
    }

    @Override
    public void viewDidLoad() {
        super.viewDidLoad();

        // tableView is assigned here and refreshUI dereferences it, so this setup has to come
        // before the first refresh.
        tableView = (UITableView)findViewById(R.id.tableView);
        newbtn = (FloatingActionButton)findViewById(R.id.newbtn);

        tableView.registerClass(NoteCell.class);
        tableView.setDatasource(this);
        tableView.setDelegate(this);

        newbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newNote(v);
            }
        });
    }

    @Override
    public void viewWillAppear() {
        super.viewWillAppear();
        refreshUI();
    }

    private void refreshUI()
    {
        // Fetches every Note entity, with both middle arguments null, and the list replaces the
        // adapter's own, so the positions stored in button tags index into it.
        List<Object> allEntity = NSSQLiteManager.instance.getAllEntity("Note", null, null, Note.class);
        tableView.adapter.listOfObject = allEntity;
        // An empty list hides the table entirely, since GONE also frees its space. Any row makes
        // it visible again, and reload redraws the rows from the new list.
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
        NoteCell noteCell = (NoteCell)cell;
        Note note = (Note)object;
        noteCell.textDate.setText(note.date);
        noteCell.textBody.setText(note.text);
        // The row position is stored on the button so that showPopupMenu can find this row's Note
        // in the adapter list. The click listener is attached again on each bind.
        noteCell.menuButton.tag = cell.position;
        noteCell.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupMenu((UIButton) v);
            }
        });
        return cell;
    }

    @Override
    public void tableViewCellDidSelected(UITableViewCell cell, Object object) {
        openNoteActivity((Note)object);
    }

    @Override
    public void tableViewCellLongPressed(UITableViewCell cell, Object object) {

    }

    /**
     * Click target for the floating button. Passing null opens the editor with no "note" extra.
     */
    public void newNote(View view) {
        openNoteActivity(null);
    }

    private void openNoteActivity(Note note) {
        // Opens the note editor, with the given note if any

        Intent i = new Intent(context, NewNoteActivity.class);
        if (note != null)
        {
            // putExtra with an object value needs Note to be Serializable or Parcelable.
            i.putExtra("note", note);
        }
        startActivity(i);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // Share sends the selected note's text as plain text through a system chooser titled
        // "send". Any item other than share or delete does nothing, and every path returns true to
        // mark the click as handled.
        if (item.getItemId() == R.id.action_share)
        {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, noteObject.text);
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent,"send"));
        }else if (item.getItemId() == R.id.action_delete)
        {
            // Deletion waits for confirmation. The handler reads noteObject when the button is
            // pressed, not when the dialog is built.
            final UIAlertView alert = new UIAlertView(context, "Delete","Do you want Delete?");
            alert.setButtonActionHandler(new UIAlertView.UIAlertViewHandler() {
                @Override
                public void OnAlertViewClickListener(UIAlertView alertView, int position) {
                    // Only the positive button deletes; any other button leaves the note as it is.
                    if (position == DialogInterface.BUTTON_POSITIVE) {
                        NSSQLiteManager.instance.deleteObject(noteObject);
                        // Reloading after the delete removes the row and, if it was the last note,
                        // hides the table.
                        refreshUI();
                    }
                }
            });
            alert.presentAlertView();
        }

        return true;
    }


    private void showPopupMenu(UIButton cell) {

        // cell.tag is the position set in tableViewCell. It indexes the current adapter list,
        // which refreshUI replaces on each reload.
        this.noteObject = (Note)tableView.adapter.listOfObject.get(cell.tag);
        PopupMenu popup = new PopupMenu(cell.getContext(), cell);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_popup, popup.getMenu());
        popup.setOnMenuItemClickListener(this);
        popup.show();

    }
}
