/*
 * Maps the public settings JSON onto fields through Gson, where each SerializedName ties a
 * snake_case key to a camelCase field. MwebBean, ExternalLiveBean and AppPersonalCenterConfig hold
 * the nested objects. When a key is absent, its field keeps the Java default: null for strings and
 * objects, false for booleans and 0 for the int. Getters and setters only read and write the
 * fields and do no validation or conversion.
 */
package com.norrenia.core.model;

import com.google.gson.annotations.SerializedName;

public class PublicSettingsModel {

    @SerializedName("name")
    private String name;
    /**
     * The plain and CDN API addresses are separate keys; no fallback between them is applied here.
     */
    @SerializedName("api_address")
    private String apiAddress;
    @SerializedName("api_cdn_address")
    private String apiCdnAddress;
    @SerializedName("wechat_mini_program_username")
    private String wechatMiniProgramUsername;
    /**
     * Absent from the JSON means false.
     */
    @SerializedName("ios_published")
    private boolean iosPublished;
    /**
     * Version values are kept as raw strings; any comparison against the running app is left to
     * the caller.
     */
    @SerializedName("android_min_version")
    private String androidMinVersion;
    @SerializedName("min_bc_api_version")
    private String minBcApiVersion;
    @SerializedName("api_version")
    private String apiVersion;
    @SerializedName("youzan_client_id")
    private String youzanClientId;
    @SerializedName("shop_address")
    private String shopAddress;
    /**
     * Defaults to false when the server omits the key.
     */
    @SerializedName("phone_verification")
    private boolean phoneVerification;
    @SerializedName("app_copyright")
    private String appCopyright;
    /**
     * Null when the server sends no mweb object, so callers must check before reading its fields.
     */
    @SerializedName("mweb")
    private MwebBean mweb;
    @SerializedName("external_live")
    private ExternalLiveBean externalLive;
    @SerializedName("embed_system_api_url")
    private String embedSystemApiUrl;
    /**
     * An int, so a missing key reads as 0.
     */
    @SerializedName("embed_system_cms_show_count")
    private int embedSystemCmsShowCount;
    /**
     * The pattern is stored as text and not compiled here; a malformed pattern only fails when a
     * caller compiles it.
     */
    @SerializedName("password_regex")
    private String passwordRegex;
    /**
     * Paired with passwordRegex as the message to show when a password does not match; either may
     * be null on its own.
     */
    @SerializedName("password_error_msg")
    private String passwordErrorMsg;
    @SerializedName("app_personal_center_config")
    private AppPersonalCenterConfig appPersonalCenterConfig;
    /**
     * A missing key leaves this false.
     */
    @SerializedName("enable_black_and_white_mode")
    private boolean enableBlackAndWhiteMode;

    /**
     * Returns null if the JSON had no app_personal_center_config object.
     */
    public AppPersonalCenterConfig getAppPersonalCenterConfig() {
        return appPersonalCenterConfig;
    }

    public void setAppPersonalCenterConfig(AppPersonalCenterConfig appPersonalCenterConfig) {
        this.appPersonalCenterConfig = appPersonalCenterConfig;
    }

    /**
     * Has no SerializedName annotations, so Gson matches JSON keys to the field names exactly,
     * such as enable_coins_shop. It is a non-static inner class, so code that builds one needs an
     * enclosing instance, as in settings.new AppPersonalCenterConfig().
     */
    public class AppPersonalCenterConfig {

        /**
         * The initializers make every flag start disabled for instances created through the
         * constructor.
         */
        private boolean enable_coins_shop = false;
        private boolean enable_my_account = false;
        private boolean enable_my_coupon = false;

        public boolean isEnable_coins_shop() {
            return enable_coins_shop;
        }

        public void setEnable_coins_shop(boolean enable_coins_shop) {
            this.enable_coins_shop = enable_coins_shop;
        }

        public boolean isEnable_my_account() {
            return enable_my_account;
        }

        public void setEnable_my_account(boolean enable_my_account) {
            this.enable_my_account = enable_my_account;
        }

        public boolean isEnable_my_coupon() {
            return enable_my_coupon;
        }

        public void setEnable_my_coupon(boolean enable_my_coupon) {
            this.enable_my_coupon = enable_my_coupon;
        }
    }
    /**
     * May be null when no regex was supplied, so callers must handle the absent case before
     * matching.
     */
    public String getPasswordRegex() {
        return passwordRegex;
    }

