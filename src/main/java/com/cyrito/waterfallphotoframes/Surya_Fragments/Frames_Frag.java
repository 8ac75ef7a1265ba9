/*
 * Runs the home tab: a portrait entry that leads from an album pick to a crop and then to the
 * photo editor, plus rating, privacy, external web and developer-page links, and a grid of
 * promoted apps fetched from a server. The picture flow spans several calls. The portrait click
 * starts the album picker with this fragment as target, and onActivityResult takes the picked
 * image and starts the crop tool, again targeting this fragment. The crop result then opens the
 * editor with the cropped image URI, but only if the static flag in PhotoFrame_Home set by the
 * portrait click is true. getTopAppsData fills the promoted-apps grid asynchronously, with a
 * progress bar until the call ends and a no-internet view on a failed or empty response.
 */
package com.cyrito.waterfallphotoframes.Surya_Fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.sangcomz.fishbun.FishBun;
import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter;
import com.cyrito.waterfallphotoframes.R;
import com.cyrito.waterfallphotoframes.Surya_Extras.AppIds;
import com.cyrito.waterfallphotoframes.Surya_Extras.SuryaApps;
import com.cyrito.waterfallphotoframes.Surya_Extras.Surya_Applications;
import com.cyrito.waterfallphotoframes.Surya_Extras.Urls;
import com.cyrito.waterfallphotoframes.Surya_Extras.domain;
import com.cyrito.waterfallphotoframes.Surya_activities.PhotoFrame_Home;
import com.cyrito.waterfallphotoframes.Surya_activities.SuryaPhotoEditor;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing View.OnClickListener lets the more-apps title row use this fragment as its
 * listener; every other view gets an anonymous listener.
 */
public class Frames_Frag extends Fragment implements View.OnClickListener {


