package com.lormetra.smallart.ui.activity.enter;

import android.content.Context;

import com.lormetra.smallart.base.BaseContract;
import com.lormetra.smallart.bean.ActivityDefaultBean;
import com.lormetra.smallart.bean.ActivityOrgBean;
import com.lormetra.smallart.bean.GuardianBean;
import com.lormetra.smallart.bean.OrganizationEnterBean;
import com.lormetra.smallart.bean.ParentInfoBean;
import com.lormetra.smallart.widget.dialog.pickCity.address.Province;

import java.util.ArrayList;
import java.util.List;

/**
 * MVP contract for the enrollment screen, pairing the view callbacks with the presenter calls that
 * trigger them.
 */
public interface EnterContract {
    interface View extends BaseContract.BaseView {

        /**
         * 显示组织机构类型
         */
        void showType(int type, boolean flag);

        /**
         * 显示组织机构列表
         */
        void showData(List<OrganizationEnterBean> list, boolean isRefresh);

        /**
         * isRefresh lets the view tell a failed first page from a failed next page, matching the
         * flag given to loadOrganizationList.
         */
        void showFail(boolean isRefresh);

        void showFinish();

        void showUrl(String url);

        void showProvinces(ArrayList<Province> provinces);

        /**
         * type is the same value passed to loadProvinces(Context, int), so the view knows which
         * parent's province field to fill.
         */
        void showProvinces(ArrayList<Province> provinces, int type);

        /**
         * Carries the bean from loadItemProvinces back, so the result is applied to the list item
         * that asked for it.
         */
        void showItemProvinces(ArrayList<Province> provinces, ParentInfoBean bean);

        void showTip(boolean flag, String tip);
    }

    interface Presenter extends BaseContract.BasePresenter<EnterContract.View> {
        /**
         * 加载省/市
         */
        void loadProvinces(Context context);

        /**
         * 加载家长省/市
         */
        void loadProvinces(Context context, int type);

        /**
         * 加载列表项的省/市
         */
        void loadItemProvinces(Context context, ParentInfoBean bean);

        /**
         * page comes first and the banner id second; isRefresh is handed back through showData or
         * showFail, so the view can replace or append to its list.
         */
        void loadOrganizationList(int page, int id, boolean isRefresh);

        /**
         * The older single-form submit; the organization id is the one int field.
         */
        void applyActivity(int id, String name, boolean gender, String birthDate, String address, String nativePlace, String nation, String phone, String idCard, String organizationNickname, int organizationId, String program, String entryGroup, String programName, String performCombination);

        void applyActivity1(ActivityDefaultBean bean, List<ParentInfoBean> infoBeans);

        void applyActivity2(ActivityDefaultBean bean, List<GuardianBean> guardianBeans);

        void applyActivity3(ActivityDefaultBean bean, List<GuardianBean> guardianBeans, ActivityOrgBean orgBean);

        void loadType(int type);
    }
}
