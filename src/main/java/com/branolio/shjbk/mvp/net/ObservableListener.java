package com.branolio.shjbk.mvp.net;

/**
 * 描述:订阅者回调接口
 */
public interface ObservableListener<T> {

    //请求开始
    void onNetStart(String tag);

    //请求成功
    void onNext(T clazz);

    //请求失败
    void onNetError(NetWorkCodeException.ResponseThrowable responseThrowable);

    //请求完成
    void onComplete();
}
