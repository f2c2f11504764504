/*
 * Loads and shows the app's AdMob ads for the whole process: an app open ad, an interstitial and
 * native ads. The constructor registers the instance for activity callbacks and process lifecycle
 * events, then calls loadAds at once, which starts the app open load, the interstitial load and
 * four native ad loaders. Each native loader hands its ads to a different listener object that
 * receives this instance. The activity callbacks keep currentActivity pointing at the last started
 * or resumed app screen, and both full screen ads are shown into it. The app open ad (on process
 * start) and the interstitial (on request) share showCount, cooldownExpired and adLoading, which
 * decide whether an ad may be shown. populateNativeAdView binds a loaded native ad into a
 * NativeAdView layout.
 */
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

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

import ads.AdClient;
import ads.AdClientFactory;
import ads.AdExecutors;
import ads.AdFlag;
import ads.AdFlagRegistry;
import ads.AdFlags;
import ads.AdListenerWrapper;
import ads.AdLoaderBuilderClient;
import ads.AdLoaderBuilderFactory;
import ads.AdLoaderClient;
import ads.AdLoaderOptions;
import ads.AdRequestConverter;
import ads.AdRequestData;
import ads.AdRequestDataBuilder;
import ads.AdSettings;
import ads.AdsInitializer;
import ads.AdsLog;
import ads.AppOpenAdFormatConfig;
import ads.AppOpenAdLoadListener;
import ads.AppOpenAdLoadTask;
import ads.AppOpenAdManager;
import ads.AppOpenAdManagerFactory;
import ads.AppOpenAdSizeConfig;
import ads.BackgroundLoadSwitch;
import ads.MediationAdapterCreator;
import ads.NativeAdLoadedListenerWrapper;
import ads.PlaceholderNativeAd;
import ads.Preconditions;

public class GalaxyAdsUtils implements LifecycleObserver, Application.ActivityLifecycleCallbacks{



    public final MyApplication application;
    /**
     * Caller to notify through onAdFinished once the interstitial flow ends. Each
     * showInterstitialAd call replaces it, and the ad callbacks read the field only when they
     * fire.
     */
    public AdCallback adCallback;
    public NativeAdView nativeAdView;
    /**
     * Target activity for both full screen ads. It is set on start or resume, skipping activities
     * whose local class name contains "google", and it is cleared when any activity is destroyed.
     */
    public Activity currentActivity;
    /*AppOpen Ad Attributes*/
    public int showCount = 0;
    /**
     * Set true only by the cooldown timer's onFinish and back to false on its ticks. While false
     * after a show (showCount > 0), no full screen ad is shown.
     */
    public boolean cooldownExpired = false;
    /**
     * Null means no app open ad is held. loadAppOpenAd returns at once while this is set.
     */
    public AppOpenAd appOpenAd = null;
    public CountDownTimer cooldownTimer;
    public AppOpenAd.AppOpenAdLoadCallback openAdLoadCallback;


    /**
     * Null whenever no interstitial is ready. It is cleared on load failure, when the ad is shown,
     * when it is dismissed and when showing fails.
     */
    public InterstitialAd interstitialAd;
    public AdRequest interstitialAdRequest;


    /**
     * Cleared at the end of loadAds, after all native requests have been issued rather than when
     * ads arrive.
     */
    public boolean nativeLoadPending;

    public NativeAdHolder contentAdHolder, contentAdHolder1, contentAdHolder2;

    public ArrayList nativeAdList = new ArrayList<>();


    /**
     * True while an interstitial is on screen. It stops onStart from showing the app open ad over
     * it.
     */
    public boolean adLoading;


    /**
     * loadAds starts here, and loadAppOpenAd calls Preconditions.checkMainThread, so the instance
     * has to be created on the main UI thread.
     */
    public GalaxyAdsUtils(MyApplication application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        // ProcessLifecycleOwner observes the lifecycle of the whole application, not of single activities.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        loadAds();
    }

