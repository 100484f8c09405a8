/*
 * Shows a full-width action sheet at the bottom of the screen for the page loaded in a given
 * MyWebView, offering share, reload, close, and a toggle of a saved flag for the page URL. The
 * flag is a boolean in the private SharedPreferences file "data", keyed by the current URL.
 * onCreate reads it to pick one of two layouts, and initView reads it again to set the rb_shoucang
 * label and checked state. Each case in onClick first dismisses the dialog and then acts. The
 * rb_shoucang case flips the stored flag and adds or removes a matching DBFlowUtils record, so the
 * next dialog opens in the other state.
 */
package com.branolio.shjbk.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.branolio.shjbk.R;
import com.branolio.shjbk.utils.DBFlowUtils;
import com.branolio.shjbk.utils.ToastUtil;

public class BottomWebDialog extends Dialog implements View.OnClickListener {
    private View view;
    private boolean isPhone = false;
    private Context context;
    MyWebView mWebview;
    private RadioGroup rg;
    private TextView phoneTitle;
    private TextView tv_dismiss_dialog;
    private TipRadioButton rb_shoucang;
    private TipRadioButton rb_shuaxin;
    private TipRadioButton rb_fenxiang;

    /**
     * The dialogFullscreen style is applied here. The Context is kept for reading preferences and
     * starting the share chooser, and mWebview supplies the URL and title for every action, so it
     * must be non-null by the time onCreate runs.
     */
    public BottomWebDialog(Context context, MyWebView mWebview) {
        super(context, R.style.dialogFullscreen);
        this.context = context;
        this.mWebview = mWebview;
    }

    @Override
    protected void onCreate(Bundle savedInstancestate){
        super.onCreate(savedInstancestate);
        getWindow().setGravity(Gravity.BOTTOM);
        // A URL never stored reads as false and gets the no_shoucang layout. Both layouts must
        // contain every view id that initView looks up, or its setOnClickListener calls fail on
        // null.
        if( context.getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean(mWebview.getUrl(),false)){
            setContentView(R.layout.bottom_phone_dilog_layout);
        }else {
            setContentView(R.layout.bottom_phone_no_shoucang_layout);
        }

        initView();
        // Together with the bottom gravity set above, the match-parent width and wrap-content
        // height make the window a sheet along the bottom edge.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Tapping outside or pressing back closes the dialog without running any onClick case.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    private void initView() {
        rg = findViewById(R.id.rg);
        rb_shoucang = findViewById(R.id.rb_shoucang);
        rb_shuaxin = findViewById(R.id.rb_shuaxin);
        rb_fenxiang = findViewById(R.id.rb_fenxiang);
        tv_dismiss_dialog = findViewById(R.id.tv_dismiss_dialog);
        rb_shoucang.setOnClickListener(this);
        rb_shuaxin.setOnClickListener(this);
        rb_fenxiang.setOnClickListener(this);
        tv_dismiss_dialog.setOnClickListener(this);
        // This reads the same flag that onCreate used. When it is true, the RadioGroup is checked
        // on rb_shoucang and the label shows the removal text; otherwise it shows the add text.
        boolean ishave = context.getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean(mWebview.getUrl(), false);
        if (!ishave) {
            rb_shoucang.setText("收藏");
        } else {
            rg.check(R.id.rb_shoucang);
            rb_shoucang.setText("取消收藏");
        }
    }

    private OnBottomItemClickListener listener;

    /**
     * 接口
     */
    public interface OnBottomItemClickListener {
        void onBottomItemClick(BottomWebDialog dialog, View v);
    }

    /**
     * 方法注入
     *
     * @param listener
     */
    public void setOnBottomItemClickListener(OnBottomItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(final View v) {
        System.out.println("dianjile ");
        switch (v.getId()) {
            // This builds a plain-text ACTION_SEND whose text is the title wrapped in 【】, then a
            // carriage return, then the URL. For example, title "News" and URL u give "【News】\ru".
            // The URL is also sent as the subject.
            case R.id.rb_fenxiang:
               dismiss();
                    //分享功能

                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");

                    i.putExtra(Intent.EXTRA_TEXT, "【" + mWebview.getTitle() + "】" + "\r" + mWebview.getUrl());
                    i.putExtra(Intent.EXTRA_SUBJECT, mWebview.getUrl());
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(Intent.createChooser(i, "分享"));

                break;

            //收藏
            case R.id.rb_shoucang:
                dismiss();
                // The flag is read again at click time, so the action follows what is stored now.
                // False inserts a record with URL and title and stores true. True deletes by title
                // and URL and stores false.
                boolean ishave = getContext().getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean(mWebview.getUrl(), false);
                if (!ishave) {
                    DBFlowUtils.insertShouCang(mWebview.getUrl(), mWebview.getTitle());
                    ToastUtil.show("加入收藏成功");
                    SharedPreferences.Editor editor = getContext().getSharedPreferences("data", Context.MODE_PRIVATE).edit();
                    editor.putBoolean(mWebview.getUrl(), true);
                    // commit writes synchronously, so a dialog opened right after this sees the
                    // new value.
                    editor.commit();

                } else {
                    DBFlowUtils.delteShoucang(mWebview.getTitle(),mWebview.getUrl());
                    ToastUtil.show("取消收藏成功");
                    SharedPreferences.Editor editor = getContext().getSharedPreferences("data", Context.MODE_PRIVATE).edit();
                    editor.putBoolean(mWebview.getUrl(), false);
                    editor.commit();
                }

                break;

            case R.id.rb_shuaxin:
                dismiss();
                if (mWebview != null) {
                    mWebview.reload();
                }
                break;

            //取消
            case R.id.tv_dismiss_dialog:
                dismiss();
                break;


        }
    }
}
