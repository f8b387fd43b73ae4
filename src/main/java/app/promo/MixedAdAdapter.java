/*
 * Binds a RecyclerView over a mixed list of post entries and native ad objects, choosing each
 * row's layout from MyApplication.adNetwork together with the item's class. Post rows are bound in
 * onBindViewHolder with a Picasso thumbnail and a tap handler that opens ImageViewer, possibly
 * showing an interstitial from the same network first; native ad rows are filled only in
 * onViewAttachedToWindow. Whether an interstitial is due depends on the static clicks counter,
 * shared by every adapter instance and raised by one on taps that open the viewer directly in
 * several branches. The constructor preloads an AppLovin or Unity interstitial; AdMob and StartApp
 * ads come from items or are requested on a tap.
 */
package app.promo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.kbayu78.koala.R;
import com.mrstudios.development.ImageViewer;
import com.mrstudios.development.MyApplication;
import com.safedk.android.utils.Logger;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MixedAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Codes returned by getItemViewType and switched on in onCreateViewHolder; each ad code needs
     * both a matching network name and item class.
     */
    private static final int POST_VIEW_TYPE = 0;
    private static final int ADMOB_VIEW_TYPE = 1;
    private static final int STARTAPP_VIEW_TYPE = 2;
    private static final int APPLOVIN_VIEW_TYPE = 3;
    /**
     * Static, so the tap count is shared by every instance of this adapter rather than kept per
     * list.
     */
    public static int clicks = 0;

    /**
     * Adds count to the shared counter and returns the new total, e.g. 2 plus 1 returns 3.
     */
    public static int addClicks(int count) {
        clicks += count;
        return clicks;
    }

    /**
     * Holds PostItem entries alongside NativeAd, NativeAdDetails and MaxNativeAdView objects and
     * placeholder strings; a row position indexes it directly.
     */
    public final List<Object> items;
    public Context context;
    /**
     * Adapter-wide AdMob interstitial, taken from a tapped item when null and cleared by
     * loadAdmobInterstitial before each new request.
     */
    public InterstitialAd interstitialAd;
    public StartAppAd startAppAd;
    /**
     * These view fields are overwritten by each newly inflated row of their type, so they refer to
     * the most recent one.
     */
    public View nativeAdsView;
    public View startAppNativeView;
    /**
     * Set true by the Unity load listener and false on a failed load; the tap handler checks it
     * before showing.
     */
    public boolean unityAdReady = false;
    public View applovinNativeView;
    /**
     * Consecutive AppLovin load failures, reset on a successful load; it sets the retry delay.
     */
    public int retryCount;

    public MaxInterstitialAd maxInterstitialAd;
    public FrameLayout applovinNativeLayout;
    /**
     * While non-zero, the tap handler makes no further AdMob load request; it rises by one with
     * each such request.
     */
    public int pendingLoads = 0;


    /**
     * Half the device screen width in pixels, read from system-wide metrics when the adapter is
     * created; these initializers run before the constructor body.
     */
    public int width = Resources.getSystem().getDisplayMetrics().widthPixels/2;
    /**
     * Integer division runs before the float multiply: width 540 gives 540/9 = 60, times 16 = 960;
     * width 500 gives 55 × 16 = 880, not 888.
     */
    public int height = (int) ((width / 9) * 16f);

    public MixedAdAdapter(Context context, List<Object> items) {
        this.items = items;
        this.context = context;
        System.out.println("CEK_Width : " + width + " | H : " + height);
        // Only AppLovin and Unity interstitials are loaded up front; other network names load
        // nothing here.
        if (MyApplication.adNetwork.equals("applovin")){
            loadApplovinInterstitial();
        } else if (MyApplication.adNetwork.equals("unity")){
            loadUnityInterstitial();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        // AdMob native rows apply to the admob network, and to unity when unityUsesAdmobNative is
        // set; an item matching no case falls through to POST_VIEW_TYPE and is then cast to
        // PostItem in onBindViewHolder.
        if ((MyApplication.adNetwork.equals("admob") || (MyApplication.adNetwork.equals("unity") && MyApplication.unityUsesAdmobNative)) && item instanceof NativeAd) {
            return ADMOB_VIEW_TYPE;
        } else if (MyApplication.adNetwork.equals("startapp") && item instanceof NativeAdDetails) {
            return STARTAPP_VIEW_TYPE;
        } else if (MyApplication.adNetwork.equals("applovin") && (item instanceof MaxNativeAdView || item instanceof String)) {
            return APPLOVIN_VIEW_TYPE;
        } else {
            return POST_VIEW_TYPE;
        }
    }

    @RequiresApi (api = Build.VERSION_CODES.R)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint ("RecyclerView") int position) {
        // Only post rows are bound here; ad rows are filled when attached.
        if (getItemViewType(position) == POST_VIEW_TYPE) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            PostItem item = (PostItem) items.get(position);

            String thumbPath = item.imagePath;
            context.getResources().getIdentifier(thumbPath, "drawable", context.getPackageName());
            System.out.println("THUMBBB : "+ MyApplication.thumbnailBaseUrl + thumbPath);
            try {
                Picasso loader = Picasso.with(context);
                String path = MyApplication.thumbnailBaseUrl + thumbPath;
                RequestCreator request;
                if (path == null) {
                    request = loader.load((Uri) null);
                } else {
                    // A blank path throws, and the catch below prints it without loading any
                    // image.
                    if (path.trim().length() == 0) {
                        throw new IllegalArgumentException("Path must not be empty.");
                    }
                    Uri uri = Uri.parse(path);
                    request = loader.load(uri);
                }
                // Scales the image down to fit inside width × height while keeping its aspect
                // ratio, but never enlarges a smaller image.
                request.resize(width, height);
                request.onlyScaleDown();
                request.centerInside();
                request.into(itemHolder.thumbnail, null);
            } catch (Exception e){
                System.out.println("Picasso Errorr : " + e.getMessage());
            }

            itemHolder.title.setText(item.title);

            // The listener captures the bound position and re-reads the item at that index when
            // tapped.
            itemHolder.thumbnail.setOnClickListener (new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PostItem item = (PostItem) items.get(position);
                    // An interstitial the adapter already holds is kept; the item's ad is taken
                    // only when none is held.
                    if (interstitialAd == null) {
                        interstitialAd = item.interstitialAd;
                    }
                    // Replaced by the tapped item's ad when it has one. A new one is created and
                    // loaded only when none is held and the network is StartApp, so it is
                    // non-null in the StartApp branch below and kept for later taps.
                    if (item.startAppAd != null) {
                        startAppAd = item.startAppAd;
                    }
                    if (startAppAd == null && MyApplication.adNetwork.equals("startapp")) {
                        startAppAd = new StartAppAd(context);
                        startAppAd.loadAd();
                    }
                    if (maxInterstitialAd == null && MyApplication.adNetwork.equals("applovin")) {
                        maxInterstitialAd = new MaxInterstitialAd(MyApplication.applovinInterstitialId, (Activity) context);
                        maxInterstitialAd.loadAd();
                    }
                    String thumbPath = item.imagePath;
                    context.getResources().getIdentifier(thumbPath, "drawable", context.getPackageName());
                    // Shadows the adapter's context field with the thumbnail's own context; this
                    // one starts the viewer and is cast to Activity to show ads.
                    Context context = itemHolder.thumbnail.getContext();

                    Intent intent = new Intent (context, ImageViewer.class);
                    // The full image uses imageBaseUrl, while the thumbnail above used
                    // thumbnailBaseUrl.
                    intent.putExtra("IMAGE_URL", MyApplication.imageBaseUrl + thumbPath);
                    intent.putExtra("POSITION",position);
                    intent.putExtra("ITEM_PER_ADS", 1);
                    //show interstitial ad
                    if (MyApplication.adNetwork.equals("admob")){
                        // An ad must be held, and clicks >= clicksPerInterstitial or
                        // (adOnFirstClick and clicks == 0). With clicksPerInterstitial 3, the ad
                        // becomes due once the counter reaches 3.
                        if (interstitialAd != null && (clicks >= MyApplication.clicksPerInterstitial || MyApplication.adOnFirstClick && clicks == 0)) {
                            // When offline, or when adShowValue does not exceed adShowThreshold,
                            // the viewer opens directly and the tap is counted.
                            if (isNetworkAvailable(MixedAdAdapter.this)) {
                                if (MyApplication.adShowValue > MyApplication.adShowThreshold) {
                                    System.out.println ("HARUSNYA MUNCUL");
                                    // On this path the viewer is not started here and clicks is
                                    // not changed; the intent goes to AdmobFullScreenCallback
                                    // along with this adapter.
                                    interstitialAd.show ((Activity) context);
                                    interstitialAd.setFullScreenContentCallback (new AdmobFullScreenCallback(MixedAdAdapter.this, context, intent));
                                } else
                                {
                                    startActivityLogged(context, intent);
                                    addClicks(1);
                                }
                            } else
                            {
                                startActivityLogged(context, intent);
                                addClicks(1);
                            }

                        } else if (interstitialAd == null && clicks <= MyApplication.clicksPerInterstitial && pendingLoads == 0) {
                            // With no ad held, one load is requested while clicks is at most
                            // clicksPerInterstitial and no load is pending; the viewer opens and
                            // this tap is not counted.
                            loadAdmobInterstitial(MixedAdAdapter.this);
                            pendingLoads++;
                            startActivityLogged(context, intent);
                        } else
                        {
                            // Reached when an ad is held but not due, or none is held and a load
                            // is pending or the counter is past the limit. With an ad held,
                            // clicksPerInterstitial 3 and adOnFirstClick false, taps at clicks 0,
                            // 1 and 2 land here and raise it to 3, and the fourth tap shows the
                            // ad.
                            startActivityLogged(context, intent);
                            addClicks(1);
                        }
                    } else if (MyApplication.adNetwork.equals("startapp")){
                        // Same due test as AdMob; the StartApp ad is shown only when online and
                        // ready, and otherwise the viewer opens and the tap is counted.
                        if (clicks >= MyApplication.clicksPerInterstitial || MyApplication.adOnFirstClick && clicks == 0)
                        {
                            if (isNetworkAvailable(MixedAdAdapter.this) && startAppAd.isReady()){
                                // The intent goes to StartAppAdDisplayListener instead of being
                                // started here.
                                startAppAd.showAd(new StartAppAdDisplayListener(MixedAdAdapter.this,context,intent));
                            }  else {
                                startActivityLogged(context, intent);
                                addClicks(1);
                            }
                        } else {
                            startActivityLogged(context, intent);
                            addClicks(1);
                        }
                    } else if (MyApplication.adNetwork.equals("applovin"))
                    {
                        if (clicks >= MyApplication.clicksPerInterstitial || MyApplication.adOnFirstClick && clicks == 0)
                        {
                            // The AppLovin ad is shown only when online and the ad reports ready.
                            if (isNetworkAvailable(MixedAdAdapter.this) && maxInterstitialAd.isReady())
                            {
                                if (maxInterstitialAd.isReady())
                                {
                                    maxInterstitialAd.showAd();
                                    // Set after showAd; ApplovinInterstitialListener receives this
                                    // adapter, context and the viewer intent, and the viewer is
                                    // not started here.
                                    maxInterstitialAd.setListener(new ApplovinInterstitialListener(MixedAdAdapter.this,context,intent));
                                } else {
                                    loadApplovinInterstitial();
                                    startActivityLogged(context, intent);
                                    System.out.println("CEK APPLOVIN BELUM SIAP");
                                }
                            } else {
                                startActivityLogged(context, intent);
                                addClicks(1);
                            }

                        } else {
                            startActivityLogged(context, intent);
                            addClicks(1);
                        }
                    } else if (MyApplication.adNetwork.equals("unity"))
                    {
                        if (clicks >= MyApplication.clicksPerInterstitial || MyApplication.adOnFirstClick && clicks == 0)
                        {
                            // The Unity ad is shown only when online and a load has completed.
                            if (isNetworkAvailable(MixedAdAdapter.this) && unityAdReady)
                            {
                                if (unityAdReady)
                                {
                                    UnityAds.show((Activity) MixedAdAdapter.this.context, "Interstitial_Home", new UnityAdShowListener(MixedAdAdapter.this,context,intent));
                                } else {
                                    loadUnityInterstitial();
                                    startActivityLogged(context, intent);
                                }
                            } else {
                                startActivityLogged(context, intent);
                                addClicks(1);
                            }
                        } else {
                            startActivityLogged(context, intent);
                            addClicks(1);
                        }
                    } else {
                        // Any other network name opens the viewer without counting the tap.
                        startActivityLogged(context, intent);
                    }
                }
            });
        }
    }

    // Logs the call and starts the activity unless the intent is null.
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    /**
     * Tests only that getActiveNetworkInfo returns an active network, not that the network reaches
     * the internet.
     */
    public static boolean isNetworkAvailable(MixedAdAdapter adapter){
        ConnectivityManager connectivityManager
                = (ConnectivityManager) adapter.context.getSystemService (Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo ();
        return activeNetworkInfo != null;
    }

    /**
     * From here the adapter holds no AdMob ad; the asynchronous load result goes to
     * AdmobInterstitialLoadCallback, which receives the adapter.
     */
    public static void loadAdmobInterstitial(MixedAdAdapter adapter){
        adapter.interstitialAd = null;
        AdRequest adRequest = new AdRequest.Builder ().build ();
        InterstitialAd.load (adapter.context, MyApplication.admobInterstitialId, adRequest,
                new AdmobInterstitialLoadCallback(adapter));

    }
    /**
     * Replaces the held AppLovin interstitial with a new instance and starts loading it; context
     * must be an Activity for the cast.
     */
    public final void loadApplovinInterstitial(){
        maxInterstitialAd = new MaxInterstitialAd (MyApplication.applovinInterstitialId, (Activity) context);
        maxInterstitialAd.loadAd ();

        maxInterstitialAd.setListener (new MaxAdListener () {
            @Override
            public  void onAdLoaded(MaxAd ad){
                // A success resets the failure count, so the next run of failures starts again at
                // a 2 s delay.
                retryCount = 0;
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                System.out.println("CEK APPLOVIN ADAPTER 1A : " + error.getMessage());
                int retryAttempt = ++retryCount;
                // Retry with exponential backoff, capped at 64 seconds
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

                // Failures 1, 2 and 3 wait 2, 4 and 8 s; failure 6 and later wait 2^6 = 64 s. The
                // retry reloads whichever instance the field holds when the delay ends.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        maxInterstitialAd.loadAd();
                    }
                }, delayMillis);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                System.out.println("CEK APPLOVIN ADAPTER DISPLAY 1");
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                System.out.println("CEK APPLOVIN ADAPTER FAIL DISPLAY : " + error.getMessage());
                // A display failure reloads at once, with no backoff delay.
                maxInterstitialAd.loadAd();
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {
                System.out.println("CEK APPLOVIN ADAPTER HIDDEN 1");
            }
        });
    }

    /**
     * Failed loads retry every 5 s with no limit until the Activity is destroyed. Each retry
     * registers a fresh listener.
     */
    public final void loadUnityInterstitial(){
        // Both callbacks set unityAdReady, which the tap handler reads before showing.
        IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                unityAdReady = true;
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                unityAdReady = false;
                // Waits 5000 ms; the 1000 ms ticks do nothing, and only onFinish acts.
                new CountDownTimer(5000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        // Retries stop once the Activity behind the adapter's context is
                        // destroyed.
                        if (!((Activity) context).isDestroyed()) {
                            loadUnityInterstitial();
                        }
                    }
                }.start();
            }
        };
        // Same placement name as the show call in the tap handler.
        UnityAds.load("Interstitial_Home", loadListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Ad layouts are also stored in adapter fields; an unknown type falls back to the post row
        // layout.
        if (viewType == POST_VIEW_TYPE) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_layout, parent, false);
            return new ItemViewHolder(view);
        } else if (viewType == ADMOB_VIEW_TYPE) {
            nativeAdsView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.native_ads, parent, false);
            return new AdMobViewHolder(nativeAdsView);
        } else if (viewType == STARTAPP_VIEW_TYPE) {
            startAppNativeView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.startapp_native_ads, parent, false);
            return new StartAppViewHolder(startAppNativeView);
        } else if (viewType == APPLOVIN_VIEW_TYPE) {
            applovinNativeView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.applovin_native, parent, false);
            return new ApplovinViewHolder(applovinNativeView);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_layout, parent, false);
            return new ItemViewHolder(view);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow (holder);
        // Returns NO_POSITION (-1) for a holder with pending adapter changes; such a holder is
        // left as it is.
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Ad rows are filled here each time a row is attached, not in onBindViewHolder.
        Object item = items.get (position);

        if ((MyApplication.adNetwork.equals ("admob") || (MyApplication.adNetwork.equals ("unity") && MyApplication.unityUsesAdmobNative)) && item instanceof NativeAd) {
            NativeAd nativeAd = (NativeAd) items.get (position);
            // The template and the AppLovin containers are looked up in the attached row.
            TemplateView template = holder.itemView.findViewById (R.id.my_template);

            // Any exception from setNativeAd, such as a row with no template view, is caught and
            // printed.
            try {
                template.setNativeAd (nativeAd);
            } catch (Exception e){
                System.out.println("CONTEXT = " + template);
            }
        } else if (MyApplication.adNetwork.equals("startapp") && item instanceof NativeAdDetails){
            NativeAdDetails nativeAdDetails = (NativeAdDetails) items.get(position);
            if (nativeAdDetails != null) {
                // Wraps the attached row to reach its child views. Constructing it also attaches a
                // new button listener.
                StartAppViewHolder adViewHolder = new StartAppViewHolder(holder.itemView);
                adViewHolder.icon.setImageBitmap(nativeAdDetails.getImageBitmap());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    adViewHolder.icon.setClipToOutline (true);
                }
                // Titles over 32 characters become the first 31 plus "...", so a 40-character
                // title shows as 34 characters.
                if (nativeAdDetails.getTitle().length() > 32) {
                    adViewHolder.title.setText (nativeAdDetails.getTitle ().substring (0, 31) + "...");
                } else {
                    adViewHolder.title.setText (nativeAdDetails.getTitle ());
                }
                // Descriptions over 140 characters become the first 139 plus "...", 142 characters
                // in all.
                if (nativeAdDetails.getDescription().length() > 140) {
                    adViewHolder.description.setText (nativeAdDetails.getDescription ().substring (0, 139) + "...");
                } else {
                    adViewHolder.description.setText (nativeAdDetails.getDescription( ));
                }

                // isApp true labels the button Install, otherwise Open.
                adViewHolder.actionButton.setText (nativeAdDetails.isApp ( ) ? "Install" : "Open");

                // Registers all four views with the ad object so taps on them count as ad
                // interactions.
                nativeAdDetails.registerViewForInteraction (adViewHolder.icon);
                nativeAdDetails.registerViewForInteraction (adViewHolder.title);
                nativeAdDetails.registerViewForInteraction (adViewHolder.description);
                nativeAdDetails.registerViewForInteraction (adViewHolder.actionButton);
            }
        } else if (MyApplication.adNetwork.equals("applovin")){
            FrameLayout nativeAdContainer = holder.itemView.findViewById (R.id.applovin_native_layout);
            LinearLayout paddingFrame = holder.itemView.findViewById (R.id.padding_frame);
            if (item instanceof MaxNativeAdView){
                MaxNativeAdView applovinNativeAdView = (MaxNativeAdView) items.get (position);
                System.out.println("CEK SCROLL : " + position);
                paddingFrame.setVisibility (View.VISIBLE);
                nativeAdContainer.setVisibility (View.VISIBLE);
                // A view can have only one parent, so an ad view still inside an earlier container
                // is removed from it, together with that container's other children, before being
                // added here.
                if (applovinNativeAdView.getParent () != null) {
                    ((ViewGroup) applovinNativeAdView.getParent()).removeAllViews ();
                    nativeAdContainer.removeAllViews ();
                    nativeAdContainer.addView (applovinNativeAdView);
                    System.out.println ("CEK SCROLL : A | " + applovinNativeAdView);
                } else {
                    nativeAdContainer.addView (applovinNativeAdView);
                    System.out.println ("CEK SCROLL : B | " + applovinNativeAdView);
                }
            } else if (item instanceof String && item.equals("Native Applovin " + position)){
                // A placeholder hides its row only when its number equals the current position,
                // e.g. "Native Applovin 5" at position 5; otherwise visibility is not changed.
                paddingFrame.setVisibility(View.GONE);
                nativeAdContainer.setVisibility (View.GONE);
            }

        }
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView title;

        public ItemViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.img_android);
            title = itemView.findViewById(R.id.tv_android);
            // Replaces the thumbnail's layout params so each post image box is width × height, the
            // same bounds Picasso resizes to.
            thumbnail.setLayoutParams(new LinearLayout.LayoutParams (width, height));

            thumbnail.setDrawingCacheEnabled(true);
            thumbnail.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);

        }
    }

    /**
     * Static, so onViewAttachedToWindow can wrap an attached row's view with it directly.
     */
    public static class StartAppViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView title, description;
        public Button actionButton;

        public StartAppViewHolder(View itemView) {
            super (itemView);
            icon = itemView.findViewById (R.id.icon);
            title = itemView.findViewById (R.id.title);
            description = itemView.findViewById (R.id.description);
            actionButton = itemView.findViewById (R.id.button);
            actionButton.setOnClickListener (new StartAppButtonClickListener(this));
        }
    }

    /**
     * Only wraps the view; the template inside is filled when the row is attached.
     */
    public class AdMobViewHolder extends RecyclerView.ViewHolder {

        public AdMobViewHolder(View v) {
            super(v);
        }
    }

    public class ApplovinViewHolder extends RecyclerView.ViewHolder{
        public ApplovinViewHolder(View itemView){
            super(itemView);
            // Stores this row's container in the adapter field, which so refers to the latest
            // holder created.
            applovinNativeLayout = itemView.findViewById (R.id.applovin_native_layout);
        }
    }
}
