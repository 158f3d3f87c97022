/*
 * Fills a vertically scrolling notice banner with HomeVerticalLoopModel items, each shown as text
 * in a fragment_home_banner_vertical_item view. VerticalBannerView asks getView for a new item
 * view. It then calls setItem to put an item's content and tap handling into that view.
 */
package com.talveza.artifact.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talveza.artifact.R;
import com.talveza.artifact.common.UrlConfig;
import com.talveza.artifact.common.manager.UIManager;
import com.talveza.artifact.home.model.HomeVerticalLoopModel;
import com.talveza.artifact.home.view.HtmlNoWebActivity;
import com.talveza.artifact.widget.VerticalBanner.BaseBannerAdapter;
import com.talveza.artifact.widget.VerticalBanner.VerticalBannerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 适配器
 */
public class VerticalBannerAdapter extends BaseBannerAdapter<HomeVerticalLoopModel> {

    private Context context;

    public VerticalBannerAdapter(Context context, List<HomeVerticalLoopModel> mData) {
        super(mData);
        this.context = context;
    }

    @Override
    public View getView(VerticalBannerView parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_banner_vertical_item, null);
    }

    @Override
    public void setItem(View view, final HomeVerticalLoopModel data) {
        TextView content = view.findViewById(R.id.mv);

        LinearLayout linearLayout = view.findViewById(R.id.home_msg_ll);

        // A fresh listener replaces any earlier one on a reused view, so a tap always acts on the
        // data set last.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only type 0 items with an id other than "0" open anything; taps on all other
                // items do nothing.
                if (!data.getId().equals("0") && data.getType() == 0) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("title", "官方公告");
                    // The notice page URL is UrlConfig.NOTICE_ID with the item id appended, and it
                    // opens under the title 官方公告.
                    map.put("htmlUrl", UrlConfig.NOTICE_ID + data.getId());
                    UIManager.switcher(context, map, HtmlNoWebActivity.class);
                }
            }
        });
        content.setText(data.getContent());
    }
}
