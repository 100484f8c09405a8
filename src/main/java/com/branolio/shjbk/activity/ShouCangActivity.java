/*
 * Lists saved favourites from the database in a vertical RecyclerView and lets the user open or
 * delete each one. initView loads the rows into mBeanList, builds the adapter on it and installs
 * two callbacks. Tapping an item opens its URL in CommonWebViewActivity and closes this screen.
 * Tapping the delete child removes the favourite from the database, clears its per-URL flag in the
 * "data" preferences and drops the row from the list.
 */
package com.branolio.shjbk.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branolio.shjbk.R;
import com.branolio.shjbk.adapter.ShouCangAdapter;
import com.branolio.shjbk.dbflow.ShouCangModle;
import com.branolio.shjbk.mvp.CommonActivity;
import com.branolio.shjbk.utils.DBFlowUtils;

import java.util.ArrayList;
import java.util.List;

public class ShouCangActivity extends CommonActivity {

    @OnClick(R.id.common_back_iv)
    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.common_back_iv:
                finish();
                break;
            default:
                break;
        }
    }

    @BindView(R.id.common_content_tv)
    TextView tvTitle;
    @BindView(R.id.rv_shoucang_recyclerview)
    RecyclerView recyclerView;

    /**
     * Holds the rows in display order; delete callbacks index into it by adapter position.
     */
    private List<ShouCangModle> mBeanList = new ArrayList<>();
    private ShouCangAdapter adapter;


    @Override
    protected int getlayoutResID() {
        return R.layout.activity_shou_cang;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tvTitle.setText("我的收藏");

        mBeanList.addAll(DBFlowUtils.getAllShouCangFromDBF());

        adapter = new ShouCangAdapter(mBeanList);
        adapter.setShouCangOnClickLisener(new ShouCangAdapter.ShouCangOnClickLisener() {
            @Override
            public void onShoucangOnclik(ShouCangModle item) {
                String url = item.getShoucangUrl();
                Intent intent = new Intent(ShouCangActivity.this, CommonWebViewActivity.class);
                intent.putExtra("isShowShoucang", false);
                intent.putExtra("url", url);
                startActivity(intent);
                // Finishing here means that going back from the opened page does not return to
                // this list.
                finish();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // position indexes mBeanList, so the title and URL are read before the row is
                    // removed. Removal shifts later rows down: deleting position 1 of three rows
                    // makes the old position 2 the new 1.
                    case R.id.tv_delete:
                        //删除收藏
                        DBFlowUtils.delteShoucang(mBeanList.get(position).getShoucangTitle(), mBeanList.get(position).getShoucangUrl());
                        //修改当前点击状态
                        SharedPreferences pref = getSharedPreferences("data", MODE_PRIVATE);
                        // The flag, keyed by the favourite's URL, is rewritten only when it is
                        // true; a missing key reads as false and is left alone.
                        boolean isChecked = pref.getBoolean(mBeanList.get(position).getShoucangUrl(), false);
                        if (isChecked) {
                            SharedPreferences.Editor editor = getSharedPreferences("data", MODE_PRIVATE).edit();
                            editor.putBoolean(mBeanList.get(position).getShoucangUrl(), false);
                            editor.commit();
                        }
                        // Removes by object rather than by index, so the first entry equal to the
                        // clicked one is the one removed.
                        mBeanList.remove(mBeanList.get(position));
                        // adapter here is the callback's parameter, which shadows the field of the
                        // same name.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
}
