@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")
package unnamed

import android.content.res.Resources
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.Constraints
import com.zalberio.completemusicreadingtrainer.R
import com.zalberio.completetrainerapps.api.data.APIUser
import java.io.File
import java.util.Locale
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.launch

/**
 * The my-account screen's view model (MY_ACCOUNT: AppHelpers.myAccountContent makes it for the
 * screen's entry). Its actions are the screen's buttons, in the older version's my-account screen's
 * way (B's MyAccountFragment): the cloud sync toggle, sign out, account deletion (SuspendAction
 * kind 4), leaving the school, the name and the avatar. busyState shows the screen's busy state
 * while one of them waits for the server. The code also calls it AccountCallbacks
 * (ComposeContentLambda) and AccountCallback (SuspendAction).
 */
class AccountViewModel(val route: String) : AccountCallbacks() {
    @JvmField
    val busyState: MutableState<Any?> = mutableStateOf<Any?>(false, structuralEqualityPolicy())

    /** Cloud sync on or off (the sync switch and its label). */
    fun toggleSync() {
        val sync = AppContainer.shared.cloudSync()
        if (CloudSyncManager.isSyncEnabled()) sync.disableSync() else sync.enableSync()
    }

    fun signOut() {
        AppContainer.shared.scope.launch(block = SignOutActions.signOut)
    }

    /** Asks before the account goes: deleting it asks the server (SuspendAction kind 4). */
    fun deleteAccount(resources: Resources) {
        confirm(resources, R.string.dialog_delete) {
            AppContainer.shared.scope.launch(block = SuspendAction(this, null, 4) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        }
    }

    /** The server deleted the account: the user is signed out here too. */
    fun onAccountDeleted() {
        signOut()
    }

    /** Asks, then leaves the user's school (the server's user data loses its school). */
    fun leaveSchool(resources: Resources) {
        val user = AppContainer.shared.accountManager().currentUser() ?: return
        if (!user.isAStudent()) {
            return
        }
        confirm(resources, R.string.dialog_leave) {
            update(ApiClient.encodeBody("{\"schoolUid\":null}"))
        }
    }

    /** Removes the avatar: the server forgets it, and the local copy goes. */
    fun onAvatarRemove() {
        AvatarStore.pathFor(AppContainer.shared.accountManager().currentUser())?.let { File(it).delete() }
        update(ApiClient.encodeBody("{\"avatarData\":\"\"}"))
    }

    /** A picked picture becomes the avatar: it is sent to the server. */
    fun onAvatarPicked() {
        val picked = File(AvatarStore.pickedPath())
        if (!picked.exists()) {
            return
        }
        val data = android.util.Base64.encodeToString(picked.readBytes(), android.util.Base64.NO_WRAP)
        update(ApiClient.encodeBody("{\"avatarData\":\"$data\"}"))
    }

    /** A picked picture is dropped again. */
    fun onAvatarReset() {
        File(AvatarStore.pickedPath()).delete()
    }

    /** The busy state while a job of the screen (ProfileSaveJob) waits for the server. */
    fun setLoading(loading: Boolean) {
        busyState.value = loading
    }

    /** Sends the given fields of the user's data (a null value clears that field), as update does. */
    fun updateUser(fields: Map<String, Any?>) {
        val body = org.json.JSONObject()
        for ((key, value) in fields) {
            body.put(key, value ?: org.json.JSONObject.NULL)
        }
        update(ApiClient.encodeBody(body.toString()))
    }

    companion object {
        /** The account is loaded again from the server (the user's changed name shows). */
        @JvmStatic
        fun refreshUser() {
            AppContainer.shared.accountManager().scheduleSync(SyncScope.ACCOUNT_ONLY, 0)
        }
    }

    /** Sends the user's changed data, then reloads the account from the server. */
    private fun update(body: String) {
        val user = AppContainer.shared.accountManager().currentUser() ?: return
        busyState.value = true
        AppContainer.shared.scope.launch {
            try {
                val response = ApiClient.request("user/data", HttpMethod.POST, null, body, user, 30.seconds, ApiResponse.serializer(APIUser.serializer()))
                if (response.status != ResponseStatus.SUCCESS) {
                    AppContainer.shared.messages().show(R.string.error_api_general, null, null)
                }
                AppContainer.shared.accountManager().sync(SyncScope.ACCOUNT_ONLY)
                AvatarStore.changed()
            } catch (e: ApiException) {
                AppContainer.shared.messages().show(R.string.error_api_general, null, null)
            } finally {
                busyState.value = false
            }
        }
    }

    /** A message with the action's button; the action runs when it is tapped. */
    private fun confirm(resources: Resources, actionRes: Int, action: () -> Unit) {
        AppContainer.shared.messages().show(resources.getString(actionRes), actionRes) {
            action()
            Unit
        }
    }
}

/** Holder: the account view model under the name ComposeContentLambda (kind 2) gives it. */
abstract class AccountCallbacks : BaseViewModel()

/**
 * The my-account screen's actions (the callbacks it remembers): kind 0 the sync row and kind 1 its
 * description turn cloud sync on or off; kind 2 signs out.
 */
class AccountActions(@JvmField val viewModel: AccountViewModel, @JvmField val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0, 1 -> viewModel.toggleSync()
            else -> viewModel.signOut()
        }
    }
}

