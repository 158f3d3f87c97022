/*
 * Lists the user's coupons, fetched once when the screen is built. initView creates the adapter,
 * attaches it to the list and starts getCouponsListData, which sends the common map with the
 * token. A code-200 reply goes to onGetCouponsListData, which switches between the list and the
 * no-data view, while other codes and transport errors only toast. There is no refresh or paging
 * here, so the list shows the state at the time the screen opened.
 */
package com.talveza.artifact.mine.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.talveza.artifact.R;
import com.talveza.artifact.common.UrlConfig;
import com.talveza.artifact.common.base.BaseActivity;
import com.talveza.artifact.common.base.BaseApplication;
import com.talveza.artifact.common.base.ListBaseAdapter;
import com.talveza.artifact.common.manager.ToastManager;
import com.talveza.artifact.common.net.MyObserver;
import com.talveza.artifact.common.net.NetWorks;
import com.talveza.artifact.mine.model.CouponsListModel;

import java.util.Map;

/**
 * Description: 优惠券, the coupons the user holds.
 */
public class CouponsListActivity extends BaseActivity {
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;//无数据展示
    /**
     * Created once in initView and refilled through setDates on each successful non-empty reply.
     */
    private CouponsAdapter adapter;

    @Override
    protected void initView() {
        super.initView();
        titleManager.setTitleTxt("优惠券");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);
        // The adapter is attached before the request starts, so a reply always finds it in place.
        adapter = new CouponsAdapter(context);
        lv.setAdapter(adapter);
        getCouponsListData(context);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_coupons_list;
    }

    /**
     * 获取优惠券列表
     */
    private void getCouponsListData(Context context) {
        Map<String, String> params = UrlConfig.getCommonMap();
        params.put("token", BaseApplication.getInstance().getToken());
        NetWorks.getInstance().getCouponsList(context, params, new MyObserver<CouponsListModel>() {
            @Override
            public void onNext(CouponsListModel model) {
                try {
                    if (200 == model.getCode()) {
                        onGetCouponsListData(model);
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

    private void onGetCouponsListData(CouponsListModel model) {
        // No coupons shows the no-data view instead of the list.
        if (model.getList() == null || model.getList().size() <= 0) {
            noDataLl.setVisibility(View.VISIBLE);
            // GONE rather than INVISIBLE removes the list from layout, so the no-data view takes
            // its place.
            lv.setVisibility(View.GONE);
        } else {
            noDataLl.setVisibility(View.GONE);
            lv.setVisibility(View.VISIBLE);
            // Null and empty lists never reach setDates, so from here the adapter is only given a
            // non-empty list.
            adapter.setDates(model.getList());
        }
    }

    /**
     * One row per coupon: amount, name, minimum order and expiry.
     */
    static class CouponsAdapter extends ListBaseAdapter<CouponsListModel.Coupons> {

        CouponsAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // Recycles rows: a new row is inflated and its four text views are cached in a
            // ViewHolder set as the row's tag, while a recycled row reuses that tag. Every field
            // is set again either way, so no text from an earlier coupon survives.
            ViewHolder holder;
            CouponsListModel.Coupons item = getItem(position);
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_coupons, viewGroup, false);
                holder = new ViewHolder();
                holder.amount_tv = view.findViewById(R.id.amount_tv);
                holder.name_tv = view.findViewById(R.id.name_tv);
                holder.min_amount_tv = view.findViewById(R.id.min_amount_tv);
                holder.end_time_tv = view.findViewById(R.id.end_time_tv);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Labels are built by concatenation, e.g. amount 10 shows 10元 and minimum 100 shows
            // 满100元可用; a null value appears as the text null.
            holder.amount_tv.setText(item.getAmount() + "元");
            holder.name_tv.setText(item.getName());
            holder.min_amount_tv.setText("满" + item.getMinAmount() + "元可用");
            holder.end_time_tv.setText("有效期至" + item.getEndTime());
            return view;
        }

        /**
         * One per inflated row, kept as that row's tag so findViewById runs only when the row is
         * created.
         */
        static class ViewHolder {
            TextView amount_tv;  //优惠金额
            TextView name_tv;  //名称
            TextView min_amount_tv;  //使用条件
            TextView end_time_tv;  //有效期
        }
    }
}
