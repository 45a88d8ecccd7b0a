/*
 * Turns the app's entity objects into display strings: names picked from a fixed order of fallback
 * fields and sometimes shortened, avatar or image URLs, and country records looked up by dialling
 * code. Most methods share two patterns. Names take the first non-empty field in order and, when a
 * limit is given, shorten the result. Avatars try a thumbnail field, then a full-size field, and
 * otherwise fall back to a bundled resource URI built from the package name and a fixed numeric
 * id. The identity checks compare against the logged-in user held by MyApplication.
 */
package com.dorromex.nearfriend.utils;

import com.hyphenate.easeui.model.EMGroupEntity;
import com.dorromex.nearfriend.MyApplication;
import com.dorromex.nearfriend.entity.CellPhoneContact;
import com.dorromex.nearfriend.entity.CommentEntity;
import com.dorromex.nearfriend.entity.CountryEntity;
import com.dorromex.nearfriend.entity.DemandDetailEntity;
import com.dorromex.nearfriend.entity.FriendEntity;
import com.dorromex.nearfriend.entity.FriendGroupEntity;
import com.dorromex.nearfriend.entity.LocationEntity;
import com.dorromex.nearfriend.entity.MsgBoradEntity;
import com.dorromex.nearfriend.entity.PraiseBean;
import com.dorromex.nearfriend.entity.RewardEntity;
import com.dorromex.nearfriend.entity.User;
import com.dorromex.nearfriend.entity.WithDrawEntity;

public class BeanUtils {

	/**
	 * Shared instance, created on the first getInstance call and reused on every later call.
	 */
	public static BeanUtils beanUtils = null;
	public static final int SHORT_COUNTRY = 4;
	public static final int SHORT_NAME = 8;
	/**
	 * Instance-level default limits: MAX_COUNTRY is used when getCountryShort is passed 0, and
	 * MAX_NAME is the fixed limit for the friend and friend-group short names.
	 */
	int MAX_COUNTRY = 6;
	int MAX_NAME = 6;


	/**
	 * Lazily builds the single instance on first use. The class has no state beyond the two limit
	 * fields, so every caller gets the same limits.
	 */
	public static BeanUtils getInstance(){
		if (beanUtils == null) {
			beanUtils = new BeanUtils();
		}
		return beanUtils;
	}

	/**
	 * Compares against the logged-in user's chat name with its last character cut off and the
	 * result trimmed. For example, a stored "alice7" becomes "alice" and matches an argument of
	 * "alice". When no user is logged in, the result is false.
	 */
	public boolean isMySelf(String easeChatname){
		boolean result = false;
		User user = MyApplication.getUser_2();
		if (user != null) {
			String userEchatname = user.getUser_emchat_name().substring(0, user.getUser_emchat_name().length() - 1).trim();
			if (userEchatname != null && userEchatname.equals(easeChatname)) {
				result = true;
			}
		}
		return result;
	}

	/**
	 * Checks for an exact id match with the logged-in user, and returns false when no user is
	 * logged in.
	 */
	public boolean isMySelfById(String userid){
		User user = MyApplication.getUser_2();
		return user != null && user.getUser_id().equals(userid);
	}

	public String getLocationAvatar(LocationEntity entity) {
		String avatarString = "res://" + MyApplication.getInstance().getPackageName() + "/2130903246";
		return avatarString;
	}

	public String getLocationName(LocationEntity entity) {
		String nameString = "";
		return nameString;
	}

	/**
	 * Account name first, then the raw account. A maxLengh of 0 turns truncation off. Otherwise a
	 * longer value keeps maxLengh-1 characters plus "...". With a limit of 6, "abcdefghij" becomes
	 * "abcde...".
	 */
	public String getCollectShortName(WithDrawEntity entity, int maxLengh) {
		String nameString = "";
		if (entity != null) {
			if (entity.getAccount_name() != null && !"".equals(entity.getAccount_name())) {
				nameString = entity.getAccount_name();
			} else if (entity.getAccount() != null) {
				nameString = entity.getAccount();
			}
			nameString = maxLengh == 0 ? nameString : (nameString.length() > maxLengh ? (nameString.substring(0, maxLengh - 1) + "...") : nameString);
		}
		return nameString;
	}

	/**
	 * Fallback order is nick name, then user name, then phone. The phone is tested only for null,
	 * so an empty phone is returned as is.
	 */
	public String getPraiseName(PraiseBean entity) {
		String nameString = "";
		if (entity != null) {
			if (entity.getUser_nick_name() != null && !"".equals(entity.getUser_nick_name())) {
				nameString = entity.getUser_nick_name();
			} else if (entity.getUser_name() != null && !"".equals(entity.getUser_name())) {
				nameString = entity.getUser_name();
			} else if (entity.getUser_phone() != null) {
				nameString = entity.getUser_phone();
			}
		}
		return nameString;
	}

