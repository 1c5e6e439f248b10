/*
 * Subscribes to RxJava network observables and turns each server response into callback calls or
 * app-wide UI reactions. Every public method composes RxSchedulers.applySchedulers and then the
 * view's bindToLife, subscribes with a success consumer, and sends errors through
 * ExceptionHandle.handleException to onFailure. All methods but requestBody branch on the
 * response's mark string. Most of them share reLogin for "1001", checkDialog for "1002" and a
 * centered toast for "1003". The methods differ mainly in how they treat mark "1" and in what they
 * pass on: the unwrapped obj, the records inside a DataResponse2 obj, or the whole response.
 */
package com.lormetra.smallart.net;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lormetra.smallart.base.BaseContract;
import com.lormetra.smallart.constant.UserInfoManager;
import com.lormetra.smallart.net.response.DataResponse;
import com.lormetra.smallart.net.response.DataResponse2;
import com.lormetra.smallart.ui.activity.DialogActivity;
import com.lormetra.smallart.ui.activity.login.LoginActivity;
import com.lormetra.smallart.utils.ToastUtils2;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * Holds no instance state and every method is static. Each returned Disposable is the caller's
 * only handle on a request; once it is disposed, no callback of that request fires.
 */
public class RxNet {
    /**
     * 成功标识
     */
    private static final String SUCCESS = "0";
    /**
     * Token失效
     */
    private static final String TOKEN = "1001";
    /**
     * The mark handled least uniformly. Depending on the method, "1" gets no callback, goes to
     * onSuccess, goes to onEmpty, or goes to onFailure, so pick the method by how "1" should reach
     * the caller.
     */
    private static final String RESTART_NONE = "1";
    /**
     * 不允许操作
     */
    public static final String CHECK = "1002";

    /**
     * 审核中...
     */
    public static final String CHECKING = "1003";

