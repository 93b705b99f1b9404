package com.yy.android.whiteboard.view;

import android.content.Context;
import android.view.View;

/**
 * An empty, transparent layer between the drawing surface and the cursor overlay.
 */
public class BlankView extends View {

    public BlankView(Context context) {
        super(context);
    }
}
