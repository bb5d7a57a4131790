/*
 * Connects App Inventor blocks to the IronSource mediation SDK for banner, rewarded video,
 * interstitial and offerwall ads. Initialize stores the app key, the fallback user ID and the
 * target arrangement, then starts a background task that looks up the advertiser ID; on completion
 * initIronSource registers the listeners, initializes the SDK and creates the first banner inside
 * the arrangement. SDK callbacks arrive through three listener fields and the banner's own
 * listener, and each one is forwarded as a named block event through EventDispatcher. The load,
 * show and ready functions pass straight through to the SDK's static methods, so their behaviour
 * depends on SDK state rather than on any state kept here.
 */
package com.elbedor.ironsourceads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.UsesActivities;
import com.google.appinventor.components.annotations.UsesLibraries;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.annotations.androidmanifest.ActivityElement;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.HVArrangement;
import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/**
 * These annotations make the build add the SDK jar, the SDK's three controller activities and the
 * internet and network-state permissions to the app, so the SDK can open its full-screen screens
 * and fetch ads.
 */
@DesignerComponent(version = 1, category = ComponentCategory.EXTENSION,
        nonVisible = true, description = "Acme Extensions<br>" +
        "<a href='https://channel.example/c/extension-author' target='_blank'>https://channel.example/c/extension-author</a><br>",
        iconName = "https://icons.example/extension-icon.png"
)

@UsesLibraries(libraries = "mediationsdk-7.0.1.1.jar")
@SimpleObject(external = true)


@UsesActivities(activities =
        {@ActivityElement( hardwareAccelerated = "true",
                configChanges = "orientation|screenSize",
                name = "com.ironsource.sdk.controller.ControllerActivity" ),
         @ActivityElement( hardwareAccelerated = "true",
                configChanges = "orientation|screenSize",
                name = "com.ironsource.sdk.controller.InterstitialActivity",
                theme = "@android:style/Theme.Translucent" ),
         @ActivityElement( hardwareAccelerated = "true",
                configChanges = "orientation|screenSize",
                name  = "com.ironsource.sdk.controller.OpenUrlActivity",
                theme = "@android:style/Theme.Translucent" )} )

@UsesPermissions(permissionNames = "android.permission.INTERNET,android.permission.ACCESS_NETWORK_STATE")

public class IronSourceAds extends AndroidNonvisibleComponent implements  Component
{
    // The container, context and activity are set once in the constructor; context and activity
    // are the same object returned by $context().
    private ComponentContainer container;
    private Context context;
    private Activity activity;
    // APP_KEY and FALLBACK_USER_ID are written by Initialize and read later in onPostExecute, so
    // they must be set before the init task starts.
    private String APP_KEY="";
    private String FALLBACK_USER_ID = "";
    // The arrangement passed to Initialize; its view becomes viewGroup, which holds the banner.
    private HVArrangement adContainer;
    // Written on each reward callback; no other line in this class reads it.
    private Placement mPlacement;

    // Stays null until the first initIronSource finishes, and after DestroyBanner it still holds
    // the destroyed layout.
    private IronSourceBannerLayout mIronSourceBannerLayout;
    ViewGroup  viewGroup;
    // Runs once when the screen creates the component, before any block can call Initialize.
    public IronSourceAds(ComponentContainer container)
    {
        super(container.$form());

        this.container = container;
        this.context = container.$context();
        // Assigned without a cast, which compiles only because $context() returns an Activity; the
        // SDK calls below need an Activity.
        this.activity = container.$context();

    }

