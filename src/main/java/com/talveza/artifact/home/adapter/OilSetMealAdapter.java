/*
 * Shows package images in item_oil_set_meal_kl tiles, loading each item's image with Glide. The
 * item count is pinned to four whatever the list size. setList swaps the backing list and redraws
 * every tile.
 */
package com.talveza.artifact.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveza.artifact.R;
import com.talveza.artifact.home.model.HomeModel;

import java.util.List;

/**
 * 套餐图片列表，固定显示4项
 */
public class OilSetMealAdapter extends BaseQuickAdapter<HomeModel.HomeRecharge, BaseViewHolder> {
     int[] ids = {R.mipmap.set_meal_item_bg0, R.mipmap.set_meal_item_bg1, R.mipmap.set_meal_item_bg2, R.mipmap.set_meal_item_bg3};

    public OilSetMealAdapter(List<HomeModel.HomeRecharge> data) {
        super(R.layout.item_oil_set_meal_kl, data);

    }

    public void setList(List<HomeModel.HomeRecharge> list) {
        // Replaces the base adapter's list reference directly, so the caller's list is used as it
        // is.
        mData = list;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeModel.HomeRecharge item) {
        // Catches anything thrown while binding a tile, so the error is printed instead of ending
        // the bind.
        try {
        ImageView imageView = helper.getView(R.id.bg);
        Glide.with(mContext).load(item.getImg()).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // Always four rows, so the list needs at least four items for every tile to get an image.
        return 4;
    }
}
