/*
 * An empty activity whose initView sets up no views or data.
 */
package com.like.huajiedianbei.main.loan.activity;

import com.like.huajiedianbei.base.BaseActivity;

/**
 * 贷款详情
 */
public class DetailsActivity extends BaseActivity {

    @Override
    protected void initView() {

    }
}
