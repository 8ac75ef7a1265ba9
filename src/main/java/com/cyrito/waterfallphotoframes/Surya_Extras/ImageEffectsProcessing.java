/*
 * Turns a list position into a newly built GPUImage filter. getFilter fills a SuryaFXList with
 * names and FxType constants in a fixed order. It then takes the constant at the given position
 * and switches on it to build either a stock GPUImage filter with fixed parameters or one of the
 * Effect classes, which take the Context. Nothing is cached, so each call decodes any resources it
 * needs again and returns a fresh filter for the caller.
 */
package com.cyrito.waterfallphotoframes.Surya_Extras;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.PointF;

import com.cyrito.waterfallphotoframes.R;
import com.cyrito.waterfallphotoframes.Surya_Effects.Effect1;
import com.cyrito.waterfallphotoframes.Surya_Effects.Effect10;
import com.cyrito.waterfallphotoframes.Surya_Effects.Effect11;
import com.cyrito.waterfallphotoframes.Surya_Effects.Effect12;
import com.cyrito.waterfallphotoframes.Surya_Effects.Effect13;
import com.cyrito.waterfallphotoframes.Surya_Effects.Effect14;
import com.cyrito.waterfallphotoframes.Surya_Effects.Effect15;
import com.cyrito.waterfallphotoframes.Surya_Effects.Effect16;
import com.cyrito.waterfallphotoframes.Surya_Effects.Effect17;
import com.cyrito.waterfallphotoframes.Surya_Effects.Effect18;
import com.cyrito.waterfallphotoframes.Surya_Effects.Effect2;
import com.cyrito.waterfallphotoframes.Surya_Effects.Effect3;
import com.cyrito.waterfallphotoframes.Surya_Effects.Effect4;
import com.cyrito.waterfallphotoframes.Surya_Effects.Effect5;
import com.cyrito.waterfallphotoframes.Surya_Effects.Effect6;
import com.cyrito.waterfallphotoframes.Surya_Effects.Effect8;
import com.cyrito.waterfallphotoframes.Surya_Effects.Effect9;

import java.util.LinkedList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage3x3ConvolutionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDirectionalSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageOpacityFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSobelEdgeDetection;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageWhiteBalanceFilter;

public class ImageEffectsProcessing {

    /**
     * Identifies each effect. Every constant, including the differently cased Fx40, has a case in
     * getFilter, and a constant added without one falls through to the default exception.
     */
    enum FxType {
        FX1, FX2, FX3, FX4, FX5, FX6, FX7, FX8, FX9, FX10, FX11, FX12, FX13, FX14, FX15, FX16, FX17, FX18, FX19, FX20, FX21, FX22, FX23,
        FX24, FX25, FX26, FX27, FX28, FX29, FX30, FX31, FX32, FX33, FX34, FX35, FX36, FX37, FX38, FX39, Fx40, FX41,
    }

    /**
     * Two lists kept in step by addEffect, so index i of fxnames labels index i of fxList; only
     * fxList is read here.
     */
    private static class SuryaFXList{
        List<String> fxnames = new LinkedList<>();
        List<FxType> fxList = new LinkedList<>();

        void addEffect(String name, FxType type) {
            fxnames.add(name);
            fxList.add(type);
        }
    }

