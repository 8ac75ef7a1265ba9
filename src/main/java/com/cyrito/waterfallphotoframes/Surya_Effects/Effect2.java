package com.cyrito.waterfallphotoframes.Surya_Effects;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * SKELETON: completed under issue 5.
 */
public class Effect2 extends GPUImageFilter {
    public Effect2(Context context) {
        super();
    }
}
