/*
 * Checks the note tab from end to end: rows read from the Note table, the editor started from the
 * new button or from a row, and each row's share and delete menu items. Notes are stored before
 * the launcher's lists show, and storedNotes reads the table directly, so the checks see what was
 * saved and not only what the list shows.
 */
package com.obdarel.camscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import IOS.NSFoundation.NSSQLiteManager;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.obdarel.camscanner.Model.Note;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** Jobs 6 to 9: the note list, the note editor, sharing and deleting a note. */
public class NoteListTest extends AppTest {

    static Note note(String text) {
        Note note = new Note();
        note.text = text;
        note.date = "Mon Dec 14 2026";
        return note;
    }

    /**
     * A null selection and null arguments read every row of the Note table, each turned into a
     * Note that carries its rowid.
     */
    static List<Object> storedNotes() {
        return NSSQLiteManager.instance.getAllEntity("Note", null, null, Note.class);
    }

    /** Types text into the editor and saves, which closes it. */
    static void save(NewNoteActivity editor, String text) {
        ((EditText) editor.findViewById(R.id.editText)).setText(text);
        editor.findViewById(R.id.btn_save).performClick();
        assertTrue(editor.isFinishing());
    }

    NewNoteActivity editor() {
        // Builds the editor from the intent the launcher last started, so it gets the same note
        // extra a real tap would pass.
        return Robolectric.buildActivity(NewNoteActivity.class, started()).setup().get();
    }

    @Test
    public void listShowsEachStoredNote() {
        launch(note("first"), note("second"));
        tab("Note");
        // The test expects rows in insertion order: the second saved note sits at position 1.
        assertEquals("second", text(row(1), R.id.textBody));
        assertEquals("Mon Dec 14 2026", text(row(1), R.id.textDate));
    }

    @Test
    public void newNoteIsStoredWithADateUnlessEmpty() {
        launch();
        tab("Note");
        launcher.get().findViewById(R.id.newbtn).performClick();
        NewNoteActivity editor = editor();
        assertEquals("", text(editor.getWindow().getDecorView(), R.id.editText));
        // Saving empty text still closes the editor but stores no row.
        save(editor, "");
        assertEquals(0, storedNotes().size());

        launcher.get().findViewById(R.id.newbtn).performClick();
        save(editor(), "groceries");
        // comeBack pauses and resumes the launcher, as returning from the editor would, before the
        // list is read again.
        comeBack();
        assertEquals("groceries", text(row(0), R.id.textBody));
        assertFalse(text(row(0), R.id.textDate).isEmpty());
    }

    @Test
    public void editingANoteChangesItInPlace() {
        launch(note("first"), note("second"));
        tab("Note");
        row(1).performClick();
        NewNoteActivity editor = editor();
        assertEquals("second", text(editor.getWindow().getDecorView(), R.id.editText));

        // The note came with its stored rowid, so saveObject updates that row: the count stays 2
        // instead of becoming 3.
        save(editor, "changed");
        comeBack();
        assertEquals(2, storedNotes().size());
        assertEquals("changed", text(row(1), R.id.textBody));
    }

    @Test
    public void shareAndDeleteActOnTheNoteOfTheRow() {
        launch(note("first"), note("second"));
        tab("Note");
        // Menu item 0 shares: the note text reaches the intent wrapped in the chooser as
        // EXTRA_TEXT.
        menu(1, 0);
        assertEquals("second", chosen().getStringExtra(Intent.EXTRA_TEXT));

        menu(1, 1);
        // Item 1 asks first, and only the positive button deletes; the first note then moves up to
        // position 0.
        alert(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, storedNotes().size());
        assertEquals("first", text(row(0), R.id.textBody));
    }
}
