/*
 * Builds, at class load, one shared OkHttp client that adds a bearer token to each request, a
 * lenient Gson, and lazily created Retrofit and ApiService objects. The static block must set
 * client and gson before it forces SERVER_API. Forcing it runs ServerApiProvider, which asks
 * getRetrofit for a Retrofit, and RetrofitProvider then reads both fields back through INSTANCE.
 */
package app.model;

import app.api.ApiService;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.Interceptor;
import okhttp3.Request;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;

/**
 * HttpClient to make requests
 */
public final class ApiClient {
    public static final ApiClient INSTANCE = new ApiClient();

    private static OkHttpClient client;

    private static Gson gson;

    private static final Lazy retrofitDelegate;

    private static final Lazy serverApiDelegate;

    /** The API, built at class initialisation: set reseller.baseUrl before first use. */
    public static final ApiService SERVER_API;

    private ApiClient() {
    }

    /*** Returns the Retrofit object, created lazily on first use.*/
    final Retrofit getRetrofit() {
        return (Retrofit) retrofitDelegate.getValue();
    }

    @NotNull
    public final OkHttpClient getClient() {
        return client;
    }

    @NotNull
    public final Gson getGson() {
        return gson;
    }

    @NotNull
    public final ApiService getSERVER_API() {
        return (ApiService) serverApiDelegate.getValue();
    }


    public final void setClient(@NotNull OkHttpClient okHttpClient) {

        client = okHttpClient;
    }


    public final void setGson(@NotNull Gson gson) {

        ApiClient.gson = gson;
    }

    static {

        // Reads the login response on each request rather than once, so the header follows the
        // current token. A null instance throws NullPointerException, and a null access token
        // yields the header text Bearer null.
        Interceptor authInterceptor = (chain) -> {
            LoginResponse loginResponse = LoginResponse.getInstance();
            Intrinsics.checkNotNullExpressionValue(loginResponse, "getInstance()");
            Request.Builder request = chain.request().newBuilder();
            String authHeader = "Bearer " + loginResponse.getAccess();
            request.addHeader("Authorization", authHeader);
            return chain.proceed(request.build());
        };
        client = new OkHttpClient
                .Builder()
                .addInterceptor(authInterceptor)
                .writeTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .build();

        // Lenient parsing accepts JSON that strict Gson would reject, such as unquoted names.
        gson = (new GsonBuilder()).setLenient().create();

        retrofitDelegate = LazyKt.lazy(RetrofitProvider.INSTANCE);

        serverApiDelegate = LazyKt.lazy(ServerApiProvider.INSTANCE);

        // Forces both lazy values here, so the Retrofit and SERVER_API are built now, and later
        // setClient or setGson calls do not change them.
        SERVER_API = (ApiService) serverApiDelegate.getValue();
    }

}
