package com.lormetra.smallart.bean;

/**
 * An entry of the mine page's service grid: a name and its icon, built on the client.
 */
public class MyServiceBean {

    private String serviceName;
    /**
     * Drawable resource id of the icon.
     */
    private int serviceIcon;
    /**
     * Whether the entry belongs to the user list rather than the organization list.
     */
    private boolean isUser;

    /**
     * isUser is not set here and stays false, so call setUser(true) for entries of the user list.
     */
    public MyServiceBean(String serviceName, int serviceIcon) {
        this.serviceName = serviceName;
        this.serviceIcon = serviceIcon;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public int getServiceIcon() {
        return serviceIcon;
    }

    public void setServiceIcon(int serviceIcon) {
        this.serviceIcon = serviceIcon;
    }

    public boolean isUser() {
        return isUser;
    }

    public void setUser(boolean user) {
        isUser = user;
    }
}
