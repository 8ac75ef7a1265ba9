package com.cyrito.waterfallphotoframes.Surya_Effects;

import android.content.Context;

import com.cyrito.waterfallphotoframes.R;

/**
 * Seventies: the blowout screened over the photo, then the faded curves.
 */
public class Effect11 extends SuryaMapFilter {
    public Effect11(Context context) {
        super(context, "vec3 fx(vec3 c) {\n"
                + "    c = 1.0 - (1.0 - c) * (1.0 - 0.3 * at(map1));\n"
                + "    return lut(map2, c, vec3(0.5));\n"
                + "}\n",
                R.drawable.n_blowout, R.drawable.nmap);
    }
}
