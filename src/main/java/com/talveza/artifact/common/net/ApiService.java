/*
 * Declares the server's calls as a Retrofit interface. Each method sends a form-urlencoded POST
 * whose fields are exactly the entries of the map it receives, and returns an RxJava Observable of
 * the reply parsed into the named model. With Retrofit's RxJava adapter, nothing is sent until the
 * Observable is subscribed. The paths carry no leading slash, so Retrofit resolves them relative
 * to the base URL including its path. Calls that only report success or failure return BaseModel,
 * which holds the code and msg that every reply carries.
 */
package com.talveza.artifact.common.net;

import com.talveza.artifact.common.base.BaseModel;
import com.talveza.artifact.find.model.ActivitiesCenterModel;
import com.talveza.artifact.find.model.NewsModel;
import com.talveza.artifact.find.model.NoticeModel;
import com.talveza.artifact.find.model.ToDayOilPriceModel;
import com.talveza.artifact.home.model.DialogOilPlanTime;
import com.talveza.artifact.home.model.HomeBannerModel;
import com.talveza.artifact.home.model.HomeCardvMode;
import com.talveza.artifact.home.model.HomeLoopModel;
import com.talveza.artifact.home.model.HomeMallModel;
import com.talveza.artifact.home.model.HomeModel;
import com.talveza.artifact.home.model.RechargeOrderModel;
import com.talveza.artifact.login.model.LoginModel;
import com.talveza.artifact.login.model.WelcomeModel;
import com.talveza.artifact.mine.model.AppSettingModel;
import com.talveza.artifact.mine.model.CouponsListModel;
import com.talveza.artifact.mine.model.MessageNewModel;
import com.talveza.artifact.mine.model.MineInfoModel;
import com.talveza.artifact.mine.model.MineModel;
import com.talveza.artifact.mine.model.OrderListModel;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The API server's calls: each a form POST to api/ plus the call's name.
 */
public interface ApiService {

    /**
     * As with every call here, the map must be non-null and hold no null keys or values, which
     * Retrofit rejects when it builds the request; the reply is only code and msg.
     */
    @FormUrlEncoded
    @POST("api/getRegisterCode")
    Observable<BaseModel> getRegisterCode(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/checkPhoneCode")
    Observable<BaseModel> checkPhoneCode(@FieldMap Map<String, String> map);

    /**
     * Replies with LoginModel, the same reply type as getLogin.
     */
    @FormUrlEncoded
    @POST("api/getRegister")
    Observable<LoginModel> getRegister(@FieldMap Map<String, String> map);

    /**
     * Only the code tells whether the password was set.
     */
    @FormUrlEncoded
    @POST("api/getSetLoginPwd")
    Observable<BaseModel> getSetLoginPwd(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/getHomeBanner")
    Observable<HomeBannerModel> getHomeBanner(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/getHomeLoop")
    Observable<HomeLoopModel> getHomeLoop(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/getHomeNewCardView")
    Observable<HomeCardvMode> getHomeNewCardView(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/getHomeMallList")
    Observable<HomeMallModel> getHomeMallList(@FieldMap Map<String, String> map);

    /**
     * getHomeNewRecharge and getRechargeList both reply with HomeModel, so a change to that model
     * affects both calls.
     */
    @FormUrlEncoded
    @POST("api/getHomeNewRecharge")
    Observable<HomeModel> getHomeNewRecharge(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/getRechargeList")
    Observable<HomeModel> getRechargeList(@FieldMap Map<String, String> map);

    /**
     * getRecharge and getRechargePackage share RechargeOrderModel in the same way.
     */
    @FormUrlEncoded
    @POST("api/getRecharge")
    Observable<RechargeOrderModel> getRecharge(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/getRechargePackage")
    Observable<RechargeOrderModel> getRechargePackage(@FieldMap Map<String, String> map);

    /**
     * Shares CouponsListModel with getCouponsList, so both lists parse into one shape.
     */
    @FormUrlEncoded
    @POST("api/getUseCoupons")
    Observable<CouponsListModel> getUseCoupons(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/getOilPlanTime")
    Observable<DialogOilPlanTime> getOilPlanTime(@FieldMap Map<String, String> map);

    /**
     * getMine and getMineInfo reply with different models, MineModel and MineInfoModel.
     */
    @FormUrlEncoded
    @POST("api/getMine")
    Observable<MineModel> getMine(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/getMineInfo")
    Observable<MineInfoModel> getMineInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/getAllNews")
    Observable<NewsModel> getAllNews(@FieldMap Map<String, String> map);

    // ---- login, kl and welcome calls (login helper adds here)

    @FormUrlEncoded
    @POST("api/getLogin")
    Observable<LoginModel> getLogin(@FieldMap Map<String, String> map);

    /**
     * Returns just code and msg, like checkPhoneCode.
     */
    @FormUrlEncoded
    @POST("api/checkPhone")
    Observable<BaseModel> checkPhone(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/getWelcomeOpenImg")
    Observable<WelcomeModel> getWelcomeOpenImg(@FieldMap Map<String, String> map);

    // ---- find calls (find helper adds here)

    @FormUrlEncoded
    @POST("api/getNoticeList2")
    Observable<NoticeModel> getNoticeList2(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/getActivitiesList")
    Observable<ActivitiesCenterModel> getActivitiesList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/getTodayOilPrice")
    Observable<ToDayOilPriceModel> getTodayOilPrice(@FieldMap Map<String, String> map);

    // ---- mine calls (mine helper adds here)

    @FormUrlEncoded
    @POST("api/getAppVersion")
    Observable<AppSettingModel> getAppVersion(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/getNewMessage")
    Observable<MessageNewModel> getNewMessage(@FieldMap Map<String, String> map);

    /**
     * deleteOilCard and addOilCard return only code and msg; screens showing the card list reload
     * it themselves, as OilManagerActivity does on the BusAddOil event.
     */
    @FormUrlEncoded
    @POST("api/deleteOilCard")
    Observable<BaseModel> deleteOilCard(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/addOilCard")
    Observable<BaseModel> addOilCard(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/getOrderList")
    Observable<OrderListModel> getOrderList(@FieldMap Map<String, String> map);

    /**
     * Same reply model as getUseCoupons.
     */
    @FormUrlEncoded
    @POST("api/getCouponsList")
    Observable<CouponsListModel> getCouponsList(@FieldMap Map<String, String> map);

    // ---- home and mall calls (home helper adds here)
}
