/*
 * API tests run against the server started by ApiTestBase. One test checks that PIN and password
 * changes need the current secret and that profile edits show up on reload. The other walks
 * through registration and the reseller hierarchy. Every call runs with the session stored by the
 * most recent login.
 */
package app.api

import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AccountApiTest : ApiTestBase() {

    @Test
    fun profileChangesNeedTheOldSecret() = runBlocking {
        login("shop01", "shop12345")
        assertEquals("Wrong old PIN", api.changePin("0000", "2222").body()!!.response)
        assertEquals("success", api.changePin("1234", "2222").body()!!.status)
        assertEquals("failed", api.changePassword("bad", "newpass123").body()!!.status)
        assertEquals("success", api.changePassword("shop12345", "newpass123").body()!!.status)
        assertEquals("success", api.changeName("Shop Renamed").body()!!.status)
        val image = MultipartBody.Part.createFormData("imageFile", "p.jpg", ByteArray(10).toRequestBody("image/jpeg".toMediaType()))
        assertEquals("success", api.uploadImage(image).body()!!.status)
        // A 600,000-byte image is refused while a 10-byte one passes, so the server's size limit
        // lies between the two.
        val big = MultipartBody.Part.createFormData("imageFile", "p.jpg", ByteArray(600_000).toRequestBody("image/jpeg".toMediaType()))
        assertEquals("failed", api.uploadImage(big).body()!!.status)
        // The old password no longer works. This failed reply also becomes the stored session,
        // which is why the next line logs in again.
        assertEquals("failed", login("shop01", "shop12345").status)
        val profile = run { login("shop01", "newpass123"); api.reloadReseller("d", "m", null).body()!! }
        assertEquals("2222", profile.pin)
        assertEquals("Shop Renamed", profile.name)
        assertTrue(profile.photo.endsWith("photos/shop01"))
    }

    @Test
    fun registrationFollowsTheLevels() = runBlocking {
        // The four levels, ids 1 to 4, are returned before any login in this test.
        assertEquals(listOf(1, 2, 3, 4), api.loadResellerTypes().body()!!.map { it.id })
        val self = api.selfRegistration("newshop", "secret123", "01799999999", "New Shop", "Dhaka", "shop01", "n@x.com", "self")
        assertEquals("success", self.body()!!.status)
        // Creating a reseller underneath is refused for retail01 but allowed for shop01.
        login("retail01", "retail123")
        val refused = api.createUnderReseller("sub1", "secret123", "01788888888", "Sub", "Dhaka", "", "s@x.com", "under")
        assertEquals("failed", refused.body()!!.status)
        login("shop01", "shop12345")
        val under = api.createUnderReseller("sub1", "secret123", "01788888888", "Sub", "Dhaka", "", "s@x.com", "under")
        assertEquals("success", under.body()!!.status)
        // Reusing the username sub1 is refused even with a different phone number.
        assertEquals("failed", api.createUnderReseller("sub1", "x", "01788888887", null, null, null, null, "under").body()!!.status)
        val mine = api.getMyResellers().body()!!
        // newshop appears under shop01 after the self registration that named shop01, and sub1
        // comes last as the newest.
        assertEquals(listOf("retail01", "otpuser", "newshop", "sub1"), mine.map { it.username })
        assertEquals(1, mine.last().type.id)
        assertEquals(3, api.getNotices().body()!!.size)
    }
}
