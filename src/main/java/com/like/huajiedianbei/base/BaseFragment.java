/*
 * Base fragment that inflates the layout its subclass returns from getLayoutID and passes the root
 * view to initView. Once the host activity is created, it runs initListener and then initData.
 * Subclasses must override getLayoutID, because the default of 0 goes straight to inflate.
 */
package com.like.huajiedianbei.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {

    private View view;
    private Context mContext;

    //控件初始化
    protected abstract void initView(View view);
    //设置监听
    protected abstract void initListener();

    protected  void initData(){};

    protected int getLayoutID(){
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is taken from the host activity when the fragment is created, before any view
        // exists.
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(getLayoutID(),container,false);
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so listeners can use the views set up in initView.
        // Listeners are attached before initData runs.
        initListener();
        initData();
    }
}
