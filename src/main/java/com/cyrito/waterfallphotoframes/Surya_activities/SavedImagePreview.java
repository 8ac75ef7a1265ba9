/*
 * Shows a saved image, lets the user share it or go back or home, and fills a two-column grid with
 * promoted apps, loading banner, interstitial and native-dialog ads only when online and the
 * remote ads flag is on. onCreate reads the image path from the "imageUri" extra, shows it, sends
 * every button to the shared onClick and starts the app-list fetch through Retrofit. onClick
 * builds a FileProvider content URI for that path on each tap, then hands it to one share target,
 * the system chooser, home or the developer link. The interstitial loaded in onCreate is used by
 * onBackPressed, which finishes either after the ad closes or at once when no ad is ready.
 */
package com.cyrito.waterfallphotoframes.Surya_activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.cyrito.waterfallphotoframes.R;
import com.cyrito.waterfallphotoframes.Surya_Extras.AppIds;
import com.cyrito.waterfallphotoframes.Surya_Extras.SuryaApps;
import com.cyrito.waterfallphotoframes.Surya_Extras.Surya_Applications;
import com.cyrito.waterfallphotoframes.Surya_Extras.Urls;
import com.cyrito.waterfallphotoframes.Surya_Extras.domain;

import java.io.File;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SavedImagePreview extends Surya_NativeAdScreen implements View.OnClickListener {
    /**
     * Path string from the "imageUri" extra; it is parsed as a Uri for the thumbnail and opened as
     * a File when sharing.
     */
    String SavedImagePreview_Path;
    ImageView SavedImagePreview_Thumb, qureka;
    LinearLayout moreshare;
    LinearLayout whatsapp, facebook, tweet, insta;
    /**
     * Created only in SavedImagePreview_banner, so it stays null when ads are off or offline; the
     * lifecycle methods check for that.
     */
    AdView SavedImagePreview_View;
    FrameLayout SavedImagePreview_Banner;
    RelativeLayout best_title, bestappspromorel;
    ImageView SavedImagePreview_Back, SavedImagePreview_Home;

    InterstitialAd SavedImagePreview_Interstitial;

    RecyclerView SavedImagePreview_recycleApps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saved_image_preview);
        SavedImagePreview_Banner = findViewById(R.id.lvlinearAds);
        bestappspromorel = findViewById(R.id.rvpromorel);

        // Ads need both a connection and the AppIds ads flag; the promo section is made visible
        // only on this path.
        if (AppIds.SuryaNetworkConnection(SavedImagePreview.this)) {
            if (AppIds.Surya_ads_status) {
                // An exception from any ad setup step is printed and swallowed so the rest of
                // onCreate still runs; if one throws, the visibility change below it is skipped.
                try {
                    SavedImagePreview_banner();
                    InterstitialAds();
                    Native_Custom_Dialog();

                    bestappspromorel.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        Bundle IntentData = getIntent().getExtras();
        if (IntentData != null) {
            SavedImagePreview_Path = IntentData.getString("imageUri");
            Toast.makeText(SavedImagePreview.this, "Image saved at" + SavedImagePreview_Path, Toast.LENGTH_SHORT).show();
        }
        SavedImagePreview_Thumb = findViewById(R.id.ivsaved_image);

        whatsapp = findViewById(R.id.lvbtnShareWhatsapp);
        facebook = findViewById(R.id.lvbtnShareFace);
        tweet = findViewById(R.id.lvbtnTwitter);
        insta = findViewById(R.id.lvbtnShareInsta);
        moreshare = findViewById(R.id.lvbtnShareMore);

        SavedImagePreview_Back = findViewById(R.id.ivimageBack);
        SavedImagePreview_Home = findViewById(R.id.ivimageHome);

        best_title = findViewById(R.id.rvmore_title_lay);
        // setImageURI decodes the image on the main thread, straight from the path string parsed
        // as a Uri.
        SavedImagePreview_Thumb.setImageURI(Uri.parse(SavedImagePreview_Path));

        // All eight views share this activity as listener, and onClick tells them apart by view
        // id.
        whatsapp.setOnClickListener(this);
        facebook.setOnClickListener(this);
        tweet.setOnClickListener(this);
        insta.setOnClickListener(this);
        moreshare.setOnClickListener(this);
        SavedImagePreview_Back.setOnClickListener(this);
        SavedImagePreview_Home.setOnClickListener(this);
        best_title.setOnClickListener(this);

        SavedImagePreview_recycleApps = findViewById(R.id.rcvrecycler_view_recommend);
        // Two vertical columns of promoted apps; with nested scrolling off, the RecyclerView does
        // not take scroll gestures for itself.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        SavedImagePreview_recycleApps.setLayoutManager(staggeredGridLayoutManager);
        SavedImagePreview_recycleApps.setNestedScrollingEnabled(false);

        qureka = findViewById(R.id.qurekaad);

        qureka.setOnClickListener(view -> {
            // Qureka

            String url = "https://284.set.qureka.com/";
            // The intent is first pinned to one browser package; if no activity matches,
            // ActivityNotFoundException is caught and the same intent, unpinned, goes through a
            // chooser so any browser can open it.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage("com.android.chrome");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                // Chrome is not installed, so let the user pick any browser.
                intent.setPackage(null);
                startActivity(Intent.createChooser(intent, "Select Browser"));
            }

        });

        // Called after the RecyclerView has its layout manager, because the response callback sets
        // the adapter on it.
        getBestAppsData();
    }

    /**
     * SavedImagePreview_Interstitial stays null until a load succeeds and is reset to null on
     * failure. onBackPressed relies on that null check before showing the ad.
     */
    void InterstitialAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous and the callback runs later, so a back press before it completes
        // finds the field null and simply finishes.
        InterstitialAd.load(this, AppIds.Surya_Save_FULLSCREEN_ID, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                SavedImagePreview_Interstitial = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                SavedImagePreview_Interstitial = null;
            }
        });
    }

    /**
     * Queues a Retrofit call for the promoted-app list, so the UI thread does not wait. Retrofit
     * gives a null body for an unsuccessful HTTP response, and in that case, as on a network
     * failure, nothing is set and the grid stays empty.
     */
    public void getBestAppsData() {
        Call<SuryaApps> suryaAppsCall = domain.getDomainClient().create(Urls.class).PreviewApps();
        suryaAppsCall.enqueue(new Callback<SuryaApps>() {
            @Override
            public void onResponse(Call<SuryaApps> call, Response<SuryaApps> response) {
                SuryaApps suryaApps = response.body();
                if (suryaApps == null) {
                    return;
                }
                // A new adapter is built on each successful response and keeps a reference to the
                // returned list.
                BestAppsAdapter bestAppsAdapter = new BestAppsAdapter(suryaApps.getAppList());
                SavedImagePreview_recycleApps.setAdapter(bestAppsAdapter);
            }

            @Override
            public void onFailure(Call<SuryaApps> call, Throwable t) {

            }
        });
    }

    /**
     * Binds each promoted app to one cell: its image loaded through Glide, its name as the label,
     * and a download view that opens its URL.
     */
    private class BestAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        ArrayList<Surya_Applications> bestappList;

        private BestAppsAdapter(ArrayList<Surya_Applications> bestappList) {
            this.bestappList = bestappList;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_promo_view, parent, false);
            return new BestApps_ImageHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder returns only BestApps_ImageHolder.
            BestApps_ImageHolder bestapps = (BestApps_ImageHolder) holder;

            // Items are read by getAdapterPosition instead of the position argument, so the
            // holder's current place in the list is used.
            Glide.with(SavedImagePreview.this).load(bestappList.get(holder.getAdapterPosition()).getImage()).into(bestapps.BestApps_ImageHolder_image);
            bestapps.BestApps_ImageHolder_label.setText(bestappList.get(holder.getAdapterPosition()).getName());
            // The position is read again when the view is clicked, so a recycled holder opens the
            // URL of the item it shows at that moment.
            bestapps.BestApps_ImageHolder_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bestappList.get(holder.getAdapterPosition()).getUrl())));
                }
            });
        }

        @Override
        public int getItemCount() {

            return bestappList.size();
        }

        private class BestApps_ImageHolder extends RecyclerView.ViewHolder {
            ImageView BestApps_ImageHolder_image;
            TextView BestApps_ImageHolder_label;
            TextView BestApps_ImageHolder_download;

            private BestApps_ImageHolder(View itemView) {
                super(itemView);
                BestApps_ImageHolder_image = itemView.findViewById(R.id.ivimage);
                BestApps_ImageHolder_label = itemView.findViewById(R.id.tvlabel);
                BestApps_ImageHolder_download = itemView.findViewById(R.id.tvdownload);
            }
        }
    }

    /**
     * Builds the banner in code at an adaptive size, adds it to the banner container and then
     * loads it. The connection is checked again here, so offline no view is added.
     */
    void SavedImagePreview_banner() {
        if (AppIds.SuryaNetworkConnection(SavedImagePreview.this)) {
            SavedImagePreview_View = new AdView(SavedImagePreview.this);
            SavedImagePreview_View.setAdSize(Banner_AdSize());
            SavedImagePreview_View.setAdUnitId(AppIds.Surya_BANNER_ID);

            AdRequest adRequest = new AdRequest.Builder().build();

            SavedImagePreview_Banner.addView(SavedImagePreview_View);
            SavedImagePreview_View.loadAd(adRequest);
        }
    }

    /**
     * Converts the screen width from pixels to density-independent pixels, the unit the adaptive
     * banner size expects. For example, 1080 px at density 2.75 gives 392.7, truncated to 392 dp
     * by the int cast.
     */
    private AdSize Banner_AdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(SavedImagePreview.this, adWidth);
    }

    @Override
    public void onPause() {
        // Pause, resume and destroy are passed on to the banner so its work stops and is released
        // with the activity; each is skipped when no banner exists.
        if (SavedImagePreview_View != null) {
            SavedImagePreview_View.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (SavedImagePreview_View != null) {
            SavedImagePreview_View.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (SavedImagePreview_View != null) {
            SavedImagePreview_View.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // One ACTION_SEND intent is prepared before the id is checked; each single-app branch
        // reuses it and only adds a target package and a read grant.
        Intent share = new Intent(Intent.ACTION_SEND);
        File shareFile = new File(SavedImagePreview_Path);
        // FileProvider turns the file into a content URI, using the package name as the authority,
        // which has to match the provider this app declares; a file outside that provider's
        // configured paths makes getUriForFile throw.
        Uri photo_uri = FileProvider.getUriForFile(SavedImagePreview.this, getPackageName(), shareFile);
        share.setDataAndType(photo_uri, "image/*");
        share.putExtra(Intent.EXTRA_TEXT, "Created With Photo Frames App.\n" + "Android App Link: https://play.google.com/store/apps/details?id=" + getPackageName());
        share.putExtra(Intent.EXTRA_STREAM, photo_uri);

        if (v.getId() == R.id.ivimageBack) {
            // Back goes through onBackPressed so the interstitial rule below applies to this
            // button too.
            onBackPressed();
        } else if (v.getId() == R.id.ivimageHome) {
            Intent back = new Intent(SavedImagePreview.this, PhotoFrame_Home.class);
            // If home is already in the task, CLEAR_TOP finishes every activity above it, this one
            // included, instead of stacking a second home.
            back.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(back);

        } else if (v.getId() == R.id.lvbtnShareWhatsapp) {
            // Each single-app branch pins the intent to one package and grants read access to the
            // URI; when that package is not installed, startActivity throws and the catch shows a
            // toast naming the app.
            try {
                share.setPackage("com.whatsapp");
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(share);
            } catch (Exception e) {
                Toast.makeText(SavedImagePreview.this, "WhatsApp is not Installed in your device", Toast.LENGTH_LONG).show();
            }
        } else if (v.getId() == R.id.lvbtnShareFace) {
            try {
                share.setPackage("com.facebook.katana");
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(share);
            } catch (Exception e) {
                Toast.makeText(SavedImagePreview.this, "Facebook is not Installed in your device", Toast.LENGTH_LONG).show();
            }
        } else if (v.getId() == R.id.lvbtnTwitter) {
            try {
                share.setPackage("com.twitter.android");
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(share);
            } catch (Exception e) {
                Toast.makeText(SavedImagePreview.this, "Twitter is not Installed in your device", Toast.LENGTH_LONG).show();
            }
        } else if (v.getId() == R.id.lvbtnShareInsta) {
            try {
                share.setPackage("com.instagram.android");
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(share);
            } catch (Exception e) {
                Toast.makeText(SavedImagePreview.this, "Instagram is not Installed in your device", Toast.LENGTH_LONG).show();
            }
        } else if (v.getId() == R.id.lvbtnShareMore) {
            // A separate intent with read and write grants goes through the system chooser, so it
            // does not depend on any one app being installed.
            Intent secondshare = new Intent(Intent.ACTION_SEND);
            secondshare.setDataAndType(photo_uri, "image/*");
            secondshare.putExtra(Intent.EXTRA_TEXT, "Created With Photo Frames App.\n" + "Android App Link: https://play.google.com/store/apps/details?id=" + getPackageName());
            secondshare.putExtra(Intent.EXTRA_STREAM, photo_uri);
            secondshare.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            SavedImagePreview.this.startActivity(Intent.createChooser(secondshare, "Share Image Using following"));
        } else if (v.getId() == R.id.rvmore_title_lay) {
            // The developer link opens only when online and when AppIds reports an app that can
            // handle the intent; every other case shows a toast.
            if (AppIds.SuryaNetworkConnection(SavedImagePreview.this)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppIds.Surya_DEVELOPER_LINK));
                if (AppIds.Surya_AvailableCheck(intent, SavedImagePreview.this)) {
                    startActivity(intent);
                } else {
                    Toast.makeText(SavedImagePreview.this, "There is no app available for this task", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(SavedImagePreview.this, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Every path ends in finish; only when online, with ads on and an interstitial loaded, is
        // finish put off until the ad is dismissed.
        if (AppIds.SuryaNetworkConnection(SavedImagePreview.this)) {
            if (AppIds.Surya_ads_status) {
                if (SavedImagePreview_Interstitial != null) {
                    SavedImagePreview_Interstitial.show(SavedImagePreview.this);
                    SavedImagePreview_Interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            //Called when full screen content is dismissed.

                            finish();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            SavedImagePreview_Interstitial = null;
                        }
                    });
                } else {

                    finish();
                }
            } else {
                finish();
            }
        } else {
            finish();
        }
    }
}
