package com.talveza.artifact.widget.VerticalBanner;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a VerticalBannerView: getView makes a row view, setItem fills it with one row's data.
 */
public abstract class BaseBannerAdapter<T> {

    private final List<T> mDatas;

    public BaseBannerAdapter(List<T> datas) {
        mDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public int getCount() {
        return mDatas.size();
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    public abstract View getView(VerticalBannerView parent);

    public abstract void setItem(View view, T data);
}
