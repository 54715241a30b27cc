/*
 * Runs the sign-in screen: the user picks Apple, Google, Facebook, a code or an e-mail address,
 * and each path ends in a server call on the container's coroutine scope. Provider flows report
 * through their request's callback into onLoginResult, which passes a successful result to
 * completeSignIn; that method stores the provider and result and sends hashed ids to
 * LoginApi.signIn. The e-mail path runs submitEmail, then submitEmailCode, whose answer, like
 * postEmailAuthCode's, leads either to the user-info step through updateProfile (which also picks
 * and downloads an avatar) and then createOrUpdateUser, or to startSyncing, syncData and
 * navigateAfterLogin. All of this is shared through Compose mutable states, and loading, progress
 * and avatarDownloading together make up isBusy. The private extensions and small objects below
 * map the names used here onto the navigation session, hashing, licence refresh and API calls.
 */
package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.webkit.WebView
import androidx.compose.runtime.mutableStateOf
import com.zalberio.completemusicreadingtrainer.R
import com.facebook.FacebookActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Collections
import java.util.Locale
import java.util.Random
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.time.toDuration
import com.zalberio.completetrainerapps.api.data.APIUser as Account
import unnamed.CodeValidator as EmailCodeFormat
import unnamed.LoginApi as ApiClient
import unnamed.LoginHelpers as Helpers
import unnamed.PreferenceKeys
import unnamed.PreferenceKeys as Preferences

/**
 * screenName names this screen's navigation entry: it decides whether late results still apply and
 * which arguments navigateAfterLogin reads before leaving.
 */
class LoginViewModel(val screenName: String) : BaseViewModel() {

    // Begin state
    val step = mutableStateOf(LoginStep.BUTTONS)
    /**
     * True while a provider's own sign-in flow runs: startLogin sets it and onLoginResult clears
     * it before doing anything else.
     */
    val loading = mutableStateOf(false)
    /**
     * The provider of the sign-in in progress; completeSignIn and submitEmail set it, and
     * updateProfile, submitEmailCode and createOrUpdateUser read it.
     */
    val authProvider = mutableStateOf<LoginProvider?>(null)
    /**
     * The provider's answer kept for createOrUpdateUser; it stays null on the e-mail path, which
     * is why that method accepts a null result only for EMAIL.
     */
    val signInResult = mutableStateOf<ProviderSignInResult?>(null)
    /**
     * The trimmed address accepted by submitEmail; submitEmailCode does nothing while it is null.
     */
    val emailAddress = mutableStateOf<String?>(null)
    /**
     * Which server call is running; NONE means idle, and any other value makes isBusy true.
     */
    val progress = mutableStateOf(ProgressState.NONE)
    /**
     * The server user found for this sign-in; updateProfile takes its avatar URL first and
     * createOrUpdateUser prefers it to the container's current account.
     */
    val user = mutableStateOf<Account?>(null)
    val userDisplayName = mutableStateOf("")
    /**
     * Set by updateProfile: true only for a CODE sign-in whose server user came without an e-mail.
     */
    val codeUser = mutableStateOf(false)
    val avatarDownloading = mutableStateOf(false)
    /**
     * The request of each provider, set by startLogin once that provider's flow has been started;
     * reset leaves these three as they are.
     */
    val appleSignInRequest = mutableStateOf<AppleSignInRequest?>(null)
    val googleDataRequest = mutableStateOf<CredentialSignInHandler?>(null)
    val facebookLoginRequest = mutableStateOf<FacebookLoginRequest?>(null)
    /**
     * avatarSet and avatarChanged are also reachable as avatarVisible and avatarDownloaded, which
     * hold the same state objects, so a write under either name shows under both.
     */
    val avatarSet = mutableStateOf(false)
    val avatarChanged = mutableStateOf(false)
    /**
     * Set by onAvatarRemove and cleared again when a download succeeds.
     */
    val avatarRemoved = mutableStateOf(false)
    // End state

    // Holders: the states under the names the Java screens and actions read them by (fields).

    /** The downloaded (automatic) avatar is the one shown (SignInScreensKt; ActionRunner 28, 29). */
    @JvmField
    val avatarVisible = avatarSet

    /** An avatar was downloaded (ActionRunner 29 shows it again when a picked one is dropped). */
    @JvmField
    val avatarDownloaded = avatarChanged

    /** A picked picture is the avatar shown (ActionRunner 28 sets it, 29 clears it). */
    @JvmField
    val avatarPending = mutableStateOf(false)

    /** The name the user-info step starts with. */
    @JvmField
    val displayName = userDisplayName

    /** The code sign-in came without an e-mail: the user-info step asks for one. */
    fun isCodeRequired(): Boolean = isCodeUser()

    /** No avatar: neither the downloaded nor a picked one is shown. */
    fun onAvatarRemove() {
        // Clearing both visibility flags hides either avatar; avatarChanged is left as it was, so
        // the downloaded one can still be shown again later.
        avatarSet.value = false
        avatarPending.value = false
        avatarRemoved.value = true
    }

