/*
 * Opens the system content picker for one image, stores the chosen Uri in SingletonHelper, then
 * closes itself whatever the outcome.
 */
package trends.beauty.art.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import trends.beauty.art.helpers.SingletonHelper;

/**
 * Asks for the photo to cut and leaves it in SingletonHelper.selectedUri for MainActivity; a
 * cancel leaves none.
 */
public class PhotoCutActivity extends AppCompatActivity {
    private static final int REQUEST_PHOTO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation, so a rotation or recreation does not open a second picker while
        // the first is still showing.
        if (savedInstanceState == null)
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // selectedUri is left as it was unless this exact request returned OK with data.
        if (requestCode == REQUEST_PHOTO && resultCode == RESULT_OK && data != null)
            SingletonHelper.getInstance().selectedUri = data.getData();
        // Finishes on every result, including cancels and other request codes.
        finish();
    }
}
