// Stand-in for the GPU under GPUImage 1.3.0 (jp.co.cyberagent.android.gpuimage.GPUImage): a
// Robolectric shadow, since Robolectric has no OpenGL. Its GL check passes and its bitmap rendering
// hands back the picture unchanged, so nothing reaches PixelBuffer or the EGL natives. The rest of
// GPUImage (setImage, setFilter, the filter it holds) is the library's own code.
// Registered for every test and the start in src/test/resources/robolectric.properties.
package gpustandin;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(GPUImage.class)
public class ShadowGPUImage {
    // The GPUImage that rendered last, so that a test can see the filter the GPU was given.
    public static GPUImage lastRendered;

    @RealObject
    private GPUImage realGPUImage;

    // The host has no GLES 2.0 of its own to report; the stand-in is the GPU.
    @Implementation
    protected boolean supportsOpenGLES2(Context context) {
        return true;
    }

    // GPUImage renders into a new bitmap of the picture's size; with no GPU it is the same pixels.
    // getBitmapWithFilterApplied() comes here too, with the image given to setImage.
    @Implementation
    protected Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        lastRendered = realGPUImage;
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }
}
