/*
 * Holds one account's profile, login result and wallet figures as a serializable bean, filled
 * through setters and read back through getters with no logic between them. The login outcome sits
 * in status and msg, and identity in token, user_login_identifier and user_login_type. Profile
 * data lives in the user_ fields. The lists block_group_notice and forbid_word carry
 * GroupMsgObtainEntity entries and plain words. Every field except status (0) and isForbid (false)
 * reads null until set, and no setter validates its input.
 */
package com.dorromex.nearfriend.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The int constants cannot be compared directly with user_sex, which is a String, so matching it
 * against SEX_BOY (1) or SEX_GIRL (2) needs a conversion. Several constants share values:
 * REAL_NAMED and REAL_NAME_TRUE are both "1", FEELING and SEX_BOY are both 1, and SEX and SEX_GIRL
 * are both 2. An equality test therefore cannot tell which constant was meant. No serialVersionUID
 * is declared, so changing members changes the computed stream id.
 */
public class User implements Serializable {
    /**第三方登录*/
    public static final String THIRD_LOGIN = "0";
    /**邮箱登录*/
    public static final String EMAIL_LOGIN = "1";
    /**真实姓*/
    public static final String REAL_NAMED = "1";
    /**真实姓名*/
    public static final String REAL_NAME_TRUE = "1";
    /**用户状态省赚钱 --小号*/
    public static final int SEX = 2;
    /**用户状态赚钱男神*/
    public static final int FEELING = 1;
    /**用户状态都有*/
    public static final int AUTHORITY = 3;
    /**性别男*/
    public static final int SEX_BOY = 1;
    /**性别女*/
    public static final int SEX_GIRL = 2;



    private String token;// 用户身份验证
    private String user_login_identifier;// 用户手机号或者第三方平台关联id
    /**
     * A String, the same type as THIRD_LOGIN ("0") and EMAIL_LOGIN ("1"), so String.equals against
     * them works without conversion, whereas == would compare references.
     */
    private String user_login_type;// 登录类型
    /**钱包余额*/
    private String balance;
    /**
     * Being an int, it reads 0 until setStatus runs, a value outside the -2, -1 and 1 listed
     * beside it, so 0 means either unset or explicitly set to 0.
     */
    private int status;//登陆状态标识-2金额异常，-1未登陆，1登陆正常
    /**
     * Text paired with status; nothing here keeps the two consistent.
     */
    private String msg;//登陆信息

    /**
     * Each element is a GroupMsgObtainEntity holding one group_emchat_id. The list must be a
     * serializable implementation for a User to serialize. It is null until set, and the getter
     * returns the stored list itself.
     */
    private List<GroupMsgObtainEntity> block_group_notice;

    public void setBlock_group_notice(List<GroupMsgObtainEntity> block_group_notice) {
        this.block_group_notice = block_group_notice;
    }

    public List<GroupMsgObtainEntity> getBlock_group_notice() {
        return block_group_notice;
    }

    /**
     * The field is named isForbid, but the accessors are isForbid() and setForbid(), so bean-style
     * introspection sees a property called forbid; it defaults to false.
     */
    private boolean isForbid;

    public boolean isForbid() {
        return isForbid;
    }

    public void setForbid(boolean forbid) {
        isForbid = forbid;
    }

    /**
     * Null until set; the getter returns the stored list itself, so edits made through it change
     * this User.
     */
    private List<String> forbid_word;

    public void setForbid_word(List<String> forbid_word) {
        this.forbid_word = forbid_word;
    }

    public List<String> getForbid_word() {
        return forbid_word;
    }

    private String user_id;
    //环信账号
    private String user_emchat_name;
    //环信密码
    private String user_emchat_password;
    //用户姓名
    private String user_name;
    //手机号码
    private String user_phone;
    //登陆用的密码
    private String user_password;
    //用户昵称
    private String user_nick_name;
    /**
     * Kept as a String with no format enforced; nothing here parses it.
     */
    private String user_lastlogin_time;
    //头像
    private String user_logo;
    //头像缩略图
    private String user_logo_thumb;
    //性别
    private String user_sex;
    //地址
    private String user_address;
    //个性签名
    private String user_signature;
    //封面图片
    private String user_cover;
    private String user_qr_code;
    //推送id
    private String user_push_channel_id;
    //自己推荐码
    private String user_self_recommend_code;
    //我的推荐码
    private String user_recommend_code;
    //生日
    private String user_birthday;
    //经度
    private String user_lng;
    //纬度
    private String user_lat;
    //职业
    private String user_occupation;
    //学校
    private String user_school;

    /**余额*/
    public String getBalance() {
        return balance;
    }

    /**
     * balance and city_cost are Strings, so any money arithmetic needs parsing first, and a null
     * or non-numeric value makes Double.parseDouble or new BigDecimal throw.
     */
    public void setBalance(String balance) {
        this.balance = balance;
    }

    private String user_impress;
    //分享的路径
    private String share_url;
    //支付密码
    private String user_pay_pwd;
    /**提现手续费*/
    private String city_cost;

    public String getCity_cost() {
        return city_cost;
    }

    public void setCity_cost(String city_cost) {
        this.city_cost = city_cost;
    }

    public String getUser_pay_pwd() {
        return user_pay_pwd;
    }

    public void setUser_pay_pwd(String user_pay_pwd) {
        this.user_pay_pwd = user_pay_pwd;
    }

    public String getHas_pay_pwd() {
        return has_pay_pwd;
    }

    public void setHas_pay_pwd(String has_pay_pwd) {
        this.has_pay_pwd = has_pay_pwd;
    }

