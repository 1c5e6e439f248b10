/*
 * Middle level of the area tree: a city's id and name plus its counties. counties starts as an
 * empty ArrayList, so getCounties returns a usable, non-null list until setCounties replaces it,
 * and callers can add counties to it directly.
 */
package com.lormetra.smallart.widget.dialog.pickCity.address;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市 with its counties, as nested in assets/address.txt.
 */
public class City {

    private String areaId;
    private String areaName;
    private List<County> counties = new ArrayList<>();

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

    public List<County> getCounties() {
        return counties;
    }

    public void setCounties(List<County> counties) {
        this.counties = counties;
    }
}
