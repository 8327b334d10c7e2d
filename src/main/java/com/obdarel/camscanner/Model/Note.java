package com.obdarel.camscanner.Model;

import java.io.Serializable;

/**
 * A row of the Note table; rowid is the row's SQLite id, 0 until stored.
 */
public class Note implements Serializable {

    public long rowid;
    public String text;
    public String date;
}
