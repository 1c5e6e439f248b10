package com.lormetra.smallart.bean;

/**
 * Empty class with no fields or methods.
 */
public class InstVideoItemBean {
}
