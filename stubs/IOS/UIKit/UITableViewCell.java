/*
 * Stand-in for the IOS library (IOS.UIKit, IOS.NSFoundation), which cannot be had: a small working
 * replacement written from its callers in this project, on Android's own classes.
 */
package IOS.UIKit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One row of a UITableView: inflates its layout where no view is given, then awakeFromActivity.
 */
public abstract class UITableViewCell {

    public View view;
    public int position;

    public UITableViewCell(LayoutInflater xmlInflater, ViewGroup cellParent, View cellView) {
        view = cellView != null ? cellView : xmlInflater.inflate(onCreateViewLayout(), cellParent, false);
        awakeFromActivity();
    }

    public abstract int onCreateViewLayout();

    public void awakeFromActivity() {
    }

    public View findViewById(int id) {
        return view.findViewById(id);
    }
}
