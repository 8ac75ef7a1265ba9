package com.cyrito.waterfallphotoframes.Surya_Effects;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * SKELETON: completed under issue 5.
 */
public class Effect18 extends GPUImageFilter {
    public Effect18(Context context) {
        super();
    }
}
