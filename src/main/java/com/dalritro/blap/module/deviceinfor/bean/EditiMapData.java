/*
 * Wraps a RegionBitmapBean list under the JSON key regionBitmapBeanList; with one element it
 * serializes as {"regionBitmapBeanList":[{}]}, as the edit-map upload test expects.
 */
package com.dalritro.blap.module.deviceinfor.bean;

import com.dalritro.blap.module.laser.bean.RegionBitmapBean;

import java.util.List;

public class EditiMapData {
    private List<RegionBitmapBean> regionBitmapBeanList;

    public List<RegionBitmapBean> getRegionBitmapBeanList() {
        return regionBitmapBeanList;
    }

    public void setRegionBitmapBeanList(List<RegionBitmapBean> regionBitmapBeanList) {
        this.regionBitmapBeanList = regionBitmapBeanList;
    }
}
