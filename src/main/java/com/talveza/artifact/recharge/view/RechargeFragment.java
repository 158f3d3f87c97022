/*
 * The recharge tab shows recharge packages in a grid and the user's oil cards in a swipeable
 * gallery, and creates an order for the chosen pair. initView registers the fragment as the
 * presenter's RechargeView and requests both lists. The callbacks then fill model with the
 * packages and mineModel with the cards. Grid taps set rechargePos and the gallery's selection
 * listener sets viewPagerPos. The confirm button reads both indices to call getRecharge, and a
 * created order opens the checkout screen with its order number. Cards are fetched again on
 * pull-to-refresh and whenever the fragment is shown again.
 */
package com.talveza.artifact.recharge.view;

import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talveza.artifact.R;
import com.talveza.artifact.common.base.BaseApplication;
import com.talveza.artifact.common.base.BasePresenterFragment;
import com.talveza.artifact.common.manager.DialogManager;
import com.talveza.artifact.common.manager.ToastManager;
import com.talveza.artifact.common.manager.UIManager;
import com.talveza.artifact.common.utils.Utils;
import com.talveza.artifact.home.adapter.RechargeAdapter;
import com.talveza.artifact.home.model.HomeModel;
import com.talveza.artifact.home.model.RechargeOrderModel;
import com.talveza.artifact.home.view.RechargeCheckStandActivity;
import com.talveza.artifact.login.view.RegisterOrLoginActivity;
import com.talveza.artifact.mall.view.OilCardForActivity;
import com.talveza.artifact.mine.model.MineModel;
import com.talveza.artifact.mine.view.AddOilCardActivity;
import com.talveza.artifact.mine.view.OilManagerActivity;
import com.talveza.artifact.recharge.adapter.RechargeOilCardAdapter;
import com.talveza.artifact.recharge.impl.RechargeView;
import com.talveza.artifact.recharge.presenter.RechargePresenter;
import com.talveza.artifact.widget.GardViewForScrollView;
import com.talveza.artifact.widget.layoutmanager.GalleryLayoutManager;
import com.talveza.artifact.widget.layoutmanager.ScaleTransformer;

import java.util.HashMap;
import java.util.Map;

