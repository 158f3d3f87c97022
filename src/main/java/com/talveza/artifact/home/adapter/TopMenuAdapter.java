/*
 * Fills the home top menu grid, one row per button in the list held by ListBaseAdapter. getView
 * reuses a recycled row or inflates item_top_menu, keeps its icon and title views in a ViewHolder
 * stored as the row's tag, then sets the title text and has Glide load the button image.
 */
package com.talveza.artifact.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talveza.artifact.GlideApp;
import com.talveza.artifact.R;
import com.talveza.artifact.common.base.ListBaseAdapter;
import com.talveza.artifact.home.model.HomeCardvMode;

/**
 * 首页顶部菜单：每个按钮显示图标和标题
 */
public class TopMenuAdapter extends ListBaseAdapter<HomeCardvMode.JysqButton> {

    public TopMenuAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        HomeCardvMode.JysqButton item = getItem(position);

        // A recycled row already carries its ViewHolder in its tag, so the findViewById lookups
        // run only once per inflated row.
        if (view == null) {
            // attachToRoot is false because the list adds the returned view to the parent itself.
            view = LayoutInflater.from(context).inflate(R.layout.item_top_menu, viewGroup, false);
            holder = new ViewHolder();
            holder.iv = view.findViewById(R.id.iv);
            holder.tv = view.findViewById(R.id.tv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tv.setText(item.getTitle());
        // A reused row's ImageView gets a new Glide load for this position, which takes over from
        // the load started for the row's earlier item.
        GlideApp.with(context).load(item.getImg()).into(holder.iv);
        return view;
    }

    static class ViewHolder {
        ImageView iv;  //按钮图标
        TextView tv;  //按钮标题
    }
}
