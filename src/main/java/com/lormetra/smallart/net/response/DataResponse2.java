/*
 * Same envelope as DataResponse but for paged lists: obj is fixed to ObjBean<T>, so T names the
 * record type rather than the whole payload.
 */
package com.lormetra.smallart.net.response;

import com.lormetra.smallart.bean.ObjBean;

/**
 * 分页列表接口的外层：obj 为 {records, total}。
 */
public class DataResponse2<T> {
    private String mark;
    private String tip;
    private ObjBean<T> obj;

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public ObjBean<T> getObj() {
        return obj;
    }

    public void setObj(ObjBean<T> obj) {
        this.obj = obj;
    }
}
