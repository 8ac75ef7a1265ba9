/*
 * Static settings and helpers shared by the app: ad unit IDs, an ads flag and a slot for one
 * native ad, plus helpers that prepare the picture folder, show a snackbar, test for a network,
 * look for one installed package, test whether an intent can be handled and show the privacy
 * policy dialog. Every field is public, static and mutable, so a change made by one caller is seen
 * by all others.
 */
package com.cyrito.waterfallphotoframes.Surya_Extras;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.snackbar.Snackbar;
import com.cyrito.waterfallphotoframes.R;

import java.io.File;
import java.util.List;

public class AppIds {
    /**
     * Global flag, true at start; any class can change it for the whole process.
     */
    public static boolean Surya_ads_status = true;

    //Ads Id's
    public static String Surya_NATIVE_ID = "ca-app-pub-0000000000000000/0000000000";
    public static String Surya_BANNER_ID = "ca-app-pub-0000000000000000/0000000000";
    public static String Surya_Save_FULLSCREEN_ID = "ca-app-pub-0000000000000000/0000000000";
    public static String Surya_Creation_FULLSCREEN_ID = "ca-app-pub-0000000000000000/0000000000";

    //Other
    public static String Surya_privacy_policy = "https://www.privacy.example/privacypolicy.html";
    public static String Surya_DEVELOPER_LINK = "https://play.google.com/store/apps/developer?id=Sample+Developer";
    // Base URL of the app server behind the recommended-app lists (see domain). It must end in "/".
    public static String Surya_APPS_SERVER = "http://apps.example/";

    /**
     * Holds at most one native ad for the whole process; it starts null, so readers must check for
     * null before use.
     */
    public static NativeAd Surya_Native = null;

    /**
     * Builds the folder path from the shared Pictures directory plus the app_name string, and
     * creates it and any missing parent folders first, so later calls find it already there.
     */
    public static String Surya_getFilePath(Context context) {
        String file_dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + context.getString(R.string.app_name);
        File file = new File(file_dir);

        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

     /**
      * Anchors the snackbar to the activity's root content view, so it needs no layout container
      * of its own.
      */
     public static void Surya_SnackBar(String message, Activity activity){
        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content),
                message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    /**
     * True whenever the system reports an active network, false when none is active.
     */
    public static boolean SuryaNetworkConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null;
    }

    /**
     * Walks every installed application and compares package names without regard to case,
     * stopping at the first match.
     */
    public static boolean Surya_SamsungAppCheck(Activity activity) {
        String Samsung_Apps = "com.sec.android.app.samsungapps";
        PackageManager pm = activity.getPackageManager();
        List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo packageInfo : packages) {
            if (packageInfo.packageName.equalsIgnoreCase(Samsung_Apps))
                return true;
        }
        return false;
    }

    /**
     * MATCH_DEFAULT_ONLY applies the same filter that startActivity uses for implicit intents, so
     * a true result means a handler should be found.
     */
    public static boolean Surya_AvailableCheck(Intent intent, Activity activity) {

        final PackageManager mPackageManager = activity.getPackageManager();
        List<ResolveInfo> mList = mPackageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return mList.size() > 0;
    }

    public static void Surya_privacyPolicy(Context context) {
        AlertDialog.Builder privacyDialog = new AlertDialog.Builder(context);
        privacyDialog.setTitle("PRIVACY POLICY");
        // Back presses and outside taps can't close the dialog; only AGREE dismisses it.
        privacyDialog.setCancelable(false);
        WebView privacyWebLoad = new WebView(context);
        privacyWebLoad.loadUrl(Surya_privacy_policy);
        // Both overloads load a clicked link into this same WebView instead of handing it to
        // another app: the String form serves older Android versions and the request form newer
        // ones.
        privacyWebLoad.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());
                return false;
            }
        });
        privacyDialog.setView(privacyWebLoad);
        privacyDialog.setPositiveButton("AGREE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        privacyDialog.show();
    }


}
