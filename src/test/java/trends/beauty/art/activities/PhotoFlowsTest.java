/*
 * Drives the app's photo flows under Robolectric. Each test starts MainActivity with the inherited
 * startMain, taps home controls by their visible text and takes each started intent in turn with
 * nextStarted. It then hands results back through onActivityResult or onRequestPermissionsResult,
 * as the system would. Helpers write real JPEG files into the emulated external storage, and
 * follow-on activities are built from the captured intents so the test can check what they
 * display. Toasts, SingletonHelper fields and the picker fragment's tip text act as the observable
 * state between steps.
 */
package trends.beauty.art.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import trends.beauty.art.AppTestBase;
import trends.beauty.art.R;
import trends.beauty.art.bitmap.BitmapResizer;
import trends.beauty.art.fragments.SelectImageFragment;
import trends.beauty.art.helpers.AndroidHelper;
import trends.beauty.art.helpers.CollageHelper;
import trends.beauty.art.helpers.SingletonHelper;

public class PhotoFlowsTest extends AppTestBase {
    /**
     * The two storage permissions in the order the collage flow must request them; the permission
     * test compares the requested array with this one element by element, so the order matters.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Writes a blank ARGB bitmap of the given size as a quality-90 JPEG, so flows that decode the
     * file see real dimensions. For example, 200x100 lets the crop test tell a square result from
     * the source. Parent folders are created first because the Pictures or DCIM folder may not
     * exist yet.
     */
    private static File jpeg(File file, int width, int height) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * Only resolves a path under the public Pictures folder and creates nothing; callers that need
     * content on disk pass the result to jpeg.
     */
    private static File pictures(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
    }

