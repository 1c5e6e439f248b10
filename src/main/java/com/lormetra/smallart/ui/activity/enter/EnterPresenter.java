/*
 * Sends an event's sign-up forms and list queries to the server and pushes the results to an
 * EnterContract.View. Each request body is a map that is turned into JSON and posted through
 * ApiService. Results come back through RxNetCallBack. Successes go to view methods, and failures
 * show a toast. The three applyActivityN methods each fill in the same applicant fields and then
 * add their own nested data before sharing apply(). The province loaders start a fresh
 * InitAreaTask on each call and only differ in which view method gets the list.
 */
package com.lormetra.smallart.ui.activity.enter;

import android.content.Context;
import android.util.ArrayMap;

import com.blankj.utilcode.util.TimeUtils;
import com.lormetra.smallart.base.BasePresenter;
import com.lormetra.smallart.bean.ActivityDefaultBean;
import com.lormetra.smallart.bean.ActivityOrgBean;
import com.lormetra.smallart.bean.BannerTypeBean;
import com.lormetra.smallart.bean.GuardianBean;
import com.lormetra.smallart.bean.OrganizationEnterBean;
import com.lormetra.smallart.bean.ParentInfoBean;
import com.lormetra.smallart.constant.UserInfoManager;
import com.lormetra.smallart.net.RxNet;
import com.lormetra.smallart.net.RxNetCallBack;
import com.lormetra.smallart.net.api.ApiService;
import com.lormetra.smallart.net.response.DataResponse;
import com.lormetra.smallart.utils.GsonUtils;
import com.lormetra.smallart.utils.ToastUtils2;
import com.lormetra.smallart.widget.dialog.pickCity.InitAreaTask;
import com.lormetra.smallart.widget.dialog.pickCity.address.Province;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Holds no state of its own. Each call builds its own request, and the subscription is registered
 * through addSubscribe from the base presenter.
 */
public class EnterPresenter extends BasePresenter<EnterContract.View> implements EnterContract.Presenter {


    /**
     * The empty injectable constructor is what EnterPresenter_Factory.get() calls with new before
     * it runs member injection.
     */
    @Inject
    public EnterPresenter() {

    }

