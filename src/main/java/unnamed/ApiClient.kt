package unnamed

import android.util.Log
import com.zalberio.completetrainerapps.api.data.APIUser
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Base64
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.reflect.typeOf
import kotlin.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * The client of the app's API server (user, custom programs, leaderboards, statistics, cloud
 * sync, prices). A request goes to `<base URL>/<endpoint>` over HTTP: the arguments as the query
 * string, the body as JSON, the signed-in user as Basic credentials (uid and secret). The answer
 * is the server's JSON envelope, read with the caller's deserializer (ApiResponse.serializer(...)).
 *
 * The base URL is a setting: the system property [BASE_URL_PROPERTY]. With none set, every
 * request fails with an ApiException, as with no network.
 */
object ApiClient {
    const val BASE_URL_PROPERTY = "api.baseUrl"

    private val json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
    }

    @JvmStatic
    fun baseUrl(): String {
        val url = System.getProperty(BASE_URL_PROPERTY)
        if (url.isNullOrEmpty()) {
            throw ApiException("No API server is set (system property $BASE_URL_PROPERTY)")
        }
        return url.trimEnd('/')
    }

    /** The setting that points the files' fixed address (the sound banks' archives and previews) at a server. */
    const val FILES_URL_PROPERTY = "files.baseUrl"

    /** The files' fixed address, as the code names it. */
    const val FILES_ADDRESS = "https://files.example/"

    /**
     * A file's address at the fixed one (`https://files.example/<path>`) as the setting
     * [FILES_URL_PROPERTY] points it: `<its value>/<path>`. With none set, it fails as [baseUrl] does.
     */
    @JvmStatic
    fun filesUrl(address: String): String {
        val url = System.getProperty(FILES_URL_PROPERTY)
        if (url.isNullOrEmpty()) {
            throw ApiException("No files server is set (system property $FILES_URL_PROPERTY)")
        }
        return url.trimEnd('/') + "/" + address.removePrefix(FILES_ADDRESS)
    }

    /** Sends a request and reads the answer with [deserializer] (an ApiResponse serializer). */
    @Suppress("UNCHECKED_CAST")
    suspend fun <R> request(
        endpoint: String,
        method: HttpMethod,
        args: Map<String, Any?>?,
        body: String?,
        user: APIUser?,
        timeout: Duration,
        deserializer: DeserializationStrategy<R>
    ): R = suspendCoroutineUninterceptedOrReturn<Any?> {
        callApi(endpoint, method, args, body, user, timeout.inWholeMilliseconds, deserializer, null, it)
    } as R

    /**
     * The same, for an answer whose data is a T. T's serializer is looked up when the request is
     * made (serializer(typeOf<T>())), so the API's Java data classes are found through their
     * companions' serializer().
     */
    @Suppress("UNCHECKED_CAST")
    suspend inline fun <reified T> request(
        endpoint: String,
        method: HttpMethod,
        args: Map<String, Any?>?,
        body: String?,
        user: APIUser?,
        timeout: Duration
    ): ApiResponse<T> = request(endpoint, method, args, body, user, timeout, ApiResponse.serializer(serializer(typeOf<T>()) as KSerializer<T>))

    /**
     * The request as a suspending call, with its state in SuspendStateMachine: the HTTP exchange
     * runs on the IO dispatcher; when it resumes, the time it took is logged. A resumed call
     * comes back with null arguments and the state machine as the continuation.
     */
    fun callApi(
        endpoint: String?,
        method: HttpMethod?,
        args: Map<String, Any?>?,
        body: String?,
        user: APIUser?,
        timeoutMillis: Long,
        deserializer: DeserializationStrategy<*>?,
        codec: Json?,
        continuation: Continuation<Any?>
    ): Any? {
        val state = if (continuation is SuspendStateMachine && continuation.label and Int.MIN_VALUE != 0) {
            continuation.label -= Int.MIN_VALUE
            continuation
        } else {
            SuspendStateMachine(this, continuation)
        }
        val result: Any?
        when (state.label) {
            0 -> {
                ResultChecks.throwOnFailure(state.result)
                val call = suspend {
                    withContext(Dispatchers.IO) {
                        exchange(endpoint!!, method!!, args, body, user, timeoutMillis, deserializer!!, codec ?: json)
                    }
                }
                state.savedTimeout = timeoutMillis
                state.savedElapsed = System.nanoTime()
                state.label = 1
                result = call.startCoroutineUninterceptedOrReturn(state)
                if (result === COROUTINE_SUSPENDED) {
                    return result
                }
            }
            1 -> {
                ResultChecks.throwOnFailure(state.result)
                result = state.result
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        state.savedDuration = (System.nanoTime() - state.savedElapsed) / 1_000_000
        Log.d(ApiCategory.API.tag, "Answer after " + state.savedDuration + " ms (timeout " + state.savedTimeout + " ms)")
        return result
    }

    private fun exchange(
        endpoint: String,
        method: HttpMethod,
        args: Map<String, Any?>?,
        body: String?,
        user: APIUser?,
        timeoutMillis: Long,
        deserializer: DeserializationStrategy<*>,
        codec: Json
    ): Any? {
        val text = try {
            String(send(URL(baseUrl() + "/" + endpoint + query(args)), method, body, user, timeoutMillis), Charsets.UTF_8)
        } catch (e: IOException) {
            throw ApiException("No answer from the API server for $endpoint", e)
        }
        return try {
            codec.decodeFromString(deserializer, text)
        } catch (e: Exception) {
            throw ApiException("Unable to decode the response", e)
        }
    }

    private fun query(args: Map<String, Any?>?): String {
        if (args == null) return ""
        val parts = args.entries.filter { it.value != null }
            .map { URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value.toString(), "UTF-8") }
        return if (parts.isEmpty()) "" else "?" + parts.joinToString("&")
    }

    private fun send(url: URL, method: HttpMethod, body: String?, user: APIUser?, timeoutMillis: Long): ByteArray {
        val connection = url.openConnection() as HttpURLConnection
        try {
            val timeout = timeoutMillis.coerceIn(1, Int.MAX_VALUE.toLong()).toInt()
            connection.connectTimeout = timeout
            connection.readTimeout = timeout
            connection.requestMethod = method.name
            connection.setRequestProperty("Accept", "application/json")
            if (user != null) {
                val credentials = user.uid.toString() + ":" + (user.secret ?: "")
                connection.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(credentials.toByteArray(Charsets.UTF_8)))
            }
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            }
            val code = connection.responseCode
            if (code != HttpURLConnection.HTTP_OK) {
                connection.errorStream?.use { it.readBytes() }
                throw ApiException("HTTP $code from ${url.path}")
            }
            return connection.inputStream.use(InputStream::readBytes)
        } finally {
            connection.disconnect()
        }
    }

    /** A request body: the value as JSON. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun encodeBody(serializer: SerializationStrategy<*>, value: Any?): String =
        json.encodeToString(serializer as SerializationStrategy<Any?>, value)

    /** A request body already written as JSON. */
    @JvmStatic
    fun encodeBody(content: String): String = content

    /** The body of `user/name`. */
    @JvmStatic
    fun userNameBody(name: String): String =
        encodeBody(MapSerializer(String.serializer(), String.serializer()), mapOf("name" to name))

    /** The body of the e-mail code requests. */
    @JvmStatic
    fun emailBody(email: String): String =
        encodeBody(MapSerializer(String.serializer(), String.serializer()), mapOf("email" to email))

    /** Downloads a file the server named by its URL (an avatar) to [path]. */
    suspend fun downloadFile(url: String, path: String) {
        withContext(Dispatchers.IO) {
            val bytes = try {
                send(URL(url), HttpMethod.GET, null, null, 30_000)
            } catch (e: IOException) {
                throw ApiException("No answer for $url", e)
            }
            val target = File(path)
            target.parentFile?.mkdirs()
            target.writeBytes(bytes)
        }
    }
}