	/**
	 * Tries five fields in order: nick name, user name, reward user name, reward user phone, then
	 * user phone. The two phone steps test only null, so a non-null but empty reward phone stops
	 * the search before the user phone.
	 */
	public String getRewardUserName(RewardEntity entity) {
		String nameString = "";
		if (entity != null) {
			if (entity.getUser_nick_name() != null && !"".equals(entity.getUser_nick_name())) {
				nameString = entity.getUser_nick_name();
			} else if (entity.getUser_name() != null && !"".equals(entity.getUser_name())) {
				nameString = entity.getUser_name();
			} else if (entity.getReward_user_name() != null && !"".equals(entity.getReward_user_name())) {
				nameString = entity.getReward_user_name();
			} else if (entity.getReward_user_phone() != null) {
				nameString = entity.getReward_user_phone();
			} else if (entity.getUser_phone() != null) {
				nameString = entity.getUser_phone();
			}
		}
		return nameString;
	}

	public String getCommentName(CommentEntity entity) {
		String nameString = "";
		if (entity != null) {
			if (entity.getUser_nick_name() != null && !"".equals(entity.getUser_nick_name())) {
				nameString = entity.getUser_nick_name();
			} else if (entity.getUser_name() != null && !"".equals(entity.getUser_name())) {
				nameString = entity.getUser_name();
			} else if (entity.getUser_phone() != null) {
				nameString = entity.getUser_phone();
			}
		}
		return nameString;
	}

	/**
	 * Thumbnail beats full logo, and an empty string counts as absent. A value that starts with
	 * "http" (which also covers "https") is used unchanged. Any other value, such as
	 * "upload/a.jpg", gets the image host prefix. If both fields are absent, the default resource
	 * URI remains.
	 */
	public String getCommentAvatar(CommentEntity entity) {
		String avatarString = "res://" + MyApplication.getInstance().getPackageName() + "/2130903246";
		if (entity != null) {
			if (entity.getUser_logo_thumb() != null && !"".equals(entity.getUser_logo_thumb())) {
				if (entity.getUser_logo_thumb().startsWith("http")) {
					avatarString = entity.getUser_logo_thumb();
				} else {
					avatarString = "http://img.example/" + entity.getUser_logo_thumb();
				}
			} else if (entity.getUser_logo() != null && !"".equals(entity.getUser_logo())) {
				if (entity.getUser_logo().startsWith("http")) {
					avatarString = entity.getUser_logo();
				} else {
					avatarString = "http://img.example/" + entity.getUser_logo();
				}
			}
		}
		return avatarString;
	}

	/**
	 * Nick name, then user name. The final branch takes the reply phone without a check, so the
	 * result is whatever that getter returns.
	 */
	public String getCommentReplyName(CommentEntity entity) {
		String nameString = "";
		if (entity != null) {
			if (entity.getReply_user_nick_name() != null && !"".equals(entity.getReply_user_nick_name())) {
				nameString = entity.getReply_user_nick_name();
			} else if (entity.getReply_user_name() != null && !"".equals(entity.getReply_user_name())) {
				nameString = entity.getReply_user_name();
			} else {
				nameString = entity.getReply_user_phone();
			}
		}
		return nameString;
	}

	/**
	 * Follows the same thumbnail-then-logo rule as getCommentAvatar, applied to message board
	 * entries.
	 */
	public String getMsgBoardAvatar(MsgBoradEntity entity) {
		String avatarString = "res://" + MyApplication.getInstance().getPackageName() + "/2130903246";
		if (entity != null) {
			if (entity.getUser_logo_thumb() != null && !"".equals(entity.getUser_logo_thumb())) {
				if (entity.getUser_logo_thumb().startsWith("http")) {
					avatarString = entity.getUser_logo_thumb();
				} else {
					avatarString = "http://img.example/" + entity.getUser_logo_thumb();
				}
			} else if (entity.getUser_logo() != null && !"".equals(entity.getUser_logo())) {
				if (entity.getUser_logo().startsWith("http")) {
					avatarString = entity.getUser_logo();
				} else {
					avatarString = "http://img.example/" + entity.getUser_logo();
				}
			}
		}
		return avatarString;
	}

