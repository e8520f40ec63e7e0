package trends.beauty.art.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import trends.beauty.art.BuildConfig;
import trends.beauty.art.R;

/**
 * The app's name and version, or with the boolean extra "key" true, the privacy policy.
 */
public class AboutActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        // The extra defaults to false, so an intent without it shows the name and version.
        if (getIntent().getBooleanExtra("key", false)) text.setText(R.string.privacy_policy);
        else text.setText(getString(R.string.app_name) + "\nVersion " + BuildConfig.VERSION_NAME);
        setContentView(text);
    }
}
