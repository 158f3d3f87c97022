/*
 * Shows the user's oil cards as rows of a RecyclerView. Each MineModel.MineData item in the base
 * adapter's list is bound into a row inflated from oil_card_content. The private ViewHolder looks
 * up the row's three child views once, so binding only sets text and images.
 */
package com.talveza.artifact.recharge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talveza.artifact.R;
import com.talveza.artifact.common.base.RecyclerListBaseAdapter;
import com.talveza.artifact.mine.model.MineModel;

public class RechargeOilCardAdapter extends RecyclerListBaseAdapter<MineModel.MineData> {

    public RechargeOilCardAdapter(Context context) {
       super(context);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing
        // viewGroup still lets the layout params from the XML apply.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.oil_card_content, viewGroup, false));
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        super.onBindViewHolder(viewHolder,position);
       ViewHolder holder = (ViewHolder) viewHolder;
        // Number and name appear together as "number | name" only when both are non-null;
        // otherwise the TextView keeps whatever text it already held.
        if(getItem(position).getName()!=null&&getItem(position).getOliCardNo()!=null){
            holder.oil_card_num.setText(getItem(position).getOliCardNo()+" | "+getItem(position).getName());
        }
        if(getItem(position).getOilType()!=null){
            // An oil type of "1" selects company_icon0 and the first label; any other non-null
            // value selects company_icon1 and the second label. A null type leaves both the image
            // and the label unchanged.
            holder.oil_card_type_img.setImageResource(getItem(position).getOilType().equals("1")?R.mipmap.company_icon0:R.mipmap.company_icon1);
            holder.oil_card_type.setText(getItem(position).getOilType().equals("1")?"cnpc":"sinopec");
        }
        holder.itemView.setTag(position);
    }

    /**
     * Holds the row's label, number text and icon, found once when the row is created.
     */
    private class ViewHolder extends RecyclerView.ViewHolder{
        TextView oil_card_type;
        TextView oil_card_num;
        ImageView oil_card_type_img;
        ViewHolder(View itemView) {
            super(itemView);
            oil_card_type =  itemView.findViewById(R.id.oil_card_type);
            oil_card_num = itemView.findViewById(R.id.oil_card_num);
            oil_card_type_img = itemView.findViewById(R.id.oil_card_type_img);
        }
    }
}
