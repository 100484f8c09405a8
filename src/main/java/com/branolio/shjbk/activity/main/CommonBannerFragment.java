/*
 * Hosts one web page in a WebView with pull-to-refresh, a top banner panel that slides in and out,
 * and full-screen video. Subclasses supply only a tab position, and that position chooses the
 * start URL, the banner placement id and the bottom image. initView wires the views, then the
 * WebView listeners: each reported URL is checked against configured rule lists to show or hide
 * bars, refresh and the reward button, and each scroll start may load the banner. A page counter
 * is held statically in MainActivity.pageNumClick and shared with other code. When it reaches
 * MainActivity.showCpNeedPageCount, a five-second countdown dialog runs and then posts
 * "showChapingBanner" on EventBus. setCurrenPageUrl must run before onCreateView for its URL to be
 * used.
 */
package com.branolio.shjbk.activity.main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.anythink.banner.api.ATBannerExListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.dlopt.api.ATAppDownloadListener;
import com.anythink.network.gdt.GDTDownloadFirmInfo;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.branolio.shjbk.MyApplication;
import com.branolio.shjbk.R;
import com.branolio.shjbk.activity.CommonShowOneFragmentActivity;
import com.branolio.shjbk.activity.CommonWebViewActivity;
import com.branolio.shjbk.activity.SplashActivity;
import com.branolio.shjbk.mvp.utils.ToastUtils;
import com.branolio.shjbk.utils.CommonUtils;
import com.branolio.shjbk.utils.gdt.DownloadApkConfirmDialogWebView;
import com.branolio.shjbk.widget.BottomhomeDialog;
import com.branolio.shjbk.widget.MyWebView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public abstract class CommonBannerFragment extends Fragment {
    private String TAG = "HomeFragment";
    /**
     * The last URL the WebView reported, starting empty; the scroll listener matches it against
     * the banner rules, so before the first report no rule sees a real page.
     */
    private String pagUrl = "";
    /**
     * When empty, the page for the current tab is used instead; it also decides at inflation
     * whether rl_top is shown.
     */
    private String initDeliverPageUrl = "";
    private FrameLayout fl_video;
    private FrameLayout fl_top;
    private RelativeLayout rl_top_two;
    private RelativeLayout rl_top;
    private FrameLayout fl_banner_containner;
    private FrameLayout add_banner_bootom_container;
    private FrameLayout fl_banner;
    private ImageView imageViewPic;
    private ImageView iv_clear_advertise_two;
    private TextView btn_reward_article_advertise;
    private String namePic;
    private String avatar_url;
    private TextView tv_home;
    private Boolean isShowingTip = false;
    private Boolean isShowingAd = isShowingTip;
    private View statusBarView;
    /**
     * Assigned in initImage and used as the layout of imageViewPic inside the banner container.
     */
    private FrameLayout.LayoutParams params;
    private ATBannerView mBannerView;
    MyWebView mWebview;
    private SmartRefreshLayout sr_refresh;
    ImageView iv_caidan;
    ImageView iv_caidan_two;
    ImageView ivMainReturn;
    private ImageView ivReturnHome;
    private ImageView iv_jiantou;
    private ATBannerView bottomBannerView;
    private TextView textViewClose;
    /**
     * Toggled on every tap of ll_jintou; true slides the banner panel up and shows the downward
     * arrow, false does the reverse.
     */
    boolean isArrowDown = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // imageViewPic must exist before initView, because initView calls initGangGao, which calls
        // initImage, and initImage adds the image to the banner container.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        imageViewPic = new ImageView(getContext());
        textViewClose = new TextView(getContext());
        initView(view);
        return view;
    }

    private void initView(View view) {
        fl_video = view.findViewById(R.id.fl_video);
        fl_top = view.findViewById(R.id.fl_top);
        rl_top_two = view.findViewById(R.id.rl_top_two);
        rl_top = view.findViewById(R.id.rl_top);
        // Decided once at inflation, so a URL set later does not change this bar; only
        // hideOrShowTopBar and the full-screen video code change it afterwards.
        rl_top.setVisibility(TextUtils.isEmpty(initDeliverPageUrl) ? View.GONE : View.VISIBLE);
        fl_banner_containner = view.findViewById(R.id.adview_container);
        add_banner_bootom_container = view.findViewById(R.id.add_banner_bootom_container);
        statusBarView = view.findViewById(R.id.view1);
        fl_banner = view.findViewById(R.id.fl_banner);
        // The panel stays hidden until a scroll start meets every banner condition.
        fl_banner.setVisibility(View.GONE);
        iv_jiantou = view.findViewById(R.id.iv_jiantou);
        btn_reward_article_advertise = view.findViewById(R.id.btn_reward_article_advertise);
        btn_reward_article_advertise.setOnClickListener(v -> EventBus.getDefault().post("showJiliGuanggao"));
        CommonUtils.setCommonnStatusBarView(getActivity(), statusBarView);
        iv_clear_advertise_two = view.findViewById(R.id.iv_clear_advertise_two);
        // Needs fl_banner_containner and fl_banner, found above, because it clears and fills them;
        // it does not use the WebView, which is only looked up afterwards.
        initGangGao();
        mWebview = view.findViewById(R.id.wb_view);
        iv_caidan = view.findViewById(R.id.iv_caidan);
        iv_caidan_two = view.findViewById(R.id.iv_caidan_two);
        ivMainReturn = view.findViewById(R.id.iv_return);
        tv_home = view.findViewById(R.id.tv_home);
        sr_refresh = view.findViewById(R.id.sr_refresh);
        sr_refresh.setEnableLoadMore(false);
        //去掉加载更多
        ClassicsHeader mClassicsHeader = new ClassicsHeader(getActivity());
        //隐藏刷新头中上次更新的文字内容
        mClassicsHeader.setEnableLastTime(false);
        //设置该刷新头
        sr_refresh.setRefreshHeader(mClassicsHeader);
        // finishRefresh(1000) closes the header after a delay while the reload runs on its own;
        // tab position 3 also refreshes the unread message count.
        sr_refresh.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh(1000);
            if (getSelectTabPosition() == 3) {
                CommonUtils.getNavigationBUnredMessageApi();
            }
            refreshMainActivityWebview();
        });
        // An activity started with this extra counts its first page toward the shared page counter
        // at once.
        boolean isNeedChapinCountAdd = getActivity().getIntent().getBooleanExtra("isNeedChapinCountAdd", false);
        if (isNeedChapinCountAdd) {
            addChaPingAdvertiseClickNum();
        }

        //首页返回
        ivReturnHome = view.findViewById(R.id.iv_main_return);
        view.findViewById(R.id.ll_jintou).setOnClickListener(v -> {
            isArrowDown = !isArrowDown;
            if (isArrowDown) {
                iv_jiantou.setImageResource(R.drawable.ic_black_xiangxia);
                CommonUtils.animationSlideUp(fl_banner);
            } else {
                iv_jiantou.setImageResource(R.drawable.ic_black_xiangshang);
                CommonUtils.animationSlideDown(fl_banner);
            }
        });
        // Clears the back history first, then loads the same start URL chosen at first load.
        ivReturnHome.setOnClickListener(v -> {
            mWebview.clearHistory();
            mWebview.loadUrl(TextUtils.isEmpty(initDeliverPageUrl) ? CommonUtils.getFragmentWebUrlFromPosition(getSelectTabPosition()) : initDeliverPageUrl);
        });
        // Inside MainActivity the back handling is delegated to CommonUtils; any other host
        // activity is simply finished.
        ivMainReturn.setOnClickListener(v -> {
            if (getActivity() instanceof MainActivity) {
                CommonUtils.myOnpressBack(getActivity());
            } else {
                getActivity().finish();
            }
        });
        //清除广告
        iv_clear_advertise_two.setOnClickListener(v -> {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).showAdvertiseFromClear();
            }
        });
        iv_caidan.setOnClickListener(v -> showPhoneDilog());
        iv_caidan_two.setOnClickListener(v -> showPhoneDilog());
        mWebview.setWebChromeClient(new WebChromeClient());
        // Every title change hides the banner panel, so a banner shown on one page does not stay
        // over the next.
        mWebview.setWebViewTitleListener((webView, title, webTitle) -> {
            fl_banner.setVisibility(View.GONE);
        });
        mWebview.loadUrl(TextUtils.isEmpty(initDeliverPageUrl) ? CommonUtils.getFragmentWebUrlFromPosition(getSelectTabPosition()) : initDeliverPageUrl);
        mWebview.setWebViewUrlListener(new MyWebView.WebViewUrlListener() {
            @Override
            public void onReceiverUrl(String currentUrl) {
                Log.v("myTag", ".currentUrl=" + currentUrl);
                // Keeps the latest URL for the scroll listener's banner rule check.
                if (!pagUrl.equals(currentUrl)) {
                    pagUrl = currentUrl;
                }
                // The clear-ad icon is shown only when the config switch string equals "1".
                iv_clear_advertise_two.setVisibility(TextUtils.equals(MyApplication.appCommonConfigBean.getKaiguan().getKaiguan(), "1") ? View.VISIBLE : View.GONE);
                // This branch runs only in MainActivity when the bottom navigation tag is "B" and
                // the URL is not empty; MainActivity's static rule lists decide the bottom bar,
                // top bar and home bar per URL.
                if (!TextUtils.isEmpty(currentUrl) && TextUtils.equals("B", SplashActivity.bottomNavigationTag) && getActivity() instanceof MainActivity) {
                    if (getActivity() != null) {
                        ((MainActivity) getActivity()).hideOrshowBotomBar(CommonUtils.judgNeddShowByRules(MainActivity.isShowBottomStatusRules, currentUrl), currentUrl);
                    }
                    if (getActivity() != null) {
                        ((MainActivity) getActivity()).hideOrShowTopBar(CommonUtils.judgNeddShowByRules(MainActivity.isShowTopTitleRules, currentUrl), currentUrl);
                    }
                    boolean isShowHomeBar = CommonUtils.judgNeddShowByRules(MainActivity.isShowHomeBarRules, currentUrl);
                    Log.v("myTag", ".isShowHomeBar=" + isShowHomeBar + ";url=" + currentUrl);
                    rl_top_two.setVisibility(isShowHomeBar ? View.VISIBLE : View.GONE);
                    boolean isIncludeRewardArticleUrl = CommonUtils.isIncludeRewardArticleUrl(currentUrl);
                    if (isIncludeRewardArticleUrl && MyApplication.appCommonConfigBean.getGuanggao().getJili()) {
                        ((MainActivity) getActivity()).getFreeArticleAdvertiseTextView().setVisibility(View.VISIBLE);
                    } else {
                        ((MainActivity) getActivity()).getFreeArticleAdvertiseTextView().setVisibility(View.GONE);
                    }
                } else if (getActivity() != null && getActivity() instanceof CommonShowOneFragmentActivity) {
                    // In a single-fragment activity the reward button appears only if a start URL
                    // was delivered, the reward flag is on and the URL matches the reward article
                    // rule.
                    if (!TextUtils.isEmpty(initDeliverPageUrl) && MyApplication.appCommonConfigBean.getGuanggao().getJili() && CommonUtils.isIncludeRewardArticleUrl(currentUrl)) {
                        btn_reward_article_advertise.setVisibility(View.VISIBLE);
                    } else {
                        btn_reward_article_advertise.setVisibility(View.GONE);
                    }
                }
                // One refresh rule list drives both pull-to-refresh and overscroll drag, so they
                // are always on or off together.
                sr_refresh.setEnableRefresh(CommonUtils.judgNeddShowByRules(MyApplication.appCommonConfigBean.getRefresh().getUrl(), currentUrl));
                sr_refresh.setEnableOverScrollDrag(CommonUtils.judgNeddShowByRules(MyApplication.appCommonConfigBean.getRefresh().getUrl(), currentUrl));
            }

            // Called by the WebView when a page should count toward the shared page counter.
            @Override
            public void onChapinNeeedAdd(String currentUrl) {
                addChaPingAdvertiseClickNum();
            }
        });
        mWebview.setOnWebViewScrollChangeListener(new MyWebView.OnWebViewScrollChangeListener() {
            @Override
            public void onScrollStart() {
                // A banner loads only when the daily flag is set, the banner view exists, the last
                // URL matches the top banner rules, the config exists and has banners on. loadAd
                // runs again on every scroll start that passes.
                if (MainActivity.isShowBannerChapinAdByToday && mBannerView != null
                        && CommonUtils.judgNeddShowByRules(MainActivity.topBannerShowRules, pagUrl)
                        && MyApplication.appCommonConfigBean != null && MyApplication.appCommonConfigBean.getGuanggao().getBanner()) {
                    mBannerView.loadAd();
                    mBannerView.setVisibility(View.VISIBLE);
                    fl_banner.setVisibility(View.VISIBLE);
                    CommonUtils.animationSlideDown(fl_banner);
                } else {
                    // Any failed condition hides the panel, even if a banner was visible.
                    fl_banner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrollChanged(int scrollY, boolean isBottom) {
                // Logging only; scroll position and bottom state change nothing here.
                Log.v("myTag", "onScrollChanged;" + scrollY + ";isBottom:" + isBottom);
            }
        });
    }

    private void initGangGao() {
        // Index 0 of the tab's banner-bottom entry is the URL opened on tap, and index 1 is the
        // image URL that Glide loads.
        namePic = CommonUtils.getBannerBottomImgByPosition(getSelectTabPosition(), 0);
        avatar_url = CommonUtils.getBannerBottomImgByPosition(getSelectTabPosition(), 1);
        // Removes every child of the container first, so calling this again does not stack a
        // second image or banner view.
        clearBannerAdvertise();
        initImage();
        mBannerView = new ATBannerView(getContext());
        mBannerView.setPlacementId(CommonUtils.getBannerPlaceIdFromPosition(getSelectTabPosition()));
        ViewGroup.LayoutParams layoutParams = fl_banner_containner.getLayoutParams();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        Map<String, Object> stringObjectMap = new HashMap<>();
        layoutParams.width = displayMetrics.widthPixels;
        // Height is width divided by 6.4; for example, a 1080 px wide screen gives 1080 / 6.4 =
        // 168.75, cast down to 168 px. The same numbers go to the banner as key_width and
        // key_height.
        layoutParams.height = (int) (displayMetrics.widthPixels / 6.4f);
        stringObjectMap.put("key_width", layoutParams.width);
        stringObjectMap.put("key_height", layoutParams.height);
        stringObjectMap.put("ad_click_confirm_status", true);
        //设置媒体信息
        mBannerView.setLocalExtra(stringObjectMap);
        FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The banner is added after imageViewPic, so it lies above the image in the FrameLayout.
        fl_banner_containner.addView(mBannerView, layoutParam);
        mBannerView.setBannerAdListener(new ATBannerExListener() {
            @Override
            public void onDeeplinkCallback(boolean status, ATAdInfo entity, boolean isSuccess) {
                Log.i(TAG, "onDeeplinkCallback:" + entity.toString() + "--status:" + isSuccess);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
                //处理广点通下载确认：弹出确认框，出错时直接确认下载
                try {
                    // Only GDTDownloadFirmInfo confirm data opens the confirm dialog; other
                    // confirm data reaches no code here.
                    if (atNetworkConfirmInfo instanceof GDTDownloadFirmInfo) {
                        DownloadApkConfirmDialogWebView downloadApkConfirmDialog = new DownloadApkConfirmDialogWebView(context, ((GDTDownloadFirmInfo) atNetworkConfirmInfo).appInfoUrl, ((GDTDownloadFirmInfo) atNetworkConfirmInfo).confirmCallBack);
                        downloadApkConfirmDialog.show();
                        Log.i(TAG, "nonDownloadConfirm open confirm dialog");
                    }
                } catch (Exception e) {
                    GDTDownloadFirmInfo gdtDownloadFirmInfo = (GDTDownloadFirmInfo) atNetworkConfirmInfo;
                    if (gdtDownloadFirmInfo.confirmCallBack != null) {
                        gdtDownloadFirmInfo.confirmCallBack.onConfirm();
                    }
                }
            }

            @Override
            public void onBannerLoaded() {
                Log.i(TAG, "onBannerLoaded");
            }

            @Override
            public void onBannerFailed(AdError adError) {
                Log.i(TAG, "onBannerFailed: " + adError.getFullErrorInfo());
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {
                Log.i(TAG, "onBannerClicked:" + entity.toString());
            }

            @Override
            public void onBannerShow(ATAdInfo entity) {
                Log.i(TAG, "onBannerShow:" + entity.toString());
            }

            @Override
            public void onBannerClose(ATAdInfo entity) {
                Log.i(TAG, "onBannerClose:" + entity.toString());
                // Closing hides only the banner view; the fl_banner panel keeps its visibility
                // until a title change, a failed scroll check or video hides it.
                if (fl_banner_containner != null && mBannerView != null) {
                    mBannerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onBannerAutoRefreshed(final ATAdInfo entity) {
                Log.i(TAG, "onBannerAutoRefreshed:" + entity.toString());
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                Log.i(TAG, "onBannerAutoRefreshFail: " + adError.getFullErrorInfo());
            }

        });
        // Every download callback below only logs; none changes the UI.
        mBannerView.setAdDownloadListener(new ATAppDownloadListener() {
            /**
             * 开始下载回调
             * Callback to start downloading
             *
             * @param info
             */
            @Override
            public void onDownloadStart(ATAdInfo info, long totalBytes, long currBytes, String fileName, String appName) {
                Log.i(TAG, "ATAdInfo:" + info.toString() + "\n" + "onDownloadStart: " + "totalBytes: " + totalBytes + "\ncurrBytes:" + currBytes + "\nfileName:" + fileName + "\nappName:" + appName);
            }

            @Override
            public void onDownloadUpdate(ATAdInfo info, long totalBytes, long currBytes, String fileName, String appName) {
                //下载进度回调
                Log.i(TAG, "ATAdInfo:" + info.toString() + "\n" + "onDownloadUpdate: " + "totalBytes: " + totalBytes + "\ncurrBytes:" + currBytes + "\nfileName:" + fileName + "\nappName:" + appName);

            }

            /**
             * Callback when download is paused
             *
             * @param info
             */
            @Override
            public void onDownloadPause(ATAdInfo info, long totalBytes, long currBytes, String fileName, String appName) {
                Log.i(TAG, "ATAdInfo:" + info.toString() + "\n" + "onDownloadPause: " + "totalBytes: " + totalBytes + "\ncurrBytes:" + currBytes + "\nfileName:" + fileName + "\nappName:" + appName);
            }

            /**
             * download complete callback
             *
             */
            @Override
            public void onDownloadFinish(ATAdInfo info, long totalBytes, String fileName, String appName) {
                Log.i(TAG, "ATAdInfo:" + info.toString() + "\n" + "onDownloadFinish: " + "totalBytes: " + totalBytes + "\nfileName:" + fileName + "\nappName:" + appName);
            }

            /**
             * The callback failed to download
             *
             * @param info
             */
            @Override
            public void onDownloadFail(ATAdInfo info, long totalBytes, long currBytes, String fileName, String appName) {
                //下载失败回调
                Log.i(TAG, "ATAdInfo:" + info.toString() + "\n" + "onDownloadFail: " + "totalBytes: " + totalBytes + "\n" + "currBytes:" + currBytes + "\nfileName:" + fileName + "\n" + "appName:" + appName);
            }

            /**
             * Callback after installation
             *
             * @param info
             */
            @Override
            public void onInstalled(ATAdInfo info, String fileName, String appName) {
                Log.i(TAG, "ATAdInfo:" + info.toString() + "\n" + "onInstalled:" + "\n" + "fileName:" + fileName + "\nappName:" + appName);
            }
        });
        // Keeps the banner drawn above imageViewPic in the shared container.
        fl_banner_containner.bringChildToFront(mBannerView);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Takes effect only when the host activity handles orientation changes itself; landscape
        // swaps no-limits layout for full screen and portrait swaps back. This pairs with the
        // orientation requests in the video handling below.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE://横屏
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT://竖屏
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Clears callbacks and clients, stops loading and removes child views before destroy().
        // Setting the field to null makes later refreshMainActivityWebview calls do nothing and
        // makes getHomeFragmentWebview return null.
        if (mWebview != null) {
            mWebview.setValueCallback(null);
            mWebview.stopLoading();
            mWebview.removeAllViews();
            mWebview.setWebViewClient(null);
            mWebview.setWebChromeClient(null);
            unregisterForContextMenu(mWebview);
            mWebview.destroy();
            mWebview = null;
        }
        super.onDestroy();
    }

    private void initImage() {
        // The image may already be in the container, and adding a view that still has a parent
        // throws IllegalStateException, so it is removed first.
        fl_banner_containner.removeView(imageViewPic);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = (int) (displayMetrics.widthPixels / 6.4f);
        int ivHeight = 100;
        // These width/6.4 params are replaced at addView below, which applies this.params: full
        // width and a fixed 100 px height.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth, screenHeight);
        imageViewPic.setLayoutParams(params);
        Glide.with(getContext()).load(avatar_url).into(imageViewPic);
        // A tap opens CommonWebViewActivity with namePic passed as the "url" extra.
        imageViewPic.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), CommonWebViewActivity.class);
            intent.putExtra("url", namePic);
            startActivity(intent);
        });
        //分别代表广告容器宽高
        this.params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ivHeight);
        fl_banner_containner.addView(imageViewPic, this.params);
    }

    private void showPhoneDilog() {
        // The dialog gets the live WebView, so it can act on the page shown here.
        BottomhomeDialog bottomhomeDialog = new BottomhomeDialog(getActivity(), mWebview);
        bottomhomeDialog.show();
    }

    public MyWebView getHomeFragmentWebview() {
        // Returns null once onDestroy has run.
        return mWebview;
    }

    public void clearBannerAdvertise() {
        // Removes both imageViewPic and mBannerView along with anything else in the container, and
        // hides the panel.
        fl_banner_containner.removeAllViews();
        fl_banner.setVisibility(View.GONE);
    }

    public void hideOrShowTopBar(boolean isShow) {
        rl_top.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    //设置初始加载的页面地址，为空时按当前标签加载
    public void setCurrenPageUrl(String pageUrl) {
        // Only read at inflation, by the home button and by the URL listener, so a URL set after
        // onCreateView does not reload the page.
        this.initDeliverPageUrl = pageUrl;
    }

    /**
     * 累计页面点击次数，达到设定次数时弹出倒计时并显示插屏广告
     */
    public void addChaPingAdvertiseClickNum() {
        // The counter is static in MainActivity, so every fragment instance adds to the same
        // count.
        MainActivity.pageNumClick++;
        Log.v("myTag", ";pageNumClick=" + MainActivity.pageNumClick + ";showCpNeedPageCount=" + MainActivity.showCpNeedPageCount + ";isAdReady=");
        // The check is >=, so once the threshold is reached each further call shows another
        // countdown dialog until onFinish resets the count. For example, with a threshold of 5,
        // calls 1 to 4 show nothing and call 5 opens the dialog.
        if (MainActivity.isShowBannerChapinAdByToday && MainActivity.pageNumClick >= MainActivity.showCpNeedPageCount && MyApplication.appCommonConfigBean.getGuanggao().getChaping()) {
            Log.v("myTag", "CountdownPopupManager.show.MainActivity");
            showCountdownDialog();
        }
    }

    /**
     * Subclasses return the tab position, which drives the start URL, banner placement id, bottom
     * image and the extra refresh step on position 3.
     */
    public abstract int getSelectTabPosition();

   public void refreshTitle() {
        // With a threshold N, counts N-1 and N show tv_home in bold hint color with a toast; N+1
        // hides it, resets the count to 0 and sets thank-you text; any other count hides it and
        // restores the default title. For example, with N = 5, counts 4 and 5 show it and 6
        // resets. The first two branches keep whatever text tv_home already holds.
        if (MainActivity.pageNumClick == MainActivity.showCpNeedPageCount - 1) {
            //显示标题"即将进入广告…"
            tv_home.setVisibility(View.VISIBLE);
            tv_home.setTextColor(getResources().getColor(R.color.hint_color2));
            tv_home.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv_home.setTypeface(null, Typeface.BOLD);
            ToastUtils.showLong("即将进入广告…");
        } else if (MainActivity.pageNumClick == MainActivity.showCpNeedPageCount) {
            tv_home.setVisibility(View.VISIBLE);
            ToastUtils.showLong("即将进入广告…");

            tv_home.setTextColor(getResources().getColor(R.color.hint_color2));
            tv_home.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv_home.setTypeface(null, Typeface.BOLD);
        } else if (MainActivity.pageNumClick == (MainActivity.showCpNeedPageCount + 1)) {
            tv_home.setVisibility(View.GONE);
            MainActivity.pageNumClick = 0;
            tv_home.setText("感谢馆友理解支持！");
            tv_home.setTextColor(getResources().getColor(R.color.hint_color2));
            tv_home.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv_home.setTypeface(null, Typeface.BOLD);
        } else {
            tv_home.setVisibility(View.GONE);
            tv_home.setText("山海经百科图鉴");
            tv_home.setTextColor(getResources().getColor(R.color.black));
            tv_home.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tv_home.setTypeface(null, Typeface.NORMAL);
        }
    }

    //刷新mainactiviy的webview
    public void refreshMainActivityWebview() {
        if (mWebview != null)
            mWebview.reload();
    }

    //显示提示框
    public void showCountdownDialog() {
        // Not cancelable, so the user cannot close it before the timer ends.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        final TextView messageView = new TextView(getActivity());
        messageView.setPadding(40, 40, 40, 40);
        messageView.setTextSize(16f);
        builder.setView(messageView);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.show();
        // Ticks every 1000 ms over 5000 ms; seconds use integer division, so 4999 ms left shows 4.
        new CountDownTimer(5000, 1000) { // 5秒倒计时
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                messageView.setText("本窗口将在 " + seconds + " 秒后进入广告");
            }

            @Override
            public void onFinish() {
                // Dismisses first, then resets the shared counter so counting starts over, and
                // posts the event for whichever subscriber shows the ad.
                dialog.dismiss();
                MainActivity.pageNumClick = 0;
                EventBus.getDefault().post("showChapingBanner");
            }
        }.start();
    }

    /**
     * A non-static inner class, so it reads and changes the fragment's views directly.
     */
    public class WebChromeClient extends android.webkit.WebChromeClient {
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true tells the WebView that the app owns the chooser; MyWebView.getFile
            // receives the callback for the chosen files.
            mWebview.getFile(filePathCallback, getActivity());
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress of 100 hides the loading view, and any lower value shows it.
            if (newProgress >= 100) {
                mWebview.hideLoading();
            } else {
                mWebview.showLoading();
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // Only one custom view is allowed; a second one is rejected at once through its own
            // callback.
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            mCustomView = view;
            // measure(0, 0) uses unspecified specs, so the measured size is the view's own
            // preferred size.
            view.measure(0, 0);
            fl_banner.setVisibility(View.GONE);
            int measuredWidth = mCustomView.getMeasuredWidth();
            int measuredHeight = mCustomView.getMeasuredHeight();
            // The video frame gets full width, and its height is set from the custom view's
            // measured width.
            fl_video.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, measuredWidth));
            fl_video.addView(mCustomView);
            mCustomViewCallback = callback;
            // The web page, both top bars and the status bar spacer are hidden while the video
            // fills fl_video.
            mWebview.setVisibility(View.GONE);
            rl_top.setVisibility(View.GONE);
            rl_top_two.setVisibility(View.GONE);
            statusBarView.setVisibility(View.GONE);
            fl_video.setVisibility(View.VISIBLE);
            //强制进入全屏横向
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        @Override
        public void onHideCustomView() {
            //底部恢复原来显示
            mWebview.setVisibility(View.VISIBLE);
            // The banner panel is hidden even when no custom view is showing, before the early
            // return; the banner stays in its container for the next scroll.
            fl_banner.setVisibility(View.GONE);
            // With no custom view there is nothing to remove; only the WebView and banner panel
            // states above are applied.
            if (mCustomView == null) {
                return;
            }
            int measuredWidth = mCustomView.getMeasuredWidth();
            int measuredHeight = mCustomView.getMeasuredHeight();
            mCustomView.setVisibility(View.GONE);
            rl_top.setVisibility(View.VISIBLE);
            rl_top_two.setVisibility(View.VISIBLE);
            statusBarView.setVisibility(View.VISIBLE);
            fl_video.removeView(mCustomView);
            // The frame width is set from the stored measured height, and its height wraps
            // content.
            fl_video.setLayoutParams(new RelativeLayout.LayoutParams(measuredHeight, RelativeLayout.LayoutParams.WRAP_CONTENT));
            // Tells the WebView the view is gone; clearing mCustomView afterwards lets the next
            // onShowCustomView be accepted.
            mCustomViewCallback.onCustomViewHidden();
            mCustomView = null;
            // Returning to portrait clears the full-screen flag through onConfigurationChanged.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            super.onHideCustomView();
        }
    }
}