    /**
     * Declared after its accessors, as Java allows for instance fields. It is a String kept apart
     * from user_pay_pwd, and setting one never updates the other.
     */
    private String has_pay_pwd;

    public String getUser_password() {
        return user_password;
    }

    public void setUser_password(String user_password) {
        this.user_password = user_password;
    }

    /** 发送验证码时验证手机号返回**/
    private String phone_code;

    public void setPhone_code(String phone_code) {
        this.phone_code = phone_code;
    }

    public String getPhone_code() {
        return phone_code;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_emchat_name() {
        return user_emchat_name;
    }

    public void setUser_emchat_name(String user_emchat_name) {
        this.user_emchat_name = user_emchat_name;
    }

    public String getUser_emchat_password() {
        return user_emchat_password;
    }

    public void setUser_emchat_password(String user_emchat_password) {
        this.user_emchat_password = user_emchat_password;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getUser_nick_name() {
        return user_nick_name;
    }

    public void setUser_nick_name(String user_nick_name) {
        this.user_nick_name = user_nick_name;
    }

    public String getUser_lastlogin_time() {
        return user_lastlogin_time;
    }

    public void setUser_lastlogin_time(String user_lastlogin_time) {
        this.user_lastlogin_time = user_lastlogin_time;
    }

    public String getUser_logo() {
        return user_logo;
    }

    public void setUser_logo(String user_logo) {
        this.user_logo = user_logo;
    }

    public String getUser_logo_thumb() {
        return user_logo_thumb;
    }

    public void setUser_logo_thumb(String user_logo_thumb) {
        this.user_logo_thumb = user_logo_thumb;
    }

    public String getUser_sex() {
        return user_sex;
    }

    public void setUser_sex(String user_sex) {
        this.user_sex = user_sex;
    }

    public String getUser_address() {
        return user_address;
    }

    public void setUser_address(String user_address) {
        this.user_address = user_address;
    }

    public String getUser_signature() {
        return user_signature;
    }

    public void setUser_signature(String user_signature) {
        this.user_signature = user_signature;
    }

    public String getUser_cover() {
        return user_cover;
    }

    public void setUser_cover(String user_cover) {
        this.user_cover = user_cover;
    }

    public String getUser_qr_code() {
        return user_qr_code;
    }

    public void setUser_qr_code(String user_qr_code) {
        this.user_qr_code = user_qr_code;
    }

    public String getUser_push_channel_id() {
        return user_push_channel_id;
    }

    public void setUser_push_channel_id(String user_push_channel_id) {
        this.user_push_channel_id = user_push_channel_id;
    }

    public String getUser_self_recommend_code() {
        return user_self_recommend_code;
    }

    public void setUser_self_recommend_code(String user_self_recommend_code) {
        this.user_self_recommend_code = user_self_recommend_code;
    }

    public String getUser_recommend_code() {
        return user_recommend_code;
    }

    public void setUser_recommend_code(String user_recommend_code) {
        this.user_recommend_code = user_recommend_code;
    }

    public String getUser_birthday() {
        return user_birthday;
    }

    public void setUser_birthday(String user_birthday) {
        this.user_birthday = user_birthday;
    }

    public String getUser_lng() {
        return user_lng;
    }

    public void setUser_lng(String user_lng) {
        this.user_lng = user_lng;
    }

    public String getUser_lat() {
        return user_lat;
    }

    public void setUser_lat(String user_lat) {
        this.user_lat = user_lat;
    }

    public String getUser_occupation() {
        return user_occupation;
    }

    public void setUser_occupation(String user_occupation) {
        this.user_occupation = user_occupation;
    }

    public String getUser_school() {
        return user_school;
    }

    public void setUser_school(String user_school) {
        this.user_school = user_school;
    }

    public String getUser_impress() {
        return user_impress;
    }

    public void setUser_impress(String user_impress) {
        this.user_impress = user_impress;
    }

    public String getUser_login_type() {
        return user_login_type;
    }

    public void setUser_login_type(String user_login_type) {
        this.user_login_type = user_login_type;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUser_login_identifier() {
        return user_login_identifier;
    }

    public void setUser_login_identifier(String user_login_identifier) {
        this.user_login_identifier = user_login_identifier;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Stores any int without checking it against the three values documented beside the field.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**星座*/
    private String constellation;
    /**年龄*/
    private String age;
    /**
     * constellation and age are independent Strings, and age is not computed from user_birthday,
     * so the two can disagree.
     */
    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Reads user_hobby, which is declared just below these accessors; it is null until
     * setUser_hobby runs.
     */
    public String getUser_hobby() {
        return user_hobby;
    }

    public void setUser_hobby(String user_hobby) {
        this.user_hobby = user_hobby;
    }

    /**用户兴趣*/
    private String user_hobby;
    /** 用户真实姓名**/
    private String user_realname;
    /**用户证件号码**/
    private String user_credential;
    /**用户邮箱**/
    private String user_email;
    /**用户类型**/
    private String user_type;


    public String getUser_realname() {
        return user_realname;
    }

    public void setUser_realname(String user_realname) {
        this.user_realname = user_realname;
    }

    public String getUser_credential() {
        return user_credential;
    }

    public void setUser_credential(String user_credential) {
        this.user_credential = user_credential;
    }

    public String getUser_email() {
        return user_email;
    }

    public void setUser_email(String user_email) {
        this.user_email = user_email;
    }

    /**
     * user_type is a free-form String, and no constant in this class is declared for its values.
     */
    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getShare_url() {
        return share_url;
    }

}
