/*
 * Base presenter holding a model and a view. setMV attaches both, and onDestroy drops both, so
 * later calls through mModel or mView see null.
 */
package com.branolio.shjbk.mvp;

/**
 * Presenter 基类，持有 Model 和 View
 */
public abstract class BasePresenter<M, V> {
    public M mModel;
    public V mView;

    public void setMV(M model, V view) {
        this.mModel = model;
        this.mView = view;
    }

    public void onDestroy() {
        mModel = null;
        mView = null;
    }
}
