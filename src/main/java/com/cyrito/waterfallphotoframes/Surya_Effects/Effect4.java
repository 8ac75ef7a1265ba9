package com.cyrito.waterfallphotoframes.Surya_Effects;

import android.content.Context;

import com.cyrito.waterfallphotoframes.R;

/**
 * Rich and burnt: the edge burn, the hefe curves, then the metal texture in soft light.
 */
public class Effect4 extends SuryaMapFilter {
    public Effect4(Context context) {
        super(context, "vec3 fx(vec3 c) {\n"
                + "    c *= at(map1);\n"
                + "    c = lut(map2, c, vec3(0.5));\n"
                + "    return lut(map4, at(map3), c);\n"
                + "}\n",
                R.drawable.ed_burn, R.drawable.hefe_map, R.drawable.hefe_metal,
                R.drawable.hefe_soft_light);
    }
}
