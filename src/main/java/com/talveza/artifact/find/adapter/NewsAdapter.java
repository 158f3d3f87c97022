/*
 * Binds news items into the same find_news_item layout the activity adapter uses, showing title,
 * HTML content as plain text, creation date and icon. Each bound row's view holds its item as a
 * tag, and the adapter, as the shared click listener, opens OneNewActivity with that item's title
 * and content.
 */
package com.talveza.artifact.find.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talveza.artifact.R;
import com.talveza.artifact.common.manager.UIManager;
import com.talveza.artifact.common.utils.LogUtils;
import com.talveza.artifact.common.utils.StringUtils;
import com.talveza.artifact.find.model.NewsModel;
import com.talveza.artifact.home.view.OneNewActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe: 发现-资讯适配器
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> implements View.OnClickListener {

	private Context mContext;
	private List<NewsModel.News> newsModels;

	public NewsAdapter(Context context, NewsModel newsModel) {
		this.mContext = context;
		this.newsModels = newsModel.getList();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Same layout as FindActivityCenterAdapter, hence the activity_* view ids in ViewHolder.
		View view = LayoutInflater.from(mContext).inflate(R.layout.find_news_item, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		NewsModel.News news = newsModels.get(position);
		holder.news_title.setText(news.getTitle());
		holder.news_content.setText(StringUtils.getTextByHtml(Html.fromHtml(news.getContent()).toString()));
		// The conversion runs a second time only to log the text; the displayed value comes from
		// the line above.
		LogUtils.d(StringUtils.getTextByHtml(Html.fromHtml(news.getContent()).toString()));
		holder.news_time.setText(news.getCreateDateStr());
		Glide.with(mContext).load(news.getIco()).into(holder.news_image);
		holder.itemView.setTag(news);
		holder.itemView.setOnClickListener(this);
	}

	@Override
	public int getItemCount() {
		return newsModels.size();
	}

	@Override
	public void onClick(View v) {
		// Works only on views whose tag was set in onBindViewHolder.
		NewsModel.News news = (NewsModel.News) v.getTag();
		Map<String, Object> map = new HashMap<>();
		map.put("title", news.getTitle());
		// The content field itself is passed under the htmlUrl key; News has no URL field read
		// here.
		map.put("htmlUrl", news.getContent());
		UIManager.switcher(mContext, map, OneNewActivity.class);
	}

	static class ViewHolder extends RecyclerView.ViewHolder {
		TextView news_title, news_content, news_time;
		ImageView news_image;

		public ViewHolder(View itemView) {
			super(itemView);
			// News views are bound to the activity_* ids of the shared layout.
			news_title = itemView.findViewById(R.id.activity_title);
			news_content = itemView.findViewById(R.id.activity_content);
			news_time = itemView.findViewById(R.id.activity_time);
			news_image = itemView.findViewById(R.id.act_image);
		}
	}
}
