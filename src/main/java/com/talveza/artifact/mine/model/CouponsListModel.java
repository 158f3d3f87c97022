package com.talveza.artifact.mine.model;

import com.talveza.artifact.common.base.BaseModel;

import java.util.List;

/**
 * Reply of getCouponsList (all the user's coupons) and getUseCoupons (those usable for an order).
 */
public class CouponsListModel extends BaseModel {

    private List<Coupons> list;

    public List<Coupons> getList() {
        return list;
    }

    /**
     * One coupon (red package): amount yuan off an order of at least minAmount yuan, valid until
     * endTime. id is what an order sends as redpackageId.
     */
    public static class Coupons {
        private String id;
        private String name;
        private String amount;
        private String minAmount;
        private String endTime;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAmount() {
            return amount;
        }

        public String getMinAmount() {
            return minAmount;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
