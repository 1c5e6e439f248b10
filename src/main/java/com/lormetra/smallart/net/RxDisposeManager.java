package com.lormetra.smallart.net;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 防止RxJava回调过程中已经销毁Activity的弱引用
 */
public class RxDisposeManager {

    /**
     * Volatile so the double-checked lock publishes a fully built instance to other threads.
     */
    private volatile static RxDisposeManager sInstance;

    /**
     * Weak keys let a destroyed Activity or Fragment be collected; its entry then disappears
     * without an explicit remove.
     */
    private WeakHashMap<Object, Disposable> maps;

    public static RxDisposeManager get() {
        if (sInstance == null) {
            synchronized (RxDisposeManager.class) {
                if (sInstance == null) {
                    sInstance = new RxDisposeManager();
                }
            }
        }
        return sInstance;
    }

    private RxDisposeManager() {
        maps = new WeakHashMap<>();
    }

    /**
     * 加入Map
     *
     * @param object     Activity or Fragment object
     * @param disposable Disposable
     */
    public void add(Object object, Disposable disposable) {
        // An object's Disposables are kept together, so cancel reaches every request it added.
        Disposable earlier = maps.get(object);
        maps.put(object, earlier == null ? disposable : new CompositeDisposable(earlier, disposable));
    }

    /**
     * 移除Map
     *
     * @param object Activity or Fragment object
     */
    public void remove(Object object) {
        if (maps.isEmpty()) {
            return;
        }
        maps.remove(object);
    }

    /**
     * 移除所有Map内容
     */
    public void removeAll() {
        if (maps.isEmpty()) {
            return;
        }
        maps.clear();
    }

    /**
     * 取消Object对应Disposable的请求
     *
     * @param object Activity or Fragment object
     */
    public void cancel(Object object) {
        if (maps.isEmpty()) {
            return;
        }
        // The lookup happens before any dispose, so an unknown object is ignored instead of
        // throwing.
        if (maps.get(object) == null) {
            return;
        }
        // An entry whose Disposable is already disposed stays in the map; only live ones are
        // disposed and removed.
        if (!maps.get(object).isDisposed()) {
            maps.get(object).dispose();
            maps.remove(object);
        }
    }

    /***
     * 取消所有请求
     * */
    public void cancelAll() {
        if (maps.isEmpty()) {
            return;
        }
        // cancel() removes entries, so iterate over a copy of the keys
        Set<Object> keys = new HashSet<>(maps.keySet());
        for (Object apiKey : keys) {
            cancel(apiKey);
        }
    }
}
