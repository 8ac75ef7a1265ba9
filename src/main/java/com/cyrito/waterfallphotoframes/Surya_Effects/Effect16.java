package com.cyrito.waterfallphotoframes.Surya_Effects;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * SKELETON: completed under issue 5.
 */
public class Effect16 extends GPUImageFilter {
    public Effect16(Context context) {
        super();
    }
}
