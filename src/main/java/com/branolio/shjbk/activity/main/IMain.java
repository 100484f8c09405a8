/*
 * Declares the view and model contracts for the main screen; the view receives the loaded link
 * list.
 */
package com.branolio.shjbk.activity.main;

import com.branolio.shjbk.bean.UrlBean;
import com.branolio.shjbk.mvp.BaseModel;
import com.branolio.shjbk.mvp.BaseView;

import java.util.List;

/**
 * 首页 MVP 接口
 */
public interface IMain {

    interface IMainV extends BaseView {
        void getAllUrlSuccess(List<UrlBean> beanList);
    }

    interface IMainM extends BaseModel {
    }
}
