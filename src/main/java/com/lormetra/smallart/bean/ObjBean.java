/*
 * Generic page wrapper in which T is the whole records payload, such as a List.
 */
package com.lormetra.smallart.bean;

/**
 * 分页数据：records 当前页的列表，total 总条数。
 */
public class ObjBean<T> {
    private T records;
    /**
     * Primitive int, so it reads 0 when unset.
     */
    private int total;

    public T getRecords() {
        return records;
    }

    public void setRecords(T records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
