/*
 * Shows today's fuel prices for one province. initView asks for the server's default province;
 * each reply with code 200 fills the six text views and keeps the reply's province list, which the
 * choice dialog then offers. Picking an item sends a new request for that province, whose reply
 * replaces the shown values and the list; a non-200 code or a network error only shows a toast.
 */
package com.talveza.artifact.find.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talveza.artifact.R;
import com.talveza.artifact.common.UrlConfig;
import com.talveza.artifact.common.base.BaseActivity;
import com.talveza.artifact.common.manager.ToastManager;
import com.talveza.artifact.common.net.MyObserver;
import com.talveza.artifact.common.net.NetWorks;
import com.talveza.artifact.find.model.ToDayOilPriceModel;

import java.util.List;
import java.util.Map;

/**
 * 今日油价: the prices of one province, which the user can change.
 */
public class ToDayOilPriceActivity extends BaseActivity {
    @BindView(R.id.price_98_tv)
    TextView price98Tv;
    @BindView(R.id.price_95_tv)
    TextView price95Tv;
    @BindView(R.id.price_92_tv)
    TextView price92Tv;
    @BindView(R.id.price_0_tv)
    TextView price0Tv;
    @BindView(R.id.provinces_tv)
    TextView provincesTv;
    @BindView(R.id.time_tv)
    TextView timeTv;

    /**
     * The provinces named by the last reply; the choice dialog lists them.
     */
    private List<String> provinces;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_to_day_oil_price;
    }

    @Override
    protected void initView() {
        super.initView();
        titleManager.setTitleTxt("今日油价");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);
        // An empty province lets the server answer with its default province.
        getTodayOilPrice(context, "");
    }

    /**
     * Called on start and after each dialog choice; the reply updates the views directly because
     * NetWorks delivers it on the main thread.
     */
    public void getTodayOilPrice(final Context context, String province) {
        Map<String, String> params = UrlConfig.getCommonMap();
        // Sent as given; an empty string is sent too rather than left out.
        params.put("province", province);
        NetWorks.getInstance().getTodayOilPrice(context, params, new MyObserver<ToDayOilPriceModel>() {
            @Override
            public void onNext(ToDayOilPriceModel model) {
                try {
                    if (200 == model.getCode()) {
                        onGetOilPrice(model);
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
     * Replaces the stored province list with this reply's, so the dialog shows the latest one.
     */
    private void onGetOilPrice(ToDayOilPriceModel model) {
        provinces = model.getProvinces();
        provincesTv.setText(model.getProvince());
        timeTv.setText(model.getTime());
        // Each price is prefixed with its grade, e.g. price95 "7.50" shows as "95# 7.50".
        price98Tv.setText("98# " + model.getPrice98());
        price95Tv.setText("95# " + model.getPrice95());
        price92Tv.setText("92# " + model.getPrice92());
        price0Tv.setText("0# " + model.getPrice0());
    }

    @OnClick(R.id.select_provinces_ll)
    public void onViewClicked() {
        // Until a reply has named the provinces there is nothing to choose from.
        if (provinces == null || provinces.isEmpty()) {
            return;
        }
        // Copied to an array because setItems takes one, and final so the listener can map the
        // tapped index back to a name.
        final String[] items = provinces.toArray(new String[0]);
        new AlertDialog.Builder(context)
                .setTitle("选择省份")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped index into items, e.g. 0 for the first province
                        // listed.
                        getTodayOilPrice(context, items[which]);
                    }
                })
                .show();
    }
}
