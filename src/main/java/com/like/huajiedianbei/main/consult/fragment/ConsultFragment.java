/*
 * Fragment with no view setup or listeners. It inflates the home fragment layout through
 * getLayoutID and relies on BaseFragment's lifecycle calls.
 */
package com.like.huajiedianbei.main.consult.fragment;

import android.view.View;

import com.like.huajiedianbei.R;
import com.like.huajiedianbei.base.BaseFragment;

public class ConsultFragment extends BaseFragment{

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_home;
    }
}
