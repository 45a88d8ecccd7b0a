/*
 * Starts ShareSDK shares. showShare opens the one-key share panel with fixed sample content and
 * two extra buttons, which pass taps to the optional OnChooseActionListenter. shareToWeChat and
 * shareToQQ each send an invite straight to one platform; the invite holds the invite code and the
 * logged-in user's share URL. The singleton and its listener field are shared state.
 */
package com.dorromex.nearfriend.utils.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.dorromex.nearfriend.MyApplication;
import com.dorromex.nearfriend.R;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.utils.ToastUtil;

public class ShareUtils {
	/**
	 * Created on the first getInstence call and reused after that, so the listener set on it lasts
	 * across calls.
	 */
	static ShareUtils shareUtils;
	public static ShareUtils getInstence(){
		if(shareUtils==null){
			shareUtils=new ShareUtils();
		}
		return shareUtils;
	}
	public void showShare(Context context) {
		OnekeyShare oks = new OnekeyShare();
		//关闭sso授权
		oks.disableSSOWhenAuthorize();
		// title标题
		oks.setTitle("标题");
		// titleUrl是标题的网络链接
		oks.setTitleUrl("http://sharesdk.cn");
		// text是分享文本
		oks.setText("我是分享文本");
		// 分享网络图片
		oks.setImageUrl("http://f1.sharesdk.cn/imgs/2014/02/26/owWpLZo_638x960.jpg");

		// url是分享的链接
		oks.setUrl("http://sharesdk.cn");
		// comment是我对这条分享的评论
		oks.setComment("我是测试评论文本");
		// site是分享此内容的网站名称
		oks.setSite("ShareSDK");
		// siteUrl是分享此内容的网站地址
		oks.setSiteUrl("http://sharesdk.cn");

		//自定义按钮 在分享界面上
		oks.setCustomerLogo(BitmapFactory.decodeResource(context.getResources(),R.mipmap.contact0),"好友",new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is read when the button is tapped, not when the panel is built. A
				// listener set after show() still takes effect, and a null listener makes the tap
				// do nothing here.
				if (listenter != null)
					listenter.contactAction();
			}
		});
		oks.setCustomerLogo(BitmapFactory.decodeResource(context.getResources(),R.mipmap.found_ico_tag_friend),"拼友圈",new View
				.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listenter != null)
					listenter.groupAction();
			}
		});
		oks.show(context);
	}
	/**
	 * Holds only one listener, so a new setListenter call replaces the old one.
	 */
	OnChooseActionListenter listenter;

	public void setListenter(OnChooseActionListenter listenter) {
		this.listenter = listenter;
	}

	public interface OnChooseActionListenter {
		void contactAction();

		void groupAction();
	}
	/**
	 * 微信
	 * @param context
	 * @param inviteCode
	 * @param listener
	 */
	public  void shareToWeChat(Activity context, String inviteCode, PlatformActionListener
			listener){
		User user=MyApplication.getUser_2();
		// Without a logged-in user there is no share URL. The method shows a toast and returns,
		// and the PlatformActionListener is never attached or called.
		if (user==null){
			ToastUtil.showToast("请登录");
			return;
		}
		Wechat.ShareParams sp = new Wechat.ShareParams();
		sp.setTitle(MyApplication.getInstance().getString(R.string.app_name));
		sp.setText("我在近友等你噢!我的邀请码是:" + inviteCode);
		sp.setImageUrl("http://share.example/logo.png");
		sp.setUrl(user.getShare_url());
		// The share is sent as a webpage, so the recipient opens the user's share URL set above.
		sp.setShareType(Platform.SHARE_WEBPAGE);
		Platform weixin = ShareSDK.getPlatform(context, Wechat.NAME);
		// The result of the share comes back through this listener, not through a return value.
		weixin.setPlatformActionListener(listener);
		weixin.share(sp);
	}

	/**
	 * qq
	 * @param inviteCode
	 * @param listener 
	 */
	public  void shareToQQ(String inviteCode, PlatformActionListener listener){
		User user=MyApplication.getUser_2();
		if (user==null){
			ToastUtil.showToast("请登录");
			return;
		}
		QQ.ShareParams sp = new QQ.ShareParams();
		sp.setTitle(MyApplication.getInstance().getString(R.string.app_name));
		// QQ gets the same share URL twice, as the title link and as the page URL.
		sp.setTitleUrl(user.getShare_url()); // 标题的超链接
		sp.setText("我在近友等你噢!我的邀请码是:" + inviteCode);
		sp.setImageUrl("http://share.example/logo.png");
		sp.setUrl(user.getShare_url());
		Platform qzone = ShareSDK.getPlatform (QQ.NAME);
		qzone.setPlatformActionListener(listener);
		qzone.share(sp);
	}

}