    public void setPasswordRegex(String passwordRegex) {
        this.passwordRegex = passwordRegex;
    }

    public String getPasswordErrorMsg() {
        return passwordErrorMsg;
    }

    public void setPasswordErrorMsg(String passwordErrorMsg) {
        this.passwordErrorMsg = passwordErrorMsg;
    }

    public String getAppCopyright() {
        return appCopyright;
    }

    public void setAppCopyright(String appCopyright) {
        this.appCopyright = appCopyright;
    }

    public String getMinBcApiVersion() {
        return minBcApiVersion;
    }

    public void setMinBcApiVersion(String minBcApiVersion) {
        this.minBcApiVersion = minBcApiVersion;
    }

    public boolean isPhoneVerification() {
        return phoneVerification;
    }

    public void setPhoneVerification(boolean phoneVerification) {
        this.phoneVerification = phoneVerification;
    }

    public String getYouzanClientId() {
        return youzanClientId;
    }

    public void setYouzanClientId(String youzanClientId) {
        this.youzanClientId = youzanClientId;
    }

    public boolean isEnableBlackAndWhiteMode() {
        return enableBlackAndWhiteMode;
    }

    public void setEnableBlackAndWhiteMode(boolean enableBlackAndWhiteMode) {
        this.enableBlackAndWhiteMode = enableBlackAndWhiteMode;
    }

    /**
     * Returned exactly as the server sent it, with no parsing into numbers.
     */
    public String getApiVersion() {
        return apiVersion;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public String getAndroidMinVersion() {
        return androidMinVersion;
    }

    public void setAndroidMinVersion(String androidMinVersion) {
        this.androidMinVersion = androidMinVersion;
    }

    public boolean isIosPublished() {
        return iosPublished;
    }

    public void setIosPublished(boolean iosPublished) {
        this.iosPublished = iosPublished;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getWechatMiniProgramUsername() {
        return wechatMiniProgramUsername;
    }

    public void setWechatMiniProgramUsername(String wechatMiniProgramUsername) {
        this.wechatMiniProgramUsername = wechatMiniProgramUsername;
    }

    public String getEmbedSystemApiUrl() {
        return embedSystemApiUrl;
    }

    public void setEmbedSystemApiUrl(String embedSystemApiUrl) {
        this.embedSystemApiUrl = embedSystemApiUrl;
    }

    /**
     * Returns 0 both when the key is missing and when the server sends 0; the two cases cannot be
     * told apart here.
     */
    public int getEmbedSystemCmsShowCount() {
        return embedSystemCmsShowCount;
    }

    public void setEmbedSystemCmsShowCount(int embedSystemCmsShowCount) {
        this.embedSystemCmsShowCount = embedSystemCmsShowCount;
    }

    public MwebBean getMweb() {
        return mweb;
    }

    public void setMweb(MwebBean mweb) {
        this.mweb = mweb;
    }

    public ExternalLiveBean getExternalLive() {
        return externalLive;
    }

    public void setExternalLive(ExternalLiveBean externalLive) {
        this.externalLive = externalLive;
    }

    /**
     * Returned as sent; no trailing slash is added or stripped here.
     */
    public String getApiAddress() {
        return apiAddress;
    }

    public void setApiAddress(String apiAddress) {
        this.apiAddress = apiAddress;
    }

    public String getApiCdnAddress() {
        return apiCdnAddress;
    }

    public void setApiCdnAddress(String apiCdnAddress) {
        this.apiCdnAddress = apiCdnAddress;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Static nested, so it can be instantiated without a PublicSettingsModel instance; both fields
     * are null when their keys are absent.
     */
    public static class MwebBean {

        @SerializedName("base_url")
        private String baseUrl;
        @SerializedName("key")
        private String key;

        public String getBaseUrl() {
            return baseUrl;
        }

        public void setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }

    /**
     * The embed_js value is held as a raw string and is not parsed or checked here.
     */
    public static class ExternalLiveBean {

        @SerializedName("embed_js")
        private String embedJs;
        @SerializedName("url")
        private String url;

        public String getEmbedJs() {
            return embedJs;
        }

        public void setEmbedJs(String embedJs) {
            this.embedJs = embedJs;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
