/*
 * Before BaseActivity's onCreate runs initView and initData, it creates the model and presenter
 * from this subclass's two type arguments by reflection. It then links them to this activity, and
 * tears the presenter down in onDestroy.
 */
package com.branolio.shjbk.mvp;

import android.os.Bundle;

/**
 * 创建P
 *
 * @param <T>
 */
public abstract class CommonActivity<T extends BaseModel, E extends BasePresenter> extends BaseActivity {
    public E mPresenter;
    public T mModel;

    protected boolean bActive = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (mModel == null) {
            mModel = (T) ObjectGetByClassUtils.getClass(this, 0);
        }
        if (mPresenter == null) {
            mPresenter = (E) ObjectGetByClassUtils.getClass(this, 1);
        }
        // setMV runs only when both objects were created; a failed reflection leaves that field
        // null.
        if (mModel != null && mPresenter != null) {
            mPresenter.setMV(mModel, this);
        }
        super.onCreate(savedInstanceState);
        bActive = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mPresenter) {
            mPresenter.onDestroy();
        }
        bActive = false;
    }
}
