/*
 * Stores the running Application in a static field for global access and builds the app-wide
 * dependency component. BaseActivity and BaseFragment later build their own components from that
 * component. It also initializes routing, swipe-back and the utility library, once per process.
 */
package com.lormetra.smallart.base;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.lormetra.smallart.di.component.ApplicationComponent;
import com.lormetra.smallart.di.component.DaggerApplicationComponent;
import com.lormetra.smallart.di.module.ApplicationModule;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

public class App extends Application {

    private static App sInstance;

    private ApplicationComponent mApplicationComponent;

    public static App getInstance() {
        return sInstance;
    }

    public static Context getAppContext() {
        return sInstance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance and getAppContext return what this field holds, so they rely on onCreate
        // having run.
        sInstance = this;
        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        ARouter.init(this);
        // 滑动返回，必须在 Application 的 onCreate 中初始化
        BGASwipeBackHelper.init(this, null);
        Utils.init(this);
    }

    public ApplicationComponent getApplicationComponent() {
        return mApplicationComponent;
    }
}
