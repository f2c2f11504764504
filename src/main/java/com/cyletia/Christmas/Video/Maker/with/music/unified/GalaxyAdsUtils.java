package com.cyletia.Christmas.Video.Maker.with.music.unified;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.creations.ForwardingCallback;
import app.listeners.ActivityResultListener;
import app.listeners.AdsUtilsCallback;
import app.listeners.FontSelectionHandler;

import adsupport.AdCallback;
import adsupport.AdCooldownTimer;
import adsupport.AppOpenAdCallback;
import adsupport.NativeAdFrameListener;
import adsupport.NativeAdHolder;

import com.cyletia.Christmas.Video.Maker.with.music.MyApplication;
import com.cyletia.Christmas.Video.Maker.with.music.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.Objects;

import l6.m_2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import n5.k_2;
import n5.n_2;

import t6.am;
import t6.cu1;
import t6.e90;
import t6.h30;
import t6.i30;
import t6.js;
import t6.oq;
import t6.s00;
import t6.v80;
import t6.z80;
import t6.zq;

import u5.d4_2;
import u5.e0_2;
import u5.f2_2;
import u5.g2_2;
import u5.i_2;
import u5.j0_2;
import u5.l_2;
import u5.o;
import u5.o3_2;
import u5.p2_2;
import u5.w3_2;
import u5.x3_2;
import u5.y2_2;
import u5.z2_2;

import x5.a_2;
import x5.b_2;

/**
 * Observes both the process lifecycle and every activity, so it can track the screen in front. It
 * holds the app open ad, the interstitial and the native loaders, and one cooldown gate shared by
 * full-screen ads.
 */
public class GalaxyAdsUtils implements LifecycleObserver, Application.ActivityLifecycleCallbacks{



    public final MyApplication application;
    public AdCallback adCallback;
    public NativeAdView nativeAdView;
    public Activity currentActivity;
    /*AppOpen Ad Attributes*/
    public int showCount = 0;
    public boolean cooldownExpired = false;
    public p5.a_2 appOpenAd = null;
    public CountDownTimer cooldownTimer;
    public p5.a_2.a_3 openAdLoadCallback;


    public a_2 interstitialAd;
    public AdRequest interstitialAdRequest;


    public boolean nativeLoadPending;

    public NativeAdHolder contentAdHolder, contentAdHolder1, contentAdHolder2;

    public ArrayList nativeAdList = new ArrayList<>();


    public boolean adLoading;


    /**
     * Both observers are registered before loadAds, so currentActivity is tracked from the first
     * activity that starts.
     */
    public GalaxyAdsUtils(MyApplication application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        // ProcessLifecycleOwner observes the lifecycle of the whole application, not of single activities.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        loadAds();
    }

    /**
     * Width in dp is widthPixels / density: 1080 px at density 2.75 gives 392 dp. Height follows
     * the width tiers below, is capped by screen height and is never under 50.
     */
    public final AdSize getBannerAdSize(Activity activity) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Step 2 - Determine the screen height (less decorations) to use for the ad height.
        int maxAdHeight;
        Context context = application;
        AdSize defaultSize = AdSize.i;
        AdSize adSize;
        cu1 clientUtil = z80.b;


        // Stays -1 when the application's display metrics cannot be read, and then the fixed
        // fallback size is used.
        int computedHeight = -1;
        if (context != null) {
            Context applicationContext2 = context.getApplicationContext();
            Resources resources = (applicationContext2 != null ? applicationContext2 : context).getResources();
            if (resources != null) {
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                if (displayMetrics != null && resources.getConfiguration() != null) {
                    computedHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
                }
            }
        }
        if (computedHeight == -1) {
            adSize = AdSize.q;
        } else {
            // The cap is 15% of screen height in dp, never above 90: 851 dp tall gives
            // round(127.65) = 128, so the cap is 90.
            int potentialHeight = Math.min(90, Math.round(computedHeight * 0.15f));
            // Compute adjusted height to preserve original aspect.
            if (adWidth <= 655) {
                if (adWidth <= 632) {
                    if (adWidth <= 526) {
                        if (adWidth <= 432) {
                            maxAdHeight = Math.round(adWidth / 320.0f * 50.0f);
                        } else {
                            maxAdHeight = 68;
                        }
                    } else {
                        maxAdHeight = Math.round(adWidth / 468.0f * 60.0f);
                    }
                } else {
                    maxAdHeight = 81;
                }
            } else {
                maxAdHeight = Math.round(adWidth / 728.0f * 90.0f);
            }


            // Don't exceed potential height.
          
            int actualHeight = Math.max(Math.min(maxAdHeight, potentialHeight), 50);


           
            adSize = new AdSize(adWidth, actualHeight);
        }
        // Set on the fallback size as well as the computed one.
        adSize.d = true;

