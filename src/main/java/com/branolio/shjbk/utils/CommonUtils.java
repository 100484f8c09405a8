/*
 * Collects helpers used across screens: reading the remote config held in
 * MyApplication.appCommonConfigBean, building page addresses from SITE_BASE_URL plus navigation
 * paths, starting activities, slide animations and ad-display checks. Navigation lookups first
 * pick the links entry whose scheme equals SplashActivity.bottomNavigationTag, then search its
 * items by position or by name. Config readers fall back to null, "", false or the bare site
 * address when the config or a nested part is missing. getNavigationBUnredMessageApi is the one
 * asynchronous call, and its result reaches listeners through EventBus.
 */
package com.branolio.shjbk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.core.content.FileProvider;

import com.branolio.shjbk.MyApplication;
import com.branolio.shjbk.R;
import com.branolio.shjbk.activity.CommonShowOneFragmentActivity;
import com.branolio.shjbk.activity.SplashActivity;
import com.branolio.shjbk.bean.AppCommonConfigBean;
import com.branolio.shjbk.bean.NavigationDataBean;
import com.branolio.shjbk.bean.RewardArticleBean;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 公共方法：配置读取、页面跳转、动画等
 */
public class CommonUtils {
    private static final String TAG = "CommonUtils";
    //站点地址，导航配置里的url都是路径
    private static final String SITE_BASE_URL = "https://www.site.example";

    /**
     * 状态栏占位View的高度设为状态栏高度
     */
    public static void setCommonnStatusBarView(Activity activity, View view) {
        // The view must already have LayoutParams; a view without them fails with a
        // NullPointerException here.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = ImmersionBar.getStatusBarHeight(activity);
        view.setLayoutParams(layoutParams);
    }