    /**
     * Returns an anchored adaptive banner size. The width in dp comes from the activity's display,
     * and the height is picked from a width band and then clamped between 50 dp and the smaller of
     * 90 dp or 15% of the screen height. Example: 1080 px wide at density 2.75 gives 392 dp (the
     * cast truncates 392.7). A 2340 px height gives 851 dp, so the cap is min(90, 128) = 90. Then
     * 392/320*50 rounds to 61, and the result is 392 x 61.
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
        AdSize adSize;


        // -1 marks "screen height unknown" when the context, resources, metrics or configuration
        // are missing. In that case AdSize.INVALID is used, and it is still flagged as anchored
        // adaptive below.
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
            adSize = AdSize.INVALID;
        } else {
            // Upper bound on the height. For example, a 300 dp screen allows round(45) = 45, which
            // the clamp to 50 then overrides.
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
        adSize.anchoredAdaptive = true;

        return adSize;
    }




    /**
     * Order here is: app open load, then the cooldown timer, then the global request
     * configuration, then SDK initialization, then the interstitial, then the four native loaders.
     */
    public final void loadAds() {
        loadAppOpenAd();


        // Replaces any existing timer. The interstitial dismiss path builds its own CountDownTimer
        // only when this field is null.
        cooldownTimer = new AdCooldownTimer(this, 60000);


        // The test device id from resources goes into a list, which is copied into a second list
        // used to build the RequestConfiguration.
        ArrayList<String> testDeviceIds = new ArrayList<>();
        String android_id = application.getString(R.string.device_id);// test device id from strings.xml
        testDeviceIds.add(android_id);
        ArrayList<String> testDeviceIds1 = new ArrayList<>();
        testDeviceIds1.clear();
        testDeviceIds1.addAll(testDeviceIds);
        RequestConfiguration requestConfiguration
                = new RequestConfiguration(testDeviceIds1);
        AdSettings adsSettings = AdSettings.getInstance();
        Objects.requireNonNull(adsSettings);
        // The global configuration is swapped under the settings lock. The previous one is only
        // checked for null when adsSettings.settingManager is set.
        synchronized (adsSettings.lock) {
            RequestConfiguration previousConfiguration = adsSettings.requestConfiguration;
            adsSettings.requestConfiguration = requestConfiguration;
            if (adsSettings.settingManager != null) {
                Objects.requireNonNull(previousConfiguration);
            }
        }


        // Runs only after the new request configuration has been stored in AdSettings.
        AdsInitializer.initialize(application);

        loadInterstitialAd();

        // This one variable is reused by all four native loaders, and each block assigns it before
        // calling load.
        AdLoader adLoader;
        // start loading ad here

        contentAdHolder = new NativeAdHolder();

        AdClient adClient = AdClient.INSTANCE;
        Context context = application;
        String adUnitId = application.getString(R.string.admob_content_unit_id);
        AdClientFactory clientFactory=adClient.clientFactory;
        MediationAdapterCreator adapterCreator=new MediationAdapterCreator();
        Objects.requireNonNull(clientFactory);

        AdLoaderBuilderClient loaderBuilder = (AdLoaderBuilderClient) new AdLoaderBuilderFactory(clientFactory, context, adUnitId, adapterCreator).create(context, false);
        try {
            // If attaching the listener throws, the failure is only logged, and the request below
            // is still sent with no listener attached.
            loaderBuilder.addOnNativeAdLoadedListener(new NativeAdLoadedListenerWrapper(new AdsUtilsCallback(GalaxyAdsUtils.this)));
        } catch (RemoteException e){
            AdsLog.warn("Failed to add google native ad listener", e);
        }
        // If build throws RemoteException, an AdLoader backed by a client made from empty
        // AdLoaderOptions is used instead, so loadAd always has a non-null loader.
        try {
            adLoader = new AdLoader(context, loaderBuilder.build());
        } catch (RemoteException e) {
            AdsLog.error("Failed to build AdLoader.", e);
            AdLoaderOptions loaderOptions=new AdLoaderOptions();
            adLoader = new AdLoader(context, new AdLoaderClient(loaderOptions));
        }
        AdRequest.Builder builder=new AdRequest.Builder();
        adLoader.loadAd(new AdRequest(builder));





        //start of AdLoader contentAdHolder1
        contentAdHolder1 = new NativeAdHolder();

        Context context1 = application;
        String adUnitId1 = application.getString(R.string.admob_content_unit_id);
        AdClientFactory clientFactory1=adClient.clientFactory;
        MediationAdapterCreator adapterCreator1=new MediationAdapterCreator();
        Objects.requireNonNull(clientFactory1);

        AdLoaderBuilderClient loaderBuilder1 = (AdLoaderBuilderClient) new AdLoaderBuilderFactory(clientFactory1, context1, adUnitId1, adapterCreator1).create(context1, false);
        try {
            loaderBuilder1.addOnNativeAdLoadedListener(new NativeAdLoadedListenerWrapper(new FontSelectionHandler(GalaxyAdsUtils.this)));
        } catch (RemoteException e){
            AdsLog.warn("Failed to add google native ad listener", e);
        }
        try {
            adLoader = new AdLoader(context1, loaderBuilder1.build());
        } catch (RemoteException e) {
            AdsLog.error("Failed to build AdLoader.", e);
            AdLoaderOptions loaderOptions=new AdLoaderOptions();
            adLoader = new AdLoader(context1, new AdLoaderClient(loaderOptions));
        }
        AdRequest.Builder builder1=new AdRequest.Builder();
        adLoader.loadAd(new AdRequest(builder1));











        //start of AdLoader contentAdHolder2
        contentAdHolder2 = new NativeAdHolder();

        Context context2 = application;
        String adUnitId2 = application.getString(R.string.admob_content_unit_id);
        AdClientFactory clientFactory2=adClient.clientFactory;
        MediationAdapterCreator adapterCreator2=new MediationAdapterCreator();
        Objects.requireNonNull(clientFactory2);

        AdLoaderBuilderClient loaderBuilder2 = (AdLoaderBuilderClient) new AdLoaderBuilderFactory(clientFactory2, context2, adUnitId2, adapterCreator2).create(context2, false);
        try {
            loaderBuilder2.addOnNativeAdLoadedListener(new NativeAdLoadedListenerWrapper(new ForwardingCallback(GalaxyAdsUtils.this)));
        } catch (RemoteException e){
            AdsLog.warn("Failed to add google native ad listener", e);
        }
        try {
            adLoader = new AdLoader(context2, loaderBuilder2.build());
        } catch (RemoteException e) {
            AdsLog.error("Failed to build AdLoader.", e);
            AdLoaderOptions loaderOptions=new AdLoaderOptions();
            adLoader = new AdLoader(context2, new AdLoaderClient(loaderOptions));
        }
        AdRequest.Builder builder2=new AdRequest.Builder();
        adLoader.loadAd(new AdRequest(builder2));





        // Fourth loader, whose ads go to an ActivityResultListener. No holder is created for it
        // here.
        Context context3 = application;
        String adUnitId3 = application.getString(R.string.admob_content_unit_id);
        AdClientFactory clientFactory3=adClient.clientFactory;
        MediationAdapterCreator adapterCreator3=new MediationAdapterCreator();
        Objects.requireNonNull(clientFactory3);

        AdLoaderBuilderClient loaderBuilder3 = (AdLoaderBuilderClient) new AdLoaderBuilderFactory(clientFactory3, context3, adUnitId3, adapterCreator3).create(context3, false);
        try {
            loaderBuilder3.addOnNativeAdLoadedListener(new NativeAdLoadedListenerWrapper(new ActivityResultListener(GalaxyAdsUtils.this, 2)));
        } catch (RemoteException e){
            AdsLog.warn("Failed to add google native ad listener", e);
        }
        try {
            adLoader = new AdLoader(context3, loaderBuilder3.build());
        } catch (RemoteException e) {
            AdsLog.error("Failed to build AdLoader.", e);
            AdLoaderOptions loaderOptions=new AdLoaderOptions();
            adLoader = new AdLoader(context3, new AdLoaderClient(loaderOptions));
        }


        // Only this loader uses a request built from AdRequestDataBuilder with a hard-coded test
        // device id, started through adLoader.loader.loadAds with 5 instead of adLoader.loadAd.
        AdRequestDataBuilder builder4=new AdRequestDataBuilder();
        builder4.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");// test device id
        AdRequestData adRequest=new AdRequestData(builder4);
        try {
            // A RemoteException from this call is logged and loadAds carries on.
            adLoader.loader.loadAds(adLoader.requestConverter.convert(adLoader.context, adRequest),5);
        } catch (RemoteException e) {
            AdsLog.error("Failed to load ads.", e);
        }

        /*Ended Loading Ads in its AdLoader*/

        nativeLoadPending = false;
    }

