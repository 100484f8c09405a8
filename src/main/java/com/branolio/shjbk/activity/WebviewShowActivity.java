/*
 * Web page screen that loads the address passed in the intent into MyWebView and puts the page
 * title into the header. The bottom buttons close the screen, bookmark the current page, reload
 * it, or go back through the page history; WebviewShowActivity_ViewBinding connects the views and
 * clicks to this class.
 */
package com.branolio.shjbk.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branolio.shjbk.R;
import com.branolio.shjbk.activity.main.MainActivity;
import com.branolio.shjbk.mvp.CommonActivity;
import com.branolio.shjbk.utils.DBFlowUtils;
import com.branolio.shjbk.utils.ToastUtil;
import com.branolio.shjbk.widget.MyWebView;

public class WebviewShowActivity extends CommonActivity implements MyWebView.WebViewTitleListener {
    @BindView(R.id.wb_view)
    MyWebView mWebview;
    /**
     * Search text from the LOGIN_ACCOUNT extra; it is used for the first title and then cleared.
     */
    private String isSearch;
    @Override
    public void initView() {

    }
    @Override
    protected int getlayoutResID() {
        return R.layout.activity_webview_show;
    }


    @BindView(R.id.common_content_tv)
    TextView tvTitle;
    @Override
    public void initData() {
        // The URL comes from the SEARCG_URL_KEY extra and is loaded only after the title listener
        // is set, so the first title callback reaches this activity.
        String stringExtra = getIntent().getStringExtra("SEARCG_URL_KEY");
        isSearch = getIntent().getStringExtra("LOGIN_ACCOUNT");

        mWebview.setWebViewTitleListener(this);
        mWebview.loadUrl(stringExtra);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back first walks the page history; only when there is no history does the activity's
        // default Back handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebview.canGoBack()) {
                mWebview.goBack();//返回上个页面
                return false;
            } else {
                //直接返回到上一个Activity
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    //H5文件选择的结果回调：选中的Uri交给本页，取消时交null
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for MainActivity's file chooser request code are forwarded to the page.
        if (requestCode == MainActivity.FILE_CHOOSER_RESULT_CODE) {
            mWebview.receiveFile(resultCode, data);
        }
    }


    @OnClick({R.id.rb_shouye,R.id.rb_mine,R.id.rb_shuaxin,R.id.rb_caidan,R.id.common_back_iv})
    public void myClick(View view){
        switch (view.getId()){
            case R.id.rb_shouye:
               finish();
                break;
            case R.id.rb_mine:
                // Saves the current page URL and title as a bookmark, then confirms with a toast.
                DBFlowUtils.insertShouCang(mWebview.getUrl(),mWebview.getTitle());
                ToastUtil.show("加入收藏成功");
                break;
            case R.id.rb_shuaxin:
                mWebview.reload();
                break;
            case R.id.common_back_iv:
                if (mWebview.canGoBack()) {
                    mWebview.goBack();//返回上个页面
                }else {
                    finish();
                }
                break;
        }
    }

    @Override
    public void onReceiveTitle(String title, int i, String url) {
        // With a search term, the first title shows it after the search prefix and the term is
        // cleared, so later titles show the page's own title.
        if (!TextUtils.isEmpty(isSearch)){
            tvTitle.setText("搜索--"+isSearch);
            isSearch = null;
        }else {
            tvTitle.setText(title);
        }

    }
}
