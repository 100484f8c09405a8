/*
 * Shows the settings screen. The privacy row opens a page in CommonWebViewActivity. The feedback
 * row opens a dialog that copies contact text to the clipboard, and other rows open a
 * cache-clearing dialog and a logout confirmation. Clicks on the back button and three rows reach
 * myClick through the generated binding, which dispatches by view id to one dialog builder each;
 * the privacy row gets its listener in initView instead. Every dialog is an IOSDialog that is
 * shown first and then wired up by looking up its buttons, and each button dismisses the dialog
 * before acting.
 */
package com.branolio.shjbk.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branolio.shjbk.MyApplication;
import com.branolio.shjbk.R;
import com.branolio.shjbk.activity.main.MainActivity;
import com.branolio.shjbk.mvp.CommonActivity;
import com.branolio.shjbk.utils.DBFlowUtils;
import com.branolio.shjbk.utils.SharedPreferenceProvider;
import com.branolio.shjbk.utils.ToastUtil;
import com.branolio.shjbk.widget.IOSDialog;

public class SettingActivity extends CommonActivity {

    /**
     * Ids outside the four listed fall to default and are ignored.
     */
    @OnClick({R.id.common_back_iv, R.id.tv_problem_feedback, R.id.tv_clear_cache, R.id.tv_login_out})
    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.common_back_iv:
                finish();
                break;
            case R.id.tv_problem_feedback:
                sureFeedbackDialog();
                break;
            case R.id.tv_clear_cache:
                clearCacheDialog();
                break;
            case R.id.tv_login_out:
                loginOutDialog();
                break;
            default:
                break;
        }
    }

    @BindView(R.id.common_content_tv)
    TextView tvTitle;

    /**
     * The layout inflated by CommonActivity must contain every id bound here and in
     * SettingActivity_ViewBinding, or binding fails.
     */
    @Override
    protected int getlayoutResID() {
        return R.layout.layout_mine;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        tvTitle.setText("我的设置");
        // The privacy row is not in the @OnClick list, so it is wired by hand here. It passes
        // isShowShoucang as true, while the favourites screen passes false.
        findViewById(R.id.tv_yinsi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(SettingActivity.this, CommonWebViewActivity.class);
                intent.putExtra("url", "http://privacy.example/content/agreement/privacy_agreement.html");
                intent.putExtra("isShowShoucang", true);
                startActivity(intent);
            }
        });
    }


    /**
     * 问题反馈
     */
    private void sureFeedbackDialog() {
        final IOSDialog dilog = new IOSDialog(this, R.style.customDialog, R.layout.ios_dilog);
        dilog.show();
        TextView tvCopeQQ = dilog.findViewById(R.id.tv_cope_qq);
        TextView tvCopeEmail = dilog.findViewById(R.id.tv_cope_email);
        // Both copy handlers get the clipboard service through the application context and replace
        // the primary clip with a fixed plain-text value before showing a toast.
        tvCopeQQ.setOnClickListener(v -> {
            dilog.dismiss();
            ClipboardManager cm = (ClipboardManager) MyApplication.getContext().getSystemService(CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            ClipData clipData = ClipData.newPlainText("Label", "123456789");
            cm.setPrimaryClip(clipData);
            ToastUtil.show("QQ已复制");
        });
        tvCopeEmail.setOnClickListener(v -> {
            dilog.dismiss();
            ClipboardManager cm = (ClipboardManager) MyApplication.getContext().getSystemService(CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            ClipData clipData = ClipData.newPlainText("Label", "123456789@mail.example");
            cm.setPrimaryClip(clipData);
            ToastUtil.show("邮箱已复制");
        });

    }


    /**
     * 清除缓存
     */
    private void clearCacheDialog() {
        final IOSDialog dilog = new IOSDialog(this, R.style.customDialog, R.layout.dilog_huancun_clear);
        dilog.show();
        TextView tvOk = dilog.findViewById(R.id.ok);
        TextView tvCancel = dilog.findViewById(R.id.cancel);
        CheckBox cbClearCacheLocalHuancun = dilog.findViewById(R.id.cb_clear_bendi_huancun);
        CheckBox cbClearForm = dilog.findViewById(R.id.cb_clear_form);
        CheckBox cbClearCookie = dilog.findViewById(R.id.cb_clear_cookie);
        CheckBox cbClearHistory = dilog.findViewById(R.id.cb_clear_history);
        // Every checkbox is read only when OK is tapped, not when it is toggled.
        tvOk.setOnClickListener(v -> {
            //确认清除缓存
            dilog.dismiss();
            // Ticking the history box empties both the read history and the search history. The
            // success toast appears whatever was ticked.
            if (cbClearHistory.isChecked()) {
                //清除全部历史
                DBFlowUtils.deleteAllReadHistory();
                DBFlowUtils.deleteAllShousuoHistory();
            }
            if (cbClearCookie.isChecked()) {
            }
            //清除成功
            ToastUtil.show("清除成功");
        });
        tvCancel.setOnClickListener(v -> {
            dilog.dismiss();
        });
    }

    /**
     * 退出登录确认
     */
    private void loginOutDialog() {
        final IOSDialog zhuXiaoDialog = new IOSDialog(this, R.style.customDialog, R.layout.dilog_login_out);
        zhuXiaoDialog.show();
        TextView tvOk = zhuXiaoDialog.findViewById(R.id.ok);
        TextView tvCance = zhuXiaoDialog.findViewById(R.id.cancel);
        TextView tvMessage = zhuXiaoDialog.findViewById(R.id.tv_ios_message);
        tvMessage.setText("是否确定退出登录？");
        tvOk.setOnClickListener(v -> {
            zhuXiaoDialog.dismiss();
            // Logging out overwrites the stored account and avatar entries with empty strings
            // rather than removing the keys.
            SharedPreferenceProvider.saveString("LOGIN_ACCOUNT", "");
            SharedPreferenceProvider.saveString("LOGIN_ACCOUNT_TOUXIANG", "");
            // MainActivity is started, but this activity is not finished here.
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            ToastUtil.show("退出成功");
        });
        tvCance.setOnClickListener(v -> {
            zhuXiaoDialog.dismiss();
        });
    }
}
