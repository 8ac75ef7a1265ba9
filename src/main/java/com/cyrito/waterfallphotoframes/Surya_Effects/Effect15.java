package com.cyrito.waterfallphotoframes.Surya_Effects;

import android.content.Context;

import com.cyrito.waterfallphotoframes.R;

/**
 * Toasted: the metal in soft light, the toaster curves, a warm overlay growing from the centre,
 * then the colour shift.
 */
public class Effect15 extends SuryaMapFilter {
    public Effect15(Context context) {
        super(context, "vec3 fx(vec3 c) {\n"
                + "    c = lut(map5, at(map3), c);\n"
                + "    c = lut(map2, c, vec3(0.5));\n"
                + "    c = lut(map4, vec3(length(textureCoordinate - 0.5) * 1.414), c);\n"
                + "    return lut(map1, c, vec3(0.5));\n"
                + "}\n",
                R.drawable.to_clr_shift, R.drawable.to_curve, R.drawable.to_metal,
                R.drawable.to_ol_map_warm, R.drawable.tosof_li8);
    }
}
