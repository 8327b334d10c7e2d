/*
 * Stand-in for the IOS library (IOS.UIKit, IOS.NSFoundation), which cannot be had: a small working
 * replacement written from its callers in this project, on Android's own classes.
 */
package IOS.UIKit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

/**
 * An alert with a positive and a negative button; the handler gets the DialogInterface value of the
 * button pressed (BUTTON_POSITIVE is -1).
 */
public class UIAlertView {

    public EditText editText;
    AlertDialog.Builder builder;
    UIAlertViewHandler handler;

    public UIAlertView(Context context, String title, String message) {
        builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message);
    }

    public UIAlertView(Context context, String title, boolean withEditText) {
        this(context, title, (String) null);
        if (withEditText) {
            editText = new EditText(context);
            builder.setView(editText);
        }
    }

    public void setMessage(String message) {
        builder.setMessage(message);
    }

    public void setButtonActionHandler(UIAlertViewHandler handler) {
        this.handler = handler;
    }

    public void presentAlertView() {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                handler.OnAlertViewClickListener(UIAlertView.this, which);
            }
        };
        builder.setPositiveButton("OK", listener).setNegativeButton("Cancel", listener).show();
    }

    public interface UIAlertViewHandler {
        void OnAlertViewClickListener(UIAlertView alertView, int position);
    }
}
