/*
 * Leaf of the area tree: a plain holder of an id and a display name, with no children and no
 * behaviour beyond its getters and setters.
 */
package com.lormetra.smallart.widget.dialog.pickCity.address;

/**
 * 区县, the last level of assets/address.txt.
 */
public class County {

    private String areaId;
    private String areaName;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