    // Must run before every other function here, because it sets viewGroup and starts SDK init;
    // the banner is created only once that init completes.
    @SimpleFunction(description = "Initialize")
    public void Initialize(String AppKey, String UserID ,HVArrangement Horizontal_Arrangement) {
        this.APP_KEY=AppKey;
        this.FALLBACK_USER_ID=UserID;
        this.adContainer=Horizontal_Arrangement;
        // Resolved here rather than at banner time, so createAndloadBanner and
        // destroyAndDetachBanner always use the view of the most recently passed arrangement.
        viewGroup= (ViewGroup) adContainer.getView();
        IntegrationHelper.validateIntegration(activity);
        // Starts the asynchronous init and returns at once, so Initialize finishes before
        // IronSource.init runs; load or show calls made in that gap reach the SDK before init.
        startIronSourceInitTask();
        // This runs right after the task starts, which puts it ahead of IronSource.init in
        // practice.
        IronSource.shouldTrackNetworkState(context, true);
        }


//-----------------------------------------------------------------------------------------------
// banner ad methods
//-----------------------------------------------------------------------------------------------
    @SimpleFunction(description = "load banner")
    public void LoadBanner() {
        // Chooses between two cases. After DestroyBanner the field holds a destroyed layout, so a
        // new one is built, attached and loaded. Otherwise the current layout, such as the one
        // created by Initialize, is asked to load again in place.
        if (mIronSourceBannerLayout != null && mIronSourceBannerLayout.isDestroyed()) {
            createAndloadBanner();
        } else {
            IronSource.loadBanner(mIronSourceBannerLayout);
        }
    }

    @SimpleFunction(description = "load banner")
    public void DestroyBanner() {
        // Only destroys and detaches the layout; viewGroup keeps whatever visibility the last
        // loaded ad gave it.
        destroyAndDetachBanner();
    }

    // Runs at the end of initIronSource, and from LoadBanner after DestroyBanner, so the SDK is
    // already initialised when the banner is created. A banner left from an earlier Initialize is
    // destroyed and detached first.
    private void createAndloadBanner() {
        // A layout that is already destroyed is skipped, so destroyBanner is not called a second
        // time on it.
        if (mIronSourceBannerLayout != null && !mIronSourceBannerLayout.isDestroyed()) {
            destroyAndDetachBanner();
        }
        // ISBannerSize.BANNER fixes the banner size; the layout is bound to the activity passed
        // here.
        mIronSourceBannerLayout = IronSource.createBanner(activity, ISBannerSize.BANNER);
        // addView throws if the child already has a parent, so the layout is removed from this
        // group first to keep it from being attached twice.
        viewGroup.removeView(mIronSourceBannerLayout);
        viewGroup.addView(mIronSourceBannerLayout);
        if (mIronSourceBannerLayout != null) {
            // The listener is attached before loadBanner on the next lines, so the first load's
            // callbacks reach the block events.
            mIronSourceBannerLayout.setBannerListener(new BannerListener() {
                @Override
                public void onBannerAdLoaded() {
                    OnBannerAdLoaded();
                    // Reveals the arrangement only after an ad has loaded; nothing else in this
                    // class changes its visibility.
                    viewGroup.setVisibility(View.VISIBLE);
                }

                @Override
                public void onBannerAdLoadFailed(IronSourceError error) {
                    // The SDK error object is reduced to its toString() text, because block events
                    // here carry only strings, numbers and booleans.
                    OnBannerAdLoadFailed(error.toString());

                }

                @Override
                public void onBannerAdClicked() {
                    OnBannerAdClicked();
                }

                @Override
                public void onBannerAdScreenPresented() {
                    OnBannerAdScreenPresented();
                }

                @Override
                public void onBannerAdScreenDismissed() {
                    OnBannerAdScreenDismissed();
                }

                @Override
                public void onBannerAdLeftApplication() {
                    OnBannerAdLeftApplication();
                }
            });
            // Each new layout is loaded as soon as it is created, so Initialize and the rebuild
            // path in LoadBanner both fetch an ad without a separate LoadBanner call.
            IronSource.loadBanner(mIronSourceBannerLayout);
        }
    }

    // After this call the field still refers to the destroyed layout, and LoadBanner creates a new
    // one.
    private void destroyAndDetachBanner() {
        // The SDK destroys the layout, and the view is then removed from the arrangement so it no
        // longer takes up space.
        IronSource.destroyBanner(mIronSourceBannerLayout);
        // Guards the case where no arrangement has been set, which happens if Initialize never
        // ran.
        if (viewGroup != null) {
            viewGroup.removeView(mIronSourceBannerLayout);
        }
    }


//-----------------------------------------------------------------------------------------------
// rewarded ad methods
//-----------------------------------------------------------------------------------------------
    @SimpleFunction(description = "load Rewarded Video ad")
    public void LoadRewardedVideo(String InstanceID) {
        // The instance ID is passed unchanged to the SDK's demand-only load, with no check for
        // empty text.
        IronSource.loadISDemandOnlyRewardedVideo(InstanceID);
    }

