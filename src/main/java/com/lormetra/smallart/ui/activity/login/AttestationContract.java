/*
 * Defines the contract between the attestation screen and its presenter. The presenter uploads
 * files, submits registration or attestation details and logs the device. It reports back through
 * the view: an uploaded image URL with its slot index, and completion through showLogOn2.
 */
package com.lormetra.smallart.ui.activity.login;

import com.lormetra.smallart.base.BaseContract;

import java.io.File;
import java.util.List;

public interface AttestationContract {
  interface View extends BaseContract.BaseView {
    /**
     * index is the same index the presenter received in UpdateFile, so the view knows which slot
     * the url belongs to.
     */
    void showImageUrl(int index, String url);

    void showLogOn(String url);

    void showLogOn2();
  }

  interface Presenter extends BaseContract.BasePresenter<View> {
    void register(String phone, String password, String code, String province,
        String city, String area, String userMailbox,
        List<String> aptitudeList, List<String> educationAptitudeList,
        List<String> legalPersonPictureList);

    void UpdateFile(File file, int index);

    void loadImage(List<String> aptitudeList,
        List<String> educationAptitudeList,
        List<String> legalPersonPictureList);

    void checkState(String province,
        String city, String area, String userMailbox,
        List<String> aptitudeList, List<String> educationAptitudeList,
        List<String> legalPersonPictureList);

    void addLog(int user_id);
  }
}
