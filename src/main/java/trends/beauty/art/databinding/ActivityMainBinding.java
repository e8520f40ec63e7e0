/*
 * Exposes the views of the activity_main layout as final public fields, so callers can reach each
 * view without looking it up by id. The static inflate overloads build a new view tree from
 * R.layout.activity_main, and the bind overloads attach to a tree that already exists. Overloads
 * that take no component pass DataBindingUtil.getDefaultComponent() to the fuller overload. The
 * protected constructor only stores the views it is given, so a subclass must find every view
 * first and pass them in the declared order.
 */
package trends.beauty.art.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pixelcan.inkpageindicator.InkPageIndicator;
import com.startapp.android.publish.ads.banner.Cover;
import com.startapp.android.publish.ads.banner.Mrec;

import trends.beauty.art.R;
import trends.beauty.art.widget.SquareLayout;
import trends.beauty.art.widget.ad.AdRectangle;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adLogo;

  @NonNull
  public final ImageView adWatermark;

  @NonNull
  public final AdRectangle bannerRec;

  @NonNull
  public final LinearLayout containerCustomAd;

  @NonNull
  public final RelativeLayout containerNativeCustom;

  @NonNull
  public final RelativeLayout containerNativeHomeAd;

  /**
   * Holds the view the subclass takes from binding slot 0, the layout's root.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout galleryFragmentContainer;

  @NonNull
  public final InkPageIndicator ipi;

  @NonNull
  public final InkPageIndicator ipiTopPromotion;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPromotion;

  @NonNull
  public final ImageView ivWatermarkTopLeft;

  @NonNull
  public final LinearLayout llWhatNew;

  @NonNull
  public final RelativeLayout mainLayout;

  /**
   * Holds the view that contains the included navigation layout in the subclass mapping.
   */
  @NonNull
  public final NavigationView navView;

  @NonNull
  public final RelativeLayout rlDetailCustom;

  @NonNull
  public final RelativeLayout rlTopContent;

  @NonNull
  public final SquareLayout slMore;

  @NonNull
  public final Cover startAppCover;

  @NonNull
  public final Mrec startAppMrec;

  @NonNull
  public final TextView tvActionCall;

  @NonNull
  public final TextView tvAdvertiser;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvCollectionTip;

  @NonNull
  public final TextView tvHeadline;

  @NonNull
  public final TextView tvRateApp;

  @NonNull
  public final TextView tvSponsored;

  @NonNull
  public final LinearLayout viewContainerMainAction;

  @NonNull
  public final RelativeLayout viewContainerTopPromotion;

  @NonNull
  public final LinearLayout viewFeaturesTitle;

  @NonNull
  public final LinearLayout viewSponsored;

  @NonNull
  public final ViewPager vpStickers;

  @NonNull
  public final ViewPager vpTopPromotion;

  /**
   * Each view argument is assigned to the field of the same name, so callers must keep this exact
   * order; swapping two views of the same type, such as two of the many TextViews, would still
   * compile but bind the wrong view.
   */
  protected ActivityMainBinding(DataBindingComponent bindingComponent, View root,
                                int localFieldCount, ImageView adLogo, ImageView adWatermark,
                                AdRectangle bannerRec, LinearLayout containerCustomAd,
                                RelativeLayout containerNativeCustom,
                                RelativeLayout containerNativeHomeAd, DrawerLayout drawerLayout,
                                FrameLayout galleryFragmentContainer, InkPageIndicator ipi,
                                InkPageIndicator ipiTopPromotion, ImageView ivLogo,
                                ImageView ivPromotion, ImageView ivWatermarkTopLeft,
                                LinearLayout llWhatNew, RelativeLayout mainLayout, NavigationView navView,
                                RelativeLayout rlDetailCustom, RelativeLayout rlTopContent,
                                SquareLayout slMore, Cover startAppCover, Mrec startAppMrec,
                                TextView tvActionCall, TextView tvAdvertiser, TextView tvCollection,
                                TextView tvCollectionTip, TextView tvHeadline, TextView tvRateApp,
                                TextView tvSponsored, LinearLayout viewContainerMainAction,
                                RelativeLayout viewContainerTopPromotion,
                                LinearLayout viewFeaturesTitle, LinearLayout viewSponsored,
                                ViewPager vpStickers, ViewPager vpTopPromotion) {
    // localFieldCount tells ViewDataBinding how many observable fields this binding listens to;
    // the subclass passes 0.
    super(bindingComponent, root, localFieldCount);
    this.adLogo = adLogo;
    this.adWatermark = adWatermark;
    this.bannerRec = bannerRec;
    this.containerCustomAd = containerCustomAd;
    this.containerNativeCustom = containerNativeCustom;
    this.containerNativeHomeAd = containerNativeHomeAd;
    this.drawerLayout = drawerLayout;
    this.galleryFragmentContainer = galleryFragmentContainer;
    this.ipi = ipi;
    this.ipiTopPromotion = ipiTopPromotion;
    this.ivLogo = ivLogo;
    this.ivPromotion = ivPromotion;
    this.ivWatermarkTopLeft = ivWatermarkTopLeft;
    this.llWhatNew = llWhatNew;
    this.mainLayout = mainLayout;
    this.navView = navView;
    this.rlDetailCustom = rlDetailCustom;
    this.rlTopContent = rlTopContent;
    this.slMore = slMore;
    this.startAppCover = startAppCover;
    this.startAppMrec = startAppMrec;
    this.tvActionCall = tvActionCall;
    this.tvAdvertiser = tvAdvertiser;
    this.tvCollection = tvCollection;
    this.tvCollectionTip = tvCollectionTip;
    this.tvHeadline = tvHeadline;
    this.tvRateApp = tvRateApp;
    this.tvSponsored = tvSponsored;
    this.viewContainerMainAction = viewContainerMainAction;
    this.viewContainerTopPromotion = viewContainerTopPromotion;
    this.viewFeaturesTitle = viewFeaturesTitle;
    this.viewSponsored = viewSponsored;
    this.vpStickers = vpStickers;
    this.vpTopPromotion = vpTopPromotion;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root is used for layout parameters and becomes the parent only when attachToRoot is true;
    // the cast type comes from the explicit type argument.
    return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which gives a tree with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Passing a null parent and false means the returned binding's root is detached, so no parent
    // layout parameters are applied to it.
    return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Uses the default component; view must be the root of a tree inflated from activity_main.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id tells ViewDataBinding which binding class to build for the view; the result is
    // cast because that method returns the base type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
