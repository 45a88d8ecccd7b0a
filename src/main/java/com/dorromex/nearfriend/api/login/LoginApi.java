/*
 * Wraps the Retrofit proxy of LoginService so callers get login, registration, verification-code,
 * password, language, city, school and start-image requests as RxJava Observables. The constructor
 * builds the proxy once from the given OkHttpClient. Each method then forwards to the matching
 * service call and adds subscribeOn(Schedulers.io()), so a request starts only when subscribed and
 * runs on the IO scheduler. A few methods first reshape their parameters through RequestHelper,
 * while the rest pass them on unchanged.
 */
package com.dorromex.nearfriend.api.login;

import com.dorromex.nearfriend.api.ApiUtils;
import com.dorromex.nearfriend.components.retrofit.RequestHelper;
import com.dorromex.nearfriend.entity.BaseEntity;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;

import rx.Observable;
import rx.schedulers.Schedulers;

public class LoginApi {
    /**
     * Only changePhoneNumber, sendEmailVerificationCode, getCityList, getSchoolList and
     * startPicture use it; the other calls send their maps as given.
     */
    private RequestHelper requestHelper;
    /**
     * Set once in the constructor and never replaced; every request goes through this proxy.
     */
    private LoginService loginService;

    public LoginApi(RequestHelper requestHelper, OkHttpClient okHttpClient) {
        this.requestHelper = requestHelper;
        // The Retrofit instance from ApiUtils.initRetrofit is used only to create the proxy and is
        // not kept.
        Retrofit retrofit = ApiUtils.initRetrofit(okHttpClient);
        loginService = retrofit.create(LoginService.class);
    }

    //获取所有语言
    public Observable<BaseEntity> getLang(){
        // No observeOn is applied, so results arrive on an IO thread and UI callers must switch
        // threads themselves.
        return loginService.getLang().subscribeOn(Schedulers.io());
    }

    //获取语言版本
    public Observable<BaseEntity> getLangVersion(){
        return loginService.getLangVersion().subscribeOn(Schedulers.io());
    }

    //获取语言（Index接口）
    public Observable<BaseEntity> getLangIndex(){
        return loginService.getLangIndex().subscribeOn(Schedulers.io());
    }

    //注册时，给手机发送验证码
    public Observable<String> sendMsgToRegister(Map<String, Object> params){
        return loginService.sendMsgToRegister(params).subscribeOn(Schedulers.io());
    }

    //验证验证码是否正确
    public Observable<String> verifyPhoneNumber(Map<String, Object> params){
        return loginService.verifyPhoneNumber(params).subscribeOn(Schedulers.io());
    }

    //注册
    public Observable<String> register(List<MultipartBody.Part> params) {
        // The caller builds the list of parts, which are sent together as one multipart body.
        return loginService.register(params).subscribeOn(Schedulers.io());
    }

    //登录
    public Observable<String> login(Map<String, Object> params){
        return loginService.login(params).subscribeOn(Schedulers.io());
    }

    //第三方登录
    public Observable<BaseEntity> thirdPartyLogin(Map<String, Object> params){
        return loginService.thirdPartyLogin(params).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> modifyLoginPassword(Map<String, String> params){
        return loginService.modifyLoginPassword(params).subscribeOn(Schedulers.io());
    }

    /**
     * The url is used as given instead of a path under the base URL, and the body is streamed, so
     * the subscriber must read and close the ResponseBody.
     */
    public Observable<ResponseBody> downloadFromNet(String url){
        return loginService.downloadFromNet(url).subscribeOn(Schedulers.io());
    }

    //获取换号码验证码
    public Observable<String> getChangePhoneCode(Map<String, String> params) {
        return loginService.getChangePhoneCode(params).subscribeOn(Schedulers.io());
    }

    //获取重置密码验证码
    public Observable<String> getRePWRandNumber(Map<String, String> params) {
        return loginService.getRePWRandNumber(params).subscribeOn(Schedulers.io());
    }

    //修改手机号
    public Observable<String> changePhoneNumber(Map<String, Object> params) {
        // The service receives the map returned by getMap, not params itself.
        Map<String, Object> map = requestHelper.getMap(params);
        return loginService.changePhoneNumber(map).subscribeOn(Schedulers.io());
    }

    //发送邮件验证码
    public Observable<String> sendEmailVerificationCode(Map<String, Object> params) {
        // Same getMap step as changePhoneNumber.
        Map<String, Object> map = requestHelper.getMap(params);
        return loginService.sendEmailVerificationCode(map).subscribeOn(Schedulers.io());
    }

    //重置密码时，验证手机或邮件
    public Observable<String> checkCode(Map<String, String> params) {
        return loginService.checkCode(params).subscribeOn(Schedulers.io());
    }

    //设置新密码
    public Observable<String> setNewPassword(Map<String, Object> params) {
        return loginService.setNewPassword(params).subscribeOn(Schedulers.io());

    }

    // 获取城市列表
    public Observable<String> getCityList(Map<String, Object> params) {
        // Same getMap step as changePhoneNumber.
        Map<String, Object> map = requestHelper.getMap(params);
        return loginService.getCityList(map).subscribeOn(Schedulers.io());
    }

    // 获取学校列表
    public Observable<String> getSchoolList(Map<String, Object> params) {
        Map<String, Object> map = requestHelper.getMap(params);
        return loginService.getSchoolList(map).subscribeOn(Schedulers.io());
    }

    //启动页图片
    public Observable<BaseEntity> startPicture(Map<String, Object> params){
        // getParams folds the whole map into one string, which LoginService posts as the single
        // form field code.
        String sign = requestHelper.getParams(params);
        return loginService.startPicture(sign).subscribeOn(Schedulers.io());
    }
}
