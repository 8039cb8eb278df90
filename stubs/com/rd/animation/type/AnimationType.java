// Stand-in for PageIndicatorView's AnimationType (not served).
package com.rd.animation.type;

/**
 * Only WORM here; the library defines more types.
 */
public enum AnimationType { WORM }
