/*
 * Shows one fixed text message that names the app and asks the user to install it from the store;
 * it has no buttons and reads no extras.
 */
package trends.beauty.art.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import trends.beauty.art.R;

/**
 * Shown when the package name is not the app's own.
 */
public class WarningActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getString(R.string.app_name) + ": this copy's package is not the app's own. Please install the original app from the store.");
        setContentView(text);
    }
}