    init {
        onLifecyclePhase(screenName, LifecycleEvent.ON_SCREEN_ACTIVE) {
        }
        onLifecyclePhase(screenName, LifecycleEvent.ON_SCREEN_INACTIVE) {
        }
    }

    /**
     * ByteArray.toHexString is experimental in the standard library, hence the opt-in.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun updateProfile(displayName: String?, avatarUrl: String?, email: String?) {
        // A null or empty name leaves the previous userDisplayName untouched; otherwise the
        // trimmed name is shortened below.
        if (!(displayName.isNullOrEmpty())) {
            // Shorten the name word by word until it fits in 32 characters
            var newDisplayName = displayName.trim()
            // Whole words are dropped from the end until at most 32 characters remain: a
            // 41-character name whose last space is at index 30 becomes its first 30 characters.
            while (newDisplayName.length > 32) {
                val lastSpace = newDisplayName.lastIndexOf(' ')
                if (lastSpace < 0) {
                    break
                }
                newDisplayName = newDisplayName.substring(0, lastSpace)
            }
            // A name still over 32 characters with no space left, such as one 40-character word,
            // is cleared to an empty string instead of being cut mid-word.
            if (newDisplayName.length > 32) {
                newDisplayName = ""
            }
            userDisplayName.value = newDisplayName
        }

        // Only a CODE sign-in without an e-mail makes the user-info step ask for an address; any
        // other provider, or a known e-mail, sets it false.
        codeUser.value = authProvider.value == LoginProvider.CODE && email.isNullOrEmpty()

        // The user-info step is entered even when no name was given; the avatar download below
        // starts after the step has changed.
        step.value = LoginStep.USER_INFO

        val currentAvatarUrl = user.value?.avatarUrl

        // Priority: the server user's own avatar, then the provider's URL (any non-null value),
        // then a Gravatar address derived from the e-mail, else no download at all.
        val newAvatarUrl = if (!currentAvatarUrl.isNullOrEmpty()) {
            currentAvatarUrl
        } else  if (avatarUrl != null) {
            avatarUrl
        } else if (!email.isNullOrEmpty()) {
            val local = email.trim().lowercase(Locale.ROOT)
            val digest = MessageDigest.getInstance("MD5")
            val md5 = digest.digest(local.toByteArray()).toHexString()
            "https://www.gravatar.com/avatar/$md5?s=128&d=404"
        } else {
            null
        }

        if (newAvatarUrl != null) {
            // The download runs on the container's scope, not tied to this view model, and sets
            // the avatar flags when it finishes.
            AppContainer.shared.scope.launch {
                downloadAvatar(newAvatarUrl)
            }
        }
    }

    fun currentStep(): LoginStep = step.value

    fun isCodeUser(): Boolean = codeUser.value

    fun onLoginResult(authProvider: LoginProvider, result: ProviderSignInResult) {
        // Loading is cleared first, so the spinner stops even when the result is then ignored
        // because the user has left this screen.
        setLoading(false)
        if (!AppContainer.shared.drillTypeManager.isScreenActive(screenName)) {
            return
        }
        // A success counts only with a non-empty id; a result that is neither that nor carries an
        // error is dropped without any message.
        if (result.success && !result.id.isNullOrEmpty()) {
            completeSignIn(authProvider, result)
        } else if (result.error != null) {
            val error = "Error while signing in via ${authProvider.analyticsValue}: ${result.error}"
            Log.e(AppLog.logger.tag, error)
            // The error goes to crash reports only when reporting is enabled and the privacy
            // settings allow it; a failing Crashlytics call is swallowed, here and in the same
            // pattern below.
            if (ErrorReporter.enabled && AppContainer.shared.getPrivacySettings().allowsCrashReports()) {
                try {
                    FirebaseCrashlytics.getInstance().log(error)
                } catch (e: Exception) {
                    // Crash report logging is best effort
                }
            }
            showErrorMessage(R.string.error_login_general)
        }

    }

    /**
     * Apple, Google and Facebook set loading and answer later through onLoginResult via their
     * request's callback; CODE and EMAIL only move to the step that asks for input.
     */
    fun startLogin(authProvider: LoginProvider, activity: BaseActivity?) {
        when(authProvider) {
            LoginProvider.APPLE -> {
                val context = AppContainer.shared.context
                // Apple sign-in runs in a WebView, so make sure one can be created
                try {
                    // Creating and at once destroying a WebView throws when none can be loaded;
                    // the user is told and loading is never set.
                    WebView(context).destroy()
                } catch (e: Exception) {
                    AppContainer.shared.toasts().show("WebView doesn't seem to be installed")
                    return
                }
                setLoading(true)
                val appleRequest = AppleSignInRequest()
                appleRequest.callback = { result: ProviderSignInResult -> onLoginResult(LoginProvider.APPLE, result) }
                val stateRandom = SecureRandom()
                // The state is the current time in milliseconds followed by 20 SecureRandom
                // digits, so a 13-digit time gives a 33-digit value.
                val stateDigits = (0 until 20).joinToString("") { stateRandom.nextInt(10).toString() }
                val state = "${System.currentTimeMillis()}" + stateDigits
                val url = "https://appleid.apple.com/auth/authorize?client_id=YOUR_APPLE_CLIENT_ID&redirect_uri=https://api.app.example/login/callback&response_type=code&scope=name%20email&response_mode=form_post&state=" + state
                appleRequest.url.value = url
                // The request is published only after its URL and callback are in place.
                appleSignInRequest.value = appleRequest
            }

            LoginProvider.GOOGLE -> {
                // Google needs an activity; without one a toast is shown and loading stays off.
                if (activity == null) {
                    AppContainer.shared.toasts().show("No activity found")
                    return
                }
                setLoading(true)
                val googleSignInHandler = CredentialSignInHandler()
                googleSignInHandler.callback = { result: ProviderSignInResult -> onLoginResult(LoginProvider.GOOGLE, result) }

                // A check result of 0 takes the credential path with the web client id as the only
                // Google id option; any other result falls back to fetchOpenIdConfig.
                if (PlayServicesAvailability.instance.check(activity, PlayServicesVersion.MIN) == 0) {
                    val clientId = activity.getString(R.string.google_web_client_id)
                    val idOption = GoogleIdOption(clientId)
                    val options = ArrayList<GoogleIdOption>()
                    options.add(idOption)
                    val credentialRequest = CredentialRequest(options.toList())
                    AppContainer.shared.scope.launch {
                        googleSignInHandler.handleCredential(activity, credentialRequest)
                    }
                } else {
                    googleSignInHandler.fetchOpenIdConfig(activity)
                }
                // The handler is published after its work has started; that work runs on the
                // container scope and can finish after this method returns.
                googleDataRequest.value = googleSignInHandler
            }
            LoginProvider.FACEBOOK -> {
                // Facebook needs an activity as well; without one a toast is shown and nothing
                // else happens.
                if (activity == null) {
                    AppContainer.shared.toasts().show("No activity found")
                    return
                }
                setLoading(true)
                val facebookRequest = FacebookLoginRequest(17.toByte())
                facebookRequest.callback = { result: ProviderSignInResult -> onLoginResult(LoginProvider.FACEBOOK, result) }
                // The SDK is initialized with the application context; the flag is read first so
                // later logins skip the class lock.
                if (!FbSdk.initialized.get()) {
                    val applicationContext = activity.applicationContext
                    synchronized(FbSdk::class.java) {
                        FbSdk.initialize(applicationContext)
                    }
                }
                FbSdk.loginRequested = true
                // The login controller is created lazily under its own lock when none exists; the
                // throw below fires only if it is still null after that.
                if (LoginController.instance == null) {
                    synchronized(LoginController.lock) {
                        LoginController.instance = LoginController()
                    }
                }
                val controller = LoginController.instance
                    ?: throw UninitializedPropertyAccessException("instance")
                // Sign out of any previous session first
                AccessTokenStore.holder.instance().setCurrent(null, true)
                AuthTokenStore.setCurrent(null)
                ProfileStore.holder.instance().setCurrent(null, true)
                val editor = controller.preferences.edit()
                editor.putBoolean("express_login_allowed", false)
                editor.apply()
                // The request's registry gets a login callback, bound to the controller and a
                // holder of this request, under the request code for offset 1.
                val callbackRegistry = facebookRequest.registry as CallbackRegistry
                val callbackHolder = CallbackHolder(facebookRequest)
                val loginCode = RequestCodes.forOffset(1)
                val loginCallback = LoginResultCallback(controller, callbackHolder)
                callbackRegistry.callbacks[loginCode] = loginCallback
                val registry = facebookRequest.registry as CallbackRegistry
                val permissions = listOf("public_profile", "email")
                // Only read permissions may be asked for: public_profile passes because it starts
                // with "publ", not "publish", and email matches none of the rejected names.
                for (permission in permissions) {
                    if (Helpers.isPublishPermission(permission)) {
                        throw SdkException("Cannot pass a publish or manage permission ($permission) to a request for read authorization")
                    }
                }
                // A random UUID serves as the nonce; it never contains a space, so the check below
                // accepts it.
                val nonce = UUID.randomUUID().toString()
                val random: Random = SecureRandom()
                // The verifier is 43 to 128 characters long (nextInt(86) gives 0 to 85), drawn
                // from 66 characters: 26 lower case, 26 upper case, 10 digits and - . _ ~.
                val verifierLength = random.nextInt(86) + 43
                val allowedChars = ('a'..'z') + ('A'..'Z') + ('0'..'9') + '-' + '.' + '_' + '~'
                val verifierChars = ArrayList<Char>(verifierLength)
                for (index in 0 until verifierLength) {
                    verifierChars.add(allowedChars[random.nextInt(allowedChars.size)])
                }
                val codeVerifier = verifierChars.joinToString("")
                // require throws IllegalArgumentException if the nonce is empty or has a space, or
                // if PkceUtil rejects the verifier.
                require(nonce.isNotEmpty() && !nonce.contains(' ') && PkceUtil.isValidCodeVerifier(codeVerifier))
                val permissionSet = HashSet(permissions)
                // openid is always added, so the set sent is public_profile, email and openid.
                permissionSet.add("openid")
                val requestedPermissions = Collections.unmodifiableSet(permissionSet)
                // When computing the challenge throws SdkException, the verifier itself is sent as
                // the challenge with method 2; on success the computed challenge goes with method
                // 1.
                var challengeMethod = 2
                var codeChallenge: String
                try {
                    codeChallenge = PkceUtil.codeChallenge(codeVerifier)
                    challengeMethod = 1
                } catch (e: SdkException) {
                    codeChallenge = codeVerifier
                }
                val loginPermissions = requestedPermissions.toSet()
                val applicationId = FbSdk.applicationId()
                val authId = UUID.randomUUID().toString()
                // ensureInitialized runs before each read of the SDK's domain and subdomain; a
                // missing value becomes an empty string.
                SdkValidate.ensureInitialized()
                val domain = FbSdk.domain ?: ""
                SdkValidate.ensureInitialized()
                val subdomain = FbSdk.subdomain ?: ""
                val loginRequest = LoginRequest(loginPermissions, applicationId, authId, nonce, codeVerifier, codeChallenge, challengeMethod, domain, subdomain)
                // Reauthorization is asked for when a current token is still active; the other
                // flags are all set off.
                loginRequest.isReauthorize = TokenStatus.isCurrentTokenActive()
                loginRequest.targetPageId = null
                loginRequest.resetState = false
                loginRequest.familyLogin = false
                loginRequest.skipDedupe = false
                val activityHolder = ActivityHolder(activity, registry, 25.toByte())
                val eventLogger = LoggerCache.holder.get(activity)
                // familyLogin was just set false, so the fb_mobile_login_start name is the one
                // used.
                val eventName = if (loginRequest.familyLogin) "foa_mobile_login_start" else "fb_mobile_login_start"
                // The start event is logged only while CrashShield has not marked this logger; any
                // throwable from logging goes to CrashShield instead of escaping, and a JSON error
                // only leaves the extras out.
                if (!CrashShield.crashingObjects.contains(eventLogger)) {
                    try {
                        val bundle = LoggingBundles.create(authId)
                        try {
                            val extras = JSONObject()
                            extras.put("login_behavior", "NATIVE_WITH_FALLBACK")
                            extras.put("request_code", RequestCodes.forOffset(1))
                            extras.put("permissions", TextUtils.join(",", loginRequest.permissions as Iterable<*>))
                            extras.put("default_audience", SdkStrings.audienceName(3))
                            extras.put("isReauthorize", loginRequest.isReauthorize)
                            val facebookVersion = eventLogger.facebookVersion
                            if (facebookVersion != null) {
                                extras.put("facebookVersion", facebookVersion)
                            }
                            extras.put("target_app", SdkStrings.targetAppName(1))
                            bundle.putString("6_extras", extras.toString())
                        } catch (e: JSONException) {
                            // Extras are optional for the start event
                        }
                        eventLogger.log(eventName, bundle)
                    } catch (e: Throwable) {
                        CrashShield.handle(eventLogger, e)
                    }
                }
                val staticCode = RequestCodes.forOffset(1)
                val staticCallback = StaticLoginCallback(controller)
                // The static callback for the login request code is added under the static lock,
                // and only if none is there yet, so repeated logins keep the first one.
                synchronized(CallbackRegistry.staticLock) {
                    val staticCallbacks = CallbackRegistry.staticCallbacks
                    if (!staticCallbacks.containsKey(staticCode)) {
                        staticCallbacks[staticCode] = staticCallback
                    }
                }
                // An explicit intent to FacebookActivity carries the login request in a bundle
                // under the key the login fragment reads.
                val intent = Intent()
                intent.setClass(FbSdk.applicationContext(), FacebookActivity::class.java)
                intent.action = SdkStrings.loginAction(loginRequest.behavior)
                val requestBundle = Bundle()
                requestBundle.putParcelable("request", loginRequest)
                intent.putExtra("com.facebook.LoginFragment:Request", requestBundle)
                // Only an intent that resolves to an activity is launched; after launch the
                // request is published and the method returns, while an unresolved intent or
                // ActivityNotFoundException falls through to the failure below.
                if (FbSdk.applicationContext().packageManager.resolveActivity(intent, 0) != null) {
                    try {
                        RequestCodes.forOffset(1)
                        val launcherHolder = CallbackHolder()
                        // The launcher is registered on the activity's result registry under
                        // facebook-login, and its holder is filled before launch so the result
                        // handler can reach it.
                        val launcher = (activityHolder.activity as BaseActivity).resultRegistry.register(
                            "facebook-login",
                            ResultContract(7.toByte()),
                            ResultHandler(activityHolder, launcherHolder, 8.toByte()),
                        )
                        launcherHolder.value = launcher
                        launcher.launch(intent, null)
                        facebookLoginRequest.value = facebookRequest
                        return
                    } catch (e: ActivityNotFoundException) {
                        // Reported below as a failed login attempt
                    }
                }
                // The failed attempt is logged as a completion, then the exception is thrown out
                // of startLogin to its caller.
                val error = SdkException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.")
                LoginController.logCompletion(activityHolder.activity as BaseActivity, 3, null, error, false, loginRequest)
                throw error
            }
            LoginProvider.CODE -> {
                // Code and e-mail sign-ins need no provider flow: only the step changes, and
                // submitCode or submitEmail take over.
                step.value = LoginStep.CODE
            }

            LoginProvider.EMAIL -> {
                step.value = LoginStep.EMAIL
            }
        }
    }

