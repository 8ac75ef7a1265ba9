package com.cyrito.waterfallphotoframes.Surya_Effects;

import android.content.Context;

import com.cyrito.waterfallphotoframes.R;

/**
 * Golden glow: the rise curves, with highlights toned by the luminance gradient.
 */
public class Effect12 extends SuryaMapFilter {
    public Effect12(Context context) {
        super(context, "vec3 fx(vec3 c) {\n"
                + "    c = lut(map1, c, vec3(0.5));\n"
                + "    return mix(c, lut(map2, vec3(lum(c)), vec3(0.5)), 0.25);\n"
                + "}\n",
                R.drawable.ri_map, R.drawable.hg_map);
    }
}
