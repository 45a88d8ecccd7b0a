/*
 * Wraps the Retrofit LocationService proxy in methods that each return an RxJava Observable set to
 * subscribe on the IO scheduler. The constructor builds one Retrofit instance from the given
 * OkHttpClient through ApiUtils.initRetrofit and creates the proxy once, so every call goes
 * through that client. Most form-encoded calls first pass the caller's map through
 * RequestHelper.getMap, while the multipart calls hand their part lists straight to the service.
 * Callers pick their own observeOn scheduler for handling results.
 */
package com.dorromex.nearfriend.api.visit;

import com.dorromex.nearfriend.api.ApiUtils;
import com.dorromex.nearfriend.components.retrofit.RequestHelper;
import com.dorromex.nearfriend.entity.BaseEntity;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import rx.Observable;
import rx.schedulers.Schedulers;

public class LocationApi {
    /**
     * Retrofit proxy built once in the constructor; every public method delegates to it.
     */
    private LocationService mService;
    /**
     * Supplies getMap, which turns the caller's parameters into the field map that is actually
     * posted.
     */
    private RequestHelper requestHelper;

    public LocationApi(RequestHelper requestHelper, OkHttpClient okHttpClient) {
        this.requestHelper = requestHelper;
        Retrofit retrofit = ApiUtils.initRetrofit(okHttpClient);
        mService = retrofit.create(LocationService.class);
    }

    /**
     * Every Map-taking method here has this shape: getMap reshapes the parameters, the service
     * method builds the POST, and subscribeOn(Schedulers.io()) keeps the network call off the
     * subscribing thread.
     */
    public Observable<BaseEntity> getLocationType(Map<String, Object> mapData) {
        return mService.getLocationType(requestHelper.getMap(mapData)).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> addLocation(Map<String, Object> mapData) {
        return mService.addLocation(requestHelper.getMap(mapData)).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> delLocation(Map<String, Object> mapData) {
        return mService.delLocation(requestHelper.getMap(mapData)).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> nearLocation(Map<String, Object> mapData) {
        // Unlike the other form calls, this one posts mapData exactly as given, without
        // requestHelper.getMap, so whatever getMap would add or change is not applied to this
        // request.
        return mService.nearLocation(mapData).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> movenearLocation(Map<String, Object> mapData) {
        return mService.movenearLocation(requestHelper.getMap(mapData)).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> myLocation(Map<String, Object> mapData) {
        return mService.myLocation(requestHelper.getMap(mapData)).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> myJoinLocation(Map<String, Object> mapData) {
        return mService.myJoinLocation(requestHelper.getMap(mapData)).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> myAppeal(Map<String, Object> mapData) {
        return mService.myAppeal(requestHelper.getMap(mapData)).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> checkuser(Map<String, Object> mapData) {
        return mService.checkuser(requestHelper.getMap(mapData)).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> checkuserList(Map<String, Object> mapData) {
        return mService.checkuserList(requestHelper.getMap(mapData)).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> addFollowLocation(Map<String, Object> mapData) {
        return mService.addFollowLocation(requestHelper.getMap(mapData)).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> deleteFollowLocation(Map<String, Object> mapData) {
        return mService.deleteFollowLocation(requestHelper.getMap(mapData)).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> readDemand(Map<String, Object> mapData) {
        return mService.readDemand(requestHelper.getMap(mapData)).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> addComment(Map<String, Object> mapData) {
        return mService.addComment(requestHelper.getMap(mapData)).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> joinLocation(Map<String, Object> mapData) {
        return mService.joinLocation(requestHelper.getMap(mapData)).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> endLocation(Map<String, Object> mapData) {
        return mService.endLocation(requestHelper.getMap(mapData)).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> appealDeatil(Map<String, Object> mapData) {
        return mService.appealDeatil(requestHelper.getMap(mapData)).subscribeOn(Schedulers.io());
    }

    /**
     * Emits the response body as a String rather than a BaseEntity, so any parsing is left to the
     * subscriber.
     */
    public Observable<String> addAchievements(List<MultipartBody.Part> body) {
        return mService.addAchievements(body).subscribeOn(Schedulers.io());
    }
    /**
     * Multipart calls bypass getMap: the caller builds every MultipartBody.Part, including any
     * plain-text fields the endpoint needs.
     */
    public Observable<BaseEntity> addAppeal(List<MultipartBody.Part> body) {
        return mService.addAppeal(body).subscribeOn(Schedulers.io());
    }
    public Observable<BaseEntity> isDemandFollow(Map<String, Object> mapData) {
        return mService.isDemandFollow(requestHelper.getMap(mapData)).subscribeOn(Schedulers.io());
    }
    public Observable<BaseEntity> isFriend(Map<String, Object> mapData) {
        return mService.isFriend(requestHelper.getMap(mapData)).subscribeOn(Schedulers.io());
    }

    /**
     * key travels as its own part named "key", placed ahead of the parts in body because Retrofit
     * adds parts in parameter order.
     */
    public Observable<BaseEntity> upDateImg(String key, List<MultipartBody.Part> body) {
        return mService.upDateImg(key, body).subscribeOn(Schedulers.io());
    }
    public Observable<BaseEntity> getDemandList(Map<String, Object> mapData) {
        return mService.getDemandList(requestHelper.getMap(mapData)).subscribeOn(Schedulers.io());
    }
}
