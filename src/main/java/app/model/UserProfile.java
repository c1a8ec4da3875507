/*
 * Holds a user's profile as mutable fields with plain accessors, plus one shared instance kept in
 * the static field instance. The outer getInstance and Companion.getInstance return that field as
 * is, possibly null, while getInstance1 creates and stores an empty profile when none is set. As a
 * Serializable, every field is written when a profile is serialised. A non-null type must itself
 * be serialisable, or writing throws NotSerializableException.
 */
package app.model;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds user profile information; a shared instance is kept through Companion
 **/
public final class UserProfile implements Serializable {

    /**
     * Public and not volatile, so any code can replace it directly, bypassing
     * Companion.setInstance.
     */
    public static UserProfile instance;

    public static final Companion Companion = new Companion(null);

    /**
     * Returns the same field as Companion.getInstance and may return null, since this method never
     * creates a profile.
     */
    public static UserProfile getInstance() {
        return instance;
    }

    /**
     * Balances are kept as text, so any numeric use must parse them first.
     */
    private String bank_balance;
    private String nid_number;
    private String otp;

    private String drive_balance;
    private String stock_balance;
    private String enable_otp;

    /**
     * A new profile reports -1 from getId until setId is called.
     */
    private int id = -1;

    private String name;
    /**
     * Starts as an empty string, so getStatus on a new profile returns an empty string rather than
     * null.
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
    /**
     * Boxed, so getDuration returns null until set, and unboxing that null into an int throws
     * NullPointerException.
     */
    private Integer duration;
    private String response;
    private String photo;
    /**
     * Read and written through is_paid and set_paid rather than the usual bean accessor names.
     */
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

    public final void setBank_balance(String value) {
        bank_balance = value;
    }

    public final void setNid_number(String value) {
        nid_number = value;
    }

    public final void setOtp(String value) {
        otp = value;
    }

    public final void setDrive_balance(String value) {
        drive_balance = value;
    }

    public final void setStock_balance(String value) {
        stock_balance = value;
    }

    public final void setEnable_otp(String value) {
        enable_otp = value;
    }

    public final void setId(int value) {
        id = value;
    }

    public final void setName(String value) {
        name = value;
    }

    public final void setStatus(String value) {
        // Throws NullPointerException when value is null.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        status = value;
    }

    public final void setType(ProductType productType) {
        type = productType;
    }

    public final void setBalance(String value) {
        balance = value;
    }

    public final void setUsername(String value) {
        username = value;
    }

    public final void setPin(String value) {
        pin = value;
    }

    public final void setKey(String value) {
        key = value;
    }

    public final void setPhone(String value) {
        phone = value;
    }

    public final void setEmail(String value) {
        email = value;
    }

    public final void setDe_pass(String value) {
        de_pass = value;
    }

    public final void setDe_pin(String value) {
        de_pin = value;
    }

    public final void setDuration(Integer value) {
        duration = value;
    }

    public final void setResponse(String value) {
        response = value;
    }

    public final void setPhoto(String value) {
        photo = value;
    }

    public final void set_paid(boolean value) {
        is_paid = value;
    }

    public final void setBrowser_allow(String value) {
        browser_allow = value;
    }

    /**
     * Describes the shared instance, not this object. For a shared profile with username ab and id
     * 5 it returns ab and 5, and with no shared instance it returns null and null.
     */
    public String toString() {
        UserProfile userProfile = instance;
        return ((userProfile != null ? userProfile.username : null)) +
                " and " +
                (userProfile != null ? Integer.valueOf(userProfile.id) : null);
    }


    public static final class Companion {

        private Companion() {

        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }


        public final UserProfile getInstance() {
            return UserProfile.instance;
        }

        /**
         * The first call with no shared profile stores a new empty one, and later calls return
         * that same object until setInstance replaces it.
         */
        public final UserProfile getInstance1() {
            if (getInstance() == null) {
                setInstance(new UserProfile());
            }
            return getInstance();
        }

        /**
         * Accepts null, which clears the shared profile, so the next getInstance1 call creates a
         * fresh one.
         */
        public final void setInstance(UserProfile userProfile) {
            UserProfile.instance = userProfile;
        }
    }
}
