package com.like.huajiedianbei.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

/**
 * Subclasses supply the layout and bind views in initView; listeners follow in initListener.
 */
public abstract class BaseActivity extends AppCompatActivity {

    //控件初始化
    protected abstract void initView();

    //设置监听
    protected void initListener() {
    }

    protected int getLayoutID() {
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutID());
        initView();
        initListener();
    }
}