    /**
     * Every call builds a fresh request and starts a new asynchronous load. It is called from
     * loadAds, after a dismissal, and whenever showInterstitialAd finds no ad ready.
     */
    public final void loadInterstitialAd() {
        interstitialAdRequest = new AdRequest(new AdRequest.Builder());
        InterstitialAd.load(application, application.getString(R.string.interstitial_id), interstitialAdRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // loading failed
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(Object ad) {
                // keep the loaded ad
                GalaxyAdsUtils.this.interstitialAd = (InterstitialAd) ad;
            }
        });

    }


    /**
     * Only a held ad stops a new load, so a call while an earlier load is still in flight sends
     * another request. The callback overrides only onAdLoaded, so after a failure appOpenAd stays
     * null and the next onStart tries again.
     */
    public final void loadAppOpenAd() {
        if (appOpenAd != null) {
            // an ad is already loaded
            return;
        }
        openAdLoadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(Object ad) {
                // Here, when loaded successfully ad is saved in appOpenAd variable.
                appOpenAd = (AppOpenAd) ad;

            }
        };

        AdRequest request = new AdRequest(new AdRequest.Builder());

        Context context = application;
        String adUnitId = application.getString(R.string.open_id);
        AppOpenAd.AppOpenAdLoadCallback loadCallback = openAdLoadCallback;
        Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.");
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AdFlags.initialize(context);
        // The load moves to AdExecutors.BACKGROUND only when both the background switch and the
        // APP_OPEN_BACKGROUND_LOAD flag read true. Otherwise the manager is built and the load
        // started on the calling thread.
        if ((Boolean) BackgroundLoadSwitch.INSTANCE.get()) {
            AdFlag backgroundLoadFlag = AdFlags.APP_OPEN_BACKGROUND_LOAD;
            if ((Boolean) AdFlagRegistry.INSTANCE.flags.read(backgroundLoadFlag)) {
                // load on a background executor instead
                AdExecutors.BACKGROUND.execute(new AppOpenAdLoadTask(context, adUnitId, request, loadCallback));
                return;
            }
        }
        AdRequestData requestParcel = request.data;
        MediationAdapterCreator adapterCreator = new MediationAdapterCreator();
        AdRequestConverter requestConverter = AdRequestConverter.INSTANCE;
        try {
            AppOpenAdSizeConfig sizeConfig = AppOpenAdSizeConfig.create();
            AdClientFactory clientFactory = AdClient.INSTANCE.clientFactory;
            Objects.requireNonNull(clientFactory);
            // The manager comes from the shared client factory on AdClient.INSTANCE. A null
            // factory throws before any load starts.
            AppOpenAdManager adManager = (AppOpenAdManager) new AppOpenAdManagerFactory(clientFactory, context, sizeConfig, adUnitId, adapterCreator).create(context, false);
            AppOpenAdFormatConfig loaderConfig = new AppOpenAdFormatConfig(1);
            // If create returns null, nothing is loaded and the callback never fires.
            if (adManager != null) {
                adManager.setFormatConfig(loaderConfig);
                adManager.setLoadListener(new AppOpenAdLoadListener(loadCallback, adUnitId));
                // The request's data is converted for the manager before loading, and results
                // reach loadCallback through the AppOpenAdLoadListener set just above.
                adManager.loadAd(requestConverter.convert(context, requestParcel));
            }
        } catch (RemoteException e) {
            AdsLog.warn("#007 Could not call remote method.", e);
        }


    }

    /**
     * The layout in adView must contain ad_media and all six asset ids, or requireNonNull throws.
     * Body, call to action, icon, price and stars are hidden when absent.
     */
    public final void populateNativeAdView(View view, NativeAd ad, NativeAdView adView) {
        // The media view must exist in adView, or setOnHierarchyChangeListener throws on null.
        MediaView mediaView = adView.findViewById(R.id.ad_media);

        mediaView.setOnHierarchyChangeListener(new MediaViewHierarchyListener());

        adView.setMediaView(mediaView);

        // A ViewGroup keeps a single hierarchy listener, so this replaces the one set before
        // setMediaView. Both make added ImageViews adjust their bounds.
        mediaView.setOnHierarchyChangeListener(new NativeAdHierarchyListener());


     
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));

        Objects.requireNonNull(adView.getHeadlineView());
        // The ad must be a PlaceholderNativeAd, or this cast throws ClassCastException before
        // anything is bound.
        PlaceholderNativeAd nativeAd = (PlaceholderNativeAd) ad;

        Objects.requireNonNull(nativeAd);
        String str = null;
        // If reading the headline fails, str stays null and the headline TextView gets null text,
        // which it shows as empty.
        try {
            str = nativeAd.assets.getHeadline();
        } catch (RemoteException e) {
            AdsLog.error("", e);
        }
        ((TextView) adView.getHeadlineView()).setText(str);

        // Each text asset is read twice: once to decide visibility and again for the text. If the
        // second read fails, the view stays visible with empty text.
        try {
            str = nativeAd.assets.getBody();
        } catch (RemoteException e) {
            AdsLog.error("", e);
            str = null;
        }
        if (str == null) {
            Objects.requireNonNull(adView.getBodyView());
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adView.getBodyView());
            adView.getBodyView().setVisibility(View.VISIBLE);
            try {
                str = nativeAd.assets.getBody();
            } catch (RemoteException e) {
                AdsLog.error("", e);
                str = null;
            }
            ((TextView) adView.getBodyView()).setText(str);
        }

        try {
            str = nativeAd.assets.getCallToAction();
        } catch (RemoteException e) {
            AdsLog.error("", e);
            str = null;
        }
        if (str == null) {
            Objects.requireNonNull(adView.getCallToActionView());
            adView.getCallToActionView().setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adView.getCallToActionView());
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            try {
                str = nativeAd.assets.getCallToAction();
            } catch (RemoteException e) {
                AdsLog.error("", e);
                str = null;
            }
            ((TextView) adView.getCallToActionView()).setText(str);
        }

        // The icon is taken from the icon field rather than a remote call, so it cannot fail with
        // RemoteException.
        if (nativeAd.icon == null) {
            Objects.requireNonNull(adView.getIconView());
            adView.getIconView().setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adView.getIconView());
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.icon.drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        try {
            str = nativeAd.assets.getPrice();
        } catch (RemoteException e) {
            AdsLog.error("", e);
            str = null;
        }
        if (str == null) {
            Objects.requireNonNull(adView.getPriceView());
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adView.getPriceView());
            adView.getPriceView().setVisibility(View.VISIBLE);
            try {
                str = nativeAd.assets.getPrice();
            } catch (RemoteException e) {
                AdsLog.error("", e);
                str = null;
            }
            ((TextView) adView.getPriceView()).setText(str);
        }

        // Star rating comes from the public NativeAd API on the original ad object, not from the
        // cast assets.
        if (ad.getStarRating() == null) {
            Objects.requireNonNull(adView.getStarRatingView());
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adView.getStarRatingView());
            ((RatingBar) adView.getStarRatingView()).setRating(ad.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // Called after every asset view has been registered and filled, so the ad is bound to a
        // complete layout.
        adView.setNativeAd(ad);

        
        // The view passed in is hidden once the ad is bound.
        view.setVisibility(View.GONE);

    }

    /**
     * Loads one native ad from the content unit for a given frame. NativeAdFrameListener receives
     * this instance, the loading indicator and the frame, and the do-nothing listener takes the ad
     * events.
     */
    public final void loadNativeAdInto(final FrameLayout adTemplateView, View loadingIndicator) {
        AdLoader adLoader;
        AdClient adClient = AdClient.INSTANCE;
        Context context = application;
        String adUnitId = application.getString(R.string.admob_content_unit_id);

        AdClientFactory clientFactory=adClient.clientFactory;
        MediationAdapterCreator adapterCreator=new MediationAdapterCreator();
        Objects.requireNonNull(clientFactory);

        AdLoaderBuilderClient loaderBuilder = (AdLoaderBuilderClient) new AdLoaderBuilderFactory(clientFactory, context, adUnitId, adapterCreator).create(context, false);
        NoopAdListener adListener = new NoopAdListener();
        try {
            loaderBuilder.addOnNativeAdLoadedListener(new NativeAdLoadedListenerWrapper(new NativeAdFrameListener(GalaxyAdsUtils.this, loadingIndicator, adTemplateView)));
        } catch (RemoteException e){
            AdsLog.warn("Failed to add google native ad listener", e);
        }

        try {
            // A failure to set the ad listener is logged, and the load continues.
            loaderBuilder.setAdListener(new AdListenerWrapper(adListener));
        } catch (RemoteException e) {
            AdsLog.warn("Failed to set AdListener.", e);
        }

        try {
            adLoader = new AdLoader(context, loaderBuilder.build());
        } catch (RemoteException e) {
            AdsLog.error("Failed to build AdLoader.", e);
            AdLoaderOptions loaderOptions=new AdLoaderOptions();
            adLoader = new AdLoader(context, new AdLoaderClient(loaderOptions));
        }
        AdRequest.Builder builder=new AdRequest.Builder();
        adLoader.loadAd(new AdRequest(builder));

    }


    /* App Open Ad lifecycle method(Show ad)*/
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        //if current activity is Splash_Activity, then we won't want to show app open ad, otherwise do normal stuff


        if (currentActivity != null) {
            // condition for Splash_Activity
            if (!currentActivity.getLocalClassName().equals("Splash_Activity")) {
                // Runs when the process comes to the foreground. The splash check compares the
                // local class name exactly, so an activity in a subpackage would appear as a
                // dotted name and would not match.
                boolean showAd = false;
                // The ad may be shown only when no full screen ad is showing and an app open ad is loaded
                if (!adLoading && appOpenAd != null) {

                    // Same gate as the interstitial. For example, the first start with showCount 0
                    // shows the ad. After a dismissal, showCount is 1 and nothing is shown until
                    // the timer's onFinish sets cooldownExpired.
                    if (
                            (!cooldownExpired && showCount == 0) || (cooldownExpired && showCount > 0)) {
                        showAd = true;

                    } else {
                        showAd = false;

                    }

                }

                // When nothing is shown, loadAppOpenAd returns at once if an ad is already held,
                // so an ad blocked by the cooldown or by adLoading is kept for a later start.
                if (showAd) {
                    // ad available show ad

                    appOpenAd.show(currentActivity);

                    // The callback is attached to the ad that was just shown and receives this
                    // instance.
                    appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(this));


                } else {
                    // no ad to show, load one
                    loadAppOpenAd();

                }
            }
        }


    }

    /**
     * Drops the caller reference stored by showInterstitialAd.
     */
    public final void clearAdCallback() {
        if (adCallback != null) {
            adCallback = null;
        }
    }

    /**
     * The caller always receives onAdFinished: at once when no ad is shown, or later from the
     * dismiss or failure callback when one is shown. An ad that is ready but gated by the cooldown
     * is not shown, and the caller is released immediately.
     */
    public final void showInterstitialAd(AdCallback adCallback) {
        this.adCallback = adCallback;


        if (interstitialAd != null) {

            // The callback is registered before show shows the ad, so no event is missed.
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    interstitialAd = null;
                    interstitialAdRequest = null;

                    adLoading = false;


                    // For example, after the first dismissal showCount is 1. With cooldownExpired
                    // false during the 60 s countdown, both full screen ads stay hidden until
                    // onFinish.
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
                    cooldownTimer.start();
                    loadInterstitialAd();

                    // notify the caller
                    GalaxyAdsUtils.this.adCallback.onAdFinished();

                    // drop the callback to avoid memory leaks
                    if (GalaxyAdsUtils.this.interstitialAd != null) {
                        GalaxyAdsUtils.this.interstitialAd.setFullScreenContentCallback(null);
                    }

                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content shown.
                    adLoading = true;

                    interstitialAd = null;
                    interstitialAdRequest = null;
                }

                @Override
                public void onAdFailedToShowFullScreenContent() {
                    // Called when fullscreen content failed to show.
                    adLoading = false;
                    interstitialAd = null;
                    interstitialAdRequest = null;

                    GalaxyAdsUtils.this.adCallback.onAdFinished();


                    if (GalaxyAdsUtils.this.interstitialAd != null) {
                        GalaxyAdsUtils.this.interstitialAd.setFullScreenContentCallback(null);
                    }
                }
            });

        }


        // The first show needs showCount 0 with cooldownExpired false. A later show needs the
        // cooldown to have finished after at least one dismissal.
        if (!cooldownExpired && showCount == 0) {
            if (interstitialAd != null) {
                adLoading = true;
                interstitialAd.show(currentActivity);
                return;
            } else {
                // we are on the first attempt
                // ad is null, cooldown not expired;
                loadInterstitialAd();
            }
        } else if (cooldownExpired && showCount > 0) {
            if (interstitialAd != null) {
                adLoading = true;
                interstitialAd.show(currentActivity);
                return;
            } else {
                // ad null, cooldown expired,
                loadInterstitialAd();
            }
        }


        // Reached whenever no ad was shown, including when an ad was ready but the cooldown gate
        // was closed.
        GalaxyAdsUtils.this.adCallback.onAdFinished();
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }


    @Override
    public void onActivityStarted(Activity activity) {
        // Activities outside the app's package report their full class name, so those whose name
        // contains "google" never become currentActivity.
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
        // Any destroyed activity clears the reference, even one that was not current. onStart then
        // does nothing until the next start or resume sets it again.
        currentActivity = null;
    }
}
