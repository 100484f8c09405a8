/*
 * Sets up process-wide services when the app starts and keeps shared static state: the application
 * Context, the remote config and the lifecycle tracker. onCreate stores the context first. It then
 * initialises the DBFlow database with AppDataBase_Database, the utility library and the OkHttp
 * client, and finally registers the tracker for all activities.
 */
package com.branolio.shjbk;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.branolio.shjbk.bean.AppCommonConfigBean;
import com.branolio.shjbk.dbflow.AppDataBase_Database;
import com.branolio.shjbk.utils.ActivityLifecycleTracker;
import com.branolio.shjbk.utils.CommonHttpUtils;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 应用入口：保存远程配置、全局Context，初始化数据库和网络
 */
public class MyApplication extends Application {
    /**
     * Set in onCreate and null before it runs; it holds the Application, not an Activity.
     */
    private static Context context;
    //启动页拉取的远程配置，各界面共用
    public static AppCommonConfigBean appCommonConfigBean;
    //前后台监听
    public static ActivityLifecycleTracker appLifecycleObserver;
    //当前有奖文章在配置fuli中的位置，-1为还没有匹配到
    private static int articelRewardCurrentPotion = -1;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        FlowManager.init(this, new AppDataBase_Database());
        Utils.init(this);
        OkHttpUtils.initClient(CommonHttpUtils.client);
        appLifecycleObserver = new ActivityLifecycleTracker();
        registerActivityLifecycleCallbacks(appLifecycleObserver);
    }

    public static Context getContext() {
        return context;
    }

    public static int getArticelRewardCurrentPotion() {
        return articelRewardCurrentPotion;
    }

    /**
     * Pass -1 to mark that no reward article has been matched.
     */
    public static void setArticelRewardCurrentPotion(int position) {
        articelRewardCurrentPotion = position;
    }
}
