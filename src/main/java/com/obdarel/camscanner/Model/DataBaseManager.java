/*
 * Holds the database name and the table-creation SQL for scanned text with its language and for
 * notes; dates are stored as text.
 */
package com.obdarel.camscanner.Model;

public class DataBaseManager {

    public static String DATABASE_NAME = "ocr";
    public static String SCAN_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS Scan(text VARCHAR,scan_language VARCHAR,date VARCHAR);";
    public static String NOTE_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS Note(text VARCHAR,date VARCHAR);";
}
