/*
 * Fixes the tab position at 3 for the shared banner fragment.
 */
package com.branolio.shjbk.activity.main;

/**
 * 福利 tab (position 3).
 */
public class FuLiFragment extends CommonBannerFragment {
    @Override
    public int getSelectTabPosition() {
        return 3;
    }
}
