/*
 * Profile and session record for a logged-in user, covering identity, contact details, location,
 * counters, settings and a token. Each value is a plain field with one getter and one setter, and
 * there is no logic or validation.
 */
package com.lormetra.smallart.bean;

public class LoginBean {

    /**
     * add_time :
     * birthday : 出生年月
     * contract_no : 合同编号
     * cover_url : 封面地址
     * device_identification : 设备标识
     * dynamic_state_num : 关注的动态数量
     * expire_time : 过期时间
     * fans_num : 粉丝数
     * gender : 2
     * if_cellular_data_network : false
     * personalized_signature : 个性签名
     * submit_time : 提交时间
     * subscription_num : 关注数
     * user_area : 区
     * user_city : 市
     * user_head_portrait : 头像
     * user_id : 1
     * user_mailbox : 邮箱
     * user_nickname : 昵称
     * user_password : 密码
     * user_phone : 电话
     * user_province : 省
     * user_role : 1
     * user_state : 1
     * user_token : user_token
     */

    private String add_time;
    /**
     * Field names use snake_case to match the keys listed in the sample above, and renaming one
     * breaks that match. Dates such as birthday, expire_time and submit_time are kept as strings,
     * so nothing here parses them or checks expire_time against the current time.
     */
    private String birthday;
    private String contract_no;
    private String cover_url;
    private String device_identification;
    /**
     * The counters are primitive ints and read 0 when never set, so a 0 cannot tell a missing
     * value from a real zero.
     */
    private int dynamic_state_num;
    private String expire_time;
    private int fans_num;
    /**
     * Gender is a String even though the sample shows a number, so compare it as text, such as
     * "2", not the int 2.
     */
    private String gender;
    /**
     * This is a primitive boolean, so it is false when never set.
     */
    private boolean if_cellular_data_network;
    private String personalized_signature;
    private String submit_time;
    private int subscription_num;
    /**
     * The location is split into separate province, city and area strings, and nothing here checks
     * that they belong together.
     */
    private String user_area;
    private String user_city;
    private String user_head_portrait;
    /**
     * user_id is the only identifier stored as an int, while the role and state codes are strings.
     */
    private int user_id;
    /**
     * The contact fields are free text, and no format is checked.
     */
    private String user_mailbox;
    private String user_nickname;
    /**
     * This is kept as whatever string was set, and this class does not transform it.
     */
    private String user_password;
    private String user_phone;
    private String user_province;
    /**
     * user_role and user_state are strings even though the sample shows numbers, so checks must
     * compare text, such as "1".
     */
    private String user_role;
    private String user_state;
    /**
     * The token is a plain string that getUser_token returns unchanged. Nothing in this class
     * links it to expire_time.
     */
    private String user_token;

    /**
     * Each setter only assigns its field. Reference fields can be cleared by passing null, but the
     * int and boolean fields cannot be cleared and hold their last value.
     */
    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getContract_no() {
        return contract_no;
    }

    public void setContract_no(String contract_no) {
        this.contract_no = contract_no;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getDevice_identification() {
        return device_identification;
    }

    public void setDevice_identification(String device_identification) {
        this.device_identification = device_identification;
    }

    public int getDynamic_state_num() {
        return dynamic_state_num;
    }

    public void setDynamic_state_num(int dynamic_state_num) {
        this.dynamic_state_num = dynamic_state_num;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public int getFans_num() {
        return fans_num;
    }

    public void setFans_num(int fans_num) {
        this.fans_num = fans_num;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public boolean isIf_cellular_data_network() {
        return if_cellular_data_network;
    }

    public void setIf_cellular_data_network(boolean if_cellular_data_network) {
        this.if_cellular_data_network = if_cellular_data_network;
    }

    public String getPersonalized_signature() {
        return personalized_signature;
    }

    public void setPersonalized_signature(String personalized_signature) {
        this.personalized_signature = personalized_signature;
    }

    public String getSubmit_time() {
        return submit_time;
    }

    public void setSubmit_time(String submit_time) {
        this.submit_time = submit_time;
    }

    public int getSubscription_num() {
        return subscription_num;
    }

    public void setSubscription_num(int subscription_num) {
        this.subscription_num = subscription_num;
    }

    public String getUser_area() {
        return user_area;
    }

    public void setUser_area(String user_area) {
        this.user_area = user_area;
    }

    public String getUser_city() {
        return user_city;
    }

    public void setUser_city(String user_city) {
        this.user_city = user_city;
    }

    public String getUser_head_portrait() {
        return user_head_portrait;
    }

    public void setUser_head_portrait(String user_head_portrait) {
        this.user_head_portrait = user_head_portrait;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_mailbox() {
        return user_mailbox;
    }

    public void setUser_mailbox(String user_mailbox) {
        this.user_mailbox = user_mailbox;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getUser_password() {
        return user_password;
    }

    public void setUser_password(String user_password) {
        this.user_password = user_password;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getUser_province() {
        return user_province;
    }

    public void setUser_province(String user_province) {
        this.user_province = user_province;
    }

    public String getUser_role() {
        return user_role;
    }

    public void setUser_role(String user_role) {
        this.user_role = user_role;
    }

    public String getUser_state() {
        return user_state;
    }

    public void setUser_state(String user_state) {
        this.user_state = user_state;
    }

    public String getUser_token() {
        return user_token;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }
}
