/*
 * Base activity for the app's screens. onCreate inflates the subclass layout, binds views, styles
 * the system bars, hooks keyboard handling, builds a loading dialog and then calls initView and
 * initData. The BaseView network callbacks close that dialog on error or finish, and toast
 * non-empty error messages. Touch dispatch hides the soft keyboard when a press lands outside the
 * focused EditText. Subclasses supply the layout id and may assign the title and right views that
 * the text setters use.
 */
package com.branolio.shjbk.mvp;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.branolio.shjbk.R;
import com.branolio.shjbk.mvp.utils.ToastUtils;
import com.branolio.shjbk.utils.SoftHideKeyBoardUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * 基类Activity
 */
public abstract class BaseActivity extends RxAppCompatActivity implements BaseView {

    protected TextView rightView;
    protected ImageView backView;
    protected TextView contentView;
    private RelativeLayout rlTitleLayout;


    private AlertDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, so the bound views exist. The dialog is
        // built before initView and initData, so showProgress works inside them.
        setContentView(getlayoutResID());
        ButterKnife.bind(this);
        setStatusDefault();
        SoftHideKeyBoardUtil.assistActivity(this);
        initDilog();
        initView();
        initData();
    }
    //获取栈顶Activity信息
    public String getAppPackageName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Reads the class name of the top activity in the most recent task, not a package name;
        // get(0) assumes at least one running task is returned.
        ActivityManager.RunningTaskInfo runningTaskInfo = manager.getRunningTasks(1).get(0);
        return runningTaskInfo.topActivity.getClassName();
    }
    public void setStatusDefault(){
        // Picks the bar style by comparing that top class name: login, main, or any other screen.
        if (getAppPackageName(this).equals("com.branolio.shjbk.activity.LoginActivity")) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .init();
        } else if (getAppPackageName(this).equals("com.branolio.shjbk.activity.main.MainActivity")){
            ImmersionBar.with(this)
                    .statusBarColor(R.color.color_F3EED1)
                    .statusBarDarkFont(true)
                    .navigationBarColor(R.color.color_FFFAE4) //使用该属性必须指定状态栏颜色
                    .init();
        }else {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.color_FFFAE4)
                    .navigationBarColor(R.color.color_FFFAE4) //使用该属性必须指定状态栏颜色
                    .statusBarDarkFont(true)
                    .keyboardEnable(true)
                    .init();
        }
    }

    protected boolean isImmersionBarEnabled() {
        return true;
    }


    /**
     * Does nothing here, so only subclasses can react when a request starts.
     */
    @Override
    public void onNetStart(String tag, String startMsg) {
    }

    public void setTitleText(String str) {
        // These views stay null unless a subclass assigns them, hence the guards.
        if (contentView != null) {
            contentView.setText(str);
        }
    }

    public void setRightText(String str) {
        if (rightView != null) {
            rightView.setText(str);
        }
    }

    private void initDilog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.customDialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_loading, null);
        builder.setView(view);// 自定义的布局
        builder.setMessage("加载中dede...");
        mProgressDialog = builder.create();
        // Only outside touches are blocked; the dialog is still cancelable otherwise.
        mProgressDialog.setCanceledOnTouchOutside(false);

    }

    public boolean isPad(Context mContex) {
        // The size bits are masked out and compared with LARGE, so both large and xlarge screens
        // count.
        return (mContex.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public boolean isShuping() {
        return this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    public void onNetError(String tag, String errorMsg) {
        hideProgress();
        if (!TextUtils.isEmpty(errorMsg))
            ToastUtils.show(errorMsg);
    }

    @Override
    public void onNetFinish(String tag, String startMsg) {
        hideProgress();
    }

    /**
     * 设置布局id
     *
     * @return
     */
    protected abstract int getlayoutResID();

    /**
     * 初始化控件
     */
    public abstract void initView();

    /**
     * 数据初始化
     */
    public abstract void initData();


    public void showProgress() {
        try {
            // The isShowing check keeps repeated calls from stacking show requests; any exception
            // is printed, not thrown.
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideProgress() {
        try {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        // The event is always passed on, so hiding the keyboard never consumes the tap.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     *
     * @param v
     * @param event
     * @return
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Only a focused EditText can trigger hiding. Its window rectangle is compared with the
        // touch point using strict bounds, so a press on the edge counts as outside. For example,
        // at (100,200) with size 300x50, a touch at (150,220) is inside and gives false.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     *
     * @param token
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(
                    INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
