/*
 * A single checkbox bound to SettingHelper's load-from-gallery flag. It starts from the stored
 * value and writes each change back at once, so there is no separate save step.
 */
package trends.beauty.art.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.CheckBox;

import trends.beauty.art.helpers.SettingHelper;

/**
 * The choice between picking photos from the gallery (ACTION_PICK) or any app (ACTION_GET_CONTENT).
 */
public class SettingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CheckBox loadFromGallery = new CheckBox(this);
        loadFromGallery.setText("Load photos from gallery");
        loadFromGallery.setChecked(SettingHelper.isLoadFromGallery());
        loadFromGallery.setOnCheckedChangeListener((button, checked) -> SettingHelper.setLoadFromGallery(checked));
        setContentView(loadFromGallery);
    }
}
