package com.cyrito.waterfallphotoframes.Surya_Effects;

import android.content.Context;

import com.cyrito.waterfallphotoframes.R;

/**
 * Pink and faded: one curve strip for each channel in the nash map.
 */
public class Effect10 extends SuryaMapFilter {
    public Effect10(Context context) {
        super(context, "vec3 fx(vec3 c) {\n"
                + "    return lut(map1, c, vec3(0.1667, 0.5, 0.8333));\n"
                + "}\n",
                R.drawable.nash_map);
    }
}