    /**
     * Positions count from 0 in the order of the addEffect calls: 0 gives FX1, 13 gives FX14
     * (posterize) and 25 gives FX26 (sepia). The list ends at FX26, so a position outside 0 to 25
     * makes LinkedList.get throw IndexOutOfBoundsException. A case from FX27 on is picked only
     * once more addEffect calls are appended in the same order.
     */
    public static GPUImageFilter getFilter(Context context,int position) {

        // The list is rebuilt on every call, so nothing is shared between calls or threads.
        SuryaFXList fxlist = new SuryaFXList();
        fxlist.addEffect("fx1", FxType.FX1);
        fxlist.addEffect("fx2", FxType.FX2);
        fxlist.addEffect("fx3", FxType.FX3);
        fxlist.addEffect("fx4", FxType.FX4);
        fxlist.addEffect("fx5", FxType.FX5);
        fxlist.addEffect("fx6", FxType.FX6);
        fxlist.addEffect("fx7", FxType.FX7);
        fxlist.addEffect("fx8", FxType.FX8);
        fxlist.addEffect("fx9", FxType.FX9);
        fxlist.addEffect("fx10", FxType.FX10);
        fxlist.addEffect("fx11", FxType.FX11);
        fxlist.addEffect("fx12", FxType.FX12);
        fxlist.addEffect("fx13", FxType.FX13);
        fxlist.addEffect("fx14", FxType.FX14);
        fxlist.addEffect("fx15", FxType.FX15);
        fxlist.addEffect("fx16", FxType.FX16);
        fxlist.addEffect("fx17", FxType.FX17);
        fxlist.addEffect("fx18", FxType.FX18);
        fxlist.addEffect("fx19", FxType.FX19);
        fxlist.addEffect("fx20", FxType.FX20);
        fxlist.addEffect("fx21", FxType.FX21);
        fxlist.addEffect("fx22", FxType.FX22);
        fxlist.addEffect("fx23", FxType.FX23);
        fxlist.addEffect("fx24", FxType.FX24);
        fxlist.addEffect("fx25", FxType.FX25);
        fxlist.addEffect("fx26", FxType.FX26);

        // Only the constant at the position matters, not the order of the cases; FX25 is handled
        // near the end.
        switch (fxlist.fxList.get(position)) {
            case FX1:
                // Temperature 5000 with tint 0 are the same values the library's no-argument
                // constructor uses.
                return new GPUImageWhiteBalanceFilter(5000.0f, 0.0f);

            case FX2:
                // Recolours each pixel through the lu_amat lookup image, which is decoded again on
                // every call.
                GPUImageLookupFilter lookupFilter = new GPUImageLookupFilter();
                lookupFilter.setBitmap(BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.lu_amat));
                return lookupFilter;

            case FX3:
                // The EffectN classes are built from the Context, and their numbers don't follow
                // the FX numbers: FX4 gives Effect11 and FX10 gives Effect8.
                return new Effect1(context);
            case FX4:
                return new Effect11(context);
            case FX5:
                return new Effect2(context);
            case FX6:
                return new Effect3(context);
            case FX7:
                return new Effect4(context);
            case FX8:
                return new Effect5(context);
            case FX9:
                return new Effect6(context);
            case FX10:
                return new Effect8(context);
            case FX11:
                return new Effect9(context);
            case FX12:
                return new Effect10(context);
            case FX13:
                return new Effect12(context);
            case FX14:
                return new GPUImagePosterizeFilter();
            case FX15:
                return new Effect13(context);
            case FX16:
                return new Effect14(context);
            case FX17:
                return new Effect15(context);
            case FX18:
                return new Effect16(context);
            case FX19:
                return new GPUImageGrayscaleFilter();
            case FX20:
                GPUImageSharpenFilter sharpenFilter = new GPUImageSharpenFilter();
                // Sharpness 0 leaves the image unchanged; 2.0 gives a strong edge boost.
                sharpenFilter.setSharpness(2.0f);
                return sharpenFilter;
            case FX21:
                return new Effect17(context);
            case FX22:
                return new Effect18(context);
            case FX23:
                // Centre (0.5, 0.5) is the middle of the image in normalised coordinates. The
                // vignette colour is black; darkening starts at 0.3 of the distance from the
                // centre and is complete at 0.75.
                PointF centerPoint = new PointF();
                centerPoint.x = 0.5f;
                centerPoint.y = 0.5f;
                return new GPUImageVignetteFilter(centerPoint, new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.75f);
            case FX24:
                GPUImageToneCurveFilter toneCurve = new GPUImageToneCurveFilter();
                // The curves come from the raw tone_cuver_sample resource, a curve file that the
                // library parses.
                toneCurve.setFromCurveFileInputStream(context.getResources().openRawResource(R.raw.tone_cuver_sample));
                return toneCurve;

            case FX26:
                return new GPUImageSepiaFilter();

            case FX27:
                // The library adds this value to each colour channel, so 1.5 pushes most pixels to
                // white.
                return new GPUImageBrightnessFilter(1.5f);
            case FX28:
                // Scales each channel's distance from 0.5: a channel at 0.7 becomes 0.5 + 0.2 × 2
                // = 0.9, while 1.0 would leave it unchanged.
                return new GPUImageContrastFilter(2.0f);
            case FX29:
                return new GPUImageGammaFilter(2.0f);
            case FX30:
                return new GPUImageColorInvertFilter();
            case FX31:
                return new GPUImagePixelationFilter();
            case FX32:
                return new GPUImageHueFilter(90.0f);
            case FX33:
                return new GPUImageSobelEdgeDetection();
            case FX34:
                GPUImage3x3ConvolutionFilter convolutionFilter = new GPUImage3x3ConvolutionFilter();
                // Horizontal Sobel kernel: the right column minus the left, with weights summing
                // to 0. A flat area of value v gives -v - 2v - v + v + 2v + v = 0 (black), while
                // vertical edges light up.
                convolutionFilter.setConvolutionKernel(new float[]{
                        -1.0f, 0.0f, 1.0f,
                        -2.0f, 0.0f, 2.0f,
                        -1.0f, 0.0f, 1.0f
                });
                return convolutionFilter;

            case FX35:
                return new GPUImageEmbossFilter();
            case FX36:
                // The filters run in list order: contrast at its default, then directional edge
                // detection, then grayscale on the result.
                List<GPUImageFilter> filters = new LinkedList<>();
                filters.add(new GPUImageContrastFilter());
                filters.add(new GPUImageDirectionalSobelEdgeDetectionFilter());
                filters.add(new GPUImageGrayscaleFilter());
                return new GPUImageFilterGroup(filters);
            case FX37:
                // From here to the end, the arguments are the values at which these filters leave
                // the image as it was: saturation 1, exposure 0, shadows 0 with highlights 1, full
                // opacity and RGB multipliers of 1. The exception is Fx40, which tints toward the
                // brownish colour (0.6, 0.45, 0.3) at full intensity.
                return new GPUImageSaturationFilter(1.0f);
            case FX38:
                return new GPUImageExposureFilter(0.0f);
            case FX39:
                return new GPUImageHighlightShadowFilter(0.0f, 1.0f);
            case Fx40:
                return new GPUImageMonochromeFilter(1.0f, new float[]{0.6f, 0.45f, 0.3f, 1.0f});
            case FX25:
                return new GPUImageOpacityFilter(1.0f);
            case FX41:
                return new GPUImageRGBFilter(1.0f, 1.0f, 1.0f);
            default:
                throw new IllegalStateException("No that type of Effect!");
        }
    }
}
