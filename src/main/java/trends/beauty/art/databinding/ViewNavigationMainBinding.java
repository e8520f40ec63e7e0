package trends.beauty.art.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding for R.layout.view_navigation_main, included in activity_main's NavigationView. It
 * declares no variables and exposes no views: MainActivity finds the drawer items through navView.
 */
public abstract class ViewNavigationMainBinding extends ViewDataBinding {
  /**
   * localFieldCount is the number of observed fields; the subclass passes 0.
   */
  protected ViewNavigationMainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
