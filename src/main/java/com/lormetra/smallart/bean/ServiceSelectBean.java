/*
 * Holds one selectable service entry: its descriptive fields plus several booleans and a position
 * that track per-row state such as selection and display. Every accessor reads or writes one field
 * with no checks. Nothing ties position to the entry's actual place in a list, so it stays
 * whatever value was last set.
 */
package com.lormetra.smallart.bean;

import java.math.BigDecimal;

public class ServiceSelectBean {
    private int service_manage_id;//服务编号
    private String service_title;//服务标题
    private String service_introduce;//	服务介绍
    private String service_cover_url;//服务封面
    /**
     * BigDecimal keeps the price as an exact decimal instead of a binary floating value; it is
     * null until setService_price is called.
     */
    private BigDecimal service_price;//	服务价格
    private String service_object_type;//服务对象类型
    /**
     * The number carries no unit of its own; time_unit holds the unit as a String, and the class
     * never combines the two.
     */
    private int valid_time;//有效时间
    private String time_unit;//时间单位
    private String add_time;    //添加时间
    /**
     * Explicitly initialised to false, the same as the Java default, so a new entry starts with
     * this flag off.
     */
    private boolean state = false; //报名按钮状态
    private boolean if_apply;//是否已报名服务
    private boolean checkSate;//是否已在群聊中参与
    /**
     * The accessor pairs are isShow/setShow and isCheck/setCheck, so bean tooling sees properties
     * named show and check.
     */
    private boolean isShow;
    private boolean isCheck;
    /**
     * Defaults to 0, which is also a valid first index, so an unset position cannot be told apart
     * from position 0.
     */
    private int position;

    public boolean isIf_apply() {
        return if_apply;
    }

    public void setIf_apply(boolean if_apply) {
        this.if_apply = if_apply;
    }

    public boolean isCheckSate() {
        return checkSate;
    }

    public void setCheckSate(boolean checkSate) {
        this.checkSate = checkSate;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getService_manage_id() {
        return service_manage_id;
    }

    public void setService_manage_id(int service_manage_id) {
        this.service_manage_id = service_manage_id;
    }

    public String getService_title() {
        return service_title;
    }

    public void setService_title(String service_title) {
        this.service_title = service_title;
    }

    public String getService_introduce() {
        return service_introduce;
    }

    public void setService_introduce(String service_introduce) {
        this.service_introduce = service_introduce;
    }

    public String getService_cover_url() {
        return service_cover_url;
    }

    public void setService_cover_url(String service_cover_url) {
        this.service_cover_url = service_cover_url;
    }

    public BigDecimal getService_price() {
        return service_price;
    }

    public void setService_price(BigDecimal service_price) {
        this.service_price = service_price;
    }

    public String getService_object_type() {
        return service_object_type;
    }

    public void setService_object_type(String service_object_type) {
        this.service_object_type = service_object_type;
    }

    public int getValid_time() {
        return valid_time;
    }

    public void setValid_time(int valid_time) {
        this.valid_time = valid_time;
    }

    public String getTime_unit() {
        return time_unit;
    }

    public void setTime_unit(String time_unit) {
        this.time_unit = time_unit;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
