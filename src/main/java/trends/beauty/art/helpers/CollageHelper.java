/*
 * Keeps at most one picker fragment per activity, tagged gallery_fragment. Adding reuses the
 * fragment found by that tag and creates, attaches and commits a new one only when none is found.
 */
package trends.beauty.art.helpers;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import trends.beauty.art.fragments.SelectImageFragment;

/**
 * Puts the photo picker in a container and finds it again, under one tag.
 */
public class CollageHelper {
    private static final String TAG_GALLERY = "gallery_fragment";

    public static SelectImageFragment addGalleryFragment(FragmentActivity activity, int containerId, Bundle args) {
        SelectImageFragment fragment = getGalleryFragment(activity);
        // On reuse, args are ignored and the existing fragment keeps the arguments it was first
        // given.
        if (fragment == null) {
            fragment = new SelectImageFragment();
            fragment.setArguments(args);
            FragmentManager manager = activity.getSupportFragmentManager();
            manager.beginTransaction().add(containerId, fragment, TAG_GALLERY).commitAllowingStateLoss();
            // Runs the commit now, so the fragment can be found by tag before this returns;
            // without it, a second call right after could add a duplicate.
            manager.executePendingTransactions();
        }
        return fragment;
    }

    public static SelectImageFragment getGalleryFragment(FragmentActivity activity) {
        return (SelectImageFragment) activity.getSupportFragmentManager().findFragmentByTag(TAG_GALLERY);
    }
}
