/*
 * Immutable: the constructor sets the keyword once and does not reject null.
 */
package com.lormetra.smallart.event;

/**
 * 频道页按分类名筛选视频。
 */
public class TypeEvent {
    private String keyword;

    public TypeEvent(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
