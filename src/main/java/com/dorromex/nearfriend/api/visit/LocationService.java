/*
 * Declares task, demand-follow, complaint and friend endpoints as Retrofit methods, each turned
 * into a POST against the base URL of the Retrofit instance that creates the proxy. Most methods
 * are form-encoded, so each entry of the @FieldMap becomes one name=value field of the body. Three
 * methods are multipart and post the parts they are given. Every method returns an Observable, so
 * the HTTP call happens when it is subscribed to.
 */
package com.dorromex.nearfriend.api.visit;

import com.dorromex.nearfriend.entity.BaseEntity;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface LocationService {
    @POST("api/Demand/typesDemand")
    @FormUrlEncoded
    Observable<BaseEntity> getLocationType(@FieldMap Map<String, Object> params);
    @POST("Api/task/create_task")
    @FormUrlEncoded
    Observable<BaseEntity> addLocation(@FieldMap Map<String, Object> params);
    @POST("Api/task/del_task")
    @FormUrlEncoded
    Observable<BaseEntity> delLocation(@FieldMap Map<String, Object> params);
    @POST("Api/task/nearby_task")
    @FormUrlEncoded
    Observable<BaseEntity> nearLocation(@FieldMap Map<String, Object> params);
    @POST("Api/Demand/movenearDemand")
    @FormUrlEncoded
    Observable<BaseEntity> movenearLocation(@FieldMap Map<String, Object> params);
    @POST("Api/task/list_task")
    @FormUrlEncoded
    Observable<BaseEntity> myLocation(@FieldMap Map<String, Object> params);
    @POST("Api/task/join_task")
    @FormUrlEncoded
    Observable<BaseEntity> myJoinLocation(@FieldMap Map<String, Object> params);
    @POST("Api/Task/list_complaint")
    @FormUrlEncoded
    Observable<BaseEntity> myAppeal(@FieldMap Map<String, Object> params);
    @POST("Api/task/invite_signup")
    @FormUrlEncoded
    Observable<BaseEntity> checkuser(@FieldMap Map<String, Object> params);
    @POST("Api/task/invite_list")
    @FormUrlEncoded
    Observable<BaseEntity> checkuserList(@FieldMap Map<String, Object> params);
    @POST("Api/DemandFollow/addDemandFollow")
    @FormUrlEncoded
    Observable<BaseEntity> addFollowLocation(@FieldMap Map<String, Object> params);
    @POST("Api/DemandFollow/delDemandFollow")
    @FormUrlEncoded
    Observable<BaseEntity> deleteFollowLocation(@FieldMap Map<String, Object> params);
    @POST("Api/task/task_detail")
    @FormUrlEncoded
    Observable<BaseEntity> readDemand(@FieldMap Map<String, Object> params);
    @POST("Api/task/up_comment")
    @FormUrlEncoded
    Observable<BaseEntity> addComment(@FieldMap Map<String, Object> params);
    @POST("Api/task/Task_signup")
    @FormUrlEncoded
    Observable<BaseEntity> joinLocation(@FieldMap Map<String, Object> params);
    @POST("Api/task/isComplete")
    @FormUrlEncoded
    Observable<BaseEntity> endLocation(@FieldMap Map<String, Object> params);
    @POST("Api/Task/complaint_detail")
    @FormUrlEncoded
    Observable<BaseEntity> appealDeatil(@FieldMap Map<String, Object> params);
    @POST("Api/task/up_impress")
    @Multipart
    Observable<String> addAchievements(@Part List<MultipartBody.Part> body);
    @POST("Api/task/add_complaint")
    @Multipart
    Observable<BaseEntity> addAppeal(@Part List<MultipartBody.Part> body);
    @POST("Api/DemandFollow/isDemandFollow")
    @FormUrlEncoded
    Observable<BaseEntity> isDemandFollow(@FieldMap Map<String, Object> params);
    @POST("Api/Friends/isFriend")
    @FormUrlEncoded
    Observable<BaseEntity> isFriend(@FieldMap Map<String, Object> params);

    @Multipart
    @POST("Api/File/upload")
    Observable<BaseEntity> upDateImg(@Part("key") String key,
                                     @Part List<MultipartBody.Part> body);
    @POST("api/DemandFollow/demandFollowList")
    @FormUrlEncoded
    Observable<BaseEntity> getDemandList(@FieldMap Map<String, Object> params);
}
