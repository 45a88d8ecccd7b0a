/*
 * Central table of string keys and integer codes shared across the app: cache and preference keys,
 * intent extra names, broadcast action names, message-type values, request and edit codes, text
 * length limits, cipher settings, server base addresses and on-device video folders. Fields marked
 * final with a literal value are compile-time constants. Fields declared without final can be
 * reassigned at runtime and are read from this class each time they are used. The video storage
 * paths are computed once, when the class is first initialized.
 */
package com.dorromex.nearfriend;

import android.os.Environment;

/**
 * 作用：常量
 */
public class Constants {
    public static final String SP_NAME = "LuNan";
    public static final String FILEPATH = "img_file";
    public static final String MSG = "message";
    public static final String ADDRESS = "address";
    public static final String LAT = "lat";
    public static final String LNG = "lng";
    /**
     * The value stored under this key is one of the TYPE_ strings below. These are the digit
     * strings "0" through "5", not ints, so compare them with equals.
     */
    public static final String MSGTYPE = "message_type";
    public static final String MSG_TIP_TYPE = "message_tip_type";
    public static final String TYPE_TXT = "0";
    public static final String TYPE_IMG = "1";
    public static final String TYPE_VOICE = "2";
    public static final String TYPE_VIDEO = "3";
    public static final String TYPE_LOCATION = "4";
    public static final String TYPE_FILE = "5";

    public static final String VOICE_LENGTH = "length";
    public static final String USER_AVATAR = "useravatar.jpg";

    public static final String VIDEOPATH = "video_file"; //视频路径

    public static final String LENGTH = "videolen"; //视频时长
    public static final String SECRETE_DIARY = "secret_diary"; //埋雷宝典
    public static final String FORBIDWORD = "forbid_word"; //排雷宝典
    /**
     * Cache key for the signed-in user object, which MyApplication.getUser_2 reads back.
     */
    public static final String USERINFO = "userInfo";  //用户信息
    public static final String ECHATNAME = "easechatname";
    public static final String GROUPID = "groupdetailid";
    /**
     * Cache key for the group list that MyApplication.setGroupEntity rewrites in full and
     * getGroupList reads.
     */
    public static final String GROUP = "easegroup";
    /**
     * Cache key for the friend list returned by MyApplication.getContactList.
     */
    public static final String CONTACT = "contactlist"; //好友列表
    public static final String CONTEACT_USER = "contact_user"; //接收到的新朋友
    /**
     * Cache key for the explored-friends list, which MyApplication.setExploreEntity rewrites as a
     * whole on each update.
     */
    public static final String ACACHE_EXPLORE = "acache_explore_friend";
    public static final String SENDMSGTOSHOW = "statues"; //发送1v1通知更新到发送列表界面
    public static final String MSG_OBTAIN_NOT_GROUP = "message_not_notify_group";//群不通知
    public static final String KEYWORDS = "jinyoukeywords";  //关键搜索列表
    public static final String CHAT_ROBOT = "item_robots";//聊天机器人
    public static final String MESSAGE_ATTR_ROBOT_MSGTYPE = "msgtype";

    public static final String IV = "YOUR_AES_IV_HERE";//AES 加密随机向量
    public static final String KEY = "YOUR_AESKEY_HERE";//AES 加密密钥
    public static final String AES = "AES";
    /**
     * Standard JCE transformation: AES in CBC mode with PKCS#5 padding, which needs a 16-byte IV
     * and pads plaintext to a multiple of 16 bytes, so a 20-byte message encrypts to 32 bytes. AES
     * names the key algorithm for the key spec.
     */
    public static final String CBC = "AES/CBC/PKCS5Padding";

    /**
     * Extra in&out 下載的先關設置
     */
    public static String DOWN_URL = "downing_url";
    /**
     * Like DOWN_URL above, these extra names are not final. They can be reassigned at runtime and,
     * unlike the final String constants, cannot serve as case labels in a switch.
     */
    public static String DOWN_PROGRESS = "down_progress";
    public static String DOWN_FILENAME = "down_filepath";

    /**
     * Extra
     */
    public static String INTENT_CHATUSERNAME = "intent_chatusername";
    public static String INTENT_MSG = "intenttestmsg";
    public static String INTENT_ID = "intent_testId";
    public static String INTENT_COUNT = "intent_count";
    public static String INTENT_DIF = "intent_dif";
    public static String INTENT_INFO = "intent_info";
    public static String INTENT_STATUE = "action_statue";
    public static String INTENT_APPLYID = "apply_list_id";
    public static String INTENT_LOCATIONID = "intent_to_location_id";

    /**
     * 资讯聊天群好友类型标示
     */
    public static final String GROUP_USERNAME = "item_groups";
    public static final String CHAT_ROOM = "item_chatroom";
    public static final String CONTACT_INVITE = "invite";
    public static final String CONTACT_ACCEPTED = "accept";
    public static final String NEW_FRIENDS_USERNAME = "item_new_friends";

    public static final String ACCOUNT_CONFLICT = "conflict";
    public static final String ACCOUNT_REMOVED = "account_removed";
    public static final String ACTION_CONTACT_CHANAGED = "action_contact_changed";
    public static final String ACTION_GROUP_CHANAGED = "action_group_changed";
    public static final String ACTION_LOGIN_OTHER_DEVICE = "action_login_other_device";

