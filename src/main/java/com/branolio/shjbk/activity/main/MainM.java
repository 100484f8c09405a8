package com.branolio.shjbk.activity.main;

/**
 * 首页 Model
 */
public class MainM implements IMain.IMainM {
}
