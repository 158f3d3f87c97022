/*
 * Wraps one Retrofit ApiService in a lazily created singleton and exposes one method per endpoint.
 * Each method takes the caller's parameter map, asks the ApiService for the matching Observable
 * and passes it to subscribe. subscribe runs the request on an IO thread and delivers onNext or
 * onError to the given MyObserver on the main thread. Callers build the map, in the presenters
 * shown starting from UrlConfig.getCommonMap, and check the reply's code themselves. The only
 * shared state is the singleton and its ApiService, both set up once in the constructor.
 */
package com.talveza.artifact.common.net;

import android.content.Context;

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
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One method per call of the API server (UrlConfig.BASE_URL): a form POST in the background whose
 * reply reaches the observer on the main thread.
 */
public class NetWorks {

    /**
     * Created on the first getInstance call and then kept for the life of the process.
     */
    private static NetWorks instance;

    /**
     * Retrofit proxy for ApiService; every public method below goes through it, and it is assigned
     * once in the constructor.
     */
    private final ApiService api;

    private NetWorks() {
        // A default OkHttpClient, so requests run with OkHttp's default timeouts and no
        // interceptors.
        OkHttpClient client = new OkHttpClient.Builder().build();
        // Gson turns each reply body into the model type an ApiService method declares, and the
        // RxJava2 adapter lets those methods return the Observable that subscribe needs.
        api = new Retrofit.Builder()
                .baseUrl(com.talveza.artifact.common.UrlConfig.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Synchronized so that two threads calling this at once cannot each build a client; all
     * callers share the one instance.
     */
    public static synchronized NetWorks getInstance() {
        if (instance == null) {
            instance = new NetWorks();
        }
        return instance;
    }

    /**
     * The type parameter ties the ApiService Observable to an observer of the same model type, so
     * a mismatched pair fails to compile. Nothing is kept after subscribing; MyObserver's default
     * onSubscribe ignores the Disposable.
     */
    private <T> void subscribe(Observable<T> observable, MyObserver<T> observer) {
        // subscribeOn moves the network call off the main thread, and observeOn brings results
        // back, so observers may touch views directly.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getRegisterCode(Context context, Map<String, String> map, MyObserver<BaseModel> observer) {
        // Every wrapper is this one line; a new endpoint needs an ApiService method with the same
        // model type, then a wrapper like this one.
        subscribe(api.getRegisterCode(map), observer);
    }

    public void checkPhoneCode(Context context, Map<String, String> map, MyObserver<BaseModel> observer) {
        subscribe(api.checkPhoneCode(map), observer);
    }

    /**
     * Registration replies with a LoginModel, the same type as getLogin, so both replies can be
     * handled alike.
     */
    public void getRegister(Context context, Map<String, String> map, MyObserver<LoginModel> observer) {
        subscribe(api.getRegister(map), observer);
    }

    public void getSetLoginPwd(Context context, Map<String, String> map, MyObserver<BaseModel> observer) {
        subscribe(api.getSetLoginPwd(map), observer);
    }

    public void getHomeBanner(Context context, Map<String, String> map, MyObserver<HomeBannerModel> observer) {
        subscribe(api.getHomeBanner(map), observer);
    }

    public void getHomeLoop(Context context, Map<String, String> map, MyObserver<HomeLoopModel> observer) {
        subscribe(api.getHomeLoop(map), observer);
    }

    public void getHomeNewCardView(Context context, Map<String, String> map, MyObserver<HomeCardvMode> observer) {
        subscribe(api.getHomeNewCardView(map), observer);
    }

    public void getHomeMallList(Context context, Map<String, String> map, MyObserver<HomeMallModel> observer) {
        subscribe(api.getHomeMallList(map), observer);
    }

    /**
     * getHomeNewRecharge and getRechargeList share HomeModel as their reply type.
     */
    public void getHomeNewRecharge(Context context, Map<String, String> map, MyObserver<HomeModel> observer) {
        subscribe(api.getHomeNewRecharge(map), observer);
    }

    public void getRechargeList(Context context, Map<String, String> map, MyObserver<HomeModel> observer) {
        subscribe(api.getRechargeList(map), observer);
    }

    /**
     * Both recharge calls here answer with a RechargeOrderModel.
     */
    public void getRecharge(Context context, Map<String, String> map, MyObserver<RechargeOrderModel> observer) {
        subscribe(api.getRecharge(map), observer);
    }

    public void getRechargePackage(Context context, Map<String, String> map, MyObserver<RechargeOrderModel> observer) {
        subscribe(api.getRechargePackage(map), observer);
    }

    /**
     * Shares CouponsListModel with getCouponsList below.
     */
    public void getUseCoupons(Context context, Map<String, String> map, MyObserver<CouponsListModel> observer) {
        subscribe(api.getUseCoupons(map), observer);
    }

    public void getOilPlanTime(Context context, Map<String, String> map, MyObserver<DialogOilPlanTime> observer) {
        subscribe(api.getOilPlanTime(map), observer);
    }

    public void getMine(Context context, Map<String, String> map, MyObserver<MineModel> observer) {
        subscribe(api.getMine(map), observer);
    }

    public void getMineInfo(Context context, Map<String, String> map, MyObserver<MineInfoModel> observer) {
        subscribe(api.getMineInfo(map), observer);
    }

    public void getAllNews(Context context, Map<String, String> map, MyObserver<NewsModel> observer) {
        subscribe(api.getAllNews(map), observer);
    }

    // ---- login, kl and welcome calls (login helper adds here)

    public void getLogin(Context context, Map<String, String> map, MyObserver<LoginModel> observer) {
        subscribe(api.getLogin(map), observer);
    }

    public void checkPhone(Context context, Map<String, String> map, MyObserver<BaseModel> observer) {
        subscribe(api.checkPhone(map), observer);
    }

    public void getWelcomeOpenImg(Context context, Map<String, String> map, MyObserver<WelcomeModel> observer) {
        subscribe(api.getWelcomeOpenImg(map), observer);
    }

    // ---- find calls (find helper adds here)

    public void getNoticeList2(Context context, Map<String, String> map, MyObserver<NoticeModel> observer) {
        subscribe(api.getNoticeList2(map), observer);
    }

    public void getActivitiesList(Context context, Map<String, String> map, MyObserver<ActivitiesCenterModel> observer) {
        subscribe(api.getActivitiesList(map), observer);
    }

    public void getTodayOilPrice(Context context, Map<String, String> map, MyObserver<ToDayOilPriceModel> observer) {
        subscribe(api.getTodayOilPrice(map), observer);
    }

    // ---- mine calls (mine helper adds here)

    public void getAppVersion(Context context, Map<String, String> map, MyObserver<AppSettingModel> observer) {
        subscribe(api.getAppVersion(map), observer);
    }

    public void getNewMessage(Context context, Map<String, String> map, MyObserver<MessageNewModel> observer) {
        subscribe(api.getNewMessage(map), observer);
    }

    /**
     * Deleting and adding a card answer only with BaseModel, so callers can look only at its code
     * and message.
     */
    public void deleteOilCard(Context context, Map<String, String> map, MyObserver<BaseModel> observer) {
        subscribe(api.deleteOilCard(map), observer);
    }

    public void addOilCard(Context context, Map<String, String> map, MyObserver<BaseModel> observer) {
        subscribe(api.addOilCard(map), observer);
    }

    public void getOrderList(Context context, Map<String, String> map, MyObserver<OrderListModel> observer) {
        subscribe(api.getOrderList(map), observer);
    }

    public void getCouponsList(Context context, Map<String, String> map, MyObserver<CouponsListModel> observer) {
        subscribe(api.getCouponsList(map), observer);
    }

    // ---- home and mall calls (home helper adds here)
}