    /**
     * Idle only when no provider flow, no server call and no avatar download runs.
     */
    fun isBusy() = loading.value || progress.value != ProgressState.NONE || avatarDownloading.value

    /**
     * Suspends until the transfer ends; the three avatar flags change only on success, while
     * avatarDownloading is cleared on success and on failure alike.
     */
    suspend fun downloadAvatar(url: String) {
        avatarDownloading.value = true
        val startMessage = "Downloading avatar from URL: $url"
        Log.i(AppLog.logger.tag, startMessage)
        if (ErrorReporter.enabled && AppContainer.shared.getPrivacySettings().allowsCrashReports()) {
            try {
                FirebaseCrashlytics.getInstance().log(startMessage)
            } catch (e: Exception) {
                // Crash report logging is best effort
            }
        }
        // Every automatic avatar is written to the same path in the avatar directory.
        val avatarPath = Helpers.avatarDirectory() + "automatic_avatar"
        try {
            withContext(Dispatchers.IO) {
                ApiClient.downloadFile(url, avatarPath)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(AppLog.logger.tag, "Error while downloading avatar")
            if (ErrorReporter.enabled && AppContainer.shared.getPrivacySettings().allowsCrashReports()) {
                try {
                    FirebaseCrashlytics.getInstance().log("Error while downloading avatar")
                } catch (e: Exception) {
                    // Crash report logging is best effort
                }
            }
            avatarDownloading.value = false
            return
        }
        Log.i(AppLog.logger.tag, "Avatar downloaded with success")
        if (ErrorReporter.enabled && AppContainer.shared.getPrivacySettings().allowsCrashReports()) {
            try {
                FirebaseCrashlytics.getInstance().log("Avatar downloaded with success")
            } catch (e: Exception) {
                // Crash report logging is best effort
            }
        }
        // Success shows the downloaded avatar and undoes an earlier removal.
        avatarSet.value = true
        avatarChanged.value = true
        avatarRemoved.value = false
        avatarDownloading.value = false
    }

    /**
     * Shared end of every non-e-mail sign-in: onLoginResult and submitCode call it.
     */
    fun completeSignIn(authProvider: LoginProvider, result: ProviderSignInResult) {
        // require throws for EMAIL, and requireNotNull for a null id, before any state changes.
        require(authProvider != LoginProvider.EMAIL) { "login() should not be called for email provider" }
        val id = requireNotNull(result.id)
        // Provider and result are stored before the server call so that createOrUpdateUser can
        // send them later.
        this.authProvider.value = authProvider
        signInResult.value = result
        setProgress(ProgressState.GETTING_API_USER)
        when (authProvider) {
            LoginProvider.CODE -> {
                val logMessage = "Signed in via Code"
                Log.i(AppLog.logger.tag, logMessage)
                if (ErrorReporter.enabled && AppContainer.shared.getPrivacySettings().allowsCrashReports()) {
                    try {
                        FirebaseCrashlytics.getInstance().log(logMessage)
                    } catch (e: Exception) {
                        // Crash report logging is best effort
                    }
                }
            }
            else -> {
                // The analytics value gets an upper-case first letter for the log, and missing
                // fields are logged as empty text.
                val capitalizedAuthProviderAnalyticsValue = authProvider.analyticsValue.replaceFirstChar { it.titlecase(Locale.ROOT) }
                val name = result.name ?: ""
                val email = result.email ?: ""
                val avatarUrl = result.avatarUrl ?: ""
                val logMessage = "Successfully signed in via ${capitalizedAuthProviderAnalyticsValue}, id: $id, name: $name, email: $email, avatarURL: $avatarUrl"
                Log.i(AppLog.logger.tag, logMessage)
                if (ErrorReporter.enabled && AppContainer.shared.getPrivacySettings().allowsCrashReports()) {
                    try {
                        FirebaseCrashlytics.getInstance().log(logMessage)
                    } catch (e: Exception) {
                        // Crash report logging is best effort
                    }
                }
            }
        }
        // The id is hashed together with the provider's analytics value, so the same id from two
        // providers gives two hashes: value p and id 42 hash the text p42. An empty or null e-mail
        // or name is sent as null, not as the hash of empty text.
        val hashedId = Helpers.hash(authProvider.analyticsValue + id)
        val hashedEmail = if (result.email.isNullOrEmpty()) {
            null
        } else {
            Helpers.hash(result.email)
        }
        val hashedName = if (result.name.isNullOrEmpty()) {
            null
        } else {
            Helpers.hash(result.name)
        }
        // signIn receives this view model and runs on the container scope, so it reports back
        // after this method has returned.
        AppContainer.shared.scope.launch {
            ApiClient.signIn(this@LoginViewModel, authProvider, result, hashedId, hashedEmail, hashedName)
        }
    }

    /**
     * Returns to the provider buttons and clears the sign-in data and busy flags; the avatar flags
     * and the provider requests are left as they are.
     */
    fun reset() {
        step.value = LoginStep.BUTTONS
        setLoading(false)
        authProvider.value = null
        signInResult.value = null
        emailAddress.value = null
        setProgress(ProgressState.NONE)
        user.value = null
        userDisplayName.value = ""
        codeUser.value = false
        avatarDownloading.value = false
    }

    fun submitCode(code: String) {
        // Surrounding spaces are dropped; an all-space code is ignored, as is any call outside the
        // CODE step.
        val trimmedCode = code.trim()
        if (currentStep() == LoginStep.CODE && trimmedCode.isNotEmpty()) {
            // The code is wrapped in a result built with true and passed down the same path as a
            // provider's answer, under LoginProvider.CODE.
            completeSignIn(LoginProvider.CODE, ProviderSignInResult(true, trimmedCode))
        }
    }

    fun submitEmailCode(code: String) {
        val email = emailAddress.value
        // All four must hold: the EMAIL_CODE step, an EMAIL sign-in, a stored address and a code
        // the validator accepts; otherwise nothing happens.
        if (currentStep() == LoginStep.EMAIL_CODE && authProvider.value == LoginProvider.EMAIL && email != null && EmailCodeFormat.instance.isValid(code)) {
            setProgress(ProgressState.POSTING_EMAIL_AUTH_CODE)
            AppContainer.shared.scope.launch {
                ApiClient.postEmailAuthCode(email, code, this@LoginViewModel)
            }
        }
    }

    /**
     * A provider is required; a null result is accepted only for EMAIL, whose sign-in never stores
     * one.
     */
    fun createOrUpdateUser(name: String, userType: String) {
        val provider = authProvider.value
        if (provider != null) {
            val result = signInResult.value
            if (provider == LoginProvider.EMAIL || result != null) {
                // The user found in this sign-in wins over the container's current account; having
                // either means an update, having neither a new user.
                val account = user.value ?: AppContainer.shared.accounts().currentAccount()
                setProgress(if (account != null) ProgressState.UPDATING_USER else ProgressState.CREATING_USER)
                AppContainer.shared.scope.launch {
                    ApiClient.saveUser(name, provider, result, this@LoginViewModel, userType, account)
                }
            }
        }
    }

    fun submitEmail(email: String) {
        val trimmedEmail = email.trim()
        // Only a trimmed address that matches Android's EMAIL_ADDRESS pattern during the EMAIL
        // step starts the e-mail sign-in.
        if (currentStep() == LoginStep.EMAIL && Patterns.EMAIL_ADDRESS.matcher(trimmedEmail).matches()) {
            // Switching to EMAIL drops any earlier provider result and user, so no earlier
            // provider's data is reused.
            authProvider.value = LoginProvider.EMAIL
            signInResult.value = null
            emailAddress.value = trimmedEmail
            user.value = null
            setProgress(ProgressState.CREATING_EMAIL_AUTH_CODE)
            AppContainer.shared.scope.launch {
                ApiClient.createEmailAuthCode(trimmedEmail, this@LoginViewModel)
            }
        }
    }

    fun navigateAfterLogin() {
        // Progress is cleared first, and the UNLOCKED_MESSAGE_FIRST_SHOWN preference is saved as
        // null.
        setProgress(ProgressState.NONE)
        Preferences.UNLOCKED_MESSAGE_FIRST_SHOWN.save(null)

        val billing = AppContainer.shared.billing()
        // The subscription updater is created once and kept on the billing manager; it is attached
        // only when billing has an activity, and each update refreshes the unlock state.
        var subscriptionUpdater = billing.subscriptionUpdater
        if (subscriptionUpdater == null) {
            subscriptionUpdater = SubscriptionUpdater(billing)
            billing.subscriptionUpdater = subscriptionUpdater
            val billingActivity = billing.activity
            if (billingActivity != null) {
                subscriptionUpdater.attach(billingActivity)
                subscriptionUpdater.update()
            }
        }
        subscriptionUpdater.update()
        // Refreshing entitlements runs an account-only sync.
        Entitlements.from(AppContainer.shared).refresh()
        // Navigation happens only while this screen is still the one shown.
        if (AppContainer.shared.drillTypeManager.isScreenActive(screenName)) {
            // Get the launchPaddlePurchaseFlow arg of this screen
            val drillTypeManager = AppContainer.shared.drillTypeManager
            // The arguments are read before exitDrillType closes the entry.
            // goToMyAccountAfterLogin set to true opens the account screen and skips any purchase;
            // otherwise a String purchase-flow argument starts that purchase after leaving.
            val objectParams = drillTypeManager.getDrillType(screenName).objectParams
            val paddleArg = objectParams["launchPaddlePurchaseFlow"] as? String
            drillTypeManager.exitDrillType(screenName = screenName)
            val afterLoginArg = objectParams["goToMyAccountAfterLogin"]
            if (afterLoginArg as? Boolean == true) {
                drillTypeManager.enterDrillType(ChooserType.MY_ACCOUNT, null)
                return
            }
            if (paddleArg != null) {
                AppContainer.shared.getLicenseManager().purchase(paddleArg)
            }
        }
    }

    fun setProgress(progress: ProgressState) {
        this.progress.value = progress
    }

    fun setLoading(isLoading: Boolean) {
        loading.value = isLoading
    }

    fun startSyncing() {
        // SYNCING_DATA stays set until navigateAfterLogin clears it at the end of syncData.
        setProgress(ProgressState.SYNCING_DATA)
        AppContainer.shared.scope.launch {
            ApiClient.syncData(this@LoginViewModel)
        }
    }

    companion object {
        /**
         * These messages live in the companion so LoginApi can show them without holding a view
         * model.
         */
        fun showApiError() {
            AppContainer.shared.toasts().show("Unable to execute API call, please try again.")
        }
        fun showErrorMessage(errorMessageId : Int) {
            AppContainer.shared.toasts().show(errorMessageId, null, null)
        }

        /** The same (SignInContinuation's name). */
        fun showError(errorMessageId: Int) = showErrorMessage(errorMessageId)
    }
}

// Holders: the names this file gives the other parts' members (docs/names.md, "Merged classes:
// login, sign-out, remove users"). Account is B's APIUser, EmailCodeFormat the CodeValidator, Preferences the
// PreferenceKeys (import aliases above); the navigation session is the container's EditorSession.

/** The navigation session (the container's editorSession) under the name this file reads. */
private val AppContainer.drillTypeManager: EditorSession
    get() = editorSession

/** The screen is the one shown (its entry on top of the stack). */
private fun EditorSession.isScreenActive(screenName: String): Boolean = isAtRoute(screenName)

/** The arguments of the screen's entry. */
private fun EditorSession.getDrillType(screenName: String): ArgumentBundle = getParams(screenName)

/**
 * The unchecked cast treats the bundle's values as a string-keyed map; navigateAfterLogin reads
 * them with as? casts, so a value of another type counts as absent.
 */
@Suppress("UNCHECKED_CAST")
private val ArgumentBundle.objectParams: Map<String, Any?>
    get() = values as Map<String, Any?>

/** Goes back from the screen's entry. */
private fun EditorSession.exitDrillType(screenName: String) = closeScreen(screenName, false)

/** Opens a screen on top of the stack. */
private fun EditorSession.enterDrillType(screen: ChooserType, args: ArgumentBundle?) = navigateRoute(screen, null, args, 0, null)

/** The login's helpers (members of the merged Helpers class that belong to the sign-in). */
internal object LoginHelpers {
    /** The Facebook SDK's check: a publish or manage permission may not be asked for with read ones. */
    @JvmStatic
    fun isPublishPermission(permission: String?): Boolean =
        permission != null && (permission.startsWith("publish") || permission.startsWith("manage") ||
            permission == "ads_management" || permission == "create_event" || permission == "rsvp_event")

