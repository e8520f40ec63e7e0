/*
 * Concrete binding for activity_main that finds each view by a fixed slot index and tracks whether
 * a rebind is pending. Static tables built once map view ids to slots and declare one included
 * layout. The public constructor walks the view tree with mapBindings into a 35-slot array, and
 * the private constructor then casts each slot to its field. The included navigation binding in
 * slot 2 is tied to this one, so invalidation, pending checks, the lifecycle owner and binding
 * execution are all passed on to it. Reads and writes of the dirty flags happen under this
 * object's monitor.
 */
package trends.beauty.art.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import trends.beauty.art.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the NavigationView, includes view_navigation_main, and that inner binding is
        // stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        sIncludes.setIncludes(1, 
            new String[] {"view_navigation_main"},
            new int[] {2},
            new int[] {R.layout.view_navigation_main});
        // Maps each view id to its slot, so mapBindings fills slots 3 to 34; for example
        // R.id.sl_more goes to slot 11, which the private constructor casts to SquareLayout for
        // slMore.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainLayout, 3);
        sViewsWithIds.put(R.id.viewContainerTopPromotion, 4);
        sViewsWithIds.put(R.id.vpTopPromotion, 5);
        sViewsWithIds.put(R.id.ipiTopPromotion, 6);
        sViewsWithIds.put(R.id.viewContainerMainAction, 7);
        sViewsWithIds.put(R.id.containerNativeHomeAd, 8);
        sViewsWithIds.put(R.id.startAppCover, 9);
        sViewsWithIds.put(R.id.llWhatNew, 10);
        sViewsWithIds.put(R.id.sl_more, 11);
        sViewsWithIds.put(R.id.adLogo, 12);
        sViewsWithIds.put(R.id.adWatermark, 13);
        sViewsWithIds.put(R.id.tvRateApp, 14);
        sViewsWithIds.put(R.id.viewSponsored, 15);
        sViewsWithIds.put(R.id.tvSponsored, 16);
        sViewsWithIds.put(R.id.bannerRec, 17);
        sViewsWithIds.put(R.id.viewFeaturesTitle, 18);
        sViewsWithIds.put(R.id.tvCollection, 19);
        sViewsWithIds.put(R.id.tvCollectionTip, 20);
        sViewsWithIds.put(R.id.vpStickers, 21);
        sViewsWithIds.put(R.id.ipi, 22);
        sViewsWithIds.put(R.id.startAppMrec, 23);
        sViewsWithIds.put(R.id.containerCustomAd, 24);
        sViewsWithIds.put(R.id.rlDetailCustom, 25);
        sViewsWithIds.put(R.id.ivLogo, 26);
        sViewsWithIds.put(R.id.tvHeadline, 27);
        sViewsWithIds.put(R.id.rlTopContent, 28);
        sViewsWithIds.put(R.id.containerNativeCustom, 29);
        sViewsWithIds.put(R.id.ivPromotion, 30);
        sViewsWithIds.put(R.id.ivWatermarkTopLeft, 31);
        sViewsWithIds.put(R.id.tvAdvertiser, 32);
        sViewsWithIds.put(R.id.tvActionCall, 33);
        sViewsWithIds.put(R.id.gallery_fragment_container, 34);
    }
    /**
     * -1L sets every bit, so a new instance reports pending work until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    // included navigation header binding
    @Nullable
    private final ViewNavigationMainBinding mboundView2;

    public ActivityMainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array has to be built before delegating, so it is computed in the argument of
        // this() and the private constructor receives it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields; slot 0 is the root, so drawerLayout is bindings[0].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (trends.beauty.art.widget.ad.AdRectangle) bindings[17]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.support.v4.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[34]
            , (com.pixelcan.inkpageindicator.InkPageIndicator) bindings[22]
            , (com.pixelcan.inkpageindicator.InkPageIndicator) bindings[6]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.support.design.widget.NavigationView) bindings[1]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[28]
            , (trends.beauty.art.widget.SquareLayout) bindings[11]
            , (com.startapp.android.publish.ads.banner.Cover) bindings[9]
            , (com.startapp.android.publish.ads.banner.Mrec) bindings[23]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.support.v4.view.ViewPager) bindings[21]
            , (android.support.v4.view.ViewPager) bindings[5]
            );
        // Clears the tags the layout uses to locate these views during mapping.
        this.drawerLayout.setTag(null);
        this.mboundView2 = (ViewNavigationMainBinding) bindings[2];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView2);
        this.navView.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from that view
        // later.
        setRootTag(root);
        // Runs last because invalidateAll uses mboundView2, which must already be assigned.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This binding declares no variables, so a single bit is enough to mark it dirty.
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated before requestRebind schedules the pass that runs both.
        mboundView2.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding's flags are set or, checked outside the lock, the included
            // binding has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that the included layout uses the same owner as this binding.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // This layout declares no variables; the method returns true for any id and stores
            // nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no change can trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so an invalidateAll arriving after
            // this point sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Has no expressions of its own; only the included binding's pending bindings are run.
        executeBindingsOn(mboundView2);
    }
}
