/*
 * Fills the activity center list rows from ActivitiesCenterModel items and opens an activity's web
 * page when its row is tapped. getView reuses a recycled row's ViewHolder, binds title, subtitle,
 * start time and image, and stores the item on the row so the one shared onClick can tell which
 * activity was tapped.
 */
package com.talveza.artifact.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talveza.artifact.R;
import com.talveza.artifact.common.base.ListBaseAdapter;
import com.talveza.artifact.common.manager.UIManager;
import com.talveza.artifact.common.utils.StringUtils;
import com.talveza.artifact.find.model.ActivitiesCenterModel;
import com.talveza.artifact.home.view.HtmlWebActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe: 活动中心列表适配器 (ListView rows of ActivitiesCenterActivity; a tap behaves as in
 * FindActivityCenterAdapter)
 */
public class ActivitiesCenterAdapter extends ListBaseAdapter<ActivitiesCenterModel.ActivitiesCenter> implements View.OnClickListener {

    public ActivitiesCenterAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // Only a new row is inflated and given a holder; recycled rows reuse theirs.
            view = LayoutInflater.from(context).inflate(R.layout.find_news_item, viewGroup, false);
            holder = new ViewHolder();
            holder.activity_title = view.findViewById(R.id.activity_title);
            holder.activity_content = view.findViewById(R.id.activity_content);
            holder.activity_time = view.findViewById(R.id.activity_time);
            holder.act_image = view.findViewById(R.id.act_image);
            // The holder is kept under the key R.id.activity_title because the plain tag is
            // overwritten with the item on every bind.
            view.setTag(R.id.activity_title, holder);
        } else {
            holder = (ViewHolder) view.getTag(R.id.activity_title);
        }
        ActivitiesCenterModel.ActivitiesCenter item = getItem(position);
        holder.activity_title.setText(item.getTitle());
        holder.activity_content.setText(item.getShareSonTitle());
        holder.activity_time.setText(item.getStartTime());
        Glide.with(context).load(item.getWondefulImg()).into(holder.act_image);
        // Set again on each call, so a recycled row points onClick at its current item rather than
        // an earlier one.
        view.setTag(item);
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Relies on getView having put the item in the row's plain tag.
        ActivitiesCenterModel.ActivitiesCenter item = (ActivitiesCenterModel.ActivitiesCenter) v.getTag();
        // Only overSign "0" (开启) opens the activity page.
        if ("0".equals(item.getOverSign())) {
            Map<String, Object> params = new HashMap<>();
            params.put("title", item.getTitle());
            params.put("htmlUrl", item.getUrl());
            // Share fields are passed only when there is a share URL, so HtmlWebActivity receives
            // either all four or none.
            if (!StringUtils.isEmpty(item.getShareUrl())) {
                params.put("shareTitle", item.getShareTitle());
                params.put("shareSonTitle", item.getShareSonTitle());
                params.put("shareUrl", item.getShareUrl());
                params.put("shareImg", item.getShareImg());
            }
            // Starts HtmlWebActivity with these params; a row with any other overSign does nothing
            // on tap.
            UIManager.switcher(context, params, HtmlWebActivity.class);
        }
    }

    static class ViewHolder {
        TextView activity_title, activity_content, activity_time;
        ImageView act_image;
    }
}
