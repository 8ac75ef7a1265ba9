package com.cyrito.waterfallphotoframes.Surya_Effects;

import android.content.Context;

import com.cyrito.waterfallphotoframes.R;

/**
 * Faded and metallic: the process curves, a screen of the luminance, toned by the luma gradient.
 */
public class Effect2 extends SuryaMapFilter {
    public Effect2(Context context) {
        super(context, "vec3 fx(vec3 c) {\n"
                + "    c = lut(map1, c, vec3(0.5));\n"
                + "    float l = lum(c);\n"
                + "    c = lut(map2, vec3(l), c);\n"
                + "    return mix(c, lut(map3, vec3(l), vec3(0.5)), 0.3);\n"
                + "}\n",
                R.drawable.branproc, R.drawable.bran_screen, R.drawable.luma);
    }
}