        return adSize;
    }




    /**
     * Order: app open ad, the 60 s cooldown timer, the global request configuration, then the
     * interstitial, then four native loaders on the same unit id, each with its own listener.
     */
    public final void loadAds() {
        loadAppOpenAd();


        // Assigned on every loadAds, so the timer built in showInterstitialAd is only created if
        // this field is later set to null.
        cooldownTimer = new AdCooldownTimer(this, 60000);


        ArrayList<String> testDeviceIds = new ArrayList<>();
        String android_id = application.getString(R.string.device_id);// test device id from strings.xml
        testDeviceIds.add(android_id);
        ArrayList<String> testDeviceIds1 = new ArrayList<>();
        testDeviceIds1.clear();
        testDeviceIds1.addAll(testDeviceIds);
        n_2 requestConfiguration
                = new n_2(testDeviceIds1);
        p2_2 adsSettings = p2_2.a();
        Objects.requireNonNull(adsSettings);
        // The global configuration is swapped under the settings lock. The previous one is only
        // checked for null when adsSettings.f is set.
        synchronized (adsSettings.e) {
            n_2 previousConfiguration = adsSettings.g;
            adsSettings.g = requestConfiguration;
            if (adsSettings.f != null) {
                Objects.requireNonNull(previousConfiguration);
            }
        }


        c0.t_2.b(application);

        loadInterstitialAd();

        n5.e_2 adLoader;
        // start loading ad here

        contentAdHolder = new NativeAdHolder();

        u5.n_2 adClient = u5.n_2.f;
        Context context = application;
        String adUnitId = application.getString(R.string.admob_content_unit_id);
        l_2 clientFactory=adClient.b;
        s00 adapterCreator=new s00();
        Objects.requireNonNull(clientFactory);

        e0_2 loaderBuilder = (e0_2) new i_2(clientFactory, context, adUnitId, adapterCreator).d(context, false);
        try {
            loaderBuilder.I3(new i30(new AdsUtilsCallback(GalaxyAdsUtils.this)));
        } catch (RemoteException e){
            e90.h("Failed to add google native ad listener", e);
        }
        try {
            adLoader = new n5.e_2(context, loaderBuilder.b());
        } catch (RemoteException e) {
            e90.e("Failed to build AdLoader.", e);
            z2_2 computationVideoOptions=new z2_2();
            adLoader = new n5.e_2(context, new y2_2(computationVideoOptions));
        }
        AdRequest.Builder builder=new AdRequest.Builder();
        adLoader.a(new AdRequest(builder));





        //start of AdLoader contentAdHolder1
        contentAdHolder1 = new NativeAdHolder();

        Context context1 = application;
        String adUnitId1 = application.getString(R.string.admob_content_unit_id);
        l_2 clientFactory1=adClient.b;
        s00 adapterCreator1=new s00();
        Objects.requireNonNull(clientFactory1);

        e0_2 loaderBuilder1 = (e0_2) new i_2(clientFactory1, context1, adUnitId1, adapterCreator1).d(context1, false);
        try {
            loaderBuilder1.I3(new i30(new FontSelectionHandler(GalaxyAdsUtils.this)));
        } catch (RemoteException e){
            e90.h("Failed to add google native ad listener", e);
        }
        try {
            adLoader = new n5.e_2(context1, loaderBuilder1.b());
        } catch (RemoteException e) {
            e90.e("Failed to build AdLoader.", e);
            z2_2 computationVideoOptions=new z2_2();
            adLoader = new n5.e_2(context1, new y2_2(computationVideoOptions));
        }
        AdRequest.Builder builder1=new AdRequest.Builder();
        adLoader.a(new AdRequest(builder1));











        //start of AdLoader contentAdHolder2
        contentAdHolder2 = new NativeAdHolder();

        Context context2 = application;
        String adUnitId2 = application.getString(R.string.admob_content_unit_id);
        l_2 clientFactory2=adClient.b;
        s00 adapterCreator2=new s00();
        Objects.requireNonNull(clientFactory2);

        e0_2 loaderBuilder2 = (e0_2) new i_2(clientFactory2, context2, adUnitId2, adapterCreator2).d(context2, false);
        try {
            loaderBuilder2.I3(new i30(new ForwardingCallback(GalaxyAdsUtils.this)));
        } catch (RemoteException e){
            e90.h("Failed to add google native ad listener", e);
        }
        try {
            adLoader = new n5.e_2(context2, loaderBuilder2.b());
        } catch (RemoteException e) {
            e90.e("Failed to build AdLoader.", e);
            z2_2 computationVideoOptions=new z2_2();
            adLoader = new n5.e_2(context2, new y2_2(computationVideoOptions));
        }
        AdRequest.Builder builder2=new AdRequest.Builder();
        adLoader.a(new AdRequest(builder2));





        // The fourth loader gets no holder of its own here.
        Context context3 = application;
        String adUnitId3 = application.getString(R.string.admob_content_unit_id);
        l_2 clientFactory3=adClient.b;
        s00 adapterCreator3=new s00();
        Objects.requireNonNull(clientFactory3);

        e0_2 loaderBuilder3 = (e0_2) new i_2(clientFactory3, context3, adUnitId3, adapterCreator3).d(context3, false);
        try {
            loaderBuilder3.I3(new i30(new ActivityResultListener(GalaxyAdsUtils.this, 2)));
        } catch (RemoteException e){
            e90.h("Failed to add google native ad listener", e);
        }
        try {
            adLoader = new n5.e_2(context3, loaderBuilder3.b());
        } catch (RemoteException e) {
            e90.e("Failed to build AdLoader.", e);
            z2_2 computationVideoOptions=new z2_2();
            adLoader = new n5.e_2(context3, new y2_2(computationVideoOptions));
        }


        // Only this loader uses a request built from f2_2 with a hard-coded test device id,
        // started through adLoader.c.G0 with 5 instead of adLoader.a.
        f2_2 builder4=new f2_2();
        builder4.d.add("B3EEABB8EE11C2BE770B684D95219ECB");// test device id
        g2_2 adRequest=new g2_2(builder4);
        try {
            adLoader.c.G0(adLoader.a.a(adLoader.b, adRequest),5);
        } catch (RemoteException e) {
            e90.e("Failed to load ads.", e);
        }

        /*Ended Loading Ads in its AdLoader*/

        nativeLoadPending = false;
    }

    /**
     * Replaces interstitialAdRequest on every call. On failure interstitialAd becomes null, so the
     * show paths fall through to loading again.
     */
    public final void loadInterstitialAd() {
        interstitialAdRequest = new AdRequest(new AdRequest.Builder());
        a_2.a(application, application.getString(R.string.interstitial_id), interstitialAdRequest, new b_2() {
            @Override
            public void a(k_2 loadAdError) {
                // loading failed
                interstitialAd = null;
            }

            @Override
            public void b(Object ad) {
                // keep the loaded ad
                GalaxyAdsUtils.this.interstitialAd = (a_2) ad;
            }
        });

    }


    /**
     * Does nothing while an ad is held. appOpenAd is only set by the success callback, so after a
     * failure it stays null and the next onStart retries.
     */
    public final void loadAppOpenAd() {
        if (appOpenAd != null) {
            // an ad is already loaded
            return;
        }
        openAdLoadCallback = new p5.a_2.a_3() {
            @Override
            public void b(Object ad) {
                // Here, when loaded successfully ad is saved in appOpenAd variable.
                appOpenAd = (p5.a_2) ad;

            }
        };

        AdRequest request = new AdRequest(new AdRequest.Builder());

        Context context = application;
        String adUnitId = application.getString(R.string.open_id);
        p5.a_2.a_3 loadCallback = openAdLoadCallback;
        m_2.g(adUnitId, "adUnitId cannot be null.");
        m_2.c("#008 Must be called on the main UI thread.");
        zq.c(context);
        // When both flags are on, the load runs on a background executor and the direct path below
        // is skipped.
        if ((Boolean) js.d.e()) {
            oq backgroundLoadFlag = zq.T7;
            if ((Boolean) o.d.c.a(backgroundLoadFlag)) {
                // load on a background executor instead
                v80.b.execute(new p5.b_2(context, adUnitId, request, loadCallback));
                return;
            }
        }
        g2_2 requestParcel = request.a;
        s00 adapterCreator = new s00();
        w3_2 requestConverter = w3_2.a;
        try {
            x3_2 sizeConfig = x3_2.b();
            l_2 clientFactory = u5.n_2.f.b;
            Objects.requireNonNull(clientFactory);
            j0_2 adManager = (j0_2) new u5.f_2(clientFactory, context, sizeConfig, adUnitId, adapterCreator).d(context, false);
            d4_2 loaderConfig = new d4_2(1);
            // If d returns null, nothing is loaded and the callback never fires.
            if (adManager != null) {
                adManager.o0(loaderConfig);
                adManager.j2(new am(loadCallback, adUnitId));
                adManager.M0(requestConverter.a(context, requestParcel));
            }
        } catch (RemoteException e) {
            e90.i("#007 Could not call remote method.", e);
        }


    }

    /**
     * The layout in adv must contain ad_media and all six asset ids, or requireNonNull throws.
     * Body, call to action, icon, price and stars are hidden when absent.
     */
    public final void populateNativeAdView(View view, b6.b_2 adnative, NativeAdView adv) {
        MediaView mediaView = adv.findViewById(R.id.ad_media);

        // setOnHierarchyChangeListener keeps one listener only, so the one set after setMediaView
        // is the one that stays.
        mediaView.setOnHierarchyChangeListener(new MediaViewHierarchyListener());

        adv.setMediaView(mediaView);

        mediaView.setOnHierarchyChangeListener(new NativeAdHierarchyListener());


     
        adv.setHeadlineView(adv.findViewById(R.id.ad_headline));
        adv.setBodyView(adv.findViewById(R.id.ad_body));
        adv.setCallToActionView(adv.findViewById(R.id.ad_call_to_action));
        adv.setIconView(adv.findViewById(R.id.ad_app_icon));
        adv.setPriceView(adv.findViewById(R.id.ad_price));
        adv.setStarRatingView(adv.findViewById(R.id.ad_stars));

        Objects.requireNonNull(adv.getHeadlineView());
        h30 native30 = (h30) adnative;

        Objects.requireNonNull(native30);
        // A RemoteException leaves the headline null instead of aborting the binding.
        String str = null;
        try {
            str = native30.a.s();
        } catch (RemoteException e) {
            e90.e("", e);
        }
        ((TextView) adv.getHeadlineView()).setText(str);

        try {
            str = native30.a.m();
        } catch (RemoteException e) {
            e90.e("", e);
            str = null;
        }
        if (str == null) {
            Objects.requireNonNull(adv.getBodyView());
            adv.getBodyView().setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adv.getBodyView());
            adv.getBodyView().setVisibility(View.VISIBLE);
            try {
                str = native30.a.m();
            } catch (RemoteException e) {
                e90.e("", e);
                str = null;
            }
            ((TextView) adv.getBodyView()).setText(str);
        }

        try {
            str = native30.a.k();
        } catch (RemoteException e) {
            e90.e("", e);
            str = null;
        }
        if (str == null) {
            Objects.requireNonNull(adv.getCallToActionView());
            adv.getCallToActionView().setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adv.getCallToActionView());
            adv.getCallToActionView().setVisibility(View.VISIBLE);
            try {
                str = native30.a.k();
            } catch (RemoteException e) {
                e90.e("", e);
                str = null;
            }
            ((TextView) adv.getCallToActionView()).setText(str);
        }

        if (native30.c == null) {
            Objects.requireNonNull(adv.getIconView());
            adv.getIconView().setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adv.getIconView());
            ((ImageView) adv.getIconView()).setImageDrawable(native30.c.b);
            adv.getIconView().setVisibility(View.VISIBLE);
        }

        try {
            str = native30.a.q();
        } catch (RemoteException e) {
            e90.e("", e);
            str = null;
        }
        if (str == null) {
            Objects.requireNonNull(adv.getPriceView());
            adv.getPriceView().setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adv.getPriceView());
            adv.getPriceView().setVisibility(View.VISIBLE);
            try {
                str = native30.a.q();
            } catch (RemoteException e) {
                e90.e("", e);
                str = null;
            }
            ((TextView) adv.getPriceView()).setText(str);
        }

        if (adnative.a() == null) {
            Objects.requireNonNull(adv.getStarRatingView());
            adv.getStarRatingView().setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adv.getStarRatingView());
            ((RatingBar) adv.getStarRatingView()).setRating(adnative.a().floatValue());
            adv.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // Called only after every asset view has been registered and filled.
        adv.setNativeAd(adnative);

        
        // The passed view is hidden only once the ad is fully bound.
        view.setVisibility(View.GONE);

    }

    /**
     * A one-off loader. The listener receives the frame and the loading indicator, and
     * NoopAdListener is set as the ad listener.
     */
    public final void loadNativeAdInto(final FrameLayout adTemplateView, View loadingIndicator) {
        n5.e_2 adLoader;
        u5.n_2 adClient = u5.n_2.f;
        Context context = application;
        String adUnitId = application.getString(R.string.admob_content_unit_id);

        l_2 clientFactory=adClient.b;
        s00 adapterCreator=new s00();
        Objects.requireNonNull(clientFactory);

        e0_2 loaderBuilder = (e0_2) new i_2(clientFactory, context, adUnitId, adapterCreator).d(context, false);
        NoopAdListener velocityAnimationSettings = new NoopAdListener();
        try {
            loaderBuilder.I3(new i30(new NativeAdFrameListener(GalaxyAdsUtils.this, loadingIndicator, adTemplateView)));
        } catch (RemoteException e){
            e90.h("Failed to add google native ad listener", e);
        }

        try {
            loaderBuilder.Y2(new o3_2(velocityAnimationSettings));
        } catch (RemoteException e) {
            e90.h("Failed to set AdListener.", e);
        }

        try {
            adLoader = new n5.e_2(context, loaderBuilder.b());
        } catch (RemoteException e) {
            e90.e("Failed to build AdLoader.", e);
            z2_2 computationVideoOptions=new z2_2();
            adLoader = new n5.e_2(context, new y2_2(computationVideoOptions));
        }
        AdRequest.Builder builder=new AdRequest.Builder();
        adLoader.a(new AdRequest(builder));

    }


    /* App Open Ad lifecycle method(Show ad)*/
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        //if current activity is Splash_Activity, then we won't want to show app open ad, otherwise do normal stuff


        if (currentActivity != null) {
            // condition for Splash_Activity
            if (!currentActivity.getLocalClassName().equals("Splash_Activity")) {
                // Shown only when no full-screen ad is up and an ad is loaded. It must also be
                // either before any interstitial was dismissed, or at least 60 s after the last
                // one. showCount only grows when an interstitial is dismissed. Inside the cooldown
                // neither holds, and loadAppOpenAd returns at once while an ad is held.
                boolean showAd = false;
                // The ad may be shown only when no full screen ad is showing and an app open ad is loaded
                if (!adLoading && appOpenAd != null) {

                    if (
                            (!cooldownExpired && showCount == 0) || (cooldownExpired && showCount > 0)) {
                        showAd = true;

                    } else {
                        showAd = false;

                    }

                }

                if (showAd) {
                    // ad available show ad

                    appOpenAd.b(currentActivity);

                    appOpenAd.a(new AppOpenAdCallback(this));


                } else {
                    // no ad to show, load one
                    loadAppOpenAd();

                }
            }
        }


    }

    public final void clearAdCallback() {
        if (adCallback != null) {
            adCallback = null;
        }
    }

    /**
     * adCallback must not be null. onAdFinished reaches it once per call: from dismissal, from a
     * failure to show, or at the end when nothing was shown.
     */
    public final void showInterstitialAd(AdCallback adCallback) {
        this.adCallback = adCallback;


        if (interstitialAd != null) {

            // The callback is registered before d shows the ad, so no event is missed.
            interstitialAd.b(new ha.g_2() {
                @Override
                public void c() {
                    // Called when fullscreen content is dismissed.
                    interstitialAd = null;
                    interstitialAdRequest = null;

                    adLoading = false;


                    // Each dismissal counts and restarts the 60 s countdown. onTick keeps
                    // cooldownExpired false every 50 ms until onFinish sets it true.
                    showCount++;
                    if (cooldownTimer == null) {
                        cooldownTimer = new CountDownTimer(60000, 50) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                cooldownExpired = false;
                            }

                            @Override
                            public void onFinish() {
                                cooldownExpired = true;
                            }
                        };
                    }
                    // start restarts the countdown from 60 s even if it is already running.
                    cooldownTimer.start();
                    // The next interstitial is preloaded right after dismissal.
                    loadInterstitialAd();

                    // notify the caller
                    GalaxyAdsUtils.this.adCallback.onAdFinished();

                    // drop the callback to avoid memory leaks
                    if (GalaxyAdsUtils.this.interstitialAd != null) {
                        GalaxyAdsUtils.this.interstitialAd.b(null);
                    }

                }

                @Override
                public void e() {
                    // Called when fullscreen content shown.
                    adLoading = true;

                    interstitialAd = null;
                    interstitialAdRequest = null;
                }

                @Override
                public void d() {
                    // Called when fullscreen content failed to show.
                    adLoading = false;
                    interstitialAd = null;
                    interstitialAdRequest = null;

                    GalaxyAdsUtils.this.adCallback.onAdFinished();


                    if (GalaxyAdsUtils.this.interstitialAd != null) {
                        GalaxyAdsUtils.this.interstitialAd.b(null);
                    }
                }
            });

        }


        // Same gate as onStart. During a cooldown after a shown ad, nothing is shown and nothing
        // is reloaded.
        if (!cooldownExpired && showCount == 0) {
            if (interstitialAd != null) {
                adLoading = true;
                interstitialAd.d(currentActivity);
                return;
            } else {
                // we are on the first attempt
                // ad is null, cooldown not expired;
                loadInterstitialAd();
            }
        } else if (cooldownExpired && showCount > 0) {
            if (interstitialAd != null) {
                adLoading = true;
                interstitialAd.d(currentActivity);
                return;
            } else {
                // ad null, cooldown expired,
                loadInterstitialAd();
            }
        }


        // Reached only when no ad was shown, so the caller continues at once.
        GalaxyAdsUtils.this.adCallback.onAdFinished();
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }


    @Override
    public void onActivityStarted(Activity activity) {
        // Activities whose local class name contains "google" are not tracked, so currentActivity
        // keeps pointing at an app screen.
        if (activity.getLocalClassName().contains("google")) {

        } else currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity.getLocalClassName().contains("google")) {

        } else currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears this, even one that is not current. It is set again on the
        // next start or resume.
        currentActivity = null;
    }
}
