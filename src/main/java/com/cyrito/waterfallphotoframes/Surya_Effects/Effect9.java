package com.cyrito.waterfallphotoframes.Surya_Effects;

import android.content.Context;

import com.cyrito.waterfallphotoframes.R;

/**
 * Old camera: strong lomo curves darkened towards the corners by the vignette map.
 */
public class Effect9 extends SuryaMapFilter {
    public Effect9(Context context) {
        super(context, "vec3 fx(vec3 c) {\n"
                + "    return lut(map1, c, vec3(0.5)) * at(map2);\n"
                + "}\n",
                R.drawable.lom_map, R.drawable.vignetmap);
    }
}
