/*
 * Declares the reseller server's endpoints as Retrofit suspend functions. Each returns the raw
 * Response, so callers check the HTTP code and body themselves, as the app.net extensions do.
 * Forms go as url-encoded fields and the profile photo as a multipart part. Several functions
 * share one path and differ only in the fields they send: reseller, register, profile and recharge
 * each serve two or more calls. Every call must run inside a coroutine.
 */
package app.api

import app.model.AppConfig
import app.model.BillItem
import app.model.FlexihistoryItem
import app.model.Gateway
import app.model.LoginResponse
import app.model.MbankingHistory
import app.model.Notice
import app.model.Operator
import app.model.PackageItems
import app.model.ProductType
import app.model.Reseller
import app.model.StatusResponse
import app.model.Transaction
import app.model.UserProfile
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The reseller server's REST API. Every call needs the Bearer token of a verified login except
 * login and config; object bodies carry status ("success" or not) and response (the text shown).
 */
interface ApiService {
    /**
     * Optional trailing parameters default to null, and Retrofit leaves out a null field, so
     * callers send only the device details they have.
     */
    @FormUrlEncoded
    @POST("login")
    suspend fun login(
        @Field("device_id") deviceId: String?,
        @Field("fcm_token") fcmToken: String?,
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("country_code") countryCode: String?,
        @Field("phone") phone: String?,
        @Field("app_version") appVersion: String?,
        @Field("pin") pin: String? = null,
        @Field("device_name") deviceName: String? = null,
        @Field("sdk") sdk: String? = null,
        @Field("os_version") osVersion: String? = null
    ): Response<LoginResponse>

    /**
     * Replies with the full profile rather than a status body. The device fields repeat login's
     * and follow the same rule: a null value is left out.
     */
    @FormUrlEncoded
    @POST("otp/verify")
    suspend fun verifyOtp(
        @Field("phone") phone: String?,
        @Field("otp") otp: String,
        @Field("device_name") deviceName: String?,
        @Field("verification_id") verificationId: String?,
        @Field("app_version") appVersion: String?,
        @Field("country_code") countryCode: String?,
        @Field("device_id") deviceId: String? = null,
        @Field("fcm_token") fcmToken: String? = null,
        @Field("sdk") sdk: String? = null,
        @Field("os_version") osVersion: String? = null
    ): Response<UserProfile>

    /**
     * Has no parameters, so it posts an empty body; the reply is a plain status.
     */
    @POST("otp/resend")
    suspend fun resendOtp(): Response<StatusResponse>

    /** Loads the profile and registers the device (id, name, FCM token) with the server. */
    @FormUrlEncoded
    @POST("reseller")
    suspend fun getReseller(
        @Field("device_id") deviceId: String?,
        @Field("device_name") deviceName: String?,
        @Field("fcm_token") fcmToken: String?
    ): Response<UserProfile>

    /**
     * Sends exactly the request getReseller sends, to the same path; only the name differs.
     */
    @FormUrlEncoded
    @POST("reseller")
    suspend fun reloadReseller(
        @Field("device_id") deviceId: String?,
        @Field("device_name") deviceName: String?,
        @Field("fcm_token") fcmToken: String?
    ): Response<UserProfile>

    @GET("config")
    suspend fun loadController(): Response<AppConfig>

    /**
     * The server's levels come back as ProductType items; RegistrationViewModel keeps the reply in
     * resellerTypes.
     */
    @GET("levels")
    suspend fun loadResellerTypes(): Response<List<ProductType>>

    /**
     * Shares the register path and fields with createUnderReseller. Here phone holds the mobile
     * number, name the business name and parent the referral code.
     */
    @FormUrlEncoded
    @POST("register")
    suspend fun selfRegistration(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("phone") mobile: String,
        @Field("name") businessName: String?,
        @Field("address") address: String?,
        @Field("parent") refCode: String?,
        @Field("email") email: String?,
        @Field("reg_type") regType: String,
        @Field("pin") pin: String? = null,
        @Field("type") type: String? = null
    ): Response<StatusResponse>

    /**
     * parent names the upline; RegistrationViewModel fills it with the logged-in username.
     */
    @FormUrlEncoded
    @POST("register")
    suspend fun createUnderReseller(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("phone") mobile: String,
        @Field("name") businessName: String?,
        @Field("address") address: String?,
        @Field("parent") underReseller: String?,
        @Field("email") email: String?,
        @Field("reg_type") regType: String,
        @Field("pin") pin: String? = null,
        @Field("type") type: String? = null
    ): Response<StatusResponse>

    @GET("resellers")
    suspend fun getMyResellers(): Response<List<Reseller>>

