// Stand-in for PageIndicatorView's AnimationType (not served), under the name the app calls.
package unnamed;

public enum AnimationType { NONE, WORM }
