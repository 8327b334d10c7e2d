/*
 * Stand-in for the IOS library (IOS.UIKit, IOS.NSFoundation), which cannot be had: a small working
 * replacement written from its callers in this project, on Android's own classes.
 */
package IOS.NSFoundation;

import android.os.Environment;

import java.io.File;

public class NSFileManager {

    /** The external storage folder, ending with a separator. */
    public static String rootPath() {
        return Environment.getExternalStorageDirectory().getPath() + File.separator;
    }
}
