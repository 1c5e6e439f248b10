/*
 * Runs a fixed setup across each fragment's lifecycle. onCreate builds the dependency component
 * from the host's application, lets the subclass inject and attaches the presenter; onCreateView
 * inflates and binds the layout. onViewCreated calls initView and then onViewReady, which
 * BaseLazyFragment overrides to delay initData. Every callback is pushed into a BehaviorSubject,
 * so requests bound with bindToLife end at the matching event. Views are unbound in onDestroyView,
 * but the presenter stays attached until onDestroy, so it can outlast a destroyed view while the
 * fragment itself is kept.
 */
package com.lormetra.smallart.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lormetra.smallart.di.component.DaggerFragmentComponent;
import com.lormetra.smallart.di.component.FragmentComponent;
import com.lormetra.smallart.di.module.FragmentModule;
import com.lormetra.smallart.utils.ToastUtils2;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Inject;

/**
 * Fragment 基类：依赖注入、ButterKnife 绑定、Presenter 绑定与生命周期绑定。
 * 视图创建后立即执行 initView 和 initData。
 */
public abstract class BaseFragment<T extends BaseContract.BasePresenter> extends Fragment implements
        IBase, BaseContract.BaseView, LifecycleProvider<FragmentEvent> {

    /**
     * Holds the latest fragment event so RxLifecycle can choose the end event for a stream
     * subscribed at any point.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    protected FragmentComponent mFragmentComponent;
    protected View mRootView;

    /**
     * Null unless the subclass's initInjector injects it; attach and detach skip it then.
     */
    @Nullable
    @Inject
    protected T mPresenter;
    private Unbinder unbinder;
    private ProgressDialog mProgressDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
        // The host activity is attached by onCreate, so getActivity() can be used to reach App's
        // component.
        initFragmentComponent();
        initInjector();
        // Attached in onCreate, before onCreateView; bound view fields are only set once
        // createView has run.
        attachView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = createView(inflater, container, savedInstanceState);
        return mRootView;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        initView(view, savedInstanceState);
        // onViewReady is package-private, so only subclasses in this package, such as
        // BaseLazyFragment, can change when initData runs.
        onViewReady();
    }

    /**
     * 视图创建后加载数据
     */
    void onViewReady() {
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        // PAUSE, STOP, DESTROY_VIEW, DESTROY and DETACH are emitted before their super calls, so
        // bound streams end before that teardown step.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        // Dismissed together with the view, since the dialog was created from the host activity.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        super.onDestroyView();
        // After unbinding, ButterKnife-bound view fields no longer point at the old views, even
        // though the fragment instance may live on.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
        // The presenter is detached after super.onDestroy, once the fragment itself is finishing.
        detachView();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    @Override
    public final Observable<FragmentEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @Override
    public final <E> LifecycleTransformer<E> bindUntilEvent(FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public final <E> LifecycleTransformer<E> bindToLifecycle() {
        // Ends a stream at the event paired with the current one; e.g. a request started in
        // initView subscribes after CREATE_VIEW and completes at DESTROY_VIEW.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    @Override
    public <E> LifecycleTransformer<E> bindToLife() {
        return bindToLifecycle();
    }

    @Override
    public void showLoading() {
        if (mProgressDialog == null) {
            // Built on the host activity, so showLoading needs the fragment attached.
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setMessage("加载中...");
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showSuccess(String message) {
        ToastUtils2.showShort(message);
    }

    @Override
    public void showFaild(String message) {
        ToastUtils2.showShort(message);
    }

    @Override
    public void showNoNet() {
        ToastUtils2.showShort("网络不可用，请检查网络设置");
    }

    @Override
    public void onRetry() {

    }

    private void initFragmentComponent() {
        mFragmentComponent = DaggerFragmentComponent.builder()
                .applicationComponent(((App) getActivity().getApplication()).getApplicationComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }

    /**
     * 绑定 Presenter
     */
    @SuppressWarnings("unchecked")
    private void attachView() {
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    private void detachView() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
