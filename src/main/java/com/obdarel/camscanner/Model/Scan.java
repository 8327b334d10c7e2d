package com.obdarel.camscanner.Model;

import java.io.Serializable;

/**
 * A row of the Scan table; rowid is the row's SQLite id, 0 until stored.
 */
public class Scan implements Serializable {

    public long rowid;
    public String text;
    public String scan_language;
    public String date;
}