    /**
     * Code values repeat across these lines (EDIT_LOGIN_PW and EDIT_FAV are both 1, MY_FRIEND and
     * EDITNAME both 4, EDITPHONE and BLACKFRIEND both 10). A receiver cannot tell equal codes
     * apart, so a new code must differ from every code it is compared against in the same place.
     */
    public static final int FORGET_PW = 3;
    public static final int EDIT_PAY_PW = 2;
    public static final int EDIT_LOGIN_PW = 1;
    public static final int EDIT_FAV = 1;
    public static final int EDIT_JOB = 2;
    public static final int EDIT_LOGO_GROUP = 2;
    public static final int AGREE = 1;//接受添加请求
    public static final int IGNORE = 2;//忽略添加请求
    public static final int REMARK = 3;//备注
    public static final int MY_FRIEND = 4;//朋友列表
    public static final int EDITNAME = 4;
    public static final int ADDREQUEST = 5;//添加好友请求
    public static final int AGREEADD = 6;//接受添加请求
    public static final int SEARCH_NEWFRIEND = 6;//搜索的新朋友
    public static final int SEARCH_GROUP = 7;// 搜索的群
    public static final int ONLY_EDIT = 7;//只能编辑
    public static final int EDITSHOOL = 8;//编辑学校
    public static final int EDITSIGNATURE = 9;//编辑签名
    public static final int EDITPHONE = 10;//编辑电话
    public static final int BLACKFRIEND = 10;
    public static final int CHANGE_PHONE_NUMBER = 12;
    public static final int EDITEMAIL = 11;//编辑邮箱
    public static final int TO_PHONE_CONTACT_FIRST = 1;
    public static final int TO_PHONE_CONTACT_NORMAL = 2;
    public static final int EDIT_EMAIL = 17;//编辑邮箱
    public static final int EDIT_ADDRESS = 18;//编辑地址
    public static final int EDIT_KEYWORD = 14;//编辑关键字
    public static final int SHOW_SETTING_SECRETE = 15;//显示埋雷宝典
    public static final int SHOW_SETTING_SPECIAL = 16;//显示排雷宝典
    public static final int EDIT_SCHOOL = 19;//编辑所在学校

    /**
     * Cache key checked first by MyApplication.getCountryList before it falls back to the bundled
     * asset file.
     */
    public static final String COUNTRY = "country";
    public static final int COMPLATION_USER = 2;
    public static final int COMPLAINT_DYNAMIC = 1;

    public static final int CITY = 2;
    /**
     * Attention-message levels take the values 0, 1 and 2. The city and group levels each have a
     * string key declared beside them.
     */
    public static final int ATTENTION_MSG_NEAR = 0;
    public static final String ATTENTION_MSG_CITY_TIP = "msg_city_group_to_notify";
    public static final int ATTENTION_MSG_CITY = 1;
    public static final String ATTENTION_MSG_GROUP_TIP = "msg_group_to_notify";
    public static final int ATTENTION_MSG_GROUP = 2;
    public static int PAY_NOMAL_MSG = 2;
    public static int PAY_ATTENTION_MSG = 10;

    public static final int EYECATCHING_MSG = 1;
    public static int STA_TIME = 60000;

    /**
     * Ends with a slash, so appending a file name gives a full address without adding a separator.
     */
    public static final String VIDEO_URL = "http://oss.example/video/";

    //推荐的好友
    public static final int RECOMMEND_FRIEND = 1;
    public static final int NEW_FRIEND = 2;
    public static final int OTHERS_FRIEND = 3;

    //好友动态
    public static final int DYNAMIC_FRIEND = 1;
    public static final int DYNAMIC_NEAR = 2;

    //简介长度
    public static final int USER_SING_LENGTH = 50;
    //用户关键字数
    public static final int USER_KEYWORD_LENGTH = 10;
    //用户反馈建议
    public static final int USER_FEEDBACK_LENGTH = 100;
    //群说明
    public static final int GROUP_INFO_LENGTH = 60;

    /**
     * 回调
     */
    public static int JUMP_FORM_LOGINACTIVITY = 1;
    public static int JUMP_FORM_CONTACT = 2;

    public static final int FROM_CODE_SWEEP = 11;//来自扫一扫
    public static final int FROM_GROUP_CHAT = 12;//来自群聊

    //显示个性签名
    public static String SHOW_MESSAGE = "show_message";
    //显示第二页
    public static String SHOW_SIGN = "show_sign";
    //第二页刷新个性签名的时间
    public static String SIGN_TIME = "sign_time";
    public static String ALARM_EVERYDAT = "alarm_everyday";
    /**
     * Starts with a slash because it is appended directly to the storage root string on the next
     * line.
     */
    public static final String VIDEO_DIR = "/JINYOUVideo";
    /**
     * Resolved once, when Constants is first initialized, from the external storage root. With a
     * root of /storage/emulated/0 this is /storage/emulated/0/JINYOUVideo, and VIDEO_PATH and
     * VIDEO_CACHE add /video and /videocache beneath it. Because it calls a method it is not a
     * compile-time constant, so reading it triggers that initialization.
     */
    public static final String FUSSEN_PATH = Environment.getExternalStorageDirectory().toString() + VIDEO_DIR;
    public static final String VIDEO_PATH = FUSSEN_PATH + "/video";
    public static final String VIDEO_CACHE = FUSSEN_PATH + "/videocache";

    //语言的值
    public static final String LANGUAGE_TYPE = "language_type";
    // 语言索引
    public static final String LANGUAGE_INDEX = "language_index";
    //语言
    public static final String LANGUAGE_STRING = "language_string";

    //在线测试
    public static String ONLINE_TEST = "online_test";
    //模拟测试
    public static String SIMULATION_TEST = "simulation_test";
    //容器
    public static String CONTAINER_TEST = "contaionner_test";
    public static final String Base_URL = "http://api.example/";//图片和数据接口都统一一个地址
    public static final String Base_IMG_URL = "http://api.example/";//图片和数据接口都统一一个地址

}
