package com.talveza.artifact.common.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the ListView / GridView adapters: holds the rows; subclasses write getView.
 */
public abstract class ListBaseAdapter<T> extends BaseAdapter {

    protected Context context;
    private final List<T> dataList = new ArrayList<>();

    public ListBaseAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Replaces the rows (null leaves none) and redraws.
     */
    public void setDates(List<T> dates) {
        dataList.clear();
        if (dates != null) {
            dataList.addAll(dates);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends rows (the next page) and redraws.
     */
    public void addDatas(List<T> dates) {
        if (dates != null) {
            dataList.addAll(dates);
        }
        notifyDataSetChanged();
    }
}
