/*
 * Drives the home activity and the saved-image screen under Robolectric against an AppServer
 * loaded from stubs/appserver. Before each test the server's URL is written into
 * AppIds.Surya_APPS_SERVER, and the server is stopped after the test. Tests click toolbar items,
 * tab rows, quit-dialog buttons and recommended-app rows. They then read the next started
 * activity's data URL, or the latest toast or dialog, to see where each action leads.
 * Server-backed lists fill in asynchronously, so waitFor polls the main looper until rows and
 * icons have loaded. Offline and failed-server cases expect no-internet panels instead, and
 * installHandler registers intent handlers so link resolution can be checked with and without a
 * matching app.
 */
package com.cyrito.waterfallphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyrito.waterfallphotoframes.Surya_Extras.AppIds;
import com.cyrito.waterfallphotoframes.Surya_Fragments.Creations_Frag;
import com.cyrito.waterfallphotoframes.Surya_Fragments.Frames_Frag;
import com.cyrito.waterfallphotoframes.Surya_Fragments.MoreApps_frag;
import com.cyrito.waterfallphotoframes.Surya_activities.PhotoFrame_Home;
import com.cyrito.waterfallphotoframes.Surya_activities.SavedImagePreview;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.BooleanSupplier;

import appserver.AppServer;

/**
 * The home screen, its tab's links and the recommended-app lists, with the app server's stand-in
 * on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Store details URL prefix; each expected store link is this plus a package name.
     */
    private static final String PLAY = "https://play.google.com/store/apps/details?id=";
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        // The URL goes into a static field, so it outlives a test that changes it. This @Before
        // resets it, and it must run before any activity is built.
        server = new AppServer(new File("stubs/appserver"));
        AppIds.Surya_APPS_SERVER = server.getUrl();
    }

    @After
    public void stopServer() {
        // Each test gets its own server, and it is stopped here even when the test fails.
        server.stop();
    }

    @Test
    public void homeHasTabsMenuAndQuitDialog() throws Exception {
        PhotoFrame_Home home = home();
        assertEquals("Waterfall Photo Frames", home.getSupportActionBar().getTitle());
        assertEquals("More Apps", ((TabLayout) home.findViewById(R.id.tltab_layout)).getTabAt(2).getText());
        // Tab fragments come from the pager adapter; see tab.
        assertTrue(tab(home, 0) instanceof Frames_Frag && tab(home, 1) instanceof Creations_Frag && tab(home, 2) instanceof MoreApps_frag);

        // homeTabLinks shows the app toasting when no https handler exists, so a browser handler
        // is registered before the menu link is followed.
        installHandler("org.example.browser", Intent.ACTION_VIEW, "https");
        ((Toolbar) home.findViewById(R.id.tbtoolbar)).getMenu().performIdentifierAction(R.id.action_moreapp, 0);
        // opened consumes the next started activity and returns its data URL.
        assertEquals(AppIds.Surya_DEVELOPER_LINK, opened(home));

        // Back on home is expected to open the quit dialog, not to finish.
        home.onBackPressed();
        Dialog quit = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to exit?", ((TextView) quit.findViewById(R.id.txtquit)).getText().toString());
        quit.findViewById(R.id.txtrating).performClick();
        // With no other store package installed, rating opens the web store page for the app's own
        // package; compare quitDialogNoStaysAndRateNowPrefersSamsungStore.
        assertEquals(PLAY + home.getPackageName(), opened(home));
        quit.findViewById(R.id.btnPositive).performClick();
        // The positive button is expected to finish the activity.
        assertTrue(home.isFinishing());
    }

    @Test
    public void appListsComeFromTheServer() throws Exception {
        PhotoFrame_Home home = home();
        RecyclerView top = tab(home, 0).getView().findViewById(R.id.rcvrecycler_view_recommend);
        RecyclerView more = tab(home, 2).getView().findViewById(R.id.rcvrecycleApps);
        // Waits until the first list has four rows, the second list has an adapter, and the icons
        // in row 3 and in the first row have loaded. Only then are labels and click handlers
        // bound.
        waitFor(() -> top.getChildCount() == 4 && more.getAdapter() != null && loaded(top.getChildAt(3)) && loaded(more.getChildAt(0)));
        // The adapter count is used, since a RecyclerView may lay out only some of its items as
        // children.
        assertEquals(6, more.getAdapter().getItemCount());
        assertEquals("Sunset DP Maker", label(top.getChildAt(3)));
        // The row's download view is expected to open the store page for the package served for
        // that item.
        top.getChildAt(3).findViewById(R.id.tvdownload).performClick();
        assertEquals(PLAY + "com.example.sunsetdp", opened(home));

        home.onBackPressed();
        Dialog quit = ShadowDialog.getLatestDialog();
        // The quit dialog has its own app list that reuses the rcvrecycleApps id.
        RecyclerView tryback = quit.findViewById(R.id.rcvrecycleApps);
        waitFor(() -> tryback.getChildCount() == 3 && loaded(tryback.getChildAt(2)));
        // The list's holder is visible while online; offlineShowsNoInternetPanels expects it GONE
        // offline.
        assertEquals(View.VISIBLE, quit.findViewById(R.id.lvhold_lay).getVisibility());
        assertEquals("Text Art", label(tryback.getChildAt(2)));
        tryback.getChildAt(2).findViewById(R.id.tvdownload).performClick();
        assertEquals(PLAY + "com.example.textart", opened(home));

        // No file is written for "saved.jpg"; only this screen's recommendation list is checked.
        SavedImagePreview saved = Robolectric.buildActivity(SavedImagePreview.class,
                new Intent(home, SavedImagePreview.class).putExtra("imageUri", "saved.jpg")).setup().get();
        RecyclerView dual = saved.findViewById(R.id.rcvrecycler_view_recommend);
        waitFor(() -> dual.getChildCount() == 4 && loaded(dual.getChildAt(0)));
        assertEquals("Dual Photo Frames", label(dual.getChildAt(0)));
        dual.getChildAt(0).findViewById(R.id.tvdownload).performClick();
        // opened takes a PhotoFrame_Home, so the saved screen's started activity is read directly.
        assertEquals(PLAY + "com.example.dualframes", shadowOf(saved).getNextStartedActivity().getDataString());
    }

    @Test
    public void homeTabLinks() throws Exception {
        PhotoFrame_Home home = home();
        View frames = tab(home, 0).getView();
        frames.findViewById(R.id.rvrating).performClick();
        assertEquals(PLAY + home.getPackageName(), opened(home));

        frames.findViewById(R.id.rvprivacy).performClick();
        Dialog privacy = ShadowDialog.getLatestDialog();
        // The privacy dialog's WebView is the first child of the AppCompat dialog's custom content
        // frame.
        WebView page = (WebView) ((ViewGroup) privacy.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        assertEquals(AppIds.Surya_privacy_policy, shadowOf(page).getLastLoadedUrl());

        frames.findViewById(R.id.rvqureka).performClick();
        // Before checkActivities is turned on, every start is recorded whether or not it resolves.
        // This one is expected to target the chrome package by name.
        assertEquals("com.android.chrome", shadowOf(home).getNextStartedActivity().getPackage());
        // Without Chrome the quiz goes to the chooser, and without a browser the title toasts.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // A null scheme adds no data scheme to the filter, so the chooser intent can match it.
        installHandler("android", Intent.ACTION_CHOOSER, null);
        frames.findViewById(R.id.rvqureka).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(home).getNextStartedActivity().getAction());
        // No https handler is registered yet, so this row is expected to toast.
        frames.findViewById(R.id.rvmore_title_lay).performClick();
        assertEquals("No app is available for this task", ShadowToast.getTextOfLatestToast());
        installHandler("org.example.browser", Intent.ACTION_VIEW, "https");
        frames.findViewById(R.id.rvmore_title_lay).performClick();
        assertEquals(AppIds.Surya_DEVELOPER_LINK, opened(home));
    }

    @Test
    public void offlineShowsNoInternetPanels() {
        // A null active network makes the device read as offline before the activity is built.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        PhotoFrame_Home home = home();
        // The panels are expected at once, with no waitFor.
        assertTrue(panelsShown(home));
        View frames = tab(home, 0).getView();
        frames.findViewById(R.id.rvprivacy).performClick();
        frames.findViewById(R.id.rvmore_title_lay).performClick();
        ((Toolbar) home.findViewById(R.id.tbtoolbar)).getMenu().performIdentifierAction(R.id.action_moreapp, 0);
        // Three clicks give three toasts: privacy, the more-apps row and the menu item each toast
        // instead of opening.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("Please check your internet connection!", ShadowToast.getTextOfLatestToast());

        home.onBackPressed();
        // Offline, the quit dialog hides its app-list holder.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.lvhold_lay).getVisibility());
    }

    @Test
    public void failedCallShowsNoInternetPanels() throws Exception {
        // An extra path on the live server that the test expects the request to fail on; the same
        // panels must appear.
        AppIds.Surya_APPS_SERVER = server.getUrl() + "gone/";
        PhotoFrame_Home notFound = home();
        waitFor(() -> panelsShown(notFound));

        // A second server is started and stopped at once, so its URL cannot be reached; a
        // connection failure must give the same panels.
        AppServer down = new AppServer(new File("stubs/appserver"));
        down.stop();
        AppIds.Surya_APPS_SERVER = down.getUrl();
        PhotoFrame_Home unreachable = home();
        waitFor(() -> panelsShown(unreachable));
    }

    @Test
    public void quitDialogNoStaysAndRateNowPrefersSamsungStore() {
        // Once a package with this name is installed, the rate link is expected to switch from the
        // web URL to that store's own URI scheme.
        PackageInfo samsung = new PackageInfo();
        samsung.packageName = "com.sec.android.app.samsungapps";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(samsung);
        PhotoFrame_Home home = home();
        home.onBackPressed();
        Dialog quit = ShadowDialog.getLatestDialog();
        quit.findViewById(R.id.txtrating).performClick();
        assertEquals("samsungapps://ProductDetail/" + home.getPackageName(), opened(home));
        // The negative button dismisses the dialog and leaves the activity running.
        quit.findViewById(R.id.btnNegative).performClick();
        assertFalse(quit.isShowing());
        assertFalse(home.isFinishing());
    }

    /**
     * True only when tabs 0 and 2 both show the no-internet view and have their progress bar GONE;
     * tab 1 is not checked.
     */
    private static boolean panelsShown(PhotoFrame_Home home) {
        for (int position : new int[]{0, 2}) {
            View view = tab(home, position).getView();
            if (view.findViewById(R.id.rvtextNoInternet).getVisibility() != View.VISIBLE
                    || view.findViewById(R.id.pbprogressBar).getVisibility() != View.GONE) {
                return false;
            }
        }
        return true;
    }

    private static String label(View item) {
        return ((TextView) item.findViewById(R.id.tvlabel)).getText().toString();
    }

    // Glide fits the served 96 px icon into the 72 px view (the placeholder is 48 px).
    private static boolean loaded(View item) {
        // A null row (not laid out yet) counts as not loaded instead of throwing, so waitFor keeps
        // polling.
        Object icon = item == null ? null : ((ImageView) item.findViewById(R.id.ivimage)).getDrawable();
        // A width of 72 tells the served icon apart from the placeholder.
        return icon instanceof BitmapDrawable && ((BitmapDrawable) icon).getBitmap().getWidth() == 72;
    }

    private static PhotoFrame_Home home() {
        // setup runs the activity through create, start, resume and visible.
        return Robolectric.buildActivity(PhotoFrame_Home.class).setup().get();
    }

    private static String opened(PhotoFrame_Home home) {
        // getNextStartedActivity removes the intent it returns, so each call checks the next start
        // only. If nothing was started it returns null, and this throws.
        return shadowOf(home).getNextStartedActivity().getDataString();
    }

    private static androidx.fragment.app.Fragment tab(PhotoFrame_Home home, int position) {
        // The tests read getView() on the result, so they rely on getItem returning the fragment
        // the pager actually shows.
        return ((FragmentPagerAdapter) ((ViewPager) home.findViewById(R.id.vppager)).getAdapter()).getItem(position);
    }

    // Registers another app's activity for the filter, as an installed app would be.
    private static void installHandler(String name, String action, String scheme) throws Exception {
        // The component is named from the package, e.g. org.example.browser.Main.
        ComponentName component = new ComponentName(name, name + ".Main");
        IntentFilter filter = new IntentFilter(action);
        // Implicit startActivity intents only match filters that include CATEGORY_DEFAULT.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (scheme != null) {
            filter.addDataScheme(scheme);
        }
        // The activity is added before the filter, so the filter has a component to attach to.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 250 rounds of a 20 ms sleep plus a main-looper idle, about 5 seconds. This
        // gives background work time to post its results to the main thread.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checks once more, so a timeout fails as an assertion.
        assertTrue(done.getAsBoolean());
    }
}
