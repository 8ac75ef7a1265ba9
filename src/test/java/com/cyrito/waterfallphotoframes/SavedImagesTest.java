/*
 * Covers saved pictures: PNGs written into AppIds.Surya_getFilePath are listed in the home's
 * Creations tab, paged in CreationPhotopreview and shown in SavedImagePreview. Each test writes
 * files with set modification times, opens a screen and clicks share, delete or navigation views.
 * It answers confirm dialogs through answer, then checks files on disk, adapter and pager counts,
 * toasts and started intents. Shared files must be content URIs whose authority is the package
 * name. That needs the external storage root set and FileProvider's root cache emptied in the
 * @Before method.
 */
package com.cyrito.waterfallphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyrito.waterfallphotoframes.Surya_Extras.AppIds;
import com.cyrito.waterfallphotoframes.Surya_activities.CreationPhotopreview;
import com.cyrito.waterfallphotoframes.Surya_activities.PhotoFrame_Home;
import com.cyrito.waterfallphotoframes.Surya_activities.SavedImagePreview;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SavedImagesTest {
    @Before
    public void pictures() throws Exception {
        // As on Android, the public Pictures folder lies in the external storage root (the root of
        // the provider's external-path); Robolectric keeps the two apart. FileProvider keeps the
        // roots it first saw for the whole JVM, as for one process: each test starts a new one.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        // sCache is static, so it is read with a null instance; once emptied, the next share works
        // out its roots from the storage directory set above.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @Test
    public void creationsTabListsNewestFirstSharesDeletesAndOpensPreview() throws Exception {
        // Modification times set the order: new.png (3,000,000 ms) is listed first, then
        // middle.png, then old.png at index 2.
        File old = savePicture("old.png", 1_000_000L);
        File newest = savePicture("new.png", 3_000_000L);
        savePicture("middle.png", 2_000_000L);
        PhotoFrame_Home home = creationsTab();
        RecyclerView grid = home.findViewById(R.id.rcvrecycleImages);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, home.findViewById(R.id.rvno_data).getVisibility());
        // The grid spacing is one sdp unit. Asserting it is above zero keeps the equality checks
        // below from passing as 0 equals 0.
        int gap = home.getResources().getDimensionPixelSize(com.intuit.sdp.R.dimen._1sdp);
        assertTrue(gap > 0);
        assertEquals(gap, grid.getLayoutManager().getLeftDecorationWidth(grid.getChildAt(0)));
        assertEquals(gap, grid.getLayoutManager().getTopDecorationHeight(grid.getChildAt(0)));

        grid.getChildAt(0).findViewById(R.id.ivshare).performClick();
        // Row 0 is the newest file, so its share must carry new.png.
        assertSharedUri(newest, chosen(shadowOf(home).getNextStartedActivity()));

        // Row 2 is old.png; the file is removed only after the dialog's yes button.
        grid.getChildAt(2).findViewById(R.id.ivdelete).performClick();
        answer(R.id.cvyes);
        assertFalse(old.exists());
        // Two files are left: new.png, then middle.png.
        assertEquals(2, grid.getAdapter().getItemCount());

        // Row 1 is now middle.png. The preview intent carries position 1 and the whole list, whose
        // first element is still new.png.
        grid.getChildAt(1).findViewById(R.id.ivimageView).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(CreationPhotopreview.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("position", -1));
        // The list travels as a serialized ArrayList of File objects.
        assertEquals(newest, ((ArrayList<?>) open.getSerializableExtra("imageList")).get(0));
    }

    @Test
    public void previewPagesFromTappedCreationDeletesAndShares() throws Exception {
        File first = savePicture("first.png", 2_000_000L);
        // second.png has the earlier time, so it is row 1.
        File second = savePicture("second.png", 1_000_000L);
        PhotoFrame_Home home = creationsTab();
        ((RecyclerView) home.findViewById(R.id.rcvrecycleImages)).getChildAt(1).findViewById(R.id.ivimageView).performClick();
        // The preview is built from the intent home started, so the position and list come from
        // the click.
        CreationPhotopreview preview = Robolectric.buildActivity(CreationPhotopreview.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Idles so posted work runs before the current page is read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = preview.findViewById(R.id.jvpviewpager);
        assertEquals(1, pager.getCurrentItem());

        preview.findViewById(R.id.cvShare).performClick();
        // Page 1 is second.png.
        assertSharedUri(second, chosen(shadowOf(preview).getNextStartedActivity()));

        // Deleting the current page leaves only first.png, and the empty view stays hidden.
        preview.findViewById(R.id.cvdelete).performClick();
        answer(R.id.cvyes);
        assertFalse(second.exists());
        assertEquals(1, pager.getChildCount());
        assertEquals(View.GONE, preview.findViewById(R.id.rvno_data).getVisibility());
        // Deleting the last page empties the pager and shows rvno_data.
        preview.findViewById(R.id.cvdelete).performClick();
        answer(R.id.cvyes);
        assertFalse(first.exists());
        assertEquals(0, pager.getChildCount());
        assertEquals(View.VISIBLE, preview.findViewById(R.id.rvno_data).getVisibility());

        // The back arrow is expected to finish the screen.
        preview.findViewById(R.id.ivimageBack).performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void dialogNoKeepsTheFileAndEmptyListsSaySo() throws Exception {
        File kept = savePicture("kept.png", 1_000_000L);
        PhotoFrame_Home home = creationsTab();
        RecyclerView grid = home.findViewById(R.id.rcvrecycleImages);
        grid.getChildAt(0).findViewById(R.id.ivdelete).performClick();
        // No dismisses the dialog and keeps the file and the row.
        answer(R.id.cvno);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(kept.exists());
        assertEquals(1, grid.getAdapter().getItemCount());
        grid.getChildAt(0).findViewById(R.id.ivimageView).performClick();
        CreationPhotopreview preview = Robolectric.buildActivity(CreationPhotopreview.class, shadowOf(home).getNextStartedActivity()).setup().get();
        preview.findViewById(R.id.cvdelete).performClick();
        // No in the preview's own delete dialog keeps the file too.
        answer(R.id.cvno);
        assertTrue(kept.exists());

        // With no pictures left the tab shows its placeholder, and an empty preview says so.
        assertTrue(kept.delete());
        // A fresh home activity reads the folder again, which is now empty.
        assertEquals(View.VISIBLE, creationsTab().findViewById(R.id.rvno_data).getVisibility());
        // With an empty list, delete and share are expected to toast instead of acting.
        Intent empty = new Intent(home, CreationPhotopreview.class).putExtra("imageList", new ArrayList<File>());
        preview = Robolectric.buildActivity(CreationPhotopreview.class, empty).setup().get();
        preview.findViewById(R.id.cvdelete).performClick();
        assertEquals("Image not found!", ShadowToast.getTextOfLatestToast());
        preview.findViewById(R.id.cvShare).performClick();
        assertEquals("No image found to share", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedImageShowsSharesAndGoesHome() throws Exception {
        File saved = savePicture("saved.png", 1_000_000L);
        SavedImagePreview preview = savedImage(saved);
        assertNotNull(((ImageView) preview.findViewById(R.id.ivsaved_image)).getDrawable());

        // Share to the messaging app targets its package directly and puts the content URI in
        // EXTRA_STREAM.
        preview.findViewById(R.id.lvbtnShareWhatsapp).performClick();
        Intent whatsapp = shadowOf(preview).getNextStartedActivity();
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertSharedUri(saved, whatsapp.getParcelableExtra(Intent.EXTRA_STREAM));
        // The more button goes through a chooser that wraps the share intent.
        preview.findViewById(R.id.lvbtnShareMore).performClick();
        assertSharedUri(saved, chosen(shadowOf(preview).getNextStartedActivity()));

        preview.findViewById(R.id.ivimageHome).performClick();
        Intent home = shadowOf(preview).getNextStartedActivity();
        assertEquals(PhotoFrame_Home.class.getName(), home.getComponent().getClassName());
        // The flags must equal CLEAR_TOP exactly, with no other flag set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
        preview.findViewById(R.id.ivimageBack).performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void shareTargetsThatAreNotInstalledToast() throws Exception {
        // Turned on before the screen is built, so starts aimed at packages not installed throw
        // and the screen toasts instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        SavedImagePreview preview = savedImage(savePicture("saved.png", 1_000_000L));
        int[] targets = {R.id.lvbtnShareWhatsapp, R.id.lvbtnShareFace, R.id.lvbtnTwitter, R.id.lvbtnShareInsta};
        String[] names = {"WhatsApp", "Facebook", "Twitter", "Instagram"};
        // targets[i] pairs with names[i] in each toast text.
        for (int i = 0; i < targets.length; i++) {
            preview.findViewById(targets[i]).performClick();
            assertEquals(names[i] + " is not Installed in your device", ShadowToast.getTextOfLatestToast());
        }
        // None of the four clicks may leave a started activity.
        assertNull(shadowOf(preview).getNextStartedActivity());
    }

    @Test
    public void adsNeverFillAndBackClosesAtOnce() throws Exception {
        File saved = savePicture("saved.png", 1_000_000L);
        SavedImagePreview preview = savedImage(saved);
        // The AdView in the ad container has no children, so no ad was shown in this run.
        assertEquals(0, ((AdView) ((ViewGroup) preview.findViewById(R.id.lvlinearAds)).getChildAt(0)).getChildCount());
        assertNull(AppIds.Surya_Native);
        // The promo layout is visible on this screen.
        assertEquals(View.VISIBLE, preview.findViewById(R.id.rvpromorel).getVisibility());
        // A single back press is expected to finish the screen.
        preview.onBackPressed();
        assertTrue(preview.isFinishing());

        // The extra needs a serializable ArrayList, so the singleton list is copied into one.
        Intent intent = new Intent(preview, CreationPhotopreview.class).putExtra("imageList", new ArrayList<>(Collections.singletonList(saved)));
        CreationPhotopreview creation = Robolectric.buildActivity(CreationPhotopreview.class, intent).setup().get();
        assertEquals(0, ((AdView) ((ViewGroup) creation.findViewById(R.id.lvlinearAdsBanner)).getChildAt(0)).getChildCount());
        creation.findViewById(R.id.cvdelete).performClick();
        // The delete dialog has its own banner container, and it stays empty.
        assertEquals(0, ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.lvlinearAdsBanner)).getChildCount());
        answer(R.id.cvno);
        creation.onBackPressed();
        assertTrue(creation.isFinishing());
    }

    private static PhotoFrame_Home creationsTab() {
        PhotoFrame_Home home = Robolectric.buildActivity(PhotoFrame_Home.class).setup().get();
        ((TabLayout) home.findViewById(R.id.tltab_layout)).getTabAt(1).view.performClick();
        // Idles so work posted by the tab switch runs before the caller reads views.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static SavedImagePreview savedImage(File saved) {
        // The editor's Save opens this screen with the saved file's path in "imageUri".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SavedImagePreview.class).putExtra("imageUri", saved.getAbsolutePath());
        return Robolectric.buildActivity(SavedImagePreview.class, intent).setup().get();
    }

    private static void answer(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        // Idles after the click so posted deletions and list updates run before assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Uri chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the share intent in EXTRA_INTENT, and the file's URI sits in that
        // intent's EXTRA_STREAM.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
    }

    private static void assertSharedUri(File saved, Uri uri) {
        assertEquals("content://" + RuntimeEnvironment.getApplication().getPackageName(), uri.getScheme() + "://" + uri.getAuthority());
        // The last path segment must be the file name, e.g. new.png.
        assertEquals(saved.getName(), uri.getLastPathSegment());
    }

    private static File savePicture(String name, long modified) throws Exception {
        // Written into the same folder the app lists and shares from.
        File file = new File(AppIds.Surya_getFilePath(RuntimeEnvironment.getApplication()), name);
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality argument has no effect on PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // setLastModified can return false where it is not supported; asserting it keeps the
        // ordering tests from passing by chance.
        assertTrue(file.setLastModified(modified));
        return file;
    }
}
