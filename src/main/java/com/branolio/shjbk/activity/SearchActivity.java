/*
 * Search screen where search() is the single path for both the keyboard search key and a tapped
 * history row. It rejects empty text and builds the URL by adding the UTF-8 URL-encoded text to
 * ApiUrl.BAIDU_SEARCH_BASE_URL. It then records the text in history and opens WebviewShowActivity
 * with the URL and the text. The history list is reloaded from the database on every onResume.
 */
package com.branolio.shjbk.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branolio.shjbk.R;
import com.branolio.shjbk.adapter.ShousuoHistoryAdapter;
import com.branolio.shjbk.dbflow.ShouSuoHistoryModle;
import com.branolio.shjbk.http.ApiUrl;
import com.branolio.shjbk.mvp.CommonActivity;
import com.branolio.shjbk.utils.DBFlowUtils;
import com.branolio.shjbk.utils.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Search screen: the search key opens the search page for the typed text and keeps the text in
 * the search history listed below; a tapped history row is searched again.
 */
public class SearchActivity extends CommonActivity {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.iv_scan_code)
    ImageView ivScanCode;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private List<ShouSuoHistoryModle> mBeanList = new ArrayList<>();
    private ShousuoHistoryAdapter adapter;

    @Override
    protected int getlayoutResID() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The text is trimmed, so input made only of spaces counts as empty.
                search(etSearch.getText().toString().trim());
                return true;
            }
            return false;
        });
        adapter = new ShousuoHistoryAdapter(mBeanList);
        // The row's saved title is searched again, which calls insertShousuoHistory for it once
        // more.
        adapter.setOnItemClickListener((adapter, view, position) -> search(mBeanList.get(position).getShouSuoHistoryTitle()));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing and refilling the same list keeps the adapter's reference valid. Reloading in
        // onResume also shows searches made before the user came back.
        mBeanList.clear();
        mBeanList.addAll(DBFlowUtils.getAllShousuoHistory());
        adapter.notifyDataSetChanged();
    }

    private void search(String text) {
        if (TextUtils.isEmpty(text)) {
            ToastUtil.show("请输入搜索内容");
            return;
        }
        String url;
        try {
            // For example, the text "a b" becomes the base URL followed by "a+b".
            url = ApiUrl.BAIDU_SEARCH_BASE_URL + URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java requires every platform to support UTF-8, so this branch is not reached in
            // practice.
            return;
        }
        // History is written only after a URL was built, so rejected input is never stored.
        DBFlowUtils.insertShousuoHistory(text);
        Intent intent = new Intent(this, WebviewShowActivity.class);
        intent.putExtra("SEARCG_URL_KEY", url);
        intent.putExtra("LOGIN_ACCOUNT", text);
        startActivity(intent);
    }

    @OnClick({R.id.tv_cancle, R.id.iv_scan_code})
    public void myClick(View view) {
        // Cancel closes the screen; other bound clicks fall to the default branch.
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            default:
                break;
        }
    }
}
