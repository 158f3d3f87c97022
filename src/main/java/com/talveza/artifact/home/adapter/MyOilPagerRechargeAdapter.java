/*
 * Lists oil cards from MineModel.MineData in item_oil_card rows, showing the holder name, the
 * spaced card number and a background image chosen by card type. Items come from the
 * RecyclerListBaseAdapter base through getItem. Each bind first runs the base class's binding.
 */
package com.talveza.artifact.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talveza.artifact.R;
import com.talveza.artifact.common.base.RecyclerListBaseAdapter;
import com.talveza.artifact.common.utils.StringUtils;
import com.talveza.artifact.mine.model.MineModel;

public class MyOilPagerRechargeAdapter extends RecyclerListBaseAdapter<MineModel.MineData> {

    public MyOilPagerRechargeAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_oil_card, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ViewHolder vh = (ViewHolder) holder;


        // Each field is set only when it is present; a null name, number or type leaves that view
        // untouched.
        if (getItem(position).getName() != null) {
            vh.name_tv.setText(getItem(position).getName());
        }
        if (getItem(position).getOliCardNo() != null) {
            // The number goes through StringUtils.setFileAddSpace, and the result is trimmed of
            // leading and trailing whitespace.
            vh.no_tv.setText(StringUtils.setFileAddSpace(getItem(position).getOliCardNo()).trim());
        }
        if (getItem(position).getOilType() != null) {
            // Only the exact string "1" selects shiyou_bg; every other non-null type, such as "2",
            // gets shihua_bg.
            vh.type_img.setImageResource(getItem(position).getOilType().equals("1") ? R.mipmap.shiyou_bg : R.mipmap.shihua_bg);
        }

        // Stores the position as the row view's tag for code that reads it from the view.
        vh.itemView.setTag(position);

    }


    /**
     * Holds the three views of an item_oil_card row, looked up once when the row is inflated.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        TextView name_tv, no_tv;  //油卡信息
        ImageView type_img;  //油卡类型

        ViewHolder(View itemView) {
            super(itemView);

            name_tv = itemView.findViewById(R.id.name_tv);
            no_tv = itemView.findViewById(R.id.no_tv);
            type_img = itemView.findViewById(R.id.type_img);

        }


    }


}
