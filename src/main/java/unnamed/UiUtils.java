/*
 * Static helpers for Compose screens and Android glue: JSON error texts, cached color-state-list
 * and painter loading, view-tree and layout-node lookups, receiver and permission shims, file
 * copying, and composables for two settings rows, the home-screen cards and a key-signature wizard
 * page. Each composable here opens a restart group with a fixed key, runs its body only when
 * shouldExecute sees a changed parameter or the force bit, and registers a record that calls it
 * again when its scope is invalidated. Many helpers read AppContainer.shared, which must be set
 * first. The resource caches are process-wide, behind locks or weak references.
 */
package unnamed;

import com.zalberio.completetrainerapps.api.data.CustomProgram;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.icu.text.DateFormat;
import android.icu.text.DisplayContext;
import android.icu.util.TimeZone;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;

import androidx.lifecycle.ViewModelStoreOwner;

import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.util.Xml;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.CursorAnchorInfo;

import com.zalberio.completemusicreadingtrainer.R;
import com.google.android.gms.common.api.Status;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.zalberio.completetrainerapps.api.data.APIUser;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.PersistentList;
import kotlin.text.StringsKt;
import kotlin.Lazy;
import androidx.core.content.res.ComplexColorCompat;
import androidx.compose.ui.graphics.vector.VectorPainter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.painter.BitmapPainter;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import kotlin.collections.EmptyList;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.SerialDescriptor;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Two abstract hooks, onFindViewById and onHasView, are left to subclasses. Every other member is
 * static and needs no instance.
 */
public abstract class UiUtils {

    /**
     * Created once when the class loads and shared by every reader. The byte argument 8 is passed
     * straight to the ThemeAttrs constructor.
     */
    public static final ThemeAttrs defaultSpacing = new ThemeAttrs((byte) 8);

    public static final ComposableLambda defaultSurfaceColor;

    public static final ComposableLambda alternateSurfaceColor;
    /**
     * A single ShapeSet built with false, shared by all callers.
     */
    public static final ShapeSet defaultShapeSet;

    public static final SurfaceColorRole inverseSurfaceColor;
    public static final CornerSizeToken cornerExtraSmallShape;

    public static final SurfaceColorRole inverseOnSurfaceColor;

    public static final TypeToken bodySmallType;

    public static final Object lock = new Object();
    static {
        // Each composable lambda is made once, with a fixed key (636288403 and -1357803046) and
        // tracked set to false. Every caller therefore shares the same instance instead of
        // allocating one per composition. The SurfaceStyle byte (0 or 1) is the only difference
        // between the two bodies.
        SurfaceStyle surfaceStyle = new SurfaceStyle((byte) 0);
        defaultSurfaceColor = ComposableLambdaKt.composableLambdaInstance(636288403, false, surfaceStyle);
        SurfaceStyle surfaceStyle2 = new SurfaceStyle((byte) 1);
        alternateSurfaceColor = ComposableLambdaKt.composableLambdaInstance(-1357803046, false, surfaceStyle2);
        defaultShapeSet = new ShapeSet(false);
        // These four fields just alias enum constants, so callers can reach them through UiUtils.
        inverseSurfaceColor = SurfaceColorRole.InverseSurface;
        cornerExtraSmallShape = CornerSizeToken.CornerExtraSmall;
        inverseOnSurfaceColor = SurfaceColorRole.InverseOnSurface;
        bodySmallType = TypeToken.BodySmall;
    }
    /**
     * Records the our-other-apps prompt in PromptStore with the value 14, the same call
     * HomeScreenCards makes when the prompt is skipped. Then it starts an AppTask on the shared
     * application scope. It returns before that task finishes.
     */
    public static final void resetOurOtherAppsPrompt() {
        Lazy preferences = PromptStore.preferences;
        PromptStore.record(PromptType.OUR_OTHER_APPS, 14);
        AppContainer app = AppContainer.shared;
        // ComposeUtils.throwUninitialized is expected to throw when AppContainer.shared is not
        // set. The throw null that follows only lets Java's flow analysis treat the branch as
        // ended. The same guard repeats before every read of AppContainer.shared below.
        if (app == null) {
            ComposeUtils.throwUninitialized("shared");
            throw null;
        }
        // The work runs asynchronously on app.scope. Any failure there does not reach this caller.
        UiHelpers.launch(app.scope, null, null, new AppTask(2, null, (byte) 4), 3);
    }
    /**
     * Builds one error string from optional parts, always in this order: offset prefix, message,
     * path, hint, raw input. Example: offset 5, message "Expected quote", path "$.a" and null hint
     * and input give "Unexpected JSON token at offset 5: Expected quote at path: $.a".
     */
    public static final String buildJsonErrorMessage(int offset, String message, String path, String hint, String input) {
        StringBuilder sb = new StringBuilder();
        // A negative offset means no position is known, so the whole "at offset" prefix is left
        // out. An offset of 0 is still printed.
        if (offset >= 0) {
            sb.append("Unexpected JSON token at offset " + offset + ": ");
        }
        sb.append(message);
        // A null, empty or blank path adds nothing. This avoids a dangling " at path: ".
        if (path != null && !StringUtils.isBlankOrEmpty(path)) {
            sb.append(" at path: ");
            sb.append(path);
        }
        // The hint goes on its own line after the message and path.
        if (hint != null && !StringUtils.isBlankOrEmpty(hint)) {
            sb.append("\n".concat(hint));
        }
        // The input is appended whenever it is non-null, even when it is empty. An empty input
        // leaves a bare "JSON input: " line at the end.
        if (input != null) {
            sb.append("\nJSON input: ");
            sb.append(input);
        }
        return sb.toString();
    }
    /**
     * Formats a millisecond instant with an ICU skeleton. It reuses one DateFormat per pattern and
     * locale from the caller's map, creating and storing one on a miss. The map is changed here
     * without any locking, so threads that share one map must synchronise around this call.
     */
    public static final String formatCachedDate(long timeInMillis, String pattern, Locale locale, LinkedHashMap formatterCache) {
        // The key joins the pattern and the locale tag with no separator. Example: "yMMMd" with
        // en-US gives "S:yMMMden-US".
        String key = "S:" + pattern + locale.toLanguageTag();
        Object obj = formatterCache.get(key);
        if (obj == null) {
            DateFormat formatterForSkeleton = DateFormat.getInstanceForSkeleton(pattern, locale);
            // Standalone capitalization and the GMT zone are fixed when the formatter is created.
            // Cached formatters therefore render every instant in GMT, not the device zone.
            // Example: 0 always formats as 1 January 1970.
            formatterForSkeleton.setContext(DisplayContext.CAPITALIZATION_FOR_STANDALONE);
            formatterForSkeleton.setTimeZone(TimeZone.GMT_ZONE);
            formatterCache.put(key, formatterForSkeleton);
            obj = formatterForSkeleton;
        }
        DateFormat format = (DateFormat)obj;
        String formatted = format.format(new Date(timeInMillis));
        return formatted;
    }
    /**
     * Converts timeInMillis through sourceZone's two ZoneTime objects. When both exist and are
     * attached, the result is the inner one's localPositionOf the outer. In every other case the
     * input comes back unchanged.
     */
    public static final long convertTimeBetweenZones(PositionSource sourceZone, long timeInMillis) {
        // A missing inner ZoneTime skips straight to returning the input.
        ZoneTime srcTime = sourceZone.innerCoordinates();
        if (srcTime != null) {
            ZoneTime dstTime = sourceZone.outerCoordinates();
            ZoneResult zoneResult;
            if (dstTime != null) {
                long result;
                // If either side is detached, no conversion is attempted and the input value is
                // wrapped as is.
                if (srcTime.isAttached() && dstTime.isAttached()) {
                    result = srcTime.localPositionOf(dstTime, timeInMillis);
                } else {
                    result = timeInMillis;
                }
                zoneResult = new ZoneResult(result);
            } else {
                zoneResult = null;
            }
            // zoneResult is null only when the outer ZoneTime was missing. That case also falls
            // through to return the input.
            if (zoneResult != null) {
                return zoneResult.value;
            }
        }
        return timeInMillis;
    }

