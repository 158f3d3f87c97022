/*
 * Shows a screen with a fixed title, a back icon in the left slot and one image view that Glide
 * fills from a remote address.
 */
package com.talveza.artifact.kl;

import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.talveza.artifact.R;
import com.talveza.artifact.common.base.BaseFragActivity;

public class DialogReqistActivity extends BaseFragActivity {
    @BindView(R.id.home_dialog_img)
    ImageView home_dialog_img;

    @Override
    protected void initView() {
        titleManager.setTitleTxt("新手送2888元加油红包");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);
        // The image view is only non-null after the generated binding has run against this layout.
        Glide.with(context).load("https://i.loli.net/2020/03/02/5AjwdOQmNoSDasH.jpg").into(home_dialog_img);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_dialog_reqist;
    }
}
