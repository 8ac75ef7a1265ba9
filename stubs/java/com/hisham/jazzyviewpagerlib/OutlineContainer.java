// Stand-in for JazzyViewPager's page wrapper (com.hisham.jazzyviewpagerlib, not served).
package com.hisham.jazzyviewpagerlib;

import android.content.Context;
import android.widget.FrameLayout;

public class OutlineContainer extends FrameLayout {
    public OutlineContainer(Context context) {
        super(context);
    }
}