	/**
	 * Tries the user logo first and the big logo second, each with the "http" test and the
	 * host-prefix rule.
	 */
	public String getPhoneContactAvatar(CellPhoneContact entity) {
		String avatarString = "res://" + MyApplication.getInstance().getPackageName() + "/2130903246";
		if (entity != null) {
			if (entity.getUserLogo() != null && !"".equals(entity.getUserLogo())) {
				if (entity.getUserLogo().startsWith("http")) {
					avatarString = entity.getUserLogo();
				} else {
					avatarString = "http://img.example/" + entity.getUserLogo();
				}
			} else if (entity.getUserBigLogo() != null && !"".equals(entity.getUserBigLogo())) {
				if (entity.getUserBigLogo().startsWith("http")) {
					avatarString = entity.getUserBigLogo();
				} else {
					avatarString = "http://img.example/" + entity.getUserBigLogo();
				}
			}
		}
		return avatarString;
	}

	/**
	 * Uses a different default resource id from the user avatars and reads only the group logo
	 * field.
	 */
	public String getGroupLogo(EMGroupEntity entity) {
		String avatarString = "res://" + MyApplication.getInstance().getPackageName() + "/2130903118";
		if (entity != null) {
			if (entity.getGroup_logo() != null && !"".equals(entity.getGroup_logo())) {
				if (entity.getGroup_logo().startsWith("http")) {
					avatarString = entity.getGroup_logo();
				} else {
					avatarString = "http://img.example/" + entity.getGroup_logo();
				}
			}
		}
		return avatarString;
	}

	/**
	 * Alias, then nick name, then phone, and "" if none is set. The result is always cut to the
	 * MAX_NAME limit of 6: a 9-character alias keeps 5 characters plus "..." and ends at 8
	 * characters.
	 */
	public String getFriendShortName(FriendEntity entity) {
		String nameString = "";
		if (entity != null) {
			if (entity.getFriend_alias() != null && !"".equals(entity.getFriend_alias())) {
				nameString = entity.getFriend_alias();
			} else if (entity.getUser_nick_name() != null && !"".equals(entity.getUser_nick_name())) {
				nameString = entity.getUser_nick_name();
			} else if (entity.getUser_phone() != null && !"".equals(entity.getUser_phone())) {
				nameString = entity.getUser_phone();
			} else {
				nameString = "";
			}
			nameString = nameString.length() > MAX_NAME ? (nameString.substring(0, MAX_NAME - 1) + "...") : nameString;
		}
		return nameString;
	}

	/**
	 * Uses the same fallback chain as getFriendShortName but never shortens. Each branch requires
	 * a non-empty value, so the result is "" rather than null when nothing is set.
	 */
	public String getFriendName(FriendEntity entity) {
		String nameString = "";
		if (entity != null) {
			if (entity.getFriend_alias() != null && !"".equals(entity.getFriend_alias())) {
				nameString = entity.getFriend_alias();
			} else if (entity.getUser_nick_name() != null && !"".equals(entity.getUser_nick_name())) {
				nameString = entity.getUser_nick_name();
			} else if (entity.getUser_phone() != null && !"".equals(entity.getUser_phone())) {
				nameString = entity.getUser_phone();
			}
		}
		return nameString;
	}

	/**
	 * Takes the first non-empty id among the friend-relation id, the friend-apply id and the plain
	 * user id.
	 */
	public String getFriendId(FriendEntity entity) {
		String nameString = "";
		if (entity != null) {
			if (entity.getUser_friend_id() != null && !"".equals(entity.getUser_friend_id())) {
				nameString = entity.getUser_friend_id();
			} else if (entity.getFriend_apply_id() != null && !"".equals(entity.getFriend_apply_id())) {
				nameString = entity.getFriend_apply_id();
			} else if (entity.getUser_id() != null && !"".equals(entity.getUser_id())) {
				nameString = entity.getUser_id();
			}
		}
		return nameString;
	}

	public String getFriendAvatar(FriendEntity entity) {
		String avatarString = "res://" + MyApplication.getInstance().getPackageName() + "/2130903246";
		if (entity != null) {
			if (entity.getUser_logo_thumb() != null && !"".equals(entity.getUser_logo_thumb())) {
				if (entity.getUser_logo_thumb().startsWith("http")) {
					avatarString = entity.getUser_logo_thumb();
				} else {
					avatarString = "http://img.example/" + entity.getUser_logo_thumb();
				}
			} else if (entity.getUser_logo() != null && !"".equals(entity.getUser_logo())) {
				if (entity.getUser_logo().startsWith("http")) {
					avatarString = entity.getUser_logo();
				} else {
					avatarString = "http://img.example/" + entity.getUser_logo();
				}
			}
		}
		return avatarString;
	}

