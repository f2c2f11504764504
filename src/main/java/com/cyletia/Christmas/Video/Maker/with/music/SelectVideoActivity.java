/*
 * Shows thirty video thumbnails in a two-column grid and gives SelectedVideosCallback a list of
 * thirty matching video URLs, with a banner ad above when the network check passes. Thumbnail and
 * URL line up by index: position 0 pairs thumb1 with the URL ending "1.mp4". The adapter receives
 * only the drawables, and the URLs reach the selection callback only. onDestroy detaches the
 * adapter and destroys the ad after the superclass call.
 */
package com.cyletia.Christmas.Video.Maker.with.music;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.listeners.ModeClickListener;
import app.listeners.SelectedVideosCallback;

public class SelectVideoActivity extends AppCompatActivity {
  /**
   * Passed to the back button's listener as its mode.
   */
  public static final int DEFAULT_INDEX = 0;

  public RecyclerView videosRecycler;

  public VideoAdapter videosAdapter;

  public AdView adView;
  public FrameLayout adContainer;
  public WeakReference<Activity> activityRef;

  public File videoFile;
  public boolean isDownloading;
  public Dialog loadingDialog;
  public TextView subtitleView;
  public TextView titleView;

  /**
   * Thirty entries, one per URL built in onCreate; adding a thumbnail without raising the loop
   * bound there breaks the index pairing.
   */
  public int[] thumbDrawables = new int[]{
    R.drawable.thumb1,
    R.drawable.thumb2,
    R.drawable.thumb3,
    R.drawable.thumb4,
    R.drawable.thumb5,
    R.drawable.thumb6,
    R.drawable.thumb7,
    R.drawable.thumb8,
    R.drawable.thumb9,
    R.drawable.thumb10,
    R.drawable.thumb11,
    R.drawable.thumb12,
    R.drawable.thumb13,
    R.drawable.thumb14,
    R.drawable.thumb15,
    R.drawable.thumb16,
    R.drawable.thumb17,
    R.drawable.thumb18,
    R.drawable.thumb19,
    R.drawable.thumb20,
    R.drawable.thumb21,
    R.drawable.thumb22,
    R.drawable.thumb23,
    R.drawable.thumb24,
    R.drawable.thumb25,
    R.drawable.thumb26,
    R.drawable.thumb27,
    R.drawable.thumb28,
    R.drawable.thumb29,
    R.drawable.thumb30,
  };

  /**
   * Byte counter that starts at zero.
   */
  public long downloadedBytes = 0;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_select_video);
    findViewById(R.id.back).setOnClickListener(new ModeClickListener(this, DEFAULT_INDEX));
    activityRef = new WeakReference<>(this);
    {
      {
        // Banner ad; the container is hidden when the check fails
        adContainer = findViewById(R.id.frameLayout);
        boolean networkAvailable = MyApplication.isNetworkAvailable(this.getApplicationContext());
        if (!networkAvailable) adContainer.setVisibility(View.GONE);
        else {
          // Created only on the online branch, so adView stays null offline and onDestroy skips ad
          // cleanup.
          adView = new AdView(this.getApplicationContext());
          adView.setAdUnitId(this.getString(R.string.banner_id));
          adContainer.addView(adView);
          AdRequest.Builder builder = new AdRequest.Builder();
          AdRequest adRequest = builder.build();
          // activityRef was assigned just above, so this passes the current activity for sizing.
          AdSize adaptiveAdSize = MyApplication.instance.adsUtils.getBannerAdSize(activityRef.get());
          adView.setAdSize(adaptiveAdSize);
          adView.loadAd(adRequest);
        }
      }
      videosRecycler = findViewById(R.id.videosRecycler);
      ArrayList<String> videoURLs = new ArrayList<>();
      String storagePath = "https://cdn.example/videos/";
      // Runs i from 1 to 30 inclusive, giving list indices 0..29; for example i = 7 appends the
      // base path followed by "7.mp4" at index 6.
      for (int i = 1; i <= 30; i++) {
        videoURLs.add(storagePath + i + ".mp4");
      }
      videosAdapter = new VideoAdapter(getApplicationContext(), thumbDrawables);
      // Two columns for thirty items gives fifteen rows.
      videosRecycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
      videosRecycler.setAdapter(videosAdapter);
      // The callback gets the URL list, and the adapter gets only thumbnails, so a tap at position
      // p resolves to videoURLs.get(p).
      videosAdapter.selectionCallback = new SelectedVideosCallback(this, videoURLs);
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Clears the adapter, then drops the references, then destroys the ad if one was created.
    videosRecycler.setAdapter(null);
    videosRecycler = null;
    videosAdapter = null;
    if (adView != null) {
      adView.destroy();
      adView = null;
      adContainer.removeAllViews();
    }
  }
}
