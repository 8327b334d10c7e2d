package com.obdarel.camscanner;

import IOS.NSFoundation.NSSQLiteManager;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.obdarel.camscanner.Model.Note;

import java.util.Date;

/**
 * The note editor: empty for a new note, or showing the note passed in the "note" extra, which
 * saving then changes in place.
 */
public class NewNoteActivity extends Activity {

    Note note;
    EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_note);

        editText = findViewById(R.id.editText);
        note = (Note) getIntent().getSerializableExtra("note");
        if (note == null) {
            note = new Note();
        } else {
            editText.setText(note.text);
        }

        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveNote();
            }
        });
    }

    private void saveNote() {
        // Empty text stores nothing.
        if (editText.getText().length() > 0) {
            note.text = editText.getText().toString();
            note.date = new Date().toString();
            NSSQLiteManager.instance.saveObject(note);
        }
        finish();
    }
}