/** The actions that ask first: kind 0 leaves the school, kind 1 deletes the account. */
class ResourceActions(@JvmField val resources: Resources, @JvmField val viewModel: AccountViewModel, @JvmField val kind: Int) : Function0<Unit> {
    override fun invoke() {
        if (kind == 0) viewModel.leaveSchool(resources) else viewModel.deleteAccount(resources)
    }
}

/** The footer's link: the app's site (kind 17). */
class LinkActions(@JvmField val uriHandler: UriHandler, @JvmField val account: APIUser?, @JvmField val kind: Int) : Function0<Unit> {
    override fun invoke() {
        uriHandler.openUri(AccountScreen.WEBSITE)
    }
}

/**
 * The name editor (ResumableTask2 kind 19, launched by a tap on the account header through
 * QueuedTask 18): the user's name in an input dialog of the sign-in's bounds (3 to 32 characters);
 * a confirmed name is saved by ProfileSaveJob kind 0 (user/name), which reloads the account.
 */
object NameEditor {
    @JvmStatic
    suspend fun edit(resources: Resources, user: APIUser, viewModel: AccountViewModel) {
        val buttons = listOf(
            DialogButton(resources.getString(R.string.dialog_cancel), ButtonStyle.CANCEL),
            DialogButton(resources.getString(R.string.dialog_save), ButtonStyle.DEFAULT)
        )
        val name = AppContainer.shared.dialogs().showInputDialog(
            resources.getString(R.string.username_title), resources.getString(R.string.username_text), buttons, user.name, 3, 32
        )
        // "-1": the dialog was cancelled.
        if (name != "-1") {
            AppContainer.shared.scope.launch(block = ProfileSaveJob(name, user, viewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        }
    }
}

/**
 * The offers of the my-account screen, whose contents are SubscriptionDialogsKt's (the first
 * commit holds them, but no opener): BUY (AppHelpers' NavigationAction 21) shows what is free and
 * what the full version adds, with Buy (the full version, at its price) and Change plan; Change
 * plan (NavigationAction 20, also the sync panel's button) shows the monthly and the yearly plan.
 * A choice starts the store's purchase; nothing is unlocked until the store reports it bought.
 */
object SubscriptionOffers {
    @JvmStatic
    fun fullVersion() {
        val licenses = AppContainer.shared.getLicenseManager()
        show(R.string.menu_full_version, -1606959889, { resources ->
            val price = licenses.priceOf(LicenseManager.FULL_APP_UNLOCK)
            listOf(
                DialogAction(resources.getString(R.string.dialog_cancel), ButtonStyle.CANCEL),
                DialogAction(resources.getString(R.string.change_subscription), ButtonStyle.DEFAULT),
                DialogAction(if (!price.isNullOrEmpty()) resources.getString(R.string.dialog_buy_with_price, price) else resources.getString(R.string.dialog_buy), ButtonStyle.GREEN),
            )
        }, { composer ->
            SubscriptionDialogsKt.freeSubscriptionContent(0, composer)
            SubscriptionDialogsKt.paidSubscriptionContent(0, composer)
        }) { chosen ->
            when (chosen) {
                1 -> plans()
                2 -> licenses.purchase(LicenseManager.FULL_APP_UNLOCK)
            }
        }
    }

    @JvmStatic
    fun plans() {
        val licenses = AppContainer.shared.getLicenseManager()
        show(R.string.change_subscription, -1606959890, { resources ->
            listOf(
                DialogAction(resources.getString(R.string.dialog_cancel), ButtonStyle.CANCEL),
                DialogAction(resources.getString(R.string.subscription_plan), ButtonStyle.GREEN),
                DialogAction(resources.getString(R.string.subscription_plan_yearly), ButtonStyle.GREEN),
            )
        }, { composer ->
            SubscriptionDialogsKt.subscriptionPlanContent(0, composer)
            SubscriptionDialogsKt.yearlySubscriptionContent(0, composer)
        }) { chosen ->
            when (chosen) {
                1 -> licenses.purchase(LicenseManager.CLOUD_SYNC)
                2 -> licenses.purchase(LicenseManager.CLOUD_SYNC_YEARLY)
            }
        }
    }

    /** A dialog of the title, the contents in its column (the scope is not read) and the buttons; then the choice. */
    private fun show(title: Int, key: Int, buttons: (Resources) -> List<DialogAction>, contents: (Composer) -> Unit, choice: (Int) -> Unit) {
        AppContainer.shared.scope.launch {
            val resources = AppContainer.shared.context.resources
            val content = androidx.compose.runtime.internal.composableLambdaInstance(key, true, { _: Any?, composer: Composer, changed: Int ->
                if (changed and 0x11 == 0x10 && composer.skipping) composer.skipToGroupEnd() else contents(composer)
            })
            choice(AppContainer.shared.dialogs().showContentDialog(resources.getString(title), buttons(resources), null, null, content))
        }
    }
}

/**
 * Where a user's avatar is kept: the avatar cache of the sign-in (its downloaded and picked
 * pictures). avatarKey changes whenever the avatar does, so a screen showing it looks it up again.
 */
object AvatarStore {
    /** The key the header reads: the container's profile's (ProfileState.avatarKey). */
    @JvmStatic
    val avatarKey: MutableState<Any?>
        get() = AppContainer.shared.profile().avatarKey as MutableState<Any?>

    private var changes = 0

    /** The avatar changed: its key becomes the count of the changes (two changes within a clock tick still differ). */
    @JvmStatic
    fun changed() {
        avatarKey.value = (++changes).toString()
    }

    @JvmStatic
    fun avatarDir(): String = File(AppContainer.shared.context.cacheDir, "avatars").path + File.separator

    /** The user's avatar file, null without a user. */
    @JvmStatic
    fun pathFor(user: APIUser?): String? = if (user == null) null else avatarDir() + "avatar_" + user.getUID()

    @JvmStatic
    fun pickedPath(): String = avatarDir() + "picked_avatar"

    /** The avatar URL whose picture pathFor holds (fetched in this process). */
    private var fetchedUrl: String? = null

    /**
     * The account's avatar where the header reads it (pathFor): the server's picture (avatarUrl)
     * fetched when it changed, the file removed when the account has none.
     */
    suspend fun fetch(user: APIUser) {
        val path = pathFor(user) ?: return
        val url = user.avatarUrl
        if (url.isNullOrEmpty()) {
            if (File(path).delete()) changed()
            fetchedUrl = null
        } else if (url != fetchedUrl || !File(path).exists()) {
            try {
                ApiClient.downloadFile(url, path)
                fetchedUrl = url
                changed()
            } catch (e: ApiException) {
                AppLog.warn("Unable to fetch the avatar")
            }
        }
    }
}

/**
 * The cloud sync switch (its row is tapped as a whole, so the switch itself takes no tap): the
 * context says which screen shows it.
 */
enum class SwitchContext {
    SETTINGS,
    MY_ACCOUNT,
}

object SyncSwitch {
    @JvmStatic
    fun render(checked: Boolean, context: SwitchContext, modifier: Modifier?, enabled: Boolean, label: String?, composer: Composer, changed: Int, defaults: Int) {
        composer.startReplaceGroup(1302911875)
        val title = label ?: UiUtils.getStringRes(R.string.cloud_sync_title, composer)
        ComponentsKt.switchRow(title, null, checked, enabled, false, AccountScreen.NO_CHANGE, composer, 0, 0)
        composer.endReplaceGroup()
    }
}

/** The licence records as the store reported them. */
object BillingState {
    @JvmStatic
    fun hasPurchase(productId: String, purchases: List<*>): Boolean = LicenseManager.hasLicense(productId, purchases)
}

/**
 * The sync panel of the my-account screen (kind 2): the subscription plan, free or paid, beside
 * the account's cloud sync state.
 */
class AccountPanelContent(
    @JvmField val kind: Int,
    @JvmField val account: APIUser,
    @JvmField val viewModel: AccountViewModel,
    @JvmField val locale: Locale,
    @JvmField val noSubscription: Boolean,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            composer.skipToGroupEnd()
            return
        }
        val plan = UiUtils.getStringRes(R.string.subscription_plan, composer)
        val value = UiUtils.getStringRes(if (noSubscription) R.string.subscription_free else R.string.subscription_paid, composer)
        AppHelpers.labeledValue(plan, value, composer, 0)
        val sync = UiUtils.getStringRes(R.string.cloud_sync_title, composer)
        val state = if (CloudSyncManager.isSyncEnabled() || account.isPremium()) "\u2713" else "\u2013"
        AppHelpers.labeledValue(sync, state, composer, 0)
    }
}

