package com.cyrito.waterfallphotoframes.Surya_Effects;

import android.content.Context;

import com.cyrito.waterfallphotoframes.R;

/**
 * Early morning: soft curves, the blowout laid over through the overlay map, then the tint map.
 */
public class Effect3 extends SuryaMapFilter {
    public Effect3(Context context) {
        super(context, "vec3 fx(vec3 c) {\n"
                + "    c = lut(map3, c, vec3(0.5));\n"
                + "    c = lut(map1, at(map2), c);\n"
                + "    return lut(map4, c, vec3(0.5));\n"
                + "}\n",
                R.drawable.earlybird_overlay_map, R.drawable.eb_blowout, R.drawable.eb_curve,
                R.drawable.eb_map);
    }
}