    @Override
    public void loadOrganizationList(int num, int id, boolean isRefresh) {
        // Fixed page size of 10. num is the page index the view asks for, so page 3 covers items
        // 21 to 30 if the server counts pages from 1.
        Map<String, Object> map = new ArrayMap<>();
        map.put("page_num", num);
        map.put("banner_id", id);
        map.put("page_size", 10);

        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(map));
        // isRefresh is passed unchanged to showData and showFail, so the view can tell a first
        // page from an appended page.
        addSubscribe(RxNet.requestList3(create(ApiService.class).loadOrganizationList(requestBody), getView(), new RxNetCallBack<List<OrganizationEnterBean>>() {
            @Override
            public void onSuccess(List<OrganizationEnterBean> list) {
                getView().showData(list, isRefresh);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils2.showShort(msg);
                // The view still gets the failure after the toast, so it can stop its spinner or
                // roll back its paging.
                getView().showFail(isRefresh);
            }
        }));
    }

    @Override
    public void loadType(int id) {
        // One response drives three view calls: the agreement link, the paid/deadline tip, and the
        // sign-up type.
        addSubscribe(RxNet.request(create(ApiService.class).loadBanner(id), getView(), new RxNetCallBack<BannerTypeBean>() {
            @Override
            public void onSuccess(BannerTypeBean data) {
                getView().showUrl(data.getAgreement_url());

                //是否付费和截止时间
                int compare = data.getBanner_price().compareTo(BigDecimal.ZERO);
                // BigDecimal.compareTo returns -1, 0 or 1, so this is true only for a positive
                // price. For example, 9.90 gives 1 and shows the paid tip, while 0.00 gives 0 and
                // shows it as free.
                getView().showTip(compare == 1, data.getEnd_time());

                // This is the time left until end_time, in milliseconds. An end time one hour
                // ahead gives about 3,600,000, so showType runs. An end time in the past gives a
                // negative value, and the type is never shown.
                long miles = TimeUtils.string2Millis(data.getEnd_time()) - TimeUtils.getNowMills();
                if (miles > 0) {//未超过截止时间
                    getView().showType(data.getActive_type(), data.isIf_apply());
                }

            }

            @Override
            public void onFailure(String msg) {
                ToastUtils2.showShort(msg);
            }
        }));
    }

    @Override
    public void loadProvinces(Context context) {
        // Every call builds and runs a new area task. Nothing is cached, so repeated calls reload
        // the province data each time.
        InitAreaTask task = new InitAreaTask(context);
        task.execute(0);

        task.setDataListenere(new InitAreaTask.DataListener() {
            @Override
            public void onData(ArrayList<Province> list) {
                getView().showProvinces(list);
            }
        });
    }

    @Override
    public void loadProvinces(Context context, int position) {
        // Same as the one-argument loader, but the list goes to showProvinces together with the
        // caller's position.
        InitAreaTask task = new InitAreaTask(context);
        task.execute(0);

        task.setDataListenere(new InitAreaTask.DataListener() {
            @Override
            public void onData(ArrayList<Province> list) {
                getView().showProvinces(list, position);
            }
        });
    }

    @Override
    public void loadItemProvinces(Context context, ParentInfoBean item) {
        // Delivers the provinces along with the ParentInfoBean they were loaded for, so the view
        // knows which entry to update.
        InitAreaTask task = new InitAreaTask(context);
        task.execute(0);

        task.setDataListenere(new InitAreaTask.DataListener() {
            @Override
            public void onData(ArrayList<Province> list) {
                getView().showItemProvinces(list, item);
            }
        });
    }

    @Override
    public void applyActivity1(ActivityDefaultBean bean, List<ParentInfoBean> parentList) {
        // The base applicant fields are the same in all three applyActivityN methods. A change to
        // one key should be made in all three.
        Map<String, Object> map = new ArrayMap<>();
        map.put("banner_id", bean.getBanner_id());
        map.put("activity_type", bean.getActivity_type());
        map.put("user_id", UserInfoManager.getInstance().getUser_id());
        map.put("name", bean.getName());
        map.put("gender", bean.isGender());
        map.put("date_of_birth", bean.getDate_of_birth());
        map.put("school", bean.getSchool());
        map.put("nation", bean.getNation());
        map.put("province", bean.getProvince());
        map.put("id_card", bean.getId_card());
        map.put("address", bean.getAddress());
        map.put("telephone", bean.getPhone());
        map.put("phone", bean.getTelephone());
        map.put("height", bean.getHeight());
        map.put("weight", bean.getWeight());
        map.put("wechat_id", bean.getWechat_id());

        // Each parent becomes its own nine-key map under list_patriarch_data. An empty parentList
        // sends an empty array.
        List<Map<String, Object>> list = new ArrayList<>();
        for (ParentInfoBean i : parentList) {
            Map<String, Object> m = new ArrayMap<>();
            m.put("name", i.getName());
            m.put("gender", i.getSex());
            m.put("nation", i.getNation());
            m.put("id_card", i.getId());
            m.put("occupation", i.getJob());
            m.put("phone", i.getPhone());
            m.put("wechat_id", i.getWx());
            m.put("date_of_birth", i.getBirth());
            m.put("province", i.getProvince());

            list.add(m);
        }

        map.put("list_patriarch_data", list);

        apply(map);
    }

    @Override
    public void applyActivity2(ActivityDefaultBean bean, List<GuardianBean> guardianList) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("banner_id", bean.getBanner_id());
        map.put("activity_type", bean.getActivity_type());
        map.put("user_id", UserInfoManager.getInstance().getUser_id());
        map.put("name", bean.getName());
        map.put("gender", bean.isGender());
        map.put("date_of_birth", bean.getDate_of_birth());
        map.put("school", bean.getSchool());
        map.put("nation", bean.getNation());
        map.put("province", bean.getProvince());
        map.put("id_card", bean.getId_card());
        map.put("address", bean.getAddress());
        map.put("telephone", bean.getPhone());
        map.put("phone", bean.getTelephone());
        map.put("height", bean.getHeight());
        map.put("weight", bean.getWeight());
        map.put("wechat_id", bean.getWechat_id());

        List<Map<String, Object>> list = new ArrayList<>();
        for (GuardianBean i : guardianList) {
            Map<String, Object> m = new ArrayMap<>();
            m.put("guardian_name", i.getGuardian_name());
            m.put("id_card", i.getId_card());
            m.put("occupation", i.getOccupation());
            m.put("phone", i.getPhone());

            list.add(m);
        }

        map.put("list_active_guardian", list);

        apply(map);
    }

    @Override
    public void applyActivity3(ActivityDefaultBean bean, List<GuardianBean> guardianList, ActivityOrgBean orgBean) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("banner_id", bean.getBanner_id());
        map.put("activity_type", bean.getActivity_type());
        map.put("user_id", UserInfoManager.getInstance().getUser_id());
        map.put("name", bean.getName());
        map.put("gender", bean.isGender());
        map.put("date_of_birth", bean.getDate_of_birth());
        map.put("school", bean.getSchool());
        map.put("nation", bean.getNation());
        map.put("province", bean.getProvince());
        map.put("id_card", bean.getId_card());
        map.put("address", bean.getAddress());
        map.put("telephone", bean.getPhone());
        map.put("phone", bean.getTelephone());
        map.put("height", bean.getHeight());
        map.put("weight", bean.getWeight());
        map.put("wechat_id", bean.getWechat_id());

        List<Map<String, Object>> list = new ArrayList<>();
        for (GuardianBean i : guardianList) {
            Map<String, Object> m = new ArrayMap<>();
            m.put("guardian_name", i.getGuardian_name());
            m.put("id_card", i.getId_card());
            m.put("occupation", i.getOccupation());
            m.put("phone", i.getPhone());

            list.add(m);
        }

        map.put("list_active_guardian", list);

        // The organization details go in as a single nested object, not as a list. They sit next
        // to the guardian list built above.
        Map<String, Object> m = new ArrayMap<>();
        m.put("organization_id", orgBean.getOrganization_id());
        m.put("organization_nickname", orgBean.getOrganization_nickname());
        m.put("program", orgBean.getProgram());
        m.put("perform_combination", orgBean.getPerform_combination());
        m.put("program_name", orgBean.getProgram_name());
        m.put("entry_group", orgBean.getEntry_group());

        map.put("active_organization", m);

        apply(map);
    }

    /**
     * Shared by the three applyActivityN methods. It posts the map as JSON, and the response
     * body's mark decides whether the view finishes.
     */
    private void apply(Map<String, Object> map) {
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(map));
        addSubscribe(RxNet.requestWithoutBody(create(ApiService.class).applyActivity(requestBody), getView(), new RxNetCallBack<DataResponse>() {
            @Override
            public void onSuccess(DataResponse data) {

                // A server reply can succeed at the transport level and still refuse the sign-up.
                // Only a mark of "0" counts as accepted, and any other mark shows the server's tip
                // instead.
                if (data.getMark().equals("0")) {
                    // obj, the sign-up's order number, may be absent from an accepted sign-up.
                    String.valueOf(data.getObj());
                    getView().showFinish();
                } else {
                    ToastUtils2.showShort(data.getTip());
                }
            }

            @Override
            public void onFailure(String msg) {
                // On a network or request failure only a toast is shown. The view is not told, so
                // the form stays open.
                ToastUtils2.showShort(msg);
            }
        }));
    }

    /**
     * A flat variant that takes each value as a parameter. It sends native_place but not user_id
     * or activity_type, and it posts directly instead of going through apply().
     */
    @Override
    public void applyActivity(int id, String name, boolean gender, String birthDate, String address,
                              String nativePlace, String nation, String phone, String idCard,
                              String organizationNickname, int organizationId, String program, String entryGroup,
                              String programName, String performCombination) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("banner_id", id);
        map.put("name", name);
        map.put("gender", gender);
        map.put("date_of_birth", birthDate);
        map.put("address", address);
        map.put("native_place", nativePlace);
        map.put("nation", nation);
        map.put("phone", phone);
        map.put("id_card", idCard);
        map.put("organization_nickname", organizationNickname);
        map.put("organization_id", organizationId);
        map.put("program", program);
        map.put("entry_group", entryGroup);
        map.put("program_name", programName);
        map.put("perform_combination", performCombination);

        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(map));
        addSubscribe(RxNet.requestWithoutBody(create(ApiService.class).applyActivity(requestBody), getView(), new RxNetCallBack<DataResponse>() {
            @Override
            public void onSuccess(DataResponse data) {

                // Same acceptance rule as apply(): a mark of "0" finishes, and anything else shows
                // the server's tip.
                if (data.getMark().equals("0")) {
                    getView().showFinish();
                } else {
                    ToastUtils2.showShort(data.getTip());
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils2.showShort(msg);
            }
        }));
    }
}
