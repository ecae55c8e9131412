// Stand-in for com.ortiz.touchview.TouchImageView (library not served): a plain image view; the
// app only uses it as a view type (full_screen_slider), so it has no zoom.
package com.ortiz.touchview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class TouchImageView extends AppCompatImageView {
    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