    /**
     * changeName, changePassword and changePin all post to profile; only the field names sent tell
     * the server which change is meant.
     */
    @FormUrlEncoded
    @POST("profile")
    suspend fun changeName(@Field("name") newName: String): Response<StatusResponse>

    @FormUrlEncoded
    @POST("profile")
    suspend fun changePassword(
        @Field("old_password") oldPassword: String,
        @Field("new_password") newPassword: String
    ): Response<StatusResponse>

    @FormUrlEncoded
    @POST("profile")
    suspend fun changePin(
        @Field("old_pin") oldPin: String,
        @Field("new_pin") newPin: String
    ): Response<StatusResponse>

    /** The part is named imageFile. */
    @Multipart
    @POST("profile/photo")
    suspend fun uploadImage(@Part imagePart: MultipartBody.Part): Response<StatusResponse>

    @GET("operators")
    suspend fun getOperators(): Response<List<Operator>>

    /** Top-up by number, amount, type (1 prepaid, 0 postpaid) and operator code, or by an operator's amount offer. */
    @FormUrlEncoded
    @POST("recharge")
    suspend fun makeFlexiloadRequest(
        @Field("number") number: String,
        @Field("amount") amount: Int? = null,
        @Field("type") type: Int? = null,
        @Field("operator") operator: String? = null,
        @Field("offer_id") offerId: String? = null
    ): Response<StatusResponse>

    /**
     * Both filters go in the query string. isDrive is text, not a boolean, so the caller's exact
     * string reaches the server.
     */
    @GET("packages")
    suspend fun getPackages(
        @Query("operator") operator: String,
        @Query("is_drive") isDrive: String
    ): Response<List<PackageItems>>

    /**
     * Shares the recharge path with makeFlexiloadRequest but sends only a package id and the
     * number.
     */
    @FormUrlEncoded
    @POST("recharge")
    suspend fun sendPackageRequest(
        @Field("package_id") packageCode: String,
        @Field("number") phoneNumber: String
    ): Response<StatusResponse>

    /** balanceType: topup, drive or bank (topup when left out). */
    @FormUrlEncoded
    @POST("send_money")
    suspend fun sendMoney(
        @Field("login_mobile") loginMobile: String,
        @Field("receiver_mobile") receiverMobile: String,
        @Field("amount") amount: String,
        @Field("balance_type") balanceType: String? = null
    ): Response<StatusResponse>

    /**
     * Both query values are required. BillpayViewModel asks for topup and picks out the billpay
     * rows itself.
     */
    @GET("transactions")
    suspend fun loadTransactions(
        @Query("login_mobile") loginMobile: String,
        @Query("balance_type") balanceType: String
    ): Response<List<Transaction>>

    /** Add-balance payment gateways. */
    @GET("gateways")
    suspend fun getGateways(): Response<List<Gateway>>

    /**
     * The type filter is fixed in the path, so this is getGateways plus type=mbanking.
     */
    @GET("gateways?type=mbanking")
    suspend fun getMbankingGateways(): Response<List<Gateway>>

    /** paymentType: topup or drive. */
    @FormUrlEncoded
    @POST("add_balance")
    suspend fun addBalance(
        @Field("payment_type") paymentType: String?,
        @Field("transaction") transaction: String,
        @Field("amount") amount: Long,
        @Field("gateway_id") gatewayId: String? = null
    ): Response<StatusResponse>

    /**
     * optionId is a TransferService id; amount is sent as text here, unlike addBalance's Long.
     */
    @FormUrlEncoded
    @POST("mbanking")
    suspend fun mbankingRequest(
        @Field("number") number: String,
        @Field("amount") amount: String,
        @Field("option_id") optionId: String
    ): Response<StatusResponse>

    /**
     * The biller list that BillpayViewModel.loadBills posts into bills.
     */
    @GET("billers")
    suspend fun getBillProviders(): Response<List<BillItem>>

    /** A PIN, when given, is checked by the server. */
    @FormUrlEncoded
    @POST("billpay")
    suspend fun billPay(
        @Field("biller_id") billerId: String,
        @Field("bill_no") billNo: String,
        @Field("customer_name") customerName: String?,
        @Field("mobile") mobile: String?,
        @Field("amount") amount: String,
        @Field("area") area: String?,
        @Field("bill_date") billDate: String?,
        @Field("pin") pin: String? = null
    ): Response<StatusResponse>

    /**
     * getHistory and getMbankingHistory share the history path; the second adds type=mbanking.
     * Both parse into FlexihistoryItem, since MbankingHistory is its alias.
     */
    @GET("history")
    suspend fun getHistory(): Response<List<FlexihistoryItem>>

    @GET("history?type=mbanking")
    suspend fun getMbankingHistory(): Response<List<MbankingHistory>>

    @GET("notices")
    suspend fun getNotices(): Response<List<Notice>>
}
