/*
 * Hosts the app's main screen: a bottom tab bar made of two radio groups selects one of five
 * web-page fragments, which are created on first use, cached in fields and switched by hide and
 * show inside one container. Around that it runs a daily version check that can download an update
 * package to internal storage and pass it to the installer. It also manages an interstitial ad
 * shown on event request and a rewarded video whose reward either removes banner ads for the day
 * or shows a copyable gift note. String events posted on EventBus drive login refresh, unread
 * counts, tab refresh and ad display, and an app-lifecycle listener sends the user back through
 * SplashActivity after more than a minute in the background. initView must run first, because it
 * sets the static instance, the download path, the ad objects and the first fragment that later
 * calls rely on.
 */
package com.branolio.shjbk.activity.main;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.branolio.shjbk.MyApplication;
import com.branolio.shjbk.R;
import com.branolio.shjbk.activity.CommonShowOneFragmentActivity;
import com.branolio.shjbk.activity.SplashActivity;
import com.branolio.shjbk.bean.RewardArticleBean;
import com.branolio.shjbk.bean.UrlBean;
import com.branolio.shjbk.mvp.CommonActivity;
import com.branolio.shjbk.mvp.utils.ToastUtils;
import com.branolio.shjbk.utils.ActivityLifecycleTracker;
import com.branolio.shjbk.utils.CommonUtils;
import com.branolio.shjbk.utils.SPUtil;
import com.branolio.shjbk.utils.SharedPreferenceProvider;
import com.branolio.shjbk.utils.SystemUtils;
import com.branolio.shjbk.utils.ToastUtil;
import com.branolio.shjbk.widget.CenterImageRadioButton;
import com.branolio.shjbk.widget.CircleImageView;
import com.branolio.shjbk.widget.ILoadSuccessCallback;
import com.branolio.shjbk.widget.TipRadioButton;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends CommonActivity<MainM, MainP> implements IMain.IMainV, RadioGroup.OnCheckedChangeListener, ILoadSuccessCallback {
    public static final int FILE_CHOOSER_RESULT_CODE = 800;
    private static final String TAG = "myTag.";//打印TAG
    private static final int UPLOAD_PICTURE_REQUEST_CODE = 0x66;
    /**
     * These static fields are read from MyApplication.appCommonConfigBean once, when the class is
     * first loaded. That config must already be filled by then, and later changes to it are not
     * seen here.
     */
    public static String isShowTopTitleRules = MyApplication.appCommonConfigBean.getPage().getIsShowTopBar();
    public static String isShowBottomStatusRules = MyApplication.appCommonConfigBean.getPage().getIsShowBottomBar();
    public static String isShowHomeBarRules = MyApplication.appCommonConfigBean.getPage().getIsShowHomeBar();
    /**
     * Starts from CommonUtils.isShowBannerChapinAdByToday() at class load. Once
     * clearAllBannerAdvertise sets it to false, the showChapingBanner event no longer shows the
     * interstitial while the process lives.
     */
    public static Boolean isShowBannerChapinAdByToday = CommonUtils.isShowBannerChapinAdByToday();//首次首页插屏广告是否显示
    /**
     * Set in initView and cleared in onDestroy. loadChapinAd passes it as the context of the
     * interstitial, so it must be set before that call.
     */
    public static Activity mMainActivity = null;
    public static int pageNumClick = 0;//切页计数
    /**
     * Integer.parseInt on the configured page value, done once when the class loads; a value of
     * "3" becomes 3.
     */
    public static int showCpNeedPageCount = Integer.parseInt(MyApplication.appCommonConfigBean.getPage().getPage());//计数,配置根据页面点击到N个页面时展示cp广告
    public static String chapinCountRules = MyApplication.appCommonConfigBean.getPage().getCount();
    //是否开启顶部webview的广告plicy
    public static String topBannerShowRules = MyApplication.appCommonConfigBean.getPage().getShield();
    public static String isJumpNewCommonWebviewRules = MyApplication.appCommonConfigBean.getPage().getIsJumpNewCommonWebviewRules();
    /**
     * Created once by loadChapinAd and reloaded after each close. onEvent reads it, so it must
     * exist before events are handled.
     */
    public ATInterstitial mChapingAd;
    /**
     * Cached tab fragments, built on first request by getFragmentByIndex or picked up in
     * onAttachFragment. They stay null until then, which is why each loop over them checks for
     * null first.
     */
    HomeFragment homeFragment;
    MineFragment mineFragment;
    ShequFragment shequFragment;
    FuLiFragment fuliFragment;
    ShiPinFragment shipinFragment;
    @BindView(R.id.cv_bottom)
    CardView cv_bottom;
    @BindView(R.id.rb_shequ)
    TipRadioButton rB_shequ;
    @BindView(R.id.rb_shipin)
    TipRadioButton rB_shipin;
    @BindView(R.id.rg_main_bottom_one)
    RadioGroup rg_main_bottom_one;
    @BindView(R.id.rg_main_bottom_two)
    RadioGroup rg_main_bottom_two;
    @BindView(R.id.rb_faxian_two)
    TipRadioButton rb_faxian_two;
    @BindView(R.id.rb_xiaoxi_two)
    TipRadioButton rb_xiaoxi_two;
    @BindView(R.id.rb_mine)
    TipRadioButton mRbMine;
    @BindView(R.id.rb_shouye)
    TipRadioButton mRbShouye;
    @BindView(R.id.rb_fuli)
    TipRadioButton rb_fuli;
    @BindView(R.id.btn_reward_article_advertise)
    TextView tvRewardArticleAd;// 领取广告
    /**
     * isStop and lastPauseTime are written when the app goes to the background and read when it
     * returns, to measure the time away in elapsedRealtime milliseconds.
     */
    private boolean isStop;//监听APP前后台,做计时，1分钟没切出来就经启动页重新加载
    private long lastPauseTime;//退到后台的时间
    /**
     * Kept so that onDestroy can unregister the same listener instance from the app lifecycle
     * observer.
     */
    private ActivityLifecycleTracker.onAppInBackgroundListener inBackgroundListener;
    /**
     * The fragment currently shown in R.id.centerlayout. switchFragment hides it before showing
     * the next one, and back handling, top-bar toggling and webview refresh all act on it.
     */
    private CommonBannerFragment selectFragment;//当前选中的Fragment。方便切换的时候去隐藏
    /**
     * Created by showUpdateDialog on demand and set back to null after a successful install
     * hand-off, so the next download builds a fresh dialog.
     */
    private ProgressDialog updateDialog;//下载apk的dia
    private final String downAppName = "layaHotel.apk";//apk本地名称
    /**
     * Full path of the downloaded package, built in initView from getFilesDir() and downAppName.
     * It matches the directory and name given to FileCallBack in startDownload, so installAPK
     * receives the file that was just written.
     */
    private String fileName = "";//apk的文件名称

    /**
     * SharedPreferences key for the time the update prompt was last shown or dismissed; initData
     * compares this time against a 24-hour window.
     */
    private String SP_VERSIONTIME_CODE = "sp_versionTime_code";//app版本更新提示记录时间
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";//微信AppID
    private CircleImageView ivTouxiang;

    private ATRewardVideoAd mRewardVideoAd;
    private List<UrlBean> mBeanList = new ArrayList<>();
    /**
     * Set by showAdvertiseFromClear and reset once the reward arrives. This lets onReward tell a
     * reward earned to remove banners apart from an ordinary gift reward.
     */
    private boolean isPlayAdFromClearEvent = false;//标识下，从H5底部清理缓存过来触发的广告，与用户APP哪里主动点击广告区分开来。
    private String navigationBUnredCount = "0";
    public static final String CHAPIN_GUANGGAO_PLACEMENTID = "YOUR_INTERSTITIAL_PLACEMENT_ID";//广告ID,插屏

    @Override
    public void getAllUrlSuccess(List<UrlBean> beanList) {

    }

    @Override
    public void initView() {
        // Order matters here: the static instance is set before loadChapinAd, and the download
        // path is set before any update can start. setFirstFragment gives selectFragment its first
        // value, so later tab switches have a fragment to hide.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//软键盘弹出时界面平移

        EventBus.getDefault().register(this);//EventBus注册
        mMainActivity = this;
        rg_main_bottom_one.setOnCheckedChangeListener(this);
        rg_main_bottom_two.setOnCheckedChangeListener(this);
        fileName = getFilesDir().getPath() + File.separator + downAppName;

        initRewardArticleAdvertise();
        addInBackgroundLisener();
        loadChapinAd();
        setFirstFragment();

        // SplashActivity.bottomNavigationTag picks the tab layout. "A" shows the first radio group
        // and hides the second; any other value, including null, does the reverse.
        rg_main_bottom_one.setVisibility(TextUtils.equals("A", SplashActivity.bottomNavigationTag) ? View.VISIBLE : View.GONE);
        rg_main_bottom_two.setVisibility(TextUtils.equals("A", SplashActivity.bottomNavigationTag) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initData() {
        //配置进本地，24小时记录一次
        boolean isShow = true;
        // isShow starts as true, so if reading or comparing the stored time throws, the update
        // check still runs. The default "1999-01-01 01:01:01" makes a first launch with no stored
        // time count as past the 24-hour window.
        try {
            String currentTime = String.valueOf(SPUtil.get(this, SP_VERSIONTIME_CODE, "1999-01-01 01:01:01"));
            //判断时间差是否大于24个小时
            isShow = SPUtil.judgmentDate(currentTime, 24);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When the window has passed, the check runs and the time is restamped, so the next check
        // waits another 24 hours. When it has not passed, a config update flag of "1" still forces
        // the check on each call, without restamping.
        if (isShow) {
            judgeIsShowUpdateDialog();
            SPUtil.put(MainActivity.this, SP_VERSIONTIME_CODE, SPUtil.getCurrentTime());
        } else if (TextUtils.equals("1", MyApplication.appCommonConfigBean.getVersion().getUpdate())) {
            judgeIsShowUpdateDialog();
        }
    }

    /**
     * Adds the home fragment (index 0) directly without hiding anything, since nothing is shown
     * yet; addFragment also records it as selectFragment.
     */
    public void setFirstFragment() {
        Fragment firstFragment = getFragmentByIndex(0);
        if (firstFragment != null) {
            addFragment(firstFragment);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the current fragment's webview history, and CommonUtils.myOnpressBack
        // handles it only when the webview cannot go back. The key is consumed in both cases, so
        // the default back handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (selectFragment != null
                    && selectFragment.getHomeFragmentWebview() != null
                    && selectFragment.getHomeFragmentWebview().canGoBack()) {
                selectFragment.getHomeFragmentWebview().goBack();
                return true;
            } else {
                CommonUtils.myOnpressBack(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSuccessCallback() {
        setTheme(R.style.AppTheme);//恢复主题
    }

    @Override
    protected int getlayoutResID() {
        return R.layout.activity_main;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests the unread message count again each time the activity returns to the
        // foreground.
        CommonUtils.getNavigationBUnredMessageApi();
    }

    //头像选择和H5文件选择的结果回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Picture-picker result: only the first selected item is used. Its path is loaded into
        // ivTouxiang and saved under LOGIN_ACCOUNT_TOUXIANG, and an empty path falls back to the
        // not-logged-in icon. Nothing is changed while ivTouxiang is null.
        if (requestCode == UPLOAD_PICTURE_REQUEST_CODE) {
            List<LocalMedia> urls = PictureSelector.obtainMultipleResult(data);
            if (urls != null && urls.size() > 0) {
                String url = urls.get(0).getPath();
                if (ivTouxiang != null && !TextUtils.isEmpty(url)) {
                    Glide.with(this)
                            .load(url)
                            .into(ivTouxiang);
                    SharedPreferenceProvider.saveString("LOGIN_ACCOUNT_TOUXIANG", url);
                } else if (ivTouxiang != null) {
                    ivTouxiang.setImageResource(R.drawable.icon_non_login);
                }
            }
        } else if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // Each created fragment's webview may hold a pending file-chooser callback. Each one
            // is answered with the chosen file and then cleared.
            if (resultCode == Activity.RESULT_OK) {
                if (homeFragment != null) {
                    selectH5File(data, homeFragment.getHomeFragmentWebview().getValueCallback());
                }
                if (shequFragment != null) {
                    selectH5File(data, shequFragment.getHomeFragmentWebview().getValueCallback());
                    shequFragment.getHomeFragmentWebview().setValueCallback(null);
                }
                Log.v("myTag", "fuliFragment1=" + fuliFragment);
                if (fuliFragment != null) {
                    selectH5File(data, fuliFragment.getHomeFragmentWebview().getValueCallback());
                    fuliFragment.getHomeFragmentWebview().setValueCallback(null);
                }
                if (shipinFragment != null) {
                    selectH5File(data, shipinFragment.getHomeFragmentWebview().getValueCallback());
                    shipinFragment.getHomeFragmentWebview().setValueCallback(null);
                }
                if (mineFragment != null) {
                    selectH5File(data, mineFragment.getHomeFragmentWebview().getValueCallback());
                    mineFragment.getHomeFragmentWebview().setValueCallback(null);
                }
            } else {
                // On cancel or failure, each pending callback receives null and is cleared. A
                // WebView file-chooser callback must be answered before the page can open the
                // chooser again.
                if (homeFragment != null && homeFragment.getHomeFragmentWebview().getValueCallback() != null) {
                    homeFragment.getHomeFragmentWebview().getValueCallback().onReceiveValue(null);
                    homeFragment.getHomeFragmentWebview().setValueCallback(null);
                }
                if (shequFragment != null && shequFragment.getHomeFragmentWebview().getValueCallback() != null) {
                    shequFragment.getHomeFragmentWebview().getValueCallback().onReceiveValue(null);
                    shequFragment.getHomeFragmentWebview().setValueCallback(null);
                }
                if (fuliFragment != null && fuliFragment.getHomeFragmentWebview().getValueCallback() != null) {
                    fuliFragment.getHomeFragmentWebview().getValueCallback().onReceiveValue(null);
                    fuliFragment.getHomeFragmentWebview().setValueCallback(null);
                }
                if (shipinFragment != null && shipinFragment.getHomeFragmentWebview().getValueCallback() != null) {
                    shipinFragment.getHomeFragmentWebview().getValueCallback().onReceiveValue(null);
                    shipinFragment.getHomeFragmentWebview().setValueCallback(null);
                }
                if (mineFragment != null && mineFragment.getHomeFragmentWebview().getValueCallback() != null) {
                    mineFragment.getHomeFragmentWebview().getValueCallback().onReceiveValue(null);
                    mineFragment.getHomeFragmentWebview().setValueCallback(null);
                }
            }
        }
    }

    /**
     * 把选中的文件Uri回传给H5的文件选择回调
     */
    public void selectH5File(Intent mIntent, ValueCallback valueCallback) {
        // Returns at once when no page is waiting for a file.
        if (valueCallback == null) {
            return;
        }
        try {
            // A single pick arrives as the intent data string. A multi-pick arrives as ClipData,
            // which replaces it, so choosing three files yields an array of three Uris. When
            // neither is present, the callback receives null.
            String dataString = mIntent.getDataString();
            Uri[] uris = dataString == null ? null : new Uri[]{Uri.parse(dataString)};
            // getClipData exists from API 16 onward, so the multi-pick path is limited to those
            // versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                ClipData clipData = mIntent.getClipData();
                if (clipData != null) {
                    uris = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        uris[i] = item.getUri();
                    }
                }
            }

            valueCallback.onReceiveValue(uris);
        } catch (Exception e) {
            // An exception while reading the intent or answering the callback is printed and not
            // rethrown.
            e.printStackTrace();
        }
        homeFragment.getHomeFragmentWebview().setValueCallback(null);
    }

    /**
     * Maps a tab index to its fragment, creating each one on first use and returning the cached
     * instance afterwards: 0 home, 1 shipin, 2 shequ, 3 fuli, 4 mine. Any other index returns
     * null.
     */
    public Fragment getFragmentByIndex(int position) {
        Fragment fragment = null;
        if (position == 0) {
            if (homeFragment == null) {
                homeFragment = new HomeFragment();
            }
            fragment = homeFragment;
        } else if (position == 1) {
            if (shipinFragment == null) {
                shipinFragment = new ShiPinFragment();
            }
            fragment = shipinFragment;
        } else if (position == 2) {
            if (shequFragment == null) {
                shequFragment = new ShequFragment();
            }
            fragment = shequFragment;
        } else if (position == 3) {
            if (fuliFragment == null) {
                fuliFragment = new FuLiFragment();
            }
            fragment = fuliFragment;
        } else if (position == 4) {
            if (mineFragment == null) {
                mineFragment = new MineFragment();
            }
            fragment = mineFragment;
        }

        return fragment;
    }

    /**
     * Does nothing when bActive is false or the fragment is already selected. A fragment the
     * manager already knows is shown while the current one is hidden, so its webview state
     * survives; a new fragment is added to R.id.centerlayout. commitAllowingStateLoss lets the
     * switch go through even after state has been saved.
     */
    public void switchFragment(Fragment fragment) {
        try {
            if (!bActive) return;
            if (fragment == selectFragment) {
                return;
            }
            FragmentManager fm = getSupportFragmentManager();
            if (fragment.isAdded() || fm.getFragments().contains(fragment)) {
                fm.beginTransaction().hide(selectFragment).show(fragment).commitAllowingStateLoss();
            } else {
                fm.beginTransaction().hide(selectFragment).add(R.id.centerlayout, fragment).commitAllowingStateLoss();
            }
            // Each fragment passed in must be a CommonBannerFragment. The cast comes after the
            // commit, and a failed cast is caught and leaves selectFragment unchanged.
            selectFragment = (CommonBannerFragment) fragment;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the fragment without hiding anything and makes it the selection. A fragment that is
     * already added is left alone and is not selected.
     */
    public void addFragment(Fragment fragment) {
        try {
            FragmentManager fm = getSupportFragmentManager();
            if (!fragment.isAdded()) {
                fm.beginTransaction().add(R.id.centerlayout, fragment).commitAllowingStateLoss();
                selectFragment = (CommonBannerFragment) fragment;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.btn_reward_article_advertise})
    public void myClick(View view) {
        // The reward-article button opens the rewarded video through the same path as the
        // showJiliGuanggao event.
        switch (view.getId()) {
            case R.id.btn_reward_article_advertise:
                // 有奖文章广告
                showJiLiAdvertise();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        CenterImageRadioButton rB_fabiao_two = findViewById(R.id.rb_fabiao_two);
        TipRadioButton rB_mine_two = findViewById(R.id.rb_mine_two);
        boolean isLogin = SharedPreferenceProvider.getBoolean("APP_HAD_LOGIN", false);
        Log.v("myTag", "onCheckedChanged.isLogin=" + isLogin);
        switch (checkedId) {
            case R.id.rb_zhuzhan_two:
            case R.id.rb_shouye://首页
                switchFragment(getFragmentByIndex(0));
                break;
            case R.id.rb_faxian_two:
            case R.id.rb_shipin:
                switchFragment(getFragmentByIndex(1));
                break;
            // The publish button works as an action, not a tab. It opens
            // CommonShowOneFragmentActivity with the URL for position 2, or the login page, and
            // then unchecks itself so the next tap fires a change again.
            case R.id.rb_fabiao_two://发表
                if (!isLogin) {//跳转登录页。
                    CommonUtils.commonJinruLoginPage(this);
                } else {
                    Intent intent = new Intent(this, CommonShowOneFragmentActivity.class);
                    intent.putExtra("fragmentName", "HomeFragment");
                    intent.putExtra("url", CommonUtils.getFragmentWebUrlFromPosition(2));
                    startActivity(intent);
                }
                rB_fabiao_two.setChecked(false);
                break;
            case R.id.rb_mine_two:
                // Without login, the mine and message tabs of the second layout send the user to
                // the login page and uncheck themselves instead of switching.
                if (!isLogin) {//跳转登录页。
                    CommonUtils.commonJinruLoginPage(this);
                    rB_mine_two.setChecked(false);
                } else {
                    switchFragment(getFragmentByIndex(4));
                }
                break;
            case R.id.rb_mine:
                switchFragment(getFragmentByIndex(4));
                break;
            case R.id.rb_xiaoxi_two://消息
                // The unread count is requested before the login check, so it is refreshed even
                // when the tab redirects to login.
                CommonUtils.getNavigationBUnredMessageApi();
                if (!isLogin) {//跳转登录页。
                    CommonUtils.commonJinruLoginPage(this);
                    rb_xiaoxi_two.setChecked(false);
                } else {
                    switchFragment(getFragmentByIndex(3));
                }
                break;
            case R.id.rb_fuli:
                switchFragment(getFragmentByIndex(3));
                break;
            case R.id.rb_shequ:
                switchFragment(getFragmentByIndex(2));
                break;
        }

    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        // When the fragment manager reattaches fragments, for example after the activity is
        // recreated, their instances are stored in the empty fields. getFragmentByIndex then
        // returns them instead of building duplicates; a field that is already set is kept.
        if (homeFragment == null && fragment instanceof HomeFragment) {
            homeFragment = (HomeFragment) fragment;
        }
        if (shequFragment == null && fragment instanceof ShequFragment) {
            shequFragment = (ShequFragment) fragment;
        }
        if (shipinFragment == null && fragment instanceof ShiPinFragment) {
            shipinFragment = (ShiPinFragment) fragment;
        }
        if (fuliFragment == null && fragment instanceof FuLiFragment) {
            fuliFragment = (FuLiFragment) fragment;
        }
        if (mineFragment == null && fragment instanceof MineFragment) {
            mineFragment = (MineFragment) fragment;
        }
        super.onAttachFragment(fragment);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 判读是否需要更新
     */
    private void judgeIsShowUpdateDialog() {
        // Compares the installed version code with the integer parsed from the config version. For
        // instance, installed 12 with config "13" opens the dialog, while an installed code of 13
        // or higher does nothing.
        String appVersionCode = MyApplication.appCommonConfigBean.getVersion().getVersion();
        String version_url = MyApplication.appCommonConfigBean.getVersion().getUrl();
        String version_note = MyApplication.appCommonConfigBean.getVersion().getNote();
        String update = MyApplication.appCommonConfigBean.getVersion().getUpdate();
        if (SystemUtils.getVersionCode(this) < Integer.parseInt(appVersionCode)) {
            sureUpdateDilog(version_url, version_note, update);
        }
    }

    private void sureUpdateDilog(String url, String updateLog, String isForceUpdate) {
        // Builds a dialog that cannot be cancelled, sized to 80% of the display width (864 px on a
        // 1080 px screen). In this method, isForceUpdate "1" changes the cancel label and makes
        // cancel end the process.
        PrivacyDialog dialog = new PrivacyDialog(MainActivity.this);
        TextView tv_note = dialog.findViewById(R.id.tv_note);
        TextView tv_privacy_tips = dialog.findViewById(R.id.tv_privacy_tips);
        TextView tv_cancel = dialog.findViewById(R.id.btn_exit);
        TextView tv_confirm = dialog.findViewById(R.id.btn_enter);
        dialog.setCancelable(false);
        dialog.show();
        Display display = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = (int) (display.getWidth() * 0.8); //宽度设置为屏幕的0.8
        dialog.getWindow().setAttributes(p);
        tv_note.setText("检测到新的版本");
        tv_confirm.setText("立即更新");
        tv_privacy_tips.setText("" + updateLog);
        if (TextUtils.equals("1", isForceUpdate)) {
            tv_cancel.setText("暂不更新");
        } else {
            tv_cancel.setText("忽略");
        }


        tv_confirm.setOnClickListener(v -> {
            dialog.dismiss();
            // Any old package at fileName is deleted before the new download.
            File file = new File(fileName);
            if (file.exists()) {
                file.delete();
            }
            // Storage permission is requested before downloading. If it is denied, a toast is
            // shown and no download starts.
            RxPermissions rxPermissions = new RxPermissions(MainActivity.this); // where this is an Activity or Fragment instance
            rxPermissions
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .doOnNext(aBoolean -> {
                        if (aBoolean) {
                            //准备下载
                            startDownload(url);
                        } else {
                            ToastUtil.show("获取手机存储权限被拒绝");
                        }
                    })
                    .subscribe();
        });
        tv_cancel.setOnClickListener(v -> {
            // For a forced update, declining kills the process. Otherwise the dismiss time is
            // stored, so initData waits 24 hours before checking again.
            if (TextUtils.equals("1", isForceUpdate)) {
                //强制更新
                android.os.Process.killProcess(android.os.Process.myPid());//杀死程序并且退出程序
            } else {
                dialog.dismiss();
                //本地记录-24小时后开始提示更新
                SPUtil.put(MainActivity.this, SP_VERSIONTIME_CODE, SPUtil.getCurrentTime());
            }
        });
    }

    /**
     * 开始下载
     */

    public void startDownload(String url) {
        // Shows the progress dialog, then downloads url into getFilesDir() under downAppName, the
        // same path held in fileName. On a download error, onError shows a toast and hides the
        // dialog.
        showUpdateDialog();

        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new FileCallBack(getFilesDir().getPath(), downAppName) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.show("下载更新包失败");
                        hideUpdateDialog();
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        // On success the dialog is hidden and the package at fileName is handed to
                        // CommonUtils.installAPK. updateDialog is then dismissed and nulled so a
                        // later download creates a new one. If the install hand-off throws, a
                        // toast is shown and the dialog is only hidden.
                        try {
                            updateDialog.setTitle("下载完成");
                            hideUpdateDialog();
                            //安装应用
                            CommonUtils.installAPK(fileName);

                            updateDialog.dismiss();
                            updateDialog = null;
                        } catch (Exception e) {
                            ToastUtils.show("安装更新包失败");
                            hideUpdateDialog();
                        }

                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        Log.d("pro==========", "" + progress);
                        super.inProgress(progress, total, id);
                        // progress is a fraction from 0 to 1 and the dialog expects 0 to 100, so
                        // 0.42 becomes 42.
                        updateDialog.setProgress((int) (progress * 100));
                    }
                });

    }

    /**
     * 显示正在更新Dialog
     */
    private void showUpdateDialog() {
        // An existing dialog is reused while one is still held.
        if (updateDialog == null) {
            updateDialog = new ProgressDialog(this);
            updateDialog.setTitle("正在下载");
            updateDialog.setCancelable(false);
            updateDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        }
        updateDialog.show();
    }

    /**
     * 隐藏正在更新Dialog
     */
    private void hideUpdateDialog() {
        if (null != updateDialog) {
            updateDialog.dismiss();
        }
    }
//===========================奖励文章广告领取

    /**
     * 初始化激励广告
     */
    private void initRewardArticleAdvertise() {
        // Creates the rewarded video for its placement, attaches the listener and starts a load if
        // no ad is ready yet; showJiLiAdvertise later shows the ad or loads again.
        mRewardVideoAd = new ATRewardVideoAd(MainActivity.this, "YOUR_REWARD_VIDEO_PLACEMENT_ID");
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                // 激励视频准备就绪
                // Load success
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                // 激励视频加载失败
                // Load failure
                Log.e(TAG, "onRewardedVideoAdFailed:" + adError.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                // 激励视频开始播放
                // Start playing

            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
                // 激励视频结束播放
                // End of play
                Log.e(TAG, "onRewardedVideoAdPlayEnd:" + atAdInfo.toString());
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                // 激励视频播放失败
                // Failed to play
                Log.e(TAG, "onRewardedVideoAdPlayFailed:" + adError.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                // 播放中，激励视频被点击
                // Playing, the incentive video is clicked
            }

            // A new ad is loaded after each close, so the next request can show one at once.
            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                // 激励视频被关闭
                // The incentive video is closed
                mRewardVideoAd.load();
            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
                // 用户激励视频奖励到达
                // The user incentive video reward arrives
                Log.e(TAG, "onReward:" + atAdInfo.toString());
                // A reward from the clear-banners entry removes banner ads on the UI thread, shows
                // the confirmation and stores the current time under
                // CLICK_CLEAR_BANNBER_ADVERTISE_TIME. It then resets the flag so the next reward
                // is treated as a gift. Other rewards show the gift dialog, posted with
                // runOnUiThread like the confirmation.
                if (isPlayAdFromClearEvent) {//从清除广告入口触发
                    runOnUiThread(() -> {//切主线程才能弹dialog
                        MainActivity.this.clearAllBannerAdvertise();//去除所有banner


                        showPlayClerBannerSuccessDialog();

                    });
                    //当天去除了广告，缓存时间记录一次。
                    SharedPreferenceProvider.saveString("CLICK_CLEAR_BANNBER_ADVERTISE_TIME", SPUtil.getCurrentTime());
                    //恢复设置
                    isPlayAdFromClearEvent = false;
                } else {
                    runOnUiThread(() -> {//切主线程才能弹dialog
                        //弹窗展示赠送赠送的东西
                        showPlayVideoFinishGiftDialog();
                    });
                }
            }
        });

        // Start load, Take the opportunity to load,There is no callback
        if (!mRewardVideoAd.isAdReady()) {//还没准备好就load
            mRewardVideoAd.load();
        }
    }

    /**
     * Confirms banner removal with a single button; the cancel button and its divider are hidden.
     */
    private void showPlayClerBannerSuccessDialog() {
        PrivacyDialog dialog2 = new PrivacyDialog(MainActivity.this);
        TextView tv_privacy_tips = dialog2.findViewById(R.id.tv_privacy_tips);
        TextView tv_cancel = dialog2.findViewById(R.id.btn_exit);
        View btn_center_line = dialog2.findViewById(R.id.button_center_line);
        TextView tv_confirm = dialog2.findViewById(R.id.btn_enter);
        dialog2.show();
        Display display = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialog2.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = (int) (display.getWidth() * 0.8); //宽度设置为屏幕的0.8
        dialog2.getWindow().setAttributes(p);
        tv_privacy_tips.setText("所有顶部广告、插屏广告已去除，今日有效，感谢馆友支持!");
        tv_cancel.setVisibility(View.GONE);
        btn_center_line.setVisibility(View.GONE);
        tv_confirm.setText("知道了");
        tv_confirm.setOnClickListener(view -> {
            dialog2.dismiss();
        });
    }

    /**
     * 展示激励视频播放完成后赠送的内容
     */
    private void showPlayVideoFinishGiftDialog() {
        // The gift text comes from the config fuli list at index
        // MyApplication.getArticelRewardCurrentPotion(). It stays null when the list is missing or
        // empty or the index is still -1, and the dialog then shows and copies an empty string.
        RewardArticleBean rewardArticleBean = null;

        if (MyApplication.appCommonConfigBean.getFuli() != null
                && MyApplication.appCommonConfigBean.getFuli().size() > 0
                && MyApplication.getArticelRewardCurrentPotion() != -1) {//不为配置为空 && 位置角标不为初始化时的-1

            rewardArticleBean = MyApplication.appCommonConfigBean.getFuli().get(MyApplication.getArticelRewardCurrentPotion());
        }

        // The dialog is built on the top activity from ActivityUtils, so it appears over whichever
        // activity is in front, while its width still comes from this activity's display.
        PrivacyDialog dialog = new PrivacyDialog(ActivityUtils.getTopActivity());
        TextView tv_note = dialog.findViewById(R.id.tv_note);
        TextView tv_privacy_tips = dialog.findViewById(R.id.tv_privacy_tips);
        TextView tv_cancel = dialog.findViewById(R.id.btn_exit);
        View btn_center_line = dialog.findViewById(R.id.button_center_line);
        TextView tv_confirm = dialog.findViewById(R.id.btn_enter);
        dialog.setCancelable(false);
        dialog.show();
        Display display = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = (int) (display.getWidth() * 0.8); //宽度设置为屏幕的0.8
        dialog.getWindow().setAttributes(p);
        tv_note.setText("免费领取");
        tv_privacy_tips.setText(rewardArticleBean != null ? rewardArticleBean.getNote() : "");
        tv_cancel.setVisibility(View.GONE);
        btn_center_line.setVisibility(View.GONE);
        tv_confirm.setText("复制");
        RewardArticleBean finalRewardArticleBean = rewardArticleBean;
        // Copy dismisses the dialog, puts the note text on the clipboard and confirms with a
        // toast.
        tv_confirm.setOnClickListener(v -> {
            dialog.dismiss();
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(finalRewardArticleBean != null ? finalRewardArticleBean.getNote() : "");
            ToastUtil.show("复制成功");
        });
    }

    @Override
    public void onDestroy() {
        // Drops the fragment and static references, removes the background listener added in
        // addInBackgroundLisener and unregisters from EventBus, matching the registration in
        // initView.
        homeFragment = null;
        mineFragment = null;
        shequFragment = null;
        fuliFragment = null;
        shipinFragment = null;
        selectFragment = null;
        mMainActivity = null;
        MyApplication.appLifecycleObserver.removeOnAppInBackgroundListener(inBackgroundListener);
        EventBus.getDefault().unregister(this);//EventBus反注册
        super.onDestroy();
    }

    /**
     * 有奖激励文章广告后首页判断需不需要触发
     */
    public void showJiLiAdvertise() {
        // Nothing happens when the config disables rewarded ads. A ready ad is shown; otherwise a
        // load starts, and the user must ask again once it has finished.
        if (!MyApplication.appCommonConfigBean.getGuanggao().getJili()) return;
        if (mRewardVideoAd.isAdReady()) {
            mRewardVideoAd.show(MainActivity.this);
        } else {
            mRewardVideoAd.load();
        }
    }

    /**
     * 获取免费领取广告文字的控件
     *
     * @return
     */
    public TextView getFreeArticleAdvertiseTextView() {
        // Returns the bound reward-article button, or null before binding.
        if (tvRewardArticleAd == null) {
            return null;
        }
        return tvRewardArticleAd;
    }

    /**
     * 从清除广告入口播放广告
     */
    public void showAdvertiseFromClear() {
        // The clear flag is set only when an ad is ready to show now. Otherwise showJiLiAdvertise
        // only loads, and a reward earned from a later request counts as a gift.
        isPlayAdFromClearEvent = mRewardVideoAd.isAdReady();
        showJiLiAdvertise();
    }

    public void clearAllBannerAdvertise() {
        // Asks each created tab fragment to drop its banner, then turns off the daily interstitial
        // flag so that showChapingBanner events stop showing the interstitial.
        if (homeFragment != null) {
            homeFragment.clearBannerAdvertise();
        }
        if (shipinFragment != null) {
            shipinFragment.clearBannerAdvertise();
        }
        if (shequFragment != null) {
            shequFragment.clearBannerAdvertise();
        }
        if (fuliFragment != null) {
            fuliFragment.clearBannerAdvertise();
        }
        if (mineFragment != null) {
            mineFragment.clearBannerAdvertise();
        }
        isShowBannerChapinAdByToday = false;//首页插屏广告是否需要显示也置为false.
    }

    /**
     * 直接由webview的h5界面出发,隐藏,显示,底部tab
     *
     * @param isShow
     * @param url
     */
    public void hideOrshowBotomBar(boolean isShow, String url) {
        // Called from the H5 page. The first radio group's visibility is re-applied from the
        // navigation tag, and the whole bottom card is shown or hidden; url is only logged.
        Log.v("myTagBottomBar=", "isShow=" + isShow + ";url=" + url);
        rg_main_bottom_one.setVisibility(TextUtils.equals("A", SplashActivity.bottomNavigationTag) ? View.VISIBLE : View.GONE);
        cv_bottom.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 直接由webview的h5界面出发,隐藏,显示,顶部部title栏
     *
     * @param isShow
     * @param url
     */
    public void hideOrShowTopBar(boolean isShow, String url) {
        Log.v("myTagTopBar=", "isShow=" + isShow + ";url=" + url);
        // Delegates to the selected fragment, which setFirstFragment sets during initView.
        selectFragment.hideOrShowTopBar(isShow);
    }

    private void addInBackgroundLisener() {
        // Registers a lifecycle listener and keeps it in inBackgroundListener so onDestroy can
        // remove it.
        MyApplication.appLifecycleObserver.addOnAppInBackgroundListener(inBackgroundListener = new ActivityLifecycleTracker.onAppInBackgroundListener() {

            @Override
            public void onAppInBackground() {
                // 程序切到后台调用的方法
                Log.d("myTag", "addInBackgroundLisener.App in background.onstop=true");
                // elapsedRealtime keeps counting during sleep and ignores wall-clock changes, so
                // the gap measured on return is the real time away.
                lastPauseTime = SystemClock.elapsedRealtime();
                isStop = true;
            }

            @Override
            public void onAppInQiantai() {
                long currentTime = SystemClock.elapsedRealtime();
                Log.d("myTag", "addInBackgroundLisener.App in background.onAppInQiantai=true");
                // Restarts through SplashActivity with keyRestart when the app was away for more
                // than 60 000 ms. Leaving at 100 000 and returning at 170 000 gives 70 000 and
                // restarts; returning at 150 000 gives 50 000 and does not. The getClass check
                // excludes subclasses, and isStop is cleared only after a restart.
                if (isStop && MainActivity.this.getClass() == MainActivity.class && (currentTime - lastPauseTime > 60 * 1000)) {//后台超过一分钟
                    //经启动页重新加载
                    Intent intent = new Intent(MainActivity.this, SplashActivity.class);
                    intent.putExtra("keyRestart", true);
                    startActivity(intent);
                    isStop = false;
                }
            }
        });
    }

    //插屏---------------------------------------------//

    public void loadChapinAd() {
        // Builds the interstitial and its listener only once; later calls just load again.
        if (mChapingAd == null) {
            mChapingAd = new ATInterstitial(mMainActivity, CHAPIN_GUANGGAO_PLACEMENTID);
            mChapingAd.setAdListener(new ATInterstitialListener() {
                @Override
                public void onInterstitialAdLoaded() {
                    // cache loading success
                    // Load success
                }

                @Override
                public void onInterstitialAdLoadFail(AdError adError) {
                    // Cache loading failed
                    // Load failure
                    Log.e(TAG, "onInterstitialAdLoadFail:" + adError.getFullErrorInfo());
                }

                @Override
                public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                    // ad click
                }

                @Override
                public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                    // Advertising show
                }

                // Loads again after close, and also when a video ad starts, so a fresh ad is
                // pending for the next showChapingBanner event.
                @Override
                public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                    // Ad close
                    mChapingAd.load();
                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                    // Video ad playback started
                    mChapingAd.load();
                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
                    // The video ad has finished playing
                }

                @Override
                public void onInterstitialAdVideoError(AdError adError) {
                    // An error occurred in video ad playback
                    Log.e(TAG, "onInterstitialAdVideoError:" + adError.getFullErrorInfo());
                }
            });
        }
        mChapingAd.load();
    }

    //处理H5及其他页面发来的事件
    @Subscribe
    public void onEvent(String eventTag) {
        // Handles string events from EventBus. Each check is independent, so one tag can trigger
        // several actions. The log reads mChapingAd, which loadChapinAd creates in initView.
        Log.v("myTag", ";pageNumClick=" + pageNumClick + ";showCpNeedPageCount=" + showCpNeedPageCount + ";isAdReady=" + mChapingAd.isAdReady());
        if (!TextUtils.isEmpty(eventTag) && TextUtils.equals(eventTag, "refreshLoginStatus")) {
            // Reloads the selected fragment's webview so the page reflects the new login state.
            if (selectFragment != null) {
                selectFragment.refreshMainActivityWebview();//更新fragment+WEBVIEW,的登录html.
            }
        }

        if (!TextUtils.isEmpty(eventTag) && TextUtils.equals(eventTag, "showChapingBanner")) {//H5点击页面或者返回触发切页,触发此广告.
            //插屏广告加载成功，则展示
            if (mChapingAd.isAdReady() && isShowBannerChapinAdByToday && MyApplication.appCommonConfigBean != null && MyApplication.appCommonConfigBean.getGuanggao().getChaping()) {
                mChapingAd.show(MainActivity.this);
            }
        }

        // A tag such as "unread_count_all=5" puts "5" on the message tab badge.
        if (!TextUtils.isEmpty(eventTag) && eventTag.contains("unread_count_all")) {
            //显示消息数
            if (rb_xiaoxi_two != null) {
                rb_xiaoxi_two.setTipText(eventTag.replaceAll("unread_count_all=", ""));
            }
        }

        if (!TextUtils.isEmpty(eventTag) && eventTag.contains("refreshFaxianTab")) {//刷新界面
            // When the discover tab is not already checked, performClick checks it. That runs
            // onCheckedChanged and sets selectFragment to index 1 before the refresh below, so the
            // refresh reaches that tab's webview.
            rb_faxian_two.performClick();
            if (selectFragment != null) {
                selectFragment.refreshMainActivityWebview();//更新fragment+WEBVIEW,的登录html.
            }
        }
        // showJiliGuanggao goes through the same config check and ready-or-load logic as the
        // reward button.
        if (!TextUtils.isEmpty(eventTag) && eventTag.contains("showJiliGuanggao")) {//显示激励广告
            showJiLiAdvertise();
        }
    }

}
