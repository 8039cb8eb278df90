// Stand-in for DraggablePanel (com.github.pedrovgs, not served): once initialised it shows its top
// fragment above its bottom fragment. A fling down on the top view minimises it to a corner, a tap
// there maximises it again, a sideways fling on the minimised view closes it; each step calls the
// listener.
package com.github.pedrovgs;

import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

public class DraggablePanel extends FrameLayout {
    private final FrameLayout top;
    private final FrameLayout bottom;
    private FragmentManager fragmentManager;
    private Fragment topFragment;
    private Fragment bottomFragment;
    private boolean clickToMaximize;
    private boolean minimized;
    private DraggableListener listener;

    public DraggablePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        top = new FrameLayout(context);
        top.setId(View.generateViewId());
        top.setBackgroundColor(Color.BLACK);
        bottom = new FrameLayout(context);
        bottom.setId(View.generateViewId());
        bottom.setBackgroundColor(Color.WHITE);
        column.addView(top, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        column.addView(bottom, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(column);
        setVisibility(GONE);
        final GestureDetector gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (minimized && clickToMaximize) maximize();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only a fling's direction counts, and velocity has no threshold: a fling down
                // that is faster than it is sideways minimises, and a mostly sideways one on the
                // minimised view hides the panel. The library's panel instead moves the view with
                // the finger as it is dragged.
                if (!minimized && velocityY > Math.abs(velocityX)) {
                    minimize();
                } else if (minimized && Math.abs(velocityX) > Math.abs(velocityY)) {
                    setVisibility(GONE);
                    if (velocityX < 0) listener.onClosedToLeft();
                    else listener.onClosedToRight();
                }
                return true;
            }
        });
        top.setOnTouchListener((v, event) -> {
            gestures.onTouchEvent(event);
            return true;
        });
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setTopFragment(Fragment topFragment) {
        this.topFragment = topFragment;
    }

    public void setBottomFragment(Fragment bottomFragment) {
        this.bottomFragment = bottomFragment;
    }

    public void setTopViewHeight(int height) {
        top.getLayoutParams().height = height;
    }

    public void setClickToMaximizeEnabled(boolean enabled) {
        clickToMaximize = enabled;
    }

    public void setDraggableListener(DraggableListener listener) {
        this.listener = listener;
    }

    /** Puts the two fragments in place and shows the panel. */
    public void initializeView() {
        fragmentManager.beginTransaction().replace(top.getId(), topFragment).replace(bottom.getId(), bottomFragment).commit();
        setVisibility(VISIBLE);
    }

    public void maximize() {
        minimized = false;
        setVisibility(VISIBLE);
        bottom.setVisibility(VISIBLE);
        top.setScaleX(1);
        top.setScaleY(1);
        top.setTranslationY(0);
        listener.onMaximized();
    }

    private void minimize() {
        minimized = true;
        bottom.setVisibility(INVISIBLE);
        top.setPivotX(top.getWidth());
        top.setPivotY(top.getHeight());
        top.setScaleX(0.5f);
        top.setScaleY(0.5f);
        // The scale and corner are fixed here, while the library sets them through attributes.
        // With a panel 1000 px tall and a top view 300 px tall, the translation is 700, which puts
        // the pivot (the top view's bottom edge) at 1000. The half-size view then fills the right
        // half from 850 to 1000.
        top.setTranslationY(getHeight() - top.getHeight());
        listener.onMinimized();
    }
}
