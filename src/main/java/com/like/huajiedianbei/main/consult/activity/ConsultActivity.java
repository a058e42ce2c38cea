/*
 * An activity built on BaseActivity whose initView sets nothing up.
 */
package com.like.huajiedianbei.main.consult.activity;

import com.like.huajiedianbei.base.BaseActivity;

public class ConsultActivity extends BaseActivity{

    @Override
    protected void initView() {

    }
}
