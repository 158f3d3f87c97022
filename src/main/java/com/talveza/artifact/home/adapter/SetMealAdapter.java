/*
 * Lists meal packages in item_oil_set_meal_two rows, each with a discount label and a name. The
 * row whose adapter position equals index gets the highlighted background, which is the first row
 * until setIndex is called. setIndex only stores the value, so the caller must refresh the list
 * for the highlight to move.
 */
package com.talveza.artifact.home.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveza.artifact.R;
import com.talveza.artifact.home.model.HomeModel;

import java.math.BigDecimal;
import java.util.List;

/**
 * 套餐数据
 */
public class SetMealAdapter extends BaseQuickAdapter<HomeModel.HomeRecharge, BaseViewHolder> {
    private int index = 0;//判断当前那个被选中做背景修改

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public SetMealAdapter(List<HomeModel.HomeRecharge> data) {
        super(R.layout.item_oil_set_meal_two, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeModel.HomeRecharge item) {
        LinearLayout view = helper.getView(R.id.item_oil_set_meal_two);
        try {

            // Trailing zeros are stripped, so a discount of "9.50" reads "9.5" followed by the
            // discount string. If the value can't be parsed, the exception skips both this text
            // and the background below.
            helper.setText(R.id.tvSetMealDiscount, new BigDecimal(item.getDiscount()).stripTrailingZeros().toPlainString() + mContext.getString(R.string.discount)).setText(R.id.tvSetMealName, item.getGoodsName());
            if (index == helper.getAdapterPosition()) {
                view.setBackgroundResource(R.drawable.bg_f0f3ff_r_10_s_5477ff);
            } else {
                view.setBackgroundResource(R.drawable.bg_f6f7fb_r_10);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
