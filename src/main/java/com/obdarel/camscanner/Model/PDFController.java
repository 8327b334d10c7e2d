/*
 * Keeps PDFs in a "Cam Scanner" folder under the platform root path, which each method creates
 * first if it is absent, then builds file paths inside it or lists its contents.
 */
package com.obdarel.camscanner.Model;

import IOS.NSFoundation.NSFileManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PDFController {

    public static File createPDFFolder() {
        String path = NSFileManager.rootPath() + "Cam Scanner";
        File rootFile = new File(path);
        if (!rootFile.exists()) {
            rootFile.mkdir();
        }
        return rootFile;
    }

    public static File newPDFFile(String pdfFileName) {
        File rootFile = createPDFFolder();
        // Appends the extension only when it is missing, so "scan" and "scan.pdf" both give
        // scan.pdf; the file itself is not created here.
        if (!pdfFileName.endsWith(".pdf")) {
            pdfFileName = pdfFileName + ".pdf";
        }
        return new File(rootFile + File.separator + pdfFileName);
    }

    public static List getPDFList() {
        List<File> inFiles = new ArrayList<>();
        try {
            File[] files = createPDFFolder().listFiles();
            // Every entry is returned, including subfolders and non-PDF files.
            for (File file : files) {
                inFiles.add(file);
            }
        } catch (Exception e) {
            // listFiles() may return null; an empty list is returned then
        }
        return inFiles;
    }


}
