package com.cyrito.waterfallphotoframes.Surya_Effects;

import android.content.Context;

import com.cyrito.waterfallphotoframes.R;

/**
 * Smoky: half desaturated, edge burnt, the sutro curves, then the metal texture in soft light.
 */
public class Effect14 extends SuryaMapFilter {
    public Effect14(Context context) {
        super(context, "vec3 fx(vec3 c) {\n"
                + "    c = mix(vec3(lum(c)), c, 0.6) * at(map3);\n"
                + "    c = lut(map1, c, vec3(0.5));\n"
                + "    return lut(map4, at(map2), c);\n"
                + "}\n",
                R.drawable.sut_curve, R.drawable.sut_metal, R.drawable.sutedburn,
                R.drawable.sofli8);
    }
}
