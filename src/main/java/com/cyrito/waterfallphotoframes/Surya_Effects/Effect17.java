/*
 * One sentence of shader: map1's curves at row 0.5, then the vignette's multiply at 70 percent;
 * for a channel of 0.8 under a vignette of 0.5, mix(0.8, 0.4, 0.7) gives 0.52.
 */
package com.cyrito.waterfallphotoframes.Surya_Effects;

import android.content.Context;

import com.cyrito.waterfallphotoframes.R;

/**
 * Pale yellow: the walden curves and a light vignette.
 */
public class Effect17 extends SuryaMapFilter {
    public Effect17(Context context) {
        super(context, "vec3 fx(vec3 c) {\n"
                + "    c = lut(map1, c, vec3(0.5));\n"
                + "    return mix(c, c * at(map2), 0.7);\n"
                + "}\n",
                R.drawable.waldmap, R.drawable.vignetmap);
    }
}
