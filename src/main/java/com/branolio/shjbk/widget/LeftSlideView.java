/*
 * Row built on HorizontalScrollView that slides horizontally to reveal a trailing delete view.
 * Down and move events notify the listener through onDownOrMove. On release or cancel, the normal
 * scroll handling runs first, then changeScrollx snaps the row fully open or closed. The listener
 * gets onMenuIsOpen only when the row snaps open.
 */
package com.branolio.shjbk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * List row that slides left to bare its delete view. It holds one horizontal LinearLayout whose
 * last child is the delete view; on release it opens fully when slid past half of that view,
 * otherwise it closes.
 */
public class LeftSlideView extends HorizontalScrollView {
    private IonSlidingButtonListener mIonSlidingButtonListener;

    public LeftSlideView(Context context) {
        this(context, null);
    }

    public LeftSlideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeftSlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
    }

    private int getDeleteWidth() {
        // Requires one ViewGroup child whose last child is the delete view; any other layout fails
        // here.
        ViewGroup content = (ViewGroup) getChildAt(0);
        return content.getChildAt(content.getChildCount() - 1).getWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (mIonSlidingButtonListener != null) {
                    mIonSlidingButtonListener.onDownOrMove(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lets the scroll view finish its own up or cancel handling before snapping, then
                // returns true to consume the event.
                super.onTouchEvent(ev);
                changeScrollx();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void changeScrollx() {
        int deleteWidth = getDeleteWidth();
        // E.g. a 160 px delete view: scrollX 90 > 80 opens fully to 160, and scrollX 70 closes to
        // 0.
        if (getScrollX() > deleteWidth / 2) {
            smoothScrollTo(deleteWidth, 0);
            if (mIonSlidingButtonListener != null) {
                // Fires on every snap open, even when the row was already open.
                mIonSlidingButtonListener.onMenuIsOpen(this);
            }
        } else {
            smoothScrollTo(0, 0);
        }
    }

    public void setSlidingButtonListener(IonSlidingButtonListener listener) {
        mIonSlidingButtonListener = listener;
    }

    /**
     * onDownOrMove is called for every down and move event, not once per gesture.
     */
    public interface IonSlidingButtonListener {
        void onMenuIsOpen(View view);

        void onDownOrMove(LeftSlideView slidingButtonView);
    }
}
