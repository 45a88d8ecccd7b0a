/*
 * Declares the HTTP endpoints behind LoginApi, which has Retrofit turn this interface into a
 * proxy. Each path has no leading slash, so it resolves against the Retrofit base URL. Form posts
 * send each map entry as one field. register sends a multipart body, downloadFromNet takes a full
 * URL, and startPicture posts only code. The declared return type picks how the body is handled:
 * it becomes a raw String or a parsed BaseEntity, or it is handed over as the streamed
 * ResponseBody.
 */
package com.dorromex.nearfriend.api.login;

import com.dorromex.nearfriend.entity.BaseEntity;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface LoginService {

    //获取所有语言
    @GET("Api/App/getLang")
    Observable<BaseEntity> getLang();

    //获取语言版本
    @GET("Api/App/langVersion")
    Observable<BaseEntity> getLangVersion();

    //获取语言（Index接口）
    @GET("Api/Index/getLang")
    Observable<BaseEntity> getLangIndex();

    //注册时，给手机发送验证码
    @FormUrlEncoded
    @POST("index.php/User/Public/post_sent_message_register")
    Observable<String> sendMsgToRegister(@FieldMap Map<String, Object> params);

    //验证验证码是否正确
    @FormUrlEncoded
    @POST("index.php/User/Public/verifyPhoneNumber")
    Observable<String> verifyPhoneNumber(@FieldMap Map<String, Object> params);

    //注册
    @Multipart
    @POST("index.php/User/Public/post_register")
    Observable<String> register(@Part List<MultipartBody.Part> params);

    //登录
    @FormUrlEncoded
    @POST("index.php/User/Public/post_login")
    Observable<String> login(@FieldMap Map<String, Object> params);

    //第三方登录
    @FormUrlEncoded
    @POST("api/User/thirdPartyLogin")
    Observable<BaseEntity> thirdPartyLogin(@FieldMap Map<String, Object> params);

    //修改登录密码
    @FormUrlEncoded
    @POST("index.php/Api/UsersCenter/changePassword")
    Observable<BaseEntity> modifyLoginPassword(@FieldMap Map<String, String> params);

    //文件下载
    @Streaming
    @GET
    Observable<ResponseBody> downloadFromNet(@Url String url);

    //获取换号码验证码
    @FormUrlEncoded
    @POST("User/Public/replace_mobile_message_register")
    Observable<String> getChangePhoneCode(@FieldMap Map<String, String> params);

    //获取重置密码验证码
    @FormUrlEncoded
    @POST("index.php/User/Public/post_sent_message_forgot_password")
    Observable<String> getRePWRandNumber(@FieldMap Map<String, String> params);

    //修改手机号
    @FormUrlEncoded
    @POST("User/User/replace_mobile")
    Observable<String> changePhoneNumber(@FieldMap Map<String, Object> params);

    //发送邮件验证码
    @FormUrlEncoded
    @POST("index.php/Api/User/sendEmailVerificationCode")
    Observable<String> sendEmailVerificationCode(@FieldMap Map<String, Object> params);

    //重置密码时，验证手机或邮件
    @FormUrlEncoded
    @POST("User/Public/check_vcode")
    Observable<String> checkCode(@FieldMap Map<String, String> params);

    //设置新密码
    @FormUrlEncoded
    @POST("User/Public/post_reset_password")
    Observable<String> setNewPassword(@FieldMap Map<String, Object> params);

    //获取城市列表
    @FormUrlEncoded
    @POST("index.php/User/User/get_province")
    Observable<String> getCityList(@FieldMap Map<String, Object> params);

    //获取学校列表
    @FormUrlEncoded
    @POST("index.php/User/User/list_school")
    Observable<String> getSchoolList(@FieldMap Map<String, Object> params);

    //启动页图片
    @FormUrlEncoded
    @POST("Member/PublicApi/startPicture")
    Observable<BaseEntity> startPicture(@Field("code") String code);
}
