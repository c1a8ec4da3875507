/*
 * Holds app-wide settings as plain mutable fields with getters and setters: notice texts, helpline
 * and contact strings, payment account numbers, slide entries, links and three Boolean flags for
 * balance types. One shared instance lives in a static field; getInstance creates it on first use,
 * and the static setNotice(AppConfig) replaces it with another object. The fields are public, so
 * callers can read or write them without the accessors.
 */
package app.model;

public class AppConfig {
    public String addMoneyNotice;
    public String app_helpline;
    public String app_paymentNotice;
    public String app_version;
    public String appslide1;
    public String appslide2;
    public String appslide3;
    public String bankNum;
    /**
     * Boolean fields are objects, so they stay null until set and their getters can return null;
     * unboxing such a result in an if test throws NullPointerException.
     */
    public Boolean bank_balance_active;
    public String bkashNum;
    public Boolean drive_balance_active;
    public String helpline_text;
    /**
     * Shared instance read by getInstance; null until first requested or set.
     */
    public static AppConfig instance;
    /**
     * As a primitive it would default to false, but the constructor sets it to true.
     */
    public boolean istoshow;
    public String nagadNum;
    public String niyom_niti;
    public String notice;
    public String response;
    public String rocketNum;
    public String running_notice;
    public String status;
    public String telegram_addbalance;
    public String telegram_notice;
    public String telegram_problem;
    public Boolean topup_balance_active;
    public String upayNum;
    public String youtube_link;

    /**
     * Every new instance starts with istoshow true and all other fields null.
     */
    public AppConfig() {
        this.istoshow = true;
    }

    /**
     * Creates the shared instance on the first call; the setIstoshow(true) call repeats what the
     * constructor already does. Later calls return the same object, so changes made through its
     * setters are seen by every caller.
     */
    public static AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
            instance.setIstoshow(true);
        }
        return instance;
    }

    /**
     * Static overload that shares its name with the instance setter setNotice(String): this one
     * swaps the shared instance, so getInstance returns the passed object afterwards, and passing
     * null makes the next getInstance build a fresh default.
     */
    public static void setNotice(AppConfig instance) {
        AppConfig.instance = instance;
    }

    public String getAddMoneyNotice() {
        return this.addMoneyNotice;
    }

    public String getApp_helpline() {
        return this.app_helpline;
    }

    public String getApp_paymentNotice() {
        return this.app_paymentNotice;
    }

    public String getApp_version() {
        return this.app_version;
    }

    public String getAppslide1() {
        return this.appslide1;
    }

    public String getAppslide2() {
        return this.appslide2;
    }

    public String getAppslide3() {
        return this.appslide3;
    }

    public String getBankNum() {
        return this.bankNum;
    }

    /**
     * Returns null when the flag was never set.
     */
    public Boolean getBank_balance_active() {
        return this.bank_balance_active;
    }

    public String getBkashNum() {
        return this.bkashNum;
    }

    public Boolean getDrive_balance_active() {
        return this.drive_balance_active;
    }

    public String getHelpline_text() {
        return this.helpline_text;
    }

    public String getNagadNum() {
        return this.nagadNum;
    }

    public String getNiyom_niti() {
        return this.niyom_niti;
    }

    public String getNotice() {
        return this.notice;
    }

    public String getResponse() {
        return this.response;
    }

    public String getRocketNum() {
        return this.rocketNum;
    }

    public String getRunning_notice() {
        return this.running_notice;
    }

    public String getStatus() {
        return this.status;
    }

    public String getTelegram_addbalance() {
        return this.telegram_addbalance;
    }

    public String getTelegram_notice() {
        return this.telegram_notice;
    }

    public String getTelegram_problem() {
        return this.telegram_problem;
    }

    public Boolean getTopup_balance_active() {
        return this.topup_balance_active;
    }

    public String getUpayNum() {
        return this.upayNum;
    }

    public String getYoutube_link() {
        return this.youtube_link;
    }

    /**
     * The only primitive-backed getter; true unless set otherwise.
     */
    public boolean isIstoshow() {
        return this.istoshow;
    }

    public void setAddMoneyNotice(String addMoneyNotice) {
        this.addMoneyNotice = addMoneyNotice;
    }

    public void setApp_helpline(String app_helpline) {
        this.app_helpline = app_helpline;
    }

    public void setApp_paymentNotice(String app_paymentNotice) {
        this.app_paymentNotice = app_paymentNotice;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setAppslide1(String appslide1) {
        this.appslide1 = appslide1;
    }

    public void setAppslide2(String appslide2) {
        this.appslide2 = appslide2;
    }

    public void setAppslide3(String appslide3) {
        this.appslide3 = appslide3;
    }

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }

    public void setBank_balance_active(Boolean bank_balance_active) {
        this.bank_balance_active = bank_balance_active;
    }

    public void setBkashNum(String bkashNum) {
        this.bkashNum = bkashNum;
    }

    public void setDrive_balance_active(Boolean drive_balance_active) {
        this.drive_balance_active = drive_balance_active;
    }

    public void setHelpline_text(String helpline_text) {
        this.helpline_text = helpline_text;
    }

    public void setIstoshow(boolean istoshow) {
        this.istoshow = istoshow;
    }

    public void setNagadNum(String nagadNum) {
        this.nagadNum = nagadNum;
    }

    public void setNiyom_niti(String niyom_niti) {
        this.niyom_niti = niyom_niti;
    }

    /**
     * Sets the notice text on this object only, unlike the static setNotice(AppConfig), which
     * replaces the shared instance.
     */
    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setRocketNum(String rocketNum) {
        this.rocketNum = rocketNum;
    }

    public void setRunning_notice(String running_notice) {
        this.running_notice = running_notice;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTelegram_addbalance(String telegram_addbalance) {
        this.telegram_addbalance = telegram_addbalance;
    }

    public void setTelegram_notice(String telegram_notice) {
        this.telegram_notice = telegram_notice;
    }

    public void setTelegram_problem(String telegram_problem) {
        this.telegram_problem = telegram_problem;
    }

    /**
     * Passing null puts the flag back into its unset state.
     */
    public void setTopup_balance_active(Boolean topup_balance_active) {
        this.topup_balance_active = topup_balance_active;
    }

    public void setUpayNum(String upayNum) {
        this.upayNum = upayNum;
    }

    /**
     * Setters do no checks; any string, including null or empty, is stored as given.
     */
    public void setYoutube_link(String youtube_link) {
        this.youtube_link = youtube_link;
    }
}
