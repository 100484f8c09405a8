/*
 * Fixes the tab position at 0 for the shared banner fragment.
 */
package com.branolio.shjbk.activity.main;

/**
 * 首页 tab (position 0).
 */
public class HomeFragment extends CommonBannerFragment {
    @Override
    public int getSelectTabPosition() {
        return 0;
    }
}
