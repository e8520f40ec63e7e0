/*
 * Runs the home screen of a photo editing app. It sizes and fills a promotion carousel, a
 * collection pager, StartApp banners and a home-page ad from the online config held by
 * SingletonHelper, and it builds a two-per-row grid of editor buttons. Button taps reach onClick,
 * often through onAction, and each editor action first passes checkAndRequestPermissions; when a
 * prompt is needed, onRequestPermissionsResult replays the action by its request code. Many
 * actions open a SelectImageFragment via openCollage and leave mode flags on the shared
 * SingletonHelper. Camera capture goes to EditorActivity, and the mirror flow runs picker, UCrop
 * square crop, ImageLoader, then MirrorImageActivity through onActivityResult. The cut editor
 * hands its result back through the PendingAction flag checked in onResume, which also reloads the
 * home ads once more than a minute has passed.
 */
package trends.beauty.art.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.squareup.picasso.Picasso;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import trends.beauty.art.MainBaseApplication;
import trends.beauty.art.R;
import trends.beauty.art.adapter.EditorChoiceAdapter;
import trends.beauty.art.adapter.PromotionAdapter;
import trends.beauty.art.bitmap.BitmapResizer;
import trends.beauty.art.databinding.ActivityMainBinding;
import trends.beauty.art.fragments.SelectImageFragment;
import trends.beauty.art.helpers.AndroidHelper;
import trends.beauty.art.helpers.AppHelper;
import trends.beauty.art.helpers.CollageHelper;
import trends.beauty.art.helpers.FileManagerHelper;
import trends.beauty.art.helpers.PlayStoresHelper;
import trends.beauty.art.helpers.SettingHelper;
import trends.beauty.art.helpers.SingletonHelper;
import trends.beauty.art.image.ImageLoader;
import trends.beauty.art.objects.AppAdObject;
import trends.beauty.art.objects.OnlineConfigObject;
import trends.beauty.art.utils.Constants.TBAOnlineConstants.AdType;
import trends.beauty.art.utils.Utility;
import trends.beauty.art.widget.CustPagerTransformer;
import trends.beauty.art.widget.ad.AdRectangle;

