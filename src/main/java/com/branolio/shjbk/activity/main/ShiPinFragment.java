/*
 * Fixes the tab position at 1 for the shared banner fragment.
 */
package com.branolio.shjbk.activity.main;

/**
 * 视频 tab (position 1).
 */
public class ShiPinFragment extends CommonBannerFragment {
    @Override
    public int getSelectTabPosition() {
        return 1;
    }
}
