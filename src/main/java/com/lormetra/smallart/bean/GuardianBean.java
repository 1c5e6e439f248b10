/*
 * Guardian details for a form, with a check that all four text fields are filled before the data
 * is used.
 */
package com.lormetra.smallart.bean;

import android.text.TextUtils;

import com.lormetra.smallart.utils.ToastUtils2;

public class GuardianBean {
    private String guardian_name;
    private String id_card;
    private String occupation;
    private String phone;

    public String getGuardian_name() {
        return guardian_name;
    }

    public void setGuardian_name(String guardian_name) {
        this.guardian_name = guardian_name;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Checks the name, ID card number, occupation and phone in that order. It stops at the first
     * one that is null or empty, shows a toast for it and returns true. False means all four hold
     * text. Only emptiness is tested, so any non-empty ID number or phone passes.
     */
    public boolean isEmpty(){
        if (TextUtils.isEmpty(guardian_name)){
            ToastUtils2.showShort("请输入监护人姓名");
            return true;
        }else if (TextUtils.isEmpty(id_card)){
            ToastUtils2.showShort("请输入监护人身份证号");
            return true;
        }else if (TextUtils.isEmpty(occupation)){
            ToastUtils2.showShort("请输入监护人从事职业");
            return true;
        }else if (TextUtils.isEmpty(phone)){
            ToastUtils2.showShort("请输入联系方式");
            return true;
        }else {
            return false;
        }

    }
}