/**
 * The my-account screen's content (AppHelpers.myAccountContent): its sections (ComposeContentLambda
 * kind 2) in a column of the content width, centred, with the top and bottom padding.
 */
class AccountLayoutContent(
    @JvmField val metrics: PaddingProvider,
    @JvmField val topPadding: Float,
    @JvmField val bottomPadding: Float,
    @JvmField val account: APIUser,
    @JvmField val viewModel: AccountViewModel,
    @JvmField val contentWidth: Float,
    @JvmField val dimens: SizeResolver,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = Paddings.padding(SizeKt.width(Modifier.Companion, contentWidth), 0.0f, topPadding, 0.0f, bottomPadding, 5)
        val sections = ComposeContentLambda(dimens, account, viewModel, contentWidth)
        LayoutKt.Layout(
            sections as Function2<Composer, Int, Unit>, modifier,
            ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 0), composer, 0, 0
        )
    }
}

/** The my-account and settings screens' shared pieces. */
object AccountScreen {
    /** The app's site (the footer's link). */
    const val WEBSITE = "https://www.completemusicreadingtrainer.com"

    @JvmField
    val NO_CHANGE: Function1<Any?, Any?> = { _: Any? -> Unit }

    /** Whether the window is a tablet's (the settings screen's two panes); no screen provides another value. */
    @JvmField
    val isLargeScreenLocal: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }

    /**
     * A screen's body: the content in a column filling the screen, scrolling where asked; while
     * busy, a layer over it takes every touch, so nothing is tapped twice.
     */
    @JvmStatic
    fun scrollColumn(busy: Boolean, modifier: Modifier?, scrollable: Boolean, content: ComposableLambda, composer: Composer) {
        composer.startReplaceGroup(-1101706345)
        val base = SizeKt.fillMaxSize(modifier ?: Modifier.Companion, 1.0f)
        val scroll = ScrollKt.rememberScrollState(0, composer, 0, 1)
        val column = if (scrollable) ScrollKt.verticalScroll(base, scroll, true, null, false) else base
        LayoutKt.Layout(
            content as Function2<Composer, Int, Unit>, column,
            ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 0), composer, 0, 0
        )
        if (busy) {
            composer.startReplaceGroup(-1101700001)
            BoxKt.Box(SizeKt.fillMaxSize(Modifier.Companion, 1.0f).pointerInput(Unit, PointerHandlers.CONSUME_ALL), composer, 0)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1101700002)
            composer.endReplaceGroup()
        }
        composer.endReplaceGroup()
    }
}

