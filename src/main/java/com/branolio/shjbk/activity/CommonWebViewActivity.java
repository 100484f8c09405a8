/*
 * Shows one page in a MyWebView under a title bar. initView finds the views and wires the back
 * button and the favourite control. initData then registers for title updates and loads the URL,
 * so the bar follows the page's title. The bar button and the back key both step back through the
 * page history first. File-chooser results are passed to the web view.
 */
package com.branolio.shjbk.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.branolio.shjbk.R;
import com.branolio.shjbk.activity.main.MainActivity;
import com.branolio.shjbk.mvp.CommonActivity;
import com.branolio.shjbk.utils.DBFlowUtils;
import com.branolio.shjbk.utils.ToastUtil;
import com.branolio.shjbk.widget.MyWebView;

/**
 * Shows the page of extra "url" under a title bar. The favourite control shows only when extra
 * "isShowShoucang" is true.
 */
public class CommonWebViewActivity extends CommonActivity implements MyWebView.WebViewTitleListener {
    private MyWebView mWebview;
    private TextView tvTitle;

    @Override
    protected int getlayoutResID() {
        return R.layout.activity_common_web_view;
    }

    @Override
    public void initView() {
        mWebview = findViewById(R.id.wb_view);
        tvTitle = findViewById(R.id.common_content_tv);
        // The bar's back button follows the same rule as the back key, but calls finish directly
        // once the history is empty.
        findViewById(R.id.common_back_iv).setOnClickListener(v -> {
            if (mWebview.canGoBack()) {
                mWebview.goBack();
            } else {
                finish();
            }
        });
        View tvShoucang = findViewById(R.id.tv_shoucang);
        tvShoucang.setVisibility(getIntent().getBooleanExtra("isShowShoucang", false) ? View.VISIBLE : View.GONE);
        tvShoucang.setOnClickListener(v -> {
            // Same record as the page menu keeps: a DB row and the "data" flag under the URL.
            DBFlowUtils.insertShouCang(mWebview.getUrl(), mWebview.getTitle());
            // The key is the page URL itself, and commit writes synchronously before the toast is
            // shown.
            getSharedPreferences("data", Context.MODE_PRIVATE).edit().putBoolean(mWebview.getUrl(), true).commit();
            ToastUtil.show("加入收藏成功");
        });
    }

    @Override
    public void initData() {
        mWebview.setWebViewTitleListener(this);
        mWebview.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with no history falls to the default handling, which closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebview.canGoBack()) {
            mWebview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //H5文件选择的结果回调：选中的Uri交给本页，取消时交null
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MainActivity.FILE_CHOOSER_RESULT_CODE) {
            mWebview.receiveFile(resultCode, data);
        }
    }

    @Override
    public void onReceiveTitle(String title, int type, String web_uri) {
        // Only the title is used here; type and web_uri are ignored.
        tvTitle.setText(title);
    }
}
