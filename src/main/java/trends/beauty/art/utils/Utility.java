package trends.beauty.art.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

public class Utility {
    private static final String TAG = "Utility";

    /**
     * The largest side to decode count images at: no more than base, and small enough that the
     * images, at 4 bytes a pixel, fill no more than a quarter of the app's heap.
     */
    public static int maxSizeForDimension(Context context, int count, float base) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Takes the smaller of the VM's limit and the device's memory class, given in MB, so
        // neither one is exceeded.
        long heap = Math.min(Runtime.getRuntime().maxMemory(), manager.getMemoryClass() * 1024L * 1024L);
        // For a 64 MB heap and 4 images: 67108864 / 4 / 4 / 4 = 1048576, which gives a side of
        // 1024 px. A count of 0 or less counts as 1.
        double side = Math.sqrt(heap / 4.0 / 4.0 / Math.max(count, 1));
        // With a base of 800 that example gives 800. The cast truncates toward zero.
        return (int) Math.min(base, side);
    }

    public static void logFreeMemory(Context context) {
        Runtime runtime = Runtime.getRuntime();
        Log.d(TAG, "heap free " + runtime.freeMemory() / 1024 + " KB, total " + runtime.totalMemory() / 1024
                + " KB, max " + runtime.maxMemory() / 1024 + " KB");
    }
}
