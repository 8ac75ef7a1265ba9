/*
 * Walks the editor flow through real screens under Robolectric, passing each started activity's
 * result back by hand with shadowOf(...).receiveResult, so home, picker, crop, editor, text screen
 * and preview are each set up and answered in turn. Pictures come from picture() and bitmap():
 * 90x120 PNGs, red on the left and blue on the right unless a test picks other colours, so a
 * mirror or a replaced photo shows in the one pixel middleLeft() reads. layout() advances the main
 * looper 100 ms after each step so views are measured and drawn before pixels are read, and
 * field() reads private StickerClip state by reflection.
 */
package com.cyrito.waterfallphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrito.waterfallphotoframes.Surya_Extras.AppIds;
import com.cyrito.waterfallphotoframes.Surya_Extras.ImageEffectsProcessing;
import com.cyrito.waterfallphotoframes.Surya_Extras.StickerClip;
import com.cyrito.waterfallphotoframes.Surya_activities.PhotoFrame_Home;
import com.cyrito.waterfallphotoframes.Surya_activities.SavedImagePreview;
import com.cyrito.waterfallphotoframes.Surya_activities.SuryaAddText;
import com.cyrito.waterfallphotoframes.Surya_activities.SuryaPhotoEditor;
import com.sangcomz.fishbun.AlbumActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import gpustandin.ShadowGPUImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import jp.co.cyberagent.android.gpuimage.GPUImage;