/**
 * splitRow's measure policy: the children side by side in equal widths, spacing between them,
 * padding around them; the row is as high as its highest child.
 */
class SplitPolicy(@JvmField val spacing: Float, @JvmField val padding: Float, @JvmField val kind: Int) : MeasurePolicy {
    override fun measure(scope: MeasureScope, measurables: List<Measurable>, constraints: Long): MeasureResult {
        val count = measurables.size
        val gap = scope.roundToPx(spacing)
        val pad = scope.roundToPx(padding)
        val maxWidth = Constraints.maxWidth(constraints)
        val width = if (maxWidth == Constraints.Infinity) 0 else maxWidth
        val each = if (count == 0) 0 else Math.max(0, (width - 2 * pad - gap * (count - 1)) / count)
        val placeables = ArrayList<Placeable>(count)
        var height = 0
        for (measurable in measurables) {
            val placeable = measurable.measure(Constraints.create(each, each, 0, Constraints.Infinity))
            placeables.add(placeable)
            height = Math.max(height, placeable.height)
        }
        return scope.layout(width, height + 2 * pad, emptyMap()) { placement ->
            var x = pad
            for (placeable in placeables) {
                placement.place(placeable, x, pad)
                x += each + gap
            }
            Unit
        }
    }
}

/** Makes a screen's view model for its route (kind 6: the my-account screen's). */
class ViewModelFactoryLambda(@JvmField val route: String, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = AccountViewModel(route)
}

/** The settings screen's view model: it holds no state of its own (the settings are Settings2's). */
class SettingsViewModel() : BaseViewModel() {
    /** NavigationAction 6 makes it for the screen's route; the view model keeps nothing of it. */
    constructor(route: String?) : this()
}

