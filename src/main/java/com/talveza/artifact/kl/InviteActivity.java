/*
 * Loads the signed-in user's profile over the network and, if it carries a share link, makes the
 * button open a three-target share dialog. initView styles the status bar, then finds the button
 * before the request starts, because the response handler attaches the button's listener. Until a
 * successful response with a non-empty link arrives, tapping the button does nothing.
 */
package com.talveza.artifact.kl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.talveza.artifact.R;
import com.talveza.artifact.common.UrlConfig;
import com.talveza.artifact.common.base.BaseApplication;
import com.talveza.artifact.common.base.BaseFragActivity;
import com.talveza.artifact.common.manager.DialogManager;
import com.talveza.artifact.common.manager.ToastManager;
import com.talveza.artifact.common.manager.UMengShareManager;
import com.talveza.artifact.common.net.MyObserver;
import com.talveza.artifact.common.net.NetWorks;
import com.talveza.artifact.mine.model.MineInfoModel;

import java.util.Map;

public class InviteActivity extends BaseFragActivity {
    /**
     * Found in initView; it gets a click listener only from initShare.
     */
    TextView bt;

    @Override
    protected void initView() {
        setTransactionToolbar(true);
        bt = findViewById(R.id.bt);

        getMineInfo(this);
    }

    public void initShare(MineInfoModel mineInfoModel) {
        // A null model or an empty link leaves the button without a listener.
        if (mineInfoModel != null && !TextUtils.isEmpty(mineInfoModel.getShareReg())) {
            bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share(mineInfoModel.getShareReg());
                }
            });
        }
    }

    public void share(String url) {

        // The three listeners pass the same url, title and description and differ only in target:
        // WeChat chat, WeChat moments and QQ.
        DialogManager.getShareDialog(
                context,
                view -> UMengShareManager.shareWeb(context, url, "注册享受超低折扣充值", "中石化中石油合作充值平台，注册即送大量新手红包！", "", SHARE_MEDIA.WEIXIN),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UMengShareManager.shareWeb(context, url, "注册享受超低折扣充值", "中石化中石油合作充值平台，注册即送大量新手红包！", "", SHARE_MEDIA.WEIXIN_CIRCLE);
                    }
                },
                view -> UMengShareManager.shareWeb(context, url, "注册享受超低折扣充值", "中石化中石油合作充值平台，注册即送大量新手红包！", "", SHARE_MEDIA.QQ))
                .show();
    }

    public void getMineInfo(Context context) {
        Map<String, String> map = UrlConfig.getCommonMap();
        // The request sends the stored login token.
        map.put("token", BaseApplication.getInstance().getToken());

        NetWorks.getInstance().getMineInfo(context, map, new MyObserver<MineInfoModel>() {
            @Override
            public void onNext(MineInfoModel mineInfoModel) {
                try {
                    // Only code 200 counts as success; any other code shows the server's message
                    // as a toast and leaves the button inert.
                    if (200 == mineInfoModel.getCode()) {
                        onGetMineInfo(mineInfoModel);
                        initShare(mineInfoModel);
                    } else {
                        ToastManager.showToast(context, mineInfoModel.getMsg());
                    }
                } catch (Exception e) {
                    // Exceptions while handling the response are only printed, for example the
                    // NullPointerException from a null model, so the screen stays unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network or parsing failures are shown by passing the throwable itself to the
                // toast helper.
                ToastManager.showToast(context, e);
            }
        });
    }

    public void onGetMineInfo(MineInfoModel mineInfoModel) {
        // The loop runs only for a non-null model whose order list is non-null and non-empty.
        if (mineInfoModel != null && mineInfoModel.jysqShareOrderList != null && mineInfoModel.jysqShareOrderList.size() > 0) {
            for (int i = 0; i < mineInfoModel.jysqShareOrderList.size(); i++) {

                MineInfoModel.JysqShareOrder shareOrder = mineInfoModel.jysqShareOrderList.get(i);
                String account = BaseApplication.getInstance().getAccount();
                /**
                 * account为自己用户
                 * shareOrder.uderphone是被邀请朋友
                 * */
                if (account != null && !account.equals(shareOrder.uderphone)) {
                    float money = shareOrder.addbalance;
                }
            }
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_invite;
    }

    /**
     * 设置状态栏颜色是否透明
     */
    private void setTransactionToolbar(boolean isTranslucent) {
        // Passing true gives dark icons on a transparent bar with no system-window padding.
        // Passing false gives a white bar with padding.
        if (isTranslucent) {
            mImmersionBar
                    //透明状态栏
                    .statusBarDarkFont(true, 0f)
                    .fitsSystemWindows(false)
                    .statusBarColor(R.color.transparent)
                    .supportActionBar(false)
                    .init();
        } else {
            mImmersionBar
                    .statusBarDarkFont(true, 0.2f)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .supportActionBar(false)
                    .init();
        }
    }
}
