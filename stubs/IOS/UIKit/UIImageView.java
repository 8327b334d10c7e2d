/*
 * Stand-in for the IOS library (IOS.UIKit, IOS.NSFoundation), which cannot be had: a small working
 * replacement written from its callers in this project, on Android's own classes.
 */
package IOS.UIKit;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ImageView;

public class UIImageView extends ImageView {

    public UIImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTintColor(int color) {
        setImageTintList(ColorStateList.valueOf(color));
    }
}
