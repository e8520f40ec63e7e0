package trends.beauty.art.objects;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A filter of the editor's choice collection: its folder name under filters/ and its preview image.
 */
public class ResFilterObject implements Serializable {
    private final String name;
    private final String imageUrl;

    /**
     * name is the folder under filters/, so "cold" gives filters/cold.
     */
    public ResFilterObject(JSONObject json) {
        name = json.optString("name");
        imageUrl = json.optString("image_url");
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
