// Stand-in for the SwipeLayout library (com.daimajia.swipe), which no registry serves, with only the
// members this app calls.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A row whose first child (the bottom view, e.g. actions) lies under its last child (the surface).
 * The bottom view stays INVISIBLE until {@link #open} slides the surface aside to reveal it.
 */
public class SwipeLayout extends FrameLayout {
    private static final long SLIDE_MILLIS = 200;

    private boolean opened;
    private boolean slidePending;
    private boolean slideSmoothly;

    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reveals the bottom view by moving the surface aside by the bottom view's width, animated when
     * smooth. notify would inform open/close listeners; this app registers none, so there is no one
     * to tell.
     */
    public void open(boolean smooth, boolean notify) {
        // Unlike the library, where dragging the surface also opens the row, this stub has no
        // touch handling, so the surface moves only through this method.
        opened = true;
        View bottom = bottomView();
        if (bottom == null) return;
        bottom.setVisibility(VISIBLE);
        if (bottom.getWidth() == 0) {
            // Not laid out yet: slide once the layout pass knows the widths.
            slidePending = true;
            slideSmoothly = smooth;
            requestLayout();
        } else {
            slideSurface(smooth);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        View bottom = bottomView();
        if (bottom != null && !opened) bottom.setVisibility(INVISIBLE);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View bottomView = bottomView();
        if (slidePending && bottomView != null && bottomView.getWidth() > 0) {
            slidePending = false;
            slideSurface(slideSmoothly);
        }
    }

    /** The first child, when there is also a distinct surface on top of it. */
    private View bottomView() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    private void slideSurface(boolean smooth) {
        View bottom = getChildAt(0);
        View surface = getChildAt(getChildCount() - 1);
        // A bottom view lying in the right half is revealed by sliding the surface left, else right.
        boolean onRight = bottom.getLeft() + bottom.getWidth() / 2 >= getWidth() / 2;
        float target = onRight ? -bottom.getWidth() : bottom.getWidth();
        if (surface.getTranslationX() == target) return;
        surface.animate().cancel();
        if (smooth) {
            surface.animate().translationX(target).setDuration(SLIDE_MILLIS).start();
        } else {
            surface.setTranslationX(target);
        }
    }
}