public class RechargeFragment extends BasePresenterFragment<RechargePresenter> implements RechargeView, AdapterView.OnItemClickListener {
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.gv)
    GardViewForScrollView rechargeMoney;
    @BindView(R.id.title_txt)
    TextView title;
    @BindView(R.id.add_oil_card_ll)
    LinearLayout addOilCardView;
    @BindView(R.id.oil_card_rv)
    RecyclerView oilCardRv;
    @BindView(R.id.oil_card_view)
    LinearLayout oilCardView;
    @BindView(R.id.more)
    ImageView more;
    @BindView(R.id.count_price)
    TextView count_price;
    @BindView(R.id.economize)
    TextView economize;

    /**
     * Grid adapter for the recharge packages; the selected item's highlighted state is kept
     * through clearStates.
     */
    private RechargeAdapter adapter;
    /**
     * Index into model.getList1() of the chosen package. It starts at 0 to match the
     * setSelectItem(0) call made after the list loads.
     */
    private int rechargePos=0;
    private RechargeOilCardAdapter oilAdapter;
    /**
     * Latest card response, which may hold a null or empty list. The confirm button treats either
     * as having no card.
     */
    private MineModel mineModel;
    /**
     * Package response; it stays null until the first successful load, and the confirm button
     * checks for that.
     */
    private HomeModel model;
    /**
     * Index into mineModel's list of the card the gallery reports as selected. It is used for the
     * order and for the field check in onGetOilListData.
     */
    private int viewPagerPos = 0;
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_recharge;
    }

    @Override
    protected RechargePresenter setPresenter() {
        return new RechargePresenter(context);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    protected void initView() {
        super.initView();
        // The view is registered before the requests below, because their responses call it
        // without a null check.
        mPresenter.setRechargeView(this);
        title.setText("充值");
        // Pull-to-refresh is the only gesture; load-more is turned off.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh fetches only the cards, not the packages. finishRefresh(2000) ends the
                // indicator after a 2000 ms delay, independent of when the response arrives.
                mPresenter.getOilListData(context);
                refreshLayout.finishRefresh(2000);
            }
        });
        // Packages are requested only here, so neither a refresh nor showing the tab again reloads
        // them.
        mPresenter.getRechargeListData(context,"1");
        adapter = new RechargeAdapter(context);
        rechargeMoney.setAdapter(adapter);
        rechargeMoney.setOnItemClickListener(this);
        mPresenter.getOilListData(context);
        // The gallery layout manager drives oilCardRv, scales items through ScaleTransformer and
        // reports the selected item through the listener set below.
        GalleryLayoutManager galleryLayoutManager = new GalleryLayoutManager(0);
        galleryLayoutManager.attach(oilCardRv, 0);
        galleryLayoutManager.setItemTransformer(new ScaleTransformer());
        oilAdapter = new RechargeOilCardAdapter(context);
        oilCardRv.setAdapter(oilAdapter);
        galleryLayoutManager.setOnItemSelectedListener(new GalleryLayoutManager.OnItemSelectedListener() {
            @Override
            public void onItemSelected(RecyclerView recyclerView, View item, int position) {
                // This is the only place viewPagerPos follows the user's swipes.
                viewPagerPos = position;
                Log.d("yzzz", "current pager ==  " + position);
            }
        });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hide/show transaction does not recreate the fragment, so the cards are fetched again
        // each time it becomes visible. This picks up cards added or removed on other screens.
        if(!hidden){
            mPresenter.getOilListData(context);
        }
    }

    @Override
    public void onGetOilListData(MineModel model) {
        // A null or empty list shows the add-card panel and is stored too, so an order then asks
        // to go on without a card. Otherwise mineModel is stored, but the list is only applied
        // when the card at viewPagerPos has name, number and type; if not, panels and adapter
        // stay as they were.
        if(null!=model&&null!=model.getList()&&model.getList().size()>0){
            mineModel = model;
            // A shorter list (a card was deleted) falls back to the first card.
            if(viewPagerPos>=model.getList().size()){
                viewPagerPos=0;
            }
            if(model.getList().get(viewPagerPos).getName()!=null&&model.getList().get(viewPagerPos).getOliCardNo()!=null&&model.getList().get(viewPagerPos).getOilType()!=null){
                oilCardView.setVisibility(View.VISIBLE);
                addOilCardView.setVisibility(View.GONE);
                oilAdapter.setDataList(model.getList());
            }
        }else{
            mineModel = model;
            oilCardView.setVisibility(View.GONE);
            addOilCardView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onGetRechargeList(HomeModel model) {
        // model is stored before setSelectItem, which reads from it. setSelectItem(0) highlights
        // the first package and shows its price; an empty list1 throws there instead.
        this.model = model;
        adapter.setDates(model.getList1());
        setSelectItem(0);
    }

    @Override
    public void onGetDataLoading(boolean isLoading) {

    }

    @Override
    public void onGetRecharge(RechargeOrderModel model) {
        // Only a response carrying an order number leads anywhere; a successful response without
        // one does nothing.
        if(null!=model&&null!=model.getOrderNo()){
            ToastManager.showToast(context,"创建订单成功");
            Map<String, Object> params = new HashMap<>();
            params.put("orderNo", model.getOrderNo());
            // The order number is passed to RechargeCheckStandActivity under the key "orderNo".
            UIManager.switcher(context, params, RechargeCheckStandActivity.class);

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // rechargePos is stored so the confirm button orders the package that was tapped last.
        rechargePos=position;
        setSelectItem(position);

    }

    /**
     * position must index into list1, and prices and val must be numeric strings or parseDouble
     * throws. The saving shown is val minus prices rounded to the fen, e.g. val "100" and prices
     * "95" gives "(立省5.0元)" and prices "99.9" gives "(立省0.1元)".
     */
    private void setSelectItem(int position) {
        adapter.clearStates(position); //先清除所有状态，设置选中项
        adapter.notifyDataSetChanged();//adapter更新
        double prices = Double.parseDouble(model.getList1().get(position).getPrices());
        double price = Double.parseDouble(model.getList1().get(position).getVal());
        count_price.setText(model.getList1().get(position).getPrices());
        economize.setText("(立省"+Math.round((price-prices)*100)/100.0+"元)");
    }

    /**
     * One handler serves four views, which RechargeFragment_ViewBinding wires to it with debounced
     * listeners.
     */
    @OnClick({R.id.more, R.id.receive_card, R.id.add_card,R.id.sure_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure_btn:
                // When Utils.isFastClick returns true, the tap is ignored before any login check
                // or request.
                if (Utils.isFastClick()) {
                    return;
                }
                // A user who is not logged in gets a dialog; confirming opens the login screen and
                // cancelling does nothing.
                if(!BaseApplication.getInstance().isLogin()){
                    DialogManager.showHintDialog(context, "请先登录", new DialogManager.IOnClickListener() {
                        @Override
                        public void onConfirm() {
                            UIManager.switcher(context,RegisterOrLoginActivity.class);
                        }
                        @Override
                        public void onCancel() {}
                    });
                    return;
                }
                // A package is required, but a card is not. Example: packages loaded and no cards
                // gives the "continue without a card" dialog, while no packages gives a toast.
                if(null!=model&&model.getList1()!=null&&model.getList1().size()>0){
                    if(null!=mineModel&&null!=mineModel.getList()&&mineModel.getList().size()>0){
                        // Uses the card at viewPagerPos and the package at rechargePos.
                        // viewPagerPos was already reset to 0 when a shorter card list was stored.
                        mPresenter.getRecharge(context,mineModel.getList().get(viewPagerPos).getId(),mineModel.getList().get(viewPagerPos).getOliCardNo(),model.getList1().get(rechargePos).getId());
                    }else{
                        DialogManager.showHintDialog(context, "当前账户暂未添加油卡，是否继续下单?", new DialogManager.IOnClickListener() {
                            @Override
                            public void onConfirm() {
                                // rechargePos is read when the dialog is confirmed, so a grid tap
                                // made while the dialog is open would change the package ordered.
                                mPresenter.getRecharge(context,"","",model.getList1().get(rechargePos).getId());
                            }
                            @Override
                            public void onCancel() {}
                        });
                    }
                }else{
                   ToastManager.showToast(context,"当前无充值套餐");
                }
                break;
            case R.id.receive_card:
                // Unlike the confirm button, receive_card and add_card go straight to the login
                // screen without a dialog.
                if(!BaseApplication.getInstance().isLogin()){
                    UIManager.switcher(context, RegisterOrLoginActivity.class);
                }else{
                    UIManager.switcher(context,OilCardForActivity.class);
                }
                break;
            case R.id.add_card:
                if(!BaseApplication.getInstance().isLogin()){
                    UIManager.switcher(context, RegisterOrLoginActivity.class);
                }else{
                    UIManager.switcher(context,AddOilCardActivity.class);
                }
                break;
            case R.id.more:
                // The popup is anchored to the more icon and filled from the recharge_more menu
                // resource.
                final PopupMenu popup = new PopupMenu(context, more);
                //Inflating the Popup using xml file
                popup.getMenuInflater().inflate(R.menu.recharge_more, popup.getMenu());
                //registering popup with OnMenuItemClickListener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        // Login is checked when a menu item is picked, not before the menu opens.
                        // Confirming the dialog also finishes the host activity after starting the
                        // login screen.
                        if(!BaseApplication.getInstance().isLogin()){
                            DialogManager.showHintDialog(context, "请先登录", new DialogManager.IOnClickListener() {
                                @Override
                                public void onConfirm() {
                                    UIManager.switcher(context, RegisterOrLoginActivity.class);
                                    getActivity().finish();
                                }
                                @Override
                                public void onCancel() {}
                            });
                        }else {
                            switch (item.getItemId()) {
                                case R.id.set:
                                    UIManager.switcher(context, OilManagerActivity.class);
                                    break;
                                case R.id.add:
                                    UIManager.switcher(context, AddOilCardActivity.class);
                                    break;
                                default:
                                    break;
                            }
                        }
                        // Returning false tells PopupMenu the click was not consumed, even when a
                        // screen was opened.
                        return false;
                    }
                });
                popup.show();
                break;
        }
    }
}
