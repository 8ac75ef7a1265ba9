package com.cyrito.waterfallphotoframes.Surya_Effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.OpenGlUtils;

/**
 * The part the app's effects share: a filter whose fragment shader maps the photo's colours through
 * effect map drawables. The maps are decoded when the effect is built and reach the shader as the
 * extra textures map1, map2, ... in the order given; they are uploaded only once GL runs the
 * filter.
 * An effect gives just its body, vec3 fx(vec3 c), which turns the photo's colour c into the result.
 */
public class SuryaMapFilter extends GPUImageFilter {

    // lut(m, x, y) reads each channel of map m at (x, y) of that channel: with a constant y it is
    // a curve, with y the photo's colour a blend table. at(m) reads a map laid over the picture.
    private static final String HELPERS = ""
            + "float lum(vec3 c) {\n"
            + "    return dot(c, vec3(0.299, 0.587, 0.114));\n"
            + "}\n"
            + "vec3 lut(sampler2D m, vec3 x, vec3 y) {\n"
            + "    return vec3(texture2D(m, vec2(x.r, y.r)).r, texture2D(m, vec2(x.g, y.g)).g,\n"
            + "            texture2D(m, vec2(x.b, y.b)).b);\n"
            + "}\n"
            + "vec3 at(sampler2D m) {\n"
            + "    return texture2D(m, textureCoordinate).rgb;\n"
            + "}\n";

    private static final String MAIN = ""
            + "void main() {\n"
            + "    vec4 t = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    gl_FragColor = vec4(clamp(fx(t.rgb), 0.0, 1.0), t.a);\n"
            + "}\n";

    private final int[] maps;
    private final Bitmap[] mapBitmaps;
    private final int[] mapTextures;
    private final int[] mapUniforms;

    public SuryaMapFilter(Context context, String fx, int... maps) {
        super(NO_FILTER_VERTEX_SHADER, shader(maps.length, fx));
        this.maps = maps;
        mapBitmaps = new Bitmap[maps.length];
        for (int i = 0; i < maps.length; i++) {
            mapBitmaps[i] = BitmapFactory.decodeResource(context.getResources(), maps[i]);
        }
        mapTextures = new int[maps.length];
        Arrays.fill(mapTextures, OpenGlUtils.NO_TEXTURE);
        mapUniforms = new int[maps.length];
    }

    private static String shader(int count, String fx) {
        StringBuilder s = new StringBuilder("precision mediump float;\n"
                + "varying highp vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n");
        for (int i = 1; i <= count; i++) {
            s.append("uniform sampler2D map").append(i).append(";\n");
        }
        return s.append(HELPERS).append(fx).append(MAIN).toString();
    }

    /** The map drawables, in the order the shader gets them as map1, map2, ... */
    public int[] getMaps() {
        return maps;
    }

    @Override
    public void onInit() {
        super.onInit();
        for (int i = 0; i < maps.length; i++) {
            mapUniforms[i] = GLES20.glGetUniformLocation(getProgram(), "map" + (i + 1));
        }
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        for (int i = 0; i < maps.length; i++) {
            // The bitmaps are kept, so the filter can be set up again after destroy.
            mapTextures[i] = OpenGlUtils.loadTexture(mapBitmaps[i], OpenGlUtils.NO_TEXTURE, false);
        }
    }

    @Override
    protected void onDrawArraysPre() {
        // Unit 0 holds the photo; the maps take the units after it.
        for (int i = 0; i < maps.length; i++) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1 + i);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mapTextures[i]);
            GLES20.glUniform1i(mapUniforms[i], i + 1);
        }
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GLES20.glDeleteTextures(maps.length, mapTextures, 0);
        Arrays.fill(mapTextures, OpenGlUtils.NO_TEXTURE);
    }
}
