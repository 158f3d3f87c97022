/*
 * Supplies a youth banner with image pages, one for each source string in the list given to the
 * base adapter. Each page is the ImageView inflated from banner_image. onBindView has Glide load
 * the string into it with rounded corners and automatic disk caching.
 */
package com.talveza.artifact.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talveza.artifact.R;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

/**
 * @description: The type Image net adapter.
 */
public class ImageNetAdapter extends BannerAdapter<String, ImageNetAdapter.ImageHolder> {

    private Context mContext;

    /**
     * Instantiates a new Image net adapter.
     *
     * @param mContext context
     * @param mDatas   list
     */
    public ImageNetAdapter(Context mContext, List<String> mDatas) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(mDatas);
        this.mContext = mContext;
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The cast needs banner_image's root to be an ImageView; any other root fails here with a
        // ClassCastException.
        ImageView imageView = (ImageView) BannerUtils.getView(parent, R.layout.banner_image);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, String data, int position, int size) {

        // Using the application context ties the Glide request to the application rather than to
        // the hosting activity.
        Glide.with(mContext.getApplicationContext())
                .load(data)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(holder.imageView);
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        /**
         * The Image view.
         */
        public ImageView imageView;

        public ImageHolder(View view) {
            super(view);
            // The whole inflated view is the image, so no child lookup is needed.
            this.imageView = (ImageView) view;

        }
    }
}
