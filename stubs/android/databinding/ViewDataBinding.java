// Stand-in for the data binding runtime's ViewDataBinding: maps a layout's views into binding
// slots by data binding's generated tags (layout/<name>_0, binding_N, included layouts) and by
// the id table, and drives the pending-binding cycle of the generated classes.
package android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private final View mRoot;
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private boolean mPendingRebind;

    /**
     * Keeps only the root. The library also stores the component and sizes its field-observer
     * array by localFieldCount, and this stub ignores both.
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /**
     * Only stores the owner, which nothing here reads; the library also observes the owner's
     * lifecycle to run pending bindings once it starts.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    public void executePendingBindings() {
        mPendingRebind = false;
        if (hasPendingBindings()) executeBindings();
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executePendingBindings();
    }

    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
        } else if (!mPendingRebind) {
            mPendingRebind = true;
            // Runs on the root's message queue. The library schedules through Choreographer on
            // newer API levels, and it defers the rebind while a set lifecycle owner is not yet
            // started.
            mRoot.post(this::executePendingBindings);
        }
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) included.mContainingBinding = this;
    }

    protected void setRootTag(View view) {
        view.setTag(com.android.databinding.library.R.id.dataBinding, this);
    }

    static ViewDataBinding getBinding(View view) {
        return view == null ? null : (ViewDataBinding) view.getTag(com.android.databinding.library.R.id.dataBinding);
    }

    protected static ViewDataBinding bind(DataBindingComponent component, View view, int layoutId) {
        return DataBindingUtil.bind(component, view, layoutId);
    }

    protected static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(component, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent component, View view, Object[] bindings,
                                    IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) return;
        Object tag = view.getTag();
        String tagString = tag instanceof String ? (String) tag : "";
        int indexInIncludes = -1;
        if ((isRoot && tagString.startsWith("layout")) || tagString.startsWith("binding_")) {
            int index = Integer.parseInt(tagString.substring(tagString.lastIndexOf('_') + 1));
            if (bindings[index] == null) bindings[index] = view;
            indexInIncludes = includes == null ? -1 : index;
        } else if (viewsWithIds != null && viewsWithIds.indexOfKey(view.getId()) >= 0) {
            int index = viewsWithIds.get(view.getId());
            if (bindings[index] == null) bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int include = indexInIncludes < 0 ? -1 : includes.find(indexInIncludes, child.getTag());
            if (include >= 0) {
                bindings[includes.indexes[indexInIncludes][include]] =
                        bind(component, child, includes.layoutIds[indexInIncludes][include]);
            } else {
                mapBindings(component, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }

        /** The include of the view at that slot whose root carries the tag layout/<name>_0. */
        int find(int index, Object childTag) {
            if (layouts[index] == null || !(childTag instanceof String)) return -1;
            String tag = (String) childTag;
            if (!tag.startsWith("layout/") || !tag.endsWith("_0")) return -1;
            String name = tag.substring("layout/".length(), tag.length() - 2);
            for (int i = 0; i < layouts[index].length; i++) {
                if (layouts[index][i].equals(name)) return i;
            }
            return -1;
        }
    }
}
