// Stand-in for Firebase Authentication's signed-in user (not served), under the name the code uses.
package unnamed;

import android.net.Uri;

public class AuthUser {
    private final String uid;
    private final String displayName;
    private final String email;
    private final Uri photoUrl;

    public AuthUser(String uid, String displayName, String email, Uri photoUrl) {
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
