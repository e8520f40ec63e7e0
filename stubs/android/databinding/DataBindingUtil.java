// Stand-in for the data binding runtime's DataBindingUtil: finds a layout's binding class as the
// generated mapper would (layout "activity_main" -> <package>.databinding.ActivityMainBindingImpl).
package android.databinding;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static DataBindingComponent sDefaultComponent;

    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Only the last child is bound; the library binds every root view a merge layout adds.
        return bind(sDefaultComponent, content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent, DataBindingComponent component) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        // The library takes this branch only for a non-null parent, whereas here attachToParent
        // alone chooses it.
        if (attachToParent) view = parent.getChildAt(parent.getChildCount() - 1);
        return bind(component, view, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        ViewDataBinding existing = ViewDataBinding.getBinding(root);
        if (existing != null) return (T) existing;
        Resources res = root.getResources();
        StringBuilder name = new StringBuilder(res.getResourcePackageName(layoutId)).append(".databinding.");
        for (String part : res.getResourceEntryName(layoutId).split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        try {
            Class<?> type = Class.forName(name + "BindingImpl");
            return (T) type.getConstructor(DataBindingComponent.class, View.class).newInstance(component, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No binding for layout " + name, e);
        }
    }
}
