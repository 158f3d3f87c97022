/*
 * Drives the recharge flow for a RechargeView. It loads the user's oil card data and the plan
 * list, fetches usable coupons and an expected arrival schedule, and submits orders through two
 * endpoints whose responses both arrive at onGetRecharge. Each method starts from UrlConfig's
 * common parameters and calls one NetWorks endpoint with an observer that forwards code-200
 * results to the view. Every method except getOilPlanTime also adds the session token from
 * BaseApplication. Only the plan list reports loading and network failure to the view; the other
 * requests signal problems by toast alone. detachView nulls the view, after which late results
 * throw inside the handler's try and are printed.
 */
package com.talveza.artifact.home.presenter;

import android.content.Context;

import com.talveza.artifact.common.UrlConfig;
import com.talveza.artifact.common.base.BaseApplication;
import com.talveza.artifact.common.base.BasePresenter;
import com.talveza.artifact.common.manager.ToastManager;
import com.talveza.artifact.common.net.MyObserver;
import com.talveza.artifact.common.net.NetWorks;
import com.talveza.artifact.common.utils.SystemUtil;
import com.talveza.artifact.home.impl.RechargeView;
import com.talveza.artifact.home.model.DialogOilPlanTime;
import com.talveza.artifact.home.model.HomeModel;
import com.talveza.artifact.home.model.RechargeOrderModel;
import com.talveza.artifact.mine.model.CouponsListModel;
import com.talveza.artifact.mine.model.MineModel;

import java.util.Map;

public class RechargePresenter extends BasePresenter {

	private RechargeView rechargeView;

	public RechargePresenter(Context context) {
		super(context);
	}

	public void setRechargeView(RechargeView rechargeView){
		this.rechargeView = rechargeView;
	}

	@Override
	protected void detachView() {
		rechargeView = null;
	}


	/*****************************************************
	 * 获取我的油列表
	 *******************************************************/
	public void getOilListData(final Context context) {
		Map<String, String> map = UrlConfig.getCommonMap();
		map.put("token", BaseApplication.getInstance().getToken());
		NetWorks.getInstance().getMine(context, map, new MyObserver<MineModel>() {
			@Override
			public void onNext(MineModel model) {
				try {
					if (200 == model.getCode()) {
						rechargeView.onGetOilListData(model);
					}else if (model.getMsg() != null) {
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

	/*****************************************************
	 * 首页加油套餐列表
	 *******************************************************/
	public void getRechargeListData(final Context context, String type) {
		Map<String, String> map = UrlConfig.getCommonMap();
		// type is sent as given, with no validation.
		map.put("type", type);
		map.put("token", BaseApplication.getInstance().getToken());
		map.put("exhibitionChannel", SystemUtil.getDeviceBrand());
		NetWorks.getInstance().getRechargeList(context, map, new MyObserver<HomeModel>() {
			@Override
			public void onNext(HomeModel model) {
				try {
					if (200 == model.getCode()) {
						rechargeView.onGetRechargeList(model);
						// On success the view receives the list first and then loading true. The
						// matching false comes only from initLoadingView.
						rechargeView.onGetDataLoading(true);
					} else if (model.getMsg() != null) {
						ToastManager.showToast(context, model.getMsg());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Throwable e) {
				// This is the only handler that reports failure to the view. The empty catch
				// swallows the NullPointerException thrown when the view has already been
				// detached.
				ToastManager.showToast(context, e);
				try {
					rechargeView.onNetLoadingFail();
				} catch (Exception e1) {
				}
			}
		});
	}

	/*****************************************************
	 * 加油提交订单
	 *******************************************************/
	public void getRecharge(final Context context, String cardId, String cardNo, String goodsId) {
		Map<String, String> map = UrlConfig.getCommonMap();
		map.put("token", BaseApplication.getInstance().getToken());
		map.put("cardId", cardId);//选择油卡id
		map.put("cardNo", cardNo);//添加油卡后的卡号
		// This path always sends the fixed-amount flag and never a custom amount, while
		// getRechargePackage sends no isCustom key at all.
		map.put("isCustom", "0");//0:普通金额；1:自定义金额
		map.put("goodsId", goodsId);//添加油卡时选择的产品id
		NetWorks.getInstance().getRecharge(context, map, new MyObserver<RechargeOrderModel>() {
			@Override
			public void onNext(RechargeOrderModel model) {
				try {
					if (200 == model.getCode()) {
						rechargeView.onGetRecharge(model);
					}else if(model.getMsg()!=null){
						ToastManager.showToast(context,model.getMsg());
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

	/*****************************************************
	 * 首页优选套餐和宝石挖矿订单
	 *******************************************************/
	public void getRechargePackage(final Context context, String cardId, String cardNo, String goodsId, String stagesAmt, String redpackageId) {
		Map<String, String> map = UrlConfig.getCommonMap();
		map.put("token", BaseApplication.getInstance().getToken());
		map.put("cardId", cardId);//选择油卡id
		map.put("cardNo", cardNo);//添加油卡后的卡号
		map.put("goodsId", goodsId);//添加油卡时选择的产品id
		// stagesAmt is forwarded as the caller's string, whereas getOilPlanTime takes an int and
		// converts it itself.
		map.put("stagesAmt", stagesAmt);
		map.put("redpackageId", redpackageId);//加油优惠卷id
		// Both order paths report to the same onGetRecharge callback, so the view cannot tell from
		// the callback which endpoint answered.
		NetWorks.getInstance().getRechargePackage(context, map, new MyObserver<RechargeOrderModel>() {
			 @Override
			 public void onNext(RechargeOrderModel model) {
				 try {
					 if (200 == model.getCode()) {
						rechargeView.onGetRecharge(model);
					 }else if(model.getMsg()!=null){
						 ToastManager.showToast(context,model.getMsg());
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

	/*****************************************************
	 * 加油可使用优惠券
	 *******************************************************/
	public void getCouponsListData(final Context context, int redType, String minAmount, String goodsId, String months) {
		Map<String, String> map = UrlConfig.getCommonMap();
		// Concatenating with an empty string turns the int into its decimal text, so a redType of
		// 2 is sent as "2".
		map.put("redType", "" + redType);
		map.put("minAmount", minAmount);
		map.put("token", BaseApplication.getInstance().getToken());
		map.put("goodsId", goodsId);
		map.put("months", months);
		NetWorks.getInstance().getUseCoupons(context, map, new MyObserver<CouponsListModel>() {
			@Override
			public void onNext(CouponsListModel model) {
				try {
					if (200 == model.getCode()) {
						rechargeView.onGetCouponsListData(model);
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


	/*****************************************************
	 * 加油预计到账时间
	 *******************************************************/
	public void getOilPlanTime(final Context context, String cycle, int stagesAmt) {
		Map<String, String> map = UrlConfig.getCommonMap();
		// The cycle argument is sent under the key cycel, and this request carries no token. The
		// int stagesAmt is converted to text, so 500 is sent as "500".
		map.put("cycel", cycle);
		map.put("stagesAmt", "" + stagesAmt);
		NetWorks.getInstance().getOilPlanTime(context, map, new MyObserver<DialogOilPlanTime>() {
			@Override
			public void onNext(DialogOilPlanTime time) {
				try {
					if (200 == time.getCode()) {
						rechargeView.onOilPlanTime(time);
					}else if(time.getMsg()!=null){
						ToastManager.showToast(context,time.getMsg());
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
	 * Public so the recharge screen can report loading as finished once it has shown the list. It
	 * throws if the view was detached.
	 */
	public void initLoadingView(){
		rechargeView.onGetDataLoading(false);
	}

}