    RelativeLayout Frames_FragPort;
    LinearLayout Frames_Frag_promo_apps;
    RecyclerView Frames_Frag_recycleApps;
    RelativeLayout Frames_Frag_topapps_rel;
    ProgressBar Frames_Frag_progress;
    /**
     * Frames_FragNoInternet also serves as the error view for a failed or empty apps response, not
     * only for a missing connection.
     */
    RelativeLayout Frames_FragNoInternet, rating,quiz,rvprivacy;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frames_fragment,container,false);

        Frames_FragPort = view.findViewById(R.id.rvPortrait);
        rating = view.findViewById(R.id.rvrating);
        quiz = view.findViewById(R.id.rvqureka);
        rvprivacy = view.findViewById(R.id.rvprivacy);








        Frames_Frag_promo_apps = view.findViewById(R.id.lvpromo);
        Frames_Frag_topapps_rel = view.findViewById(R.id.rvmore_title_lay);
        Frames_Frag_topapps_rel.setOnClickListener(this);

        // The promo section is made visible only when a connection is present and the ads flag in
        // AppIds is on; otherwise it keeps the visibility set in the layout.
        if (AppIds.SuryaNetworkConnection(getContext()) && AppIds.Surya_ads_status) {
            try {
                Frames_Frag_promo_apps.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        rating.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("IntentReset")
            @Override
            public void onClick(View view) {
                // The store page address is built from this app's own package name, so the link
                // follows the package with no separate setting.
                String url = "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }
        });


        rvprivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The connection is checked at click time, so the result reflects the network
                // state at that moment rather than when the view was built.
                if (AppIds.SuryaNetworkConnection(getContext())) {
                    AppIds.Surya_privacyPolicy(getContext());

                } else {
                    Toast.makeText(getContext(), "Please check your internet connection!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        quiz.setOnClickListener(new View.OnClickListener() {



            @Override
            public void onClick(View view) {

                Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse("https://284.set.qureka.com/"));
                // NEW_TASK opens the browser in its own task rather than on this app's back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Pinning the package makes startActivity throw ActivityNotFoundException when
                // that browser is absent, which the catch below handles.
                intent.setPackage("com.android.chrome");
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    // Chrome not installed: let the user pick any browser
                    intent.setPackage(null);
                    startActivity(Intent.createChooser(intent,"Select Browser"));
                }

            }
        });


        Frames_FragPort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onActivityResult reads this flag after cropping and opens the editor only when
                // it is true.
                PhotoFrame_Home.PhotoFrame_Home_isselectedport = true;
                // Passing the fragment routes the picker result to this fragment's
                // onActivityResult, handled there under FishBun.ALBUM_REQUEST_CODE. Min and max of 1
                // force exactly one image, and auto-close returns as soon as it is picked.
                FishBun.with(Frames_Frag.this).setImageAdapter(new GlideAdapter()).setActionBarColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary),
                        ContextCompat.getColor(requireContext(), R.color.colorPrimary)).setAlbumThumbnailSize(150).setMaxCount(1).setMinCount(1)
                        .setCamera(false).textOnImagesSelectionLimitReached("Limit Reached Already...").textOnNothingSelected("Image is not Selected!").setReachLimitAutomaticClose(true).startAlbum();
            }
        });


        Frames_FragNoInternet = view.findViewById(R.id.rvtextNoInternet);
        Frames_Frag_progress = view.findViewById(R.id.pbprogressBar);
        Frames_Frag_recycleApps = view.findViewById(R.id.rcvrecycler_view_recommend);
        // Two staggered columns let cards of different heights pack without row gaps.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        Frames_Frag_recycleApps.setLayoutManager(staggeredGridLayoutManager);
        Frames_Frag_recycleApps.setNestedScrollingEnabled(false);

        // When online the progress bar is not touched here; the callbacks in getTopAppsData hide
        // it once the request ends.
        if (AppIds.SuryaNetworkConnection(requireContext())) {
            Frames_FragNoInternet.setVisibility(View.GONE);
            getTopAppsData();

        } else {
            Frames_Frag_progress.setVisibility(View.GONE);
            Frames_FragNoInternet.setVisibility(View.VISIBLE);
        }


        return view;
    }


    public  void getTopAppsData()
    {
        // Retrofit builds a client for the Urls interface from the shared instance in domain;
        // enqueue runs the request in the background and on Android delivers onResponse or
        // onFailure on the main thread, where views may be changed.
        Urls urls = domain.getDomainClient().create(Urls.class);
        Call<SuryaApps> call = urls.HomePageApps();

        call.enqueue(new Callback<SuryaApps>() {
            @Override
            public void onResponse(Call<SuryaApps> call, Response<SuryaApps> response) {
                Frames_Frag_progress.setVisibility(View.GONE);
                Frames_FragNoInternet.setVisibility(View.GONE);
                // body() is null for a status outside the 2xx range or an empty body, so a server
                // error shows the no-internet view just like a lost connection.
                SuryaApps app = response.body();
                if (app == null) {
                    Frames_FragNoInternet.setVisibility(View.VISIBLE);
                    return;
                }
                ArrayList<Surya_Applications> applications = app.getAppList();
                // A new adapter is set on each successful response, using the list straight from
                // the parsed body.
                TopAppsAdapter topAppsAdapter = new TopAppsAdapter(applications);
                Frames_Frag_recycleApps.setAdapter(topAppsAdapter);
            }

            @Override
            public void onFailure(Call<SuryaApps> call, Throwable t) {
                Frames_Frag_progress.setVisibility(View.GONE);
                Frames_FragNoInternet.setVisibility(View.VISIBLE);

            }
        });
    }


    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.rvmore_title_lay) {
            if(AppIds.SuryaNetworkConnection(getContext())) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppIds.Surya_DEVELOPER_LINK));
                // The intent is started only when AppIds.Surya_AvailableCheck returns true for it;
                // otherwise a toast is shown.
                if (AppIds.Surya_AvailableCheck(intent, getActivity())) {
                    startActivity(intent);
                }
                else {
                    Toast.makeText(getContext(), "No app is available for this task", Toast.LENGTH_SHORT).show();
                }
            }
            else {
                Toast.makeText(getContext(), "Please check your internet connection!", Toast.LENGTH_SHORT).show();
            }
        }
    }



    private  class TopAppsAdapter extends RecyclerView.Adapter< RecyclerView.ViewHolder> {
        ArrayList<Surya_Applications> topapps_list;

        private TopAppsAdapter(ArrayList<Surya_Applications> topapps_list) {
            this.topapps_list = topapps_list;
        }


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_promo_view, parent, false);
            return new Top_Apps_Holder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            Top_Apps_Holder top_apps_holder = (Top_Apps_Holder) holder;

            // Reads through holder.getAdapterPosition rather than the position argument; during a
            // normal bind the two are equal.
            Glide.with(Frames_Frag.this).load(topapps_list.get(holder.getAdapterPosition()).getImage()).into(top_apps_holder.Top_Apps_Holder_image);
            top_apps_holder.Top_Apps_Holder_label.setText(topapps_list.get(holder.getAdapterPosition()).getName());
            // A new listener is set on each bind, replacing the one left from the cell's previous
            // item, and it looks up the URL at click time, so a recycled cell opens the app it
            // currently shows.
            top_apps_holder.Top_Apps_Holder_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(topapps_list.get(holder.getAdapterPosition()).getUrl())));
                }
            });
        }

        @Override
        public int getItemCount() {
            return topapps_list.size();
        }


        private class Top_Apps_Holder extends RecyclerView.ViewHolder {
            ImageView Top_Apps_Holder_image;
            TextView Top_Apps_Holder_label, Top_Apps_Holder_download;

            private Top_Apps_Holder(@NonNull View itemView) {
                super(itemView);

                Top_Apps_Holder_image = itemView.findViewById(R.id.ivimage);
                Top_Apps_Holder_label = itemView.findViewById(R.id.tvlabel);
                Top_Apps_Holder_download = itemView.findViewById(R.id.tvdownload);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // Image picked from the album, hand it to the crop tool
        if (requestCode == FishBun.ALBUM_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // The picker returns its chosen URIs under "intent_path"; with minimum and maximum
                // counts of 1, index 0 is the only entry.
                List<Uri> path = data.getParcelableArrayListExtra("intent_path");
                // Starting the crop with this fragment routes its result back here under
                // CROP_IMAGE_ACTIVITY_REQUEST_CODE instead of to the host activity.
                CropImage.activity(path.get(0)).setGuidelines(CropImageView.Guidelines.ON).setActivityTitle("Crop Tool").start(requireContext(), this);
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The result object is read before resultCode is checked because both the success and
            // the error branch need it.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri Frame_Uri = result.getUri();
                if (PhotoFrame_Home.PhotoFrame_Home_isselectedport) {
                    Intent intent = new Intent(requireActivity(), SuryaPhotoEditor.class);
                    // The cropped image is passed to the editor as a URI string under the key
                    // "imageUri".
                    intent.putExtra("imageUri", Frame_Uri.toString());
                    Frames_Frag.this.startActivity(intent);
                }

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                Toast.makeText(requireContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }

        }

    }


}
