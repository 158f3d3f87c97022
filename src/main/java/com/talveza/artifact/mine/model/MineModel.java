package com.talveza.artifact.mine.model;

import com.talveza.artifact.common.base.BaseModel;

import java.util.List;

/**
 * Reply of getMine: the user's oil cards and the number of coupons (red packages) the user holds.
 */
public class MineModel extends BaseModel {

    private List<MineData> list;
    private int countRedPackage;

    public List<MineData> getList() {
        return list;
    }

    public int getCountRedPackage() {
        return countRedPackage;
    }

    /**
     * One oil card. oilType "1" is a CNPC card, any other value a Sinopec card.
     */
    public static class MineData {
        private String id;
        private String name;
        private String oliCardNo;
        private String oilType;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getOliCardNo() {
            return oliCardNo;
        }

        public String getOilType() {
            return oilType;
        }
    }
}
