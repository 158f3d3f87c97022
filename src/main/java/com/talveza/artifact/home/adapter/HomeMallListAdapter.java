/*
 * Shows HomeMallModel.Mall goods in mall_item rows and opens a detail screen when a row is tapped.
 * onBindViewHolder fills the name, the current price, a struck-through original price and a Glide
 * image. It then attaches a click listener that passes the item's id through UIManager.switcher to
 * MallDetailsActivity. The adapter keeps the caller's list by reference, so changes to that list
 * show after a data-set notification.
 */
package com.talveza.artifact.home.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talveza.artifact.R;
import com.talveza.artifact.common.manager.UIManager;
import com.talveza.artifact.home.model.HomeMallModel;
import com.talveza.artifact.mall.view.MallDetailsActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeMallListAdapter  extends RecyclerView.Adapter<HomeMallListAdapter.ViewHolder> {
    private Context context;
    /**
     * Used directly for lookups and for the item count, so it must not be null.
     */
    private List<HomeMallModel.Mall> mList;

    public HomeMallListAdapter(Context context, List<HomeMallModel.Mall> mList) {
        this.context = context;
        this.mList = mList;
    }


    @Override
    public HomeMallListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.mall_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HomeMallModel.Mall goods = mList.get(position);
        holder.goods_name.setText(goods.getGoodsName());
        // The price is appended as getPrices returns it, with no rounding or padding.
        holder.present_price.setText("¥"+goods.getPrices());


        String ori = "¥"+goods.getMoney();
        SpannableString spannableString = new SpannableString(ori);
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        //开始索引、结束索引，SPAN_EXCLUSIVE_EXCLUSIVE 表示前后新加入的文字不带此样式
        spannableString.setSpan(strikethroughSpan,0,ori.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.original_price.setText(spannableString);
        Glide.with(context).load(goods.getImg()).into(holder.img_mall_item);

        // Each bind sets a new listener, which replaces the one left from the view's previous
        // item. The listener captures this position's goods, so a tap opens the details of the
        // item currently shown.
        holder.goods_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> map = new HashMap<>();
                // MallDetailsActivity receives the goods id under the key "id".
                map.put("id", goods.getId());
                UIManager.switcher(context, map, MallDetailsActivity.class);

            }
        });
    }

    /**
     * Holds the row's views, looked up once per inflated row so that binding avoids repeated
     * findViewById calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        View goods_item;
        ImageView img_mall_item;
        TextView goods_name,original_price,present_price;
        private String id;

        private String img;

        private String goodsName;

        private double prices;

        private double goodsPoint;

        private String viewpic;

        private String ishot;
        public ViewHolder(View itemView) {
            super(itemView);
            img_mall_item = itemView.findViewById(R.id.img_mall_item);
            goods_name = itemView.findViewById(R.id.goods_name);
            original_price = itemView.findViewById(R.id.original_price);
            present_price = itemView.findViewById(R.id.present_price);
            goods_item = itemView.findViewById(R.id.goods_item);
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size at the moment RecyclerView asks for it.
        return mList.size();
    }
}
