/*
 * Shows one question and its answer from the bean passed in at start, with a back button; the
 * presenter is injected but asked for nothing.
 */
package com.lormetra.smallart.ui.activity.mine.service;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lormetra.smallart.R;
import com.lormetra.smallart.base.BaseBarActivity;
import com.lormetra.smallart.bean.ServiceBean;
import com.lormetra.smallart.utils.ResUtils;

/**
 * One customer-service question with its answer. The bean travels as JSON (ARouter withObject,
 * through JsonServiceImpl).
 */
@Route(path = "/mine/MyServiceDetailsActivity")
public class MyServiceDetailsActivity extends BaseBarActivity<MyServiceDetailsPresenter> implements MyServiceDetailsContract.View, View.OnClickListener {

    /**
     * initView reads this without a null check, so it must already be filled from the "bean" extra
     * when the view is built.
     */
    @Autowired
    ServiceBean bean;

    public static void start(ServiceBean bean) {
        // The key "bean" must match the autowired field's name for the value to be filled on
        // arrival.
        ARouter.getInstance().build("/mine/MyServiceDetailsActivity").withObject("bean", bean).navigation();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_details;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_page_title)).setText(ResUtils.getString(R.string.my_service));
        findViewById(R.id.iv_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText(bean.getQuestion());
        ((TextView) findViewById(R.id.tv_content)).setText(bean.getAnswer());
    }

    /**
     * Nothing to load: everything shown comes from the bean.
     */
    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
