package com.talveza.artifact.home.model;

import com.talveza.artifact.common.base.BaseModel;

import java.util.List;

/**
 * Response of the mall list request: the goods on sale.
 */
public class HomeMallModel extends BaseModel {

    private List<Mall> list;

    public List<Mall> getList() {
        return list;
    }

    /**
     * One goods item: id, name, current price, original price (money), list image (img) and
     * display picture (viewpic).
     */
    public static class Mall {

        private String id;
        private String goodsName;
        private double prices;
        private double money;
        private String img;
        private String viewpic;

        public String getId() {
            return id;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public double getPrices() {
            return prices;
        }

        public double getMoney() {
            return money;
        }

        public String getImg() {
            return img;
        }

        public String getViewpic() {
            return viewpic;
        }
    }
}