    /**
     * 向上滑出
     */
    public static void animationSlideUp(View view) {
        // Y moves from 0 to -1 times the view's own height, so the view ends fully above its spot
        // after 300 ms.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
        animation.setDuration(300);
        // Keeps the end position after the animation. The view's layout bounds do not move, so it
        // still takes space and receives touches there.
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    /**
     * 向下滑入
     */
    public static void animationSlideDown(View view) {
        // Mirror of animationSlideUp: starts one view-height above and ends at the normal
        // position.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(300);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    //当前底部导航(SplashActivity.bottomNavigationTag)对应的配置项
    private static List<NavigationDataBean.LinksDTO.ItemsDTO> getNavigationItems() {
        AppCommonConfigBean config = MyApplication.appCommonConfigBean;
        // A missing config, navigation or links level yields null.
        if (config == null || config.getNavigation() == null || config.getNavigation().getLinks() == null) {
            return null;
        }
        for (NavigationDataBean.LinksDTO link : config.getNavigation().getLinks()) {
            // The first link whose scheme equals the bottom navigation tag wins. TextUtils.equals
            // treats two nulls as equal.
            if (link != null && TextUtils.equals(SplashActivity.bottomNavigationTag, link.getScheme())) {
                return link.getItems();
            }
        }
        return null;
    }

    //根据名字获取路径，没有时为""
    private static String getItemUrlByName(String name) {
        List<NavigationDataBean.LinksDTO.ItemsDTO> items = getNavigationItems();
        if (items != null) {
            for (NavigationDataBean.LinksDTO.ItemsDTO item : items) {
                // Name match is exact and the first matching item is used. A matched item with a
                // null url gives "", the same as no match.
                if (item != null && TextUtils.equals(name, item.getName())) {
                    return item.getUrl() == null ? "" : item.getUrl();
                }
            }
        }
        return "";
    }

    /**
     * 底部tab的初始页面地址
     */
    public static String getFragmentWebUrlFromPosition(int position) {
        List<NavigationDataBean.LinksDTO.ItemsDTO> items = getNavigationItems();
        String path = "";
        // An out-of-range position, missing items or a null url all leave path empty, so the
        // result is just SITE_BASE_URL.
        if (items != null && position >= 0 && position < items.size() && items.get(position) != null
                && items.get(position).getUrl() != null) {
            path = items.get(position).getUrl();
        }
        return SITE_BASE_URL + path;
    }

    /**
     * 规则为逗号分隔的字符串，url包含其中任意一个(非空)即匹配；规则或url为空时不匹配
     */
    public static boolean judgNeddShowByRules(String rules, String url) {
        if (TextUtils.isEmpty(rules) || TextUtils.isEmpty(url)) {
            return false;
        }
        for (String rule : rules.split(",")) {
            rule = rule.trim();
            if (!TextUtils.isEmpty(rule) && url.contains(rule)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否为配置fuli中的有奖文章，匹配到时记录其位置
     */
    public static boolean isIncludeRewardArticleUrl(String url) {
        AppCommonConfigBean config = MyApplication.appCommonConfigBean;
        if (TextUtils.isEmpty(url) || config == null || config.getFuli() == null) {
            return false;
        }
        List<RewardArticleBean> fuli = config.getFuli();
        // Scans in list order and stops at the first entry whose url is a substring of the given
        // url. That index is stored in MyApplication before returning true.
        for (int i = 0; i < fuli.size(); i++) {
            RewardArticleBean bean = fuli.get(i);
            if (bean != null && !TextUtils.isEmpty(bean.getUrl()) && url.contains(bean.getUrl())) {
                MyApplication.setArticelRewardCurrentPotion(i);
                return true;
            }
        }
        return false;
    }

    /**
     * tab对应的底部banner配置，type 0:点击打开的地址，1:图片
     */
    public static String getBannerBottomImgByPosition(int position, int type) {
        AppCommonConfigBean config = MyApplication.appCommonConfigBean;
        if (config == null) {
            return "";
        }
        AppCommonConfigBean.BannerBottomImg banner = null;
        // Positions 0 to 4 each select one banner field. Any other position leaves banner null and
        // yields "".
        switch (position) {
            case 0:
                banner = config.getBannershouye();
                break;
            case 1:
                banner = config.getBannershipin();
                break;
            case 2:
                banner = config.getBannershequ();
                break;
            case 3:
                banner = config.getBannerfuli();
                break;
            case 4:
                banner = config.getBannerwode();
                break;
        }
        if (banner == null) {
            return "";
        }
        // Any type other than 0 returns the image. The chosen field may itself be null.
        return type == 0 ? banner.getUrl() : banner.getImg();
    }

    /**
     * tab对应的banner广告位ID
     */
    public static String getBannerPlaceIdFromPosition(int position) {
        // Fixed prefix plus position, e.g. position 2 gives YOUR_BANNER_PLACEMENT_ID_2.
        return "YOUR_BANNER_PLACEMENT_ID_" + position;
    }

    /**
     * 今天点过去除广告则不再显示banner和插屏
     */
    public static boolean isShowBannerChapinAdByToday() {
        // A missing key reads as "", so ads show.
        String clickTime = SharedPreferenceProvider.getString("CLICK_CLEAR_BANNBER_ADVERTISE_TIME");
        if (TextUtils.isEmpty(clickTime)) {
            return true;
        }
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        // Compares by prefix: a stored value starting with today's yyyy-MM-dd hides ads for the
        // rest of that day, and a value from any other day shows them again.
        return !clickTime.startsWith(today);
    }

    /**
     * 获取未读消息数，通过EventBus发送"unread_count_all=N"
     */
    public static void getNavigationBUnredMessageApi() {
        String path = getItemUrlByName("未读消息");
        // No navigation item named 未读消息 means no request is made.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // The callback runs on the main thread through CommonHttpUtils.get. A network or HTTP
        // failure posts no event.
        CommonHttpUtils.get(SITE_BASE_URL + path, response -> {
            try {
                // E.g. a body {"unread_count_all":3} posts the string "unread_count_all=3". A
                // missing key or non-JSON body is logged and nothing is posted.
                int count = new JSONObject(response).getInt("unread_count_all");
                EventBus.getDefault().post("unread_count_all=" + count);
            } catch (Exception e) {
                Log.e(TAG, "unread_count_all: " + e);
            }
        });
    }

    /**
     * 打开登录页
     */
    public static void commonJinruLoginPage(Context context) {
        Intent intent = new Intent(context, CommonShowOneFragmentActivity.class);
        intent.putExtra("fragmentName", "HomeFragment");
        // If no item is named 登录, the url is the bare site address.
        intent.putExtra("url", SITE_BASE_URL + getItemUrlByName("登录"));
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // The slide-in-up transition applies only when started from an Activity. It must follow
        // startActivity directly to affect this launch.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_in_up, 0);
        }
    }

    /**
     * 登录成功后关闭登录页
     */
    public static void commonTuichuLoginPage(Context context) {
        // Finishes only when the context is the fragment host activity; any other context is
        // ignored. runOnUiThread lets this be called from a background thread.
        if (context instanceof CommonShowOneFragmentActivity) {
            Activity activity = (Activity) context;
            activity.runOnUiThread(activity::finish);
        }
    }

    /**
     * 清空任务栈后启动
     */
    public static void clearTaskStartCurrentActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // CLEAR_TASK works only with NEW_TASK: the whole task is cleared and cls becomes its only
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * 回到栈中已有的界面
     */
    public static void clearTaskTopActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // CLEAR_TOP finishes the activities above an existing cls instance, and SINGLE_TOP hands
        // that instance the intent through onNewIntent instead of recreating it. With no instance
        // in the task, a new one is started.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 安装apk
     */
    public static void installAPK(String path) {
        Context context = MyApplication.getContext();
        // Needs a FileProvider declared with authority <package>.fileprovider whose paths cover
        // the file; otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is needed because the application context is not an Activity. GRANT_READ lets
        // the installer read the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /**
     * 首页最后一次返回：退出APP
     */
    public static void myOnpressBack(Activity activity) {
        // Only finishes the given activity; there is no double-press check.
        activity.finish();
    }
}
