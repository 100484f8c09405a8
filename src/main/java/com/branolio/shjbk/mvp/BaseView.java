package com.branolio.shjbk.mvp;

/**
 * BaseView 接口类
 * 封装了3种基础
 */

public interface BaseView {
    //开始
    void onNetStart(String tag, String startMsg);

    //错误
    void onNetError(String tag, String errorMsg);

    //结束
    void onNetFinish(String tag, String startMsg);

}
