/*
 * Checks the PDF tab against real files. Each test makes an empty file through
 * PDFController.newPDFFile, then drives the row, its menu and the alerts, and checks both the file
 * on disk and the row. The last test calls PDFController directly for its folder, naming and
 * listing rules.
 */
package com.obdarel.camscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import IOS.UIKit.UIImageView;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.obdarel.camscanner.Model.PDFController;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/** Jobs 10 to 15: the PDF list, opening, sharing, deleting and renaming a file, and PDFController. */
public class PDFListTest extends AppTest {

    /**
     * Set by launchWithPDF; the file that intents and existence checks are compared against.
     */
    File pdf;

    /** Starts the launcher with one PDF file in the folder, on the PDF tab. */
    void launchWithPDF() throws IOException {
        pdf = PDFController.newPDFFile("report");
        // createNewFile returns false when the name is already taken, so the test stops here in
        // that case.
        assertTrue(pdf.createNewFile());
        launch();
        tab("PDF");
    }

    /** The rename alert's edit field. */
    static EditText nameField() {
        // AlertDialog puts a view set on its builder inside android.R.id.custom, where the edit
        // field is child 0.
        return (EditText) ((ViewGroup) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.custom)).getChildAt(0);
    }

    @Test
    public void listShowsEachFileWithItsDateAndTintedIcon() throws IOException {
        launchWithPDF();
        assertEquals("report.pdf", text(row(0), R.id.textTitle));
        // The date is the file's last-modified time in this pattern; for example, a file changed
        // at 14:05 shows its time as 02:05 PM.
        assertEquals(new SimpleDateFormat("EEE MMM dd yyyy hh:mm a").format(new Date(pdf.lastModified())), text(row(0), R.id.textDate));
        UIImageView icon = row(0).findViewById(R.id.img_pdf);
        // A tint list made from a single color returns that color as its default.
        assertEquals(Color.parseColor("#9900ff"), icon.getImageTintList().getDefaultColor());
    }

    @Test
    public void tappingARowOffersToViewThePDF() throws IOException {
        launchWithPDF();
        row(0).performClick();
        Intent view = chosen();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Uri.fromFile gives a file uri, so the viewer gets the path itself.
        assertEquals(Uri.fromFile(pdf), view.getData());
        assertEquals("application/pdf", view.getType());
    }

    @Test
    public void shareSendsTheFile() throws IOException {
        launchWithPDF();
        menu(0, 0);
        Intent sent = chosen();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(Uri.fromFile(pdf), sent.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("application/pdf", sent.getType());
    }

    @Test
    public void deleteRemovesTheFile() throws IOException {
        launchWithPDF();
        menu(0, 1);
        alert(DialogInterface.BUTTON_POSITIVE);
        assertFalse(pdf.exists());
        // With its only file gone, the table is hidden, as the scan list is when empty.
        assertEquals(View.GONE, table().getVisibility());
    }

    @Test
    public void renameOffersTheNameAndRenamesUnlessEmpty() throws IOException {
        launchWithPDF();
        menu(0, 2);
        EditText name = nameField();
        assertEquals("report.pdf", name.getText().toString());
        // The selection starts at 6, just before ".pdf".
        assertEquals("report".length(), name.getSelectionStart());
        name.setText("");
        // An empty name leaves the file as it was.
        alert(DialogInterface.BUTTON_POSITIVE);
        assertTrue(pdf.exists());

        menu(0, 2);
        nameField().setText("summary.pdf");
        alert(DialogInterface.BUTTON_POSITIVE);
        // After the rename, the old path no longer exists and row 0 shows the new name.
        assertFalse(pdf.exists());
        assertEquals("summary.pdf", text(row(0), R.id.textTitle));

        menu(0, 2);
        // A name without .pdf is kept as typed: the next rename offers "ab" again.
        nameField().setText("ab");
        alert(DialogInterface.BUTTON_POSITIVE);
        menu(0, 2);
        assertEquals("ab", nameField().getText().toString());
    }

    @Test
    public void controllerMakesTheFolderAndNamesFilesInIt() throws IOException {
        File folder = PDFController.createPDFFolder();
        assertTrue(folder.isDirectory());
        // newPDFFile adds .pdf only when the name lacks it: "scan" becomes scan.pdf, while
        // "page.pdf" stays page.pdf.
        assertEquals(new File(folder, "scan.pdf"), PDFController.newPDFFile("scan"));
        assertEquals(new File(folder, "page.pdf"), PDFController.newPDFFile("page.pdf"));
        assertTrue(new File(folder, "page.pdf").createNewFile());
        // The list holds only the file actually created; newPDFFile by itself creates nothing.
        assertEquals(Arrays.asList(new File(folder, "page.pdf")), PDFController.getPDFList());
    }
}
