// STAND-INS for the Facebook SDK's login (LoginManager and its helpers), under the names the app's
// inlined login code (LoginViewModel.startLogin, FACEBOOK) gives them; see README "Stand-ins".
// The SDK is not rebuilt: there is no Facebook application here (no id, no token, no profile), the
// login request is built as the code asks, and the login page (com.facebook.FacebookActivity)
// answers cancelled, which reaches the request's callback as a sign-in the user backed out of.
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicBoolean

/** The SDK's error (FacebookException). */
class SdkException(message: String?) : RuntimeException(message)

/** The SDK's settings (FacebookSdk): its context once initialized; no application id here. */
object FbSdk {
    @JvmField
    val initialized = AtomicBoolean(false)

    @JvmField
    var loginRequested = false

    @JvmField
    var domain: String? = null

    @JvmField
    var subdomain: String? = null

    private var context: Context? = null

    fun initialize(applicationContext: Context) {
        context = applicationContext
        initialized.set(true)
    }

    fun applicationContext(): Context {
        SdkValidate.ensureInitialized()
        return context!!
    }

    /** The app's Facebook application id (com.facebook.FacebookSdk's): this build has none. */
    fun applicationId(): String = com.facebook.FacebookSdk.getApplicationId() ?: ""
}

/** The SDK's Validate.sdkInitialized. */
object SdkValidate {
    fun ensureInitialized() {
        if (!FbSdk.initialized.get()) {
            throw SdkException("The SDK has not been initialized")
        }
    }
}

/** The SDK's LoginManager: its preferences, made once. */
class LoginController {
    @JvmField
    val preferences: SharedPreferences =
        FbSdk.applicationContext().getSharedPreferences("com.facebook.loginManager", Context.MODE_PRIVATE)

    /** The login result of one request (the registry's callback): the request's callback is told. */
    fun onActivityResult(resultCode: Int, data: Intent?, holder: CallbackHolder): Boolean {
        val request = holder.request ?: return false
        // No token comes back here: a cancelled page, and any other answer, is a sign-in without an
        // account and without an error (backed out).
        request.callback?.invoke(ProviderSignInResult(false))
        return true
    }

    companion object {
        @JvmField
        var instance: LoginController? = null

        @JvmField
        val lock = Any()

        /** The SDK logs the end of a login attempt to its app events; nothing is logged here. */
        @JvmStatic
        fun logCompletion(activity: Activity, code: Int, extras: Map<String, String>?, error: Exception?, wasLoginActivityTried: Boolean, request: LoginRequest?) {
        }
    }
}

/** The SDK's current-value stores (AccessTokenManager, ProfileManager): nothing is current here. */
class CurrentValueStore {
    var current: Any? = null
        private set

    fun setCurrent(value: Any?, save: Boolean) {
        current = value
    }

    class Holder {
        private val store = CurrentValueStore()

        fun instance(): CurrentValueStore = store
    }
}

object AccessTokenStore {
    @JvmField
    val holder = CurrentValueStore.Holder()
}

object ProfileStore {
    @JvmField
    val holder = CurrentValueStore.Holder()
}

/** The SDK's AuthenticationToken. */
object AuthTokenStore {
    private val store = CurrentValueStore()

    fun setCurrent(token: Any?) = store.setCurrent(token, true)
}

/** The SDK's AccessToken.isCurrentAccessTokenActive: no token here. */
object TokenStatus {
    fun isCurrentTokenActive(): Boolean = AccessTokenStore.holder.instance().current != null
}

/** The SDK's CallbackManagerImpl: result callbacks by request code, per manager and static. */
class CallbackRegistry {
    @JvmField
    val callbacks: MutableMap<Int, Any> = HashMap()

    companion object {
        @JvmField
        val staticLock = Any()

        @JvmField
        val staticCallbacks: MutableMap<Int, Any> = HashMap()
    }
}

/** The SDK's request codes (CallbackManagerImpl.RequestCodeOffset): 0xface plus the offset. */
object RequestCodes {
    fun forOffset(offset: Int): Int = 0xface + offset
}

/**
 * A value filled in later: the login's request, or the launcher once it is registered. Also a
 * coroutine library's single-runner slot (SuspendLambdaTask kind 3): the job that runs now, which
 * a new run takes out, cancels and replaces.
 */
class CallbackHolder(@JvmField val request: FacebookLoginRequest? = null) {
    /** The merged class's other kinds (CredentialSignInHandler's kind 4 holds no request). */
    constructor(kind: Int) : this(null)

