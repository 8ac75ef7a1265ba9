/*
 * Lists promoted apps fetched from a server in a two-column staggered grid; each card shows an
 * icon and a name, and its download button opens the app's link. onCreateView checks the
 * connection once and then either starts getMoreApps_Frag_Data or shows the no-internet view. The
 * request runs asynchronously. Its callbacks hide the progress bar and then either install a
 * MoreApps_Frag_Adapter or show the no-internet view on a failed or empty response.
 */
package com.cyrito.waterfallphotoframes.Surya_Fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.cyrito.waterfallphotoframes.R;
import com.cyrito.waterfallphotoframes.Surya_Extras.AppIds;
import com.cyrito.waterfallphotoframes.Surya_Extras.SuryaApps;
import com.cyrito.waterfallphotoframes.Surya_Extras.Surya_Applications;
import com.cyrito.waterfallphotoframes.Surya_Extras.Urls;
import com.cyrito.waterfallphotoframes.Surya_Extras.domain;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoreApps_frag extends Fragment {

    RecyclerView MoreApps_frag_recycleApps;
    /**
     * Shown for a missing connection and also for any failed or empty response.
     */
    RelativeLayout MoreApps_frag_NoInternet;
    ProgressBar MoreApps_fragprogress;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.moreapps_fragment,container,false);
        MoreApps_frag_recycleApps = view.findViewById(R.id.rcvrecycleApps);
        MoreApps_frag_NoInternet = view.findViewById(R.id.rvtextNoInternet);
        MoreApps_fragprogress = view.findViewById(R.id.pbprogressBar);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        MoreApps_frag_recycleApps.setLayoutManager(staggeredGridLayoutManager);
        // The connection is checked only when the view is created; a later reconnect brings no
        // retry until the view is built again.
        if (AppIds.SuryaNetworkConnection(getContext())) {
            MoreApps_frag_NoInternet.setVisibility(View.GONE);
            getMoreApps_Frag_Data();
        } else {
            MoreApps_fragprogress.setVisibility(View.GONE);
            MoreApps_frag_NoInternet.setVisibility(View.VISIBLE);
        }



        return view;
    }

    public  void getMoreApps_Frag_Data()
    {
        Urls urls = domain.getDomainClient().create(Urls.class);
        // Uses the same Retrofit client as the home tab with a different endpoint, AppMoreApps.
        Call<SuryaApps> call = urls.AppMoreApps();
        call.enqueue(new Callback<SuryaApps>() {
            @Override
            public void onResponse(Call<SuryaApps> call, Response<SuryaApps> response) {
                // Both views are hidden first, so a successful response leaves only the grid
                // showing.
                MoreApps_fragprogress.setVisibility(View.GONE);
                MoreApps_frag_NoInternet.setVisibility(View.GONE);
                SuryaApps suryaApps = response.body();
                // body() is null for a non-2xx status or an empty body, which is treated the same
                // as no connection.
                if (suryaApps == null) {
                    MoreApps_frag_NoInternet.setVisibility(View.VISIBLE);
                    return;
                }
                MoreApps_Frag_Adapter moreApps_frag_adapter = new MoreApps_Frag_Adapter(suryaApps.getAppList());
                MoreApps_frag_recycleApps.setAdapter(moreApps_frag_adapter);
            }

            @Override
            public void onFailure(Call<SuryaApps> call, Throwable t) {
                // Runs on network errors or an unparseable response; the progress bar is swapped
                // for the no-internet view and nothing retries.
                MoreApps_fragprogress.setVisibility(View.GONE);
                MoreApps_frag_NoInternet.setVisibility(View.VISIBLE);
            }
        });
    }


    private class MoreApps_Frag_Adapter extends RecyclerView.Adapter< RecyclerView.ViewHolder> {

        /**
         * Items exactly as parsed from the response, read directly by the grid.
         */
        List<Surya_Applications> list;
        public MoreApps_Frag_Adapter(List<Surya_Applications> list) {
            this.list = list;
        }


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
           View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_promo_view,parent,false);
            return new MoreApps_Holder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
             MoreApps_Holder moreApps_holder = (MoreApps_Holder) holder;
            // Glide tied to the activity loads images off the main thread and pauses or clears
            // requests with the activity's lifecycle.
            Glide.with(requireActivity()).load(list.get(holder.getAdapterPosition()).getImage()).into(moreApps_holder.MoreApps_Holder_img);
            moreApps_holder.MoreApps_Holder_label.setText(list.get(holder.getAdapterPosition()).getName());
            // A new listener on each bind replaces the one from the recycled item, and the URL is
            // looked up at click time from the current adapter position.
            moreApps_holder.MoreApps_Holder_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(list.get(holder.getAdapterPosition()).getUrl())));
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }


        /**
         * The holder only caches the three views; all data and listeners are set in
         * onBindViewHolder.
         */
        private class MoreApps_Holder extends RecyclerView.ViewHolder {
            ImageView MoreApps_Holder_img;
            TextView MoreApps_Holder_label, MoreApps_Holder_download;
            private MoreApps_Holder(@NonNull View itemView) {
                super(itemView);

                MoreApps_Holder_img = itemView.findViewById(R.id.ivimage);
                MoreApps_Holder_label = itemView.findViewById(R.id.tvlabel);
                MoreApps_Holder_download = itemView.findViewById(R.id.tvdownload);
            }
        }
    }
}
