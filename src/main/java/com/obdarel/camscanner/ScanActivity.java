/*
 * Shows one stored scan's text, language and date, read from the Serializable Scan passed in the
 * intent by a tap on a scan row.
 */
package com.obdarel.camscanner;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.obdarel.camscanner.Model.Scan;

/**
 * Shows the scan passed in the "scan" extra; without it the screen stays empty.
 */
public class ScanActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);

        Scan scan = (Scan) getIntent().getSerializableExtra("scan");
        // Without the extra, the fields keep the layout's own text; ScanListTest expects the body
        // to read empty in that case.
        if (scan != null) {
            ((TextView) findViewById(R.id.textBody)).setText(scan.text);
            ((TextView) findViewById(R.id.textLanguage)).setText(scan.scan_language);
            ((TextView) findViewById(R.id.textDate)).setText(scan.date);
        }
    }
}
