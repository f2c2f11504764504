package com.cyletia.Christmas.Video.Maker.with.music;

import android.app.Activity;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.n_2;

import com.google.android.exoplayer2.ui.PlayerView;

import f.g_2;

import j5.q;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Collections;

import k5.i0_2;
import k5.k_2;
import k5.p_2;

import app.listeners.ActionClickListener;
import app.listeners.AnalyticsEventInvoker;
import app.listeners.SaveOrToggleClickListener;

import n5.h_2;

import t3.c0_2;
import t3.e0_2;
import t3.g0_2;
import t3.h0_2;
import t3.k1_2;
import t3.l1_2;
import t3.m0_2;
import t3.t_2;
import t3.z0_2;

import t4.z;

import u3.u0_2;
import u3.v0_2;

/**
 * Plays the finished video and offers save and share actions, with a banner in frameLayout only
 * when n_2.b returns true.
 */
public class ShareVideoActivity extends g_2 {

    public  final  static int DEFAULT_VALUE=0;
    public WeakReference<Activity> activityWeakReference;
    public FrameLayout frameLayout;
    public k1_2 player;
    public h_2 adView;
    public z rawMediaSource;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // Held weakly and used only to hand this activity to getBannerAdSize.
        activityWeakReference = new WeakReference<>(this);
        frameLayout = findViewById(R.id.frameLayout);
        if (!n_2.b(getApplicationContext())) {
            frameLayout.setVisibility(View.GONE);
        } else {
            adView = new h_2(getApplicationContext());
            adView.setAdUnitId(getString(R.string.banner_id));

            // The banner is added to the container before its size is set and its request is sent.
            frameLayout.addView(adView);

            n5.f_2.a_2 adRequestBuilder = new n5.f_2.a_2();
            n5.f_2 adRequest = new n5.f_2(adRequestBuilder);

            n5.g_2 adSize = MyApplication.instance.adsUtils.getBannerAdSize(activityWeakReference.get());

            adView.setAdSize(adSize);
            adView.b(adRequest);

        }
        findViewById(R.id.back).setOnClickListener(new SaveOrToggleClickListener(this,2));
        PlayerView cast = findViewById(R.id.idExoPlayerVIew);


        // This screen needs the "video_path" extra, because new File(path) throws on a null path.
        String path = getIntent().getStringExtra("video_path");
        this.player = new k1_2.a_2(this).a();
        cast.setPlayer(this.player);


        Uri videoUri = Uri.fromFile(new File(path));
        m0_2.c_2 mediaItemBuilder = new m0_2.c_2();
        mediaItemBuilder.b = videoUri;
        rawMediaSource = new z.b_2(new q( getApplicationContext(), "sample", null), new z3.f_2()).a(mediaItemBuilder.a());
        this.player.j0(rawMediaSource);
        this.player.w(1);
        this.player.a();
        this.player.d(true);
        this.player.d(true);

        findViewById(R.id.share).setOnClickListener(new ActionClickListener(this, path, 1));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Copied into a local so the null check and the call use the same reference.
        k1_2 exoPlayer = this.player;
        if (exoPlayer != null) {
            try {
                exoPlayer.d(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.a();
            adView = null;
            frameLayout.removeAllViews();
        }
    }

    /**
     * Releases the player piece by piece before leaving. Each step reads fields that the earlier
     * steps have already cleared.
     */
    @Override
    public void onBackPressed() {
        this.player.d(false);
        k1_2 exoPlayer = this.player;
        // Release the player and everything it holds before leaving
        exoPlayer.n0();
        // Below API 21 the player's AudioTrack is released directly and then dropped.
        if (i0_2.a < 21) {
            AudioTrack audioTrack = exoPlayer.s;
            if (audioTrack != null) {
                audioTrack.release();
                exoPlayer.s = null;
            }
        }
        exoPlayer.m.a();
        l1_2 streamVolumeManager = exoPlayer.o_2;
        l1_2.b_2 volumeReceiver = streamVolumeManager.e;
        // Unregistering throws if the receiver is not registered. The error is logged and the
        // field is cleared anyway, so no second attempt is made.
        if (volumeReceiver != null) {
            try {
                streamVolumeManager.a.unregisterReceiver(volumeReceiver);
            } catch (RuntimeException exception) {
                p_2.c("StreamVolumeManager", "Error unregistering stream volume receiver", exception);
            }
            streamVolumeManager.e = null;
        }
        exoPlayer.p.b = false;
        exoPlayer.q.b = false;
        t3.e_2 audioFocusManager = exoPlayer.n;
        audioFocusManager.c = null;
        audioFocusManager.a();
        c0_2 playerImpl = exoPlayer.d;
        String identityHash = Integer.toHexString(System.identityHashCode(playerImpl));
        String deviceInfo = i0_2.e_4;
        String registeredModules;
        // The module list is read under the h0_2 class lock, the same lock its writers must hold.
        synchronized (h0_2.class) {
            registeredModules = h0_2.b;
        }
        Log.i("ExoPlayerImpl", "Release " + identityHash + " [ExoPlayerLib/2.15.1] [" + deviceInfo + "] [" + registeredModules + "]");
        g0_2 internalPlayer = playerImpl.h;
        boolean released;
        // A release is attempted only if the internal player has not been released and its thread
        // is still alive. A dead thread or an earlier release counts as already released.
        synchronized (internalPlayer) {
            if (!internalPlayer.L && internalPlayer.h.isAlive()) {
                internalPlayer.g.e(7);
                internalPlayer.o0(new e0_2(internalPlayer), internalPlayer.H);
                released = internalPlayer.L;
            } else {
                released = true;
            }
        }
        // Listeners are notified only when the release above did not complete.
        if (!released) {
            playerImpl.i.d(11, t_2.a);
        }
        playerImpl.i.c();
        playerImpl.f.a();
        u0_2 playerAnalytics = playerImpl.o;
        if (playerAnalytics != null) {
            playerImpl.q.g(playerAnalytics);
        }
        // Each step writes playerImpl.D before the next one reads it, so the reset is built on the
        // state returned by f(1).
        z0_2 playbackInfo = playerImpl.D.f(1);
        playerImpl.D = playbackInfo;
        z0_2 resetPlaybackInfo = playbackInfo.a(playbackInfo.b);
        playerImpl.D = resetPlaybackInfo;
        resetPlaybackInfo.q = resetPlaybackInfo.s;
        playerImpl.D.r = 0L;
        u0_2 analyticsCollector = exoPlayer.l;
        v0_2.a_2 eventTime = analyticsCollector.l0();
        // The event time is stored under 1036 before that event is sent to listeners.
        analyticsCollector.e.put(1036, eventTime);
        analyticsCollector.r0(eventTime, 1036, new AnalyticsEventInvoker(eventTime, 2));
        k_2 handler = analyticsCollector.h;
        k5.a_2.e(handler);
        handler.i(new u3.a_2(analyticsCollector));
        exoPlayer.h0();
        Surface surface = exoPlayer.u;
        if (surface != null) {
            surface.release();
            exoPlayer.u = null;
        }
        if (exoPlayer.J) {
            throw null;
        }
        exoPlayer.G = Collections.emptyList();

        // The activity finishes only after the teardown above has run.
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses here and is restarted in onResume.
        this.player.d(false);
    }
}
