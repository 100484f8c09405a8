package com.branolio.shjbk.activity.main;

import com.branolio.shjbk.mvp.BasePresenter;

/**
 * 首页 Presenter
 */
public class MainP extends BasePresenter<MainM, IMain.IMainV> {
}
