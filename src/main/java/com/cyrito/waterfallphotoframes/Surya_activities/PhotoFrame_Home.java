package com.cyrito.waterfallphotoframes.Surya_activities;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cyrito.waterfallphotoframes.R;
import com.cyrito.waterfallphotoframes.Surya_Fragments.Creations_Frag;
import com.cyrito.waterfallphotoframes.Surya_Fragments.Frames_Frag;
import com.cyrito.waterfallphotoframes.Surya_Fragments.MoreApps_frag;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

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

        PhotoFrame_Home_pager = findViewById(R.id.vppager);
        PhotoFrame_Home_Adapter adapter = new PhotoFrame_Home_Adapter(getSupportFragmentManager());
        adapter.addFragment(new Frames_Frag(), "Frames");
        adapter.addFragment(new Creations_Frag(), "Creations");
        adapter.addFragment(new MoreApps_frag(), "More Apps");
        PhotoFrame_Home_pager.setAdapter(adapter);
        // Keeps all three tabs alive, so switching tabs does not reload the app lists.
        PhotoFrame_Home_pager.setOffscreenPageLimit(2);

        PhotoFrame_Home_tabs = findViewById(R.id.tltab_layout);
        PhotoFrame_Home_tabs.setupWithViewPager(PhotoFrame_Home_pager);
    }

    private static class PhotoFrame_Home_Adapter extends FragmentPagerAdapter {
        private final ArrayList<Fragment> fragments = new ArrayList<>();
        private final ArrayList<String> titles = new ArrayList<>();

        private PhotoFrame_Home_Adapter(FragmentManager manager) {
            super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
