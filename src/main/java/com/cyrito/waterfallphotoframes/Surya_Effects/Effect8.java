/*
 * The smallest body a SuryaMapFilter can take: each photo channel picks its own channel of kel_map
 * along the fixed row 0.5.
 */
package com.cyrito.waterfallphotoframes.Surya_Effects;

import android.content.Context;

import com.cyrito.waterfallphotoframes.R;

/**
 * Glowing warm: the kelvin curves.
 */
public class Effect8 extends SuryaMapFilter {
    public Effect8(Context context) {
        super(context, "vec3 fx(vec3 c) {\n"
                + "    return lut(map1, c, vec3(0.5));\n"
                + "}\n",
                R.drawable.kel_map);
    }
}
