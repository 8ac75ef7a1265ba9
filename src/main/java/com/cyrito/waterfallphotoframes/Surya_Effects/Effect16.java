package com.cyrito.waterfallphotoframes.Surya_Effects;

import android.content.Context;

import com.cyrito.waterfallphotoframes.R;

/**
 * Warm and washed: the vale curves, then each channel toned by the gradient map at its luminance.
 */
public class Effect16 extends SuryaMapFilter {
    public Effect16(Context context) {
        super(context, "vec3 fx(vec3 c) {\n"
                + "    c = lut(map2, c, vec3(0.5));\n"
                + "    return lut(map1, vec3(lum(c)), c);\n"
                + "}\n",
                R.drawable.val_grad_map, R.drawable.vale_map);
    }
}
