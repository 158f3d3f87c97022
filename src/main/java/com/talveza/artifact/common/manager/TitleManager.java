package com.talveza.artifact.common.manager;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talveza.artifact.R;

/**
 * Drives the title bar (@layout/layout_title_bar) of an activity: the title text and the left
 * (back) icon.
 */
public class TitleManager {

    private final Activity activity;
    private final ImageView leftImg;
    private final TextView leftTxt;
    private final TextView titleTxt;

    public TitleManager(Activity activity) {
        this.activity = activity;
        this.leftImg = activity.findViewById(R.id.title_left_img);
        this.leftTxt = activity.findViewById(R.id.title_left_txt);
        this.titleTxt = activity.findViewById(R.id.title_bar_txt);
    }

    public void setTitleTxt(String title) {
        titleTxt.setText(title);
    }

    /**
     * Sets the left icon's visibility (View.VISIBLE is 0) and image, and shows the word "返回"
     * beside it alike; tapping either finishes the activity.
     */
    public void setLeftLayout(int visibility, int iconRes) {
        leftImg.setVisibility(visibility);
        leftImg.setImageResource(iconRes);
        leftTxt.setVisibility(visibility);
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        };
        leftImg.setOnClickListener(back);
        leftTxt.setOnClickListener(back);
    }
}