    /**
     * A Status that carries a resolution becomes a ResolvableApiException, so callers can catch
     * that subtype and start the resolution. Any other status becomes a plain ApiException.
     */
    public static ApiException toApiException(Status status) {
        if (status.getResolution() != null) {
            return new ResolvableApiException(status);
        }
        return new ApiException(status);
    }
    /**
     * Walks from view up through its parents and returns the first ViewModelStoreOwner stored
     * under the view_tree_view_model_store_owner tag. It returns null when no view on the path has
     * one.
     */
    public static final ViewModelStoreOwner findViewModelStoreOwner(View view) {
        View viewFound = view;
        // getClass() acts as a null check. A null view throws NullPointerException here instead of
        // yielding null.
        viewFound.getClass();
        while (viewFound != null) {
            // A tag of any other type is treated the same as no tag, and the walk continues
            // upward.
            Object tag = viewFound.getTag(R.id.view_tree_view_model_store_owner);
            ViewModelStoreOwner viewModelStoreOwnatFound;
            if (tag instanceof ViewModelStoreOwner) {
                viewModelStoreOwnatFound = (ViewModelStoreOwner) tag;
            } else {
                viewModelStoreOwnatFound = null;
            }
            if (viewModelStoreOwnatFound != null) {
                return viewModelStoreOwnatFound;
            }
            // The walk ends at the first parent that is not a View, such as the window's root
            // ViewParent. The loop then exits with null.
            ViewParent viewParent = viewFound.getParent();
            if (viewParent instanceof View) {
                viewFound = (View) viewParent;
            } else {
                viewFound = null;
            }
        }
        return null;
    }
    /**
     * Returns a ColorStateList for a resource id from a process-wide cache. The cache is keyed
     * first by the Resources and Theme pair, then by id. On a miss it resolves the value, inflates
     * color XML itself and caches the result. Color literals and failed inflations are handed to
     * the framework and not cached.
     */
    public static ColorStateList getCachedColorStateList(Context context, int colorStateListResId) {
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();

        // The key pairs Resources with Theme, so the same id under two themes gets two separate
        // entries.
        SuspendAsCallbackCoroutine key = new SuspendAsCallbackCoroutine(resources, theme);
        Object cacheLock = ColorStateListCache.lock;
        ColorStateList colorStateList = null;
        // The lock is held only for the lookup. Inflation below runs outside it, so two threads
        // can inflate the same id at once, and the later append replaces the earlier entry.
        synchronized (cacheLock) {
            SparseArray cacheArray = (SparseArray) ColorStateListCache.entries.get(key);
            int cacheSize;
            if (cacheArray != null) {
                cacheSize = cacheArray.size();
            } else {
                cacheSize = 0;
            }
            if (cacheSize > 0) {
                ColorStateListCacheEntry entry = (ColorStateListCacheEntry) cacheArray.get(colorStateListResId);
                if (entry != null) {
                    Configuration configuration = entry.configuration;
                    int cacheThemeHash = entry.themeHash;
                    // An entry is stale when the stored configuration differs from the current
                    // one, or the theme hash differs. A null theme matches only entries stored
                    // with hash 0. A stale entry is removed, and colorStateList stays null so the
                    // code below rebuilds it.
                    if (!configuration.equals(resources.getConfiguration()) || !(theme != null ? cacheThemeHash == theme.hashCode() : cacheThemeHash == 0)) {
                        cacheArray.remove(colorStateListResId);
                    } else {
                        colorStateList = entry.colorStateList;
                    }
                }
            }
        }
        if (colorStateList != null) {
            return colorStateList;
        }
        // A per-thread TypedValue is reused, so each call does not allocate one. The slot is
        // filled lazily on the first use in each thread.
        ThreadLocal threadLocal = ColorStateListCache.tempValue;
        TypedValue typedValue = (TypedValue) threadLocal.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            threadLocal.set(typedValue);
        }
        // Passing true resolves references, so an id that points to another resource reports the
        // final value's type.
        resources.getValue(colorStateListResId, typedValue, true);
        int type = typedValue.type;
        // Types 28 to 31 are TypedValue's color-literal range (TYPE_FIRST_COLOR_INT to
        // TYPE_LAST_COLOR_INT). Only non-literal values, such as a color XML file, are parsed
        // here.
        if (type < 28 || type > 31) {
            XmlResourceParser xmlResourceParser = resources.getXml(colorStateListResId);
            try {
                colorStateList = ColorStateListInflater.inflate(resources, xmlResourceParser, theme);
            } catch (Exception e) {
                Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
            }
        }
        // Only lists inflated here are cached. The stored configuration is read from the key's
        // Resources at store time.
        if (colorStateList != null) {
            Object obj = ColorStateListCache.lock;
            synchronized (obj) {
                WeakHashMap entries = ColorStateListCache.entries;
                SparseArray sparseArray = (SparseArray) entries.get(key);
                if (sparseArray == null) {
                    sparseArray = new SparseArray();
                    entries.put(key, sparseArray);
                }
                Configuration configuration2 = key.resources.getConfiguration();
                ColorStateListCacheEntry colorStateListCacheEntry = new ColorStateListCacheEntry(colorStateList, configuration2, theme);
                sparseArray.append(colorStateListResId, colorStateListCacheEntry);
            }
        } else {
            // Color literals and failed inflations go to the framework's getColorStateList. The
            // result is returned without being cached.
            colorStateList = resources.getColorStateList(colorStateListResId, theme);
        }
        return colorStateList;
    }
    /**
     * Builds one two-button prompt card for promptType, chosen by enum ordinal. Ordinal 0 asks for
     * a store rating, 1 offers the sibling apps, and 2 points to the account screen for cloud
     * sync. Any other ordinal reports noWhenBranchMatched and returns null. In every card the
     * dismiss button comes first and the action second, and a click on the card body runs the same
     * callback as the action button.
     */
    public static final HomeCard buildInfoCard(PromptType promptType, Resources resources, String route, Activity activity) {
        CardContentProvider[] cardContentProviderArr;
        String infoCard1PositiveButton;
        int i3 = 1;
        boolean showOverflowMenu = false;
        // The card's id is the prompt's key, so each prompt type yields at most one card per list.
        String cardKey = promptType.key();
        int ordinal = promptType.ordinal();
        if (ordinal != 0) {
            if (ordinal != i3) {
                if (ordinal != 2) {
                    Errors.noWhenBranchMatched();
                    return null;
                }
                // Ordinal 2: the click listener receives route, so the account screen it opens is
                // tied to the screen that showed the card.
                ClickListener onClickCallback = new ClickListener(promptType, route, (byte) 15);
                cardContentProviderArr = new CardContentProvider[2];
                // This string is the card's body text: it is passed as HomeCard's fourth argument,
                // whatever the local's name says.
                String infoCard3PositiveButton = resources.getString(R.string.popup_helper_cloud_sync_text);
                String infoCard3NegativeButton = resources.getString(R.string.info_card_rate_the_app_dismiss);
                StateRefreshTask onNegativeClickCallback = new StateRefreshTask(promptType, (byte) 2);
                // Dismiss button. Its StateRefreshTask carries the byte 2 here and 1 and 0 in the
                // other branches, one value per prompt type.
                cardContentProviderArr[0] = new CardContentProvider(infoCard3NegativeButton, null, false, onNegativeClickCallback, 14);
                infoCard1PositiveButton = resources.getString(R.string.menu_my_account);
                cardContentProviderArr[1] = new CardContentProvider(infoCard1PositiveButton, null, false, onClickCallback, 10);
                // The two buttons become a PersistentList in display order: dismiss, then action.
                PersistentList buttonList = ModelEqualityDelegate.of(cardContentProviderArr);
                SurfaceSet surfaceSet = ThemeColorPalette.defaults.surfaces;
                // The same onClickCallback is given both to the card body and to the action
                // button, so tapping either does the same thing.
                HomeCard homeCard = new HomeCard(cardKey, null, null, infoCard3PositiveButton, showOverflowMenu, null, null, null, null, false, null, null, null, false, false, onClickCallback, null, null, buttonList, surfaceSet, false, false, 13500406);
                return homeCard;
            }
            // Ordinal 1: the action is a SimpleAction that takes no arguments, so it does not
            // depend on route or activity.
            SimpleAction onOtherAppsClick = new SimpleAction((byte) 16);
            cardContentProviderArr = new CardContentProvider[2];
            String infoCard3PositiveButton = resources.getString(R.string.info_card_our_other_apps);
            String infoCard3NegativeButton = resources.getString(R.string.info_card_our_other_apps_dismiss);
            StateRefreshTask onNegativeClickCallback = new StateRefreshTask(promptType, (byte) 1);
            cardContentProviderArr[0] = new CardContentProvider(infoCard3NegativeButton, null, false, onNegativeClickCallback, 14);
            infoCard1PositiveButton = resources.getString(R.string.info_card_our_other_apps_action);
            cardContentProviderArr[1] = new CardContentProvider(infoCard1PositiveButton, null, false, onOtherAppsClick, 10);
            PersistentList buttonList = ModelEqualityDelegate.of(cardContentProviderArr);
            SurfaceSet surfaceSet = ThemeColorPalette.defaults.surfaces;
            HomeCard homeCard = new HomeCard(cardKey, null, null, infoCard3PositiveButton, showOverflowMenu, null, null, null, null, false, null, null, null, false, false, onOtherAppsClick, null, null, buttonList, surfaceSet, false, false, 13500406);
            return homeCard;
        }
        // Ordinal 0: the listener captures activity, so a rating flow can start from that
        // Activity.
        ClickListener onClickCallback = new ClickListener(promptType, activity, (byte) 16);
        String[] stringArgType = new String[i3];
        String playStoreName = resources.getString(R.string.app_store);
        stringArgType[0] = playStoreName;
        cardContentProviderArr = new CardContentProvider[2];
        // The body text is a format string filled with the app_store string. A translation of the
        // format must keep that one argument.
        String infoCard3PositiveButton = resources.getString(R.string.info_card_rate_the_app, (Object[]) stringArgType);
        String infoCard3NegativeButton = resources.getString(R.string.info_card_rate_the_app_dismiss);
        StateRefreshTask onNegativeClickCallback = new StateRefreshTask(promptType, (byte) 0);
        cardContentProviderArr[0] = new CardContentProvider(infoCard3NegativeButton, null, false, onNegativeClickCallback, 14);
        infoCard1PositiveButton = resources.getString(R.string.info_card_rate_the_app_action);
        cardContentProviderArr[i3] = new CardContentProvider(infoCard1PositiveButton, null, false, onClickCallback, 10);
        PersistentList buttonList = ModelEqualityDelegate.of(cardContentProviderArr);
        SurfaceSet surfaceSet = ThemeColorPalette.defaults.surfaces;
        HomeCard homeCard = new HomeCard(cardKey, null, null, infoCard3PositiveButton, showOverflowMenu, null, null, null, null, false, null, null, null, false, false, onClickCallback, null, null, buttonList, surfaceSet, false, false, 13500406);
        return homeCard;
    }

    /**
     * Despite its name, this returns only the NoteNames value from the shared settings. It throws
     * through throwUninitialized when AppContainer.shared is not set.
     */
    public static final NoteNames getAppState() {
        AppContainer app = AppContainer.shared;
        if (app == null) {
            ComposeUtils.throwUninitialized("shared");
            throw null;
        }
        return app.getSettings().getNoteNames();
    }

    /**
     * Returns the nested Bundle stored under key. When it is absent, null or of another type,
     * Logger2.fail is called with an explanation, and null is returned.
     */
    public static final Bundle getRequiredBundle(String key, Bundle bundle) {
        Bundle subBundle = bundle.getBundle(key);
        if (subBundle != null) {
            return subBundle;
        }
        Logger2.fail(ConcatUtils.concat("No valid saved state was found for the key '", key,
                "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."));
        return null;
    }

    /**
     * Creates a new empty file in the cache directory, named from a hidden ".font" prefix, the
     * process id, the thread id and an attempt number. It returns null when there is no cache
     * directory, or when none of 100 names could be created.
     */
    public static File createTempFontFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        int MAX_NUM_ATTEMPTS = 100;
        // Adding the pid and tid keeps names from different processes and threads apart. Two
        // threads therefore do not compete for the same candidate names.
        String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        for (int i = 0; i < MAX_NUM_ATTEMPTS; i++) {
            File file = new File(cacheDir, ConcatUtils.concatIndex(i, prefix));
            try {
                // createNewFile is atomic and returns false when the name exists. Only a file this
                // call created is returned. Existing names and IOExceptions both move on to the
                // next index.
                boolean isNewFile = file.createNewFile();
                if (isNewFile) {
                    return file;
                }
            } catch (IOException unused) {
            }
        }
        return null;
    }

    /**
     * Reports a trailing comma just before the end of entity. The error is placed one character
     * before the lexer's current position. jsonLexer.fail is expected to throw, and the throw null
     * after it only ends the method.
     */
    public static final void throwTrailingCommaError(JsonLexer jsonLexer, String entity) {
        jsonLexer.fail(jsonLexer.position - 1, "Trailing comma before the end of JSON ".concat(entity), "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingComma = true' in 'Json {}' builder to support them.");
        throw null;
    }

    /**
     * Appends a PointerClickElement carrying callback after the existing chain. Because then keeps
     * earlier modifiers first, the click handling sits innermost.
     */
    public static final Modifier withPointerClick(Modifier modifier, CallbackTriple callback) {
        return modifier.then(new PointerClickElement(callback));
    }

    /**
     * Places layoutHost at the layout node's position in the root, keeping the view's measured
     * size.
     */
    public static final void layoutWithOffset(View layoutHost, LayoutNode focusState) {
        // positionInRoot packs two floats into one long: x in the high 32 bits, y in the low 32.
        long pt = LayoutCoordinatesKt.positionInRoot(focusState.getOuterCoordinator$ui());
        // Both coordinates are rounded to the nearest pixel. Example: a position of (10.4, 20.6)
        // gives left 10 and top 21.
        int left = Math.round(Float.intBitsToFloat((int) (pt >> 32)));
        int top = Math.round(Float.intBitsToFloat((int) (pt & 0xffffffffL)));
        layoutHost.layout(left, top, layoutHost.getMeasuredWidth() + left, layoutHost.getMeasuredHeight() + top);
    }

    /**
     * Shortens long text for error messages. Text under 200 characters is returned unchanged. With
     * an offset, a window of up to 30 characters on each side is kept. With offset -1, only the
     * last 60 characters are kept. A "....." marker stands for each part cut away.
     */
    public static final CharSequence abbreviateAroundIndex(CharSequence sequence, int offset) {
        int abbreviationSize = 200;
        sequence.getClass();
        int length = sequence.length();

        if (length >= abbreviationSize) {
            // Windowed case. Example: length 500 and offset 100 give "....." + characters 70–129 +
            // ".....". Offset 10 gives characters 0–39 followed by ".....", with no leading
            // marker.
            if (offset != -1) {

                int surroundingCharsSize = 30;

                int startIndex = offset - surroundingCharsSize;
                int endIndex = offset + surroundingCharsSize;
                String b;
                String b2;
                // The leading marker appears only when startIndex is above 0. A window that starts
                // exactly at the beginning gets none.
                if (startIndex <= 0) {
                    b = "";
                }
                else {
                    b = ".....";
                }
                // The trailing marker is dropped when the window reaches the end of the text.
                if (endIndex >= sequence.length()) {
                    b2 = "";
                }
                else {
                    b2 = ".....";
                }
                StringBuilder q = new StringBuilder(b);

                // Clamping happens after the markers are chosen, so the marker tests still see the
                // unclamped window bounds.
                if (startIndex < 0) {
                    startIndex = 0;
                }
                int length2 = sequence.length();
                if (endIndex > length2) {
                    endIndex = length2;
                }
                return q.append(sequence.subSequence(startIndex, endIndex).toString()).append(b2).toString();
            }
            // No-offset case. Example: length 500 keeps characters 440–499 behind ".....". Since
            // length is at least 200 here, tailStart is always positive.
            int tailStart = length - 60;
            if (tailStart > 0) {
                String abridgedMsg2 = ".....";
                String str2 = abridgedMsg2 + sequence.subSequence(tailStart, sequence.length()).toString();
                return str2;
            }
        }

        return sequence;
    }
    /**
     * Memory-maps all of the content behind uri, read-only. A null descriptor, or any IOException
     * while opening or mapping, gives null.
     */
    public static MappedByteBuffer mapFileUri(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        // Both the descriptor and the stream are closed by try-with-resources. The returned
        // mapping stays valid, because a MappedByteBuffer does not depend on its channel staying
        // open.
        try (ParcelFileDescriptor parcelFileDescriptor = resolver.openFileDescriptor(uri, "r", null)) {
            if (parcelFileDescriptor == null) {
                return null;
            }
            try (FileInputStream inputFileStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor())) {
                FileChannel fileChannel = inputFileStream.getChannel();
                long fileSize = fileChannel.size();
                // The mapping covers the channel size measured at that moment, from offset 0.
                return fileChannel.map(FileChannel.MapMode.READ_ONLY, 0L, fileSize);
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Searches node's child chain for the first entry whose kindMask has any bit of nodeAttribute.
     * It returns null early when the aggregate mask rules the attribute out, and also when an
     * entry with bit 2 set comes first. node must actually be a NodeState, or the cast throws.
     */
    public static final NodeState findNodeWithMask(NodeHost node, int nodeAttribute) {
        NodeState nodeState = ((NodeState) node).node.child;
        // aggregateMask lets a search whose bits appear nowhere below be rejected without walking
        // the chain.
        if (nodeState == null || (nodeState.aggregateMask & nodeAttribute) == 0) {
            return null;
        }
        while (nodeState != null) {
            int attributeMask = nodeState.kindMask;
            // An entry with bit 2 set ends the search with null, even when a later entry would
            // match. Example: nodeAttribute 4 over kinds [1, 4] returns the second entry; over [1,
            // 2, 4] it returns null at the second.
            if ((attributeMask & 2) != 0) {
                return null;
            }
            if ((attributeMask & nodeAttribute) != 0) {
                return nodeState;
            }
            nodeState = nodeState.child;
        }
        return null;
    }
    /**
     * Builds the message for a NaN or infinite number. The key clause is " with key <key>. " when
     * key is given and just ". " otherwise. The explanation that non-finite values are refused by
     * default follows it.
     */
    public static final String buildNonFiniteMessage(Number number, String key) {
        return ComposeHelpers.appendAndBuild(new StringBuilder("Unexpected special floating-point value ").append(number),
                key != null ? ConcatUtils.concat(" with key ", key, ". ") : ". ",
                "By default, non-finite floating point values are prohibited because they do not conform JSON specification.");
    }
    /**
     * Derives "<package>.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION" and confirms the app holds it.
     * Example: package com.example.app gives
     * com.example.app.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION. If it is not held, a
     * RuntimeException asks for the permission in the manifest.
     */
    public static String getDynamicReceiverPermission(Context context) {
        String packageName = context.getApplicationContext().getPackageName();
        String permission = packageName + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is held. Any
        // other value means it is missing.
        if (context.checkSelfPermission(permission) != 0) {
            // On API 29 and later, a second name built from getOpPackageName is tried, since that
            // can differ from the application package. Only when both names fail does the method
            // throw.
            if (Build.VERSION.SDK_INT >= 29) {
                String p = context.getOpPackageName();
                permission = p + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
                if (context.checkSelfPermission(permission) != 0) {
                    throw new RuntimeException(ConcatUtils.concat("Permission ", permission, " is required by your application to receive broadcasts, please add it to your manifest"));
                }
            } else {
                throw new RuntimeException(ConcatUtils.concat("Permission ", permission, " is required by your application to receive broadcasts, please add it to your manifest"));
            }
        }
        // The returned name is whichever one passed the check, so later registrations use the name
        // actually granted.
        return permission;
    }
    /**
     * Turns a drawable resource into a Compose Painter. A value whose file name ends in .xml is
     * parsed as a VectorDrawable into an image vector, cached per theme and id through weak
     * references. Anything else is decoded as a bitmap and remembered in the composition. Any
     * Throwable is rethrown unchecked through sneakyThrow.
     */
    public static final Painter loadVectorOrBitmapResource(int resId, int type, Composer composer) {
        try {
            // All three values are composition locals, so a change to any of them recomposes the
            // caller.
            Context context = (Context) composer.consume(LocalKeys.CONTEXT);
            Resources res = (Resources) composer.consume(LocalKeys.RESOURCES);
            ResourceCache cache = (ResourceCache) composer.consume(LocalKeys.VECTOR_CACHE);
            TypedValue value;
            boolean forceChanged;
            // The shared TypedValue cache is locked while it is read and filled. Each resource id
            // is therefore resolved with getValue at most once per cache.
            synchronized (cache) {
                value = (TypedValue) cache.values.get(resId);
                forceChanged = true;
                if (value == null) {
                    value = new TypedValue();
                    res.getValue(resId, value, true);
                    IntKeyMap map = cache.values;
                    // findSlot gives the slot for resId, and the key and value are written into it
                    // directly.
                    int index = map.findSlot(resId);
                    Object[] slots = map.slots;
                    Object oldValue = slots[index];
                    map.keys[index] = resId;
                    slots[index] = value;
                }
            }
            // For a file-based resource, TypedValue.string holds the resource file path. Its
            // extension picks between the vector and bitmap paths.
            CharSequence charSequence = value.string;
            if (charSequence != null && StringUtils.endsWith(charSequence, ".xml")) {
                // The vector and bitmap paths use different replace-group keys. The composer
                // therefore keeps their remembered state apart when a resource switches kind.
                composer.startReplaceGroup(-1771798434);
                Resources.Theme theme = context.getTheme();
                int configChanges = value.changingConfigurations;
                PainterCache painterCache = (PainterCache) composer.consume(LocalKeys.PAINTER_CACHE);
                // The cache key includes the theme, so themed attributes inside the vector resolve
                // separately per theme.
                PainterKey key = new PainterKey(theme, resId);
                // Entries are held through WeakReference. An entry no longer in use can be
                // collected, and a cleared reference is handled like a miss.
                Reference reference = (WeakReference) painterCache.map.get(key);
                PainterEntry existingElement;
                if (reference != null) {
                    existingElement = (PainterEntry) reference.get();
                } else {
                    existingElement = null;
                }
                if (existingElement == null) {
                    XmlPullParser xmlParser = res.getXml(resId);
                    // Skips to the first START_TAG (event 2). Reaching END_DOCUMENT (event 1)
                    // first means the file has no element at all.
                    for (int next = xmlParser.next(); next != 2; next = xmlParser.next()) {
                        if (next == 1) {
                            throw new XmlPullParserException("No start tag found");
                        }
                    }
                    // The root element must be vector. Any other root, such as a shape or
                    // selector, fails through Logger2.fail and yields null.
                    if (!ComposeUtils.areEqual(xmlParser.getName(), "vector")) {
                        Logger2.fail("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP");
                        return null;
                    }
                    AttributeSet attrs = Xml.asAttributeSet(xmlParser);
                    // vector carries the parser state through the loop below: the XML input, the
                    // collected changing-configuration bits (count), the path-data parser, and the
                    // saved group depths (groupStack, stackSize).
                    FlacSubframeDecoder vector = new FlacSubframeDecoder();
                    vector.input = xmlParser;
                    vector.count = 0;
                    // Gives the path-data parser a 64-float scratch buffer, used by every
                    // parsePathData call below.
                    ServiceCredentials stateFactory = new ServiceCredentials((byte) 24, false);
                    stateFactory.floatBuffer = new float[64];
                    vector.pathParser = stateFactory;
                    int[] imageStyleableIntArray = AppUtil.VECTOR_ATTRS;
                    // With a theme, attributes are resolved through it, so ?attr references work.
                    // Without one, only raw attribute values are read.
                    TypedArray libVectorAttrs = theme == null ? res.obtainAttributes(attrs, imageStyleableIntArray)
                            : theme.obtainStyledAttributes(attrs, imageStyleableIntArray, 0, 0);
                    vector.updateConfig(libVectorAttrs.getChangingConfigurations());
                    // autoMirrored is read only when the attribute is present in the XML.
                    // Otherwise it is false.
                    boolean autoMirrored = xmlParser.getAttributeValue("http://schemas.android.com/apk/res/android", "autoMirrored")
                            != null ? libVectorAttrs.getBoolean(5, false) : false;
                    vector.updateConfig(libVectorAttrs.getChangingConfigurations());
                    // The viewport sizes default to 0, so a vector without them fails the checks
                    // that follow.
                    float internalVectorWidth = vector.getNamedFloat(libVectorAttrs, "viewportWidth", 7, 0.0F);
                    float internalVectorHeight = vector.getNamedFloat(libVectorAttrs, "viewportHeight", 8, 0.0F);
                    // Both viewport sizes must be positive. The error text starts with the
                    // TypedArray's position description, to point at the offending place in the
                    // file.
                    if (internalVectorWidth <= 0.0F) {
                        throw new XmlPullParserException(ComposeHelpers.join(libVectorAttrs.getPositionDescription(),
                                "<VectorGraphic> tag requires viewportWidth > 0"));
                    }
                    if (internalVectorHeight <= 0.0F) {
                        throw new XmlPullParserException(ComposeHelpers.join(libVectorAttrs.getPositionDescription(),
                                "<VectorGraphic> tag requires viewportHeight > 0"));
                    }
                    // getDimension returns pixels. The sizes are divided by the density later, to
                    // get dp.
                    float internalWidth = libVectorAttrs.getDimension(3, 0.0F);
                    vector.updateConfig(libVectorAttrs.getChangingConfigurations());
                    float internalHeight = libVectorAttrs.getDimension(2, 0.0F);
                    vector.updateConfig(libVectorAttrs.getChangingConfigurations());
                    long colorValue;
                    // Tint handling. A missing tint, or an unresolved theme attribute, yields the
                    // UNSPECIFIED color. Otherwise the tint's default color is used.
                    if (libVectorAttrs.hasValue(1)) {
                        TypedValue value2 = new TypedValue();
                        libVectorAttrs.getValue(1, value2);
                        // Type 2 is TypedValue.TYPE_ATTRIBUTE, meaning a theme attribute that did
                        // not resolve.
                        if (value2.type == 2) {
                            colorValue = ColorPairNone.UNSPECIFIED;
                        } else {
                            ColorStateList list;
                            if (xmlParser.getAttributeValue("http://schemas.android.com/apk/res/android", "tint") != null) {
                                TypedValue tv = new TypedValue();
                                libVectorAttrs.getValue(1, tv);
                                int attrType = tv.type;
                                if (attrType == 2) {
                                    throw new UnsupportedOperationException("Failed to resolve attribute at index 1: " + tv);
                                }
                                // A color literal, types 28 to 31, becomes a one-color list.
                                // Anything else is inflated as a color XML resource.
                                if (attrType >= 28 && attrType <= 31) {
                                    list = ColorStateList.valueOf(tv.data);
                                } else {
                                    Resources attrResources = libVectorAttrs.getResources();
                                    int colorResId = libVectorAttrs.getResourceId(1, 0);
                                    ThreadLocal threadLocal = ColorStateListInflater.cache;
                                    try {
                                        list = ColorStateListInflater.inflate(attrResources, attrResources.getXml(colorResId), theme);
                                    } catch (Exception e) {
                                        Log.e("CSLCompat", "Failed to inflate ColorStateList.", e);
                                        list = null;
                                    }
                                }
                            } else {
                                list = null;
                            }
                            vector.updateConfig(libVectorAttrs.getChangingConfigurations());
                            // Only the list's default color is kept, so state-dependent tints are
                            // reduced to their default.
                            colorValue = list != null ? ColorCodec.fromArgb(list.getDefaultColor()) : ColorPairNone.UNSPECIFIED;
                        }
                    } else {
                        colorValue = ColorPairNone.UNSPECIFIED;
                    }
                    // Maps the tintMode attribute to the mode code passed to the builder. 3 and 9
                    // pass through unchanged; 14 becomes 13, 15 becomes 14 and 16 becomes 12. An
                    // absent attribute (-1), 5, or any other value gives 5. Example: an XML value
                    // of 15 yields 14.
                    int tintModeValue = libVectorAttrs.getInt(6, -1);
                    vector.updateConfig(libVectorAttrs.getChangingConfigurations());
                    int intMode;
                    if (tintModeValue != -1) {
                        if (tintModeValue == 3) {
                            intMode = 3;
                        } else if (tintModeValue != 5) {
                            if (tintModeValue == 9) {
                                intMode = 9;
                            } else {
                                switch (tintModeValue) {
                                    case 14:
                                        intMode = 13;
                                        break;
                                    case 15:
                                        intMode = 14;
                                        break;
                                    case 16:
                                        intMode = 12;
                                        break;
                                    default:
                                        intMode = 5;
                                        break;
                                }
                            }
                        } else {
                            intMode = 5;
                        }
                    } else {
                        intMode = 5;
                    }
                    // Converts pixel sizes back to dp. Example: a 48dp-wide vector at density 3.0
                    // comes back from getDimension as 144, and 144 / 3.0 gives 48.
                    float viewportScaleX = internalWidth / res.getDisplayMetrics().density;
                    float viewportScaleY = internalHeight / res.getDisplayMetrics().density;
                    // The root TypedArray is recycled before the child loop, which obtains its own
                    // arrays per tag.
                    libVectorAttrs.recycle();
                    Orthogonal1 builder = new Orthogonal1(null, viewportScaleX, viewportScaleY, internalVectorWidth,
                            internalVectorHeight, colorValue, intMode, autoMirrored, 1);
                    // groupStackDepth counts the nodes the next </group> must close: the group
                    // itself plus any clip-path groups opened inside it. The outer value is saved
                    // on vector.groupStack whenever a group opens.
                    int groupStackDepth = 0;
                    // Runs until END_DOCUMENT (1), or until an END_TAG (3) is reported at depth 0.
                    // Every event, handled or not, advances the parser at the bottom of the loop.
                    while (xmlParser.getEventType() != 1 && (xmlParser.getDepth() >= 1 || xmlParser.getEventType() != 3)) {
                        // Each event starts with empty path data. Groups, and clip-paths or paths
                        // without data, use that empty list.
                        List emptyVector = EmptyList.INSTANCE;
                        XmlPullParser parser = (XmlResourceParser) vector.input;
                        ServiceCredentials pathParser = (ServiceCredentials) vector.pathParser;
                        int eventType = parser.getEventType();
                        if (eventType != 2) {
                            // Closing a group. Example: in <group><clip-path/><path/></group>, the
                            // group pushes G and saves 0, and the clip-path pushes C and sets the
                            // depth to 1. The path goes into C. At </group> the depth becomes 2,
                            // so C is popped into G and G into its parent, and the saved 0 is
                            // restored.
                            if (eventType == 3 && "group".equals(parser.getName())) {
                                groupStackDepth++;
                                for (int i = 0; i < groupStackDepth; i++) {
                                    ArrayList groups = builder.nodes;
                                    // The builder can be used only once. Adding nodes after build
                                    // is reported by ImageVectorGuard.
                                    if (builder.isConsumed) {
                                        ImageVectorGuard.reportError("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
                                    }
                                    // Pops the innermost open node and attaches it, as a finished
                                    // VectorGroup, to the node now on top.
                                    ImageGroup popped = (ImageGroup) groups.remove(groups.size() - 1);
                                    ((ImageGroup) groups.get(groups.size() - 1)).children
                                            .add(new VectorGroup(popped.name, popped.rotation, popped.pivotX, popped.pivotY,
                                                    popped.scaleX, popped.scaleY, popped.translationX, popped.translationY,
                                                    popped.clipPathData, popped.children));
                                }
                                int[] arrays = (int[]) vector.groupStack;
                                int stackSize;
                                // Restores the depth saved when this group opened. With an empty
                                // stack, the depth falls back to 0.
                                if (arrays != null && (stackSize = vector.stackSize) != 0) {
                                    stackSize--;
                                    vector.stackSize = stackSize;
                                    groupStackDepth = arrays[stackSize];
                                } else {
                                    groupStackDepth = 0;
                                }
                            }
                        } else {
                            String tagName = parser.getName();
                            if (tagName != null) {
                                // The hash check is followed by equals, so a hash collision cannot
                                // pick the wrong branch. Tags other than clip-path, path and group
                                // are skipped.
                                int hash = tagName.hashCode();
                                if (hash == -1649314686) {
                                    if (tagName.equals("clip-path")) {
                                        int[] clipStyleArrays = AppUtil.CLIP_PATH_ATTRS;
                                        TypedArray clipStyledAttrs;
                                        if (theme == null) {
                                            clipStyledAttrs = res.obtainAttributes(attrs, clipStyleArrays);
                                        } else {
                                            clipStyledAttrs = theme.obtainStyledAttributes(attrs, clipStyleArrays, 0, 0);
                                        }
                                        vector.updateConfig(clipStyledAttrs.getChangingConfigurations());
                                        String clipName = clipStyledAttrs.getString(0);
                                        vector.updateConfig(clipStyledAttrs.getChangingConfigurations());
                                        // A missing clip-path name becomes "".
                                        String str32 = clipName == null ? "" : clipName;
                                        String str34 = clipStyledAttrs.getString(1);
                                        vector.updateConfig(clipStyledAttrs.getChangingConfigurations());
                                        // Without pathData, the clip group keeps the empty clip
                                        // path set at the top of the loop.
                                        if (str34 == null) {
                                            int clipPathHandler = VectorDefaults.defaultMarker;
                                        } else {
                                            emptyVector = ServiceCredentials.parsePathData(pathParser, str34);
                                        }
                                        clipStyledAttrs.recycle();
                                        if (builder.isConsumed) {
                                            ImageVectorGuard.reportError("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
                                        }
                                        // A clip-path opens a group with identity transforms (no
                                        // rotation, scale 1, no translation) that holds the clip
                                        // path. The paths that follow are added inside it.
                                        ImageGroup newClipGroup = new ImageGroup(str32, 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 0.0F, emptyVector, 512);
                                        builder.nodes.add(newClipGroup);
                                        // Counting the clip group here makes the enclosing
                                        // </group> close it together with its parent group.
                                        groupStackDepth++;
                                    }
                                } else if (hash == 3433509) {
                                    if (tagName.equals("path")) {
                                        int[] pathStyleArrays = AppUtil.PATH_ATTRS;
                                        TypedArray pathStyledAttrs;
                                        if (theme == null) {
                                            pathStyledAttrs = res.obtainAttributes(attrs, pathStyleArrays);
                                        } else {
                                            pathStyledAttrs = theme.obtainStyledAttributes(attrs, pathStyleArrays, 0, 0);
                                        }
                                        vector.updateConfig(pathStyledAttrs.getChangingConfigurations());
                                        // A path element must have android:pathData. Without it
                                        // the whole load fails through Logger2.fail and returns
                                        // null.
                                        if (parser.getAttributeValue("http://schemas.android.com/apk/res/android",
                                                "pathData") == null) {
                                            Logger2.fail("No path data available");
                                            return null;
                                        }
                                        // A missing path name becomes "", as for clip-paths and
                                        // groups.
                                        String pathName = pathStyledAttrs.getString(0);
                                        vector.updateConfig(pathStyledAttrs.getChangingConfigurations());
                                        String str12 = pathName == null ? "" : pathName;
                                        String str16 = pathStyledAttrs.getString(2);
                                        vector.updateConfig(pathStyledAttrs.getChangingConfigurations());
                                        if (str16 == null) {
                                            int pathDataHandler = VectorDefaults.defaultMarker;
                                        } else {
                                            emptyVector = ServiceCredentials.parsePathData(pathParser, str16);
                                        }
                                        // fillColor may resolve to a shader (a gradient) or to a
                                        // plain color.
                                        ComplexColorCompat fillShaderColor = vector.getNamedComplexColor(pathStyledAttrs, theme, "fillColor", 1);
                                        float opacity = vector.getNamedFloat(pathStyledAttrs, "fillAlpha", 12, 1.0F);
                                        int lineCapValue;
                                        // strokeLineCap is read only when the attribute is
                                        // present. Values 1 and 2 pass through; an absent
                                        // attribute (-1), 0 or any other value becomes 0.
                                        if (!AppUiUtils.hasAndroidAttribute((XmlResourceParser) vector.input, "strokeLineCap")) {
                                            lineCapValue = -1;
                                        } else {
                                            lineCapValue = pathStyledAttrs.getInt(8, -1);
                                        }
                                        vector.updateConfig(pathStyledAttrs.getChangingConfigurations());
                                        int strokeLineCap;
                                        if (lineCapValue != 0) {
                                            if (lineCapValue == 1) {
                                                strokeLineCap = 1;
                                            } else if (lineCapValue == 2) {
                                                strokeLineCap = 2;
                                            } else {
                                                strokeLineCap = 0;
                                            }
                                        } else {
                                            strokeLineCap = 0;
                                        }
                                        int lineJoinValue;
                                        if (!AppUiUtils.hasAndroidAttribute((XmlResourceParser) vector.input, "strokeLineJoin")) {
                                            lineJoinValue = -1;
                                        } else {
                                            lineJoinValue = pathStyledAttrs.getInt(9, -1);
                                        }
                                        vector.updateConfig(pathStyledAttrs.getChangingConfigurations());
                                        int strokeLineJoin;
                                        // strokeLineJoin follows the same rule: 1 and 2 pass
                                        // through, everything else becomes 0.
                                        if (lineJoinValue != 0) {
                                            if (lineJoinValue == 1) {
                                                strokeLineJoin = 1;
                                            } else if (lineJoinValue == 2) {
                                                strokeLineJoin = 2;
                                            } else {
                                                strokeLineJoin = 0;
                                            }
                                        } else {
                                            strokeLineJoin = 0;
                                        }
                                        // Defaults for attributes the XML omits: miter limit 4,
                                        // stroke and fill alpha 1, stroke width 1, trim from 0 to
                                        // 1 with offset 0.
                                        float strokeMiterLimit = vector.getNamedFloat(pathStyledAttrs, "strokeMiterLimit", 10, 4.0F);
                                        ComplexColorCompat strokeShaderColor = vector.getNamedComplexColor(pathStyledAttrs, theme, "strokeColor", 3);
                                        float strokeAlpha = vector.getNamedFloat(pathStyledAttrs, "strokeAlpha", 11, 1.0F);
                                        float strokeLineWidth = vector.getNamedFloat(pathStyledAttrs, "strokeWidth", 4, 1.0F);
                                        float trimPathEnd = vector.getNamedFloat(pathStyledAttrs, "trimPathEnd", 6, 1.0F);
                                        float trimPathOffset = vector.getNamedFloat(pathStyledAttrs, "trimPathOffset", 7, 0.0F);
                                        float trimPathStart = vector.getNamedFloat(pathStyledAttrs, "trimPathStart", 5, 0.0F);
                                        // fillType is read only when present. Later, 0 stays 0 and
                                        // any non-zero value becomes 1.
                                        int fillTypeValue = !AppUiUtils.hasAndroidAttribute((XmlResourceParser) vector.input, "fillType") ? 0 : pathStyledAttrs.getInt(13, 0);
                                        vector.updateConfig(pathStyledAttrs.getChangingConfigurations());
                                        pathStyledAttrs.recycle();
                                        Shader fillShader = (Shader) fillShaderColor.shader;
                                        int fillValue = fillShaderColor.color;
                                        PaintBrush fillBrush;
                                        // Brush choice: a shader wins, then a non-zero color.
                                        // Color 0, fully transparent black, means no fill at all.
                                        if (fillShader != null) {
                                            fillBrush = new ShaderBrush(fillShader);
                                        } else if (fillValue != 0) {
                                            fillBrush = new SolidBrush(ColorCodec.fromArgb(fillValue));
                                        } else {
                                            fillBrush = null;
                                        }
                                        Shader strokeShader = (Shader) strokeShaderColor.shader;
                                        int strokeValue = strokeShaderColor.color;
                                        // The stroke brush follows the same rule as the fill
                                        // brush: shader, then non-zero color, then none.
                                        PaintBrush strokeBrush = strokeShader != null ? new ShaderBrush(strokeShader)
                                                : strokeValue != 0 ? new SolidBrush(ColorCodec.fromArgb(strokeValue)) : null;
                                        int fillType = fillTypeValue == 0 ? 0 : 1;
                                        if (builder.isConsumed) {
                                            ImageVectorGuard.reportError("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
                                        }
                                        // The path is added to the innermost open node: the
                                        // current group, or a clip group opened inside it.
                                        ArrayList pathGroups = builder.nodes;
                                        ((ImageGroup) pathGroups.get(pathGroups.size() - 1)).children
                                                .add(new ImagePath(str12, emptyVector, fillType, fillBrush, opacity, strokeBrush,
                                                        strokeAlpha, strokeLineWidth, strokeLineCap, strokeLineJoin,
                                                        strokeMiterLimit, trimPathStart, trimPathEnd, trimPathOffset));
                                    }
                                } else if (hash == 98629247 && tagName.equals("group")) {
                                    // Opening a group. Its attributes become a new ImageGroup
                                    // pushed onto builder.nodes; paths added before the matching
                                    // </group> land inside it.
                                    int[] groupStyleArrays = AppUtil.GROUP_ATTRS;
                                    TypedArray groupStyledAttrs;
                                    if (theme == null) {
                                        groupStyledAttrs = res.obtainAttributes(attrs, groupStyleArrays);
                                    } else {
                                        groupStyledAttrs = theme.obtainStyledAttributes(attrs, groupStyleArrays, 0, 0);
                                    }
                                    vector.updateConfig(groupStyledAttrs.getChangingConfigurations());
                                    // Rotation, scale and translation use named lookups with
                                    // identity defaults. The pivots are read directly, with 0 as
                                    // the default.
                                    float internalRotation = vector.getNamedFloat(groupStyledAttrs, "rotation", 5, 0.0F);
                                    float pivotX = groupStyledAttrs.getFloat(1, 0.0F);
                                    vector.updateConfig(groupStyledAttrs.getChangingConfigurations());
                                    float pivotY = groupStyledAttrs.getFloat(2, 0.0F);
                                    vector.updateConfig(groupStyledAttrs.getChangingConfigurations());
                                    float internalScaleX = vector.getNamedFloat(groupStyledAttrs, "scaleX", 3, 1.0F);
                                    float internalScaleY = vector.getNamedFloat(groupStyledAttrs, "scaleY", 4, 1.0F);
                                    float internalTranslateX = vector.getNamedFloat(groupStyledAttrs, "translateX", 6, 0.0F);
                                    float internalTranslateY = vector.getNamedFloat(groupStyledAttrs, "translateY", 7, 0.0F);
                                    String groupName = groupStyledAttrs.getString(0);
                                    vector.updateConfig(groupStyledAttrs.getChangingConfigurations());
                                    String str7 = groupName == null ? "" : groupName;
                                    groupStyledAttrs.recycle();
                                    int groupEmptyPromptHandler = VectorDefaults.defaultMarker;
                                    if (builder.isConsumed) {
                                        ImageVectorGuard.reportError("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
                                    }
                                    // A group opens with an empty clip path. Clipping comes only
                                    // from clip-path children, which open their own nested groups.
                                    ImageGroup newGroup = new ImageGroup(str7, internalRotation, pivotX, pivotY, internalScaleX,
                                            internalScaleY, internalTranslateX, internalTranslateY, emptyVector, 512);
                                    builder.nodes.add(newGroup);
                                    // The saved-depth stack starts with 4 slots and doubles when
                                    // full. Example: a fifth nested group grows it from 4 to 8
                                    // slots.
                                    int[] stack = (int[]) vector.groupStack;
                                    if (stack == null) {
                                        stack = new int[4];
                                        vector.groupStack = stack;
                                    } else if (vector.stackSize >= stack.length) {
                                        stack = Arrays.copyOf(stack, stack.length << 1);
                                        vector.groupStack = stack;
                                    }
                                    // Saves the outer group's depth, then starts this group's
                                    // count at 0.
                                    stack[vector.stackSize++] = groupStackDepth;
                                    groupStackDepth = 0;
                                }
                            }
                        }
                        // Advances the main parser. vector.input refers to the same parser, so the
                        // next pass of the loop sees the new event.
                        xmlParser.next();
                    }
                    // The entry's configuration mask combines the resource's own changing
                    // configurations with the bits collected from every TypedArray read.
                    int changingConfigurations = configChanges | vector.count;
                    existingElement = new PainterEntry(builder.build(), changingConfigurations);
                    // Stores the new entry through a weak reference. Later compositions with the
                    // same theme and id reuse it while it is still reachable.
                    painterCache.map.put(key, new WeakReference<>(existingElement));
                }
                // The image vector is turned into a painter that is remembered in this
                // composition, and the replace group is closed before returning.
                VectorPainter recorder = UiHelpers.rememberVectorPainter(existingElement.imageVector, composer);
                composer.endReplaceGroup();
                return recorder;
            }
            // Bitmap path. It gets a replace-group key of its own, separate from the vector
            // path's.
            composer.startReplaceGroup(-1771643000);
            Resources.Theme theme2 = context.getTheme();
            // The bitmap is reloaded when the file path or the theme changes, or when the resource
            // id counts as changed. For the id, the caller's change bits in type are used when
            // they settle it; otherwise the composer compares the value itself.
            boolean invalid = composer.changed(charSequence)
                    | (((type & 0xe ^ 6) <= 4 || !composer.changed(resId)) && (type & 6) != 4 ? false : forceChanged)
                    | composer.changed(theme2);
            Object composerSlot = composer.rememberedValue();
            // EmptyHolder.EMPTY marks a slot with nothing remembered yet, so the bitmap is also
            // decoded on the first composition.
            if (invalid || composerSlot == EmptyHolder.EMPTY) {
                try {
                    // The drawable is loaded without a theme. Only bitmap drawables are accepted.
                    Drawable drawable3 = res.getDrawable(resId, null);
                    drawable3.getClass();
                    // A non-bitmap drawable fails this cast. The ClassCastException is wrapped in
                    // a BitmapLoadException that names the resource path.
                    Bitmap bitmap = ((BitmapDrawable) drawable3).getBitmap();
                    composerSlot = new AndroidImageBitmap(bitmap);
                } catch (Exception instantiated) {
                    throw new BitmapLoadException("Error attempting to load resource: " + charSequence, instantiated, (byte) 6);
                }
                composer.updateRememberedValue(composerSlot);
            }
            AndroidImageBitmap bitmapHolder = (AndroidImageBitmap) composerSlot;
            // The painter's size packs width into the high 32 bits and height into the low 32.
            // Example: a 64×32 bitmap gives (64 << 32) | 32. The 0L source offset starts at the
            // top-left corner.
            BitmapPainter painter = new BitmapPainter(bitmapHolder, 0L,
                    (long) bitmapHolder.bitmap.getWidth() << 32 | bitmapHolder.bitmap.getHeight() & 0xffffffffL);
            composer.endReplaceGroup();
            return painter;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    /**
     * Registers broadcastReceiver, requiring senders to hold permission. It picks the API-specific
     * path, and returns the sticky Intent the platform reports, or null.
     */
    public static Intent registerReceiverCompat(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, String permission) {
        int version = Build.VERSION.SDK_INT;
        // The same flags value 2 is passed to both helpers, for API 33 and later and for API 26 to
        // 32.
        int exportedWithPerm = 2;
        if (version >= 33) {
            return ReceiverCompat.registerReceiverTiramisu(context, broadcastReceiver, intentFilter, permission, exportedWithPerm);
        }
        if (version >= 26) {
            return ReceiverCompat.registerReceiverOreo(context, broadcastReceiver, intentFilter, permission, exportedWithPerm);
        }
        // Below API 26, registerReceiver takes no flags. The null scheduler makes the receiver run
        // on the main thread.
        return context.registerReceiver(broadcastReceiver, intentFilter, permission, null);
    }

    /**
     * Returns the exception's full printed stack trace, including causes, as one string.
     */
    public static String stackTraceToString(final Exception exception) {

        StringWriter stringWriter = new StringWriter();

        PrintWriter printWriter = new PrintWriter(stringWriter);
        // The trace is printed into a StringWriter and flushed, so all of it is in the buffer
        // before toString reads it.
        exception.printStackTrace(printWriter);
        printWriter.flush();
        String exceptionTraceString = stringWriter.toString();

        exceptionTraceString.getClass();
        return exceptionTraceString;
    }
    /**
     * Reads Resources from the composition local, so a configuration change that replaces
     * Resources recomposes the caller with the new string.
     */
    public static final String getStringRes(int id, Composer composer) {

        Resources resources = (Resources)composer.consume(LocalKeys.RESOURCES);

        String string = resources.getString(id);
        return string;
    }
    /**
     * Same as getStringRes, but formats args into the string with Resources.getString.
     */
    public static final String getFormattedStringRes(int id, Object[] args, Composer composer) {

        Resources resources = (Resources)composer.consume(LocalKeys.RESOURCES);

        // args is copied first, so the formatter receives a new array rather than the caller's.
        String formatted = resources.getString(id, Arrays.copyOf(args, args.length));
        return formatted;
    }

    /**
     * Returns a Bitmap of the painter's width and height. A BitmapPainterImpl whose bitmap already
     * matches that size and config is returned as is. Otherwise the painter is drawn into a new
     * bitmap.
     */
    public static Bitmap toBitmap(CanvasImage painter) {

        int w = painter.width();
        boolean isBitmapPainter = true;

        int h = painter.height();

        Bitmap.Config config = null;
        // A bitmap painter's config is kept, so a reused or redrawn bitmap keeps the source
        // format. All other painters get ARGB_8888.
        BitmapPainterImpl bitmapPainter = painter instanceof BitmapPainterImpl ? (BitmapPainterImpl)painter : null;
        if (bitmapPainter != null) {
            Bitmap bitmap = bitmapPainter.bitmap;
            config = bitmap.getConfig();
        }
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }

        Bitmap dstBitmap = null;

        if (!(painter instanceof BitmapPainterImpl)) {
            isBitmapPainter = false;
        }

        if (isBitmapPainter) {

            BitmapPainterImpl p = (BitmapPainterImpl)painter;

            Bitmap bitmap = p.bitmap;
            // When the size and config match, the painter's own bitmap is returned, not a copy.
            // Recycling the result also recycles the painter's bitmap.
            if (bitmap.getWidth() == w && bitmap.getHeight() == h && bitmap.getConfig() == config) {
                dstBitmap = ((BitmapPainterImpl)painter).bitmap;
                return dstBitmap;
            }
        }

        // A new bitmap is drawn at the painter's full width and height. Any failure in
        // createBitmap propagates to the caller.
        dstBitmap = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(dstBitmap);
        painter.draw(canvas);
        return dstBitmap;
    }

    /**
     * Always throws UnsupportedOperationException.
     */
    public static final void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    /**
     * Shows a bottom sheet for key: it builds a DialogContent from key, the MODEL composition
     * local and an image loader tied to the context. LibBottomSheet.show does the rest.
     */
    public static final void showDialogScreen(Object key, String route, Modifier modifier, ContentScale backAction, Composer composer, int changed) {

        Context context = (Context)composer.consume(LocalKeys.CONTEXT);

        ImageFetcher imageLoader = ImageLoaderFactory.get(context);

        int shifted = changed << 3;
        // The change bits are realigned for the extra argument. dirty keeps bits 1–6 of changed
        // and takes the rest from changed shifted left by 3, leaving bits 7–9 empty.
        int dirty = changed & 0x7e | shifted & 0x1c00 | shifted & 0xe000 | shifted & 0x70000 | shifted & 0x380000
                | shifted & 0x1c00000 | shifted & 0xe000000 | shifted & 0x70000000;
        // Example: a bit at position 7 of changed sits at position 10 in dirty and back at 7 in
        // dirtyShifted. The masks below then choose, slot by slot, the bits passed on to show.
        int dirtyShifted = dirty >> 3;

        DialogContent initialState = new DialogContent(key, (ModelEqualityDelegate) composer.consume(ScreenLocals.MODEL), imageLoader);
        LibBottomSheet.show(initialState, route, modifier, ModelCallbacks.DEFAULT, null, backAction, composer,
                dirty & 0x70 | dirtyShifted & 0x380 | dirtyShifted & 0x1c00 | 0xe000 & dirtyShifted
                        | 0x70000 & dirtyShifted | 0x380000 & dirtyShifted | 0x1c00000 & dirtyShifted
                        | dirtyShifted & 0xe000000 | (changed >> 27 & 0xe) << 27 & 0x70000000, 0);
    }
    /**
     * A settings row with a switch for automatic latency tuning. It reads the current value from
     * settings and shows an enabled or disabled summary. Toggling the switch runs a remembered
     * callback that updates settings.
     */
    public static final void LatencyTuningSetting(int changed, Composer composer) {
        composer.startRestartGroup(1653349148);
        // The body runs when changed is non-zero, or the force bit (bit 0) is set. Otherwise the
        // composer skips to the group's end and keeps the previous output.
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            AppContainer instance = AppContainer.shared;
            if (instance == null) {
                ComposeUtils.throwUninitialized("shared");
                throw null;
            }
            Settings2 settings = instance.getSettings();
            MutableState latencyTuning = settings.useAutomaticLatencyTuningIfPossible;
            // The summary text follows the live state, since reading latencyTuning inside
            // composition recomposes this row whenever the value changes.
            int enabled = ((Boolean) latencyTuning.getValue()).booleanValue() ? R.string.pref_automatic_latency_tuning_enabled
                    : R.string.pref_automatic_latency_tuning_disabled;
            String title = getStringRes(R.string.pref_title_automatic_latency_tuning, composer);
            String disabledOrEnabled = getStringRes(enabled, composer);
            boolean latencyTuningBoolean = (Boolean) latencyTuning.getValue();
            boolean settingsChanged = composer.changed(settings);
            Object remembered = composer.rememberedValue();
            // The callback is rebuilt only when the settings object changes, or on the first
            // composition. switchRow therefore receives the same instance across recompositions.
            if (settingsChanged || remembered == EmptyHolder.EMPTY) {
                remembered = new SettingCallback(settings, (byte) 3);
                composer.updateRememberedValue(remembered);
            }
            ComponentsKt.switchRow(title, disabledOrEnabled, latencyTuningBoolean, false, false, (Function1) remembered, composer, 0, 24);
        }
        else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing was read that could invalidate this scope.
        // Only a non-null scope needs the restart record.
        ScopeUpdateScope scope1 = composer.endRestartGroup();
        if (scope1 != null) {
            scope1.updateScope(new LatencyTuningScope(changed, (byte) 19));
        }
    }
    /**
     * Returns a JobHandle created with true and given a null parent.
     */
    public static JobHandle createBottomSheetState() {
        JobHandle job = new JobHandle(true);
        job.initParent(null);
        return job;
    }
    /**
     * A settings row with a display-zoom slider. Its range and step are fixed, and its summary
     * shows either the default label or a percentage.
     */
    public static final void DisplayZoomSetting(int changed, Composer composer) {
        composer.startRestartGroup(-1484825328);
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            AppContainer app = AppContainer.shared;
            if (app == null) {
                ComposeUtils.throwUninitialized("shared");
                throw null;
            }
            Settings2 settings = app.getSettings();
            IntCounter zoom = settings.displayZoom;
            Resources resources = (Resources) composer.consume(LocalKeys.RESOURCES);
            PaddingProvider metrics = (PaddingProvider) composer.consume(ScreenMetricsLocals.METRICS);
            String title = getStringRes(R.string.pref_title_display_zoom, composer);
            double value = zoom.currentValue();
            // Wide screens, 720dp and up, allow a higher zoom. Example: mod 10 gives a range of 90
            // to 120; mod 5 gives 90 to 110.
            int mod = metrics.screenWidthDp >= 720.0F ? 10 : 5;
            ValueRange range = new ValueRange(90.0, (mod << 1) + 100);
            int valueInt = zoom.currentValue();
            String summary;
            // At exactly 100 the localized default label is shown. Any other value shows as a
            // percentage, such as "104%".
            if (valueInt == 100) {
                summary = resources.getString(R.string.pref_display_zoom_default);
                summary.getClass();
            } else {
                summary = valueInt + "%";
            }
            // The slider moves in steps of 2.0. The remembered callback is rebuilt only when the
            // settings object changes, as in the latency row.
            Double step = 2.0;
            boolean settingsChanged = composer.changed(settings);
            Object remembered = composer.rememberedValue();
            if (settingsChanged || remembered == EmptyHolder.EMPTY) {
                remembered = new SettingCallback(settings, (byte) 11);
                composer.updateRememberedValue(remembered);
            }
            ComponentsKt.sliderWithLabel(title, value, range, summary, step, false, false, null, 0.0F, null, null, (Function1) remembered, composer, 0, 0, 6112);
        }
        else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DisplayZoomScope(changed, (byte) 10));
        }
    }
    /**
     * Pairs the non-finite message with a hint about allowSpecialFloatingPointValues, in one
     * ValidationError.
     */
    public static final ValidationError nonFiniteValueException(Number number, String key) {

        String message = buildNonFiniteMessage(number, key);
        String hint = "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'";
        return new ValidationError(message, hint);
    }
    /**
     * Explains why a map key's type cannot be written as a JSON key. Example: a class serialized
     * as "Point" yields "Value of type 'Point' can't be used …", followed by its kind and the
     * allowStructuredMapKeys hint.
     */
    public static final ValidationError mapKeyException(SerialDescriptor keyDescriptor) {
        // getClass() rejects a null descriptor with NullPointerException.
        keyDescriptor.getClass();

        StringBuilder info = new StringBuilder();
        String string = "Value of type '";
        info.append(string);
        String name = keyDescriptor.getSerialName();
        info.append(name);

        String string2 = "' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '";
        info.append(string2);
        Object kind = keyDescriptor.getKind();
        info.append(kind);
        String str6 = "'";
        info.append(str6);
        String infoString = info.toString();

        keyDescriptor.getSerialName();
        String guideMessage = "Use 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.";
        return new ValidationError(infoString, guideMessage);
    }
    /**
     * Keeps an ObserverHolder for object and observer, links it to the nearest enclosing holder,
     * and provides it to content, so nested calls see it as their parent.
     */
    public static final void ObserveStateComposable(Object object, int index, ViewModelHolder observer, ComposableLambda content, Composer composer, int changed) {
        composer.startRestartGroup(872548579);
        // Each parameter gets a slot in dirty: 4 or 2 for object, 32 or 16 for index, 256 or 128
        // for observer. The content slot comes only from the caller's changed.
        int dirty = (composer.changedInstance(object) ? 4 : 2) | changed | (composer.changed(index) ? 32 : 16)
                | (composer.changedInstance(observer) ? 256 : 128);
        // The body is skipped only when all four slots report unchanged (2, 16, 128 and 1024 make
        // 1170) and the force bit is clear.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            // A new holder is made only when object or observer changes. index is written onto the
            // existing holder at every pass.
            boolean invalid = composer.changed(object) | composer.changed(observer);
            Object remembered = composer.rememberedValue();
            Object emptyHolder = Composer.Companion.getEmpty();
            if (invalid || remembered == emptyHolder) {
                remembered = new ObserverHolder(object, observer);
                composer.updateRememberedValue(remembered);
            }
            ObserverHolder observer2 = (ObserverHolder) remembered;
            observer2.index = index;
            MutableState observeState = observer2.parentState;
            ProvidableCompositionLocal localObserver = ObserverLocals.LOCAL;
            // The parent is whichever holder an enclosing ObserveStateComposable provided through
            // ObserverLocals.LOCAL. At the top level it is null.
            ObserverHolder parent = (ObserverHolder) composer.consume(localObserver);
            Snapshot snapshot = CompositionHelper.currentSnapshot();
            Function1 readObserver;
            if (snapshot != null) {
                readObserver = snapshot.getReadObserver();
            } else {
                readObserver = null;
            }
            // The parent swap runs with this snapshot made current. It is restored in finally, so
            // an exception cannot leave the wrong snapshot current.
            Snapshot previous = CompositionHelper.makeCurrent(snapshot);
            try {
                if (parent != (ObserverHolder) observeState.getValue()) {
                    observeState.setValue(parent);
                    // While this holder is pinned, its pin moves with the parent. Example:
                    // switching from parent P1 to P2 releases P1 once and pins P2 once, whatever
                    // the value of pinCount.
                    if (observer2.pinCount > 0) {
                        ObserverHolder prev = observer2.pinnedParent;
                        if (prev != null) {
                            prev.release();
                        }
                        if (parent != null) {
                            parent.pin();
                        } else {
                            parent = null;
                        }
                        observer2.pinnedParent = parent;
                    }
                }
            } finally {
                CompositionHelper.restoreCurrent(snapshot, previous, readObserver);
            }
            // The disposal callback is rebuilt only when the holder instance changes.
            boolean holderChanged = composer.changed(observer2);
            Object rememberedCallback = composer.rememberedValue();
            if (holderChanged || rememberedCallback == emptyHolder) {
                rememberedCallback = new ObserverCallback(observer2, (byte) 20);
                composer.updateRememberedValue(rememberedCallback);
            }
            // disposableEffect attaches the callback to the holder's lifetime in the composition.
            AppUtil.disposableEffect(observer2, (Function1) rememberedCallback, composer);
            // content sees observer2 as the local holder, which makes it the parent for any
            // ObserveStateComposable nested inside.
            ComposeContentHelper.provide(localObserver.provides(observer2), content, composer, 56);
        }
        else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ObserverScope(object, index, observer, content, changed, (byte) 9));
        }
    }
    /**
     * Builds the home screen's card list and passes it to the screen scaffold. In order: an
     * optional continue card, at most one prompt card, one card per configured id that resolves,
     * and the fixed our-other-apps card last. The list is rebuilt only when one of its inputs
     * changes.
     */
    public static final void HomeScreenCards(String route, Composer composer, int changed) {
        // getClass() rejects a null route before any composition work starts.
        route.getClass();
        composer.startRestartGroup(-2061354760);
        // route's slot is 4 when the composer sees a new value and 2 otherwise. The caller's bits
        // are OR'd in.
        int dirty = changed | (composer.changed(route) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // The shared container is read through getShared here, while the prompt code below
            // reads AppContainer.shared with explicit guards.
            AccountManager accountManager = AppContainer.getShared().getAccountManager();
            Settings2 settings = AppContainer.getShared().getSettings();
            String title = (String) AppContainer.getShared().getProfile().displayName.getValue();
            String message1 = AppContainer.getShared().getProfile().getEmail();
            String message2 = AppContainer.getShared().getProfile().getUserId();
            String message3 = (String) AppContainer.getShared().getProfile().photoUrl.getValue();
            SizeResolver density = (SizeResolver) composer.consume(LayoutLocals.METRICS);
            Activity activity = (Activity) composer.consume(ActivityLocals.ACTIVITY);
            APIUser profile = accountManager.currentUser();
            // Both values come from the displaySchoolHomeCustomization setting, one through the
            // getter and one through the state. Both are part of the rebuild check.
            boolean debugMode = settings.getDisplaySchoolHomeCustomization();
            boolean preventLanguageSwitching = (Boolean) settings.displaySchoolHomeCustomization.getValue();
            // The language tag becomes a Locale only so that a language change invalidates the
            // remembered list.
            Locale locale = Locale.forLanguageTag(settings.getLanguage().getTag());
            Resources resources = AppContainer.getShared().getContext().getResources();
            // Bits 1–3 carry route's change state, and 4 means route changed. The same bits are
            // forwarded to the scaffold below.
            int routeChanged = dirty & 0xe;
            // Non-short-circuit | makes every changed call run, so the composer records each input
            // every time, whether or not an earlier one already changed.
            boolean invalid = routeChanged == 4 | composer.changed(profile) | composer.changed(debugMode)
                    | composer.changed(preventLanguageSwitching) | composer.changed(locale) | composer.changed(resources)
                    | composer.changed(activity) | composer.changed(title) | composer.changed(message1)
                    | composer.changed(message2) | composer.changed(message3);
            Object rememberedValue = composer.rememberedValue();
            // The whole list is built in this block, and the result is stored as the remembered
            // value.
            if (invalid || rememberedValue == EmptyHolder.EMPTY) {
                resources.getClass();
                CustomProgramRepository.Companion registry = CustomProgramRepository.Companion;
                if (DeepLinks.currentProgramKey().length() > 0) {
                    AppContainer app = AppContainer.shared;
                    if (app == null) {
                        ComposeUtils.throwUninitialized("shared");
                        throw null;
                    }
                    app.getCustomPrograms();
                }
                List list;
                // A student's own card list (the school's home customization) is used when its setting is on.
                // Otherwise the edition's default cards apply.
                if (profile != null && profile.isAStudent() && debugMode) {
                    // The student's ids come from an array, so the order and any duplicates match
                    // the account's customization.
                    list = Arrays.asList(profile.getHomeCustomizationArray());
                } else {
                    list = ModeConfig.defaultItems;
                }
                PersistentList.Builder cards = ExtensionsKt.persistentListOf().builder();
                // The continue card appears only when the last drill resolves to a launch target,
                // given the current program key and the configured card ids.
                if (AppHelper.resolveLaunchTarget(((Number) PreferenceStore.get(PreferenceKeys.lastDrill, new Object[0], null, 6)).intValue(), DeepLinks.currentProgramKey(), list) != null) {
                    String string = resources.getString(R.string.continue_title);
                    String string1 = resources.getString(R.string.continue_text);
                    Integer resId = R.drawable.card_background_icon;
                    // The card has no icon. Its background drawable is passed as the eighth
                    // HomeCard argument instead.
                    ActionTask2 continueAction = new ActionTask2(route, (byte) 28);
                    cards.add(new HomeCard("continue", null, string, string1, false, null, null, resId, null, false, null,
                            null, null, false, false, continueAction, null, null, null, null, false, false, 16383474));
                }
                Lazy preferences = PromptStore.preferences;
                Feature cloudSyncFeature = Feature.CLOUD_SYNC;
                boolean cloudSyncDone = PromptStore.isDone(cloudSyncFeature);
                AppEdition flavorCet = AppEdition.CET;
                AppEdition flavorCrt = AppEdition.CRT;
                // Selects at most one prompt card. Every path that adds a prompt card leaves the
                // block right away, and the cloud-sync card is the block's last step.
                prompts: {
                    // Cloud-sync feature check. A user who is not signed in, has never synced and
                    // has at least 2 hours of use stops all prompt cards here. The feature is
                    // prepared only while route is on screen.
                    if (!cloudSyncDone) {
                        AppContainer app = AppContainer.shared;
                        if (app == null) {
                            ComposeUtils.throwUninitialized("shared");
                            throw null;
                        }
                        app.getAccountManager().getClass();
                        if (!CloudAccount.isSignedIn() && ((Number) PreferenceStore.get(PreferenceKeys.lastSuccessfulCloudSync, new Object[0], null, 6)).longValue() <= 0L) {
                            AppContainer app2 = AppContainer.shared;
                            if (app2 == null) {
                                ComposeUtils.throwUninitialized("shared");
                                throw null;
                            }
                            if (app2.getStatistics().getTotalHours() >= 2.0) {
                                AppContainer app3 = AppContainer.shared;
                                if (app3 == null) {
                                    ComposeUtils.throwUninitialized("shared");
                                    throw null;
                                }
                                if (app3.navigator.isOnScreen(route)) {
                                    Feature.prepare(cloudSyncFeature, resources);
                                }
                                // This break happens whether or not the feature was prepared, so
                                // an off-screen route still gets no prompt card.
                                break prompts;
                            }
                        }
                    }
                    ThemeAttrs rules = PromptType.RULES;
                    rules.getClass();
                    PromptType rateTheApp = PromptType.RATE_THE_APP;
                    // Rate-the-app is offered only when its prompt is not done and prompts are not
                    // suppressed. It then depends on a per-edition progress check, or on the
                    // store-install fallback below.
                    if (!PromptStore.isDone(rateTheApp) && !ThemeAttrs.isSuppressed()) {
                        // Each edition ordinal has its own progress rule. An unknown ordinal
                        // reports noWhenBranchMatched and leaves the composable early.
                        int ordinal = ModeConfig.edition.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    Errors.noWhenBranchMatched();
                                    return;
                                }
                                // Ordinal 2 compares a stored score against a step size. Without a
                                // step value the percentage is 0, which avoids a division by zero.
                                Integer levelValue = CardRules.getStep(1, 3);
                                int intValue;
                                if (levelValue != null) {
                                    intValue = levelValue;
                                } else {
                                    intValue = 0;
                                }
                                int percent;
                                if (intValue == 0) {
                                    percent = 0;
                                } else {
                                    // Integer percentage. Example: a score of 45 with a step of 75
                                    // gives 4500 / 75 = 60, which qualifies; 44 gives 58, which
                                    // does not.
                                    percent = ((Number) PreferenceStore.get(PreferenceKeys.scoreByDrill, new Object[]{103}, null, 6)).intValue() * 100 / intValue;
                                }
                                if (percent >= 60) {
                                    cards.add(buildInfoCard(rateTheApp, resources, route, activity));
                                    break prompts;
                                }
                            } else if (Progress.percentComplete(1, 2) >= 80 || Progress.percentComplete(1, 5) >= 100
                                    || Progress.sessionCount(2) >= 10 || Progress.sessionCount(3) >= 10) {
                                // Ordinal 1 qualifies at 80% of (1, 2), 100% of (1, 5), or 10
                                // sessions in either counter 2 or 3.
                                cards.add(buildInfoCard(rateTheApp, resources, route, activity));
                                break prompts;
                            }
                        } else if (Progress.isCompleted(1, 2) && (Progress.exerciseCount(121) >= 3 || Progress.exerciseCount(123) >= 3)) {
                            // Ordinal 0 needs (1, 2) completed, plus at least 3 exercises under
                            // either count 121 or count 123.
                            cards.add(buildInfoCard(rateTheApp, resources, route, activity));
                            break prompts;
                        }
                        // Fallback for every edition: a store-installed app whose last update, or
                        // else first install, is more than 604800000 ms (7 × 24 × 3600 × 1000, one
                        // week) old.
                        if (DeepLinks.isInstalledFromStore()) {
                            long installTime = 0L;
                            // A package lookup failure leaves the time at 0, which counts as
                            // unknown and shows no card.
                            try {
                                installTime = AppHelper.getPackageInfo("com.zalberio.completemusicreadingtrainer").lastUpdateTime;
                            } catch (Exception e) {}
                            if (installTime <= 0L) {
                                installTime = 0L;
                                try {
                                    installTime = AppHelper.getPackageInfo("com.zalberio.completemusicreadingtrainer").firstInstallTime;
                                } catch (Exception e) {}
                            }
                            if (installTime > 0L && System.currentTimeMillis() - installTime > 604800000L) {
                                cards.add(buildInfoCard(rateTheApp, resources, route, activity));
                                break prompts;
                            }
                        }
                    }
                    rules.getClass();
                    Lazy preferences2 = PromptStore.preferences;
                    PromptType ourOtherApps = PromptType.OUR_OTHER_APPS;
                    otherApps: {
                        // Our-other-apps is offered only to engaged users whose edition-specific
                        // parts are fully complete, and only once the first install is more than a
                        // week old.
                        if (!PromptStore.isDone(ourOtherApps) && !ThemeAttrs.isSuppressed()) {
                            AppContainer app = AppContainer.shared;
                            if (app == null) {
                                ComposeUtils.throwUninitialized("shared");
                                throw null;
                            }
                            if (app.getStatistics().isEngaged()) {
                                int ordinal = ModeConfig.edition.ordinal();
                                if (ordinal != 0) {
                                    if (ordinal != 1) {
                                        if (ordinal != 2) {
                                            Errors.noWhenBranchMatched();
                                            return;
                                        }
                                        // Ordinal 2 needs (1, 1), (1, 2) and (1, 3) all at 100%.
                                        // Anything less skips to the cloud-sync check.
                                        if (Progress.percentComplete(1, 1) != 100 || Progress.percentComplete(1, 2) != 100
                                                || Progress.percentComplete(1, 3) != 100) {
                                            break otherApps;
                                        }
                                    } else {
                                        // Ordinal 1 qualifies when both (1, 1) and (1, 2) are
                                        // complete, or both (1, 5) and (1, 6) are, or either
                                        // session counter reaches 20.
                                        int firstDone = Progress.percentComplete(1, 1) == 100 && Progress.percentComplete(1, 2) == 100 ? 1 : 0;
                                        int secondDone = Progress.percentComplete(1, 5) == 100 && Progress.percentComplete(1, 6) == 100 ? 1 : 0;
                                        if (firstDone == 0 && secondDone == 0 && Progress.sessionCount(2) < 20 && Progress.sessionCount(3) < 20) {
                                            break otherApps;
                                        }
                                    }
                                } else if (Progress.percentComplete(1, 1) != 100 || Progress.percentComplete(1, 2) != 100) {
                                    break otherApps;
                                }
                                // Here only the first-install time counts. The rate-the-app check
                                // also considers the last update.
                                long installTime = 0L;
                                try {
                                    installTime = AppHelper.getPackageInfo("com.zalberio.completemusicreadingtrainer").firstInstallTime;
                                } catch (Exception e) {}
                                if (installTime > 0L && System.currentTimeMillis() - installTime > 604800000L) {
                                    // The card is shown only while at least one of the two sibling
                                    // editions is missing.
                                    if (!AppHelper.isAppInstalled(flavorCet) || !AppHelper.isAppInstalled(flavorCrt)) {
                                        cards.add(buildInfoCard(ourOtherApps, resources, route, activity));
                                        break prompts;
                                    }
                                    // With both sibling editions installed, the prompt is recorded
                                    // with 14 instead of shown. The flow goes on to the cloud-sync
                                    // check.
                                    PromptStore.record(ourOtherApps, 14);
                                }
                            }
                        }
                    }
                    PromptType cloudSync = PromptType.CLOUD_SYNC;
                    // Cloud-sync card: not signed in, never synced, at least 14 days since the
                    // cloud-sync feature was marked, and at least 20 hours of use.
                    if (!PromptStore.isDone(cloudSync) && !ThemeAttrs.isSuppressed()) {
                        long lastSync = ((Number) PreferenceStore.get(PreferenceKeys.lastSuccessfulCloudSync, new Object[0], null, 6)).longValue();
                        AppContainer app = AppContainer.shared;
                        if (app == null) {
                            ComposeUtils.throwUninitialized("shared");
                            throw null;
                        }
                        app.getAccountManager().getClass();
                        if (!CloudAccount.isSignedIn() && lastSync <= 0L && PromptStore.daysSince(cloudSyncFeature) >= 14.0) {
                            AppContainer app2 = AppContainer.shared;
                            if (app2 == null) {
                                ComposeUtils.throwUninitialized("shared");
                                throw null;
                            }
                            if (app2.getStatistics().getTotalHours() >= 20.0) {
                                cards.add(buildInfoCard(cloudSync, resources, route, activity));
                            }
                        }
                    }
                }
                // Unknown ids, and ids that resolve to no card, leave card null and are skipped.
                // The configured order is kept.
                for (String cardId : (List<String>) list) {
                    AppEdition flavor = ModeConfig.edition;
                    HomeCard card;
                    buildCard: {
                        // easy_mode makes a card only in the CET edition. In every other edition
                        // the id falls through the chain and ends as null.
                        if (flavor == flavorCet && "easy_mode".equals(cardId)) {
                            String string = resources.getString(2131755562);
                            String string1 = resources.getString(2131755561);
                            CardIcon icon = new CardIcon(2131230866);
                            ActionTask2 action = new ActionTask2(route, (byte) 27);
                            card = new HomeCard(cardId, null, string, string1, false, icon, null, null, null, false, null, null,
                                    null, false, false, action, null, null, null, null, false, false, 16646066);
                        } else if ("classic_mode".equals(cardId)) {
                            String string;
                            // In the CRT edition, the classic text is filled with a total summed
                            // over levels 1 to 3. For each level, getStepCount gives the number of
                            // sub-levels, and getStep for each one is added, with a missing value
                            // counting as 0.
                            if (flavor == flavorCrt) {
                                int total = 0;
                                int level = 1;
                                while (true) {
                                    Integer subLevels = CardRules.getStepCount(level);
                                    if (subLevels != null) {
                                        int intValue = subLevels;
                                        if (1 <= intValue) {
                                            int subLevel = 1;
                                            while (true) {
                                                // Example: steps (10, 20) for level 1, 15 for level
                                                // 2 and none for level 3 give a total of 45. The
                                                // text is formatted with 45 and 3.
                                                Integer levelValue = CardRules.getStep(level, subLevel);
                                                total += levelValue != null ? levelValue.intValue() : 0;
                                                if (subLevel == intValue) {
                                                    break;
                                                }
                                                subLevel++;
                                            }
                                        }
                                    }
                                    if (level == 3) {
                                        string = resources.getString(R.string.classic_mode_text, Integer.valueOf(total),
                                                Integer.valueOf(3));
                                        break;
                                    }
                                    level++;
                                }
                            } else {
                                // Other editions use the classic text with no format arguments.
                                string = resources.getString(R.string.classic_mode_text);
                            }
                            string.getClass();
                            String string1 = resources.getString(R.string.classic_mode_title);
                            CardIcon icon = new CardIcon(R.drawable.card_level1);
                            ActionTask2 action = new ActionTask2(route, (byte) 29);
                            card = new HomeCard(cardId, null, string1, string, false, icon, null, null, null, false, null, null,
                                    null, false, false, action, null, null, null, null, false, false, 16646066);
                        } else if ("arcade_mode".equals(cardId)) {
                            String string = resources.getString(R.string.arcade_mode_title);
                            String string1 = resources.getString(R.string.arcade_mode_text);
                            CardIcon icon = new CardIcon(R.drawable.card_arcade_mode);
                            NavigationAction action = new NavigationAction(route, (byte) 0);
                            card = new HomeCard(cardId, null, string, string1, false, icon, null, null, null, false, null, null,
                                    null, false, false, action, null, null, null, null, false, false, 16646066);
                        } else {
                            // polyrhythms and free_practice give cards only in the CRT edition.
                            // Elsewhere these ids reach the shared checks below and end as null.
                            if (flavor == flavorCrt) {
                                if ("polyrhythms".equals(cardId)) {
                                    String string = resources.getString(2131756132);
                                    String string1 = resources.getString(2131756131);
                                    CardIcon icon = new CardIcon(2131230877);
                                    NavigationAction action = new NavigationAction(route, (byte) 1);
                                    card = new HomeCard(cardId, null, string, string1, false, icon, null, null, null, false, null,
                                            null, null, false, false, action, null, null, null, null, false, false,
                                            16646066);
                                    break buildCard;
                                }
                                if ("free_practice".equals(cardId)) {
                                    String string = resources.getString(2131755602);
                                    String string1 = resources.getString(2131755601);
                                    CardIcon icon = new CardIcon(2131230867);
                                    NavigationAction action = new NavigationAction(route, (byte) 2);
                                    card = new HomeCard(cardId, null, string, string1, false, icon, null, null, null, false, null,
                                            null, null, false, false, action, null, null, null, null, false, false,
                                            16646066);
                                    break buildCard;
                                }
                            }
                            if ("custom_training".equals(cardId)) {
                                String string = resources.getString(R.string.custom_training_title);
                                String string1 = resources.getString(R.string.custom_training_text);
                                CardIcon icon = new CardIcon(R.drawable.card_custom_drills);
                                NavigationAction action = new NavigationAction(route, (byte) 3);
                                card = new HomeCard(cardId, null, string, string1, false, icon, null, null, null, false, null, null,
                                        null, false, false, action, null, null, null, null, false, false, 16646066);
                            } else if ("achievements".equals(cardId)) {
                                String string = resources.getString(R.string.achievements_title);
                                String string1 = resources.getString(R.string.achievements_text);
                                CardIcon icon = new CardIcon(R.drawable.card_achievements);
                                NavigationAction action = new NavigationAction(route, (byte) 4);
                                card = new HomeCard(cardId, null, string, string1, false, icon, null, null, null, false, null, null,
                                        null, false, false, action, null, null, null, null, false, false, 16646066);
                            } else if ("leaderboards".equals(cardId)) {
                                String string = resources.getString(R.string.leaderboards_title);
                                String string1 = resources.getString(R.string.leaderboards_text);
                                CardIcon icon = new CardIcon(R.drawable.card_leaderboards);
                                NavigationAction action = new NavigationAction(route, (byte) 5);
                                card = new HomeCard(cardId, null, string, string1, false, icon, null, null, null, false, null, null,
                                        null, false, false, action, null, null, null, null, false, false, 16646066);
                            } else if (StringsKt.startsWith(cardId, "cp:", false)) {
                                AppContainer app = AppContainer.shared;
                                if (app == null) {
                                    ComposeUtils.throwUninitialized("shared");
                                    throw null;
                                }
                                CustomProgramRepository programs = app.getCustomPrograms();
                                String programKey = StringUtils.removePrefix(cardId, "cp:");
                                CustomProgram program = (CustomProgram) programs.programs.get(programKey);
                                // The card is left out when the program is not in the repository,
                                // or no user is signed in.
                                if (program != null && profile != null) {
                                    // The profile's uid is passed to getDisplayName and is also
                                    // compared with the program's creator below.
                                    int languageIndex = profile.uid;
                                    String programTitle = program.getDisplayName(languageIndex);
                                    String description;
                                    // The creator sees the description; others see the alternate
                                    // one, or the description when that is missing or empty.
                                    if (languageIndex == program.getCreator()) {
                                        description = program.description;
                                    } else {
                                        description = program.getAltDescription();
                                        if (description == null || description.length() == 0) {
                                            description = program.description;
                                        }
                                    }
                                    CustomProgramRepository.Companion registry2 = CustomProgramRepository.Companion;
                                    ProgramIcon icon = DeepLinks.iconFor(program);
                                    CustomProgramAction action = new CustomProgramAction(programs, programKey, route, (byte) 1);
                                    card = new HomeCard(cardId, null, programTitle, description, false, icon, null, null, null, false, null, null,
                                            null, false, false, action, null, null, null, null, false, false, 16646066);
                                } else {
                                    card = null;
                                }
                            } else {
                                card = null;
                            }
                        }
                    }
                    if (card != null) {
                        cards.add(card);
                    }
                }
                // The our-other-apps card is added unconditionally and always last. Its id differs
                // from the prompt card's key.
                String string = resources.getString(R.string.our_other_apps_title);
                String string1 = resources.getString(R.string.our_other_apps_text);
                CardIcon icon = new CardIcon(R.drawable.card_our_other_apps);
                SimpleAction otherAppsAction = new SimpleAction((byte) 17);
                cards.add(new HomeCard("our_other_apps", null, string, string1, false, icon, null, null, null, false, null, null,
                        null, false, false, otherAppsAction, null, null, null, null, false, false, 16646066));
                // The builder is frozen into an immutable list and remembered. Recompositions
                // without a changed input reuse this same list.
                rememberedValue = cards.build();
                composer.updateRememberedValue(rememberedValue);
            }
            ImmutableList cardList = (ImmutableList) rememberedValue;
            // The card content lambda is remembered under a fixed key. It captures the density
            // resolver and the card list.
            ComposableLambda content = LambdaFactory.remember(550696069, new CardsContent(density, cardList, (byte) 1), composer);
            // The screen scaffold receives route's change bits from routeChanged, so it can skip
            // work when route has not changed.
            ScreenComponents.screen(route, ChooserType.MAIN, null, null, null, null, null, null, false, false, null, false, null, false, null, null,
                    null, false, null, null, null, null, content, composer, routeChanged | 0x30, 6, 24576, 16776188);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new HomeCardsScope(route, changed, (byte) 24));
        }
    }

    /**
     * Lays out the key-signature wizard page. In landscape it is one column of labels and the
     * staff; otherwise it is a row of two columns, labels on the left and staff on the right. The
     * staff is scaled to fit the available width while keeping its aspect ratio.
     */
    public static final void KeySignatureWizard(int changed, Composer composer) {
        Function2 setModifier = ComposeUiNode.SetModifier;
        Function2 setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash;
        Function2 setLocalMap = ComposeUiNode.SetResolvedCompositionLocals;
        Function2 setMeasurePolicy = ComposeUiNode.SetMeasurePolicy;
        Arrangement.Vertical topArrangement = LayoutDefaults.VERTICAL_TOP;
        Alignment.Horizontal centerAlignment = ComposeConstants.CENTER_HORIZONTALLY;
        composer.startRestartGroup(1648438505);
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            Object[] inputs = new Object[0];
            Object remembered = composer.rememberedValue();
            if (remembered == EmptyHolder.EMPTY) {
                remembered = new NotationStyleFactory((byte) 29);
                composer.updateRememberedValue(remembered);
            }
            // The NotationStyle is kept across recreation by rememberSaveable. Its factory is
            // remembered once, on the first composition.
            NotationStyle style = (NotationStyle) Progress.rememberSaveable(inputs, (Function0) remembered, composer, 48);
            SizeResolver metrics = (SizeResolver) composer.consume(LayoutLocals.METRICS);
            PaddingProvider screen = metrics.window;
            float textScale = screen.textScale;
            boolean isLandscape = screen.isLandscape;
            Length spacingRef = Dimens.SPACING;
            spacingRef.getClass();
            float spacing = metrics.resolve(spacingRef);
            Length topPaddingRef = Dimens.TOP_PADDING;
            topPaddingRef.getClass();
            float topPadding = metrics.resolve(topPaddingRef);
            float availableWidth = screen.availableWidth;
            float staffWidthLimit;
            // In landscape the staff may use the full width minus spacing on both sides. Otherwise
            // splitRemaining works out the width allowed for one column.
            if (isLandscape) {
                staffWidthLimit = availableWidth - 2.0F * spacing;
            } else {
                staffWidthLimit = ComposeHelpers.splitRemaining(3.0F, spacing, availableWidth, 2.0F);
            }
            Length widthRef = StaffDimens.WIDTH;
            widthRef.getClass();
            float staffWidth = metrics.resolve(widthRef);
            Length heightRef = StaffDimens.HEIGHT;
            heightRef.getClass();
            float staffHeight = metrics.resolve(heightRef);
            // The staff never grows past its natural width. Example: natural width 400 and height
            // 100 with a limit of 300 give a width of 300 and a height of 75.
            float minWidth = Math.min(staffWidth, staffWidthLimit);
            Modifier modifier = Modifier.Companion;
            float topHeight = minWidth / staffWidth * staffHeight;
            ColumnScopeInstance column = ColumnScopeImpl.INSTANCE;
            Function0 nodeConstructor = ComposeUiNode.Constructor;
            if (isLandscape) {
                composer.startReplaceGroup(-23526250);
                Modifier paddedModifier = PaddingHelpers.padding(FillModifiers.FILL_MAX_SIZE, spacing, topPadding);
                // Landscape column: top-aligned and centred horizontally, padded by spacing and
                // topPadding.
                MeasurePolicy columnPolicy = ColumnPolicies.forColumn(topArrangement, centerAlignment, composer, 48);
                int currentCompositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposeUtils.materializeModifier(composer, paddedModifier);
                ComposeUiNode.Companion.getClass();
                // Node protocol: a node is created when the composer is inserting and reused
                // otherwise. Then the measure policy, locals, key hash and modifier are set, in
                // that order. Every startReusableNode needs a matching endNode.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                CompositionHelper.set(setMeasurePolicy, composer, columnPolicy);
                CompositionHelper.set(setLocalMap, composer, localMap);
                ComposeHelpers.setCompositeKeyHash(currentCompositeKeyHash, composer, setCompositeKeyHash, composer);
                CompositionHelper.set(setModifier, composer, materialized);
                // The label sizes are scaled by the text scale and a fixed factor: 0.12, 0.16 and
                // 0.26 in landscape, and 0.2, 0.32 and 0.36 in the row layout.
                KeySignatureLabelA(ConcatUtils.weightedSize(column, modifier, true, composer, textScale, 0.12F), composer, 0);
                KeySignatureLabelB(ConcatUtils.weightedSize(column, modifier, true, composer, textScale, 0.16F), composer, 0);
                // The two weighted spacers share the remaining height, placing the staff and the
                // last label between them.
                Spacers.spacer(composer, column.weight(modifier, 1.0F, true));
                drawKeySignatureRow(minWidth, topHeight, style, composer, 0);
                KeySignatureLabelC(ConcatUtils.weightedSize(column, modifier, true, composer, textScale, 0.26F), composer, 0);
                Spacers.spacer(composer, column.weight(modifier, 1.0F, true));
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-22671239);
                Modifier paddedModifier = PaddingHelpers.paddingDefault(FillModifiers.FILL_MAX_SIZE, 0.0F, topPadding, 0.0F, 0.0F, 13);
                // Portrait row: starts at the left and aligns children to the top, with only top
                // padding.
                MeasurePolicy rowPolicy = RowPolicies.forRow(LayoutDefaults.HORIZONTAL_START, ComposeConstants.ALIGN_TOP, composer, 0);
                int currentCompositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposeUtils.materializeModifier(composer, paddedModifier);
                ComposeUiNode.Companion.getClass();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                CompositionHelper.set(setMeasurePolicy, composer, rowPolicy);
                CompositionHelper.set(setLocalMap, composer, localMap);
                ComposeHelpers.setCompositeKeyHash(currentCompositeKeyHash, composer, setCompositeKeyHash, composer);
                CompositionHelper.set(setModifier, composer, materialized);
                Modifier weighted = RowWeights.weightOne();
                Modifier fillHeight = FillModifiers.FILL_MAX_HEIGHT;
                Modifier weightedFill = weighted.then(fillHeight);
                // The two columns mirror each other's padding: spacing at the outer edge,
                // halfSpacing towards the centre. Example: a spacing of 16 leaves 8 + 8 = 16
                // between the columns.
                float halfSpacing = spacing / 2.0F;
                Modifier leftModifier = PaddingHelpers.paddingDefault(weightedFill, spacing, 0.0F, halfSpacing, 0.0F, 10);
                MeasurePolicy leftPolicy = ColumnPolicies.forColumn(topArrangement, centerAlignment, composer, 48);
                int leftKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap leftLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier leftMaterialized = ComposeUtils.materializeModifier(composer, leftModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                CompositionHelper.set(setMeasurePolicy, composer, leftPolicy);
                CompositionHelper.set(setLocalMap, composer, leftLocalMap);
                ComposeHelpers.setCompositeKeyHash(leftKeyHash, composer, setCompositeKeyHash, composer);
                CompositionHelper.set(setModifier, composer, leftMaterialized);
                KeySignatureLabelA(ConcatUtils.weightedSize(column, modifier, true, composer, textScale, 0.2F), composer, 0);
                KeySignatureLabelB(ConcatUtils.weightedSize(column, modifier, true, composer, textScale, 0.32F), composer, 0);
                Spacers.spacer(composer, column.weight(modifier, 1.0F, true));
                // Closes the left column's node. The right column opens next as a sibling inside
                // the same row.
                composer.endNode();
                Modifier rightModifier = PaddingHelpers.paddingDefault(RowWeights.weightOne().then(fillHeight), halfSpacing, 0.0F, spacing, 0.0F, 10);
                MeasurePolicy rightPolicy = ColumnPolicies.forColumn(topArrangement, centerAlignment, composer, 48);
                int rightKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap rightLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier rightMaterialized = ComposeUtils.materializeModifier(composer, rightModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                CompositionHelper.set(setMeasurePolicy, composer, rightPolicy);
                CompositionHelper.set(setLocalMap, composer, rightLocalMap);
                ComposeHelpers.setCompositeKeyHash(rightKeyHash, composer, setCompositeKeyHash, composer);
                CompositionHelper.set(setModifier, composer, rightMaterialized);
                Spacers.spacer(composer, column.weight(modifier, 1.0F, true));
                drawKeySignatureRow(minWidth, topHeight, style, composer, 0);
                KeySignatureLabelC(ConcatUtils.weightedSize(column, modifier, true, composer, textScale, 0.36F), composer, 0);
                Spacers.spacer(composer, column.weight(modifier, 1.0F, true));
                // Two endNode calls close the right column and then the row, balancing the three
                // startReusableNode calls in this branch.
                composer.endNode();
                composer.endNode();
                composer.endReplaceGroup();
            }
        }
        else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new KeySignatureWizardScope(changed, (byte) 12));
        }
    }

    /**
     * Draws the staff for the wizard at the given width and height. It uses the current dark mode,
     * the note-name setting and style.
     */
    public static final void drawKeySignatureRow(float width, float materialHeight, NotationStyle style, Composer composer, int changed) {
        composer.startRestartGroup(-1862125256);
        // style takes part in change detection through its ordinal. Slots are 4/2, 32/16 and
        // 256/128 for width, height and style.
        int dirty = changed | (composer.changed(width) ? 4 : 2) | (composer.changed(materialHeight) ? 32 : 16)
                | (composer.changed(style.ordinal()) ? 256 : 128);
        // The body is skipped only when all three slots report unchanged (2 + 16 + 128 = 146) and
        // the force bit is clear.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // Dark mode comes from a composition local, so a theme switch redraws the staff.
            boolean isDark = (Boolean) composer.consume(DarkModeLocals.IS_DARK);
            AppContainer app = AppContainer.shared;
            if (app == null) {
                ComposeUtils.throwUninitialized("shared");
                throw null;
            }
            NoteNames rules = app.getSettings().getNoteNames();
            ActionKind.Companion.getClass();
            ActionKind colors = ActionKind.DEFAULT;
            StaffView.draw(new StaffViewConfig(width, 0.0F, isDark, style, rules, 0, 2, 2, materialHeight, 0.0F, colors, null, null, 52000), null, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new DrawActionLambda(width, materialHeight, style, changed, (byte) 3));
        }
    }

    /**
     * Draws the first wizard label in the wizard text color, with width passed through as the size
     * argument.
     */
    public static final void KeySignatureLabelA(float width, Composer composer, int changed) {
        composer.startRestartGroup(-1782843630);
        // width's slot is 4 when the composer sees a new value and 2 otherwise. The caller's bits
        // are OR'd in.
        int dirty = (composer.changed(width) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            String text = getStringRes(R.string.wizard_key_signatures_1_a, composer);
            ThemeColorPalette.defaults.getClass();
            // Shifting left by 9 moves width's 3-bit slot from bits 1–3 to bits 10–12, the fourth
            // parameter's slot in StyleRenderer2.text.
            StyleRenderer2.text(text, null, ThemeColorPalette.wizardText, width, null, false, composer, dirty << 9 & 0x1c00, 50);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The kind byte 12 must match the switch in KeySignatureLabelScope, or a restart
            // throws IllegalStateException.
            endRestartGroup.updateScope(new KeySignatureLabelScope(width, changed, (byte) 12));
        }
    }
    public static final void KeySignatureLabelB(float width, Composer composer, int changed) {
        composer.startRestartGroup(-1267323181);
        int dirty = (composer.changed(width) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            String text = getStringRes(R.string.wizard_key_signatures_1_b, composer);
            ThemeColorPalette.defaults.getClass();
            StyleRenderer2.text(text, null, ThemeColorPalette.wizardText, width, null, false, composer, dirty << 9 & 0x1c00, 50);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The kind byte 13 routes restarts back to KeySignatureLabelB.
            endRestartGroup.updateScope(new KeySignatureLabelScope(width, changed, (byte) 13));
        }
    }

    /**
     * Like the other labels, but its string has note names filled in from the shared settings.
     */
    public static final void KeySignatureLabelC(float width, Composer composer, int changed) {
        composer.startRestartGroup(-751802732);
        int dirty = (composer.changed(width) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            String key = getStringRes(R.string.wizard_key_signatures_1_c, composer);
            AppContainer app = AppContainer.shared;
            if (app == null) {
                ComposeUtils.throwUninitialized("shared");
                throw null;
            }
            // The note names come from settings at composition time, so a changed setting shows
            // only when this label recomposes.
            String formatted = LayoutDefaults.formatNoteNames(key, app.getSettings().getNoteNames());
            ThemeColorPalette.defaults.getClass();
            StyleRenderer2.text(formatted, null, ThemeColorPalette.wizardText, width, null, true, composer, dirty << 9 & 0x1c00 | 0x30000, 18);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The kind byte 11 routes restarts back to KeySignatureLabelC.
            endRestartGroup.updateScope(new KeySignatureLabelScope(width, changed, (byte) 11));
        }
    }
    /**
     * Attaches suppressed to exception. Adding an exception to itself is skipped, since
     * addSuppressed rejects self-suppression with IllegalArgumentException.
     */
    public static void addSuppressedSafe(Throwable exception, Throwable suppressed) {
        try {
            exception.getClass();
            suppressed.getClass();
            if (exception != suppressed) {
                Integer sdkInt = AndroidVersion.sdkInt;
                // A null sdkInt counts as API 19 or later, so the direct call is used. Only a
                // known older version takes the reflective path.
                if ((sdkInt != null && sdkInt.intValue() < 19 ? 0 : 1) != 0) {
                    exception.addSuppressed(suppressed);
                    return;
                }
                // On older versions, the cached Method is used when present. When it is null, the
                // suppressed exception is silently dropped.
                Method addSuppressedMethod = SuppressedAccess.addSuppressed;
                if (addSuppressedMethod != null) {
                    addSuppressedMethod.invoke(exception, suppressed);
                }
            }
        } catch (Throwable thrown) {
            // Reflection errors are rethrown unchecked, without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Adds one box per text line touched by bounds to the CursorAnchorInfo builder, from the line
     * at bounds.top to the line at bounds.bottom. An empty rectangle adds nothing.
     */
    public static final void addTextRangeToAnchorInfo(CursorAnchorInfo.Builder builder, TextLayoutResult layout, Rect bounds) {
        if (!bounds.isEmpty()) {
            TextLayoutResult lines = layout;
            // An empty layout gives lastLine -1, which is raised to 0 so the clamping range below
            // is never inverted.
            int lastLine = lines.getLineCount() - 1;
            if (lastLine < 0) {
                lastLine = 0;
            }
            int line = ArrayLengths.coerceIn(lines.getLineForVerticalPosition(bounds.top), 0, lastLine);
            int endLine = ArrayLengths.coerceIn(lines.getLineForVerticalPosition(bounds.bottom), 0, lastLine);
            if (line <= endLine) {
                while (true) {
                    // Each box spans the line's horizontal extent and its full height, not just
                    // the part inside bounds.
                    CursorAnchorHelper.addLineBox(builder, layout.getLineLeft(line), lines.getLineTop(line), layout.getLineRight(line), lines.getLineBottom(line));
                    if (line == endLine) {
                        return;
                    }
                    line++;
                }
            }
        }
    }
    /**
     * Unwraps or wraps a CanvasImage as a Drawable. A wrapped drawable comes back as the same
     * instance; a bitmap painter gets a new BitmapDrawable over the same bitmap; anything else is
     * wrapped.
     */
    public static final Drawable toDrawable(CanvasImage painter, Resources resources) {
        if (painter instanceof PainterWrapper) {
            return ((PainterWrapper)painter).drawable;
        }
        if (painter instanceof BitmapPainterImpl) {
            Bitmap bitmap = ((BitmapPainterImpl)painter).bitmap;
            BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
            return drawable;
        }
        CanvasImageDrawable wrapper = new CanvasImageDrawable(painter, (byte) 1);
        return wrapper;
    }

    /**
     * The reverse of toDrawable. A BitmapDrawable's bitmap is shared, not copied. Every other
     * drawable is wrapped, so toDrawable later returns the very same instance.
     */
    public static final CanvasImage toPainter(Drawable drawable) {
        if ((drawable instanceof BitmapDrawable)) {
            Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
            BitmapPainterImpl p4 = new BitmapPainterImpl(bitmap);
            return p4;
        }
        PainterWrapper painter = new PainterWrapper(drawable);
        return painter;
    }
    /**
     * Returns 0 when permission is granted and -1 when it is denied. Below API 33,
     * POST_NOTIFICATIONS is not a runtime permission, so the answer comes from whether
     * notifications are enabled.
     */
    public static int checkPermissionGranted(Context context, String permission) {
        if (permission != null) {
            if (Build.VERSION.SDK_INT < 33) {
                String str2 = "android.permission.POST_NOTIFICATIONS";
                if (TextUtils.equals(str2, permission)) {
                    boolean state = new NotificationHelper(context).manager.areNotificationsEnabled();
                    if (state) {
                        return 0;
                    }
                    return -1;
                }
            }
            // Checks the permission for this process's own pid and uid.
            return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
        }
        // A null permission is rejected through throwIllegalArgument.
        ResolveContext.throwIllegalArgument("permission must be non-null");
        return 0;
    }

    /**
     * Clamps a packed offset, x in the high 32 bits and y in the low 32, into bounds and repacks
     * it. Example: (150, -5) in a 0–100 by 0–50 rectangle becomes (100, 0).
     */
    public static final long clampOffsetToRect(long offset, Rect bounds) {
        int xBits = (int) (offset >> 32);
        float x = Float.intBitsToFloat(xBits);
        float clampedX = bounds.left;
        // NaN fails both comparisons, so a NaN coordinate is kept as NaN, not clamped.
        if (!(x < clampedX)) {
            float x2 = Float.intBitsToFloat(xBits);
            clampedX = bounds.right;
            if (!(x2 > clampedX)) {
                clampedX = Float.intBitsToFloat(xBits);
            }
        }
        int yBits = (int) (offset & 4294967295L);
        float y = Float.intBitsToFloat(yBits);
        float clampedY = bounds.top;
        if (!(y < clampedY)) {
            float y2 = Float.intBitsToFloat(yBits);
            clampedY = bounds.bottom;
            if (!(y2 > clampedY)) {
                clampedY = Float.intBitsToFloat(yBits);
            }
        }
        long conversionLong = 4294967295L;
        // floatToRawIntBits keeps the exact bits of each float, so an unclamped coordinate
        // round-trips unchanged.
        long packLeft = ((long) Float.floatToRawIntBits(clampedX)) << 32;
        long packRight = ((long) Float.floatToRawIntBits(clampedY)) & conversionLong;
        return packLeft | packRight;
    }

    /**
     * Copies a raw resource into file. The resource stream is always closed, and any error while
     * closing is ignored. An invalid id throws from openRawResource before any copying starts.
     */
    public static boolean copyRawResourceToFile(File file, Resources resources, int resId) {
        InputStream inputStream = null;
        try {
            inputStream = resources.openRawResource(resId);
            // A copy failure is reported through the false return, not an exception.
            return copyStreamToFile(file, inputStream);
        }
        finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                }
                catch (IOException unused) {
                }
            }
        }
    }

    /**
     * Overwrites file with the rest of inputStream, in 1024-byte chunks. It returns false and logs
     * when an IOException occurs. The caller keeps ownership of inputStream, which is not closed
     * here.
     */
    public static boolean copyStreamToFile(File file, InputStream inputStream) {
        // Disk writes are allowed for the current thread during the copy. The previous policy is
        // restored in finally, even when the copy fails.
        StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskWrites();
        FileOutputStream outputStream = null;
        try {
            // false for append means any existing content is replaced.
            outputStream = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            return true;
        }
        catch (IOException e) {
            // The log carries only the exception's message, not its stack trace.
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
            return false;
        }
        finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                }
                catch (IOException unused) {
                }
            }
            // The policy is restored only after the output stream has been closed.
            StrictMode.setThreadPolicy(threadPolicy);
        }
    }

    /**
     * Hook for subclasses: returns the view with this id, or whatever the implementation chooses
     * when there is none.
     */
    public abstract View onFindViewById(int id);

    /**
     * Hook for subclasses: reports whether a view is present.
     */
    public abstract boolean onHasView();

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type is only for call sites. They write throw
        // sneakyThrow(t), and the method itself always throws.
        throw (T) thrown;
    }

    /** Restart block of LatencyTuningSetting: composes it again with the same arguments (updateScope). */
    record LatencyTuningScope(int changed, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // OR-ing in bit 0 sets the force flag, so the restarted call runs its body. The bits
            // pass through updateChangedFlags first.
            UiUtils.LatencyTuningSetting(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of DisplayZoomSetting: composes it again with the same arguments (updateScope). */
    record DisplayZoomScope(int changed, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            UiUtils.DisplayZoomSetting(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of ObserveStateComposable: composes it again with the same arguments (updateScope). */
    record ObserverScope(Object object, int index, ViewModelHolder observer, ComposableLambda content, int changed, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            UiUtils.ObserveStateComposable(this.object, this.index, this.observer, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of HomeScreenCards: composes it again with the same arguments (updateScope). */
    record HomeCardsScope(String route, int changed, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            UiUtils.HomeScreenCards(this.route, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of KeySignatureWizard: composes it again with the same arguments (updateScope). */
    record KeySignatureWizardScope(int changed, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            UiUtils.KeySignatureWizard(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of KeySignatureLabelA/KeySignatureLabelB/KeySignatureLabelC: composes it again with the same arguments (updateScope). */
    record KeySignatureLabelScope(float width, int changed, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // The kind byte picks which label to restart: 12 for A, 13 for B and 11 for C,
            // matching the values each label passes to its scope.
            switch (this.kind) {
                case 12:
                    UiUtils.KeySignatureLabelA(this.width, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                    break;
                case 13:
                    UiUtils.KeySignatureLabelB(this.width, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                    break;
                case 11:
                    UiUtils.KeySignatureLabelC(this.width, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                    break;
                default:
                    // Any other kind is a construction error and fails here.
                    throw new IllegalStateException("no restart block of kind " + this.kind);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /** stringResource as the code calls it; getStringRes is its body. */
    public static final String stringResource(int id, androidx.compose.runtime.Composer composer) {
        return getStringRes(id, composer);
    }

    /** painterResource (loadVectorOrBitmapResource) under the name AppUiUtils calls it by. */
    public static final Painter painterResource(int resId, int type, Composer composer) {
        return loadVectorOrBitmapResource(resId, type, composer);
    }

    /** Foundation's padding (start, top, end; no bottom) as AppUiUtils.paddingWithDefaults builds it. */
    public static Modifier applyModifier(Modifier modifier, ContentPadding padding) {
        // The bottom padding is always 0, whatever the ContentPadding holds.
        return androidx.compose.foundation.layout.PaddingKt.padding(modifier, padding.start, padding.top, padding.end, 0f);
    }

    // Where an unavailable custom program's message leads (CustomProgramRepository.checkDrillAvailability,
    // as A's CustomProgramHelper.navigateIfUnavailable went back one level); route is the screen
    // asking, the navigation acts only while it is on top.

    /** Back to the custom programs' list. */
    public static void goCustomProgramsList(String route) {
        AppContainer.getShared().getEditorSession().navigate(ChooserType.CUSTOM_TRAINING, route, null, 0);
    }

    /** To the program's drills (its chapters, for a program with chapters). */
    public static void goCustomProgramDrills(CustomProgram program, String route) {
        AppContainer.getShared().getEditorSession().pushRoute(program, null, route);
    }

    /** To the chapter's drills (the program's, without a chapter). */
    public static void goCustomProgramChapter(CustomProgram program, com.zalberio.completemusicreadingtrainer.CustomProgramChapter chapter, String route) {
        AppContainer.getShared().getEditorSession().pushRoute(program, chapter, route);
    }

    /** Notes the custom programs (and their drills' ids) being reloaded in the crash reports' log. */
    public static void logCustomProgramsToTrack(List<CustomProgram> programs, List<String> drillIds) {
        // Builds a comma-separated list of program UIDs, with no leading comma. Example: UIDs A
        // and B with five drill ids log "Custom programs A,B: 5 drills".
        StringBuilder uids = new StringBuilder();
        for (CustomProgram program : programs) {
            uids.append(uids.length() == 0 ? "" : ",").append(program.getUID());
        }
        // Only the number of drill ids is logged, not the ids themselves.
        ErrorReporter.log("Custom programs " + uids + ": " + drillIds.size() + " drills");
    }
}
