/*
 * Builds one row per recharge order and reuses inflated rows through a ViewHolder kept in the row
 * tag. Each row shows the goods name, the status text from OrderDetailsActivity.getStatusText, the
 * card number, the paid amount with a yuan suffix and the order time. A tap sends the whole order
 * object to the details screen.
 */
package com.talveza.artifact.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talveza.artifact.R;
import com.talveza.artifact.common.base.ListBaseAdapter;
import com.talveza.artifact.mine.model.OrderListModel;
import com.talveza.artifact.mine.view.OrderDetailsActivity;

/**
 * 订单列表Adapter: one row per recharge order. A row tap opens OrderDetailsActivity with the
 * whole row as the "order" extra.
 */
public class OrderListAdapter extends ListBaseAdapter<OrderListModel.OrderData> {

    public OrderListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // The holder comes either from a fresh inflate or from the tag of a recycled row.
        ViewHolder holder;
        final OrderListModel.OrderData item = getItem(position);

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_order_list, viewGroup, false);
            holder = new ViewHolder();
            holder.package_tv = view.findViewById(R.id.package_tv);
            holder.status_tv = view.findViewById(R.id.status_tv);
            holder.oil_no_tv = view.findViewById(R.id.oil_no_tv);
            holder.pay_money_tv = view.findViewById(R.id.pay_money_tv);
            holder.place_time_tv = view.findViewById(R.id.place_time_tv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.package_tv.setText(item.getGoodsName());
        // The status code is worded by the details screen's static helper, so the list and details
        // show the same text.
        holder.status_tv.setText(OrderDetailsActivity.getStatusText(item.getStatus()));
        holder.oil_no_tv.setText(item.getOliCardNo());
        // Concatenation turns a value printed as 12.5 into "12.5元", and a null value into "null元".
        holder.pay_money_tv.setText(item.getPayMoney() + "元");
        holder.place_time_tv.setText(item.getPlaceTime());

        // A new listener on every bind captures this row's item, replacing the recycled row's old
        // one.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderDetailsActivity.class);
                // putExtra accepts this object only because OrderData is Serializable or
                // Parcelable, and the details screen reads it back under the "order" key.
                intent.putExtra("order", item);
                context.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Caches the five views so findViewById runs once per inflated row.
     */
    static class ViewHolder {
        TextView package_tv;  //套餐
        TextView status_tv;  //订单状态
        TextView oil_no_tv;  //油卡卡号
        TextView pay_money_tv;  //实付金额
        TextView place_time_tv;  //下单时间
    }
}
