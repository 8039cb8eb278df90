/*
 * Contract for building a JSONObject of information from an Android Context.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public interface JsonInfoProvider {
    JSONObject getJsonInfo(Context context);
}
