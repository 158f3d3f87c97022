package com.talveza.artifact.mine.model;

import com.talveza.artifact.common.base.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of getOrderList: one page of the user's recharge orders.
 */
public class OrderListModel extends BaseModel {

    private List<OrderData> list;

    public List<OrderData> getList() {
        return list;
    }

    /**
     * One recharge order. Serializable so a list row can be handed to OrderDetailsActivity whole.
     * status 0 is in progress, 1 completed. oilStatus describes how far the card has been
     * recharged; preferentialMoney is the coupon discount.
     */
    public static class OrderData implements Serializable {
        private String orderNo;
        private String name;
        private String oliCardNo;
        private String goodsName;
        private String totalMoney;
        private String preferentialMoney;
        private String payMoney;
        private String placeTime;
        private String payTime;
        private int status;
        private String oilStatus;
        private String payWay;

        public String getOrderNo() {
            return orderNo;
        }

        public String getName() {
            return name;
        }

        public String getOliCardNo() {
            return oliCardNo;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public String getPreferentialMoney() {
            return preferentialMoney;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public String getPlaceTime() {
            return placeTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public int getStatus() {
            return status;
        }

        public String getOilStatus() {
            return oilStatus;
        }

        public String getPayWay() {
            return payWay;
        }
    }
}
