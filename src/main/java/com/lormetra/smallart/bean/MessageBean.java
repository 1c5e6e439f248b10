/*
 * Pairs a message type label with a count of messages of that type.
 */
package com.lormetra.smallart.bean;

public class MessageBean {
    private String message_type;
    /**
     * The count is a long, so it reads 0 until set.
     */
    private long num;

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public long getNum() {
        return num;
    }

    public void setNum(long num) {
        this.num = num;
    }
}
