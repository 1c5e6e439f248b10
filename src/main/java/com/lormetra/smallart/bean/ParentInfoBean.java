package com.lormetra.smallart.bean;

/**
 * One guardian row of the sign-up form, filled in on the client and sent as an entry of
 * list_patriarch_data.
 */
public class ParentInfoBean {

    private String title;//标题
    private String name;//姓名
    /**
     * Read through getSex(); true is 女, false is 男.
     */
    private boolean sex;
    private String nation;//民族
    private String id;//身份证号
    private String job;//职业
    private String phone;//移动电话
    private String wx;//微信
    /**
     * Birth date and province are kept as text exactly as entered.
     */
    private String birth;//出生日期
    private String province;//省份

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getSex() {
        return sex;
    }

    /**
     * The default is false, so a row whose sex was never set reads as 男.
     */
    public void setSex(boolean sex) {
        this.sex = sex;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getId() {
        return id;
    }

    /**
     * This holds an ID card number, not a record key, so do not use it to tell rows apart.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
