/*
 * Top of the area tree: a province's id and name with its cities, each City holding its counties
 * in turn, so one Province reaches its whole subtree.
 */
package com.lormetra.smallart.widget.dialog.pickCity.address;

import java.util.ArrayList;
import java.util.List;

/**
 * 省份 with its cities: one element of the JSON array in assets/address.txt, e.g.
 * {"areaId":"110000","areaName":"北京市","cities":[{"areaId":..,"areaName":..,"counties":[..]}]}.
 */
public class Province {

    private String areaId;
    private String areaName;
    /**
     * Starts as an empty list rather than null, so a province built without cities still returns a
     * list that can be iterated or added to.
     */
    private List<City> cities = new ArrayList<>();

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

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }
}
