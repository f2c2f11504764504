/*
 * Builds a music picker with two swipeable tabs and a search box. The "Default" page is an
 * OnlineMusicFragment that gets the incoming video path and ten music URLs. The "Storage" page is
 * a StorageMusicFragment. Selecting a page switches the top bar between its action row and its
 * search controls. Typing in the search field filters the storage fragment's songs, and this runs
 * only while musicCallback is non-null.
 */
package com.cyletia.Christmas.Video.Maker.with.music.music;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.creations.ForwardingCallback;
import app.listeners.ResultDispatcher;
import app.listeners.ShareOrKeyboardClickListener;
import app.music.MusicCloseListener;
import app.music.MusicNoOpClickListener;
import app.music.OnlineMusicFragment;
import app.music.RingtoneInfo;

import com.cyletia.Christmas.Video.Maker.with.music.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.Locale;

public class MusicActivity extends AppCompatActivity {
    public EditText searchEditText;
    /**
     * Set whenever a page other than the first is selected, so that returning to page 0 knows it
     * must clear the search text.
     */
    public boolean searchActive;
    public ImageView searchIcon;
    public RelativeLayout actionLayout;
    public LinearLayout searchLayout;
    public InputMethodManager inputMethodManager;
    /**
     * The search watcher casts this to ResultDispatcher and its target to StorageMusicFragment, so
     * any value assigned here must have that shape; while it is null, typing filters nothing.
     */
    public MusicCallback musicCallback;

    /**
     * Serves pre-built fragment instances by position, so the fragments list must be filled, in
     * page order, before the adapter is set on the pager.
     */
    public static final class MusicPagerAdapter extends FragmentStateAdapter {
        /**
         * Index in this list is the page position, and its size is the page count; an empty list
         * gives a pager with no pages.
         */
        public final ArrayList fragments = new ArrayList();

        public MusicPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @Override
        public final Fragment createFragment(int position) {
            return (Fragment) this.fragments.get(position);
        }

        @Override
        public final int getItemCount() {
            return this.fragments.size();
        }
    }

    public interface MusicCallback {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_music);

        findViewById(R.id.back).setOnClickListener(new MusicCloseListener(this));
        findViewById(R.id.voice).setOnClickListener(MusicNoOpClickListener.INSTANCE);
        this.searchIcon = findViewById(R.id.search_icon);
        this.searchLayout = findViewById(R.id.search_layout);
        this.actionLayout = findViewById(R.id.action_layout);
        this.searchEditText = findViewById(R.id.editText_search);

        this.inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);


        // Passed unchanged to the online fragment as "defaultVideoPath", so it is null when the
        // intent carries no "vPath" extra.
        String videoPath = getIntent().getStringExtra("vPath");


        ArrayList<String> musicList = new ArrayList<>();
        // Builds exactly ten URLs, numbered music1 to music10.
        for (int i = 1; i <= 10; i++) {
            musicList.add("https://storage.example/music/music" + i + ".mp3");
        }

        TabLayout myTabLayout = findViewById(R.id.tab_layout);
        ViewPager2 myViewPager2 = findViewById(R.id.pager);
        myTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.black));

        MusicPagerAdapter musicPagerAdapter = new MusicPagerAdapter(getSupportFragmentManager(), getLifecycle());
        Bundle arguments = new Bundle();
        arguments.putString("defaultVideoPath", videoPath);
        arguments.putStringArrayList("musicUrls", musicList);
        OnlineMusicFragment fragment = new OnlineMusicFragment();
        fragment.setArguments(arguments);
        // The order of these two adds fixes page 0 as the online list and page 1 as storage,
        // matching the order of tabTitles.
        musicPagerAdapter.fragments.add(fragment);
        musicPagerAdapter.fragments.add(new StorageMusicFragment());

        myViewPager2.setAdapter(musicPagerAdapter);
        myViewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public final void onPageSelected(int position) {
                // Keeps the tab selection in step when the page changes by swiping rather than by
                // tapping a tab.
                myTabLayout.selectTab(myTabLayout.getTabAt(position), true);
                if (position == 0) {
                    searchIcon.setVisibility(View.INVISIBLE);
                    actionLayout.setVisibility(View.VISIBLE);
                    searchLayout.setVisibility(View.INVISIBLE);
                    if (searchActive) {
                        // Setting the text fires onTextChanged with an empty query, which refills
                        // the storage list with every loaded song.
                        searchEditText.setText("");
                        searchActive = false;
                    }
                    // Hides the keyboard that the search field may have opened, since page 0 shows
                    // no search field.
                    inputMethodManager.hideSoftInputFromWindow(actionLayout.getWindowToken(), 0);
                } else {
                    searchActive = true;
                    searchIcon.setVisibility(View.VISIBLE);
                }
            }
        });

        this.searchIcon.setOnClickListener(new ShareOrKeyboardClickListener(this, 1));
        this.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
            }

            @Override
            public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The query is lowercased with the default locale, as are the song titles it is
                // compared with, so matching ignores case.
                String query = searchEditText.getText().toString().toLowerCase(Locale.getDefault());
                if (searchEditText != null) {
                    MusicCallback callback = musicCallback;
                    if (callback != null) {
                        StorageMusicFragment storageFragment = (StorageMusicFragment) ((ResultDispatcher) callback).target;
                        // Stops any preview playing in the storage fragment before its list is
                        // rebuilt, so the playing item cannot refer to a stale row.
                        if (storageFragment.mediaPlayer != null && storageFragment.mediaPlayer.isPlaying()) {
                            storageFragment.mediaPlayer.pause();
                            storageFragment.mediaPlayer.release();
                            storageFragment.mediaPlayer = null;
                        }
                        String lowerCase = query.toLowerCase(Locale.getDefault());
                        storageFragment.songList.clear();
                        // An empty query restores the full loadedSongs list instead of filtering.
                        if (lowerCase.length() == 0) {
                            storageFragment.songList.addAll(storageFragment.loadedSongs);
                        } else {
                            for (RingtoneInfo song : storageFragment.loadedSongs) {
                                // Substring match, so the query "jin" keeps a song titled "Jingle
                                // Bells".
                                if (song.title.toLowerCase(Locale.getDefault()).contains(lowerCase)) {
                                    storageFragment.songList.add(song);
                                }
                            }
                        }
                        // Shows the fragment's empty view only when no song matched.
                        storageFragment.emptyView.setVisibility(storageFragment.songList.size() == 0 ? View.VISIBLE : View.GONE);
                        if (storageFragment.mediaPlayer != null && storageFragment.mediaPlayer.isPlaying()) {
                            storageFragment.mediaPlayer.stop();
                            storageFragment.mediaPlayer.release();
                            storageFragment.mediaPlayer = null;
                        }
                        // Clears the selected row, because positions in the rebuilt list no longer
                        // match the old selection.
                        storageFragment.songAdapter.setSelectedPosition(-1);
                    }
                }

            }
        });

        // Tab labels by position, and they must stay in the same order as the fragments added to
        // the adapter.
        String[] tabTitles = {"Default", "Storage"};
        // attaches the tab layout to the pager (TabLayoutMediator)
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(myTabLayout, myViewPager2, new ForwardingCallback(tabTitles));
        // The mediator needs the adapter in place at attach time; it was set above, so this check
        // throws only if that order changes.
        if (myViewPager2.getAdapter() == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        tabLayoutMediator.attach();
        // Moves the tab indicator to the pager's current page once the tabs exist.
        myTabLayout.setScrollPosition(myViewPager2.getCurrentItem(), 0.0f, true, true);
    }
}
