/*
 * Carries one applicant's sign-up details as plain fields with getters and setters and checks them
 * before submission. isEmpty walks the required text fields in a fixed order and stops at the
 * first missing one, so the user sees one prompt at a time. The two int fields and gender are
 * primitives that default to 0 and false, and isEmpty does not check them.
 */
package com.lormetra.smallart.bean;

import android.text.TextUtils;

import com.lormetra.smallart.utils.ToastUtils2;

/**
 * The applicant's part of the activity sign-up form; isEmpty checks it before submitting.
 */
public class ActivityDefaultBean {

    /**
     * Primitive, so an unset value reads as 0 and isEmpty never checks it.
     */
    private int activity_type;//表单类型
    private int banner_id;
    private String name;//姓名
    /**
     * Read through isGender(); true is 女, false is 男.
     */
    private boolean gender;
    private String date_of_birth;//出生日期
    private String school;//学校
    private String nation;//民族
    private String province;//省份
    private String id_card;//身份证号
    private String address;//地址
    /**
     * Both numbers are required; isEmpty prompts 联系电话 for phone and 移动电话 for telephone.
     */
    private String phone;
    private String telephone;
    /**
     * Height and weight are held as text, so isEmpty only sees whether something was entered, not
     * whether it is a number.
     */
    private String height;//身高
    private String weight;//体重
    /**
     * The only text field that isEmpty skips, so it may stay null or empty.
     */
    private String wechat_id;//微信

    public int getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(int activity_type) {
        this.activity_type = activity_type;
    }

    public int getBanner_id() {
        return banner_id;
    }

    public void setBanner_id(int banner_id) {
        this.banner_id = banner_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isGender() {
        return gender;
    }

    public void setGender(boolean gender) {
        this.gender = gender;
    }

    public String getDate_of_birth() {
        return date_of_birth;
    }

    public void setDate_of_birth(String date_of_birth) {
        this.date_of_birth = date_of_birth;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWechat_id() {
        return wechat_id;
    }

    public void setWechat_id(String wechat_id) {
        this.wechat_id = wechat_id;
    }

    /**
     * Returns true and shows a toast for the first empty field in form order: name, birth date,
     * school, nation, province, ID card, address, both phone numbers, height, weight. Only
     * emptiness is checked, not format; the WeChat id may stay empty.
     */
    public boolean isEmpty(){
        // TextUtils.isEmpty is true for null or zero length, so a value of only spaces passes.
        // Example: name set and date_of_birth null shows 请选择出生日期, returns true, and nothing after
        // it is checked.
        if (TextUtils.isEmpty(name)){
            ToastUtils2.showShort("请输入姓名");
            return true;
        }else if (TextUtils.isEmpty(date_of_birth)){
            ToastUtils2.showShort("请选择出生日期");
            return true;
        }else if (TextUtils.isEmpty(school)){
            ToastUtils2.showShort("请输入学校");
            return true;
        }else if (TextUtils.isEmpty(nation)){
            ToastUtils2.showShort("请输入民族");
            return true;
        }else if (TextUtils.isEmpty(province)){
            ToastUtils2.showShort("请选择省份");
            return true;
        }else if (TextUtils.isEmpty(id_card)){
            ToastUtils2.showShort("请输入身份证号");
            return true;
        }else if (TextUtils.isEmpty(address)){
            ToastUtils2.showShort("请输入地址");
            return true;
        }else if (TextUtils.isEmpty(phone)){
            ToastUtils2.showShort("请输入联系电话");
            return true;
        }else if (TextUtils.isEmpty(telephone)){
            ToastUtils2.showShort("请输入移动电话");
            return true;
        }else if (TextUtils.isEmpty(height)){
            ToastUtils2.showShort("请输入身高");
            return true;
        }else if (TextUtils.isEmpty(weight)){
            ToastUtils2.showShort("请输入体重");
            return true;
        }else {
            // Reached only when all eleven checked fields are non-empty.
            return false;
        }

    }
}
