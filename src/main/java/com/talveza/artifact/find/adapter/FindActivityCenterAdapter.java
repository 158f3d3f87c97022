/*
 * Binds a list of activity-center entries into find_news_item rows showing title, share subtitle,
 * start time and image. Each bound row's view carries its entry as a tag and uses the adapter
 * itself as click listener. onClick reads that tag back and, when the entry's overSign is "0",
 * opens HtmlWebActivity with the title and URL, plus the share fields when a share URL is present.
 * The list is read from the model once, in the constructor.
 */
package com.talveza.artifact.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talveza.artifact.R;
import com.talveza.artifact.common.manager.UIManager;
import com.talveza.artifact.common.utils.StringUtils;
import com.talveza.artifact.find.model.ActivitiesCenterModel;
import com.talveza.artifact.home.view.HtmlWebActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe: 活动中心界面适配器
 */
public class FindActivityCenterAdapter
			extends RecyclerView.Adapter<FindActivityCenterAdapter.ViewHolder>
			implements View.OnClickListener
{
	private Context mContext;
	/**
	 * Taken by reference from the model, so getItemCount throws if the model's list was null when
	 * the adapter was built.
	 */
	private List<ActivitiesCenterModel.ActivitiesCenter> model;

	public FindActivityCenterAdapter(Context context, ActivitiesCenterModel activitiesCenterModel) {
		this.mContext = context;
		this.model = activitiesCenterModel.getList();
	}

	@Override
	public FindActivityCenterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.find_news_item, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final FindActivityCenterAdapter.ViewHolder holder, int position) {
		ActivitiesCenterModel.ActivitiesCenter activitiesCenter = model.get(position);
		holder.activity_title.setText(activitiesCenter.getTitle());
		// The row's content line shows the share subtitle; the entry has no separate body field.
		holder.activity_content.setText(activitiesCenter.getShareSonTitle());
		holder.activity_time.setText(activitiesCenter.getStartTime());
		Glide.with(mContext).load(activitiesCenter.getWondefulImg()).into(holder.act_image);
		// The tag is what onClick later casts back, so every bound row must set it before the
		// listener fires.
		holder.itemView.setTag(activitiesCenter);
		holder.itemView.setOnClickListener(this);
	}

	@Override
	public int getItemCount() {
		return model.size();
	}

	@Override
	public void onClick(View v) {
		ActivitiesCenterModel.ActivitiesCenter activitiesCenter = (ActivitiesCenterModel.ActivitiesCenter) v.getTag();
		String status = activitiesCenter.getOverSign();
		// Taps on entries whose overSign is anything other than "0" do nothing; the model marks 0
		// as open.
		if (status.equals("0")) {
			Map<String, Object> params = new HashMap<>();
			params.put("title", activitiesCenter.getTitle());
			params.put("htmlUrl", activitiesCenter.getUrl());
			// Share keys are added only when shareUrl is non-empty, so the target activity gets
			// just title and htmlUrl otherwise.
			if (!StringUtils.isEmpty(activitiesCenter.getShareUrl())) {
				params.put("shareTitle", activitiesCenter.getShareTitle());
				params.put("shareSonTitle", activitiesCenter.getShareSonTitle());
				params.put("shareUrl", activitiesCenter.getShareUrl());
				params.put("shareImg", activitiesCenter.getShareImg());
			}
			UIManager.switcher(mContext, params, HtmlWebActivity.class);
		}
	}

	/**
	 * Caches the four child views of find_news_item so binding avoids repeated findViewById
	 * lookups.
	 */
	static class ViewHolder extends RecyclerView.ViewHolder {

		TextView activity_title, activity_content, activity_time;
		ImageView act_image;

		public ViewHolder(View itemView) {
			super(itemView);
			activity_title = itemView.findViewById(R.id.activity_title);
			activity_content = itemView.findViewById(R.id.activity_content);
			activity_time = itemView.findViewById(R.id.activity_time);
			act_image = itemView.findViewById(R.id.act_image);
		}
	}
}
