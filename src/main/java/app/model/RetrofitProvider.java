/*
 * Acts as the initializer for ApiClient's lazy Retrofit: invoke builds a Retrofit that sends calls
 * through ApiClient's OkHttp client and converts bodies with ApiClient's Gson. It first runs when
 * the lazy value is read, which happens during ApiClient's static block.
 */
package app.model;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitProvider extends Lambda<Retrofit> implements Function0<Retrofit> {
    public static final RetrofitProvider INSTANCE = new RetrofitProvider();

    @Override
    public final Retrofit invoke() {
        ApiClient apiClient = ApiClient.INSTANCE;
        OkHttpClient client = apiClient.getClient();
        // Throws NullPointerException with the text client == null if setClient stored null.
        Objects.requireNonNull(client, "client == null");
        // The system property reseller.baseUrl, else AppConstants.MYBASE_URL. HttpUrl.get throws
        // IllegalArgumentException on a malformed URL.
        HttpUrl apiUrl = HttpUrl.get(System.getProperty("reseller.baseUrl", AppConstants.MYBASE_URL));
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(apiUrl)
                .callFactory(client);
        builder.addConverterFactory(GsonConverterFactory.create(apiClient.getGson()));
        return builder.build();
    }

    public RetrofitProvider() {
        super(0);
    }
}
