/*
 * Renders recharge options in grid cells, each showing a face value, a selling price and a
 * selected or plain style. getView reuses cells through the ViewHolder tag. It formats the value
 * with BigDecimal and the price with setViewDiscount, then styles the cell from that position's
 * entry in states. clearStates selects one position and clears the rest; the new styles appear
 * only when the cells are drawn again.
 */
package com.talveza.artifact.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talveza.artifact.R;
import com.talveza.artifact.common.base.ListBaseAdapter;
import com.talveza.artifact.common.utils.StringUtils;
import com.talveza.artifact.home.model.HomeModel;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * 充值Adapter
 */
public class RechargeAdapter extends ListBaseAdapter<HomeModel.HomeRecharge> {

    /**
     * Maps a position to its selected flag. A missing key and false both mean not selected.
     */
    private HashMap<Integer, Boolean> states = new HashMap<>();

    public RechargeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        HomeModel.HomeRecharge item = getItem(position);

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.activity_recharge_gv_item, null);
            holder = new ViewHolder();
            holder.money_tv = view.findViewById(R.id.money_tv);
            holder.price_tv = view.findViewById(R.id.price_tv);
            holder.label_img = view.findViewById(R.id.label_img);
            holder.recharge_rl = view.findViewById(R.id.recharge_rl);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        //原价
        if (item.getVal() != null) {
            BigDecimal b = new BigDecimal(item.getVal());
            // Drops trailing zeros, and toPlainString avoids scientific notation: "100.00" shows
            // as "100元" rather than "1E+2元", and "50.50" shows as "50.5元".
            holder.money_tv.setText(b.stripTrailingZeros().toPlainString() + "元");
        }

        //是否显示优惠价格
        if (item.getDiscountMoney() != null && item.getPrices() != null && Double.parseDouble(item.getDiscountMoney()) > 0 && Double.parseDouble(item.getDiscountMoney()) <= Double.parseDouble(item.getPrices())) {
            setViewDiscount(item.getDiscountMoney(), holder.price_tv);

        } else if (item.getPrices() != null) {
            setViewDiscount(item.getPrices(), holder.price_tv);
        }

        // getStates returns null for a position never drawn or selected, so the null check must
        // come before unboxing.
        if (getStates(position) != null && getStates(position)) {
            holder.recharge_rl.setBackgroundResource(R.mipmap.zgsh_on);
            holder.money_tv.setTextColor(Color.parseColor("#FFFFFF"));
            holder.price_tv.setTextColor(Color.parseColor("#FFFFFF"));

        } else {
            // Records the position as unselected so that clearStates later visits it when
            // resetting the others.
            setStates(position);
            holder.recharge_rl.setBackgroundResource(R.drawable.bg_f6f7fb_r_10);
            holder.money_tv.setTextColor(Color.parseColor("#EF6C4D"));
            holder.price_tv.setTextColor(Color.parseColor("#666666"));
        }

        return view;
    }

    static class ViewHolder {
        TextView money_tv;  //充值金额
        TextView tvYuan;
        TextView price_tv;
        ImageView label_img;
        RelativeLayout recharge_rl;
    }

    /**
     * 获取选中状态
     *
     * @param position 位置
     * @return the boolean
     */
    private Boolean getStates(int position) {

        return states.get(position);
    }

    /**
     * 设置为未选中状态
     *
     * @param position 位置
     */
    private void setStates(int position) {

        states.put(position, false);
    }

    /**
     * 清除其他选中状态，只选中当前位置
     *
     * @param position 位置
     */
    public void clearStates(int position) {
        // Only positions already in the map are reset. The new position is marked selected even if
        // it was never drawn.
        for (int i : states.keySet()) {

            states.put(i, false);
        }

        states.put(position, true);

    }

    /**
     * 该方法用来设置售价显示
     *
     * @param money 金额
     */
    private void setViewDiscount(String money, TextView moneyTextView) {
        // With yuan[0] as the whole part and yuan[1] as the decimals, trailing zeros are trimmed:
        // "12.00" shows as "12", "12.50" as "12.5", "12.55" and "12.5" unchanged.
        try {

            String price = money;//显示的价格

            // If the split result has no second element, reading yuan[1] throws and the catch
            // shows the raw string.
            String[] yuan = StringUtils.splitString(money);
            // A one-digit decimal part is kept as it is, so "12.0" stays "12.0".
            if (yuan[1].length() > 1) {//有小数点后判断
                String xiaoshu = yuan[1].substring(yuan[1].length() - 1);//小数最后一位

                if (yuan[1].equals("00")) {//全等于0，直接显示主数字
                    price = yuan[0];
                } else {
                    // Only one trailing zero is removed: "12.30" gives "12.3", and "12.300" gives
                    // "12.30".
                    if (xiaoshu.equals("0")) {//小数最后一位等于0
                        price = yuan[0] + "." + yuan[1].substring(0, yuan[1].length() - 1);
                    } else {//不等于0
                        price = yuan[0] + "." + yuan[1];
                    }
                }

            }
            moneyTextView.setText("售价" + price + "元");
        } catch (Exception e) {
            e.printStackTrace();
            moneyTextView.setText("售价" + money + "元");
        }
    }
}
