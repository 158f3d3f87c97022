package com.talveza.artifact.home.model;

import com.talveza.artifact.common.base.BaseModel;

/**
 * Response of an order request (plain or package recharge): the number of the order created.
 */
public class RechargeOrderModel extends BaseModel {

    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }
}