/**
 * Main Activity
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Work to resume when this activity comes back to the front. openCutEditor arms CUT, and
     * onResume consumes it once and always resets it to NONE.
     */
    public enum PendingAction {
        NONE, CUT
    }

    /**
     * TimerTask that change ViewPager image at a time interval
     */
    class RemindTask extends TimerTask {
        /**
         * Runs on the Timer's background thread every seconds*1000 ms, so the pager is moved
         * inside runOnUiThread. page counts up from 0 and wraps. With three promotions the ticks
         * show pages 0, 1 and 2, then one tick only resets page to 0 without moving, so the last
         * page stays up for two periods.
         */
        @Override
        public void run() {
            runOnUiThread(() -> {
                if (page >= promotionAdapter.list.size()) page = 0;
                else binding.vpTopPromotion.setCurrentItem(page++);
            });
        }
    }

    /**
     * Data-binding handle for activity_main; nearly all view access in this class goes through it,
     * apart from a few direct findViewById lookups.
     */
    ActivityMainBinding binding;

    /**
     * Created only when there are promotions, otherwise it stays null; onDestroy cancels it.
     */
    Timer timer;//Timer for promotion
    PromotionAdapter promotionAdapter;

    /**
     * Screen width in pixels, read in onCreate before initPromotion, loadMainUI and the ad layouts
     * size themselves from it; it is 0 until then.
     */
    int screenWidth;
    /**
     * Request codes for startActivityForResult that onActivityResult dispatches on. REQUEST_MIRROR
     * is the picker result, and REQUEST_CROP_MIRROR is the UCrop result that follows it.
     */
    final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    final int REQUEST_MIRROR = 3;
    final int REQUEST_CROP_MIRROR = 4;

    // GALLERY
    final int PERMISSION_GALLERY_EDITOR = 6001;

    // FOR COLLAGE EDITOR
    final int PERMISSION_COLLAGE_EDITOR = 11;
    // FOR SINGLE EDITOR
    final int PERMISSION_SINGLE_EDITOR = 22;
    // FOR SCRAPBOOK EDITOR
    final int PERMISSION_SCRAPBOOK_EDITOR = 33;

    // FOR CAMERA EDITOR
    final int PERMISSION_CAMERA_EDITOR = 44;
    // FOR MIRROR EDITOR
    final int PERMISSION_MIRROR_EDITOR = 55;
    // FOR CUT EDITOR
    final int PERMISSION_CUT_EDITOR = 66;
    // FOR FILTER EDITOR
    final int PERMISSION_FILTER_EDITOR = 77;
    // FOR STICKER EDITOR
    final int PERMISSION_STICKER_EDITOR = 78;
    // FOR CUT BACKGROUND EDITOR
    final int PERMISSION_CUT_BACKGROUND_EDITOR = 88;

    // PHOTO RECEIVER
    final int PERMISSION_PHOTO_RECEIVER = 99;

    /**
     * Index of the next promotion page RemindTask will show; it is read and written only inside
     * runOnUiThread.
     */
    int page = 0;
    /**
     * Seconds between promotion page changes; initPromotion multiplies this by 1000 for the Timer
     * period.
     */
    int seconds = 3;

    /**
     * Output URI handed to the camera app by beautyCamera and read back in onActivityResult. It is
     * kept in the saved-instance bundle under "file_uri" so it survives recreation while the
     * camera is open.
     */
    Uri fileUri;
    /**
     * Created in onCreate with fileSizeAlertDialogBuilder as its listener; its selectedImagePath
     * is what startShaderActivity forwards.
     */
    ImageLoader imageLoader;
    /**
     * Last gallery fragment attached by openCollage; onBackPressed and backToHome look the
     * fragment up again through CollageHelper instead of using this field.
     */
    SelectImageFragment galleryFragment;

    // STICKER + FILTER BACKUP
    String filterSaved;
    /**
     * filterSaved and stickerSaved hold the mode string passed to filterEditor or stickerEditor,
     * so onRequestPermissionsResult can apply it after a permission prompt.
     */
    String stickerSaved;

    // PHOTO RECEIVER BACKUP
    private Uri imageUriSaved;

    /**
     * Current Facebook native ad. Each setHomePageFAN call replaces it, and its listener compares
     * each callback's ad against it, so callbacks from a replaced ad are ignored.
     */
    private NativeAd nativeFANAd;
    /**
     * Time in ms of the last home ad load, stamped by loadHomePageNativeAdAction; onResume reloads
     * the ads once more than a minute has passed. It is -1 only until the first load in onCreate.
     */
    private long timeAdHomePage = -1;

    /**
     * Set to NONE in onCreate and driven by openCutEditor and onResume.
     */
    private PendingAction pendingAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The StartApp SDK is initialised before setContentView inflates the StartApp banner
        // views, and only when the online config enables it. The same flag gates the banner
        // listeners below, which reveal each banner only when it receives an ad.
        if (SingletonHelper.getInstance().getOnlineConfig().getStartAppEnable()) {
            StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
            StartAppAd.disableSplash();
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        if (SingletonHelper.getInstance().getOnlineConfig().getStartAppEnable()) {
            binding.startAppCover.setBannerListener(new BannerListener() {
                @Override
                public void onReceiveAd(View view) {
                    binding.startAppCover.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFailedToReceiveAd(View view) {

                }

                @Override
                public void onClick(View view) {

                }
            });

            binding.startAppMrec.setBannerListener(new BannerListener() {
                @Override
                public void onReceiveAd(View view) {
                    binding.startAppMrec.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFailedToReceiveAd(View view) {

                }

                @Override
                public void onClick(View view) {

                }
            });
        }


        // Registers this instance in the shared singleton; onDestroy clears it only if it still
        // points here.
        SingletonHelper.getInstance().activityMain = this;

        // Screen Size
        screenWidth = AndroidHelper.getScreenWith(this);
        // The top content height is 9:16 of the width minus 40 dp. For example, 1080 px wide at
        // density 3 gives 1080-120 = 960, so 540 px. loadHomePageCustomAd may later override this
        // with a 500:1024 ratio.
        int conHeight = (int) (screenWidth - AndroidHelper.convertDpToPixel(40, this));
        int adjustHomeAdHeight = (int) (conHeight * 9f / 16);
        binding.rlTopContent.getLayoutParams().height = adjustHomeAdHeight;


        //Load Online Config
        MainBaseApplication.getInstance().loadOnlineConfig();
/// LOAD PROMOTION
        initPromotion();
        // initPromotion and loadAppsCollection read whatever config SingletonHelper holds at this
        // point.
        loadAppsCollection();


        // LOAD IMAGE
        imageLoader = new ImageLoader(this);
        // When the image loader reports an image, fileSizeAlertDialogBuilder runs and opens
        // MirrorImageActivity, which is the last step of the mirror pick-and-crop chain.
        imageLoader.setListener(this::fileSizeAlertDialogBuilder);

        //Init Action navigation, ...........
        initNavigation();

        //Load ads
        loadHomePageNativeAdAction();
        // Both home ad loaders run now. This also stamps timeAdHomePage, so the onResume right
        // after creation does not reload them.
        loadHomePageCustomAd();

        loadMainUI();

        // HIDE SPONSORED AD VIEW
        AdRectangle adRectangle = findViewById(R.id.bannerRec);
        // Hands viewSponsored to the AdRectangle banner as the parent it may hide.
        adRectangle.setAutoHideParent(binding.viewSponsored);

        // for cut mode
        pendingAction = PendingAction.NONE;
        // Hides the rate label when the config turns ad labels off; loadHomePageCustomAd repeats
        // this in its own branch.
        if (!SingletonHelper.getInstance().getOnlineConfig().isShowAdLabel())
            binding.tvRateApp.setVisibility(View.GONE);

        // handle image shared from other apps
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if (type.startsWith("image/")) handleSendImage(intent); // Handle single image being sent
        }

    }

    // HANDLE IMAGE INTENT
    void handleSendImage(Intent intent) {
        // The shared URI is kept in a field because, if storage permission has to be requested,
        // onRequestPermissionsResult replays singleEditor with it under PERMISSION_PHOTO_RECEIVER.
        // A send without EXTRA_STREAM does nothing.
        imageUriSaved = intent.getParcelableExtra(Intent.EXTRA_STREAM);

        if (imageUriSaved != null) {
            if (checkAndRequestPermissions(PERMISSION_PHOTO_RECEIVER)) singleEditor(imageUriSaved);
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Pairs with onPause, which clears the current activity again.
        MainBaseApplication.getInstance().setCurrentActivity(MainActivity.this);

        // Retries the online config on every resume until a load has succeeded.
        if (!SingletonHelper.getInstance().getOnlineConfig().isLoadOnlineConfigSuccessful())
            MainBaseApplication.getInstance().loadOnlineConfig();
        try {
            // Elapsed time in minutes since the last home ad load. For example, 90000 ms gives
            // 1.5, so both ads reload; 45000 ms gives 0.75, and nothing happens.
            long t2 = System.currentTimeMillis();
            float dif = ((float) (t2 - timeAdHomePage)) / 60000;
            if (dif > 1) {   // TIME YOU WANT TO RELOAD ADS
                loadHomePageNativeAdAction();
                loadHomePageCustomAd();
            }
        } catch (Exception ignored) {
        }
        try {
            // If the running package name contains none of these four fragments, WarningActivity
            // is started on every resume; any exception here is swallowed.
            boolean match = getPackageName().contains("tba") || getPackageName().contains("trends.beauty") || getPackageName().contains("beauty.art") || getPackageName().contains("trends.art");
            if (!match) {
                Intent intent = new Intent(getBaseContext(), WarningActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception ignored) {

        }
        // Consumes the flag armed by openCutEditor. If the cut screen left a URI in selectedUri,
        // the gallery opens in cut mode via sendCutEditor. The flag returns to NONE either way, so
        // one return triggers at most one forward.
        switch (pendingAction) {
            case CUT:
                if (SingletonHelper.getInstance().selectedUri != null) sendCutEditor();
                pendingAction = PendingAction.NONE;
                break;
            case NONE:
            default:
                break;
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Persists the camera output URI so that a result delivered to a recreated activity can
        // still find the photo.
        outState.putParcelable("file_uri", fileUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The framework calls this only with a non-null bundle, so the read needs no null check.
        fileUri = savedInstanceState.getParcelable("file_uri");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        try {
            // For a camera result the photo was written to fileUri, so its path goes to
            // EditorActivity as selected_image_path. Cancel and failure only show a toast.
            if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
                if (resultCode == RESULT_OK) {
                    // successfully captured the image
                    Intent openEditor = new Intent(this, EditorActivity.class);
                    System.out.println("CAMERA IMAGE PATH" + fileUri.getPath());
                    openEditor.putExtra("selected_image_path", fileUri.getPath());
                    startActivity(openEditor);
                } else if (resultCode == RESULT_CANCELED) {
                    // user cancelled Image capture
                    Toast.makeText(getApplicationContext(),
                            "User cancelled image capture", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    // failed to capture image
                    Toast.makeText(getApplicationContext(),
                            "Sorry! Failed to capture image", Toast.LENGTH_SHORT)
                            .show();
                }
            } else if ((resultCode == RESULT_OK) && (requestCode == REQUEST_MIRROR)) {
                // Picker result from pickPhotoMirror; the chosen URI goes to UCrop via
                // singleEditor, whose result comes back as REQUEST_CROP_MIRROR.
                singleEditor(data.getData());
            } else if ((resultCode == RESULT_OK) && (requestCode == REQUEST_CROP_MIRROR)) {
                try {
                    // The cropped image from UCrop is handed to ImageLoader; a failure here shows
                    // the not-found toast instead of reaching the outer handler.
                    imageLoader.getImageFromIntent(data);
                } catch (Exception e) {
                    Toast.makeText(MainActivity.this, "" + getString(R.string.error_img_not_found), Toast.LENGTH_SHORT).show();

                }
            }
        } catch (NullPointerException e) {
            // A null Intent or a null fileUri on any branch lands here and is only logged.
            e.printStackTrace();
        }
    }


    private void singleEditor(Uri selectedUri) {

        try {
            // Crops the chosen image to a square into a temp file URI and returns with
            // REQUEST_CROP_MIRROR. Any exception is swallowed, and then nothing opens.
            Uri outputUri = FileManagerHelper.getUriTempFile();
            UCrop.of(selectedUri, outputUri).withAspectRatio(1, 1).start(MainActivity.this, REQUEST_CROP_MIRROR);
        } catch (Exception ignored) {

        }


    }

    @Override
    protected void onDestroy() {
        // Stops the promotion Timer so RemindTask no longer posts into a destroyed activity. The
        // singleton reference is cleared only if it still points at this instance, so a newer
        // MainActivity stays registered.
        if (timer != null) timer.cancel();
        if (SingletonHelper.getInstance().activityMain == this) SingletonHelper.getInstance().activityMain = null;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        MainBaseApplication.getInstance().setCurrentActivity(null);
        super.onPause();

    }

    /**
     * Each drawer entry closes the drawer first and then acts; Privacy reuses AboutActivity with
     * the extra "key" set to true.
     */
    private void initNavigation() {

        // ABOUT
        binding.navView.findViewById(R.id.llAbout).setOnClickListener(v -> {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            MainActivity.this.startActivity(new Intent(MainActivity.this, AboutActivity.class));
        });

        // RATE
        binding.navView.findViewById(R.id.llRate).setOnClickListener(v -> {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            onOpenRate(v);
        });

        // SHARE
        binding.navView.findViewById(R.id.llShare).setOnClickListener(v -> {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            AppHelper.shareAppTo(MainActivity.this);
        });

        // FEEDBACK
        binding.navView.findViewById(R.id.llFeedback).setOnClickListener(v -> {

            binding.drawerLayout.closeDrawer(GravityCompat.START);
            AppHelper.sendFeedBack(MainActivity.this);
        });


        // SETTING
        binding.navView.findViewById(R.id.llSetting).setOnClickListener(v -> {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            MainActivity.this.startActivity(new Intent(MainActivity.this, SettingActivity.class));
        });

        // PRIVACY
        binding.navView.findViewById(R.id.tvPrivacy).setOnClickListener(v -> {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            Intent intent = new Intent(MainActivity.this, AboutActivity.class);
            intent.putExtra("key", true);
            MainActivity.this.startActivity(intent);
        });

    }


    private void initPromotion() {
        //--- PROMOTION ---//
        int conHeight = screenWidth;
        // The promotion pager height is the width scaled by 500/1024; for example, 1080 px gives
        // 527 px after truncation.
        int adjustHomeAdHeight = (int) (conHeight * 500f / 1024);
        binding.viewContainerTopPromotion.getLayoutParams().height = adjustHomeAdHeight;

        // With promotions present, the pager, its indicator and a Timer are set up; the Timer
        // fires at once and then every seconds*1000 ms. Otherwise both views are hidden and timer
        // stays null.
        if (SingletonHelper.getInstance().getOnlineConfig().getListPromotion().size() > 0) {
            promotionAdapter = new PromotionAdapter(getSupportFragmentManager());
            binding.vpTopPromotion.setAdapter(promotionAdapter);
            binding.ipiTopPromotion.setViewPager(binding.vpTopPromotion);
            timer = new Timer();
            timer.scheduleAtFixedRate(new RemindTask(), 0, seconds * 1000);
        } else {
            binding.vpTopPromotion.setVisibility(View.GONE);
            binding.ipiTopPromotion.setVisibility(View.GONE);
        }
    }


    private void loadAppsCollection() {
        OnlineConfigObject mOnlineConfigObject = SingletonHelper.getInstance().getOnlineConfig();

        // The collection pager is half the screen width tall.
        binding.vpStickers.getLayoutParams().height = screenWidth / 2;
        // The heading shows the sponsored app collection when it is enabled with more than two
        // entries, or else the filter collection when that has more than two. With neither, the
        // layout's own texts stay.
        if (mOnlineConfigObject.isAdsCollectionEnable() && mOnlineConfigObject.getAdsCollection().size() > 2) {
            binding.tvCollection.setText("App's Collection (AD)");
            binding.tvCollectionTip.setText("Sponsored");
        } else {
            if (mOnlineConfigObject.getResFilterObjects().size() > 2) {
                binding.tvCollection.setText("Filter's Collection");
                binding.tvCollectionTip.setText("The editor choice for you today");
            }
        }
        binding.vpStickers.setPageTransformer(false, new CustPagerTransformer(this));
        binding.vpStickers.setAdapter(new EditorChoiceAdapter(getSupportFragmentManager(), this));
        try {
            // Starts on the second page; any exception from the pager or indicator is swallowed.
            binding.vpStickers.setCurrentItem(1);
            binding.ipi.setViewPager(binding.vpStickers);
        } catch (Exception ignored) {

        }
    }


    private void loadHomePageCustomAd() {
        AppAdObject homePageObj = SingletonHelper.getInstance().getOnlineConfig().getHomePageAppAdObject();

        // The house ad is hidden when there is none, when it advertises this very app, or when
        // link, name and URL are all empty. For example, an empty link with an app URL set keeps
        // it visible.
        if (homePageObj == null || homePageObj.getAppId().equals(getPackageName())
                || (homePageObj.getLink().length() < 1 && homePageObj.getAppName().length() < 1 && homePageObj.getAppUrl().length() < 1)) {
            binding.containerCustomAd.setVisibility(View.GONE);
            return;
        }

        binding.containerCustomAd.setVisibility(View.VISIBLE);
        binding.rlTopContent.setVisibility(View.VISIBLE);
        binding.rlDetailCustom.setVisibility(View.VISIBLE);
        // Overrides the height set in onCreate with the width minus 20 dp, scaled by 500/1024. For
        // example, 1080 px at density 3 gives 1020*500/1024 = 498 px.
        int conHeight = (int) (screenWidth - AndroidHelper.convertDpToPixel(20, this));
        int adjustHomeAdHeight = (int) (conHeight * 500f / 1024);
        binding.rlTopContent.getLayoutParams().height = adjustHomeAdHeight;

        if (SingletonHelper.getInstance().getOnlineConfig().isShowAdLabel()) {
            binding.ivWatermarkTopLeft.setVisibility(View.VISIBLE);
        } else {
            binding.ivWatermarkTopLeft.setVisibility(View.GONE);
            binding.tvRateApp.setVisibility(View.GONE);
        }


        // Picasso loads the images asynchronously, so only errors raised while setting up the
        // requests are caught here.
        try {
            Picasso.with(this).load(homePageObj.getFeatureUrl()).into(binding.ivPromotion);
            Picasso.with(this).load(homePageObj.getIconUrl()).into(binding.ivLogo);

        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.tvHeadline.setText(homePageObj.getAppName());
        binding.tvAdvertiser.setText(homePageObj.getDescription());
        // The button text follows the same appId length test as setHomePageAction: under three
        // characters means a web link, otherwise a Play Store install.
        if (homePageObj.getAppId().length() < 3) {
            binding.tvActionCall.setText("Visit Site");
        } else {
            binding.tvActionCall.setText("Install");
        }
        // All three areas share one click action, bound to the same homePageObj captured here.
        binding.ivPromotion.setOnClickListener(v -> setHomePageAction(homePageObj));
        binding.rlDetailCustom.setOnClickListener(v -> setHomePageAction(homePageObj));
        binding.tvActionCall.setOnClickListener(v -> setHomePageAction(homePageObj));
    }

    /**
     * Picks a destination in order: the link when it has at least three characters, else the Play
     * Store page for appId when that has at least three, else appUrl. For example, an empty link
     * with appId "com.x.y" opens the store page. A link of one or two characters keeps the ad
     * visible in loadHomePageCustomAd but is skipped here.
     */
    public void setHomePageAction(AppAdObject homePageObj) {
        if (homePageObj.getLink().length() < 3) {
            if (homePageObj.getAppId().length() < 3) {
                PlayStoresHelper.openUrl(this, homePageObj.getAppUrl());
            } else {
                PlayStoresHelper.openPlayApp(this, homePageObj.getAppId());
            }
        } else {
            PlayStoresHelper.openUrl(this, homePageObj.getLink());
        }
    }

    private void loadHomePageNativeAdAction() {
        OnlineConfigObject configObj = SingletonHelper.getInstance().getOnlineConfig();
        AppAdObject homePageObj = configObj.getHomePageAppAdObject();
        // Stamps the time before choosing a network, so the one-minute check in onResume counts
        // from this attempt even when no ad loads.
        timeAdHomePage = System.currentTimeMillis();

        // Default and AdMob prefer the AdMob unit, and FAN prefers the Facebook unit; an id counts
        // only when it has more than three characters. Any other ad type loads nothing here.
        switch (configObj.getHomePageAdType()) {
            case Default:
            case AdMob:
                if (configObj.getIdAdObject().getNativeAdMob().length() > 3) {
                    setHomePageAdMob(configObj, homePageObj);
                } else if (configObj.getIdAdObject().getNativeFAN().length() > 3) {
                    setHomePageFAN(configObj, homePageObj);
                }
                break;

            case FAN:
                if (configObj.getIdAdObject().getNativeFAN().length() > 3) {
                    setHomePageFAN(configObj, homePageObj);
                } else if (configObj.getIdAdObject().getNativeAdMob().length() > 3) {
                    setHomePageAdMob(configObj, homePageObj);
                }
                break;
        }

    }

    private void setHomePageAdMob(OnlineConfigObject configObj, AppAdObject homePageObj) {

        // Video ads start muted.
        VideoOptions videoOpts = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOpts = new NativeAdOptions.Builder().setVideoOptions(videoOpts).build();
        // Whichever native format arrives, the container is shown and filled by the matching
        // display method.
        AdLoader loader = new AdLoader.Builder(this, configObj.getIdAdObject().getNativeAdMob())

                .forAppInstallAd(ad -> {
                    binding.containerNativeHomeAd.setVisibility(View.VISIBLE);
                    displayHomePageAppInstallAd(binding.containerNativeHomeAd, ad);
                })
                .forContentAd(ad -> {
                    binding.containerNativeHomeAd.setVisibility(View.VISIBLE);
                    displayHomePageContentAd(binding.containerNativeHomeAd, ad);
                })

                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Only a first try falls back, so two failing networks stop after one each.
                        if (configObj.getHomePageAdType() != AdType.FAN && configObj.getIdAdObject().getNativeFAN().length() > 3) {
                            setHomePageFAN(configObj, homePageObj);
                        }
                    }
                })
                .withNativeAdOptions(adOpts)
                .build();

        String device = "YOUR_TEST_DEVICE_ID";
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(device).build();
        // Loads once; the install or content callback fills the view, and a failure may fall back
        // to Facebook through the listener above.
        loader.loadAd(adRequest);

    }

    /**
     * Populates an {@link NativeAppInstallAdView} object with data from a given
     * {@link NativeAppInstallAd}.
     *
     * @param adView the adView that should be populated with data from the native ad.
     * @param nativeAppInstallAd  the object containing the ad's assets.
     */
    private void displayHomePageAppInstallAd(ViewGroup adView, NativeAppInstallAd nativeAppInstallAd) {
        // Clears any earlier ad before inflating a fresh view, so reloads replace the old ad
        // instead of stacking up.
        adView.removeAllViews();
        try {
            LayoutInflater mInflater = (LayoutInflater) adView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent; it is attached with addView at the end, and only if
            // nothing above throws out of the outer try.
            NativeAppInstallAdView mAdView = (NativeAppInstallAdView) mInflater.inflate(R.layout.admob_native_home_page_app_install_ad, null);
            // Locate the view that will hold the icon, set its image, and register it.
            try {
                ImageView logoView = mAdView.findViewById(R.id.ivLogo);
                logoView.setImageDrawable(nativeAppInstallAd.getIcon().getDrawable());
                mAdView.setIconView(logoView);
            } catch (Exception ignored) {

            }
            // Locate the view that will hold the headline, set its text, and call the
            // NativeAppInstallAdView's setHeadlineView method to register it.
            try {
                TextView headlineView = mAdView.findViewById(R.id.tvHeadline);
                headlineView.setText(nativeAppInstallAd.getHeadline());
                mAdView.setHeadlineView(headlineView);
            } catch (Exception ignored) {

            }

            try {
                TextView storeView = mAdView.findViewById(R.id.tvAdvertiser);
                storeView.setText(nativeAppInstallAd.getStore());
                mAdView.setStoreView(storeView);
            } catch (Exception ignored) {

            }
            try {
                TextView callToActionView = mAdView.findViewById(R.id.tvActionCall);
                // The call to action is lower-cased and its first letter upper-cased, so "INSTALL
                // NOW" becomes "Install now". An empty text throws on charAt(0) and leaves the
                // button unregistered.
                String callToAction = nativeAppInstallAd.getCallToAction().toString().toLowerCase();
                callToActionView.setText(String.valueOf(callToAction.charAt(0)).toUpperCase() + callToAction.subSequence(1, callToAction.length()));
                mAdView.setCallToActionView(callToActionView);
            } catch (Exception ignored) {

            }
            try {
                TextView bodyView = mAdView.findViewById(R.id.tvBody);
                bodyView.setText(nativeAppInstallAd.getBody());
                mAdView.setBodyView(bodyView);
            } catch (Exception ignored) {

            }

            View mediaView = mAdView.findViewById(R.id.viewPromotion);
            // The media area is 9:16 of the width minus 40 dp, the same size onCreate gives the
            // top content.
            int conHeight = (int) (screenWidth - AndroidHelper.convertDpToPixel(40, this));
            int adjustHomeAdHeight = (int) (conHeight * 9f / 16);
            mediaView.getLayoutParams().height = adjustHomeAdHeight;
            // Set other ad assets.
            try {
                MediaView adMedia = mAdView.findViewById(R.id.media);
                ImageView adCoverPhoto = mAdView.findViewById(R.id.ivCoverPhoto);
                // Video goes to the MediaView and the cover photo is hidden; otherwise the
                // MediaView is hidden and the first image fills the cover. An empty image list
                // throws and skips only this media step.
                if (nativeAppInstallAd.getVideoController().hasVideoContent()) {
                    adCoverPhoto.setVisibility(View.GONE);
                    mAdView.setMediaView(adMedia);
                } else {
                    adMedia.setVisibility(View.GONE);
                    mAdView.setImageView(adCoverPhoto);
                    List<com.google.android.gms.ads.formats.NativeAd.Image> images = nativeAppInstallAd.getImages();
                    adCoverPhoto.setImageDrawable(images.get(0).getDrawable());
                    mAdView.setImageView(adCoverPhoto);
                }


            } catch (Exception ignored) {

            }
            // This method tells the Google Mobile Ads SDK that you have finished populating your
            // native ad view with this native ad.
            mAdView.setNativeAd(nativeAppInstallAd);

            // Place the AdView into the parent.
            adView.addView(mAdView);
        } catch (Exception ignored) {
        }

    }

    private void displayHomePageContentAd(ViewGroup adView, NativeContentAd nativeContentAd) {
        adView.removeAllViews();
        try {
            LayoutInflater mInflater = (LayoutInflater) adView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            NativeContentAdView mAdView = (NativeContentAdView) mInflater.inflate(R.layout.admob_native_home_page_content_ad, null);

            // The logo falls back to the second image when there are at least two, or else to the
            // first. With no logo and no images, the view stays empty and unregistered.
            try {
                ImageView logoView = mAdView.findViewById(R.id.ivLogo);
                if (nativeContentAd.getLogo() != null) {
                    logoView.setImageDrawable(nativeContentAd.getLogo().getDrawable());
                } else {
                    if (nativeContentAd.getImages().size() > 1) {
                        logoView.setImageDrawable(nativeContentAd.getImages().get(1).getDrawable());
                    } else {
                        logoView.setImageDrawable(nativeContentAd.getImages().get(0).getDrawable());
                    }
                }
                mAdView.setLogoView(logoView);
            } catch (Exception ignored) {

            }

            // Locate the view that will hold the headline, set its text, and call the
            // NativeContentAdView's setHeadlineView method to register it.
            try {
                TextView headlineView = mAdView.findViewById(R.id.tvHeadline);
                headlineView.setText(nativeContentAd.getHeadline());
                mAdView.setHeadlineView(headlineView);
            } catch (Exception ignored) {

            }

            try {
                TextView storeView = mAdView.findViewById(R.id.tvAdvertiser);
                storeView.setText(nativeContentAd.getAdvertiser());
                mAdView.setAdvertiserView(storeView);
            } catch (Exception ignored) {

            }
            try {
                TextView callToActionView = mAdView.findViewById(R.id.tvActionCall);
                callToActionView.setText(nativeContentAd.getCallToAction());
                mAdView.setCallToActionView(callToActionView);
            } catch (Exception ignored) {

            }
            try {
                TextView bodyView = mAdView.findViewById(R.id.tvBody);
                bodyView.setText(nativeContentAd.getBody());
                mAdView.setBodyView(bodyView);
            } catch (Exception ignored) {

            }
            // Unlike the install ad, the media step below has no inner try. An exception there
            // ends the method through the outer catch, and the ad view is not added.
            View mediaView = mAdView.findViewById(R.id.viewPromotion);
            int conHeight = (int) (screenWidth - AndroidHelper.convertDpToPixel(40, this));
            int adjustHomeAdHeight = (int) (conHeight * 9f / 16);
            mediaView.getLayoutParams().height = adjustHomeAdHeight;
            // Set other ad assets.
            MediaView adMedia = mAdView.findViewById(R.id.media);
            ImageView adCoverPhoto = mAdView.findViewById(R.id.ivCoverPhoto);
            if (nativeContentAd.getVideoController().hasVideoContent()) {
                adCoverPhoto.setVisibility(View.GONE);
                mAdView.setMediaView(adMedia);
            } else {
                adMedia.setVisibility(View.GONE);
                mAdView.setImageView(adCoverPhoto);
                List<com.google.android.gms.ads.formats.NativeAd.Image> images = nativeContentAd.getImages();
                adCoverPhoto.setImageDrawable(images.get(0).getDrawable());
                mAdView.setImageView(adCoverPhoto);
            }

            // This method tells the Google Mobile Ads SDK that you have finished populating your
            // native ad view with this native ad.
            mAdView.setNativeAd(nativeContentAd);

            // Place the AdView into the parent.
            adView.addView(mAdView);
        } catch (Exception ignored) {
        }
    }

    private void setHomePageFAN(OnlineConfigObject configObj, AppAdObject homePageObj) {
        // A new ad object replaces the field on each call; the listener's identity checks then
        // ignore callbacks from the ad it replaced.
        nativeFANAd = new NativeAd(this, configObj.getIdAdObject().getNativeFAN());
        NativeAdListener listener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Second stage: the media has finished downloading, so the view is built.
                if (nativeFANAd != null && nativeFANAd == ad) {
                    inflateAd(nativeFANAd);
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Falls back to AdMob only when FAN was the preferred type. With Default or AdMob,
                // this method was itself the fallback, so stopping here keeps each network to one
                // attempt per load.
                if (configObj.getHomePageAdType() == AdType.FAN && configObj.getIdAdObject().getNativeAdMob().length() > 3) {
                    setHomePageAdMob(configObj, homePageObj);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // First stage: the ad data has arrived, so its media is fetched next.
                if (nativeFANAd != null && nativeFANAd == ad) {
                    nativeFANAd.downloadMedia();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        nativeFANAd.setAdListener(listener);
        nativeFANAd.loadAd();
    }

    private void inflateAd(NativeAd nativeAd) {

        try {
            // Unregister previously registered views of this ad
            if (nativeAd != null) {
                // Detaches views registered by an earlier load of this ad object before they are
                // replaced.
                nativeAd.unregisterView();
            }

            // Add the Ad view into the ad container.
            binding.containerNativeHomeAd.setVisibility(View.VISIBLE);
            // Old children are removed so that only one ad shows in the container.
            binding.containerNativeHomeAd.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
            // Inflate the Ad view.
            LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.content_facebook_native, binding.containerNativeHomeAd, false);
            binding.containerNativeHomeAd.addView(adView);

            // Create native UI using the ad metadata.
            ImageView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
            com.facebook.ads.MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);

            // Adjust media view height with 16:9 image
            int conHeight = (int) (screenWidth - AndroidHelper.convertDpToPixel(40, this));
            // Uses the same 9:16 media height as the AdMob layouts.
            int adjustMediaHeight = (int) (conHeight * 9f / 16);
            nativeAdMedia.getLayoutParams().height = adjustMediaHeight;

            TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
            Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
            TextView sponsoredLabel = adView.findViewById(R.id.sponsored_label);
            // Set the Text.
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
            nativeAdBody.setText(nativeAd.getAdBodyText());
            // Without a call to action the button becomes invisible but stays in the layout,
            // keeping its space.
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
            nativeAd.getAdIcon();

            // Add the AdChoices view
            LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
            AdChoicesView adChoicesView = new AdChoicesView(this, nativeAd, true);
            adChoicesContainer.addView(adChoicesView, 0);


            // Clickable areas of the ad
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);
            nativeAd.registerViewForInteraction(
                    binding.containerNativeHomeAd,
                    nativeAdMedia,
                    nativeAdIcon,
                    clickableViews);
        } catch (Exception ignored) {
        }
    }

    /**
     * Opens a cancellable dialog whose positive button opens this app's own Play Store page.
     */
    public void onOpenRate(View view) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setView(R.layout.view_dialog_ad);
        alert.setTitle("Rate & Review");

        alert.setMessage("Please rate us in the Play Store and tell us what you love :)")
                .setCancelable(true)
                .setNegativeButton("CLOSE", (dialog, id) -> {
                })
                .setPositiveButton("RATE NOW", (dialog, id) -> PlayStoresHelper.openPlayApp(MainActivity.this, MainActivity.this.getPackageName()))
                .show();
    }

    /**
     * Posting with zero delay runs onClick on a later pass of the main loop, after the current
     * event has finished.
     */
    public void onAction(View view) {
        new Handler().postDelayed(() -> onClick(view), 0);
    }

    public void onClick(View view) {
        // The ids viewBeautySticker and viewCutBackground exist here only because loadMainUI
        // renames views inside the sticker and cut layouts, which otherwise report viewBeauty and
        // viewCutEditor.
        switch (view.getId()) {
            case R.id.sl_more:
                this.more();
                break;
            case R.id.viewBeauty:
                this.beauty();
                break;
            case R.id.viewBeautySticker:
                // The sticker flag is set on the singleton before the same beauty flow runs, and
                // it is not cleared here.
                SingletonHelper.getInstance().isBeautySticker = true;
                this.beauty();
                break;
            case R.id.viewFrames:
                this.openFrames();
                break;
            case R.id.viewCollage:
                this.collage();
                break;
            case R.id.viewCutBackground:
                this.openCutBackground();
                break;
            case R.id.viewCutEditor:
                this.openCut();
                break;
            case R.id.viewFilter:
                // The filter mode passed on is "filters/" followed by the ENABLE_MODE_FILTER
                // string.
                this.filterEditor("filters/" + MainActivity.this.getResources().getString(R.string.ENABLE_MODE_FILTER));
                break;
            default:
                break;
        }
    }

    /**
     * Builds the home grid in a fixed order: sticker, background cut, filter and frames when their
     * mode strings are non-empty, then collage and scrapbook always. total counts the buttons in
     * the current row. At 1 the row container is attached; at 2 a fresh container is inflated and
     * held until the next button.
     */
    private void loadMainUI() {
        // Buttons are laid out two per row container
        int padding = (int) AndroidHelper.convertDpToPixel(8, this);
        // sideMargin is 0 dp halved, so 0. For example, at 1080 px and density 3: padding 24, mid
        // 12, width 540-24 = 516, height 270.
        int sideMargin = (int) AndroidHelper.convertDpToPixel(0, this) / 2;
        int mid = padding / 2;

        int width = (screenWidth / 2 - padding - sideMargin);
        int height = (int) (screenWidth / 4f);

        int total = 0;
        View vBtnContainer = this.getLayoutInflater().inflate(R.layout.view_home_double_action_container, null);
        LinearLayout linearLayoutBtn = vBtnContainer.findViewById(R.id.viewContainer);

        // ADD BEAUTY STICKER
        if (this.getResources().getString(R.string.ENABLE_MODE_STICKER).length() > 0) {

            total++;

            if (total == 1) binding.viewContainerMainAction.addView(vBtnContainer);
            View view = this.getLayoutInflater().inflate(R.layout.view_home_action_beauty, null);
            View v = view.findViewById(R.id.viewBeauty);
            // Renames the inner view so that onClick can tell the sticker button from a plain
            // beauty button.
            v.setId(R.id.viewBeautySticker);

            TextView tvTipBeauty = view.findViewById(R.id.tvTipBeauty);
            tvTipBeauty.setText("With " + this.getResources().getString(R.string.app_name));


            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);

            layoutParams.setMargins(sideMargin, mid, sideMargin, 0);
            view.setLayoutParams(layoutParams);
            linearLayoutBtn.addView(view);
        }


        if (total == 2) {
            vBtnContainer = this.getLayoutInflater().inflate(R.layout.view_home_double_action_container, null);
            linearLayoutBtn = vBtnContainer.findViewById(R.id.viewContainer);
            total = 0;
        }

        // ADD CUT BACKGROUND
        if (this.getResources().getString(R.string.ENABLE_MODE_BACKGROUND_CUT).length() > 0) {
            total++;

            if (total == 1) binding.viewContainerMainAction.addView(vBtnContainer);
            View view = this.getLayoutInflater().inflate(R.layout.view_home_action_cut, null);
            View v = view.findViewById(R.id.viewCutEditor);
            // Renamed so that onClick routes this button to openCutBackground instead of openCut.
            v.setId(R.id.viewCutBackground);

            TextView tvCut = view.findViewById(R.id.tvCut);
            TextView tvBackgroundDes = view.findViewById(R.id.tvBackgroundDes);

            tvCut.setText(this.getResources().getString(R.string.ENABLE_MODE_BACKGROUND_CUT));
            tvBackgroundDes.setText("Photo cut & beauty " + this.getResources().getString(R.string.ENABLE_MODE_BACKGROUND_CUT) + " background");

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            layoutParams.setMargins(sideMargin, mid, sideMargin, 0);
            view.setLayoutParams(layoutParams);
            linearLayoutBtn.addView(view);
        }

        if (total == 2) {
            vBtnContainer = this.getLayoutInflater().inflate(R.layout.view_home_double_action_container, null);
            linearLayoutBtn = vBtnContainer.findViewById(R.id.viewContainer);
            total = 0;
        }


        // ADD FILTER
        if (this.getResources().getString(R.string.ENABLE_MODE_FILTER).length() > 0) {
            total++;

            if (total == 1) binding.viewContainerMainAction.addView(vBtnContainer);
            View view = this.getLayoutInflater().inflate(R.layout.view_home_action_filter, null);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            layoutParams.setMargins(sideMargin, mid, sideMargin, 0);
            view.setLayoutParams(layoutParams);
            linearLayoutBtn.addView(view);
        }

        if (total == 2) {
            vBtnContainer = this.getLayoutInflater().inflate(R.layout.view_home_double_action_container, null);
            linearLayoutBtn = vBtnContainer.findViewById(R.id.viewContainer);
            total = 0;
        }


        // ADD FRAMES

        if (this.getResources().getString(R.string.ENABLE_MODE_FRAMES).length() > 0) {
            total++;

            if (total == 1) binding.viewContainerMainAction.addView(vBtnContainer);
            View view = this.getLayoutInflater().inflate(R.layout.view_home_action_frames, null);


            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            layoutParams.setMargins(sideMargin, mid, sideMargin, 0);
            view.setLayoutParams(layoutParams);
            linearLayoutBtn.addView(view);
        }

        if (total == 2) {
            vBtnContainer = this.getLayoutInflater().inflate(R.layout.view_home_double_action_container, null);
            linearLayoutBtn = vBtnContainer.findViewById(R.id.viewContainer);
            total = 0;
        }


        // ADD COLLAGE
        total++;
        // Collage and scrapbook are always added. For example, with only the sticker mode set,
        // sticker and collage fill row one and scrapbook sits alone in row two, which the total ==
        // 1 step below widens.
        if (total == 1) binding.viewContainerMainAction.addView(vBtnContainer);
        View collage = this.getLayoutInflater().inflate(R.layout.view_home_action_collage, null);
        LinearLayout.LayoutParams layoutCollage = new LinearLayout.LayoutParams(width, height);
        layoutCollage.setMargins(sideMargin, mid, sideMargin, 0);
        collage.setLayoutParams(layoutCollage);
        linearLayoutBtn.addView(collage);

        if (total == 2) {
            total = 0;
            vBtnContainer = this.getLayoutInflater().inflate(R.layout.view_home_double_action_container, null);
            linearLayoutBtn = vBtnContainer.findViewById(R.id.viewContainer);
        }

        if (total == 2) {
            total = 0;
            vBtnContainer = this.getLayoutInflater().inflate(R.layout.view_home_double_action_container, null);
            linearLayoutBtn = vBtnContainer.findViewById(R.id.viewContainer);
        }

        if (total == 2) {
            total = 0;
            vBtnContainer = this.getLayoutInflater().inflate(R.layout.view_home_double_action_container, null);
            linearLayoutBtn = vBtnContainer.findViewById(R.id.viewContainer);
        }

        // ADD SCRAP BOOK
        total++;
        if (total == 1) binding.viewContainerMainAction.addView(vBtnContainer);
        View view = this.getLayoutInflater().inflate(R.layout.view_home_action_scrapbook, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        layoutParams.setMargins(sideMargin, mid, sideMargin, 0);
        view.setLayoutParams(layoutParams);
        linearLayoutBtn.addView(view);

        if (total == 2) {
            total = 0;
            vBtnContainer = this.getLayoutInflater().inflate(R.layout.view_home_double_action_container, null);
            linearLayoutBtn = vBtnContainer.findViewById(R.id.viewContainer);
        }
        // SET LAYOUT FOR LAST: a single button spans the whole row
        if (total == 1) {
            try {
                // The lone last button spans both columns plus the gap: 516*2+24 = 1056 px in the
                // earlier example. With an even button count, total is 0 here and nothing changes.
                LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(width * 2 + padding, height);
                layout.setMargins(sideMargin, mid, sideMargin, 0);
                linearLayoutBtn.getChildAt(0).setLayoutParams(layout);
            } catch (Exception e) {

            }


        }

    }


    /**
     * Measures the selected file with decodeFileSize against the same max dimension that
     * startShaderActivity sends; whatever it returns, startShaderActivity runs next.
     */
    private void fileSizeAlertDialogBuilder() {

        // Size original
        Point size1 = BitmapResizer.decodeFileSize(new File(imageLoader.selectedImagePath), Utility.maxSizeForDimension(this, 1, 1500f));
        if (size1 != null && size1.x == -1)
            startShaderActivity();
        else
            startShaderActivity();

    }

    // COLLAGE ACTION
    public void collage() {
        // Below Android 6.0 permissions are granted at install, so the action runs at once. From
        // 6.0 on it runs now only if everything is already granted, and otherwise later from
        // onRequestPermissionsResult by request code; the other action methods follow the same
        // pattern.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            openCollage(false, false, false);
        else if (checkAndRequestPermissions(PERMISSION_COLLAGE_EDITOR))
            openCollage(false, false, false);
    }


    // FRAMES ACTION
    public void openFrames() {
        // isFramesMode is set before the permission check because onRequestPermissionsResult
        // shares PERMISSION_SINGLE_EDITOR with beauty and cut background, and this flag is how it
        // picks the frames variant after a prompt.
        SingletonHelper.getInstance().isFramesMode = true;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            openCollage(true, true, false);
        else if (checkAndRequestPermissions(PERMISSION_SINGLE_EDITOR))
            openCollage(true, true, false);
    }


    // CUT BACKGROUND
    public void handleCutBackground() {
        openCollage(true, false, false);
    }

    public void openCutBackground() {
        // The cut-background flag is set on the singleton; on a grant, the
        // PERMISSION_SINGLE_EDITOR branch opens the same single-image gallery as
        // handleCutBackground.
        SingletonHelper.getInstance().isCutBackgroundMode = true;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            handleCutBackground();
        else if (checkAndRequestPermissions(PERMISSION_SINGLE_EDITOR))
            handleCutBackground();
    }

    // CUT
    private void openCut() {
        // Cut mode is flagged before asking for storage; the cut editor opens now or after the
        // grant.
        SingletonHelper.getInstance().isCutMode = true;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            openCutEditor();
        else if (checkAndRequestPermissions(PERMISSION_CUT_EDITOR))
            openCutEditor();

    }

    private void more() {
        // Opens the store listing for the publisher name held in resources.
        PlayStoresHelper.openPlayStore(this, getString(R.string.pub_name));
    }


    private void beauty() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            openCollage(true, false, false);
        else if (checkAndRequestPermissions(PERMISSION_SINGLE_EDITOR))
            openCollage(true, false, false);
    }


    /**
     * The mode is saved first so that a later grant can apply it; on the direct path it is written
     * to the singleton right after the gallery fragment is added.
     */
    public void filterEditor(String filterMode) {
        filterSaved = filterMode;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            openCollage(true, false, false);
            SingletonHelper.getInstance().filterMode = filterMode;
        } else if (checkAndRequestPermissions(PERMISSION_FILTER_EDITOR)) {
            openCollage(true, false, false);
            SingletonHelper.getInstance().filterMode = filterMode;
        }
    }

    /**
     * Follows the same pattern as filterEditor, using PERMISSION_STICKER_EDITOR and stickerMode.
     */
    public void stickerEditor(String stickerMode) {
        stickerSaved = stickerMode;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            openCollage(true, false, false);
            SingletonHelper.getInstance().stickerMode = stickerMode;
        } else if (checkAndRequestPermissions(PERMISSION_STICKER_EDITOR)) {
            openCollage(true, false, false);
            SingletonHelper.getInstance().stickerMode = stickerMode;
        }
    }

    private void startShaderActivity() {
        // Passes the selected path, a false isSession flag and a size cap from
        // Utility.maxSizeForDimension to MirrorImageActivity.
        final int MAX_SIZE = Utility.maxSizeForDimension(this, 1, 1500f);

        final Intent iShaderActivity = new Intent(getApplicationContext(), MirrorImageActivity.class);
        iShaderActivity.putExtra("selectedImagePath", imageLoader.selectedImagePath);
        iShaderActivity.putExtra("isSession", false);
        iShaderActivity.putExtra("MAX_SIZE", MAX_SIZE);
        Utility.logFreeMemory(this);
        startActivity(iShaderActivity);
    }


    public void openCutEditor() {
        // Clears selectedUri so that a URI left from an earlier run cannot trigger sendCutEditor
        // on return.
        SingletonHelper.getInstance().selectedUri = null;
        startActivity(new Intent(this, PhotoCutActivity.class));
        // The CUT flag is armed 500 ms after the launch; a resume of this activity before then
        // sees NONE and forwards nothing.
        new Handler().postDelayed(() -> pendingAction = PendingAction.CUT, 500);
    }

    public void sendCutEditor() {
        // Reasserts cut mode and opens the single-image gallery.
        SingletonHelper.getInstance().isCutMode = true;
        openCollage(true, false, false);

    }



    public void openCollage(boolean single, boolean isScrapBook, boolean isLockFrame) {
        // Shows the fragment container and attaches a new gallery fragment on each call. single
        // picks one image, and isLockFrame becomes the shape flag. isScrapBook marks scrapbook
        // mode, and when it is false the picks are capped at MAX_COLLAGE. Frames calls this with
        // isScrapBook true, so it gets no cap from here.
        findViewById(R.id.gallery_fragment_container).setVisibility(View.VISIBLE);
        galleryFragment = CollageHelper.addGalleryFragment(this, R.id.gallery_fragment_container, null);
        galleryFragment.setCollageSingleMode(single);
        galleryFragment.setIsScrapbook(isScrapBook);
        galleryFragment.setIsShape(isLockFrame);

        if (!isScrapBook)
            galleryFragment.setLimitMax(SelectImageFragment.MAX_COLLAGE);

        galleryFragment.setTipText();

    }

    @Override
    public void onBackPressed() {
        // Closing the drawer consumes the back press.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        // A visible gallery fragment handles back itself; otherwise the activity finishes.
        SelectImageFragment galleryFragment = CollageHelper.getGalleryFragment(this);
        if (galleryFragment != null && galleryFragment.isVisible()) {
            galleryFragment.onBackPressed();
        } else finish();
    }

    /**
     * Return to home page
     */
    public void backToHome() {
        // Lets a visible gallery fragment handle back. With none visible, or if the lookup throws,
        // nothing happens and the activity stays open.
        try {
            SelectImageFragment galleryFragment = CollageHelper.getGalleryFragment(this);
            if (galleryFragment != null && galleryFragment.isVisible()) {
                galleryFragment.onBackPressed();
                return;
            }
        }catch (Exception ignored){

        }
        try {
            SelectImageFragment galleryFragment = CollageHelper.getGalleryFragment(this);
            if (galleryFragment != null && galleryFragment.isVisible()) {
                galleryFragment.onBackPressed();
                return;
            }
        }catch (Exception ignored){

        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission in the request must be granted. The request code replays the action
        // that asked for access.
        boolean granted = grantResults.length > 0;
        // granted starts true only when results exist, so an empty array, as after a cancelled
        // prompt, counts as denied. For example, READ granted and WRITE denied gives false.
        for (int result : grantResults) granted &= result == PackageManager.PERMISSION_GRANTED;
        if (granted) {
            switch (requestCode) {
                case PERMISSION_SINGLE_EDITOR:
                    // The single-editor code is shared by beauty, frames and cut background; only
                    // isFramesMode tells frames apart here.
                    if (SingletonHelper.getInstance().isFramesMode) {
                        openCollage(true, true, false);
                    } else {
                        openCollage(true, false, false);
                    }
                    break;
                case PERMISSION_COLLAGE_EDITOR:
                    openCollage(false, false, false);
                    break;
                case PERMISSION_SCRAPBOOK_EDITOR:
                    scrapBook();
                    break;
                case PERMISSION_CAMERA_EDITOR:
                    beautyCamera();
                    break;
                case PERMISSION_FILTER_EDITOR:
                    // Filter and sticker grants restore the mode that was saved before the prompt.
                    openCollage(true, false, false);
                    SingletonHelper.getInstance().filterMode = filterSaved;
                    break;
                case PERMISSION_MIRROR_EDITOR:
                    pickPhotoMirror();
                    break;
                case PERMISSION_CUT_EDITOR:
                    openCutEditor();
                    break;
                case PERMISSION_PHOTO_RECEIVER:
                    singleEditor(imageUriSaved);
                    break;
                case PERMISSION_STICKER_EDITOR:
                    openCollage(true, false, false);
                    SingletonHelper.getInstance().stickerMode = stickerSaved;
                    break;
                case PERMISSION_CUT_BACKGROUND_EDITOR:
                    handleCutBackground();
                    break;
                case PERMISSION_GALLERY_EDITOR:
                    openGallery();
                    break;
                default:
                    break;
            }
        } else {
            // Any denied permission only shows a toast, and the pending action is dropped.
            Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Checking permission for storing image and capturing image
     */
    private boolean checkAndRequestPermissions(int permCode) {
        // Camera status is always read but required only for PERMISSION_CAMERA_EDITOR, while read
        // and write storage are required for every code. For example, the camera editor with
        // storage granted and camera not asks only for CAMERA under code 44.
        int c = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int rps = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int wps = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        List<String> listPermissionsNeeded = new ArrayList<>();


        if (rps != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (wps != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (permCode == PERMISSION_CAMERA_EDITOR) {
            if (c != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.CAMERA);
            }
        }
        // Returning false tells the caller not to act now; the result callback replays the action
        // by permCode. If the request itself throws, true lets the caller go ahead.
        if (!listPermissionsNeeded.isEmpty()) {
            try {
                ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), permCode);
                return false;
            } catch (Exception e) {
                return true;
            }
        }
        return true;
    }


    /**
     * ACTION FOR BEAUTY BUTTON
     */
    public void actionBeautyCamera(View view) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            beautyCamera();
        else if (checkAndRequestPermissions(PERMISSION_CAMERA_EDITOR))
            beautyCamera();
    }


    public void actionGalleryMirror(View view) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            pickPhotoMirror();
        else if (checkAndRequestPermissions(PERMISSION_MIRROR_EDITOR))
            pickPhotoMirror();
    }


    public void actionScrapBook(View view) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            scrapBook();

        } else if (checkAndRequestPermissions(PERMISSION_SCRAPBOOK_EDITOR)) {
            scrapBook();

        }
    }


    /*
    *  Open gallery images
    * */
    public void actionOpenGallery(View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            openGallery();
        } else if (checkAndRequestPermissions(PERMISSION_GALLERY_EDITOR))
            openGallery();

    }

    /**
     * Open Drawer
     */
    public void actionOpenDrawer(View view) {
        binding.drawerLayout.openDrawer(GravityCompat.START);
    }

    /**
     * Open Shop
     */
    public void actionOpenShop(View view) {
        startActivity(new Intent(this, ShopActivity.class));
    }

    private void beautyCamera() {
        // The camera writes to a new file from getOutputMediaFileUri. fileUri must be set before
        // launching, because onActivityResult reads its path.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        fileUri = AndroidHelper.getOutputMediaFileUri(AndroidHelper.MEDIA_TYPE_IMAGE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        startActivityForResult(intent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
    }

    private void pickPhotoMirror() {
        Intent intent = new Intent();
        intent.setType("image/*");
        // The user setting chooses between ACTION_PICK and ACTION_GET_CONTENT; both return through
        // REQUEST_MIRROR.
        if (SettingHelper.isLoadFromGallery()) {
            intent.setAction(Intent.ACTION_PICK);
        } else {
            intent.setAction(Intent.ACTION_GET_CONTENT);
        }
        startActivityForResult(intent, REQUEST_MIRROR);
    }

    private void scrapBook() {
        // Scrapbook is the multi-image gallery with the scrapbook flag set, so openCollage sets no
        // MAX_COLLAGE limit for it.
        openCollage(false, true, false);
    }


    private void openGallery() {
        startActivity(new Intent(this, GalleryActivity.class));
    }

}
