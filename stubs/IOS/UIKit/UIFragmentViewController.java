/*
 * Stand-in for the IOS library (IOS.UIKit, IOS.NSFoundation), which cannot be had: a small working
 * replacement written from its callers in this project, on Android's own classes.
 */
package IOS.UIKit;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * A fragment with view-controller callbacks: viewDidLoad once its view exists, viewWillAppear each
 * time it is shown.
 */
public class UIFragmentViewController extends Fragment {

    public Context context;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();
        viewDidLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewWillAppear();
    }

    public void viewDidLoad() {
    }

    public void viewWillAppear() {
    }

    public View findViewById(int id) {
        return getView().findViewById(id);
    }
}