    /** The hex SHA-256 of a text (a provider's account id, e-mail or name as the server gets them). */
    @JvmStatic
    fun hash(text: String?): String =
        MessageDigest.getInstance("SHA-256").digest((text ?: "").toByteArray(Charsets.UTF_8))
            .joinToString("") { String.format(Locale.ROOT, "%02x", it) }

    /** The avatar cache of the sign-in, with a trailing separator. */
    @JvmStatic
    fun avatarDirectory(): String = AvatarStore.avatarDir()
}

/** The Facebook login's logging bundle (the SDK's, AppHelpers.newLoggingBundle). */
internal object LoggingBundles {
    fun create(authId: String): Bundle = AppHelpers.newLoggingBundle(authId)
}

/**
 * Keeps the licence state up to date after a sign-in (the licence manager's updater): attached to
 * the activity purchases are started from, it checks the licences again on each update.
 */
class SubscriptionUpdater(private val billing: LicenseManager) {
    fun attach(activity: android.app.Activity) {
        // Attaching only stores the activity on the licence manager.
        billing.activity = activity
    }

    fun update() {
        billing.refreshUnlockState()
    }
}

/**
 * The signed-in user's entitlements (the licences the server keeps with the account): refresh()
 * brings the account up to date from the server.
 */
class Entitlements private constructor(private val container: AppContainer) {
    fun refresh() {
        container.getAccountManager().sync(SyncScope.ACCOUNT_ONLY, 0L)
    }