    @SimpleFunction(description = "Show Ad")
    public void ShowRewardedVideoAd() {
        // Shows through the SDK's general rewarded-video call; the show outcome arrives through
        // listnerVideo.
        IronSource.showRewardedVideo();
    }

    @SimpleFunction(description = "check ad is ready or not")
    public boolean isRewardedAdReady() {
        // Asks the SDK each time; no availability is cached in this component.
        return IronSource.isRewardedVideoAvailable();
    }

//-----------------------------------------------------------------------------------------------
// interstitial ad methods
//-----------------------------------------------------------------------------------------------
    @SimpleFunction(description = "Load Interstitial Ad")
    public void LoadInterstitial() {
        // Load results come back through listnerInterstitial as OnInterstitialAdReady or
        // OnInterstitialAdLoadFailed.
        IronSource.loadInterstitial();
    }

    @SimpleFunction(description = "Show Interstitial Ad")
    public void ShowInterstitial() {
        IronSource.showInterstitial();
    }

    @SimpleFunction(description = "check ad is ready or not")
    public boolean isInterstitialAdReady() {
        // Reads the SDK's interstitial state at call time.
        return IronSource.isInterstitialReady();
    }

//-----------------------------------------------------------------------------------------------
// offerwall ad methods
//-----------------------------------------------------------------------------------------------
    @SimpleFunction(description = "Show Ad")
    public void ShowOfferwall() {
        // The show outcome arrives through listnerOffer as OnOfferwallOpened or
        // OnOfferwallShowFailed.
        IronSource.showOfferwall();
    }

    @SimpleFunction(description = "check ad is ready or not")
    public boolean isOfferwallAdReady() {
        return IronSource.isOfferwallAvailable();
    }

//-----------------------------------------------------------------------------------------------
// Resume and Pause
//-----------------------------------------------------------------------------------------------
@SimpleFunction(description = "")
public void OnResume() { IronSource.onResume(activity);}

  // Nothing in this class hooks the activity lifecycle, so blocks have to call OnResume and
  // OnPause from the screen's own resume and pause events.
  @SimpleFunction(description = "")
  public void OnPause() { IronSource.onPause(activity); }

//-----------------------------------------------------------------------------------------------
// Set up the IronSource SDK.
//-----------------------------------------------------------------------------------------------
    private void startIronSourceInitTask() {
        // The advertiser ID is fetched in doInBackground, off the main thread; onPostExecute runs
        // back on the UI thread, where the SDK init and the view changes take place.
        android.os.AsyncTask<Void, Void, String> initSDKTask = new android.os.AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... params) {
                // The result is handed to onPostExecute as its advertisingId argument.
                return IronSource.getAdvertiserId(activity);
            }

            @Override
            protected void onPostExecute(String advertisingId) {
                String userIdToUse = advertisingId;

                // An empty or null advertiser ID falls back to the UserID from Initialize; for
                // example, an ID of "" with a UserID of "user42" makes the SDK user "user42".
                if (TextUtils.isEmpty(advertisingId)) {
                    userIdToUse = FALLBACK_USER_ID;
                }
                initIronSource(APP_KEY, userIdToUse);

            }
        };

        // Each Initialize call starts a new task, so calling it twice runs init twice and rebuilds
        // the banner.
        initSDKTask.execute();
    }

    private void initIronSource(String appKey, String userId) {
        // The listeners and the user ID are set before IronSource.init, so callbacks fired during
        // init already have handlers.
        IronSource.setRewardedVideoListener(listnerVideo);
        IronSource.setOfferwallListener(listnerOffer);

        /* Enable client-side callbacks */
        SupersonicConfig.getConfigObj().setClientSideCallbacks(true);

        IronSource.setInterstitialListener(listnerInterstitial);
        IronSource.setUserId(userId);
        // The key stored by Initialize reaches this line through the task's onPostExecute.
        IronSource.init(activity, appKey);
        // Placed after init so the banner is created with the SDK already initialized.
        createAndloadBanner();
    }

