/*
 * Keeps the content view sized to the visible window area while the soft keyboard is shown.
 * assistActivity attaches a global layout listener to the first child of android.R.id.content. On
 * each layout pass, the visible frame height is compared with the last one seen, and the child's
 * height is set either to that visible height or back to its height at attach time. Call it after
 * setContentView, since the content child must already exist.
 */
package com.branolio.shjbk.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 软键盘弹出时把界面高度缩到可见区域，输入框不被遮挡；收起后恢复
 */
public class SoftHideKeyBoardUtil {
    private final View mChildOfContent;
    private final ViewGroup.LayoutParams layoutParams;
    private final int originalHeight;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new SoftHideKeyBoardUtil(activity);
    }

    /**
     * The instance is kept alive only by the view tree observer holding its listener.
     */
    private SoftHideKeyBoardUtil(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        layoutParams = mChildOfContent.getLayoutParams();
        // This is the LayoutParams height, which may be MATCH_PARENT (-1) rather than pixels, so
        // restoring it restores the layout rule.
        originalHeight = layoutParams.height;
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // usableHeightPrevious starts at 0, so the first pass with a nonzero height is processed.
        // Unchanged heights do nothing.
        if (usableHeightNow != usableHeightPrevious) {
            int fullHeight = mChildOfContent.getRootView().getHeight();
            // 可见高度少了超过1/4，认为是软键盘弹出
            if (fullHeight - usableHeightNow > fullHeight / 4) {
                // E.g. root 2000 px and visible 1200 px: 800 > 500, so the child shrinks to 1200.
                // At visible 1900 px, 100 < 500, so it is restored.
                layoutParams.height = usableHeightNow;
            } else {
                layoutParams.height = originalHeight;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // Height of the visible display frame, which excludes areas covered by system windows such
        // as the keyboard.
        return r.bottom - r.top;
    }
}
