/*
 * Stand-in for the IOS library (IOS.UIKit, IOS.NSFoundation), which cannot be had: a small working
 * replacement written from its callers in this project, on Android's own classes.
 */
package IOS.UIKit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class UIButton extends Button {

    public int tag;

    public UIButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
