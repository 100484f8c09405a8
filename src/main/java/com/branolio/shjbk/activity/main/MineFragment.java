/*
 * Fixes the tab position at 4 for the shared banner fragment.
 */
package com.branolio.shjbk.activity.main;

/**
 * 我的 tab (position 4).
 */
public class MineFragment extends CommonBannerFragment {
    @Override
    public int getSelectTabPosition() {
        return 4;
    }
}