//-----------------------------------------------------------------------------------------------
// Ad listeners
//-----------------------------------------------------------------------------------------------
    OfferwallListener listnerOffer =new OfferwallListener() {

        // Only the availability callback is moved to the UI thread; the other offerwall callbacks
        // dispatch on whichever thread the SDK calls them.
        @Override
        public void onOfferwallAvailable(final boolean isAvailable) {
            // Posting through runOnUiThread makes the availability block run on the UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    OnOfferwallAvailable(isAvailable);
                }
            });
        }

        @Override
        public void onOfferwallOpened() {
            OnOfferwallOpened();
        }

        @Override
        public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
            // The three values pass through unchanged and in this order; for example, 5 new
            // credits out of 20 in total reach blocks as 5, 20 and the flag.
            OnOfferwallAdCredited(credits, totalCredits, totalCreditsFlag);
            // Tells the SDK that the credits are handled, so it does not report them again.
            return true;
        }

        @Override
        public void onGetOfferwallCreditsFailed(final IronSourceError error) {
            // Failures are sent as the error's toString() text, the same way as the other error
            // events.
            OnGetOfferwallCreditsFailed(error.toString());
        }

        @Override
        public void onOfferwallShowFailed(final IronSourceError error) {
            OnOfferwallShowFailed(error.toString());
        }

        @Override
        public void onOfferwallClosed() {
            OnOfferwallClosed();
        }

    };

    // Each callback forwards straight to the matching event with the same suffix, and errors are
    // sent as toString() text; none of them is posted to the UI thread.
    InterstitialListener listnerInterstitial = new InterstitialListener() {
        @Override
        public void onInterstitialAdReady() {
            OnInterstitialAdReady();
        }

        @Override
        public void onInterstitialAdLoadFailed(final IronSourceError error) {
            OnInterstitialAdLoadFailed(error.toString());
        }

        @Override
        public void onInterstitialAdOpened() {
            OnInterstitialAdOpened();
        }

        @Override
        public void onInterstitialAdClosed() {
            OnInterstitialAdClosed();
        }

        @Override
        public void onInterstitialAdShowSucceeded() {
            OnInterstitialAdShowSucceeded();
        }

        @Override
        public void onInterstitialAdShowFailed(final IronSourceError error) {
            OnInterstitialAdShowFailed(error.toString());
        }

        @Override
        public void onInterstitialAdClicked() {
            OnInterstitialAdClicked();
        }
    };

    // Among these callbacks only availability changes go through runOnUiThread; the reward event
    // carries no placement details.
    RewardedVideoListener listnerVideo = new RewardedVideoListener() {
        @Override
        public void onRewardedVideoAdOpened() {
            OnRewardedVideoAdOpened();
        }

        @Override
        public void onRewardedVideoAdClosed() {
            OnRewardedVideoAdClosed();
        }

        @Override
        public void onRewardedVideoAvailabilityChanged(final boolean available) {
            // Same UI-thread posting as the offerwall availability callback.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    OnRewardedVideoAvailabilityChanged(available);
                }
            });
        }

        @Override
        public void onRewardedVideoAdStarted() {
            OnRewardedVideoAdStarted();
        }

        @Override
        public void onRewardedVideoAdEnded() {
            OnRewardedVideoAdEnded();
        }

        @Override
        public void onRewardedVideoAdRewarded(Placement placement) {

            // The placement is kept in a field because OnRewardedVideoAdRewarded takes no
            // arguments.
            mPlacement = placement;
            OnRewardedVideoAdRewarded();


        }

        @Override
        public void onRewardedVideoAdShowFailed(IronSourceError error) {
            OnRewardedVideoAdShowFailed(error.toString());
        }

        @Override
        public void onRewardedVideoAdClicked(Placement placement) {
            OnRewardedVideoAdClicked();
        }
    };



