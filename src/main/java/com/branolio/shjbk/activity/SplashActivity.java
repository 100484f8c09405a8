/*
 * Startup screen that first fetches the remote app config over HTTP, then chooses between a
 * consent dialog, a splash ad, or going straight to MainActivity. onCreate shows a cached Base64
 * background and reads the restart flag. getAppConmmonConfig stores the parsed config in
 * MyApplication and the navigation data in this activity, and only then calls checkPrivacy, so
 * every later step sees the new config. checkPrivacy routes to showPrivacy, to initGangao (the
 * cold-start ad in fl_containner) or to initGangaoHot (the restart ad in fl_container_hot).
 * Consent is kept in SPUtil under the two preference keys, tied to the app version code.
 */
package com.branolio.shjbk.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.branolio.shjbk.MyApplication;
import com.branolio.shjbk.R;
import com.branolio.shjbk.activity.main.MainActivity;
import com.branolio.shjbk.activity.main.PrivacyDialog;
import com.branolio.shjbk.bean.AppCommonConfigBean;
import com.branolio.shjbk.bean.NavigationDataBean;
import com.branolio.shjbk.utils.AppUtil;
import com.branolio.shjbk.utils.CommonHttpUtils;
import com.branolio.shjbk.utils.GlideUtils;
import com.branolio.shjbk.utils.SPUtil;
import com.branolio.shjbk.utils.SharedPreferenceProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SplashActivity extends AppCompatActivity {
    private final static String TAG = "myTag.";
    private ImageView ivSplash;
    /**
     * fl_containner hosts the cold-start splash ad and fl_container_hot the ad used when the
     * activity is started with keyRestart; each ad path resizes only its own container's layout
     * params.
     */
    private FrameLayout fl_containner,fl_container_hot;
    /**
     * Preference key for the stored consent answer: true after the enter button, false after the
     * exit button.
     */
    private String SP_PRIVACY = "sp_privacy";
    /**
     * Preference key for the version code saved when the dialog was last answered; a different
     * current version brings the dialog back.
     */
    private String SP_VERSION_CODE = "sp_version_code";
    /**
     * Version code of the running app, read in checkPrivacy and written by both dialog buttons.
     */
    private long currentVersionCode;
    /**
     * Version code read back from preferences, 0 when nothing has been stored yet.
     */
    private long versionCode;
    private boolean isCheckPrivacy = false;

    private ATSplashExListener atSplashExListener;
    private ATSplashAd splashAd;
    private ATSplashExListener atSplashHotExListener;
    private ATSplashAd splashAd_hot;

    /**
     * Scheme of the link group that getItemsUrlByName searches; it starts as "A" and is replaced
     * by the config's navigation value once the config arrives. Being public static, the value is
     * shared outside this activity.
     */
    public static String bottomNavigationTag = "A";
    private NavigationDataBean navigationDataBean;
    /**
     * Checked in onAdLoaded; a load that arrives while this is true is only logged.
     */
    boolean isTimeout = false;
    /**
     * Set when onAdLoaded fires after an ad has already been shown.
     */
    boolean needShowSplashAd = false;
    /**
     * True when the launching intent carries keyRestart=true; it selects the hot-start ad instead
     * of the cold-start one.
     */
    private boolean isRestart = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        ivSplash = findViewById(R.id.iv_splash);
        fl_containner = findViewById(R.id.splash_ad_container);
        fl_container_hot = findViewById(R.id.splash_ad_container_hot);

        // A background saved earlier as Base64 is decoded and shown at once, so the splash has an
        // image before the network config returns; with no stored value the layout's default image
        // stays.
        if (!TextUtils.isEmpty(SharedPreferenceProvider.getString("SPLASH_BACKGROUND_BASE_64"))){
            Bitmap bitmap = GlideUtils.base64ToBitmap(SharedPreferenceProvider.getString("SPLASH_BACKGROUND_BASE_64"));
            ivSplash.setImageBitmap(bitmap);
        }
        // Without an intent, isRestart stays false and the cold-start ad path is used.
        Intent intent = getIntent();
        if (intent != null){
            isRestart = intent.getBooleanExtra("keyRestart", false);
        }
        // The rest of the startup waits on this request, because checkPrivacy runs from its
        // callback.
        getAppConmmonConfig();
    }

    /**
     * Goes to MainActivity and closes this screen. CLEAR_TOP with SINGLE_TOP brings back an
     * existing MainActivity in the task instead of stacking a new one, and finish keeps Back from
     * returning to the splash. It is called from the ad dismiss, timeout and no-ad callbacks, and
     * when the config turns the splash ad off.
     */
    public void jumpToMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
    /**
     * Picks the next screen. Consent must be stored as true and recorded for this exact version
     * code, or the dialog is shown: for example, stored 12 with current 13 shows it again even
     * after an earlier accept. With consent, a config whose getGuanggao().getKaiping() is false
     * skips the ads; otherwise, and also when the config is null, isRestart picks the hot or the
     * cold ad.
     */
    private void checkPrivacy(){
        currentVersionCode = AppUtil.getAppVersionCode(this);
        // The default must be a long (0L) because the value is cast to long. showPrivacy stores
        // currentVersionCode, which is a long.
        versionCode = (long) SPUtil.get(this, SP_VERSION_CODE, 0L);
        // Defaults to false when no answer has been stored.
        isCheckPrivacy = (boolean) SPUtil.get(this, SP_PRIVACY,false);
        if(isCheckPrivacy && (versionCode == currentVersionCode)){
            if (MyApplication.appCommonConfigBean != null && !MyApplication.appCommonConfigBean.getGuanggao().getKaiping()){
                jumpToMainActivity();
            }else {
                if (isRestart){
                    initGangaoHot();
                }else {
                    initGangao();
                }
            }
        }else{
            showPrivacy();
        }
    }

    /**
     * Shows the cold-start splash ad in fl_containner. The container is sized to the screen first,
     * and that size is passed to the ad as key_width and key_height. An ad that is already cached
     * is shown at once; otherwise a load starts and onAdLoaded shows the ad.
     */
    private void initGangao() {
        Log.v("myTag", ".initGangao=");
        ViewGroup.LayoutParams layoutParams = fl_containner.getLayoutParams();
        // Landscape locks to sensor landscape and uses the exact screen size. Portrait and any
        // other value make the height 10% taller than the screen, e.g. 2400 px becomes (int)(2400
        // * 1.1) = 2640.
        int orientation = getResources().getConfiguration().orientation;
        switch (orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                layoutParams.height = getResources().getDisplayMetrics().heightPixels;
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                layoutParams.height = (int) (getResources().getDisplayMetrics().heightPixels * 1.1);
                break;
            default:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                layoutParams.height = (int) (getResources().getDisplayMetrics().heightPixels * 1.1);
                break;
        }

        // The listener and the ad object are built only on the first call and reused after that.
        if (atSplashExListener == null) {
            atSplashExListener = new ATSplashExListener() {
                @Override
                public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
                    Log.i(TAG, "onDeeplinkCallback---------:" + atAdInfo.toString());
                }

                @Override
                public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

                }

                // Shows the ad only once. isShow is reset to false before loadAd and set here
                // before show, so a second load callback sets needShowSplashAd instead of showing
                // again.
                @Override
                public void onAdLoaded(boolean b) {
                    if (!isTimeout){
                        if (!isShow){
                            isShow = true;
                            splashAd.show(SplashActivity.this, fl_containner);
                        }else{
                            needShowSplashAd = true;
                        }
                    }else{
                        Log.i(TAG, "onAdLoadTimeout---------:" + isTimeout);
                    }
                }

                // Leaves for MainActivity only when the SDK reports that no load is still running;
                // if one is, the screen waits for its later callback.
                @Override
                public void onAdLoadTimeout() {
                    Log.i(TAG, "onAdLoadTimeout---------:");
                    if (!splashAd.checkAdStatus().isLoading()) {
                        jumpToMainActivity();
                    }
                }

                // Uses the same rule as the timeout: a failure while a load is still in progress
                // does not leave the screen.
                @Override
                public void onNoAdError(AdError adError) {
                    Log.i(TAG, "onNoAdError---------:" + adError.getFullErrorInfo());
                    if (!splashAd.checkAdStatus().isLoading()) {
                        jumpToMainActivity();
                    }
                }

                @Override
                public void onAdShow(ATAdInfo atAdInfo) {

                }

                @Override
                public void onAdClick(ATAdInfo atAdInfo) {
                    Log.i(TAG, "onAdClick---------:" + atAdInfo.toString());
                }

                // Once the ad closes, startup continues to MainActivity.
                @Override
                public void onAdDismiss(final ATAdInfo atAdInfo, final ATSplashAdExtraInfo atSplashAdExtraInfo) {
                    Log.i(TAG, "onAdDismiss---------:");
                    jumpToMainActivity();
                }
            };
        }
        // 6000 is the load timeout in milliseconds; the last argument is a JSON configuration
        // string handed to the SDK unchanged.
        if (splashAd == null) {
            //开屏广告请求参数：context, placementId, listener, 支持自定义超时时长，
            splashAd = new ATSplashAd(this, "YOUR_SPLASH_PLACEMENT_ID", atSplashExListener, 6000, "{\"unit_id\":1458005,\"nw_firm_id\":28,\"adapter_class\":\"com.anythink.network.ks.KSATSplashAdapter\",\"content\":\"{\\\"position_id\\\":\\\"YOUR_KS_POSITION_ID\\\",\\\"zoomoutad_sw\\\":\\\"1\\\",\\\"app_id\\\":\\\"YOUR_KS_APP_ID\\\",\\\"app_name\\\":\\\"泰拉酒馆\\\"}\"}");

        }
        // The map is set before isAdReady and loadAd so the request carries the container size
        // computed above.
        Map<String, Object> localMap = new HashMap<>();
        localMap.put("key_width", layoutParams.width);
        localMap.put("key_height", layoutParams.height);
        localMap.put("ad_click_confirm_status", true);

        splashAd.setLocalExtra(localMap);
        if (splashAd.isAdReady()) {
            Log.i(TAG, "SplashAd is ready to show.");
            splashAd.show(SplashActivity.this, fl_containner);
        } else {
            isShow = false;
            Log.i(TAG, "SplashAd isn't ready to show, start to request.");
            splashAd.loadAd();
        }

    }
    /**
     * Hot-start version of initGangao for launches with keyRestart, using fl_container_hot and
     * splashAd_hot with the same sizing rules and local extras. Unlike the cold path, it builds a
     * new listener object on every call, and onAdLoaded shows the ad on each load without an
     * isShow guard.
     */
    private void initGangaoHot() {
        Log.v("myTag", ".initGangaoHot=");
        ViewGroup.LayoutParams layoutParams = fl_container_hot.getLayoutParams();

        int orientation = getResources().getConfiguration().orientation;
        switch (orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                layoutParams.height = getResources().getDisplayMetrics().heightPixels;
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                layoutParams.height = (int) (getResources().getDisplayMetrics().heightPixels * 1.1);
                break;
            default:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                layoutParams.height = (int) (getResources().getDisplayMetrics().heightPixels * 1.1);
                break;
        }
        atSplashHotExListener = new ATSplashExListener() {
            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
                Log.i(TAG, "onDeeplinkCallback---------:" + atAdInfo.toString());
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

            }

            // Logs the top ad info, then shows the ad right away, with no timeout or already-shown
            // check.
            @Override
            public void onAdLoaded(boolean b) {
                Log.v(TAG+"status",splashAd_hot.checkAdStatus().getATTopAdInfo().toString());
                splashAd_hot.show(SplashActivity.this, fl_container_hot);
            }

            // Leaves only when no load is still running.
            @Override
            public void onAdLoadTimeout() {
                Log.i(TAG, "onAdLoadTimeout---------:");
                if (!splashAd_hot.checkAdStatus().isLoading()) {
                    jumpToMainActivity();
                }
            }

            @Override
            public void onNoAdError(AdError adError) {
                Log.i(TAG, "onNoAdError---------:" + adError.getFullErrorInfo());
                if (!splashAd_hot.checkAdStatus().isLoading()) {
                    jumpToMainActivity();
                }
            }

            @Override
            public void onAdShow(ATAdInfo atAdInfo) {

            }

            @Override
            public void onAdClick(ATAdInfo atAdInfo) {
                Log.i(TAG, "onAdClick---------:" + atAdInfo.toString());
            }

            @Override
            public void onAdDismiss(final ATAdInfo atAdInfo, final ATSplashAdExtraInfo atSplashAdExtraInfo) {
                Log.i(TAG, "onAdDismiss---------:");
                jumpToMainActivity();
            }
        };
        // Created once, like splashAd, so the listener passed in is the one built on the first
        // call.
        if (splashAd_hot == null) {
            //开屏广告请求参数：context, placementId, listener, 支持自定义超时时长，
            splashAd_hot = new ATSplashAd(this, "YOUR_HOT_SPLASH_PLACEMENT_ID", atSplashHotExListener, 6000,"{\"unit_id\":1458005,\"nw_firm_id\":28,\"adapter_class\":\"com.anythink.network.ks.KSATSplashAdapter\",\"content\":\"{\\\"position_id\\\":\\\"YOUR_KS_POSITION_ID\\\",\\\"zoomoutad_sw\\\":\\\"1\\\",\\\"app_id\\\":\\\"YOUR_KS_APP_ID\\\",\\\"app_name\\\":\\\"泰拉酒馆\\\"}\"}");

        }
        Map<String, Object> localMap = new HashMap<>();
        localMap.put("key_width", layoutParams.width);
        localMap.put("key_height", layoutParams.height);
        localMap.put("ad_click_confirm_status", true);

        splashAd_hot.setLocalExtra(localMap);
        if (splashAd_hot.isAdReady()) {
            Log.v(TAG+"status",splashAd_hot.checkAdStatus().getATTopAdInfo().toString());
            splashAd_hot.show(SplashActivity.this, fl_container_hot);
        } else {
            splashAd_hot.loadAd();
        }

    }
    /**
     * Keeps the cold-start ad from being shown twice; initGangao resets it before each load.
     */
    private boolean isShow = false;
    /**
     * Shows the consent dialog. The two key phrases from the string resources are found in the tip
     * text, colored, set to 14 dip and made clickable; each opens CommonShowOneFragmentActivity
     * with a page path looked up by name. The dialog is widened to 80% of the screen width, e.g.
     * 1080 px gives 864. Both buttons save the current version code, so the answer holds until the
     * version changes: exit saves false and finishes, and enter saves true and opens MainActivity.
     */
    private void  showPrivacy(){
        final PrivacyDialog dialog = new PrivacyDialog(SplashActivity.this);

        TextView tv_privacyTips = dialog.findViewById(R.id.tv_privacy_tips);
        TextView mBtn_exit = dialog.findViewById(R.id.btn_exit);
        TextView mBtn_enter = dialog.findViewById(R.id.btn_enter);
        dialog.show();
        String content = getResources().getString(R.string.privacy_tips);
        String key1 = getResources().getString(R.string.privacy_tips_key1);
        String key2 = getResources().getString(R.string.privacy_tips_key2);
        // indexOf gives each phrase's start, and each span ends at start plus the phrase length;
        // for example, a 6-char phrase at index 20 spans 20 to 26.
        int start1 = content.indexOf(key1);
        int start2 = content.indexOf(key2);

        SpannableString spannableString = new SpannableString(content);

        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ce731e)),start1,start1+key1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ce731e)),start2,start2+key2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        spannableString.setSpan(new AbsoluteSizeSpan(14, true), start1, key1.length() + start1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), start2, key2.length() + start2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // getItemsUrlByName runs at click time, so it uses the navigation data loaded before
        // checkPrivacy; an empty result leaves only the base address.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(SplashActivity.this, CommonShowOneFragmentActivity.class);
                intent.putExtra("fragmentName","HomeFragment");
                intent.putExtra("url","https://www.site.example" + getItemsUrlByName("隐私政策"));
                startActivity(intent);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, start1, start1+key1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(SplashActivity.this, CommonShowOneFragmentActivity.class);
                intent.putExtra("fragmentName","HomeFragment");
                intent.putExtra("url","https://www.site.example" + getItemsUrlByName("用户协议"));
                startActivity(intent);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, start2, start2+key2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);


        // LinkMovementMethod is what makes the ClickableSpans respond to taps; the transparent
        // highlight hides the selection color it draws on a pressed span.
        tv_privacyTips.setHighlightColor(Color.TRANSPARENT);
        tv_privacyTips.setMovementMethod(LinkMovementMethod.getInstance());
        tv_privacyTips.setText(spannableString);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        dialog.getWindow().setAttributes(p);     //设置生效

        mBtn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Because the version is saved even on exit, the stored false is what brings the
                // dialog back on the next launch.
                SPUtil.put(SplashActivity.this,SP_VERSION_CODE,currentVersionCode);
                SPUtil.put(SplashActivity.this,SP_PRIVACY,false);
                SplashActivity.this.finish();
            }
        });
        mBtn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                SPUtil.put(SplashActivity.this,SP_VERSION_CODE,currentVersionCode);
                SPUtil.put(SplashActivity.this,SP_PRIVACY,true);
                // Unlike jumpToMainActivity, this start sets no intent flags.
                startActivity(new Intent(SplashActivity.this,MainActivity.class));
                finish();
            }
        });

    }

    //根据名字获取url
    private String getItemsUrlByName(String name) {
        // Returns "" when no navigation data has arrived. Otherwise it walks every link whose
        // scheme equals bottomNavigationTag, in order, and returns the URL of the first item whose
        // name matches; e.g. with tag "A", a link of scheme "A" holding an item with the given
        // name yields that item's URL.
        if (navigationDataBean == null){
            return "";
        }
        List<NavigationDataBean.LinksDTO> links = navigationDataBean.getLinks();
        for (NavigationDataBean.LinksDTO aLink : links) {
            if (TextUtils.equals(bottomNavigationTag,aLink.getScheme())){
                List<NavigationDataBean.LinksDTO.ItemsDTO> items = aLink.getItems();
                for (NavigationDataBean.LinksDTO.ItemsDTO item : items) {
                    if (TextUtils.equals(name,item.getName())){
                        return item.getUrl();
                    }
                }
            }
        }
        // No matching scheme or name also gives "".
        return "";
    }

    //GET请求
    private void getAppConmmonConfig() {
        // The callback parses the JSON with Gson, publishes it as
        // MyApplication.appCommonConfigBean, preloads the image from getKaiping().getImg() through
        // GlideUtils, takes the navigation tag and data, and only then runs checkPrivacy. Any
        // exception in these steps is printed, and checkPrivacy is then not reached.
        CommonHttpUtils.get("https://config.site.example/config-shanhaijing.json", result -> {
            try {
                Gson gson = new Gson();
                AppCommonConfigBean appCommonConfigBean = gson.fromJson(result, AppCommonConfigBean.class);
                MyApplication.appCommonConfigBean = appCommonConfigBean;
                String img = appCommonConfigBean.getKaiping().getImg();
                GlideUtils.urlToBitMap(img);

                // Both values must be set before checkPrivacy, since the dialog's links read them.
                bottomNavigationTag = appCommonConfigBean.getNavigation().getNavigation();
                navigationDataBean = appCommonConfigBean.getNavigation();
                checkPrivacy();
            }catch (Exception e){
                e.printStackTrace();
            }
        });
    }

}
