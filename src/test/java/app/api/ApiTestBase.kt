/*
 * Shared setup for the API tests. Each test starts with a fresh server and no session. login
 * stores whatever the server answers, failures included, as the session that later calls use.
 */
package app.api

import app.model.ApiClient
import app.model.LoginResponse
import kotlinx.coroutines.runBlocking
import org.junit.Before
import server.StandInServer

/** Starts the stand-in (fresh state) before ApiClient is first used, and logs in through the API. */
abstract class ApiTestBase {
    lateinit var server: StandInServer
    val api: ApiService get() = ApiClient.SERVER_API

    @Before
    fun startServer() {
        server = StandInServer.start()
        LoginResponse.instance = null
    }

    fun login(username: String, password: String): LoginResponse = runBlocking {
        val body = api.login("dev-1", "fcm-1", username, password, "880", null, "1.0").body()!!
        LoginResponse.instance = body
        body
    }
}