	/**
	 * Unlike getPraiseName, it skips the user name and goes straight from nick name to a non-empty
	 * phone.
	 */
	public String getPraiseFriendName(PraiseBean entity) {
		String nameString = "";
		if (entity != null) {
			if (entity.getUser_nick_name() != null && !"".equals(entity.getUser_nick_name())) {
				nameString = entity.getUser_nick_name();
			} else if (entity.getUser_phone() != null && !"".equals(entity.getUser_phone())) {
				nameString = entity.getUser_phone();
			}
		}
		return nameString;
	}

	/**
	 * Reads only the thumbnail field. A praise with only a full logo shows the default resource.
	 */
	public String getPraiseFriendAvatar(PraiseBean entity) {
		String avatarString = "res://" + MyApplication.getInstance().getPackageName() + "/2130903246";
		if (entity != null && (entity.getUser_logo_thumb() != null && !"".equals(entity.getUser_logo_thumb()))) {
			if (entity.getUser_logo_thumb().startsWith("http")) {
				avatarString = entity.getUser_logo_thumb();
			} else {
				avatarString = "http://img.example/" + entity.getUser_logo_thumb();
			}
		}
		return avatarString;
	}

	/**
	 * Shortened to MAX_NAME with the same rule as getFriendShortName. The phone step tests only
	 * null, so an empty phone passes through unchanged.
	 */
	public String getFriendGroupShortName(FriendGroupEntity entity) {
		String nameString = "";
		if (entity != null) {
			if (entity.getUser_nick_name() != null && !"".equals(entity.getUser_nick_name())) {
				nameString = entity.getUser_nick_name();
			} else if (entity.getUser_name() != null && !"".equals(entity.getUser_name())) {
				nameString = entity.getUser_name();
			} else if (entity.getUser_phone() != null) {
				nameString = entity.getUser_phone();
			} else {
				nameString = "";
			}
			nameString = ((nameString != null) && (nameString.length() > MAX_NAME)) ? (nameString.substring(0, MAX_NAME - 1) + "...") : nameString;
		}
		return nameString;
	}

	/**
	 * Reads only the full logo field, with the same "http" test and prefix rule as the other
	 * avatar methods.
	 */
	public String getFriendGroupAvatar(FriendGroupEntity entity) {
		String avatarString = "res://" + MyApplication.getInstance().getPackageName() + "/2130903246";
		if (entity != null && (entity.getUser_logo() != null && !"".equals(entity.getUser_logo()))) {
			if (entity.getUser_logo().startsWith("http")) {
				avatarString = entity.getUser_logo();
			} else {
				avatarString = "http://img.example/" + entity.getUser_logo();
			}
		}
		return avatarString;
	}


	/**
	 * countryCode must be a decimal integer string, because Integer.parseInt throws
	 * NumberFormatException otherwise. A missing lookup result, or one without a name or flag
	 * path, is replaced by a new default entity built on each call, so this method never returns
	 * null.
	 */
	public CountryEntity getCountry(String countryCode) {
		CountryEntity countryEntity = MyApplication.getCountryEntity(Integer.parseInt(countryCode));
		if (countryEntity == null || countryEntity.getCountry() == null || countryEntity.getNationalflag() == null) {
			// 默认中国
			countryEntity = new CountryEntity();
			countryEntity.setCode(86);
			countryEntity.setCountry("中国");
			countryEntity.setNationalflag("/Public/Nationalflag/86.png");
		}
		return countryEntity;
	}

	/**
	 * A maxLengh of 0 means MAX_COUNTRY, which is 6. Unlike getCountry, an incomplete entry gives
	 * null. A long name is cut to maxLengh-1 characters plus "..." and written back into the
	 * entity obtained from the lookup, so that entity itself now holds the shortened name.
	 */
	public CountryEntity getCountryShort(String countryCode, int maxLengh) {
		if (maxLengh == 0) {
			maxLengh = MAX_COUNTRY;
		}
		CountryEntity countryEntity = MyApplication.getCountryEntity(Integer.parseInt(countryCode));
		if (countryEntity == null || countryEntity.getCountry() == null || countryEntity.getNationalflag() == null) {
			countryEntity = null;
		} else {
			String countryName = countryEntity.getCountry();
			if (countryName.length() > maxLengh) {
				countryName = countryName.substring(0, maxLengh-1) + "...";
			}
			countryEntity.setCountry(countryName);
		}
		return countryEntity;
	}


