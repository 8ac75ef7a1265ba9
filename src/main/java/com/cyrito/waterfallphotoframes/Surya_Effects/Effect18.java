package com.cyrito.waterfallphotoframes.Surya_Effects;

import android.content.Context;

import com.cyrito.waterfallphotoframes.R;

/**
 * Cross processed: curves from the pro map, stronger towards the corners as the vignette map says.
 */
public class Effect18 extends SuryaMapFilter {
    public Effect18(Context context) {
        super(context, "vec3 fx(vec3 c) {\n"
                + "    return lut(map1, c, at(map2));\n"
                + "}\n",
                R.drawable.promap, R.drawable.vignetmap);
    }
}
