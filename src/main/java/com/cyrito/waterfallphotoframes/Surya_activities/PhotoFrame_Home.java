/*
 * Runs the home screen and its two ways out of the app. onCreate gives a pager adapter three
 * fragments, in the order added, and the tab strip takes its labels from that adapter's titles.
 * The one menu item handled here and the back dialog's buttons leave through an ACTION_VIEW intent
 * or finish(). On back the dialog shows at once; when online, a Retrofit call fetches the server's
 * app list, and its callback fills a three-column grid through ExitApps_Adapter and only then
 * reveals the grid's holder layout. The public static flag is neither read nor written in this
 * class.
 */
package com.cyrito.waterfallphotoframes.Surya_activities;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.cyrito.waterfallphotoframes.R;
import com.cyrito.waterfallphotoframes.Surya_Extras.AppIds;
import com.cyrito.waterfallphotoframes.Surya_Extras.SuryaApps;
import com.cyrito.waterfallphotoframes.Surya_Extras.Surya_Applications;
import com.cyrito.waterfallphotoframes.Surya_Extras.Urls;
import com.cyrito.waterfallphotoframes.Surya_Extras.domain;
import com.cyrito.waterfallphotoframes.Surya_Fragments.Creations_Frag;
import com.cyrito.waterfallphotoframes.Surya_Fragments.Frames_Frag;
import com.cyrito.waterfallphotoframes.Surya_Fragments.MoreApps_frag;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen: the toolbar is the action bar, and the tabs run over a pager with the frames,
 * creations and more-apps fragments.
 */
public class PhotoFrame_Home extends AppCompatActivity {
    /**
     * Set by Frames_Frag when the portrait flow starts; read after cropping to open the editor.
     */
    public static boolean PhotoFrame_Home_isselectedport = false;