//-----------------------------------------------------------------------------------------------
//                                          RewardedVideoAd Events
//-----------------------------------------------------------------------------------------------

    /**
     * called when the rewarded video ad has been clicked.
     */
      @SimpleEvent(description = "called when the rewarded video ad has been clicked.")
      public void OnRewardedVideoAdClicked() {
        // The event name string has to match this method's name, because dispatchEvent looks up
        // the block handler by that name.
        EventDispatcher.dispatchEvent(this, "OnRewardedVideoAdClicked");

    }

    /**
     * called when the rewarded video ad has failed to show.
     *
     * @param errorMessage
     */
    @SimpleEvent(description = "called when the rewarded video ad has failed to show.")
    public void OnRewardedVideoAdShowFailed(String errorMessage) {
        EventDispatcher.dispatchEvent(this, "OnRewardedVideoAdShowFailed", errorMessage);

    }

    /**
     * called when the rewarded video ad has granted its reward.
     */
    @SimpleEvent(description = " ")
    public void OnRewardedVideoAdRewarded() {
        EventDispatcher.dispatchEvent(this, "OnRewardedVideoAdRewarded");

    }

    /**
     * called when the rewarded video ad has ended.
     */
    @SimpleEvent(description = "called when the rewarded video ad has been successfully shown.")
    public void OnRewardedVideoAdEnded() {
        EventDispatcher.dispatchEvent(this, "OnRewardedVideoAdEnded");

    }

    /**
     * called when the rewarded video ad is shown.
     */
    @SimpleEvent(description = "called when the rewarded video ad is shown.")
    public void OnRewardedVideoAdStarted() {
        EventDispatcher.dispatchEvent(this, "OnRewardedVideoAdStarted");

    }

    /**
     * called when the rewarded video availability changes.
     */
    @SimpleEvent(description = "called when the rewarded video ad is ready.")
    public void OnRewardedVideoAvailabilityChanged(boolean available) {
        // The boolean reaches blocks as its only argument; true means a video can be shown.
        EventDispatcher.dispatchEvent(this, "OnRewardedVideoAvailabilityChanged", available);

    }

    /**
     * called when the rewarded video ad closed .
     */
    @SimpleEvent(description = "called when the rewarded video ad closed .")
    public void OnRewardedVideoAdClosed() {
        EventDispatcher.dispatchEvent(this, "OnRewardedVideoAdClosed");

    }

    /**
     * called when the rewarded video ad is shown.
     */
    @SimpleEvent(description = "called when the rewarded video ad is shown.")
    public void OnRewardedVideoAdOpened() {
        EventDispatcher.dispatchEvent(this, "OnRewardedVideoAdOpened");

    }

//-----------------------------------------------------------------------------------------------
//                                          InterstitialAd Events
//-----------------------------------------------------------------------------------------------

    @SimpleEvent(description = "called when the interstitial has been clicked.")
    public void OnInterstitialAdClicked() {
        EventDispatcher.dispatchEvent(this, "OnInterstitialAdClicked");

    }

    /**
     * called when the interstitial is ready.
     */
    @SimpleEvent(description = "called when the interstitial is ready.")
    public void OnInterstitialAdReady() {
        EventDispatcher.dispatchEvent(this, "OnInterstitialAdReady");

    }

    /**
     * called when the interstitial has failed to load.
     *
     * @param errorMessage
     */
    @SimpleEvent(description = "called when the interstitial has failed to load.")
    public void OnInterstitialAdLoadFailed(String errorMessage) {
        // Receives the text produced by the interstitial listener from the SDK error.
        EventDispatcher.dispatchEvent(this, "OnInterstitialAdLoadFailed", errorMessage);

    }

    /**
     * called when the interstitial is shown.
     */
    @SimpleEvent(description = "called when the interstitial is shown.")
    public void OnInterstitialAdOpened() {
        EventDispatcher.dispatchEvent(this, "OnInterstitialAdOpened");

    }

    /**
     * called when the interstitial has been closed.
     */
    @SimpleEvent(description = "called when the interstitial has been closed.")
    public void OnInterstitialAdClosed() {
        EventDispatcher.dispatchEvent(this, "OnInterstitialAdClosed");

    }

    /**
     * called when the interstitial has been successfully shown.
     */
    @SimpleEvent(description = "called when the interstitial has been successfully shown.")
    public void OnInterstitialAdShowSucceeded() {
        EventDispatcher.dispatchEvent(this, "OnInterstitialAdShowSucceeded");

    }

    /**
     * called when the interstitial has failed to show.
     *
     * @param errorMessage
     */
    @SimpleEvent(description = "called when the interstitial has failed to show.")
    public void OnInterstitialAdShowFailed(String errorMessage) {
        EventDispatcher.dispatchEvent(this, "OnInterstitialAdShowFailed", errorMessage);

    }

