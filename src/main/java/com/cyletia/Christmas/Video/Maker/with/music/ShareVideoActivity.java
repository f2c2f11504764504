/*
 * Loops the video file named by the video_path extra in an ExoPlayer. It wires a
 * SaveOrToggleClickListener to back and an ActionClickListener carrying the path to share, and
 * adds a banner when the network check passes. The player is built and prepared in onCreate,
 * paused in onPause, set to play again in onResume, and released on back press and in onDestroy.
 * The banner size comes from the shared ads helper, using the activity held in
 * activityWeakReference.
 */
package com.cyletia.Christmas.Video.Maker.with.music;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ui.PlayerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.io.File;
import java.lang.ref.WeakReference;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.gms.ads.AdRequest;

import app.listeners.ActionClickListener;
import app.listeners.SaveOrToggleClickListener;

import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.AdSize;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;

/**
 * Plays the finished video and offers save and share actions, with a banner in frameLayout only
 * when MyApplication.isNetworkAvailable returns true.
 */
public class ShareVideoActivity extends AppCompatActivity {

    /**
     * Wraps this activity for the getBannerAdSize call. It is set before the network check, so the
     * banner branch finds it set.
     */
    public WeakReference<Activity> activityWeakReference;
    public FrameLayout frameLayout;
    public ExoPlayer player;
    public AdView adView;
    public ProgressiveMediaSource rawMediaSource;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        activityWeakReference = new WeakReference<>(this);
        frameLayout = findViewById(R.id.frameLayout);
        if (!MyApplication.isNetworkAvailable(getApplicationContext())) {
            frameLayout.setVisibility(View.GONE);
        } else {
            // The unit id and the size are both set before loadAd, which the Google Mobile Ads
            // AdView requires; adding the view to frameLayout first does not change that.
            adView = new AdView(getApplicationContext());
            adView.setAdUnitId(getString(R.string.banner_id));

            frameLayout.addView(adView);

            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = adRequestBuilder.build();

            AdSize adSize = MyApplication.instance.adsUtils.getBannerAdSize(activityWeakReference.get());

            adView.setAdSize(adSize);
            adView.loadAd(adRequest);

        }
        findViewById(R.id.back).setOnClickListener(new SaveOrToggleClickListener(this,2));
        PlayerView playerView = findViewById(R.id.idExoPlayerVIew);


        String path = getIntent().getStringExtra("video_path");
        this.player = new ExoPlayer.Builder(this).build();
        playerView.setPlayer(this.player);


        Uri videoUri = Uri.fromFile(new File(path));
        MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
        mediaItemBuilder.setUri(videoUri);
        // The local file is read as a single progressive stream. The data source factory gets the
        // application context, the user agent string sample and no transfer listener.
        rawMediaSource = new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory( getApplicationContext(), "sample", null), new DefaultExtractorsFactory()).createMediaSource(mediaItemBuilder.build());
        this.player.setMediaSource(rawMediaSource);
        // REPEAT_MODE_ONE restarts the same item when it ends, so playback loops until it is
        // paused or the player is released.
        this.player.setRepeatMode(Player.REPEAT_MODE_ONE);
        this.player.prepare();
        // Setting playWhenReady right after prepare makes playback begin as soon as preparation
        // finishes.
        this.player.setPlayWhenReady(true);

        findViewById(R.id.share).setOnClickListener(new ActionClickListener(this, path, 1));
    }

    @Override
    public void onResume() {
        super.onResume();
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            // A failure while resuming playback is caught and only printed, so it does not end the
            // activity.
            try {
                exoPlayer.setPlayWhenReady(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner is destroyed and removed only if one was created, which needs the network to
        // have been available in onCreate.
        if (adView != null) {
            adView.destroy();
            adView = null;
            frameLayout.removeAllViews();
        }
        this.player.release();
    }

    /**
     * Releases the player before leaving.
     */
    @Override
    public void onBackPressed() {
        this.player.setPlayWhenReady(false);
        // Release the player and everything it holds before leaving
        this.player.release();
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here pairs with onResume, which turns playWhenReady back on when the screen
        // returns.
        this.player.setPlayWhenReady(false);
    }
}
