package com.cyrito.waterfallphotoframes.Surya_Effects;

import android.content.Context;

import com.cyrito.waterfallphotoframes.R;

/**
 * Warm and bright: the blowout laid over the photo through the overlay map, then the amaro curves.
 */
public class Effect1 extends SuryaMapFilter {
    public Effect1(Context context) {
        super(context, "vec3 fx(vec3 c) {\n"
                + "    return lut(map3, lut(map2, at(map1), c), vec3(0.5));\n"
                + "}\n",
                R.drawable.blowout, R.drawable.ol_map, R.drawable.surya_amaro);
    }
}