//-----------------------------------------------------------------------------------------------
//                                          OfferwallAd Events
//-----------------------------------------------------------------------------------------------

    /**
     * called when the Offerwall availbility has changed
     */
    @SimpleEvent(description = "called when the Offerwall availbility has changed")
    public void OnOfferwallAvailable(boolean available) {
        // Called on the UI thread through the runOnUiThread call in listnerOffer.
        EventDispatcher.dispatchEvent(this, "OnOfferwallAvailable", available);

    }

    /**
     * called when the offerwall has opened
     */
    @SimpleEvent(description = "called when the offerwall has opened")
    public void OnOfferwallOpened() {
        EventDispatcher.dispatchEvent(this, "OnOfferwallOpened");

    }

    /**
     * called when the offerwall failed to show
     *
     * @param errorMessage
     */
    @SimpleEvent(description = "called when the offerwall failed to show")
    public void OnOfferwallShowFailed(String errorMessage) {
        EventDispatcher.dispatchEvent(this, "OnOfferwallShowFailed", errorMessage);

    }

    /**
     * called when the offerwall has closed
     */
    @SimpleEvent(description = "called when the offerwall has closed")
    public void OnOfferwallClosed() {
        EventDispatcher.dispatchEvent(this, "OnOfferwallClosed");

    }

    /**
     * called when the offerwall credited
     */
    @SimpleEvent(description = "called when the offerwall credited ")
    public void OnOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
        // The arguments are dispatched in the same order the SDK gave them to
        // onOfferwallAdCredited.
        EventDispatcher.dispatchEvent(this, "OnOfferwallAdCredited", credits, totalCredits, totalCreditsFlag);

    }

    /**
     * called when getting the offerwall credits failed
     */
    @SimpleEvent(description = "called when the offerwall credited ")
    public void OnGetOfferwallCreditsFailed(String errorMessage) {
        EventDispatcher.dispatchEvent(this, "OnGetOfferwallCreditsFailed", errorMessage);

    }


//-----------------------------------------------------------------------------------------------
//                                          BannerAd Events
//-----------------------------------------------------------------------------------------------

    /**
     * called when the banner ad loaded
     */
    @SimpleEvent(description = "called when the banner ad loaded ")
    public void OnBannerAdLoaded( ) {
        EventDispatcher.dispatchEvent(this, "OnBannerAdLoaded");

    }

    /**
     * called when the banner ad failed to load
     */
    @SimpleEvent(description = "called when the banner ad failed to load ")
    public void OnBannerAdLoadFailed(String error ) {
        // The error text comes from the banner listener set in createAndloadBanner.
        EventDispatcher.dispatchEvent(this, "OnBannerAdLoadFailed",error );

    }

    /**
     * called when the banner clicked
     */
    @SimpleEvent(description = "called when the banner clicked ")
    public void OnBannerAdClicked( ) {
        EventDispatcher.dispatchEvent(this, "OnBannerAdClicked" );

    }

    @SimpleEvent(description = " ")
    public void OnBannerAdScreenPresented( ) {
        // Fired only by the banner listener, so it can occur only after Initialize has created a
        // banner.
        EventDispatcher.dispatchEvent(this, "OnBannerAdScreenPresented" );

    }

    @SimpleEvent(description = "")
    public void OnBannerAdScreenDismissed( ) {
        EventDispatcher.dispatchEvent(this, "OnBannerAdScreenDismissed" );

    }

    @SimpleEvent(description = "")
    public void OnBannerAdLeftApplication( ) {
        // The last of the banner events; like the others, its dispatched name must stay identical
        // to the method name.
        EventDispatcher.dispatchEvent(this, "OnBannerAdLeftApplication" );

    }



}
