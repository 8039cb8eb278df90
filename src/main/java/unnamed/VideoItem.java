/*
 * Immutable video record, built either directly or by fromYoutube from a YouTube Data API list
 * answer.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A video of a category: where it is, and its titles.
 */
@Getter
@AllArgsConstructor
public class VideoItem {
    private final String path;
    private final String enTitle;
    private final String viTitle;

    /** The path is the video's YouTube id. */
    public String getVideoId() {
        return path;
    }

    /**
     * The videos of a YouTube list answer: a playlist's items name their video in
     * snippet.resourceId, search results in id. A YouTube video has one title; its description
     * is the second line.
     */
    public static List<VideoItem> fromYoutube(JSONObject answer) {
        List<VideoItem> videos = new ArrayList<>();
        // A null answer, or one without an items array, gives an empty list.
        JSONArray items = answer == null ? null : answer.optJSONArray("items");
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            JSONObject snippet = item.optJSONObject("snippet");
            JSONObject id = item.optJSONObject("id");
            // A playlist item's id is a string, so optJSONObject returns null and the id is taken
            // from snippet.resourceId. A search result's id is an object that holds videoId.
            if (id == null) id = snippet.optJSONObject("resourceId");
            // The constructor order is path, enTitle, viTitle, so the description lands in enTitle
            // and the title in viTitle. A missing field becomes an empty string.
            videos.add(new VideoItem(id.optString("videoId"), snippet.optString("description"), snippet.optString("title")));
        }
        return videos;
    }
}