    @JvmField
    var value: Any? = null

    @JvmField
    val callbackRef = java.util.concurrent.atomic.AtomicReference<Any?>()
}

/** The request's login callback (LoginManager.registerCallback's). */
class LoginResultCallback(private val controller: LoginController, private val holder: CallbackHolder) {
    fun onActivityResult(resultCode: Int, data: Intent?): Boolean = controller.onActivityResult(resultCode, data, holder)
}

/** The static login callback (LoginManager's, for results without a request's callback). */
class StaticLoginCallback(private val controller: LoginController) {
    fun onActivityResult(resultCode: Int, data: Intent?): Boolean = false
}

/** The app's Facebook login request: its callback and the registry of its result callbacks. */
class FacebookLoginRequest(private val kind: Byte) {
    @JvmField
    var callback: ((ProviderSignInResult) -> Unit)? = null

    @JvmField
    val registry: Any = CallbackRegistry()
}

/** The SDK's PKCE helpers (PKCEUtil). */
object PkceUtil {
    private val allowed = Regex("^[-._~A-Za-z0-9]+$")

    fun isValidCodeVerifier(verifier: String?): Boolean =
        verifier != null && verifier.length in 43..128 && allowed.matches(verifier)

    /** The S256 challenge: base64url of the verifier's SHA-256, without padding. */
    fun codeChallenge(verifier: String): String {
        if (!isValidCodeVerifier(verifier)) {
            throw SdkException("Invalid Code Verifier.")
        }
        return try {
            val digest = MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.US_ASCII))
            java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(digest)
        } catch (e: Exception) {
            throw SdkException(e.message)
        }
    }
}

/** The SDK's LoginClient.Request: what the login page is asked for. */
class LoginRequest(
    @JvmField val permissions: Set<String>,
    @JvmField val applicationId: String,
    @JvmField val authId: String,
    @JvmField val nonce: String,
    @JvmField val codeVerifier: String,
    @JvmField val codeChallenge: String,
    @JvmField val challengeMethod: Int,
    @JvmField val domain: String,
    @JvmField val subdomain: String,
) : Parcelable {
    @JvmField
    var isReauthorize = false

    @JvmField
    var targetPageId: String? = null

    @JvmField
    var resetState = false

    @JvmField
    var familyLogin = false

    @JvmField
    var skipDedupe = false

    /** The login behaviour: native with fallback (SdkStrings.loginAction's code 1). */
    @JvmField
    val behavior = 1

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(permissions.toList())
        dest.writeString(applicationId)
        dest.writeString(authId)
        dest.writeString(nonce)
        dest.writeString(codeVerifier)
        dest.writeString(codeChallenge)
        dest.writeInt(challengeMethod)
        dest.writeString(domain)
        dest.writeString(subdomain)
    }
}

/** The SDK's names of its enums' values as it logs and sends them. */
object SdkStrings {
    /** DefaultAudience by code (3 = friends). */
    fun audienceName(code: Int): String = when (code) {
        1 -> "NONE"
        2 -> "ONLY_ME"
        3 -> "FRIENDS"
        else -> "EVERYONE"
    }

    /** LoginTargetApp by code (1 = Facebook). */
    fun targetAppName(code: Int): String = if (code == 2) "instagram" else "facebook"

    /** The login page's action (LoginBehavior; 1 = native with fallback). */
    fun loginAction(behavior: Int): String = "com.facebook.LoginFragment:Request"
}

/** The SDK's LoginLogger: its app events are not recorded here. */
class LoginLogger {
    @JvmField
    val facebookVersion: String? = null

    fun log(eventName: String, bundle: Bundle) {
    }
}

/** The SDK's LoginLogger cache (one per application). */
object LoggerCache {
    @JvmField
    val holder = Holder()

    class Holder {
        private var logger: LoginLogger? = null

        fun get(context: Context): LoginLogger {
            val current = logger ?: LoginLogger()
            logger = current
            return current
        }
    }
}

/** The SDK's ActivityStartActivityDelegate: the activity the login is started from. */
class ActivityHolder(@JvmField val activity: Activity, @JvmField val registry: CallbackRegistry, private val kind: Byte)

/** The login page's contract (kind 7): the intent goes as is, the result comes back as is. */
class ResultContract(private val kind: Byte) : ActivityResultContract<Intent, ActivityResult>() {
    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = ActivityResult(resultCode, intent)
}
