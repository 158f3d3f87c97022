/*
 * Collects an oil card's holder name and number, checks them locally, and submits them with the
 * card type straight from the activity, without a presenter. onViewClicked trims both inputs and
 * stops at the first empty one with a toast, so no request is sent. Otherwise addOilCard builds
 * the common map with the token and the three fields and sends it. Only a code-200 reply reaches
 * onAddOilCard; other codes toast the server's msg and leave the screen open for another attempt.
 */
package com.talveza.artifact.mine.view;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.talveza.artifact.R;
import com.talveza.artifact.common.UrlConfig;
import com.talveza.artifact.common.base.BaseActivity;
import com.talveza.artifact.common.base.BaseApplication;
import com.talveza.artifact.common.base.BaseModel;
import com.talveza.artifact.common.eventbus.BusAddOil;
import com.talveza.artifact.common.manager.ToastManager;
import com.talveza.artifact.common.net.MyObserver;
import com.talveza.artifact.common.net.NetWorks;
import com.talveza.artifact.common.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * Description: 添加油卡. Holder name, card number and card type (CNPC or Sinopec). After the server
 * has added the card, BusAddOil is posted so open card lists reload, and the screen closes.
 */
public class AddOilCardActivity extends BaseActivity {
    @BindView(R.id.name_edt)
    EditText nameEdt;
    @BindView(R.id.card_no_edt)
    EditText cardNoEdt;
    @BindView(R.id.cnpc_rb)
    RadioButton cnpcRb;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_add_oil_card;
    }

    @Override
    protected void initView() {
        super.initView();
        titleManager.setTitleTxt("添加油卡");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);
    }

    @OnClick(R.id.sure_btn)
    public void onViewClicked(View view) {
        // Trimming first means input of only spaces counts as empty, e.g. "  " fails the name
        // check.
        String name = nameEdt.getText().toString().trim();
        String cardNo = cardNoEdt.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            ToastManager.showToast(context, "请输入持卡人姓名");
            return;
        }
        if (StringUtils.isEmpty(cardNo)) {
            ToastManager.showToast(context, "请输入油卡卡号");
            return;
        }
        // oilType "1" is a CNPC card, "2" a Sinopec card.
        addOilCard(context, name, cardNo, cnpcRb.isChecked() ? "1" : "2");
    }

    /**
     * 添加油卡
     */
    private void addOilCard(Context context, String name, String cardNo, String oilType) {
        // The map is built fresh on each submit, so a retry after a failed reply sends the current
        // input.
        Map<String, String> params = UrlConfig.getCommonMap();
        params.put("token", BaseApplication.getInstance().getToken());
        params.put("name", name);
        params.put("cardNo", cardNo);
        params.put("oilType", oilType);
        NetWorks.getInstance().addOilCard(context, params, new MyObserver<BaseModel>() {
            @Override
            public void onNext(BaseModel model) {
                try {
                    if (200 == model.getCode()) {
                        // Success is decided only by the reply code; the card itself is not
                        // returned to this screen.
                        onAddOilCard();
                    } else {
                        ToastManager.showToast(context, model.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, e);
            }
        });
    }

    /**
     * The toast is shown before finish so it is still raised while the screen closes.
     */
    private void onAddOilCard() {
        ToastManager.showToast(context, "添加成功");
        // BusAddOil carries no card data, so subscribers have to fetch the list again to see the
        // new card.
        EventBus.getDefault().post(new BusAddOil());
        finish();
    }
}