    companion object {
        fun from(container: AppContainer): Entitlements = Entitlements(container)
    }
}

/**
 * The sign-in's calls of the app's API, under the names this file gives them (ApiClient by import
 * alias): the first commit's bodies where it has them (EmailAuthCodeCoroutine kind 1,
 * SignInUserCoroutine kind 1, SignInContinuation's sign-in data), else written here.
 */
internal object LoginApi {
    /**
     * unnamed.ApiClient is written out in full because in this file the simple name ApiClient is
     * the import alias of LoginApi itself, which would make this method call itself.
     */
    suspend fun downloadFile(url: String, path: String) = unnamed.ApiClient.downloadFile(url, path)

    /** Asks the server to send a code to the e-mail address. */
    suspend fun createEmailAuthCode(email: String, viewModel: LoginViewModel) = EmailAuthCodeCoroutine(viewModel, email, 1)()

    /** Finds the user of a provider's account (GET user by the hashed id). */
    suspend fun signIn(
        viewModel: LoginViewModel,
        provider: LoginProvider,
        result: ProviderSignInResult,
        hashedId: String,
        hashedEmail: String?,
        hashedName: String?,
    ) {
        // The sign-in body runs inside coroutineScope, so coroutines it launches in that scope
        // finish before signIn returns.
        kotlinx.coroutines.coroutineScope {
            val body = SignInUserCoroutine(viewModel, provider, result, hashedId, hashedEmail, hashedName, null)
            // The body is called directly with the scope as receiver and the current continuation:
            // a returned value ends the call at once, while the suspended marker makes signIn wait
            // until the body resumes the continuation.
            kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> body.invoke(this, continuation) }
        }
    }

