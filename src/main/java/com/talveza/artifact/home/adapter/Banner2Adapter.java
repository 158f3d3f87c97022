/*
 * Feeds a list of HomeVerticalLoopModel items to a youth banner, one line of text per item. The
 * banner calls onCreateHolder to inflate item_home_banner2 into a Banner2Holder, then calls
 * onBindView to put the item's content into that holder's TextView.
 */
package com.talveza.artifact.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talveza.artifact.R;
import com.talveza.artifact.home.model.HomeVerticalLoopModel;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class Banner2Adapter extends BannerAdapter<HomeVerticalLoopModel, Banner2Adapter.Banner2Holder> {


    private Context mContext;
    /**
     * The same list reference handed to the base adapter, kept so onBindView can index it by
     * position.
     */
    private List<HomeVerticalLoopModel> model;

    public Banner2Adapter(Context context, List<HomeVerticalLoopModel> data) {
        super(data);
        this.mContext = context;
        this.model = data;
    }

    // 设置item
    @Override
    public Banner2Holder onCreateHolder(ViewGroup parent, int viewType) {

        return new Banner2Holder(BannerUtils.getView(parent, R.layout.item_home_banner2));
    }

    @Override
    public void onBindView(Banner2Holder holder, HomeVerticalLoopModel data, int position, int size) {
        // Reads the text through the stored list at position instead of the data argument, so
        // position must be a valid index into that list.
        holder.content.setText(model.get(position).getContent());
    }

    static class Banner2Holder extends RecyclerView.ViewHolder {

        TextView content;

        public Banner2Holder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.banner2_tv);
        }
    }

}
