/*
 * Generic response envelope with a status mark, a tip message and a payload of type T; it does no
 * checking of its own, so callers test mark themselves and must allow for null fields.
 */
package com.lormetra.smallart.net.response;

/**
 * 接口返回的外层：mark 标识（"0" 成功），tip 提示，obj 数据。
 */
public class DataResponse<T> {
    private String mark;
    private String tip;
    private T obj;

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

    public T getObj() {
        return obj;
    }

    public void setObj(T obj) {
        this.obj = obj;
    }
}
