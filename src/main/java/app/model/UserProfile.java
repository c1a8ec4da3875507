package app.model;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds user profile information; a shared instance is kept through Companion
 **/
public final class UserProfile implements Serializable {

    /**
     * One shared profile for the whole process. It is null until setInstance or getInstance1 fills
     * it.
     */
    public static UserProfile instance;

    public static final Companion Companion = new Companion(null);

    public static UserProfile getInstance() {
        return instance;
    }

    private String bank_balance;
    private String nid_number;
    private String otp;

    private String drive_balance;
    private String stock_balance;
    private String enable_otp;

    /**
     * Stays -1 until setId is called, so -1 means no id was assigned.
     */
    private int id = -1;

    private String name;
    /**
     * Starts as "" and setStatus rejects null, so unlike the other fields status is not null after
     * construction or a setter call.
     */
    private String status = "";
    private ProductType type;
    private String balance;
    private String username;
    private String pin;
    private String key;
    private String phone;
    private String email;
    private String de_pass;
    private String de_pin;
    private Integer duration;
    private String response;
    private String photo;
    private boolean is_paid;
    private String browser_allow;


    public final String getBank_balance() {
        return bank_balance;
    }

    public final String getNid_number() {
        return nid_number;
    }

    public final String getOtp() {
        return otp;
    }

    public final String getDrive_balance() {
        return drive_balance;
    }

    public final String getStock_balance() {
        return stock_balance;
    }

    public final String getEnable_otp() {
        return enable_otp;
    }

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getStatus() {
        return status;
    }

    public final ProductType getType() {
        return type;
    }

    public final String getBalance() {
        return balance;
    }

    public final String getUsername() {
        return username;
    }

    public final String getPin() {
        return pin;
    }

    public final String getKey() {
        return key;
    }

    public final String getPhone() {
        return phone;
    }

    public final String getEmail() {
        return email;
    }

    public final String getDe_pass() {
        return de_pass;
    }

    public final String getDe_pin() {
        return de_pin;
    }

    public final Integer getDuration() {
        return duration;
    }

    public final String getResponse() {
        return response;
    }

    public final String getPhoto() {
        return photo;
    }

    public final boolean is_paid() {
        return is_paid;
    }

    public final String getBrowser_allow() {
        return browser_allow;
    }

    public final void setBank_balance(String str) {
        bank_balance = str;
    }

    public final void setNid_number(String str) {
        nid_number = str;
    }

    public final void setOtp(String str) {
        otp = str;
    }

    public final void setDrive_balance(String str) {
        drive_balance = str;
    }

    public final void setStock_balance(String str) {
        stock_balance = str;
    }

    public final void setEnable_otp(String str) {
        enable_otp = str;
    }

    public final void setId(int i) {
        id = i;
    }

    public final void setName(String str) {
        name = str;
    }

    public final void setStatus(String str) {
        // Throws NullPointerException when str is null.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        status = str;
    }

    public final void setType(ProductType productType) {
        type = productType;
    }

    public final void setBalance(String str) {
        balance = str;
    }

    public final void setUsername(String str) {
        username = str;
    }

    public final void setPin(String str) {
        pin = str;
    }

    public final void setKey(String str) {
        key = str;
    }

    public final void setPhone(String str) {
        phone = str;
    }

    public final void setEmail(String str) {
        email = str;
    }

    public final void setDe_pass(String str) {
        de_pass = str;
    }

    public final void setDe_pin(String str) {
        de_pin = str;
    }

    public final void setDuration(Integer num) {
        duration = num;
    }

    public final void setResponse(String str) {
        response = str;
    }

    public final void setPhoto(String str) {
        photo = str;
    }

    public final void set_paid(boolean z) {
        is_paid = z;
    }

    public final void setBrowser_allow(String str) {
        browser_allow = str;
    }

    /**
     * Describes the shared instance, not this object. For example, username "u1" and id 5 give "u1
     * and 5". With no shared instance the result is "null and null".
     */
    public String toString() {
        UserProfile userProfile = instance;
        String sb = ((userProfile != null ? userProfile.username : null)) +
                " and " +
                (userProfile != null ? Integer.valueOf(userProfile.id) : null);
        return sb;
    }


    public static final class Companion {

        private Companion() {

        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }


        /**
         * May return null. Use getInstance1 when a non-null profile is required.
         */
        public final UserProfile getInstance() {
            return UserProfile.instance;
        }

        /**
         * Creates and stores an empty profile on first call. Later calls return that same object
         * until setInstance replaces it.
         */
        public final UserProfile getInstance1() {
            if (getInstance() == null) {
                setInstance(new UserProfile());
            }
            return getInstance();
        }

        /**
         * Passing null clears the shared profile, so the next getInstance1 starts from a fresh
         * empty one.
         */
        public final void setInstance(UserProfile userProfile) {
            UserProfile.instance = userProfile;
        }
    }
}
