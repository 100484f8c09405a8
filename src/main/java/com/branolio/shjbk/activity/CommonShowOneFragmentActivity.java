package com.branolio.shjbk.activity;

import android.content.Intent;
import android.view.KeyEvent;

import com.branolio.shjbk.R;
import com.branolio.shjbk.activity.main.CommonBannerFragment;
import com.branolio.shjbk.activity.main.MainActivity;
import com.branolio.shjbk.mvp.CommonActivity;

/**
 * Shows one page fragment on its own. Extras: fragmentName (a class name in the main package,
 * e.g. "HomeFragment"), url (the page it starts on) and isNeedChapinCountAdd (read by the
 * fragment from this intent).
 */
public class CommonShowOneFragmentActivity extends CommonActivity {
    private CommonBannerFragment fragment;

    @Override
    protected int getlayoutResID() {
        return R.layout.activity_common_show_one_fragment;
    }

    @Override
    public void initView() {
        String fragmentName = getIntent().getStringExtra("fragmentName");
        try {
            fragment = (CommonBannerFragment) Class.forName(CommonBannerFragment.class.getPackage().getName() + "." + fragmentName).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }
        // Must come before the fragment's view is created, which makes it load this page.
        fragment.setCurrenPageUrl(getIntent().getStringExtra("url"));
        getSupportFragmentManager().beginTransaction().add(R.id.fl_fragment_container, fragment).commitAllowingStateLoss();
    }

    @Override
    public void initData() {
    }

    //H5文件选择的结果回调：选中的Uri交给本页，取消时交null
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MainActivity.FILE_CHOOSER_RESULT_CODE && fragment != null) {
            fragment.getHomeFragmentWebview().receiveFile(resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fragment != null
                    && fragment.getHomeFragmentWebview() != null
                    && fragment.getHomeFragmentWebview().canGoBack()) {
                fragment.getHomeFragmentWebview().goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
