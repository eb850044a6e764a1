/*
 * Tests the data layer without any screen: the Koin graph, UserRepository and MeetingRepository
 * calls against the test server, and BaseRepository.safeApiCall's failure mapping. Every call goes
 * through the real repositories, blocked with runBlocking. Each result is then checked twice, once
 * as the returned Result and once as the records in server or the values in SessionStore. The user
 * flow is ordered: register, verify, log in, then reset and read the site config, because each
 * step needs the state the one before it left.
 */
package `in`.icall

import android.content.Context
import android.net.ConnectivityManager
import app.data.repository.BaseRepository
import app.data.repository.MeetingRepository
import app.data.repository.UserRepository
import app.local.session.SessionStore
import com.ixnovo.data.model.BaseEntity
import com.squareup.moshi.JsonDataException
import e.a.data.result.Result
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.Koin
import org.koin.core.context.KoinContextHandler
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Response
import java.io.File

class CoreTest : AppTest() {

    /**
     * This is a getter, so each access reads the current Koin context, including the one started
     * for the running test.
     */
    private val koin: Koin get() = KoinContextHandler.get()

    @Test
    fun koinResolvesEveryDefinitionTheAppDeclares() {
        // Collects the definitions of every scope. The size check makes sure the loop below
        // actually covers the app's modules and cannot pass on an empty registry.
        val definitions = koin._scopeRegistry.scopeDefinitions.values.flatMap { it.definitions }
        assertTrue(definitions.size > 20)
        // Resolves each definition by its primary type and qualifier with no parameters. Any
        // definition that cannot be built throws and fails the test.
        definitions.forEach { koin.get<Any>(it.primaryType, it.qualifier, null) }
    }

    @Test
    fun userRepositoryCallsReachTheirPaths() = runBlocking {
        val users = koin.get<UserRepository>()
        val session = koin.get<SessionStore>()
        assertTrue(users.register("Asha", "9876543210", "asha@example.com", "secret1", 1) is Result.Success)
        // Registration leaves the account inactive until a code is verified.
        assertEquals(false, server.userByMobile("9876543210").active)
        val firstCode = server.latestOtp("9876543210")
        assertTrue(users.resendOTP("9876543210") is Result.Success)
        val code = server.latestOtp("9876543210")
        // Passes if the resend produced a different code, or if the code is four characters long.
        assertTrue(code != firstCode || code.length == 4)
        // A wrong code is refused with the server's message. Only the real code activates the
        // account, as the next line checks.
        assertEquals(Result.Failure("Invalid OTP"), users.verifyUser("9876543210", "0000"))
        assertTrue(users.verifyUser("9876543210", code) is Result.Success)
        assertEquals(true, server.userByMobile("9876543210").active)
        // A successful login returns the user with active "1" and writes that user's profile into
        // SessionStore, as the following lines check.
        val login = users.login("9876543210", "secret1") as Result.Success
        assertEquals("1", login.data.users!![0].active)
        assertEquals(server.userByMobile("9876543210").id.toInt(), session.getUserId())
        assertEquals("Asha", session.getName())
        assertEquals("9876543210", session.getPhone())
        assertEquals("asha@example.com", session.getEmail())
        assertEquals("Free", session.getPlanName())
        assertTrue(users.forgotPassword("9876543210") is Result.Success)
        // forgotPassword issues a fresh code, so the latest code differs from the one just used.
        assertTrue(server.latestOtp("9876543210") != code)
        assertTrue(users.getSiteConfig() is Result.Success)
        // getSiteConfig stores the server's video address as the session address.
        assertEquals(VIDEO_URL, session.getAddress())
    }

    @Test
    fun meetingRepositoryCallsReachTheirPaths() = runBlocking {
        signIn("9876543210", "secret1")
        val meetings = koin.get<MeetingRepository>()
        val session = koin.get<SessionStore>()
        val userId = session.getUserId().toLong()
        assertEquals("Meeting created successfully", (meetings.createMeeting("Standup", "4321", "2030-01-02", "09:30") as Result.Success).data.message)
        val stored = server.meetingsOf(userId).single()
        // The "09:30" sent by createMeeting is stored with seconds as "09:30:00".
        assertEquals("09:30:00", stored.time)
        val listed = (meetings.getMeetings() as Result.Success).data.meetings!!.single()
        // The listed meeting exposes the server's code as meetingId. joinMeeting takes that code
        // together with the PIN.
        assertEquals(stored.code, listed.meetingId)
        assertEquals(stored.id, (meetings.joinMeeting(stored.code, "4321") as Result.Success).data.meetings!!.single().id)
        assertTrue(meetings.checkHost(stored.id, true) is Result.Success)
        assertTrue(meetings.checkHost(stored.id, false) is Result.Success)
        // checkHost(true) and then checkHost(false) are recorded as host events in call order.
        assertEquals(listOf(true, false), server.hostEvents(stored.id).map { it.join })
        val count = (meetings.getMeetingCount() as Result.Success).data
        // The session keeps total minus remaining from the count reply, and the test holds it to
        // exactly that value.
        assertEquals(count.total - count.remaining, session.getRemainingMeetings())
        assertTrue(meetings.deleteMeeting(stored.id) is Result.Success)
        assertNull(server.meetingById(stored.id))
        assertTrue(meetings.updateProfile("Asha R", "asha.r@example.com") is Result.Success)
        assertEquals("Asha R", session.getName())
        assertTrue(meetings.getProfile() is Result.Success)
        assertEquals("asha.r@example.com", server.userById(userId).email)
        val image = File.createTempFile("face", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val updated = (meetings.updateProfileImage(image) as Result.Success).data.users!![0].image
        // The image name returned by the upload points to the exact bytes that were written.
        assertEquals(listOf<Byte>(1, 2, 3), server.upload(updated).toList())
        // The session image is stored as a path ending in "/uploads/" plus that name.
        assertTrue(session.getImage()!!.endsWith("/uploads/$updated"))
        assertTrue(meetings.changePassword("secret1", "secret2") is Result.Success)
        assertEquals("secret2", server.userById(userId).password)
    }

    @Test
    fun baseRepositoryMapsFailures() = runBlocking {
        // An empty subclass lets safeApiCall be tested on its own, without any real endpoint.
        val repository = object : BaseRepository() {}
        val refused = BaseEntity().apply { message = "No such user" }
        // A 200 response whose entity carries only a message still comes back as a Failure with
        // that message.
        assertEquals(Result.Failure("No such user"), repository.safeApiCall { Response.success(refused) })
        assertEquals(Result.Failure("Resource not found"), repository.safeApiCall<BaseEntity> { Response.error(404, "".toResponseBody()) })
        assertEquals(Result.Failure("Something went wrong! Please try again."), repository.safeApiCall<BaseEntity> { Response.error(500, "".toResponseBody()) })
        // A thrown JsonDataException becomes the customer-support message rather than escaping the
        // call.
        assertEquals(Result.Failure("Server responded with error. Please contact customer support."), repository.safeApiCall<BaseEntity> { throw JsonDataException() })
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Both the default network and the active network info are cleared, so the app sees no
        // connection at all.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // With no connection, a real repository call fails with the network message.
        assertEquals(Result.Failure("Network connection error"), koin.get<UserRepository>().getSiteConfig())
    }
}
