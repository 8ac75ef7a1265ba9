// Stand-in for JazzyViewPager (com.hisham.jazzyviewpagerlib, not served on Maven Central): a
// ViewPager that keeps the page view of each position. Only the members that the app calls.
package com.hisham.jazzyviewpagerlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;

public class JazzyViewPager extends ViewPager {
    public enum TransitionEffect {
        Standard
    }

    private final HashMap<Integer, Object> objects = new HashMap<>();
    private TransitionEffect effect = TransitionEffect.Standard;

    public JazzyViewPager(Context context) {
        super(context);
    }

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransitionEffect(TransitionEffect effect) {
        this.effect = effect;
    }

    public void setObjectForPosition(Object object, int position) {
        objects.put(position, object);
    }

    public View findViewFromObject(int position) {
        Object object = objects.get(position);
        return object instanceof View ? (View) object : null;
    }
}
