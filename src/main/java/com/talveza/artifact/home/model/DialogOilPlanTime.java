package com.talveza.artifact.home.model;

import com.talveza.artifact.common.base.BaseModel;

import java.util.List;

/**
 * Response of the arrival time request: for each month of a package, when its amount is expected
 * to reach the card.
 */
public class DialogOilPlanTime extends BaseModel {

    private List<PlanTime> list;

    public List<PlanTime> getList() {
        return list;
    }

    /**
     * One arrival: the expected date (time) and the amount (money).
     */
    public static class PlanTime {

        private String time;
        private String money;

        public String getTime() {
            return time;
        }

        public String getMoney() {
            return money;
        }
    }
}
