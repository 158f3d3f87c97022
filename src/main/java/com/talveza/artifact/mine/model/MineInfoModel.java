package com.talveza.artifact.mine.model;

import com.talveza.artifact.common.base.BaseModel;

import java.util.List;

/**
 * Reply of getMineInfo: the user (qrcode, balance), the invitation link and the friends the user
 * has invited.
 */
public class MineInfoModel extends BaseModel {

    private JysqUser jysqUser;
    private String shareReg;
    public List<JysqShareOrder> jysqShareOrderList;

    public JysqUser getJysqUser() {
        return jysqUser;
    }

    public String getShareReg() {
        return shareReg;
    }

    public static class JysqUser {
        private String qrcode;
        private String accountBalance;

        public String getQrcode() {
            return qrcode;
        }

        public String getAccountBalance() {
            return accountBalance;
        }
    }

    /**
     * One invited friend: uderphone is the friend's phone, addbalance what the invitation earned.
     */
    public static class JysqShareOrder {
        public String uderphone;
        public float addbalance;
    }
}