    Toolbar PhotoFrame_Home_toolbar;
    TabLayout PhotoFrame_Home_tabs;
    ViewPager PhotoFrame_Home_pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photoframe_home);
        PhotoFrame_Home_toolbar = findViewById(R.id.tbtoolbar);
        setSupportActionBar(PhotoFrame_Home_toolbar);

        // Pages are indexed in the order addFragment is called, so the first fragment added is the
        // first tab.
        PhotoFrame_Home_pager = findViewById(R.id.vppager);
        PhotoFrame_Home_Adapter adapter = new PhotoFrame_Home_Adapter(getSupportFragmentManager());
        adapter.addFragment(new Frames_Frag(), "Frames");
        adapter.addFragment(new Creations_Frag(), "Creations");
        adapter.addFragment(new MoreApps_frag(), "More Apps");
        PhotoFrame_Home_pager.setAdapter(adapter);
        // Keeps all three tabs alive, so switching tabs does not reload the app lists.
        PhotoFrame_Home_pager.setOffscreenPageLimit(2);

        PhotoFrame_Home_tabs = findViewById(R.id.tltab_layout);
        // Builds one tab per adapter page, labelled by getPageTitle, and keeps the selected tab
        // and the pager in step both ways.
        PhotoFrame_Home_tabs.setupWithViewPager(PhotoFrame_Home_pager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true is what makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Opens the developer page the way the home tab's "more apps" title does.
        if (item.getItemId() == R.id.action_moreapp) {
            // Without a connection nothing is launched and only the toast shows.
            if (AppIds.SuryaNetworkConnection(PhotoFrame_Home.this)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppIds.Surya_DEVELOPER_LINK));
                if (AppIds.Surya_AvailableCheck(intent, PhotoFrame_Home.this)) {
                    startActivity(intent);
                } else {
                    Toast.makeText(PhotoFrame_Home.this, "No app is available for this task", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(PhotoFrame_Home.this, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
            }
            // Returning true marks the item as handled, so super never sees it.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back asks before leaving: Exit finishes, No stays, Rate Now opens the store page. When
     * online, the dialog also lists the server's "try back" apps.
     */
    @Override
    public void onBackPressed() {
        // A new dialog is built on every back press, so its listeners and the server list start
        // fresh each time.
        final Dialog PhotoFrame_Home_quit = new Dialog(PhotoFrame_Home.this, R.style.AppDialogTheme);
        PhotoFrame_Home_quit.requestWindowFeature(Window.FEATURE_NO_TITLE);
        PhotoFrame_Home_quit.setContentView(R.layout.mainquitdialog);
        // Cancelable means the back key closes the dialog and keeps the user in the app; only the
        // Exit button finishes.
        PhotoFrame_Home_quit.setCancelable(true);

        Button exit = PhotoFrame_Home_quit.findViewById(R.id.btnPositive);
        Button no = PhotoFrame_Home_quit.findViewById(R.id.btnNegative);
        Button rate = PhotoFrame_Home_quit.findViewById(R.id.txtrating);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoFrame_Home_quit.dismiss();
                // Dismissing first keeps the dialog's window from outliving the finished activity.
                finish();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoFrame_Home_quit.dismiss();
            }
        });
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Samsung's store page when its store is installed, the Play page otherwise.
                String url = AppIds.Surya_SamsungAppCheck(PhotoFrame_Home.this)
                        ? "samsungapps://ProductDetail/" + getPackageName()
                        : "https://play.google.com/store/apps/details?id=" + getPackageName();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });

        // The server is asked only when online, and before show(); the list fills in later, when
        // the callback runs.
        if (AppIds.SuryaNetworkConnection(PhotoFrame_Home.this)) {
            getExitAppsData(PhotoFrame_Home_quit);
        }
        PhotoFrame_Home_quit.show();
    }

    /**
     * The list stays hidden when the call fails or the body is null, since the dialog has no
     * no-internet panel.
     */
    public void getExitAppsData(final Dialog dialog) {
        // enqueue runs the request off the main thread; Retrofit on Android delivers both
        // callbacks on the main thread, so the views can be touched in them.
        Call<SuryaApps> call = domain.getDomainClient().create(Urls.class).getExitApps();
        call.enqueue(new Callback<SuryaApps>() {
            @Override
            public void onResponse(Call<SuryaApps> call, Response<SuryaApps> response) {
                SuryaApps suryaApps = response.body();
                // Retrofit gives a null body for a non-2xx response as well as an empty one, so
                // either way the holder layout stays hidden.
                if (suryaApps == null) {
                    return;
                }
                RecyclerView recycleApps = dialog.findViewById(R.id.rcvrecycleApps);
                // Three columns, laid out top to bottom.
                recycleApps.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                recycleApps.setAdapter(new ExitApps_Adapter(suryaApps.getAppList()));
                // Shown only after the adapter is set, so the holder never appears empty.
                dialog.findViewById(R.id.lvhold_lay).setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<SuryaApps> call, Throwable t) {

            }
        });
    }

    /**
     * Binds each server entry to a tile: its image is loaded by Glide from the entry's image URL,
     * its name goes in the label and its URL is opened by the download text.
     */
    private class ExitApps_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        ArrayList<Surya_Applications> exitapps_list;

        private ExitApps_Adapter(ArrayList<Surya_Applications> exitapps_list) {
            this.exitapps_list = exitapps_list;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_promo_view, parent, false);
            return new ExitApps_Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            ExitApps_Holder exitApps_holder = (ExitApps_Holder) holder;
            // The holder's current position is read rather than the bound one; both index the same
            // list.
            Glide.with(PhotoFrame_Home.this).load(exitapps_list.get(holder.getAdapterPosition()).getImage()).into(exitApps_holder.ExitApps_Holder_image);
            exitApps_holder.ExitApps_Holder_label.setText(exitapps_list.get(holder.getAdapterPosition()).getName());
            exitApps_holder.ExitApps_Holder_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read again at tap time, so the URL belongs to the entry the
                    // tile shows then.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(exitapps_list.get(holder.getAdapterPosition()).getUrl())));
                }
            });
        }

        @Override
        public int getItemCount() {
            return exitapps_list.size();
        }

        private class ExitApps_Holder extends RecyclerView.ViewHolder {
            ImageView ExitApps_Holder_image;
            TextView ExitApps_Holder_label, ExitApps_Holder_download;

            private ExitApps_Holder(@NonNull View itemView) {
                super(itemView);
                ExitApps_Holder_image = itemView.findViewById(R.id.ivimage);
                ExitApps_Holder_label = itemView.findViewById(R.id.tvlabel);
                ExitApps_Holder_download = itemView.findViewById(R.id.tvdownload);
            }
        }
    }

    /**
     * Static, so it keeps no hold on the activity; fragments and titles are parallel lists, where
     * index i of one belongs to index i of the other.
     */
    private static class PhotoFrame_Home_Adapter extends FragmentPagerAdapter {
        private final ArrayList<Fragment> fragments = new ArrayList<>();
        private final ArrayList<String> titles = new ArrayList<>();

        private PhotoFrame_Home_Adapter(FragmentManager manager) {
            // Only the page on screen is resumed; the other pages the pager keeps stay started.
            super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Hands back the instance built in onCreate; FragmentPagerAdapter calls this only when
            // no fragment for that position is attached yet.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The text TabLayout shows on the tab at this position.
            return titles.get(position);
        }
    }
}
