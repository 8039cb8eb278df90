// Stand-in for DraggablePanel's listener (not served).
package com.github.pedrovgs;

public interface DraggableListener {
    void onMaximized();

    void onMinimized();

    void onClosedToLeft();

    void onClosedToRight();
}
