package com.cyrito.waterfallphotoframes.Surya_Effects;

import android.content.Context;

import com.cyrito.waterfallphotoframes.R;

/**
 * Black and white: the photo's luminance through the ink curve.
 */
public class Effect6 extends SuryaMapFilter {
    public Effect6(Context context) {
        super(context, "vec3 fx(vec3 c) {\n"
                + "    return lut(map1, vec3(lum(c)), vec3(0.5));\n"
                + "}\n",
                R.drawable.ink_map);
    }
}