/** Makes the settings screen's view model (kind 18). */
class SettingsFactoryLambda(@JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = SettingsViewModel()
}

/** A settings row's change (kind 27: the vibration's length): the setting and its stored value. */
class SettingChangeAction(@JvmField val settings: Settings2, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val duration = (value as Number).toInt()
        settings.vibrations.set(duration)
        Settings2.PreferenceDefaults.vibrations.set(duration, arrayOfNulls<Any>(0))
        return Unit
    }
}

/**
 * The settings screen's content: the first commit's settings rows, in titled sections
 * (ComponentsKt.settingsRow, which gives the rows their card style), in a column padded at the
 * sides (centred in two panes on large windows): the language, the vibrations and the school
 * leaderboards; the theme, the notes' display style and the zoom; the MIDI octaves check and the
 * legacy MIDI driver; the microphone's switch and transposition; the automatic latency tuning; the resets of
 * the tutorials, the statistics (ResetWarningDialogJob kind 1), the scores and stars (SuspendAction
 * kind 5) and the custom drills.
 */
class SettingsContent(
    @JvmField val largeScreen: Boolean,
    @JvmField val dimens: SizeResolver,
    @JvmField val twoPane: Boolean,
    @JvmField val metrics: PaddingProvider,
    @JvmField val horizontalPadding: Float,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            composer.skipToGroupEnd()
            return
        }
        val resources = composer.consume(AndroidLocals.resources) as Resources
        val rows: Function2<Composer, Int, Unit> = { c, _ ->
            section(R.string.pref_header_general, c) {
                languagePreference(it)
                AppHelpers.vibrationPreference(0, it)
                AppUiUtils.schoolLeaderboardsPreference(0, it)
            }
            section(R.string.pref_header_display, c) {
                ThemePreference(0, it)
                AppUtil.displayStyleSetting(0, it)
                UiUtils.DisplayZoomSetting(0, it)
            }
            section(R.string.pref_header_midi, c) {
                TensorUtils.composeMidiOctaveSetting(0, it)
                AppUiUtils.midiLegacyDriverPreference(0, it)
            }
            section(R.string.pref_header_microphone, c) {
                AppUiUtils.microphonePreference(0, it)
                MicrophoneTranspositionPreference(0, it)
            }
            section(R.string.pref_header_advanced, c) { UiUtils.LatencyTuningSetting(0, it) }
            section(R.string.pref_header_reset, c) {
                CommonUtilsKt.renderResetTutorials(0, it)
                ComponentsKt.labeledText(resources.getString(R.string.pref_title_reset_statistics), null, {
                    AppContainer.shared.scope.launch { ResetWarningDialogJob(1, resources).invoke() }
                }, it, 0)
                ComponentsKt.labeledText(resources.getString(R.string.pref_title_reset_score_and_stars), null, {
                    AppContainer.shared.scope.launch(block = SuspendAction(resources, null, 5) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                }, it, 0)
                ResetCustomDrillsPreference(0, it)
            }
        }
        val modifier = Paddings.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10)
        AccountScreen.scrollColumn(false, modifier, true, ComposableLambdas.remember(-1339290146, rows, composer), composer)
    }

    /** A titled section of rows (ComponentsKt.settingsRow). */
    private fun section(title: Int, composer: Composer, rows: (Composer) -> Unit) {
        ComponentsKt.settingsRow(composer.stringOf(title), object : Lambda2 {
            override fun invoke(c: Any?, changed: Any?): Any? {
                rows(c as Composer)
                return Unit
            }
        }, composer, 0)
    }

    /**
     * The language (Settings2.language, stored as PreferenceKeys.appLanguage; the screens format
     * their numbers and dates in it and derive the default note names from it): each language by
     * its own name.
     */
    private fun languagePreference(composer: Composer) {
        val settings = AppContainer.shared.settings()
        val options = kotlinx.collections.immutable.persistentListOf<Any?>().addAll(Language.entries.map {
            val locale = Locale.forLanguageTag(it.tag)
            LabelEntry(it, androidx.compose.ui.text.AnnotatedString(locale.getDisplayName(locale).ifEmpty { it.tag }))
        })
        ComponentsKt.selectedItem(composer.stringOf(R.string.pref_title_language), null, settings.getLanguage(), options, { language: Any? ->
            settings.language.value = language
            PreferenceKeys.appLanguage.set(language, arrayOf())
        }, composer, 0)
    }

    private fun Composer.stringOf(id: Int): String = (consume(AndroidLocals.resources) as Resources).getString(id)
}
