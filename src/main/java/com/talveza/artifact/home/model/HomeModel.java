/*
 * Response model for recharge plan lists, holding three lists of plans and a count string, next to
 * the status code and message that presenters read through BaseModel. Each plan is a HomeRecharge,
 * which can be passed between Android components as a Parcelable. writeToParcel writes thirteen
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order.
 */
package com.talveza.artifact.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talveza.artifact.common.base.BaseModel;

import java.util.List;

public class HomeModel extends BaseModel {

    /**
     * All three lists hold HomeRecharge entries and stay null until something assigns them, so
     * callers must check for null before iterating.
     */
    private List<HomeRecharge> list1;
    private String count;
    private List<HomeRecharge> list2;
    private List<HomeRecharge> retrunremai;

    public List<HomeRecharge> getRetrunremai() {
        return retrunremai;
    }

    public void setRetrunremai(List<HomeRecharge> retrunremai) {
        this.retrunremai = retrunremai;
    }

    public List<HomeRecharge> getList1() {
        return list1;
    }

    public void setList1(List<HomeRecharge> list1) {
        this.list1 = list1;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<HomeRecharge> getList2() {
        return list2;
    }

    public void setList2(List<HomeRecharge> list2) {
        this.list2 = list2;
    }

    /**
     * One plan entry. Most fields are text as received, and adviceMoney1 and postage are numeric.
     */
    public static class HomeRecharge implements Parcelable {

        private String id;
        private String goodsName;
        private String discount;
        private String activityDiscount;
        private String cycle;
        private String val;
        private String prices;
        private String discountMoney;
        private String goodsType;
        private String label;
        private String img;
        private String goodsurl;
        private String versioncontrol;
        private float adviceMoney1;
        private String isFree;
        private double postage;
        /**
         * Public and accessed directly, with no getter or setter. It is not parceled, so a copy
         * rebuilt from a Parcel has 0 here.
         */
        public int id_bg;//图像的资源

        /**
         * Builds a plan with only the name set; every other field stays null or 0 until a setter
         * assigns it.
         */
        public HomeRecharge(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getGoodsurl() {
            return goodsurl;
        }

        public void setGoodsurl(String goodsurl) {
            this.goodsurl = goodsurl;
        }

        public String getVersioncontrol() {
            return versioncontrol;
        }

        public void setVersioncontrol(String versioncontrol) {
            this.versioncontrol = versioncontrol;
        }

        public String getIsFree() {
            return isFree;
        }

        public void setIsFree(String isFree) {
            this.isFree = isFree;
        }

        public double getPostage() {
            return postage;
        }

        public void setPostage(double postage) {
            this.postage = postage;
        }

        /**
         * Android uses CREATOR to rebuild a plan from a Parcel through the package-private Parcel
         * constructor, or to allocate an array of the requested size whose slots start as null.
         */
        public static final Creator<HomeRecharge> CREATOR = new Creator<HomeRecharge>() {
            @Override
            public HomeRecharge createFromParcel(Parcel in) {
                return new HomeRecharge(in);
            }

            @Override
            public HomeRecharge[] newArray(int size) {
                return new HomeRecharge[size];
            }
        };

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getActivityDiscount() {
            return activityDiscount;
        }

        public void setActivityDiscount(String activityDiscount) {
            this.activityDiscount = activityDiscount;
        }

        public String getCycle() {
            return cycle;
        }

        public void setCycle(String cycle) {
            this.cycle = cycle;
        }

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }

        public String getPrices() {
            return prices;
        }

        public void setPrices(String prices) {
            this.prices = prices;
        }

        public String getDiscountMoney() {
            return discountMoney;
        }

        public void setDiscountMoney(String discountMoney) {
            this.discountMoney = discountMoney;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }


        public float getAdviceMoney1() {
            return adviceMoney1;
        }

        public void setAdviceMoney1(float adviceMoney1) {
            this.adviceMoney1 = adviceMoney1;
        }

        /**
         * Reads the values in exactly the order writeToParcel writes them: ten strings, a float, a
         * double, then one more string. Parcel reads are positional, so adding, removing or
         * reordering a field on one side without the other shifts every later value. For example,
         * reading isFree before postage would take the double's bytes as a string. img, goodsurl,
         * versioncontrol and id_bg are not read, so they stay null or 0 on the copy.
         */
        HomeRecharge(Parcel in) {
            this.id = in.readString();
            this.goodsName = in.readString();
            this.discount = in.readString();
            this.activityDiscount = in.readString();
            this.cycle = in.readString();
            this.val = in.readString();
            this.prices = in.readString();
            this.discountMoney = in.readString();
            this.goodsType = in.readString();
            this.label = in.readString();
            this.adviceMoney1 = in.readFloat();
            this.postage = in.readDouble();
            this.isFree = in.readString();
        }

        /**
         * The flag argument is ignored. The output layout must stay matched to the Parcel
         * constructor, field for field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flag) {
            dest.writeString(id);
            dest.writeString(goodsName);
            dest.writeString(discount);
            dest.writeString(activityDiscount);
            dest.writeString(cycle);
            dest.writeString(val);
            dest.writeString(prices);
            dest.writeString(discountMoney);
            dest.writeString(goodsType);
            dest.writeString(label);
            dest.writeFloat(adviceMoney1);
            dest.writeDouble(postage);
            dest.writeString(isFree);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

}
