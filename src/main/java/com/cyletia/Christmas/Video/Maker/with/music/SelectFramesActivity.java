/*
 * Lists the twenty frame images vertically and hands a tapped frame to FrameSelectedListener, with
 * a banner ad above it when the network check passes. When offline the ad container is hidden and
 * no AdView is created, which is why onDestroy guards on adView being null. onDestroy detaches the
 * adapter and destroys the ad after the superclass call.
 */
package com.cyletia.Christmas.Video.Maker.with.music;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyletia.Christmas.Video.Maker.with.music.unified.GalaxyAdsUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.lang.ref.WeakReference;

import app.listeners.SwitchClickListener;
import listeners.FrameSelectedListener;

public class SelectFramesActivity extends AppCompatActivity {

  public WeakReference<Activity> activityRef;

  public RecyclerView framesRecycler;
  public FrameAdapter framesAdapter;

  public AdView adView;
  public FrameLayout adContainer;

  public GalaxyAdsUtils adsUtils = MyApplication.instance.adsUtils;

  /**
   * Must stay in the same order as PhotoFrames.frameDrawables, since both screens index these
   * frames by position.
   */
  public int[] frameDrawables = new int[]{
    R.drawable.frame1,
    R.drawable.frame2,
    R.drawable.frame3,
    R.drawable.frame4,
    R.drawable.frame5,
    R.drawable.frame6,
    R.drawable.frame7,
    R.drawable.frame8,
    R.drawable.frame9,
    R.drawable.frame10,
    R.drawable.frame11,
    R.drawable.frame12,
    R.drawable.frame13,
    R.drawable.frame14,
    R.drawable.frame15,
    R.drawable.frame16,
    R.drawable.frame17,
    R.drawable.frame18,
    R.drawable.frame19,
    R.drawable.frame20,
  };

  /**
   * Registered during construction, before onCreate runs.
   */
  public ResultLauncher<Intent, ActivityResult> activityLauncher = ResultLauncher.register(this);


  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_frame_selction);
    findViewById(R.id.back).setOnClickListener(new SwitchClickListener(this, 1));
    activityRef = new WeakReference<>(this);
    {
      {
        // Banner ad; the container is hidden when the check fails
        adContainer = findViewById(R.id.frameLayout);
        boolean networkAvailable = MyApplication.isNetworkAvailable(getApplicationContext());
        if (!networkAvailable) adContainer.setVisibility(View.GONE);
        else {
          // The AdView uses the application context, and is added to the container before its size
          // and request are set.
          adView = new AdView(getApplicationContext());
          adView.setAdUnitId(this.getString(R.string.banner_id));
          adContainer.addView(adView);
          AdRequest.Builder builder = new AdRequest.Builder();
          AdRequest adRequest = builder.build();
          // activityRef was set just above, so get() returns this activity here.
          AdSize adSize = MyApplication.instance.adsUtils.getBannerAdSize(activityRef.get());
          adView.setAdSize(adSize);
          adView.loadAd(adRequest);
        }
      }
      framesRecycler = findViewById(R.id.framesRecycler);
      // false here versus true in PhotoFrames; the same adapter type serves both screens.
      framesAdapter = new FrameAdapter(getApplicationContext(), frameDrawables, false);
      framesRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
      framesRecycler.setAdapter(framesAdapter);
      framesAdapter.listener = new FrameSelectedListener(this);

    }
  }


  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Detaching the adapter before dropping the fields lets the list release its item views and
    // the adapter's listener.
    framesRecycler.setAdapter(null);
    framesRecycler = null;
    framesAdapter = null;
    // adView is null when the offline branch ran, so the container is cleared only when an ad was
    // actually added.
    if (adView != null) {
      adView.destroy();
      adView = null;
      adContainer.removeAllViews();
    }
  }
}
