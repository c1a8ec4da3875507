/*
 * Holds the fields of a login reply (access and refresh strings, a status, a response text and an
 * OTP flag), with one shared instance that getInstance creates on first use.
 */
package app.model;

public class LoginResponse {
    public static LoginResponse instance;
    public String access;
    public Boolean is_otp;
    public String refresh;
    public String response;
    public String status;

    public LoginResponse() {
        this.access = null;
        this.refresh = null;
        this.response = null;
        this.status = null;
        // is_otp starts as false rather than null, so getIs_otp returns a non-null value until
        // setIs_otp(null) is called.
        this.is_otp = false;
    }

    /**
     * Returns the same object on each call once created; no setter replaces the shared instance.
     */
    public static LoginResponse getInstance() {
        if (instance == null) {
            instance = new LoginResponse();
        }
        return instance;
    }

    public String getAccess() {
        return this.access;
    }

    public Boolean getIs_otp() {
        return this.is_otp;
    }

    public String getRefresh() {
        return this.refresh;
    }

    public String getResponse() {
        return this.response;
    }

    public String getStatus() {
        return this.status;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    public void setIs_otp(Boolean is_otp) {
        this.is_otp = is_otp;
    }

    public void setRefresh(String refresh) {
        this.refresh = refresh;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
