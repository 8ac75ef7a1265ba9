/*
 * Checks the effect list that ImageEffectsProcessing.getFilter serves by position. It checks which
 * filter class sits at each of the 26 positions and which resources the lookup and tone-curve
 * filters load. It checks that each map drawable of the app's own map filters is named in that
 * filter's fragment shader, and that GPUImage accepts one of these filters and hands back the
 * photo's pixels in this test runtime. Private fields such as the shader source and the tone-curve
 * points are read by reflection through the field helper.
 */
package com.cyrito.waterfallphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;

import com.cyrito.waterfallphotoframes.Surya_Effects.*;
import com.cyrito.waterfallphotoframes.Surya_Extras.ImageEffectsProcessing;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import jp.co.cyberagent.android.gpuimage.*;

@RunWith(RobolectricTestRunner.class)
public class EffectsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Looks up a declared field, private ones included, on the given class and reads it from the
     * given instance. getDeclaredField does not search superclasses, so callers pass the declaring
     * class; the shader is read through GPUImageFilter.class and not through the effect's own
     * class.
     */
    private static Object field(Class<?> type, Object of, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(of);
    }

    private GPUImageFilter filterAt(int position) {
        return ImageEffectsProcessing.getFilter(context, position);
    }

    /**
     * Reads one of the tone filter's PointF[] curve fields, named as a string such as
     * "mRedControlPoints", and returns point i of it.
     */
    private static PointF point(Object tone, String curve, int i) throws Exception {
        return ((PointF[]) field(GPUImageToneCurveFilter.class, tone, curve))[i];
    }

    @Test
    public void getFilterGivesEachRegisteredPositionItsFilter() throws Exception {
        // The array index is the position: expected[p] is the class getFilter must return for p.
        // Inserting or reordering an effect in the app shifts every later entry here.
        Class<?>[] expected = {GPUImageWhiteBalanceFilter.class, GPUImageLookupFilter.class,
                Effect1.class, Effect11.class, Effect2.class, Effect3.class, Effect4.class,
                Effect5.class, Effect6.class, Effect8.class, Effect9.class, Effect10.class,
                Effect12.class, GPUImagePosterizeFilter.class, Effect13.class, Effect14.class,
                Effect15.class, Effect16.class, GPUImageGrayscaleFilter.class,
                GPUImageSharpenFilter.class, Effect17.class, Effect18.class,
                GPUImageVignetteFilter.class, GPUImageToneCurveFilter.class,
                GPUImageOpacityFilter.class, GPUImageSepiaFilter.class};
        for (int p = 0; p < expected.length; p++) {
            // The message names the position, so a failure shows which index changed.
            assertEquals("position " + p, expected[p], filterAt(p).getClass());
        }

        // FX2 reads its lookup table from lu_amat.
        Bitmap lookup = ((GPUImageLookupFilter) filterAt(1)).getBitmap();
        // sameAs compares size, config and every pixel, so the filter's table must match a fresh
        // decode of the same drawable, not merely exist.
        assertTrue(lookup.sameAs(
                BitmapFactory.decodeResource(context.getResources(), R.drawable.lu_amat)));

        // FX24 parses tone_cuver_sample: composite, red, green, blue, each point stored as (y, x).
        GPUImageToneCurveFilter tone = (GPUImageToneCurveFilter) filterAt(23);
        // Curve points are held in the 0..1 range, so raw 0..255 values are scaled by 1/255; for
        // example (140, 120) becomes about (0.549, 0.471).
        float unit = 1f / 255;
        assertEquals(new PointF(140 * unit, 120 * unit),
                point(tone, "mRgbCompositeControlPoints", 1));
        assertEquals(new PointF(130 * unit, 120 * unit), point(tone, "mRedControlPoints", 1));
        // The first blue point is expected at x 0 and y 10/255, about 0.039.
        assertEquals(new PointF(0f, 10 * unit), point(tone, "mBlueControlPoints", 0));

        // Only 26 effects are registered: the list lookup fails past them.
        try {
            // 26 is one past the last index of the 26-entry table above, so getFilter is expected
            // to throw instead of falling back to some default filter.
            filterAt(26);
            fail();
        } catch (IndexOutOfBoundsException expectedFailure) {
            // as ImageEffectsProcessing says
        }
    }

    @Test
    public void appEffectsUseEveryMapDrawableInTheirShaders() throws Exception {
        // A TreeSet sorts and drops duplicates, so a drawable shared by several effects counts
        // once, and the final comparison ignores order.
        Set<String> used = new TreeSet<>();
        for (int p = 0; p < 26; p++) {
            GPUImageFilter filter = filterAt(p);
            // Only SuryaMapFilter instances carry drawable maps; the library filters at the other
            // positions are skipped.
            if (!(filter instanceof SuryaMapFilter)) continue;
            String shader = (String) field(GPUImageFilter.class, filter, "mFragmentShader");
            int[] maps = ((SuryaMapFilter) filter).getMaps();
            for (int k = 0; k < maps.length; k++) {
                // Map k is expected in the shader text directly after an opening parenthesis as
                // map(k+1); the second map, for example, must appear as "(map2". A map that is
                // supplied but never named fails here.
                assertTrue(filter.getClass().getSimpleName() + " map" + (k + 1),
                        shader.contains("(map" + (k + 1)));
                // getResourceEntryName turns the resource id back into its drawable name, which is
                // the form the expected set uses.
                used.add(context.getResources().getResourceEntryName(maps[k]));
            }
        }
        // The union over all map filters must equal this set exactly. Dropping a drawable from
        // every effect, or adding a new one, changes the set and fails.
        assertEquals(new TreeSet<>(Arrays.asList("blowout", "bran_screen", "branproc",
                "earlybird_overlay_map", "eb_blowout", "eb_curve", "eb_map", "ed_burn",
                "hefe_map", "hefe_metal", "hefe_soft_light", "hg_map", "hud_bg", "hud_map",
                "ink_map", "kel_map", "lom_map", "luma", "n_blowout", "nash_map", "nmap",
                "ol_map", "promap", "ri_map", "sie_map", "sie_vign", "sofli8", "surya_amaro",
                "sut_curve", "sut_metal", "sutedburn", "to_clr_shift", "to_curve", "to_metal",
                "to_ol_map_warm", "tosof_li8", "val_grad_map", "vale_map", "vignetmap",
                "waldmap")), used);
    }

    @Test
    public void gpuImageRendersAnAppEffectUnderTheGpuStandIn() throws Exception {
        // A small 3x2 bitmap with two distinct coloured pixels, so sameAs would catch a flip, a
        // shift or a colour change.
        Bitmap photo = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        photo.setPixel(0, 0, Color.RED);
        photo.setPixel(2, 1, Color.BLUE);
        GPUImage gpuImage = new GPUImage(context);
        gpuImage.setImage(photo);
        // Position 2 holds Effect1, per the table in the first test.
        GPUImageFilter filter = filterAt(2);
        gpuImage.setFilter(filter);

        // setFilter is expected to keep the very instance passed in.
        assertSame(filter, field(GPUImage.class, gpuImage, "mFilter"));
        // Both overloads are expected to return pixels equal to the input. The first renders the
        // bitmap passed in, and the second renders the image given to setImage.
        assertTrue(photo.sameAs(gpuImage.getBitmapWithFilterApplied(photo)));
        assertTrue(photo.sameAs(gpuImage.getBitmapWithFilterApplied()));
    }
}