    /** Clicks the control that shows the text, as a user's tap does. */
    private static void tap(View root, String text) {
        // find gives null when no TextView shows the text, and then the climb below throws. The
        // climb also needs some ancestor to have a click listener, otherwise it runs past the view
        // root and throws.
        View view = find(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    /**
     * Depth-first search with children in index order. It returns the first TextView, buttons
     * included, whose text equals the string exactly, or null. contentEquals compares the
     * CharSequence as shown, without calling toString on it.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * The first child of android.R.id.content, which is the root of the layout the activity set;
     * several tests cast it to a specific view type, so they depend on each screen's root layout.
     */
    private static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Reads the tip from the first child of the first child of the picker fragment's root view. It
     * throws when the fragment is absent, so it is called only after a picker has been opened.
     */
    private String pickerTip() {
        View picker = CollageHelper.getGalleryFragment(controller.get()).getView();
        return ((TextView) ((ViewGroup) ((ViewGroup) picker).getChildAt(0)).getChildAt(0)).getText().toString();
    }

    @Test
    public void sharedImageIsCroppedSquareIntoTheMirrorEditor() throws Exception {
        // The source is 200x100 so that a square crop must come out as 100x100, on its shorter
        // side.
        File photo = jpeg(pictures("shared.jpg"), 200, 100);
        MainActivity main = startMain(new Intent(Intent.ACTION_SEND).setType("image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo)));
        Intent crop = nextStarted();
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        // Whatever result UCropActivity has recorded after onCreate is forwarded to MainActivity
        // under REQUEST_CROP_MIRROR, as the system would deliver it.
        ShadowActivity cropper = shadowOf(Robolectric.buildActivity(UCropActivity.class, crop).create().get());
        main.onActivityResult(main.REQUEST_CROP_MIRROR, cropper.getResultCode(), cropper.getResultIntent());

        Intent mirror = nextStarted();
        assertEquals(MirrorImageActivity.class.getName(), mirror.getComponent().getClassName());
        // The cropped file named in the intent is decoded for its size, with 1500 passed as the
        // second argument; 100x100 confirms the square crop of the 200x100 photo.
        Point size = BitmapResizer.decodeFileSize(new File(mirror.getStringExtra("selectedImagePath")), 1500);
        assertEquals(new Point(100, 100), size);
        assertTrue(mirror.getIntExtra("MAX_SIZE", 0) > 0);
        // The mirror screen's root has the mirrored copy as its second child, and a scaleX of -1
        // means a horizontal flip.
        ViewGroup shown = (ViewGroup) content(Robolectric.buildActivity(MirrorImageActivity.class, mirror).setup().get());
        assertEquals(-1f, shown.getChildAt(1).getScaleX(), 0f);

        // A RESULT_OK whose intent carries no crop output must end in the image-not-found toast.
        main.onActivityResult(main.REQUEST_CROP_MIRROR, Activity.RESULT_OK, new Intent());
        assertEquals(main.getString(R.string.error_img_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mirrorPickFollowsTheGallerySetting() {
        MainActivity main = startMain();
        // With the default setting, Mirror picks through ACTION_PICK.
        tap(content(main), "Mirror");
        assertEquals(Intent.ACTION_PICK, nextStarted().getAction());

        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        content(settings).performClick();
        tap(content(main), "Mirror");
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        // a.jpg is never written, yet the picked URI must still lead to UCropActivity.
        main.onActivityResult(main.REQUEST_MIRROR, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pictures("a.jpg"))));
        assertEquals(UCropActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The media store's file scan, which Android runs on a camera's file:// output. */
    public static class MediaScanProvider extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle scanned = new Bundle();
            scanned.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
            return scanned;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void cameraPhotoOpensTheEditorEvenAfterRecreation() {
        // Registers the provider under MediaStore.AUTHORITY, so media store calls made while the
        // camera result is handled get its fixed URI.
        Robolectric.setupContentProvider(MediaScanProvider.class, MediaStore.AUTHORITY);
        tap(content(startMain()), "Camera");
        Intent capture = nextStarted();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // EXTRA_OUTPUT carries the location the camera app is to write to.
        assertTrue(capture.hasExtra(MediaStore.EXTRA_OUTPUT));

        // Recreating the activity before the result arrives checks that the capture target
        // survives. The result intent is null, as camera apps given EXTRA_OUTPUT may return.
        controller.recreate();
        MainActivity main = controller.get();
        main.onActivityResult(main.CAMERA_CAPTURE_IMAGE_REQUEST_CODE, Activity.RESULT_OK, null);
        Intent editor = nextStarted();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        File output = new File(editor.getStringExtra("selected_image_path"));
        // The editor must receive a real file inside the saved photo folder.
        assertEquals(AndroidHelper.getSavedPhotoDir(), output.getParentFile());
        assertTrue(output.isFile());

        // Cancel and any other code, RESULT_FIRST_USER here, must give two different toasts.
        main.onActivityResult(main.CAMERA_CAPTURE_IMAGE_REQUEST_CODE, Activity.RESULT_CANCELED, null);
        assertEquals("User cancelled image capture", ShadowToast.getTextOfLatestToast());
        main.onActivityResult(main.CAMERA_CAPTURE_IMAGE_REQUEST_CODE, Activity.RESULT_FIRST_USER, null);
        assertEquals("Sorry! Failed to capture image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeActionsOpenThePickerInTheirMode() {
        MainActivity main = startMain();
        SingletonHelper state = SingletonHelper.getInstance();
        // Each action label is paired with the tip its picker must show: one photo for the
        // single-image tools, up to 9 for Collage and up to 20 for Scrapbook.
        String[][] actions = {{"Beauty", "Pick one photo"}, {"Cut", "Pick one photo"}, {"Filter", "Pick one photo"},
                {"Frames", "Pick one photo"}, {"Collage", "Pick up to 9 photos"}, {"Scrapbook", "Pick up to 20 photos"}};
        for (String[] action : actions) {
            tap(content(main), action[0]);
            assertTrue(action[0], CollageHelper.getGalleryFragment(main).isVisible());
            assertEquals(action[0], action[1], pickerTip());
            // Back closes the picker so the next tap starts from the home screen; idle lets that
            // happen before the tap.
            main.onBackPressed();
            idle();
        }
        // After the loop, the beauty-sticker, cut-background and frames flags are all true
        // together, and filterMode holds filters/Beauty.
        assertTrue(state.isBeautySticker && state.isCutBackgroundMode && state.isFramesMode);
        assertEquals("filters/Beauty", state.filterMode);

        // stickerEditor must store its argument as stickerMode and open the single-photo picker.
        main.stickerEditor("stickers/hearts");
        assertEquals("stickers/hearts", state.stickerMode);
        assertEquals("Pick one photo", pickerTip());
    }

    @Test
    public void pickedPhotosGoToTheEditor() throws Exception {
        // The DCIM file gets a modification time of 1000 ms, so the Pictures file is newer. The
        // picker lists both folders newest first, with new.jpg at position 0 and old.jpg at
        // position 1.
        File older = jpeg(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/old.jpg"), 8, 8);
        older.setLastModified(1000);
        File newer = jpeg(pictures("new.jpg"), 8, 8);
        MainActivity main = startMain();
        tap(content(main), "Collage");
        ViewGroup picker = (ViewGroup) CollageHelper.getGalleryFragment(main).getView();
        // The picker fragment's second child is the photo grid; performItemClick with a null view
        // selects by position.
        AdapterView<?> grid = (AdapterView<?>) picker.getChildAt(1);
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        tap(picker, "Done");
        Intent editor = nextStarted();
        // The editor receives the paths in the order they were clicked, position 0 then position
        // 1.
        assertArrayEquals(new String[]{newer.getPath(), older.getPath()}, editor.getStringArrayExtra("selected_image_paths"));
        // The first child of the editor's root holds one view per picked photo, so two picks give
        // two children.
        ViewGroup shown = (ViewGroup) ((ViewGroup) content(Robolectric.buildActivity(EditorActivity.class, editor).setup().get())).getChildAt(0);
        assertEquals(2, shown.getChildCount());

        main.onBackPressed();
        tap(content(main), "Beauty");
        ((AdapterView<?>) ((ViewGroup) CollageHelper.getGalleryFragment(main).getView()).getChildAt(1)).performItemClick(null, 1, 1);
        assertEquals(older.getPath(), nextStarted().getStringExtra("selected_image_path"));
    }

    @Test
    public void cutReachesTheSinglePickerOnlyWithAPickedPhoto() {
        MainActivity main = startMain();
        View cut = new View(main);
        // This view is not in any layout, so onClick can react only to its id.
        cut.setId(R.id.viewCutEditor);
        for (boolean picked : new boolean[]{false, true}) {
            main.onClick(cut);
            // Advances the main looper clock by 500 ms so that work onClick posted with a delay up
            // to that length runs before nextStarted is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Intent cutIntent = nextStarted();
            PhotoCutActivity cutter = Robolectric.buildActivity(PhotoCutActivity.class, cutIntent).create().get();
            // PhotoCutActivity must ask for an image through ACTION_GET_CONTENT as soon as it is
            // created.
            assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(cutter).getNextStartedActivity().getAction());
            // The result comes back under request code 1, and with OK or cancel alike the cutter
            // must finish.
            cutter.onActivityResult(1, picked ? Activity.RESULT_OK : Activity.RESULT_CANCELED,
                    new Intent().setData(Uri.fromFile(pictures("cut.jpg"))));
            assertTrue(cutter.isFinishing());
            // The picker is checked after MainActivity is paused and resumed, as on return from
            // the cutter; it must be showing only when a photo was picked.
            controller.pause().resume();
            idle();
            SelectImageFragment picker = CollageHelper.getGalleryFragment(main);
            assertEquals(picked, picker != null && picker.isVisible());
        }
        // Only the picked pass opens the picker, yet afterwards isCutMode is set and the picker
        // asks for one photo.
        assertTrue(SingletonHelper.getInstance().isCutMode);
        assertEquals("Pick one photo", pickerTip());
    }

    @Test
    public void missingPermissionIsRequestedThenReplayedOrDenied() {
        // With storage and camera denied, the Camera action must request all three permissions,
        // with the camera as the third entry.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MainActivity main = startMain();
        tap(content(main), "Camera");
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(main.PERMISSION_CAMERA_EDITOR, request.requestCode);
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[2]);
        // Robolectric records the permission request as a started ACTION_REQUEST_PERMISSIONS
        // intent. Taking it here lets the later assertNull see only what the result handler
        // starts.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted().getAction());
        // Storage granted and the camera denied: the camera is not started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        // An interrupted request answers with empty arrays.
        ShadowToast.reset();
        main.onRequestPermissionsResult(request.requestCode, new String[0], new int[0]);
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
        // Storage is denied again so that the fresh MainActivity below must request it before
        // Collage.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);

        main = startMain();
        tap(content(main), "Collage");
        request = shadowOf(main).getLastRequestedPermission();
        assertEquals(main.PERMISSION_COLLAGE_EDITOR, request.requestCode);
        assertArrayEquals(STORAGE, request.requestedPermissions);
        // Nothing may open until the grant arrives.
        assertNull(CollageHelper.getGalleryFragment(main));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // Granting must replay the Collage action, which shows the nine-photo picker.
        main.onRequestPermissionsResult(main.PERMISSION_COLLAGE_EDITOR, STORAGE,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("Pick up to 9 photos", pickerTip());
    }

    @Test
    public void galleryShowsSavedPhotosNewestFirst() throws Exception {
        tap(content(startMain()), "Gallery");
        Intent gallery = nextStarted();
        // With no saved photos, the gallery's root is a TextView showing the empty message.
        assertEquals("No saved photos yet", ((TextView) content(Robolectric.buildActivity(GalleryActivity.class, gallery).setup().get())).getText().toString());

        // One saved file gets a modification time of 1000 ms and the other keeps the current time,
        // so b.jpg is the newer.
        File older = jpeg(new File(AndroidHelper.getSavedPhotoDir(), "a.jpg"), 8, 8);
        older.setLastModified(1000);
        File newer = jpeg(new File(AndroidHelper.getSavedPhotoDir(), "b.jpg"), 8, 8);
        // A new instance is built so it reads the folder after both files exist; position 0 must
        // open the newer b.jpg.
        Activity shown = Robolectric.buildActivity(GalleryActivity.class, gallery).setup().get();
        AdapterView<?> grid = (AdapterView<?>) content(shown);
        assertEquals(2, grid.getCount());
        grid.performItemClick(null, 0, 0);
        assertEquals(newer.getPath(), shadowOf(shown).getNextStartedActivity().getStringExtra("selected_image_path"));
    }

    @Test
    public void shopListsTheEnabledSections() {
        tap(content(startMain()), "Shop");
        AdapterView<?> sections = (AdapterView<?>) content(Robolectric.buildActivity(ShopActivity.class, nextStarted()).setup().get());
        // Four sections must be listed, with Frames first and Patterns second. assertEquals calls
        // String.equals, so the adapter items must be the section names as plain strings.
        assertEquals(4, sections.getCount());
        assertEquals("Frames", sections.getItemAtPosition(0));
        assertEquals("Patterns", sections.getItemAtPosition(1));
    }
}
