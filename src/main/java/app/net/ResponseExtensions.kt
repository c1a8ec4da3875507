/*
 * Shortcuts for reading Retrofit replies without handling a null body at each call site.
 */
package app.net

import app.model.StatusResponse
import retrofit2.Response

/** The list a successful response carries; empty otherwise. */
val <T> Response<List<T>>.data: List<T>
    get() = body() ?: emptyList()

/**
 * Needs both a 2xx code and status "success"; a 200 reply with status "failed" gives false.
 */
val Response<out StatusResponse>.success: Boolean
    get() = isSuccessful && body()?.status == "success"

/** The server's text, or the HTTP code when there is no body. */
val Response<out StatusResponse>.description: String
    get() = body()?.response ?: "HTTP ${code()}"
