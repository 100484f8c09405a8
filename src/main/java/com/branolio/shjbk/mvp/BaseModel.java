package com.branolio.shjbk.mvp;

/**
 * this is BaseModel
 */

public interface BaseModel {

}
