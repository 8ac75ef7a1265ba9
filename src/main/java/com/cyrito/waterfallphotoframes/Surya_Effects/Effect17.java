package com.cyrito.waterfallphotoframes.Surya_Effects;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * SKELETON: completed under issue 5.
 */
public class Effect17 extends GPUImageFilter {
    public Effect17(Context context) {
        super();
    }
}
