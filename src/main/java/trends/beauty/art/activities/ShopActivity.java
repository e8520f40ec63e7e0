/*
 * Lists the shop section names in a plain text list, one row per enabled Constants feature flag.
 * The order is always Frames, Overlays, Patterns, Stickers, Filters. No click listener is set on
 * the rows, and with every flag off the list is empty.
 */
package trends.beauty.art.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import trends.beauty.art.utils.Constants;

/**
 * The shop's sections that Constants.FEATURE_SHOP_*_ENABLE turn on.
 */
public class ShopActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> sections = new ArrayList<>();
        if (Constants.FEATURE_SHOP_FRAME_ENABLE) sections.add("Frames");
        if (Constants.FEATURE_SHOP_OVERLAY_ENABLE) sections.add("Overlays");
        if (Constants.FEATURE_SHOP_PATTERN_ENABLE) sections.add("Patterns");
        if (Constants.FEATURE_SHOP_STICKER_ENABLE) sections.add("Stickers");
        if (Constants.FEATURE_SHOP_FILTER_ENABLE) sections.add("Filters");
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, sections));
        setContentView(list);
    }
}
