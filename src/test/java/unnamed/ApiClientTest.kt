/*
 * Runs the API client against a local ApiServer through full round trips. Before each test the
 * server is started; after each test it is closed and the base-URL system property is cleared.
 * createUser posts a user body and returns the decoded user. Both tests then reuse that user for
 * token lookups, renaming and deletion. The error paths are covered too: an unknown token comes
 * back as a DATA_NOT_FOUND status, while bad credentials and a missing base URL throw
 * ApiException.
 */
package unnamed

import com.zalberio.completetrainerapps.api.data.APIUser
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.apiserver.ApiServer

/**
 * The app's API client against the server replacement on loopback, through the first commit's
 * envelope and user serializers: an account made by POST user is found again by its provider
 * token, a renamed user reads back renamed, and the error paths the jobs rest on (an unknown
 * token, wrong credentials, no server set).
 */
@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        server = ApiServer().start().useForApp()
    }

    @After
    fun stopServer() {
        server.close()
        // Clearing the property keeps one test's server address from reaching the next.
        System.clearProperty(ApiClient.BASE_URL_PROPERTY)
    }

    /**
     * The request body is a flat map of strings, serialized with this map serializer.
     */
    private val fields = MapSerializer(String.serializer(), String.serializer())

    private suspend fun createUser(): APIUser {
        val body = ApiClient.encodeBody(fields, mapOf("name" to "Ada", "googleId" to "g-123", "googleEmail" to "ada@example.org"))
        // The arguments are path, method, query map, body, signed-in user, timeout and response
        // serializer. Creation sends no query and no user.
        val response = ApiClient.request("user", HttpMethod.POST, null, body, null, 30.seconds, ApiResponse.serializer(APIUser.serializer()))
        assertEquals(ResponseStatus.SUCCESS, response.status)
        // The !! operator fails the test if a SUCCESS response carried no user.
        return response.data!!
    }

    @Test
    fun aCreatedUserSignsInByItsTokenAndKeepsItsNewName() = runBlocking {
        val created = createUser()
        assertEquals("google", created.signedInVia)
        assertEquals("ada@example.org", created.email)

        val found = ApiClient.request("user", HttpMethod.GET, mapOf("token" to "g-123"), null, null, 30.seconds, ApiResponse.serializer(APIUser.serializer()))
        assertEquals(ResponseStatus.SUCCESS, found.status)
        // The user found by its token must equal the created one in every field.
        assertEquals(created, found.data)

        // Passing the created user as the signed-in user authorises the rename. The GET that
        // follows shows that the new name was stored, not only echoed back.
        val renamed = ApiClient.request("user/name", HttpMethod.POST, null, ApiClient.userNameBody("Ada L."), created, 30.seconds, ApiResponse.serializer(APIUser.serializer()))
        assertEquals("Ada L.", renamed.data!!.name)
        val again = ApiClient.request("user", HttpMethod.GET, mapOf("token" to "g-123"), null, null, 30.seconds, ApiResponse.serializer(APIUser.serializer()))
        assertEquals("Ada L.", again.data!!.name)
    }

    @Test
    fun unknownTokensWrongCredentialsAndNoServerAreReported() = runBlocking {
        val created = createUser()
        val unknown = ApiClient.request("user", HttpMethod.GET, mapOf("token" to "nobody"), null, null, 30.seconds, ApiResponse.serializer(APIUser.serializer()))
        // An unknown token is reported as a status with null data, not as an exception.
        assertEquals(ResponseStatus.DATA_NOT_FOUND, unknown.status)
        assertNull(unknown.data)

        val impostor = APIUser()
        // The impostor copies every field of the real user and changes only the secret, so the
        // wrong secret alone is what makes the request throw.
        created.cloneInto(impostor)
        impostor.secret = "guess"
        assertThrows(ApiException::class.java) {
            // assertThrows takes a plain lambda, so the suspending request is wrapped in
            // runBlocking.
            runBlocking { ApiClient.request("user/delete", HttpMethod.POST, null, null, impostor, 30.seconds, ApiResponse.serializer(String.serializer())) }
        }
        val deleted = ApiClient.request("user/delete", HttpMethod.POST, null, null, created, 30.seconds, ApiResponse.serializer(String.serializer()))
        assertEquals(ResponseStatus.SUCCESS, deleted.status)
        // After the real user deletes itself, a lookup by its token must find nothing.
        assertEquals(ResponseStatus.DATA_NOT_FOUND, ApiClient.request("user", HttpMethod.GET, mapOf("token" to "g-123"), null, null, 30.seconds, ApiResponse.serializer(APIUser.serializer())).status)

        // With no base URL set, the request below throws ApiException with a message instead of
        // returning a status.
        System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        val failure = assertThrows(ApiException::class.java) {
            runBlocking { ApiClient.request<Map<String, String?>>("prices", HttpMethod.GET, null, null, null, 30.seconds) }
        }
        assertNotNull(failure.message)
    }
}