    /** Creates the user, or updates the known one, with the user-info step's data. */
    suspend fun saveUser(
        name: String,
        provider: LoginProvider,
        result: ProviderSignInResult?,
        viewModel: LoginViewModel,
        userType: String,
        account: Account?,
    ) {
        SignInContinuation(name, provider, result, viewModel, userType, account).invoke(null)
    }

    /**
     * Sends the code the user got by e-mail (POST emailAuthCode): the server answers with the
     * address's user. As after a provider's sign-in, a user with a name is signed in and the data
     * synced; otherwise the user-info step follows. A wrong code is told.
     */
    suspend fun postEmailAuthCode(email: String, code: String, viewModel: LoginViewModel) {
        val response = try {
            // The body is a JSON object holding the address and the code as strings; it is sent
            // with a 30-second timeout and read as an APIUser response.
            val body = kotlinx.serialization.json.buildJsonObject {
                put("email", kotlinx.serialization.json.JsonPrimitive(email))
                put("code", kotlinx.serialization.json.JsonPrimitive(code))
            }.toString()
            unnamed.ApiClient.request(
                "emailAuthCode", HttpMethod.POST, null, body, null, 30.toDuration(kotlin.time.DurationUnit.SECONDS),
                ApiResponse.serializer(Account.serializer()),
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            viewModel.setProgress(ProgressState.NONE)
            LoginViewModel.showApiError()
            return
        }
        viewModel.setProgress(ProgressState.NONE)
        // When the user has left the screen, progress is still cleared but nothing else happens.
        if (!AppContainer.shared.editorSession.isActive(viewModel.screenName)) {
            return
        }
        val user = response.data
        // A non-success status or a missing user means the code was not accepted.
        if (response.status != ResponseStatus.SUCCESS || user == null) {
            LoginViewModel.showErrorMessage(R.string.sign_in_code_error)
            return
        }
        // A user with a name is signed in and syncing starts, unless
        // shouldAskForUserInfoAtNextSignIn is set; otherwise updateProfile opens the user-info
        // step with the address as e-mail, so codeUser stays false, and a Gravatar URL is derived
        // when the user has no avatar.
        if (!user.name.isNullOrBlank() && !(PreferenceStore.get(PreferenceKeys.shouldAskForUserInfoAtNextSignIn) as Boolean)) {
            AppContainer.shared.accountManager.setUser(user)
            viewModel.startSyncing()
        } else {
            viewModel.user.value = user
            viewModel.updateProfile(user.name, null, email)
        }
    }

    /** After the sign-in: the account and its data are synced (a FULL sync), then the login ends. */
    suspend fun syncData(viewModel: LoginViewModel) {
        // A failed full sync is recorded but does not stop the login: navigation still happens.
        try {
            AppContainer.shared.accountManager.sync(SyncScope.FULL)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorReporter.recordException(e)
        }
        // navigateAfterLogin is switched to the main dispatcher, whatever dispatcher the sync ran
        // on.
        kotlinx.coroutines.withContext(Dispatchers.Main) {
            viewModel.navigateAfterLogin()
        }
    }
}