/**
 * The portrait flow into the editor, and the editor's frames, effects (under the GPU stand-in),
 * stickers, text, photo and save, on pictures made here.
 * A phone-sized screen: StickerClip places a new sticker by the screen's size, and on the default
 * 320x470 screen its delete handle falls outside the 3:4 picture.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class EditorTest {
    /**
     * Application context used for files, intents and the content resolver.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void portraitPicksAndCropsIntoTheEditor() throws Exception {
        File picture = picture("Pictures/beach.png", Color.RED, Color.BLUE);
        PhotoFrame_Home home = home();
        home.findViewById(R.id.rvPortrait).performClick();
        Intent album = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(album, Activity.RESULT_OK, pick(album));

        cropIn(home);
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(SuryaPhotoEditor.class.getName(), editor.getComponent().getClassName());
        Bitmap cropped = BitmapFactory.decodeFile(Uri.parse(editor.getStringExtra("imageUri")).getPath());
        assertEquals(BitmapFactory.decodeFile(picture.getPath()).getWidth(), cropped.getWidth());
        SuryaPhotoEditor shown = Robolectric.buildActivity(SuryaPhotoEditor.class, editor).setup().get();
        layout();
        assertNear(Color.RED, middleLeft(shown.findViewById(R.id.rvframeLayout)));
    }

    @Test
    public void pickerBackAndUnreadablePictureGoNoFurther() throws Exception {
        File broken = new File(picture("Pictures/beach.png", Color.RED, Color.BLUE).getParent(), "broken.png");
        broken.createNewFile();
        // The empty file is dated a minute ahead so the picker lists it first, and pick() taps the
        // first, newest entry.
        broken.setLastModified(System.currentTimeMillis() + 60000);
        PhotoFrame_Home home = home();
        home.findViewById(R.id.rvPortrait).performClick();
        Intent album = shadowOf(home).getNextStartedActivityForResult().intent;
        AlbumActivity picker = Robolectric.buildActivity(AlbumActivity.class, album).setup().get();
        picker.onBackPressed();
        // Backing out of the picker returns its own result code with no data; the picker is then
        // still the latest start, so home launched no crop screen.
        shadowOf(home).receiveResult(album, shadowOf(picker).getResultCode(), null);
        assertEquals(AlbumActivity.class.getName(), lastStarted(home));

        home.findViewById(R.id.rvPortrait).performClick();
        album = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(album, Activity.RESULT_OK, pick(album));
        Intent cropIntent = shadowOf(home).getNextStartedActivityForResult().intent;
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        // The crop screen finishes during setup because the empty file cannot be read; its error
        // result goes back to home, which shows a toast naming the file and opens no editor.
        assertTrue(crop.isFinishing());
        shadowOf(home).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("broken.png"));
        assertEquals(CropImageActivity.class.getName(), lastStarted(home));
    }

    @Test
    public void frameTapLaysThatFrameOverThePhoto() throws Exception {
        SuryaPhotoEditor editor = editor();
        RecyclerView frames = editor.findViewById(R.id.rcvframe_RecyclerView);
        // Frame list position 4 shows drawable waterfall5; pixel (1,1) of the area matching the
        // frame's own pixel shows the frame drawn over that corner of the photo.
        frames.findViewHolderForAdapterPosition(4).itemView.performClick();
        Bitmap frame = BitmapFactory.decodeResource(editor.getResources(), R.drawable.waterfall5);
        assertEquals(frame.getPixel(1, 1), draw(editor.findViewById(R.id.rvframeLayout)).getPixel(1, 1));
        try (FileOutputStream out = new FileOutputStream("target/editor.png")) {
            draw(editor.getWindow().getDecorView()).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void effectTapRendersThePhotoThroughThatEffect() throws Exception {
        SuryaPhotoEditor editor = editor();
        editor.findViewById(R.id.ivbtn_filter).performClick();
        layout();
        RecyclerView effects = editor.findViewById(R.id.rcvfilter_RecyclerView);
        // The effects list offers 26 entries once the filter button shows it.
        assertEquals(26, effects.getAdapter().getItemCount());
        effects.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The filter is read from GPUImage's private mFilter on ShadowGPUImage.lastRendered and
        // compared by class with what ImageEffectsProcessing builds for position 2.
        Field filter = GPUImage.class.getDeclaredField("mFilter");
        filter.setAccessible(true);
        assertEquals(ImageEffectsProcessing.getFilter(app, 2).getClass(), filter.get(ShadowGPUImage.lastRendered).getClass());
        assertNear(Color.RED, middleLeft(editor.findViewById(R.id.rvframeLayout)));
    }

    @Test
    public void stickerTapAddsAClipThatItsHandleDeletes() throws Exception {
        SuryaPhotoEditor editor = editor();
        editor.findViewById(R.id.ivbtn_sticker).performClick();
        layout();
        // Opening stickers hides the frame list.
        assertEquals(View.GONE, editor.findViewById(R.id.rcvframe_RecyclerView).getVisibility());
        RecyclerView stickers = editor.findViewById(R.id.rcvsticker_RecyclerView);
        stickers.findViewHolderForAdapterPosition(0).itemView.performClick();
        stickers.findViewHolderForAdapterPosition(1).itemView.performClick();
        layout();
        ViewGroup area = editor.findViewById(R.id.rvframeLayout);
        // Children 0 and 1 are in the area from the start, so the two clips land at indices 2 and
        // 3; only the newest one is left in edit mode.
        StickerClip first = (StickerClip) area.getChildAt(2), second = (StickerClip) area.getChildAt(3);
        assertFalse((Boolean) field(first, "isEdit"));
        assertTrue((Boolean) field(second, "isEdit"));

        // The area is drawn once before the delete handle's rect is read and touched.
        draw(area);
        Rect delete = (Rect) field(second, "delete_rect");
        // A down touch at the handle's centre removes the second clip, leaving three children with
        // the first clip still at index 2.
        area.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, delete.centerX(), delete.centerY(), 0));
        assertEquals(3, area.getChildCount());
        assertEquals(first, area.getChildAt(2));
        // A touch on a clip that has no picture yet misses it.
        assertFalse(new StickerClip(editor).dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 100, 100, 0)));
    }

    @Test
    public void textResultAddsItsOverlayAndCancelAddsNothing() throws Exception {
        SuryaPhotoEditor editor = editor();
        editor.findViewById(R.id.ivbtn_text).performClick();
        Intent text = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(SuryaAddText.class.getName(), text.getComponent().getClassName());
        ViewGroup area = editor.findViewById(R.id.rvframeLayout);
        // A cancelled text screen adds nothing: the area keeps its two starting children.
        shadowOf(editor).receiveResult(text, Activity.RESULT_CANCELED, null);
        assertEquals(2, area.getChildCount());

        SuryaAddText screen = Robolectric.buildActivity(SuryaAddText.class, text).setup().get();
        layout();
        ((EditText) screen.findViewById(R.id.ettatootext)).setText("Hello frames");
        screen.findViewById(R.id.txtllokbutton).performClick();
        shadowOf(editor).receiveResult(text, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // The overlay is added as a StickerClip, since field() reads StickerClip fields only; its
        // bitmap is as wide as the text screen's rvimglayout area.
        assertEquals(screen.findViewById(R.id.rvimglayout).getWidth(), ((Bitmap) field(area.getChildAt(2), "bitmap")).getWidth());
    }

    @Test
    public void flipMirrorsAndAddPhotoReplacesThePhoto() throws Exception {
        SuryaPhotoEditor editor = editor();
        View area = editor.findViewById(R.id.rvframeLayout);
        assertEquals(Color.RED, middleLeft(area));
        editor.findViewById(R.id.ivbtn_flip_image).performClick();
        // Flipping mirrors the photo, so the blue right half now shows at the middle-left; exact
        // equality holds here because no file round trip is involved.
        assertEquals(Color.BLUE, middleLeft(area));

        picture("Pictures/green.png", Color.GREEN, Color.GREEN);
        editor.findViewById(R.id.ivbtn_add_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lvgallery).performClick();
        Intent album = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(album, Activity.RESULT_OK, pick(album));
        cropIn(editor);
        assertNear(Color.GREEN, middleLeft(area));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        editor.findViewById(R.id.ivbtn_add_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lvcamera).performClick();
        Intent camera = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Acts as the camera app: a yellow picture is written to the EXTRA_OUTPUT uri, and the
        // result comes back RESULT_OK with no data intent.
        try (OutputStream out = app.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            bitmap(Color.YELLOW, Color.YELLOW).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(editor).receiveResult(camera, Activity.RESULT_OK, null);
        cropIn(editor);
        assertNear(Color.YELLOW, middleLeft(area));
    }

    @Test
    public void saveWritesTheFramedPictureAndOpensThePreview() throws Exception {
        SuryaPhotoEditor editor = editor();
        editor.findViewById(R.id.ivbtn_sticker).performClick();
        layout();
        ((RecyclerView) editor.findViewById(R.id.rcvsticker_RecyclerView)).getChildAt(0).performClick();
        ViewGroup area = editor.findViewById(R.id.rvframeLayout);
        editor.findViewById(R.id.ivbtn_save).performClick();
        // Saving takes the sticker out of edit mode.
        assertFalse((Boolean) field(area.getChildAt(2), "isEdit"));
        Intent preview = shadowOf(editor).getNextStartedActivity();
        assertEquals(SavedImagePreview.class.getName(), preview.getComponent().getClassName());
        // imageUri is a plain file path here, not a uri string, and the file lies in the folder
        // AppIds.Surya_getFilePath gives.
        File saved = new File(preview.getStringExtra("imageUri"));
        assertEquals(AppIds.Surya_getFilePath(editor), saved.getParent());
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(area.getWidth(), picture.getWidth());
        // The saved picture matches the area's width and, near enough, its pixel at half width and
        // three quarters height; the media scanner is also told of the new file.
        assertNear(draw(area).getPixel(area.getWidth() / 2, area.getHeight() * 3 / 4), picture.getPixel(area.getWidth() / 2, area.getHeight() * 3 / 4));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getAbsolutePath()));
    }

    private PhotoFrame_Home home() {
        // Offline: the home tabs ask no server.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        PhotoFrame_Home home = Robolectric.buildActivity(PhotoFrame_Home.class).setup().get();
        layout();
        return home;
    }

    private SuryaPhotoEditor editor() throws Exception {
        File picture = picture("cropped.png", Color.RED, Color.BLUE);
        // The picture's file uri goes in as a string under "imageUri", the same extra the crop
        // step hands the editor.
        Intent intent = new Intent(app, SuryaPhotoEditor.class).putExtra("imageUri", Uri.fromFile(picture).toString());
        SuryaPhotoEditor editor = Robolectric.buildActivity(SuryaPhotoEditor.class, intent).setup().get();
        layout();
        return editor;
    }

    /**
     * Taps the picker's first (newest) image and returns the picker's answer.
     */
    private Intent pick(Intent album) {
        AlbumActivity picker = Robolectric.buildActivity(AlbumActivity.class, album).setup().get();
        layout();
        // The picker's content root holds its image list as child 1; child 0 of that list is the
        // newest image.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((RecyclerView) root.getChildAt(1)).getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return shadowOf(picker).getResultIntent();
    }

    /**
     * Confirms the crop the activity started, the whole picture, and hands the answer back.
     */
    private void cropIn(Activity activity) {
        Intent cropIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        // Menu.FIRST is the crop screen's confirm item; its result goes straight back to the
        // activity that started the crop.
        assertEquals("Crop Tool", crop.getTitle().toString());
        shadowOf(crop).clickMenuItem(Menu.FIRST);
        shadowOf(activity).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        layout();
    }

    /**
     * A 90x120 PNG, left half one colour, right half another: in the public Pictures folder for
     * "Pictures/..." names, else in the app's cache.
     */
    private File picture(String name, int left, int right) throws Exception {
        // Cuts the 9 characters of "Pictures/", so "Pictures/beach.png" becomes beach.png in the
        // public Pictures folder.
        File file = name.startsWith("Pictures/")
                ? new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name.substring(9))
                : new File(app.getCacheDir(), name);
        // mkdirs creates the folder if it is missing, so the first picture of a run can be
        // written.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap(left, right).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static Bitmap bitmap(int left, int right) {
        // The whole bitmap is filled with the right colour, then clipped to columns 0 to 44 and
        // filled with the left: columns 0 to 44 get the left colour, 45 to 89 the right.
        Bitmap bitmap = Bitmap.createBitmap(90, 120, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(right);
        Canvas canvas = new Canvas(bitmap);
        canvas.clipRect(0, 0, 45, 120);
        canvas.drawColor(left);
        return bitmap;
    }

    /**
     * The latest activity started.
     */
    private static String lastStarted(Activity activity) {
        // Reads from the shadow's queue of started activities, so it fails with a null intent if
        // nothing more was started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Colours equal but for JPEG's small shifts.
     */
    private static void assertNear(int expected, int actual) {
        // Shifts 0, 8, 16 and 24 take the blue, green, red and alpha bytes, and each must differ
        // by under 8; e.g. 0xFFFF0000 against 0xFFFA0302 passes with gaps of 5, 3 and 2.
        for (int shift = 0; shift < 32; shift += 8) {
            assertTrue(Math.abs((expected >> shift & 0xFF) - (actual >> shift & 0xFF)) < 8);
        }
    }

    private static int middleLeft(View area) {
        // Reads at a quarter of the width and half the height, the middle of the left half when
        // the photo spans the area.
        return draw(area).getPixel(area.getWidth() / 4, area.getHeight() / 2);
    }

    private static void layout() {
        // Runs main-looper tasks due within the next 100 ms, delayed layout and draw posts
        // included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static Bitmap draw(View view) {
        // The view must be laid out first; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static Object field(Object owner, String name) throws Exception {
        // Looks the name up on StickerClip only, so the owner must be a StickerClip or a subclass,
        // or get() throws.
        Field field = StickerClip.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