    /**
     * 请求网络数据
     *
     * @param observable 网络请求
     * @param callBack   请求返回
     * @param <T>        对象
     */
    public static <T> Disposable request(Observable<DataResponse<T>> observable, final BaseContract.BaseView view, final RxNetCallBack<T> callBack) {
        // view is dereferenced right here to build the bindToLife transformer, so a null view
        // throws before anything is subscribed. The schedulers transformer is applied ahead of it.
        return observable
                .compose(RxSchedulers.<DataResponse<T>>applySchedulers())
                .compose(view.<DataResponse<T>>bindToLife())
                .subscribe(new Consumer<DataResponse<T>>() {
                    @Override
                    public void accept(DataResponse<T> response) {
                        // Example routing: mark "0" gives onSuccess(obj); "1001" gives reLogin and
                        // then onFailure(tip); "1" gives no callback; "1002" opens the dialog;
                        // "1003" only toasts. Marks are compared with String.equals, so they must
                        // match exactly, e.g. "0" and not "00".
                        if (response.getMark().equals(SUCCESS)) {
                            // Hands over getObj() as it is; this method never checks it for null,
                            // so the callback gets whatever obj the response holds.
                            callBack.onSuccess(response.getObj());
                        } else if (response.getMark().equals(TOKEN)) {
                            RxNet.reLogin();
                            // Runs after reLogin, so when the callback sees this failure the login
                            // flag is already false and LoginActivity has already been started.
                            callBack.onFailure(response.getTip());
                        } else if (!response.getMark().equals(RESTART_NONE)) {
                            if (response.getMark().equals(CHECK)) {
                                // Opens DialogActivity without notifying the callback. The mark
                                // passed is always "1002", because this branch only matches CHECK.
                                checkDialog(response.getMark());
                            } else if (response.getMark().equals(CHECKING)) {
                                // For "1003" there is only a centered toast of the tip; neither
                                // onSuccess nor onFailure is called, so a caller waiting on one of
                                // them hears nothing.
                                ToastUtils2.showCenterShort(response.getTip());
                            } else {
                                // Every mark not listed above, for example "2", ends here, with
                                // the server's tip as the failure message.
                                callBack.onFailure(response.getTip());
                            }
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Receives transport and parsing errors, and also any exception thrown by
                        // the success consumer above, such as one from a null mark or from the
                        // callback itself, because RxJava 2 disposes the subscription and forwards
                        // such exceptions to onError. ExceptionHandle turns the throwable into the
                        // message string.
                        callBack.onFailure(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    /**
     * 请求网络数据
     *
     * @param observable 网络请求
     * @param callBack   请求返回
     * @param <T>        对象
     * @return disposable
     */
    public static <T> Disposable requestTip(Observable<DataResponse<T>> observable, final BaseContract.BaseView view, final RxNetCallBackTip<T> callBack) {
        return observable
                .compose(RxSchedulers.<DataResponse<T>>applySchedulers())
                .compose(view.<DataResponse<T>>bindToLife())
                .subscribe(new Consumer<DataResponse<T>>() {
                    @Override
                    public void accept(DataResponse<T> response) {
                        // Same mark routing as request; only the success case differs, giving the
                        // callback the tip along with the obj.
                        if (response.getMark().equals(SUCCESS)) {
                            callBack.onSuccess(response.getObj(), response.getTip());
                            // onTip runs right after onSuccess with the same tip, so an
                            // implementer receives that tip twice, onSuccess first.
                            callBack.onTip(response.getTip());
                        } else if (response.getMark().equals(TOKEN)) {
                            RxNet.reLogin();
                            callBack.onFailure(response.getTip());
                        } else if (!response.getMark().equals(RESTART_NONE)) {
                            // Reached only for marks other than "0", "1001" and "1"; mark "1" gets
                            // no callback, as in request.
                            if (response.getMark().equals(CHECK)) {
                                checkDialog(response.getMark());
                            } else if (response.getMark().equals(CHECKING)) {
                                ToastUtils2.showCenterShort(response.getTip());
                            } else {
                                callBack.onFailure(response.getTip());
                            }
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Same error path as request: the handled message goes to onFailure, and
                        // onTip is not called for errors.
                        callBack.onFailure(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    /**
     * 获取审核等相关信息
     */
    public static <T> Disposable requestState(Observable<DataResponse<T>> observable, final BaseContract.BaseView view, final RxNetCallBack3<T> callBack) {
        return observable
                .compose(RxSchedulers.<DataResponse<T>>applySchedulers())
                .compose(view.<DataResponse<T>>bindToLife())
                .subscribe(new Consumer<DataResponse<T>>() {
                    @Override
                    public void accept(DataResponse<T> response) {
                        // Marks "0", "1001" and "1" behave as in request: obj goes to onSuccess,
                        // logout is followed by onFailure, and "1" gets no callback.
                        if (response.getMark().equals(SUCCESS)) {
                            callBack.onSuccess(response.getObj());
                        } else if (response.getMark().equals(TOKEN)) {
                            RxNet.reLogin();
                            callBack.onFailure(response.getTip());
                        } else if (!response.getMark().equals(RESTART_NONE)) {
                            if (response.getMark().equals(CHECK)) {
                                // Unlike request, the check marks are not handled app-wide. CHECK
                                // goes to onState as the raw mark string and no DialogActivity is
                                // opened, so the caller decides what to show.
                                callBack.onState(response.getMark());
                            } else if (response.getMark().equals(CHECKING)) {
                                // For "1003" the order is onState, then the centered toast, then
                                // the tip is written to the default SPUtils store under key "tip",
                                // replacing any earlier value.
                                callBack.onState(response.getMark());
                                ToastUtils2.showCenterShort(response.getTip());
                                // Only this branch writes "tip"; nothing in this class reads it
                                // back.
                                SPUtils.getInstance().put("tip", response.getTip());
                            } else {
                                callBack.onFailure(response.getTip());
                            }
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // onState is never called from the error path; errors reach only
                        // onFailure.
                        callBack.onFailure(ExceptionHandle.handleException(throwable));
                    }
                });
    }


    /**
     * 请求网络数据
     *
     * @param observable 网络请求
     * @param callBack   请求返回
     * @return disposable
     */
    public static Disposable requestBaseList(Observable<DataResponse2> observable, final BaseContract.BaseView view, final RxNetCallBack callBack) {
        // Uses the raw DataResponse2 and RxNetCallBack types, so nothing is type-checked, and
        // onSuccess receives the response object itself rather than getObj().
        return observable
                .compose(RxSchedulers.<DataResponse2>applySchedulers())
                .compose(view.<DataResponse2>bindToLife())
                .subscribe(new Consumer<DataResponse2>() {
                    @Override
                    public void accept(DataResponse2 response) {
                        // Passes the whole response, so the callback also has the mark and the tip
                        // available.
                        if (response.getMark().equals(SUCCESS)) {
                            callBack.onSuccess(response);
                        } else if (response.getMark().equals(TOKEN)) {
                            RxNet.reLogin();
                            callBack.onFailure(response.getTip());
                        } else if (response.getMark().equals(RESTART_NONE)) {
                            // Mark "1" is also treated as success. onSuccess gets the full
                            // response for both "0" and "1", and the caller must read getMark() to
                            // tell them apart.
                            callBack.onSuccess(response);
                        } else if (response.getMark().equals(CHECK)) {
                            checkDialog(response.getMark());
                        } else if (response.getMark().equals(CHECKING)) {
                            ToastUtils2.showCenterShort(response.getTip());
                        } else {
                            callBack.onFailure(response.getTip());
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailure(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    /**
     * 不返回Obj
     *
     * @param observable 网络请求
     * @param callBack   请求返回
     * @return disposable
     */
    public static Disposable requestWithoutBody(Observable<DataResponse> observable, final BaseContract.BaseView view, final RxNetCallBack<DataResponse> callBack) {
        return observable
                .compose(RxSchedulers.<DataResponse>applySchedulers())
                .compose(view.<DataResponse>bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse response) {
                        // There is no branch for "0". Once "1001", "1002" and "1003" are taken
                        // out, every other mark, including "1" and any unlisted mark such as "2",
                        // goes to onSuccess with the whole response.
                        if (response.getMark().equals(TOKEN)) {
                            // Logs out without calling the callback at all, unlike request, so a
                            // caller waiting for a result gets none on mark "1001".
                            RxNet.reLogin();
                        } else if (response.getMark().equals(CHECK)) {
                            checkDialog(response.getMark());
                        } else if (response.getMark().equals(CHECKING)) {
                            ToastUtils2.showCenterShort(response.getTip());
                        } else {
                            callBack.onSuccess(response);
                        }

                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The only source of onFailure for this method, since the branches above
                        // consume every response mark.
                        callBack.onFailure(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    /**
     * 不返回Obj
     *
     * @param observable 网络请求
     * @param callBack   请求返回
     * @return disposable
     */
    public static Disposable requestWithoutBodyToast(Observable<DataResponse> observable, final BaseContract.BaseView view, final RxNetCallBack<DataResponse> callBack) {
        return observable
                .compose(RxSchedulers.<DataResponse>applySchedulers())
                .compose(view.<DataResponse>bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse response) {
                        if (response.getMark().equals(TOKEN)) {
                            RxNet.reLogin();
                        } else if (response.getMark().equals(CHECK)) {
                            checkDialog(response.getMark());
                        } else if (response.getMark().equals(CHECKING)) {
                            ToastUtils2.showCenterShort(response.getTip());
                        } else {
                            // Same routing as requestWithoutBody; the callback runs first and the
                            // tip is toasted afterwards.
                            callBack.onSuccess(response);
                            // Uses the plain showShort toast, not the centered one. It runs for
                            // every mark reaching this else, including unlisted error marks, whose
                            // tip is then both toasted and passed inside the response.
                            ToastUtils2.showShort(response.getTip());
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailure(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    /**
     * 不返回Obj
     *
     * @param observable 网络请求
     * @param callBack   请求返回
     * @return disposable
     */
    public static Disposable requestWithoutBody2(Observable<DataResponse> observable, final BaseContract.BaseView view, final RxNetCallBack<DataResponse> callBack) {
        return observable
                .compose(RxSchedulers.<DataResponse>applySchedulers())
                .compose(view.<DataResponse>bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse response) {
                        if (response.getMark().equals(TOKEN)) {
                            RxNet.reLogin();
                        } else if (response.getMark().equals(CHECK)) {
                            checkDialog(response.getMark());
                        } else if (response.getMark().equals(CHECKING)) {
                            ToastUtils2.showCenterShort(response.getTip());
                        } else if (response.getMark().equals(RESTART_NONE)) {
                            // The only difference from requestWithoutBody: mark "1" becomes
                            // onFailure with the tip, while "0" and unlisted marks still reach
                            // onSuccess with the whole response.
                            callBack.onFailure(response.getTip());
                        } else {
                            callBack.onSuccess(response);
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailure(ExceptionHandle.handleException(throwable));
                    }
                });
    }


    /**
     * 请求列表数据
     *
     * @param observable 网络请求
     * @param callBack   请求返回
     * @param <T>        数据
     * @return disposable
     */
    public static <T> Disposable requestList(Observable<DataResponse2<T>> observable, final BaseContract.BaseView view, final RxNetCallBack<T> callBack) {
        return observable
                .compose(RxSchedulers.<DataResponse2<T>>applySchedulers())
                .compose(view.<DataResponse2<T>>bindToLife())
                .subscribe(new Consumer<DataResponse2<T>>() {
                    @Override
                    public void accept(DataResponse2<T> response) {
                        if (response.getMark().equals(SUCCESS)) {
                            // Passes getObj().getRecords(). A null obj throws here, and the result
                            // then arrives through the error consumer instead of onSuccess.
                            callBack.onSuccess(response.getObj().getRecords());
                        } else if (response.getMark().equals(TOKEN)) {
                            RxNet.reLogin();
                            callBack.onFailure(response.getTip());
                        } else if (response.getMark().equals(RESTART_NONE)) {
                            // Mark "1" is delivered exactly like "0", with the records of obj, so
                            // the callback cannot tell them apart.
                            callBack.onSuccess(response.getObj().getRecords());
                        } else if (response.getMark().equals(CHECK)) {
                            checkDialog(response.getMark());
                        } else if (response.getMark().equals(CHECKING)) {
                            ToastUtils2.showCenterShort(response.getTip());
                        } else {
                            callBack.onFailure(response.getTip());
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailure(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    /**
     * 请求列表数据
     *
     * @param observable 网络请求
     * @param callBack   请求返回
     * @param <T>        数据
     * @return disposable
     */
    public static <T> Disposable requestList2(Observable<DataResponse2<T>> observable, final BaseContract.BaseView view, final RxNetCallBack2<T> callBack) {
        return observable
                .compose(RxSchedulers.<DataResponse2<T>>applySchedulers())
                .compose(view.<DataResponse2<T>>bindToLife())
                .subscribe(new Consumer<DataResponse2<T>>() {
                    @Override
                    public void accept(DataResponse2<T> response) {
                        if (response.getMark().equals(SUCCESS)) {
                            callBack.onSuccess(response.getObj().getRecords());
                        } else if (response.getMark().equals(TOKEN)) {
                            RxNet.reLogin();
                            callBack.onFailure(response.getTip());
                        } else if (response.getMark().equals(RESTART_NONE)) {
                            // Mark "1" goes to onEmpty with the records read from obj, which still
                            // requires obj to be non-null; requestList4 hands onEmpty a fresh list
                            // instead.
                            callBack.onEmpty(response.getObj().getRecords());
                        } else if (response.getMark().equals(CHECK)) {
                            checkDialog(response.getMark());
                        } else if (response.getMark().equals(CHECKING)) {
                            ToastUtils2.showCenterShort(response.getTip());
                        } else {
                            callBack.onFailure(response.getTip());
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailure(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    /**
     * 回调整个响应
     */
    public static Disposable requestBaseBody(Observable<DataResponse> observable, final BaseContract.BaseView view, final RxNetCallBack<DataResponse> callBack) {
        return observable
                .compose(RxSchedulers.<DataResponse>applySchedulers())
                .compose(view.<DataResponse>bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse response) {
                        // Same branching as requestWithoutBody: "1001" only logs out, and "0", "1"
                        // and unlisted marks all give onSuccess the whole response.
                        if (response.getMark().equals(TOKEN)) {
                            RxNet.reLogin();
                        } else if (response.getMark().equals(CHECK)) {
                            checkDialog(response.getMark());
                        } else if (response.getMark().equals(CHECKING)) {
                            ToastUtils2.showCenterShort(response.getTip());
                        } else {
                            callBack.onSuccess(response);
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailure(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    /**
     * 回调整个响应
     */
    public static Disposable requestBaseBody2(Observable<DataResponse> observable, final BaseContract.BaseView view, final RxNetCallBack2<DataResponse> callBack) {
        return observable
                .compose(RxSchedulers.<DataResponse>applySchedulers())
                .compose(view.<DataResponse>bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse response) {
                        if (response.getMark().equals(TOKEN)) {
                            // As in requestBaseBody, mark "1001" triggers reLogin with no
                            // callback.
                            RxNet.reLogin();
                        } else if (response.getMark().equals(CHECK)) {
                            checkDialog(response.getMark());
                        } else if (response.getMark().equals(CHECKING)) {
                            ToastUtils2.showCenterShort(response.getTip());
                        } else if (response.getMark().equals(RESTART_NONE)) {
                            // Mark "1" gets onEmpty with the whole response; "0" and unlisted
                            // marks get onSuccess with it, so onFailure again comes only from the
                            // error consumer.
                            callBack.onEmpty(response);
                        } else {
                            callBack.onSuccess(response);
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailure(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    /**
     * 请求数据不返回code标识
     *
     * @param observable 网络请求
     * @param callBack   请求返回
     * @param <T>        对象
     * @return disposable
     */
    public static <T> Disposable requestBody(Observable<T> observable, final BaseContract.BaseView view, final RxNetCallBack<T> callBack) {
        return observable
                .compose(RxSchedulers.<T>applySchedulers())
                .compose(view.<T>bindToLife())
                .subscribe(new io.reactivex.functions.Consumer<T>() {
                    @Override
                    public void accept(T t) throws Exception {
                        // Nothing in the emitted item is inspected. Every item goes straight to
                        // onSuccess, so none of the mark handling above (logout, dialog, toast)
                        // applies on this path.
                        callBack.onSuccess(t);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Transport and parse errors still go through ExceptionHandle, so this
                        // path fails the same way as the others.
                        callBack.onFailure(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    /**
     * 重新登录
     */
    private static void reLogin() {
        // Clears the login flag before starting LoginActivity. Each "1001" response that reaches a
        // caller of this method starts the activity again; nothing in this class prevents repeats.
        UserInfoManager.getInstance().setLogin(false);
        ActivityUtils.startActivity(LoginActivity.class);
    }

    /**
     * 提示弹框
     *
     * @param mark 返回标识
     */
    private static void checkDialog(String mark) {
        // Every call site passes CHECK, so from here DialogActivity always receives "1002".
        DialogActivity.start(mark);
    }

    /**
     * 请求列表数据
     *
     * @param observable 网络请求
     * @param callBack   请求返回
     * @param <T>        数据
     * @return disposable
     */
    public static <T> Disposable requestList2(Observable<DataResponse2<T>> observable, final BaseContract.BaseView view, final RxNetCallBack<T> callBack) {
        // Overload of requestList2, chosen at compile time by the callback type. With an
        // RxNetCallBack, mark "1" gets no callback at all, while the RxNetCallBack2 overload sends
        // it to onEmpty.
        return observable
                .compose(RxSchedulers.<DataResponse2<T>>applySchedulers())
                .compose(view.<DataResponse2<T>>bindToLife())
                .subscribe(new Consumer<DataResponse2<T>>() {
                    @Override
                    public void accept(DataResponse2<T> response) {
                        if (response.getMark().equals(SUCCESS)) {
                            callBack.onSuccess(response.getObj().getRecords());
                        } else if (response.getMark().equals(TOKEN)) {
                            RxNet.reLogin();
                            callBack.onFailure(response.getTip());
                        } else if (!response.getMark().equals(RESTART_NONE)) {
                            // Reached only for marks other than "0", "1001" and "1".
                            if (response.getMark().equals(CHECK)) {
                                checkDialog(response.getMark());
                            } else if (response.getMark().equals(CHECKING)) {
                                ToastUtils2.showCenterShort(response.getTip());
                            } else {
                                callBack.onFailure(response.getTip());
                            }
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailure(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    /**
     * 请求网络数据  , 返回message
     *
     * @param observable 网络请求
     * @param callBack   请求返回
     * @param <T>        对象
     * @return disposable
     */
    public static <T> Disposable request2(Observable<DataResponse<T>> observable, final BaseContract.BaseView view, final RxNetCallBack<T> callBack) {
        return observable
                .compose(RxSchedulers.<DataResponse<T>>applySchedulers())
                .compose(view.<DataResponse<T>>bindToLife())
                .subscribe(new Consumer<DataResponse<T>>() {
                    @Override
                    public void accept(DataResponse<T> response) {
                        // Differs from request only for mark "1", which reaches the caller instead
                        // of getting no callback.
                        if (response.getMark().equals(SUCCESS)) {
                            callBack.onSuccess(response.getObj());
                        } else if (response.getMark().equals(TOKEN)) {
                            RxNet.reLogin();
                            callBack.onFailure(response.getTip());
                        } else if (response.getMark().equals(RESTART_NONE)) {
                            // Mark "1" has its own branch, but the outcome is the same as the
                            // final else: onFailure with the tip.
                            callBack.onFailure(response.getTip());
                        } else if (response.getMark().equals(CHECK)) {
                            checkDialog(response.getMark());
                        } else if (response.getMark().equals(CHECKING)) {
                            ToastUtils2.showCenterShort(response.getTip());
                        } else {
                            callBack.onFailure(response.getTip());
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailure(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    /**
     * 请求网络数据
     *
     * @param observable 网络请求
     * @param callBack   请求返回
     * @param <T>        对象
     * @return disposable
     */
    public static <T> Disposable request3(Observable<DataResponse<T>> observable, final BaseContract.BaseView view, final RxNetCallBack2<T> callBack) {
        return observable
                .compose(RxSchedulers.<DataResponse<T>>applySchedulers())
                .compose(view.<DataResponse<T>>bindToLife())
                .subscribe(new Consumer<DataResponse<T>>() {
                    @Override
                    public void accept(DataResponse<T> response) {
                        if (response.getMark().equals(SUCCESS)) {
                            callBack.onSuccess(response.getObj());
                        } else if (response.getMark().equals(TOKEN)) {
                            RxNet.reLogin();
                            callBack.onFailure(response.getTip());
                        } else if (response.getMark().equals(RESTART_NONE)) {
                            // Hands onEmpty a new empty ArrayList even though onSuccess receives a
                            // single obj of type T. onEmpty's argument is therefore a list
                            // whatever T is, and the response and its tip are not passed.
                            callBack.onEmpty(new ArrayList<T>());
                        } else if (response.getMark().equals(CHECK)) {
                            checkDialog(response.getMark());
                        } else if (response.getMark().equals(CHECKING)) {
                            ToastUtils2.showCenterShort(response.getTip());
                        } else {
                            callBack.onFailure(response.getTip());
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailure(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    /**
     * 请求列表数据
     *
     * @param observable 网络请求
     * @param callBack   请求返回
     * @param <T>        数据
     * @return disposable
     */
    public static <T> Disposable requestList3(Observable<DataResponse2<T>> observable, final BaseContract.BaseView view, final RxNetCallBack<T> callBack) {
        return observable
                .compose(RxSchedulers.<DataResponse2<T>>applySchedulers())
                .compose(view.<DataResponse2<T>>bindToLife())
                .subscribe(new Consumer<DataResponse2<T>>() {
                    @Override
                    public void accept(DataResponse2<T> response) {
                        // Same branching as the RxNetCallBack overload of requestList2: mark "1"
                        // produces no callback.
                        if (response.getMark().equals(SUCCESS)) {
                            callBack.onSuccess(response.getObj().getRecords());
                        } else if (response.getMark().equals(TOKEN)) {
                            RxNet.reLogin();
                            callBack.onFailure(response.getTip());
                        } else if (!response.getMark().equals(RESTART_NONE)) {
                            if (response.getMark().equals(CHECK)) {
                                checkDialog(response.getMark());
                            } else if (response.getMark().equals(CHECKING)) {
                                ToastUtils2.showCenterShort(response.getTip());
                            } else {
                                callBack.onFailure(response.getTip());
                            }
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailure(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    /**
     * 请求列表数据
     *
     * @param observable 网络请求
     * @param callBack   请求返回
     * @param <T>        数据
     * @return disposable
     */
    public static <T> Disposable requestList4(Observable<DataResponse2<T>> observable, final BaseContract.BaseView view, final RxNetCallBack2<T> callBack) {
        return observable
                .compose(RxSchedulers.<DataResponse2<T>>applySchedulers())
                .compose(view.<DataResponse2<T>>bindToLife())
                .subscribe(new Consumer<DataResponse2<T>>() {
                    @Override
                    public void accept(DataResponse2<T> response) {
                        // Matches requestList2 with RxNetCallBack2 except for mark "1". Here obj
                        // is not read for "1", so a null obj does not fail that case.
                        if (response.getMark().equals(SUCCESS)) {
                            callBack.onSuccess(response.getObj().getRecords());
                        } else if (response.getMark().equals(TOKEN)) {
                            RxNet.reLogin();
                            callBack.onFailure(response.getTip());
                        } else if (response.getMark().equals(RESTART_NONE)) {
                            // onEmpty always gets a new empty list.
                            callBack.onEmpty(new ArrayList<T>());
                        } else if (response.getMark().equals(CHECK)) {
                            checkDialog(response.getMark());
                        } else if (response.getMark().equals(CHECKING)) {
                            ToastUtils2.showCenterShort(response.getTip());
                        } else {
                            callBack.onFailure(response.getTip());
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailure(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    /**
     * 请求列表数据
     *
     * @param observable 网络请求
     * @param callBack   请求返回
     * @param <T>        数据
     * @return disposable
     */
    public static <T> Disposable requestList5(Observable<DataResponse2<T>> observable, final BaseContract.BaseView view, final RxNetCallBack2<T> callBack) {
        return observable
                .compose(RxSchedulers.<DataResponse2<T>>applySchedulers())
                .compose(view.<DataResponse2<T>>bindToLife())
                .subscribe(new Consumer<DataResponse2<T>>() {
                    @Override
                    public void accept(DataResponse2<T> response) {
                        if (response.getMark().equals(SUCCESS)) {
                            // Routing is the same as requestList4. Success still reads
                            // getRecords() from obj, so a null obj on mark "0" ends in onFailure.
                            callBack.onSuccess(response.getObj().getRecords());
                        } else if (response.getMark().equals(TOKEN)) {
                            RxNet.reLogin();
                            callBack.onFailure(response.getTip());
                        } else if (response.getMark().equals(RESTART_NONE)) {
                            // The same as requestList4: onEmpty gets an empty
                            // list for mark "1".
                            callBack.onEmpty(new ArrayList<T>());
                        } else if (response.getMark().equals(CHECK)) {
                            checkDialog(response.getMark());
                        } else if (response.getMark().equals(CHECKING)) {
                            ToastUtils2.showCenterShort(response.getTip());
                        } else {
                            callBack.onFailure(response.getTip());
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailure(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    /**
     * 返回空时也可以
     */
    public static <T> Disposable requestWithEmpty(Observable<DataResponse<T>> observable, final BaseContract.BaseView view, final RxNetCallBack2<T> callBack) {
        return observable
                .compose(RxSchedulers.<DataResponse<T>>applySchedulers())
                .compose(view.<DataResponse<T>>bindToLife())
                .subscribe(new Consumer<DataResponse<T>>() {
                    @Override
                    public void accept(DataResponse<T> response) {
                        if (response.getMark().equals(SUCCESS)) {
                            callBack.onSuccess(response.getObj());
                        } else if (response.getMark().equals(TOKEN)) {
                            RxNet.reLogin();
                            callBack.onFailure(response.getTip());
                        } else if (response.getMark().equals(RESTART_NONE)) {
                            // Mark "1" passes the whole response to onEmpty, while "0" passes only
                            // obj to onSuccess. The caller sees the tip only through onEmpty's
                            // response or through onFailure.
                            callBack.onEmpty(response);
                        } else if (response.getMark().equals(CHECK)) {
                            checkDialog(response.getMark());
                        } else if (response.getMark().equals(CHECKING)) {
                            ToastUtils2.showCenterShort(response.getTip());
                        } else {
                            // Unlisted marks fail with the tip, as in request.
                            callBack.onFailure(response.getTip());
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFailure(ExceptionHandle.handleException(throwable));
                    }
                });
    }


}
