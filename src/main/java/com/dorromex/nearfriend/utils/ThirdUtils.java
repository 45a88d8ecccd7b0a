/*
 * Starts WeChat or QQ login through ShareSDK and hands the result to the caller's
 * PlatformActionListener. getInstance keeps one shared instance but replaces its context on each
 * call. Both login methods initialise ShareSDK, drop any saved authorisation for the platform and
 * then call authorize.
 */
package com.dorromex.nearfriend.utils;

import android.content.Context;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

public class ThirdUtils {

	private static ThirdUtils thirdUtils;
	private Context mContext;

	public static ThirdUtils getInstance(Context mContext) {
		if (thirdUtils == null) {
			thirdUtils = new ThirdUtils();
		}
		thirdUtils.mContext = mContext;
		return thirdUtils;
	}

	private String url;
	private String userId;
	private String nickName;
	private String sex;

	// 第三方登陆（微信）
	public void weixinLogoin(PlatformActionListener listener) {

		ShareSDK.initSDK(mContext);
		Platform plat = ShareSDK.getPlatform(mContext, Wechat.NAME);
		// Removing a still-valid account forces a fresh authorisation instead of reusing the
		// cached one.
		if (plat.isValid()) {
			plat.removeAccount();
		}
		plat.SSOSetting(true);
		// A missing WeChat client only shows a toast; authorisation still goes ahead.
		if (!plat.isClientValid()) {
			Toast.makeText(mContext, "微信未安装,请先安装微信", Toast.LENGTH_LONG).show();
		}
		authorize(plat, listener);

	}

	// 第三方登陆（QQ）
	public void qqLogin(PlatformActionListener listener) {
		ShareSDK.initSDK(mContext);
		Platform plat = ShareSDK.getPlatform(QQ.NAME);
		if (plat.isValid()) {
			plat.removeAccount();
		}
		plat.SSOSetting(true);
		authorize(plat, listener);
	}

	// 执行登陆逻辑
	public void authorize(Platform plat, PlatformActionListener listener
	) {
		if (plat == null) {
			return;
		}
		if (listener != null) {
			plat.setPlatformActionListener(listener);
		}
		
		// Overrides the SSOSetting(true) made by both login methods, so the value set here is the
		// one in effect.
		plat.SSOSetting(false);
		// showUser with null requests the current account's user info, and the outcome arrives
		// through the platform's listener; when listener is null, the one already set on the
		// platform is left in place.
		plat.showUser(null);

	}

}
