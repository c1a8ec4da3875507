/*
 * Acts as the initializer for ApiClient's lazy ApiService: it asks ApiClient for its Retrofit,
 * which builds that object first if needed, and creates the ApiService proxy from it.
 */
package app.model;

import app.api.ApiService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ServerApiProvider extends Lambda<ApiService> implements Function0<ApiService> {
    public static final ServerApiProvider INSTANCE = new ServerApiProvider();

    @Override
    public final ApiService invoke() {
        return ApiClient.INSTANCE.getRetrofit().create(ApiService.class);
    }

    public ServerApiProvider() {
        super(0);
    }
}
