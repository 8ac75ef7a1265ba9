package com.cyrito.waterfallphotoframes.Surya_Effects;

import android.content.Context;

import com.cyrito.waterfallphotoframes.R;

/**
 * Cool and airy: each channel mapped through the hud map on the row the background gives it.
 */
public class Effect5 extends SuryaMapFilter {
    public Effect5(Context context) {
        super(context, "vec3 fx(vec3 c) {\n"
                + "    return lut(map2, c, at(map1));\n"
                + "}\n",
                R.drawable.hud_bg, R.drawable.hud_map);
    }
}
