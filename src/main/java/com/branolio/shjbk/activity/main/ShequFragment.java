/*
 * Fixes the tab position at 2 for the shared banner fragment.
 */
package com.branolio.shjbk.activity.main;

/**
 * 社区 tab (position 2).
 */
public class ShequFragment extends CommonBannerFragment {
    @Override
    public int getSelectTabPosition() {
        return 2;
    }
}
