/*
 * Splash screen shown at start-up. On first launch, judged by the "first_enter" preference that
 * defaults to true, it goes straight to the guide screen. Otherwise it asks the presenter for the
 * opening ad and then starts a countdown that opens MainActivity when it ends, whether a reply or
 * a failure comes back. A valid ad image is loaded into the welcome image, and the fallback layout
 * is shown if that load fails and hidden if it succeeds. Tapping the countdown skips it, and
 * tapping the image opens the ad page when the ad has a title and url. Pausing cancels the timer
 * and resuming starts it.
 */
package com.talveza.artifact.login.view;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.talveza.artifact.GlideApp;
import com.talveza.artifact.R;
import com.talveza.artifact.common.base.BasePresenterActivity;
import com.talveza.artifact.common.manager.UIManager;
import com.talveza.artifact.common.utils.SpUtils;
import com.talveza.artifact.common.utils.StringUtils;
import com.talveza.artifact.home.view.HtmlWebActivity;
import com.talveza.artifact.login.impl.WelcomeView;
import com.talveza.artifact.login.model.WelcomeModel;
import com.talveza.artifact.login.presenter.WelcomePresenter;
import com.talveza.artifact.widget.CustomCountDownTimer;

import java.util.HashMap;
import java.util.Map;

public class WelcomeActivity extends BasePresenterActivity<WelcomePresenter> implements WelcomeView {

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.welcome_img)
    ImageView welcomeImg;
    @BindView(R.id.llWelcome)
    LinearLayout llWelcome;
    /**
     * Set only after a 200 reply with an ad image; onViewClicked reads it to decide whether a tap
     * on the image opens the ad.
     */
    private WelcomeModel model;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_welcome;
    }

    @Override
    protected boolean enabledImmersionBar() {
        return false;
    }

    @Override
    public WelcomePresenter setPresenter() {
        return new WelcomePresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter.setWelcomeView(this);
        boolean isFirst = (boolean) SpUtils.get(this, "first_enter", true);
        if (isFirst) {
            UIManager.switcher(WelcomeActivity.this, GuideActivity.class);
            // Finishing keeps the splash out of the back stack, so leaving the guide does not
            // return here.
            finish();
        } else {
            mPresenter.getWelcomeOpenImg(context);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The timer is built with the activity, so this start can run on the first resume before
        // the presenter replies; launch later cancels and starts it again.
        if (customCountDownTimer != null)
            customCountDownTimer.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (customCountDownTimer != null)
            customCountDownTimer.cancel();
    }

    @OnClick({R.id.ll_time, R.id.welcome_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_time:
                // Cancelled first so the timer's onFinish cannot open MainActivity a second time
                // after this skip.
                if (customCountDownTimer != null)
                    customCountDownTimer.cancel();
                UIManager.switcher(context, MainActivity.class);
                finish();
                break;
            case R.id.welcome_img:
                // model is set only after a 200 reply with an image, so a tap before that reply,
                // or when no ad came, does nothing.
                if (model != null && model.getCode() == 200) {
                    if (model.getJysqAd() != null) {
                        // The ad opens only when it has both a title and a url; else the countdown
                        // goes on.
                        if (StringUtils.isEmpty(model.getJysqAd().getTitle()) || StringUtils.isEmpty(model.getJysqAd().getUrl())) {
                            return;
                        }
                        if (customCountDownTimer != null)
                            customCountDownTimer.cancel();
                        // MainActivity is started before the ad page, so leaving the ad page lands
                        // in MainActivity, since this splash finishes.
                        UIManager.switcher(context, MainActivity.class);

                        Map<String, Object> map = new HashMap<>();
                        map.put("title", model.getJysqAd().getTitle());
                        map.put("htmlUrl", model.getJysqAd().getUrl());
                        UIManager.switcher(context, map, HtmlWebActivity.class);
                        finish();
                    }

                }
                break;
        }
    }

    @Override
    public void onSuccessData(WelcomeModel model) {
        // Only a 200 reply whose ad has a non-empty openImg loads an image and stores the model;
        // any other reply just starts the countdown.
        if (model != null && model.getCode() == 200 && model.getJysqAd() != null &&
                !StringUtils.isEmpty(model.getJysqAd().getOpenImg())) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.welcome_bg);
            GlideApp.with(context).asDrawable().load(model.getJysqAd().getOpenImg())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            llWelcome.setVisibility(View.VISIBLE);
                            // Returning false leaves Glide to update welcomeImg as usual; the
                            // listener only toggles llWelcome.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            llWelcome.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .apply(options).into(welcomeImg);
            this.model = model;
            // The countdown starts at once, without waiting for the image to finish loading.
            launch();
        } else {
            launch();
        }

    }

    private void launch() {
        // Cancelling before start stops a countdown already begun in onResume before this start.
        if (customCountDownTimer != null)
            customCountDownTimer.cancel();
        customCountDownTimer.start();
    }

    @Override
    public void onFailData() {
        launch();
    }

    @Override
    public void welcomeLogo(WelcomeModel model) {
        if (model != null) {
            model.getMapLogo();
        }
    }

    /**
     * Counts down from 4000 ms and ticks every 1000 ms; each tick updates the label and the end
     * opens MainActivity.
     */
    private CustomCountDownTimer customCountDownTimer = new CustomCountDownTimer(4000, 1000, 0) {
        @Override
        public void onTick(long millisUntilFinished) {
            try {
                // Integer division shows whole seconds, rounding down: 3999 ms shows "3s" and 999
                // ms shows "0s".
                int ms = (int) (millisUntilFinished / 1000);
                // tvTime is null once the binding has been cleared, and a tick then does nothing.
                if (tvTime == null) {
                    return;
                }
                if (ms >= 0) {
                    tvTime.setText(ms + "s");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFinish() {
            if (tvTime != null) {
                // The last tick need not show zero, so the label is set to "0s" before leaving.
                tvTime.setText("0s");
            }
            UIManager.switcher(context, MainActivity.class);
            finish();
        }
    };
}