	/**
	 * Nick name, then user name, then phone, with the same shortening rule as getCollectShortName.
	 * With a maxLengh of 4, "Jonathan" becomes "Jon...".
	 */
	public String getUserName(User entity, int maxLengh) {
		String nameString = "";
		if (entity != null) {
			if (entity.getUser_nick_name() != null && !"".equals(entity.getUser_nick_name())) {
				nameString = entity.getUser_nick_name();
			} else if (entity.getUser_name() != null && !"".equals(entity.getUser_name())) {
				nameString = entity.getUser_name();
			} else if (entity.getUser_phone() != null) {
				nameString = entity.getUser_phone();
			}
			nameString = maxLengh == 0 ? nameString : (nameString.length() > maxLengh ? (nameString.substring(0, maxLengh-1) + "...") : nameString);
		}
		return nameString;
	}

	/**
	 * Values starting with "http" are taken as is. Everything else gets the image host prefix.
	 */
	public String getUserAvatar(User entity) {
		// The default resource URI is kept when the user is null or both logo fields are empty.
		String avatarString = "res://" + MyApplication.getInstance().getPackageName() + "/2130903246";
		if (entity != null) {
			if (entity.getUser_logo_thumb() != null && !"".equals(entity.getUser_logo_thumb())) {
				if (entity.getUser_logo_thumb().startsWith("http")) {
					avatarString = entity.getUser_logo_thumb();
				} else {
					avatarString = "http://img.example/" + entity.getUser_logo_thumb();
				}
			} else if (entity.getUser_logo() != null && !"".equals(entity.getUser_logo())) {
				if (entity.getUser_logo().startsWith("http")) {
					avatarString = entity.getUser_logo();
				} else {
					avatarString = "http://img.example/" + entity.getUser_logo();
				}
			}
		}
		return avatarString;
	}


	/**
	 * Alias first, then email if non-null. A maxLengh of 0 returns the full value, and any other
	 * limit shortens it the same way as getUserName.
	 */
	public String getDemandUserName(DemandDetailEntity.MemberBean entity, int maxLengh) {
		String nameString = "";
		if (entity != null) {
			if (entity.getAlias() != null && !"".equals(entity.getAlias())) {
				nameString = entity.getAlias();
			} else if (entity.getEmail() != null) {
				nameString = entity.getEmail();
			}
			nameString = maxLengh == 0 ? nameString : (nameString.length() > maxLengh ? (nameString.substring(0, maxLengh-1) + "...") : nameString);
		}
		return nameString;
	}

	/**
	 * Prefers the thumbnail avatar over the full avatar, with the same "http" test and prefix rule
	 * as getUserAvatar.
	 */
	public String getDemandUserAvater(DemandDetailEntity.MemberBean entity) {
		String avatarString = "res://" + MyApplication.getInstance().getPackageName() + "/2130903246";
		if (entity != null) {
			if (entity.getAvatar_thumb() != null && !"".equals(entity.getAvatar_thumb())) {
				if (entity.getAvatar_thumb().startsWith("http")) {
					avatarString = entity.getAvatar_thumb();
				} else {
					avatarString = "http://img.example/" + entity.getAvatar_thumb();
				}
			} else if (entity.getAvatar() != null && !"".equals(entity.getAvatar())) {
				if (entity.getAvatar().startsWith("http")) {
					avatarString = entity.getAvatar();
				} else {
					avatarString = "http://img.example/" + entity.getAvatar();
				}
			}
		}
		return avatarString;
	}


	/**
	 * Only null falls back to the default resource. Any other value is used as is if it starts
	 * with "http", and otherwise it is prefixed with the image host. For example, "pics/1.png"
	 * becomes the host prefix followed by "pics/1.png".
	 */
	public String getImgUrl(String url) {
		String defaultUrl = "res://" + MyApplication.getInstance().getPackageName() + "/2130903107";
		if (url != null) {
			if (url.startsWith("http")) {
				defaultUrl = url;
			} else {
				defaultUrl = "http://img.example/" + url;
			}
		}
		return defaultUrl;
	}

    /**
     * Follows the same null-only rule as getImgUrl but defaults to a different bundled resource
     * id.
     */
    public String getGroupAvatar(String url) {
		String defaultUrl = "res://" + MyApplication.getInstance().getPackageName() + "/2130903215";
		if (url != null) {
			if (url.startsWith("http")) {
				defaultUrl = url;
			} else {
				defaultUrl = "http://img.example/" + url;
			}
		}
		return defaultUrl;
    }

    /**
     * Follows the same null-only rule and uses the same default resource id as the user and friend
     * avatar methods.
     */
    public String getAvatar(String url) {
		String defaultUrl = "res://" + MyApplication.getInstance().getPackageName() + "/2130903246";
		if (url != null) {
			if (url.startsWith("http")) {
				defaultUrl = url;
			} else {
				defaultUrl = "http://img.example/" + url;
			}
		}
		return defaultUrl;
    }
}
