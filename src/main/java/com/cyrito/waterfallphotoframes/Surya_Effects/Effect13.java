package com.cyrito.waterfallphotoframes.Surya_Effects;

import android.content.Context;

import com.cyrito.waterfallphotoframes.R;

/**
 * Soft and faded: the vignette in soft light, then the sierra curves.
 */
public class Effect13 extends SuryaMapFilter {
    public Effect13(Context context) {
        super(context, "vec3 fx(vec3 c) {\n"
                + "    c = lut(map3, at(map2), c);\n"
                + "    return lut(map1, c, vec3(0.5));\n"
                + "}\n",
                R.drawable.sie_map, R.drawable.sie_vign, R.drawable.sofli8);
    }
}
