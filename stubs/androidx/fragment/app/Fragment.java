// Stand-in for AndroidX Fragment (not served as a jar): the platform's own Fragment does the work.
package androidx.fragment.app;

/**
 * Extends the platform Fragment, unlike AndroidX's own class.
 */
public class Fragment extends android.app.Fragment {
}
