/*
 * Reply of the today's oil price call, read by ToDayOilPriceActivity: BaseModel's code and message
 * plus the province shown, a time string and four prices kept as strings.
 */
package com.talveza.artifact.find.model;

import com.talveza.artifact.common.base.BaseModel;

import java.util.List;

/**
 * Describe: 今日油价 实体类 (one province's prices, plus the provinces that can be chosen)
 */
public class ToDayOilPriceModel extends BaseModel {
    private String province;
    private String time;
    private String price98;
    private String price95;
    private String price92;
    private String price0;
    /**
     * Names the province dialog offers; the chosen one is sent back unchanged as the province
     * parameter.
     */
    private List<String> provinces;

    public String getProvince() {
        return province;
    }

    public String getTime() {
        return time;
    }

    public String getPrice98() {
        return price98;
    }

    public String getPrice95() {
        return price95;
    }

    public String getPrice92() {
        return price92;
    }

    public String getPrice0() {
        return price0;
    }

    public List<String> getProvinces() {
        return provinces;
    }
}
