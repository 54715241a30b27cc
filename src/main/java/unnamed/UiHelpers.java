/*
 * Static helpers for a Compose UI. They cover composables that emit layout nodes for plain, linked
 * and inline-content text, a labelled card, a progress ring, a section label, and the note-reading
 * drill screen with its header and answer staff. They also cover snapshot, packed-range,
 * view-tree, credential and storage utilities. The composables share one pattern: they fold their
 * parameters into changed bit masks, skip the body when nothing reads as changed, keep callbacks
 * and policies in the composer's remembered slots, and register a restart record that calls them
 * again with bit 0 set. The text and card composables also open their own layout node and set its
 * properties through updateComposer. Mutable static state is small: the status bar style override
 * and default read by applyStatusBarStyle, the last avatar color that copyWithNewKey avoids
 * repeating, and dictionaryLock, which serializes saveAppLocales and loadAppLocales on one private
 * file.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import com.zalberio.completemusicreadingtrainer.CustomProgramChapter;
import com.zalberio.completetrainerapps.api.data.CustomProgram;
import com.zalberio.completetrainerapps.api.data.CustomProgramDrill;

import kotlin.Pair;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import android.app.Activity;
import okio.ByteString;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Xml;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.inputmethod.ExtractedText;

import com.zalberio.completemusicreadingtrainer.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.KSerializer;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.TransparentObserverMutableSnapshot;
import androidx.compose.runtime.snapshots.TransparentObserverSnapshot;
import kotlin.random.Random;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.foundation.text.EmptyMeasurePolicy;
import androidx.compose.foundation.text.modifiers.TextStringSimpleElement;
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringElement;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.TextLayoutResult;

public abstract class UiHelpers {
    /**
     * When non-null, applyStatusBarStyle uses this instead of defaultStyle; it is public and
     * mutable, so any caller can set it, and setting it back to null returns to the default.
     */
    public static StatusBarStyle styleOverride;
    /**
     * Monitor held by saveAppLocales and loadAppLocales around all their work on the locales
     * record file, so a save and a load through these two methods never interleave within the
     * process.
     */
    public static final Object dictionaryLock = new Object();
    public static final ComposableLambda ComposableSingletons$Key_androidKt_lambda1$1;
    public static final ComposableLambda ComposableSingletons$Key_androidKt_lambda2$1;
    public static final ComposableLambda ComposableSingletons$Key_androidKt_lambda3$1;
    public static final ComposableLambda ComposableSingletons$Key_androidKt_lambda4$1;
    public static final ComposableLambda ComposableSingletons$Key_androidKt_lambda5$1;
    public static final ComposableLambda ComposableSingletons$Key_androidKt_lambda6$1;
    public static final GroupedCallback defaultCallback;
    public static final String[] AVATAR_COLORS;
    public static String lastAvatarColor;
    public static final KSerializer[] EMPTY_SERIALIZERS;
    public static StatusBarStyle defaultStyle;
    public static final GroupedCallback secondaryCallback;

    static {
        // Each singleton lambda is wrapped once, when the class loads, under a constant group key
        // and stored in a static final field, so every composition that reads one of these fields
        // gets the same instance.
        SingletonsLambda content5 = new SingletonsLambda((byte) 5);
        ComposableSingletons$Key_androidKt_lambda1$1 = ComposableLambdaKt.composableLambdaInstance(-749286385, false, content5);
        SingletonsLambda content6 = new SingletonsLambda((byte) 6);
        ComposableSingletons$Key_androidKt_lambda2$1 = ComposableLambdaKt.composableLambdaInstance(-623863358, false, content6);
        SingletonsLambda content7 = new SingletonsLambda((byte) 7);
        ComposableSingletons$Key_androidKt_lambda3$1 = ComposableLambdaKt.composableLambdaInstance(-389928941, false, content7);
        SingletonsLambda content8 = new SingletonsLambda((byte) 8);
        ComposableSingletons$Key_androidKt_lambda4$1 = ComposableLambdaKt.composableLambdaInstance(-264505914, false, content8);
        SingletonsLambda content9 = new SingletonsLambda((byte) 9);
        ComposableSingletons$Key_androidKt_lambda5$1 = ComposableLambdaKt.composableLambdaInstance(1423471708, false, content9);
        SingletonsLambda content10 = new SingletonsLambda((byte) 10);
        ComposableSingletons$Key_androidKt_lambda6$1 = ComposableLambdaKt.composableLambdaInstance(-1167906615, false, content10);
        defaultCallback = new GroupedCallback((byte) 13);
        // Four hex color strings for leaderboard avatars; copyWithNewKey indexes them with
        // nextInt(4), so all four positions can be drawn.
        AVATAR_COLORS = new String[]{"#b55559", "#f18870", "#77bd98", "#5e92a5"};
        // Holds the color picked by the previous copyWithNewKey call; the draw loop there rejects
        // any color equal to it.
        lastAvatarColor = "";
        EMPTY_SERIALIZERS = new KSerializer[0];
        // Used by applyStatusBarStyle whenever styleOverride is null; it starts as LIGHT_CONTENT
        // and can be reassigned.
        defaultStyle = StatusBarStyle.LIGHT_CONTENT;
        secondaryCallback = new GroupedCallback((byte) 21);
    }

    /**
     * A null id fails at getClass with a NullPointerException before the container is touched; the
     * lookup goes through requireShared, so it also fails when AppContainer.shared has not been
     * set.
     */
    public static boolean isKnownKey(String uniqueId) {
        uniqueId.getClass();
        return requireShared().knownKeys.contains(uniqueId);
    }

    /**
     * Tests a flat 4x4 matrix for the identity. Entries 0, 5, 10 and 15 must equal 1 exactly and
     * the other twelve must equal 0, compared with float ==, so -0.0 counts as 0 while 1.0000001
     * or NaN fails. Arrays shorter than 16 are rejected; longer ones are judged on their first 16
     * entries only.
     */
    public static final boolean isIdentityMatrix(float[] matrix) {
        if (matrix.length < 16) {
            return false;
        }
        return matrix[0] == 1.0F && matrix[1] == 0.0F && matrix[2] == 0.0F && matrix[3] == 0.0F && matrix[4] == 0.0F
                && matrix[5] == 1.0F && matrix[6] == 0.0F && matrix[7] == 0.0F && matrix[8] == 0.0F && matrix[9] == 0.0F
                && matrix[10] == 1.0F && matrix[11] == 0.0F && matrix[12] == 0.0F && matrix[13] == 0.0F
                && matrix[14] == 0.0F && matrix[15] == 1.0F;
    }

    /**
     * Returns a snapshot with no read observer, so reads made in it are not reported. A
     * transparent snapshot of either kind created on this thread is reused, and only its read
     * observer is cleared. Any other snapshot gets a new transparent snapshot with no observer
     * nested on it, made current. Pair each call with restoreSnapshot, passing the original as
     * snapshotToRestore and this result as snapshot.
     */
    public static Snapshot prepareSnapshot(Snapshot snapshot) {
        if (snapshot instanceof TransparentObserverMutableSnapshot) {
            TransparentObserverMutableSnapshot mutableSnapshot = (TransparentObserverMutableSnapshot) snapshot;
            // Only a snapshot whose thread id equals the current thread's is altered in place; one
            // owned by another thread falls through to the nested case below.
            if (mutableSnapshot.getThreadId$runtime() == LocaleSource.currentId()) {
                mutableSnapshot.setReadObserver$runtime(null);
                return snapshot;
            }
        }
        if (snapshot instanceof TransparentObserverSnapshot) {
            TransparentObserverSnapshot transparentSnapshot = (TransparentObserverSnapshot) snapshot;
            if (transparentSnapshot.getThreadId$runtime() == LocaleSource.currentId()) {
                transparentSnapshot.setReadObserver$runtime(null);
                return snapshot;
            }
        }
        // makeCurrent replaces the thread's snapshot, and the one it replaces is not kept here, so
        // the caller must still hold the original to hand to restoreSnapshot.
        Snapshot nested = Snapshots.createTransparent(snapshot, null, false);
        nested.makeCurrent();
        return nested;
    }

    /**
     * Measures each inline child of a linked text at the rectangle its text range covers, or
     * returns null when action answers false. Each measurable's parent data must be a NodeState
     * whose holder pairs a LinkScope with the child's AnnotatedString.Range; other parent data
     * fails the cast, and null fails at getClass. The result has one entry per measurable, in list
     * order.
     */
    public static final ArrayList mapInlineContentRects(List list, Function0 action) {
        if ((Boolean) action.invoke()) {
            ArrayList result = new ArrayList<>(list.size());
            int size = list.size();
            for (int index = 0; index < size; index++) {
                Measurable measurable = (Measurable) list.get(index);
                Object parentData = measurable.getParentData();
                parentData.getClass();
                Pair holder = ((NodeState) parentData).holder;
                LinkScope linkScope = (LinkScope) holder.getFirst();
                AnnotatedString.Range range = (AnnotatedString.Range) holder.getSecond();
                TextLayoutResult layoutResult = (TextLayoutResult) linkScope.layoutResult.getValue();
                PlaceableSpec spec;
                // Before the text has a layout result there is no geometry, so the child gets a
                // 0x0 spec. The same happens when clampRange finds none of the range left in the
                // laid-out text, for example after the text got shorter.
                if (layoutResult == null) {
                    EmptyPlacement placement = new EmptyPlacement((byte) 17);
                    spec = new PlaceableSpec(0, 0, placement);
                } else {
                    AnnotatedString.Range clamped = LinkScope.clampRange(range, layoutResult);
                    if (clamped == null) {
                        EmptyPlacement placement = new EmptyPlacement((byte) 18);
                        spec = new PlaceableSpec(0, 0, placement);
                    } else {
                        // The path bounds of the clamped range are rounded to integer bounds.
                        // Those bounds give both the spec's size and, through BoundsPlacement,
                        // where the child goes. A range whose path spans 50 by 20 pixels yields a
                        // 50x20 child.
                        IntBounds bounds = GeometryUtils.roundToInt(
                                layoutResult.getPathForRange(clamped.start, clamped.end).getBounds());
                        int boundsWidth = bounds.width();
                        int boundsHeight = bounds.height();
                        BoundsPlacement placement = new BoundsPlacement(bounds, (byte) 7);
                        spec = new PlaceableSpec(boundsWidth, boundsHeight, placement);
                    }
                }
                int specWidth = spec.width;
                int specHeight = spec.height;
                // Width is passed for both width bounds and height for both height bounds, so the
                // child is measured at exactly the spec's size and cannot pick another.
                Placeable placeable = measurable.measure(
                        ConstraintsUtils.create(specWidth, specWidth, specHeight, specHeight));
                // Each entry pairs the measured child with the function that places it, in the
                // same order as list.
                result.add(new Pair(placeable, (Function0) spec.placer));
            }
            return result;
        }
        return null;
    }

    /**
     * Normalizes a provider before it is kept. LazyHolderValue and SerializableHolder instances
     * come back unchanged, and other Serializable providers are wrapped in a SerializableHolder.
     * Anything else goes into a fresh LazyHolderValue. A null state fails every instanceof test,
     * reaches the last path and throws a NullPointerException at getClass.
     */
    public static LazyProvider wrapState(LazyProvider state) {
        if (!(state instanceof LazyHolderValue)) {
            if (state instanceof SerializableHolder) {
                return state;
            }
            if (state instanceof Serializable) {
                return new SerializableHolder(state);
            }
            LazyHolderValue holder = new LazyHolderValue();
            state.getClass();
            holder.value = state;
            return holder;
        }
        return state;
    }

    /**
     * Runs action with block added as a read observer and returns the action's result. On this
     * thread's own transparent mutable snapshot the observer is merged in place only for the call;
     * otherwise a nested snapshot carrying block is created, made current, and torn down
     * afterwards.
     */
    public static Object runInSnapshot(Function1 block, Function0 action) {
        Snapshot current = (Snapshot) Snapshots.threadSnapshot.get();
        if (current instanceof TransparentObserverMutableSnapshot) {
            TransparentObserverMutableSnapshot transparent = (TransparentObserverMutableSnapshot) current;
            if (transparent.getThreadId$runtime() == LocaleSource.currentId()) {
                Function1 readObserver = transparent.getReadObserver$runtime();
                Function1 writeObserver = transparent.getWriteObserver$runtime();
                try {
                    // mergeReadObserver combines block with the observer already installed, so
                    // existing observation keeps working during action. Both original observers
                    // were saved first and are put back in finally even if action throws; setting
                    // the write observer to its own saved value leaves it as it was.
                    transparent.setReadObserver$runtime(Snapshots.mergeReadObserver(block, readObserver, true));
                    transparent.setWriteObserver$runtime(writeObserver);
                    return action.invoke();
                } finally {
                    transparent.setReadObserver$runtime(readObserver);
                    transparent.setWriteObserver$runtime(writeObserver);
                }
            }
        }
        Snapshot snapshot;
        // A read-only current snapshot can only nest read-only, through takeNestedSnapshot. With
        // no current snapshot, or a mutable one, a TransparentObserverMutableSnapshot is built
        // with that mutable snapshot as parent, or with null as parent when there is none.
        if (current != null && !(current instanceof MutableSnapshot)) {
            snapshot = current.takeNestedSnapshot(block);
        } else {
            snapshot = new TransparentObserverMutableSnapshot(current instanceof MutableSnapshot ? (MutableSnapshot) current : null,
                    block, null, true, false);
        }
        Object result;
        try {
            // restoreCurrent in the inner finally runs before dispose in the outer one. The thread
            // is therefore back on its previous snapshot before the nested one is released, even
            // when action throws.
            Snapshot previous = snapshot.makeCurrent();
            try {
                result = action.invoke();
            } finally {
                snapshot.restoreCurrent(previous);
            }
        } finally {
            snapshot.dispose();
        }
        return result;
    }

    /**
     * Writes the app locale list as one XML element, or deletes the record file when given an
     * empty string. Mode 0 is Context.MODE_PRIVATE, which replaces older content. For example
     * "en-US,fr" is stored as a locales element whose application_locales attribute is "en-US,fr",
     * in a UTF-8 standalone document. A file that cannot be opened, or a write that fails, is only
     * logged.
     */
    public static void saveAppLocales(Context context, String appLocales) {
        synchronized (dictionaryLock) {
            if (!appLocales.equals("")) {
                FileOutputStream stream;
                try {
                    stream = context.openFileOutput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file",
                            0);
                } catch (FileNotFoundException e) {
                    Log.w("AppLocalesStorageHelper",
                            "Storing App Locales : FileNotFoundException: Cannot open file androidx.appcompat.app.AppCompatDelegate.application_locales_record_file for writing ");
                    return;
                }
                XmlSerializer serializer = Xml.newSerializer();
                try {
                    serializer.setOutput(stream, null);
                    serializer.startDocument("UTF-8", Boolean.TRUE);
                    serializer.startTag(null, "locales");
                    serializer.attribute(null, "application_locales", appLocales);
                    serializer.endTag(null, "locales");
                    serializer.endDocument();
                } catch (Exception e) {
                    Log.w("AppLocalesStorageHelper",
                            "Storing App Locales : Failed to persist app-locales in storage ", e);
                } finally {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException e) {}
                    }
                }
                // Returning here keeps the deleteFile call below for the empty-string case only.
                return;
            }
            context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
        }
    }

    /**
     * Builds a public-key pin: SHA-256 over the certificate's encoded public key, base64-encoded
     * after "sha256/". The 32-byte digest becomes 44 base64 characters, so the result is 51
     * characters long. A key whose getEncoded returns null fails at getClass.
     */
    public static String computePinSha256(X509Certificate certificate) throws NoSuchAlgorithmException {
        ByteString emptyBytes = ByteString.EMPTY;
        byte[] encoded = certificate.getPublicKey().getEncoded();
        encoded.getClass();
        ByteString publicKey = CloudSyncHelper.fromBytes(encoded);
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        // Only the key's encoding is hashed, from offset 0 for size bytes, not the whole
        // certificate, so two certificates carrying the same public key give the same pin.
        messageDigest.update(publicKey.toByteArray(), 0, publicKey.size());
        byte[] hash = messageDigest.digest();
        return "sha256/".concat(new ByteString(Objects.requireNonNull(hash)).base64());
    }

    /**
     * Reads the stored app locale list. It returns an empty string when the file is missing,
     * cannot be parsed, or has no locales element; in the last two cases the file is also deleted.
     */
    public static String loadAppLocales(Context context) {
        String appLocales;
        synchronized (dictionaryLock) {
            appLocales = "";
            FileInputStream stream;
            try {
                stream = context.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            } catch (FileNotFoundException e) {
                return "";
            }
            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(stream, "UTF-8");
                int depth = parser.getDepth();
                while (true) {
                    int next = parser.next();
                    // In XmlPullParser event 1 is END_DOCUMENT and 3 is END_TAG, so the scan ends
                    // at the end of input or at an end tag no deeper than the depth recorded
                    // before parsing.
                    if (next == 1 || (next == 3 && parser.getDepth() <= depth)) {
                        break;
                    }
                    // End tags (3), text (4) and any element not named locales are passed over.
                    // The first locales element supplies the application_locales attribute and
                    // ends the scan, so later locales elements are never read.
                    if (next == 3 || next == 4 || !parser.getName().equals("locales")) {
                        continue;
                    }
                    appLocales = parser.getAttributeValue(null, "application_locales");
                    break;
                }
            } catch (XmlPullParserException | IOException e) {
                Log.w("AppLocalesStorageHelper",
                        "Reading app Locales : Unable to parse through file :androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {}
                }
            }
            // An empty result, from a parse error or from a file without the element, removes the
            // file so the same unusable record is not parsed on the next load.
            if (appLocales.isEmpty()) {
                context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            }
        }
        return appLocales;
    }

    /** insertPlaceholder under the name AppUiUtils calls it by. */
    public static final void checkNode(Composer composer) {
        insertPlaceholder(composer);
    }

    /**
     * Forwards to Updater.updateCompositeKeyHash on the composer. Every node setup in this class
     * calls it right before the node's modifier is set.
     */
    public static final void insertPlaceholder(Composer composer) {
        Updater.updateCompositeKeyHash(composer);
    }

    /**
     * Undoes prepareSnapshot. When both arguments are the same object, prepareSnapshot reused a
     * transparent snapshot, so only the given read observer is put back. A non-transparent
     * snapshot in that case is reported through throwIllegalStateMessage. Otherwise snapshot is
     * the nested one: the thread is switched back to snapshotToRestore first, and only then is the
     * nested snapshot disposed.
     */
    public static void restoreSnapshot(Snapshot snapshotToRestore, Snapshot snapshot, Function1 readObserverFromSnapshotToRestore) {
        if (snapshotToRestore == snapshot) {
            if (snapshotToRestore instanceof TransparentObserverMutableSnapshot) {
                ((TransparentObserverMutableSnapshot) snapshotToRestore).setReadObserver$runtime(readObserverFromSnapshotToRestore);
                return;
            }
            if (snapshotToRestore instanceof TransparentObserverSnapshot) {
                ((TransparentObserverSnapshot) snapshotToRestore).setReadObserver$runtime(readObserverFromSnapshotToRestore);
                return;
            }
            TypeDispatcher.throwIllegalStateMessage(snapshotToRestore, "Non-transparent snapshot was reused: ");
            return;
        }
        snapshot.getClass();
        snapshot.restoreCurrent(snapshotToRestore);
        snapshot.dispose();
    }

    /**
     * Sets one node property only when needed: while the node is being inserted, or when object
     * differs from the value remembered in the current slot. Then the new value is remembered and
     * function applies it to the node; an equal value leaves both the slot and the node untouched.
     * The node setups below call it once per property in a constant order, which keeps each
     * property matched to its own remembered value.
     */
    public static final void updateComposer(Function2 function, Composer composer, Object object) {
        if (composer.getInserting() || !ComposeHelpers.areEqual(composer.rememberedValue(), object)) {
            composer.updateRememberedValue(object);
            composer.apply(object, function);
            return;
        }
    }

    /** updateComposer, as other callers name it. */
    public static void L(Function2 function, Composer composer, Object object) {
        updateComposer(function, composer, object);
    }

    /** updateComposer, as other callers name it. */
    public static void set(Function2 function, Composer composer, Object object) {
        updateComposer(function, composer, object);
    }

    /** updateComposer, as other callers name it. */
    public static void update(Function2 function, Composer composer, Object object) {
        updateComposer(function, composer, object);
    }

    /** updateComposer, as other callers name it. */
    public static void applySetter(Function2 function, Composer composer, Object object) {
        updateComposer(function, composer, object);
    }

    /** The step after the key hash, as one caller names it. */
    public static void finishNodeSetup(Composer composer) {
        insertPlaceholder(composer);
    }

    /**
     * Applies font variation settings to a typeface through a Paint. Below API 26 the typeface
     * comes back as given. On API 26 and up, a null typeface yields null and an empty axis list
     * returns the typeface unchanged. The Paint comes from the per-thread TypefaceCache.paintCache
     * and is created on first use. Its variation settings are reset before each use, so settings
     * from an earlier call on the same thread cannot leak into this one.
     */
    public static final Typeface createVariableTypeface(Typeface typeface, FontVariation fontVariationSettings, Context context) {
        List axes = fontVariationSettings.axes;
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 26) {
            ThreadLocal cache = TypefaceCache.paintCache;
            if (typeface == null) {
                return null;
            }
            if (axes.isEmpty()) {
                return typeface;
            }
            ThreadLocal paints = TypefaceCache.paintCache;
            Paint paint = (Paint) paints.get();
            if (paint == null) {
                paint = new Paint();
                paints.set(paint);
            }
            PaintVariations.resetVariationSettings(paint);
            paint.setTypeface(typeface);
            Density density = LocaleSource.densityOf(context);
            int weightAdjustment;
            // From API 31 the configuration's font weight adjustment is read. Integer.MAX_VALUE
            // there is treated as no adjustment, and so are older versions, leaving the adjustment
            // at 0.
            if (sdk >= 31 && ConfigurationUtils.getFontWeightAdjustment(context.getResources().getConfiguration()) != Integer.MAX_VALUE) {
                weightAdjustment = ConfigurationUtils.getFontWeightAdjustment(context.getResources().getConfiguration());
            } else {
                weightAdjustment = 0;
            }
            String settings;
            if (weightAdjustment == 0) {
                // Without an adjustment, every axis is formatted by an AxisFormatter that receives
                // the context's density, and the formatted axes are joined into one settings
                // string for the Paint.
                settings = CollectionUtils.joinToString(axes, null, new AxisFormatter(density), 31);
            } else {
                if (axes.size() > 0) {
                    axes.get(0).getClass();
                    SneakyThrows.throwClassCastException();
                    return null;
                }
                float weight = ListUtils.coerceInFloat(weightAdjustment + 400.0F, 1.0F, 1000.0F);
                settings = String.valueOf(!axes.isEmpty() ? "," : "") + "'wght' " + weight;
            }
            PaintVariations.setVariationSettings(paint, settings);
            // The Paint derives the varied typeface from the settings just applied, and that
            // typeface is what the caller receives.
            return paint.getTypeface();
        }
        return typeface;
    }

    /**
     * Returns a copy of the entry with an initial and an avatar color filled in; row, rank, score,
     * datetime, user id, name and avatar carry over unchanged. The initial is the name's first
     * character as found by a character BreakIterator, upper-cased with Locale.ROOT, so "zeta"
     * gives "Z". An empty name gives an empty initial, and a null entry or name fails at getClass.
     */
    public static LeaderboardEntry copyWithNewKey(LeaderboardEntry leaderboardEntry) {
        leaderboardEntry.getClass();
        String userName = leaderboardEntry.userName;
        userName.getClass();
        String initial;
        if (userName.length() == 0) {
            initial = "";
        } else {
            Locale locale = Locale.ROOT;
            BreakIterator characterInstance = BreakIterator.getCharacterInstance(locale);
            characterInstance.setText(userName);
            initial = userName.substring(0, characterInstance.next()).toUpperCase(locale);
            initial.getClass();
        }
        // Pick a random avatar color that differs from the previous one.
        String color;
        // Each draw from nextInt(4) is accepted with chance 3/4 when lastAvatarColor is one of the
        // four colors, and always otherwise, so the loop takes about 4/3 draws on average and ends
        // as soon as a different color comes up.
        do {
            Random.Default companion = RandomSource.DEFAULT;
            int index = RandomSource.defaultRandom.nextInt(4);
            color = AVATAR_COLORS[index];
        } while (ComposeHelpers.areEqual(color, lastAvatarColor));
        // Stored in the static field so the next call rejects this color.
        lastAvatarColor = color;
        int row = leaderboardEntry.row;
        int rank = leaderboardEntry.rank;
        int score = leaderboardEntry.score;
        long datetime = leaderboardEntry.datetime;
        int userId = leaderboardEntry.userId;
        String userAvatar = leaderboardEntry.userAvatar;
        return new LeaderboardEntry(row, rank, score, datetime, userId, userName, userAvatar, initial, color);
    }

    /**
     * Cuts the text between the packed start and end, packed as by packTextRange; packTextRange(2,
     * 5) over "keyboard" gives "ybo". Bounds outside the text fail in subSequence.
     */
    public static final String sliceByRange(long range, CharSequence charSequence) {
        return charSequence.subSequence(PackedRange.start(range), PackedRange.end(range)).toString();
    }

    /**
     * Builds the annotated-text layout modifier. DefaultModifier.INSTANCE is chained first and the
     * TextAnnotatedStringElement after it. The element's constructor takes the arguments in its
     * own order: the resolver comes before onTextLayout, and onTextUpdate comes after
     * textLayoutOptions. That is why they appear reordered here.
     */
    public static final androidx.compose.ui.Modifier applyTextLayoutModifier(androidx.compose.ui.Modifier modifier, AnnotatedString text, TextStyle params,
            Function1 onTextLayout, int overflow, boolean softWrap, int maxLines, int minLines,
            FontFamily.Resolver fontFamilyResolver, List placeholders, Function1 onPlaceholderLayout,
            Function1 onTextUpdate, TextLayoutOptions textLayoutOptions) {
        TextAnnotatedStringElement element = new TextAnnotatedStringElement(text, params, fontFamilyResolver, onTextLayout,
                overflow, softWrap, maxLines, minLines, placeholders, onPlaceholderLayout, textLayoutOptions, onTextUpdate);
        return modifier.then(DefaultModifier.INSTANCE).then(element);
    }

    /**
     * Reports the whole field as extracted text. startOffset 0 with partialStartOffset -1 marks a
     * full-text report rather than a partial change, partialEndOffset is the text length, and the
     * selection comes from the packed selection range. flags becomes 1,
     * ExtractedText.FLAG_SINGLE_LINE, only when the text has no newline, so "ab" gives 1 and any
     * text containing a line break gives 0.
     */
    public static final ExtractedText toExtractedText(TextFieldValue textFieldValue) {
        ExtractedText extractedText = new ExtractedText();
        String text = textFieldValue.getText();
        extractedText.text = text;
        extractedText.startOffset = 0;
        extractedText.partialEndOffset = text.length();
        extractedText.partialStartOffset = -1;
        long selection = textFieldValue.getSelection();
        extractedText.selectionStart = PackedRange.start(selection);
        extractedText.selectionEnd = PackedRange.end(selection);
        extractedText.flags = !StringUtils.containsChar(textFieldValue.getText(), '\n') ? 1 : 0;
        return extractedText;
    }

    /**
     * Chooses how to render annotated text. Text with no inline-content annotation and no links
     * goes straight to one layout node with an empty measure policy. Otherwise the text is held in
     * remembered state and rendering is handed to TextWithLinks. In both paths softWrap is true
     * and minLines is 1.
     */
    public static final void TextWithInlineContent(AnnotatedString text, androidx.compose.ui.Modifier modifier, TextStyle params, int overflow,
            int maxLines, Map inlineContent, TextLayoutOptions textLayoutOptions, Composer composer, int changed,
            int changed1) {
        // Each parameter owns a 3-bit slot in the changed masks, starting at bit 1: text 0xe,
        // modifier 0x70, params 0x380, and so on. A slot the caller left at 0 is filled by asking
        // the composer, with 4 in the slot's position for changed and 2 for unchanged. So text
        // adds 4 or 2, and modifier adds 32 or 16.
        composer.startRestartGroup(-1343466571);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(params) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            // The constants null, true and 1 go through the same changed test as the real
            // parameters, so each still has its slot in the mask, in the same position the
            // parameter would take.
            dirty |= composer.changedInstance(null) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(overflow) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(true) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(maxLines) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changed(1) ? 8388608 : 4194304;
        }
        // inlineContent is compared by identity (changedInstance), not equality. 0x30000000 then
        // sets both low bits of the tenth slot unconditionally, so that slot always reads as
        // unchanged.
        int dirtyAll = ((0x6000000 & changed) == 0
                ? dirty | (composer.changedInstance(inlineContent) ? 67108864 : 33554432) : dirty) | 0x30000000;
        int dirtyOptions;
        // For textLayoutOptions, bit 3 (value 8) of changed1 picks composer.changedInstance, an
        // identity test, over composer.changed, an equality test.
        if ((changed1 & 6) == 0) {
            dirtyOptions = changed1 | (((changed1 & 8) == 0 ? composer.changed(textLayoutOptions)
                    : composer.changedInstance(textLayoutOptions)) ? 4 : 2);
        } else {
            dirtyOptions = changed1;
        }
        // 0x12492493 selects bit 0 and the low bit of each of the ten slots. The result equals
        // 0x12492492 (306783378) only when bit 0 is clear and every slot's low bit is set, that
        // is, nothing reads as changed. With options also unchanged (low bits equal 2), the body
        // is skipped. A slot holding 4 (changed) or a set bit 0 runs it.
        if (composer.shouldExecute((0x12492493 & dirtyAll) != 306783378 || (dirtyOptions & 3) != 2, dirtyAll & 1)) {
            // maxLines is validated against a minLines of 1 before any layout work starts.
            CommonUtilsKt.validateMinMaxLines(1, maxLines);
            if (composer.consume(SelectionLocals.registrar) != null) {
                SneakyThrows.throwClassCastException();
                return;
            }
            composer.startReplaceGroup(1588900273);
            composer.endReplaceGroup();
            Pair emptyInlineContent = InlineContentSupport.EMPTY_INLINE_CONTENT;
            int length = text.text.length();
            List annotations = text.annotations;
            boolean hasInlineContent;
            // The labelled block stops at the first annotation that is an InlineContentAnnotation
            // under the inline-content tag and intersects the whole text, 0 to length. Falling out
            // of the loop, or having no annotations, leaves hasInlineContent false.
            search: {
                if (annotations != null) {
                    int size = annotations.size();
                    for (int index = 0; index < size; index++) {
                        AnnotatedString.Range range = (AnnotatedString.Range) annotations.get(index);
                        if (range.item instanceof InlineContentAnnotation
                                && ("androidx.compose.foundation.text.inlineContent".equals(range.tag)
                                && RangeUtils.intersects(0, length, range.start, range.end))) {
                            hasInlineContent = true;
                            break search;
                        }
                    }
                }
                hasInlineContent = false;
            }
            boolean hasLinks = AnnotationUtils.hasLinks(text);
            FontFamily.Resolver resolver = (FontFamily.Resolver) composer.consume(TextLocals.localFontFamilyResolver);
            // Plain text needs no remembered state and no link handling, so it is laid out right
            // here. measureInBackground gets no placeholder list (null), and the layout modifier
            // gets no layout, placeholder or update callbacks.
            if (!hasInlineContent && !hasLinks) {
                composer.startReplaceGroup(1589148149);
                AsyncTextRules.measureInBackground(text, params, resolver, null, composer);
                androidx.compose.ui.Modifier layoutModifier = applyTextLayoutModifier(modifier, text, params, null, overflow, true, maxLines, 1,
                        resolver, null, null, null, textLayoutOptions);
                EmptyMeasurePolicy measurePolicy = EmptyMeasurePolicy.INSTANCE;
                int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                androidx.compose.ui.Modifier materialized = ComposeHelpers.materialize(composer, layoutModifier);
                CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                ComposeUiNode.Companion.getClass();
                // startReusableNode, then createNode on first insertion or useNode on later
                // compositions, opens the node whose properties the updateComposer calls below
                // set; endNode closes it.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(NodeFactories.layoutNodeFactory);
                } else {
                    composer.useNode();
                }
                updateComposer(NodeSetters.setMeasurePolicy, composer, measurePolicy);
                updateComposer(NodeSetters.setCompositionLocalMap, composer, locals);
                insertPlaceholder(composer);
                updateComposer(NodeSetters.setModifier, composer, materialized);
                Integer hash = keyHash;
                updateComposer(NodeSetters.setCompositeKeyHash, composer, hash);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1590195670);
                // Slot bits 0xe read 4 only when the text parameter changed. In that case the
                // remembered MutableState is replaced with one holding the new text, so a new text
                // from the caller always wins over whatever the state held before.
                int textChanged = (dirtyAll & 0xe) != 4 ? 0 : 1;
                Object slot = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (textChanged != 0 || slot == empty) {
                    slot = StateFactory.mutableStateOf(text);
                    composer.updateRememberedValue(slot);
                }
                MutableState textState = (MutableState) slot;
                AnnotatedString value = (AnnotatedString) textState.getValue();
                boolean stateChanged = composer.changed(textState);
                Object setterSlot = composer.rememberedValue();
                if (stateChanged || setterSlot == empty) {
                    // The StateSetter built over textState is handed to TextWithLinks as
                    // onTextUpdate. It is rebuilt only when composer.changed reports a different
                    // state object.
                    setterSlot = new StateSetter(textState, (byte) 2);
                    composer.updateRememberedValue(setterSlot);
                }
                Function1 onTextUpdate = (Function1) setterSlot;
                // The masks move each forwarded argument's slot to the position TextWithLinks
                // checks it at. Modifier's bits 0x70 shifted right by 3 become 0xe, the first slot
                // there. params at 0x380 shifted left by 9 become 0x70000. inlineContent at
                // 0xe000000 shifted right by 12 becomes 0xe000.
                int shifted = dirtyAll << 6;
                TextWithLinks(modifier, value, hasInlineContent, inlineContent, params, overflow, maxLines, resolver,
                        onTextUpdate, textLayoutOptions, composer,
                        dirtyAll >> 3 & 0x38e | dirtyAll >> 12 & 0xe000 | dirtyAll << 9 & 0x70000 | 0x380000 & shifted
                        | 0x1c00000 & shifted | 0xe000000 & shifted | shifted & 0x70000000,
                        dirtyAll >> 21 & 0x380 | dirtyOptions << 12 & 0xe000);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        // When endRestartGroup hands back a scope, the restart record is attached so this function
        // alone can be recomposed later with the same arguments.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            InlineContentRestart updateScope = new InlineContentRestart(text, modifier, params, overflow, maxLines, inlineContent,
                    textLayoutOptions, changed, changed1);
            endRestartGroup.updateScope(updateScope);
        }
    }

    /**
     * Lays out a plain string in one node with a TextStringSimpleElement, optionally warming text
     * layout on a background executor first. Bits of defaults mark arguments the caller left out:
     * 0x10 overflow, 0x20 softWrap, 0x80 minLines. The body substitutes 1, true and 1 for them.
     */
    public static final void AsyncText(String text, androidx.compose.ui.Modifier modifier, TextStyle params, int overflow, boolean softWrap,
            int maxLines, int minLines, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1040751001);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(params) ? 256 : 128;
        }
        // A left-out argument's slot is filled with both low bits set (0xc00 here). The skip test
        // counts that as unchanged, so a default value never forces the body to run.
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(null) ? 2048 : 1024;
        }
        int overflowDefault = defaults & 0x10;
        if (overflowDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(overflow) ? 16384 : 8192;
        }
        int softWrapDefault = defaults & 0x20;
        if (softWrapDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(softWrap) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(maxLines) ? 1048576 : 524288;
        }
        int minLinesDefault = defaults & 0x80;
        if (minLinesDefault != 0) {
            dirty |= 0xc00000;
        } else if ((0xc00000 & changed) == 0) {
            dirty |= composer.changed(minLines) ? 8388608 : 4194304;
        }
        int dirtyAll = 0x6000000 | dirty;
        if ((defaults & 0x200) != 0) {
            dirtyAll = dirty | 0x36000000;
        } else if ((0x30000000 & changed) == 0) {
            // Bit 0x40000000 of changed picks an identity comparison over equality for this last
            // slot, in the same way bit 8 of changed1 does in TextWithInlineContent.
            dirtyAll |= ((0x40000000 & changed) == 0 ? composer.changed(null) : composer.changedInstance(null))
                    ? 536870912 : 268435456;
        }
        // This is the same skip test as in TextWithInlineContent. The body runs only when bit 0 is
        // set or some slot's low bit is clear.
        if (composer.shouldExecute((0x12492493 & dirtyAll) != 306783378, dirtyAll & 1)) {
            // Defaults are substituted inside the body only, after the skip test, so a skipped
            // call never needs them.
            if (overflowDefault != 0) {
                overflow = 1;
            }
            if (softWrapDefault != 0) {
                softWrap = true;
            }
            if (minLinesDefault != 0) {
                minLines = 1;
            }
            CommonUtilsKt.validateMinMaxLines(minLines, maxLines);
            if (composer.consume(SelectionLocals.registrar) != null) {
                SneakyThrows.throwClassCastException();
                return;
            }
            composer.startReplaceGroup(357055103);
            composer.endReplaceGroup();
            FontFamily.Resolver resolver = (FontFamily.Resolver) composer.consume(TextLocals.localFontFamilyResolver);
            Executor executor = (Executor) composer.consume(AsyncTextRules.localExecutor);
            // Prefetching happens only when an Executor is supplied through
            // AsyncTextRules.localExecutor and shouldPrefetch accepts the text's length. A
            // RejectedExecutionException is ignored, since the node below lays the text out either
            // way.
            if (executor != null && AsyncTextRules.shouldPrefetch(text.length())) {
                // The two branches open replace groups with different keys, so switching between
                // them replaces the group's slots instead of reusing slots written by the other
                // branch.
                composer.startReplaceGroup(-1250263182);
                LayoutDirection layoutDirection = (LayoutDirection) composer.consume(TextLocals.localLayoutDirection);
                Density density = (Density) composer.consume(TextLocals.localDensity);
                try {
                    executor.execute(new AsyncTextRunnable(params, layoutDirection, text, density, resolver, softWrap));
                } catch (RejectedExecutionException e) {}
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1248455541);
                composer.endReplaceGroup();
            }
            composer.startReplaceGroup(358076243);
            composer.endReplaceGroup();
            androidx.compose.ui.Modifier layoutModifier = modifier.then(new TextStringSimpleElement(text, params, resolver, overflow, softWrap,
                    maxLines, minLines));
            EmptyMeasurePolicy measurePolicy = EmptyMeasurePolicy.INSTANCE;
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.ui.Modifier materialized = ComposeHelpers.materialize(composer, layoutModifier);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(NodeFactories.layoutNodeFactory);
            } else {
                composer.useNode();
            }
            updateComposer(NodeSetters.setMeasurePolicy, composer, measurePolicy);
            updateComposer(NodeSetters.setCompositionLocalMap, composer, locals);
            insertPlaceholder(composer);
            updateComposer(NodeSetters.setModifier, composer, materialized);
            Integer hash = keyHash;
            updateComposer(NodeSetters.setCompositeKeyHash, composer, hash);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            StringTextRestart updateScope = new StringTextRestart(text, modifier, params, overflow, softWrap, maxLines,
                    minLines, changed, defaults);
            endRestartGroup.updateScope(updateScope);
        }
    }

    /**
     * Emits a card node whose children are, in order, the label text,
     * EffectHelpers.separatorContent and the caller's content. They are measured together by a
     * CardMeasurePolicy built from four sizes and the selected flag. Bit 2 of defaults means
     * modifier was left out and becomes DefaultModifier.INSTANCE; bit 4 means selected was left
     * out and becomes false. A null label fails at getClass.
     */
    public static final void LabeledCard(String label, androidx.compose.ui.Modifier modifier, boolean selected, ComposableLambda content,
            Composer composer, int changed, int defaults) {
        label.getClass();
        composer.startRestartGroup(-1430904669);
        int dirty = changed | (composer.changed(label) ? 4 : 2);
        int modifierDefault = defaults & 2;
        int dirtyModifier;
        androidx.compose.ui.Modifier actualModifier;
        if (modifierDefault != 0) {
            dirtyModifier = dirty | 0x30;
            actualModifier = modifier;
        } else {
            actualModifier = modifier;
            dirtyModifier = dirty | (composer.changed(modifier) ? 32 : 16);
        }
        int selectedDefault = defaults & 4;
        int dirtyAll;
        if (selectedDefault != 0) {
            dirtyAll = dirtyModifier | 0x180;
        } else {
            dirtyAll = dirtyModifier | (composer.changed(selected) ? 256 : 128);
        }
        // 0x493 against 0x492 checks bit 0 and the low bits of four slots: label, modifier,
        // selected and content. Content's slot is not filled from the composer here, so it reads
        // as the caller passed it.
        if (composer.shouldExecute((dirtyAll & 0x493) != 1170, dirtyAll & 1)) {
            if (modifierDefault != 0) {
                actualModifier = DefaultModifier.INSTANCE;
            }
            if (selectedDefault != 0) {
                selected = false;
            }
            SizeResolver sizes = (SizeResolver) composer.consume(CompositionLocals.localSizeResolver);
            float labelPadding = CardDimens.labelPadding.resolve(sizes);
            Length labelOffsetDimen = CardDimens.labelOffset;
            labelOffsetDimen.getClass();
            float labelOffset = sizes.resolve(labelOffsetDimen);
            Length contentPaddingDimen = CardDimens.contentPadding;
            contentPaddingDimen.getClass();
            float contentPadding = sizes.resolve(contentPaddingDimen);
            Length borderWidthDimen = CardDimens.borderWidth;
            borderWidthDimen.getClass();
            float borderWidth = sizes.resolve(borderWidthDimen);
            ComposableLambda labelContent = ComposableLambdaFactory.remember(2072534452, new StringRestart(label), composer);
            ComposableLambda cardContent = ComposableLambdaFactory.remember(758704566, new ContentWrapper(content, (byte) 3),
                    composer);
            List contents = ListFactory.listOf(new Function2[]{labelContent, EffectHelpers.separatorContent, cardContent});
            // (dirtyAll & 0x380) == 256 holds when selected's slot reads changed. That, or any of
            // the four resolved sizes changing, rebuilds the remembered CardMeasurePolicy. The
            // bitwise | evaluates every composer.changed call each time, so the same number of
            // comparisons runs on every composition.
            boolean policyChanged = composer.changed(borderWidth) | (dirtyAll & 0x380) == 256 | composer.changed(labelPadding)
                    | composer.changed(labelOffset) | composer.changed(contentPadding);
            Object slot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (policyChanged || slot == empty) {
                CardMeasurePolicy policy = new CardMeasurePolicy(borderWidth, labelPadding, labelOffset, contentPadding,
                        selected);
                composer.updateRememberedValue(policy);
                slot = policy;
            }
            ContentMeasurePolicy measurePolicy = (ContentMeasurePolicy) slot;
            ContentList contentList = new ContentList(contents, (byte) 0);
            ComposableLambda combinedContent = ComposableLambdaKt.composableLambdaInstance(1271844412, true, contentList);
            boolean measureChanged = composer.changed(measurePolicy);
            Object nodeSlot = composer.rememberedValue();
            if (measureChanged || nodeSlot == empty) {
                // MultiContentPolicy is remembered per measurePolicy instance, so it is rebuilt
                // exactly when the card policy above is.
                nodeSlot = new MultiContentPolicy(measurePolicy);
                composer.updateRememberedValue(nodeSlot);
            }
            NodeMeasurePolicy nodePolicy = (NodeMeasurePolicy) nodeSlot;
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = ComposeHelpers.materialize(composer, actualModifier);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(NodeFactories.layoutNodeFactory);
            } else {
                composer.useNode();
            }
            updateComposer(NodeSetters.setMeasurePolicy, composer, nodePolicy);
            updateComposer(NodeSetters.setCompositionLocalMap, composer, locals);
            Integer hash = keyHash;
            updateComposer(NodeSetters.setCompositeKeyHash, composer, hash);
            insertPlaceholder(composer);
            updateComposer(NodeSetters.setModifier, composer, materialized);
            // The label, separator and content are composed through invokeContent as children of
            // the node just set up.
            LayoutHelpers.invokeContent(0, combinedContent, composer, true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new CoreTextRestart(label, actualModifier, selected, content, changed, defaults));
        }
    }

    /**
     * Draws a progress ring in the palette's progress color for the current dark flag. The stroke
     * is 5 on screens with density 3 or more and 3 below, so density 2.75 gives 3. Any nonzero
     * changed value makes shouldExecute run the body.
     */
    public static final void LoadingIndicator(int changed, Composer composer) {
        composer.startRestartGroup(1109875009);
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            boolean dark = (Boolean) composer.consume(LocalBooleanSetting.LOCAL);
            PaddingProvider metrics = (PaddingProvider) composer.consume(WindowMetricsUtil.LOCAL);
            long color = ColorPalette.INSTANCE.progressColor.resolve(dark);
            CommonUtilsKt.renderProgressRing(metrics.density >= 3.0F ? 5.0F : 3.0F, 196992, 65, color, composer, null);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new DrillRestart(changed, (byte) 4));
        }
    }

    /**
     * Renders text in the card text size and label weight, colored by the palette's text color for
     * the dark flag. Only text's slot (dirty & 0xe) is forwarded, and 0xc00 sets both low bits of
     * the callee's fourth slot so that it reads as unchanged.
     */
    public static final void SectionLabel(String text, Composer composer, int changed) {
        composer.startRestartGroup(1660870709);
        int dirty = (composer.changed(text) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            boolean dark = (Boolean) composer.consume(LocalBooleanSetting.LOCAL);
            SizeResolver sizes = (SizeResolver) composer.consume(CompositionLocals.localSizeResolver);
            ErrorReporter.text(text, CardDimens.textSize.resolve(sizes), null, FontWeights.labelWeight,
                    new TextStyle(ColorPalette.INSTANCE.textColor.resolve(dark), 0L, null, 0L, 0L, 0, 0, 0L, null, 16777214),
                    0, false, 0, 0, composer, dirty & 0xe | 0xc00, 2020);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new StringRestart(text, changed, (byte) 9));
        }
    }

    /**
     * The given serializer is wrapped in a WrappingSerializer before being stored in the new
     * InlineDescriptor under name.
     */
    public static final InlineDescriptor inlineDescriptor(KSerializer serializer, String name) {
        return new InlineDescriptor(name, new WrappingSerializer(serializer));
    }

    /**
     * Lays out annotated text with links, inline content or both, in one node whose children are
     * the link renderers and the inline children. Link state lives in a LinkScope remembered per
     * text. The text actually laid out comes from a provider, which uses that scope when there are
     * links. With inline content, placeholder results written through onPlaceholderLayout go into
     * a remembered MutableState that the measure policy reads.
     */
    public static final void TextWithLinks(androidx.compose.ui.Modifier modifier, AnnotatedString text, boolean hasInlineContent,
            Map inlineContent, TextStyle params, int overflow, int maxLines, FontFamily.Resolver resolver,
            Function1 onTextUpdate, TextLayoutOptions textLayoutOptions, Composer composer, int changed, int changed1) {
        composer.startRestartGroup(-2118572703);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(text) ? 32 : 16;
        }
        int skipFlag128 = 128;
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(null) ? 256 : 128;
        }
        int skipFlag1024 = 1024;
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(hasInlineContent) ? 2048 : 1024;
        }
        int skipFlag8192 = 8192;
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(inlineContent) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(params) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(overflow) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changed(true) ? 8388608 : 4194304;
        }
        int dirtyAll = (changed & 0x6000000) == 0 ? dirty | (composer.changed(maxLines) ? 67108864 : 33554432) : dirty;
        if ((changed & 0x30000000) == 0) {
            dirtyAll |= composer.changed(1) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.changedInstance(resolver) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.changedInstance(null) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.changedInstance(null) ? 256 : skipFlag128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer.changedInstance(onTextUpdate) ? 2048 : skipFlag1024;
        }
        int dirty1All = (changed1 & 0x6000) == 0 ? dirty1 | (((0x8000 & changed1) == 0 ? composer.changed(textLayoutOptions)
                : composer.changedInstance(textLayoutOptions)) ? 16384 : skipFlag8192) : dirty1;
        // The body runs unless bit 0 is clear, every low bit of the first mask's ten slots is set,
        // and the five slots of the second mask all read unchanged (0x2493 against 0x2492, or
        // 9362).
        if (composer.shouldExecute((dirtyAll & 0x12492493) != 306783378 || (dirty1All & 0x2493) != 9362, dirtyAll & 1)) {
            boolean hasLinks = AnnotationUtils.hasLinks(text);
            Object empty = Composer.Companion.getEmpty();
            LinkScope linkScope;
            if (hasLinks) {
                composer.startReplaceGroup(145641571);
                // (dirtyAll & 0x70) == 32 means the text slot reads changed. A new text gets a
                // fresh LinkScope, so link state built for the old text is not carried over.
                int textChanged = (dirtyAll & 0x70) == 32 ? 1 : 0;
                Object slot = composer.rememberedValue();
                if (textChanged != 0 || slot == empty) {
                    slot = new LinkScope(text);
                    composer.updateRememberedValue(slot);
                }
                linkScope = (LinkScope) slot;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(145707228);
                composer.endReplaceGroup();
                linkScope = null;
            }
            Function0 textProvider;
            if (AnnotationUtils.hasLinks(text)) {
                // With links, the text to lay out comes from a LinkTextProvider over the scope and
                // the text, rebuilt when either changes. Without links, a TextProvider is built
                // from the text alone and rebuilt only when the text changes.
                composer.startReplaceGroup(145905443);
                boolean providerChanged = (dirtyAll & 0x70) == 32 | composer.changed(linkScope);
                Object slot = composer.rememberedValue();
                if (providerChanged || slot == empty) {
                    slot = new LinkTextProvider(linkScope, text, (byte) 15);
                    composer.updateRememberedValue(slot);
                }
                textProvider = (Function0) slot;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(146002721);
                int textChanged = (dirtyAll & 0x70) == 32 ? 1 : 0;
                Object slot = composer.rememberedValue();
                if (textChanged != 0 || slot == empty) {
                    slot = new TextProvider(text, (byte) 6);
                    composer.updateRememberedValue(slot);
                }
                textProvider = (Function0) slot;
                composer.endReplaceGroup();
            }
            Pair placeholders;
            Function1 onPlaceholderLayout;
            // Placeholders are collected only when the caller reported inline content and passed a
            // non-empty map. A null or empty map gives InlineContentSupport.EMPTY_INLINE_CONTENT.
            // Text without inline content gives a pair of nulls, which below means no placeholder
            // list and no inline children.
            if (hasInlineContent) {
                if (inlineContent != null) {
                    Pair emptyInlineContent = InlineContentSupport.EMPTY_INLINE_CONTENT;
                    if (!inlineContent.isEmpty()) {
                        int length = text.text.length();
                        List annotations = text.annotations;
                        List ranges;
                        if (annotations != null) {
                            int capacity = annotations.size();
                            ArrayList filtered = new ArrayList<>(capacity);
                            ranges = filtered;
                            int count = annotations.size();
                            for (int index = 0; index < count; index++) {
                                AnnotatedString.Range range = (AnnotatedString.Range) annotations.get(index);
                                Object item = range.item;
                                int end = range.end;
                                int start = range.start;
                                String tag = range.tag;
                                // The same three-part test as in TextWithInlineContent picks the
                                // inline-content ranges. Each one is copied with its annotation's
                                // value as the item, the key looked up in inlineContent below.
                                if (item instanceof InlineContentAnnotation
                                        && "androidx.compose.foundation.text.inlineContent".equals(tag)
                                        && RangeUtils.intersects(0, length, start, end)) {
                                    Object annotation = range.item;
                                    annotation.getClass();
                                    String value = ((InlineContentAnnotation) annotation).value;
                                    filtered.add(new AnnotatedString.Range(start, end, value, tag));
                                }
                            }
                        } else {
                            ranges = EmptyListHolder.INSTANCE;
                        }
                        ArrayList placeholderList = new ArrayList<>();
                        ArrayList contentList = new ArrayList<>();
                        int size = ranges.size();
                        for (int index = 0; index < size; index++) {
                            if (inlineContent.get(((AnnotatedString.Range) ranges.get(index)).item) != null) {
                                SneakyThrows.throwClassCastException();
                                return;
                            }
                        }
                        placeholders = new Pair(placeholderList, contentList);
                    } else {
                        placeholders = InlineContentSupport.EMPTY_INLINE_CONTENT;
                    }
                } else {
                    placeholders = InlineContentSupport.EMPTY_INLINE_CONTENT;
                }
                onPlaceholderLayout = null;
            } else {
                onPlaceholderLayout = null;
                placeholders = new Pair(null, null);
            }
            List placeholderRanges = (List) placeholders.getFirst();
            List inlineChildren = (List) placeholders.getSecond();
            MutableState placeholderState;
            // The placeholder state is created once, holding null, and kept in its slot from then
            // on. Only the setter and reader built over it are rebuilt when composer.changed
            // reports a different state object.
            if (hasInlineContent) {
                composer.startReplaceGroup(146318828);
                Object slot = composer.rememberedValue();
                if (slot == empty) {
                    slot = StateFactory.mutableStateOf(null);
                    composer.updateRememberedValue(slot);
                }
                placeholderState = (MutableState) slot;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(146406588);
                composer.endReplaceGroup();
                placeholderState = null;
            }
            if (hasInlineContent) {
                composer.startReplaceGroup(146499837);
                boolean stateChanged = composer.changed(placeholderState);
                Object slot = composer.rememberedValue();
                if (stateChanged || slot == empty) {
                    slot = new StateSetter(placeholderState, (byte) 3);
                    composer.updateRememberedValue(slot);
                }
                onPlaceholderLayout = (Function1) slot;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(146571260);
                composer.endReplaceGroup();
            }
            // Moves the text slot (0x70) down to the first slot, the position at which
            // InlineContentSupport.inlineChildren receives the text argument.
            int textDirty = dirtyAll >> 3 & 0xe;
            AsyncTextRules.measureInBackground(text, params, resolver, placeholderRanges, composer);
            AnnotatedString displayText = (AnnotatedString) textProvider.invoke();
            // The layout callback wraps the link scope, so it is rebuilt when the scope instance
            // changes or when slot 0x380 reads changed.
            boolean layoutChanged = composer.changedInstance(linkScope) | (dirtyAll & 0x380) == 256;
            Object layoutSlot = composer.rememberedValue();
            if (layoutChanged || layoutSlot == empty) {
                layoutSlot = new LinkLayoutCallback(linkScope, (byte) 19);
                composer.updateRememberedValue(layoutSlot);
            }
            // The provider's result, not the raw text, is what gets laid out. The layout callback,
            // placeholder list, placeholder callback and update callback all travel in the same
            // modifier.
            androidx.compose.ui.Modifier layoutModifier = applyTextLayoutModifier(modifier, displayText, params, (Function1) layoutSlot, overflow,
                    true, maxLines, 1, resolver, placeholderRanges, onPlaceholderLayout, onTextUpdate, textLayoutOptions);
            Object measurePolicy;
            // Without inline content, measuring depends only on the link scope, through
            // LinkInteraction with byte 0. With inline content, InlineMeasurePolicy also reads the
            // placeholder state, so sizes written through onPlaceholderLayout reach measurement.
            if (!hasInlineContent) {
                composer.startReplaceGroup(147779703);
                boolean scopeChanged = composer.changedInstance(linkScope);
                Object slot = composer.rememberedValue();
                if (scopeChanged || slot == empty) {
                    slot = new LinkInteraction(linkScope, (byte) 0);
                    composer.updateRememberedValue(slot);
                }
                Function0 linkMeasure = (Function0) slot;
                measurePolicy = new LinkMeasurePolicy(linkMeasure);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(147956465);
                boolean scopeChanged = composer.changedInstance(linkScope);
                Object slot = composer.rememberedValue();
                if (scopeChanged || slot == empty) {
                    slot = new LinkInteraction(linkScope, (byte) 1);
                    composer.updateRememberedValue(slot);
                }
                Function0 linkMeasure = (Function0) slot;
                boolean stateChanged = composer.changed(placeholderState);
                Object stateSlot = composer.rememberedValue();
                if (stateChanged || stateSlot == empty) {
                    stateSlot = new StateReader(placeholderState, (byte) 9);
                    composer.updateRememberedValue(stateSlot);
                }
                Function0 placeholderReader = (Function0) stateSlot;
                measurePolicy = new InlineMeasurePolicy(linkMeasure, placeholderReader, (byte) 1);
                composer.endReplaceGroup();
            }
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = ComposeHelpers.materialize(composer, layoutModifier);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(NodeFactories.layoutNodeFactory);
            } else {
                composer.useNode();
            }
            updateComposer(NodeSetters.setMeasurePolicy, composer, measurePolicy);
            updateComposer(NodeSetters.setCompositionLocalMap, composer, locals);
            Integer hash = keyHash;
            updateComposer(NodeSetters.setCompositeKeyHash, composer, hash);
            insertPlaceholder(composer);
            updateComposer(NodeSetters.setModifier, composer, materialized);
            // Different replace-group keys for a null and a non-null scope keep link rendering's
            // slots apart from the empty case. Links are composed inside the text node, before the
            // inline children.
            if (linkScope == null) {
                composer.startReplaceGroup(-433557001);
            } else {
                composer.startReplaceGroup(-291080374);
                linkScope.renderLinks(0, composer);
            }
            composer.endReplaceGroup();
            if (inlineChildren == null) {
                composer.startReplaceGroup(-433506223);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-433506222);
                InlineContentSupport.inlineChildren(text, inlineChildren, composer, textDirty);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            LayoutTextRestart updateScope = new LayoutTextRestart(modifier, text, hasInlineContent, inlineContent, params,
                    overflow, maxLines, resolver, onTextUpdate, textLayoutOptions, changed, changed1);
            endRestartGroup.updateScope(updateScope);
        }
    }

    /**
     * Builds the leaderboard screen inside ScreenComponents.screen around a LeaderboardViewModel
     * remembered for the access token, with onRefresh and the content lambda both built over that
     * model. A null token fails at getClass.
     */
    public static final void LeaderboardScreen(String accessToken, Composer composer, int changed) {
        accessToken.getClass();
        composer.startRestartGroup(1569286310);
        int dirty = changed | (composer.changed(accessToken) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            int tokenDirty = dirty & 0xe;
            Object[] keys = {accessToken};
            // The composer is asked only when the caller's slot for the token is still undecided.
            // XOR with 6 exceeds 4 for slot value 0, but not for 2 (unchanged) or 4 (changed), and
            // a 4 already counts as changed through (dirty & 6) == 4.
            int keyChanged = (tokenDirty ^ 6) > 4 && composer.changed(accessToken) || (dirty & 6) == 4 ? 1 : 0;
            Object slot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (keyChanged != 0 || slot == empty) {
                slot = new ActionTask2(accessToken, (byte) 21);
                composer.updateRememberedValue(slot);
            }
            Function0 factory = (Function0) slot;
            // The token is passed as the key array, together with a hash of the class name, and
            // the remembered factory builds the model.
            LeaderboardViewModel viewModel = (LeaderboardViewModel) CommonUtilsKt.rememberKeyed(
                    LeaderboardViewModel.class.getName().hashCode(), Arrays.copyOf(keys, 1), factory, composer, 0);
            boolean dark = (Boolean) composer.consume(LocalBooleanSetting.LOCAL);
            PaddingProvider metrics = (PaddingProvider) composer.consume(WindowMetricsUtil.LOCAL);
            SizeResolver sizes = (SizeResolver) composer.consume(CompositionLocals.localSizeResolver);
            float width = metrics.width;
            float maxDimension = metrics.maxDimension;
            // Content is inset on wide screens. This applies to tablets whose larger dimension is
            // at least 720, and to any screen whose larger dimension is 1000 or more. They get
            // half the width left over after a content width of 80% clamped to 450..1000. Width
            // 1200 gives (1200 - 960) / 2 = 120; width 500 raises 400 to 450 and gives 25. Other
            // screens get 0.
            float offset = metrics.isTablet && maxDimension >= 720.0F || maxDimension >= 1000.0F
                    ? (width - ListUtils.coerceInFloat(0.8F * width, 450.0F, 1000.0F)) / 2.0F : 0.0F;
            // The dark theme maps to LIGHT_CONTENT and the light theme to DARK_CONTENT for the
            // screen's status bar style.
            StatusBarStyle statusBarStyle = dark ? StatusBarStyle.LIGHT_CONTENT : StatusBarStyle.DARK_CONTENT;
            Boolean enabled = Boolean.TRUE;
            boolean modelChanged = composer.changed(viewModel);
            Object refreshSlot = composer.rememberedValue();
            if (modelChanged || refreshSlot == empty) {
                refreshSlot = new RefreshAction(viewModel, null, (byte) 3);
                composer.updateRememberedValue(refreshSlot);
            }
            Function1 onRefresh = (Function1) refreshSlot;
            ComposableLambda content = ComposableLambdaFactory.remember(-1227663559,
                    new LeaderboardScreenContent(dark, metrics, offset, sizes, viewModel, accessToken), composer);
            // tokenDirty forwards the token's slot, since the token is the first argument.
            // 0x30000030 sets both low bits of the second slot, which holds the constant
            // ChooserType.LEADERBOARD, and of the tenth slot, which holds the constant false.
            ScreenComponents.screen(accessToken, ChooserType.LEADERBOARD, null, null, null, null, null, null, true,
                    false, null, false, statusBarStyle, false, null, null, null, false, null, null, enabled, onRefresh,
                    content, composer, tokenDirty | 0x30000030, 0, 24960, 4185596);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new StringRestart(accessToken, changed, (byte) 21));
        }
    }

    /**
     * Collects the header's figures from the drill state and passes them to
     * ComposeHelpers.drillHeader. inProgress needs a status strictly after NOT_STARTED and before
     * ANSWERED in PlaybackStatus order. complete needs ABOUT_TO_BE_FINISHED or later.
     */
    public static final void DrillHeader(DrillState state, Composer composer, int changed) {
        composer.startRestartGroup(-1853152736);
        int dirty = changed | (composer.changed(state) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            PendingAction pendingAction = (PendingAction) state.pendingAction.getValue();
            DrillConfig levelSpec = state.drillConfig;
            ScoreData scoreData = state.score;
            DrillMode drillType = state.drillMode;
            CustomProgram ruleset = state.customProgram;
            int stars = scoreData.stars;
            int maxStars = scoreData.maxStars;
            int questionCount = levelSpec.questionCount;
            int answeredCount = scoreData.answered;
            boolean inProgress = state.getState().compareTo(PlaybackStatus.NOT_STARTED) > 0
                    && state.getState().compareTo(PlaybackStatus.ANSWERED) < 0;
            boolean complete = state.getState().compareTo(PlaybackStatus.ABOUT_TO_BE_FINISHED) >= 0;
            int score = scoreData.points;
            // Mistakes are answered minus correct, so 10 answered with 7 correct gives 3.
            int mistakeCount = scoreData.answered - scoreData.correctAnswers;
            ColorPair headerColor = state.getTheme();
            Long startTime = (Long) state.correctAnswer.getValue();
            Long endTime = (Long) state.selectedAnswer.getValue();
            Function0 onPendingAction;
            // With no pending action the header gets a null callback. Otherwise a
            // PendingActionHandler is remembered and rebuilt when the state's slot reads changed
            // or a different action instance arrives.
            if (pendingAction == null) {
                composer.startReplaceGroup(237505342);
                composer.endReplaceGroup();
                onPendingAction = null;
            } else {
                composer.startReplaceGroup(237549176);
                boolean actionChanged = (dirty & 0xe) == 4 | composer.changedInstance(pendingAction);
                Object slot = composer.rememberedValue();
                if (actionChanged || slot == Composer.Companion.getEmpty()) {
                    slot = new PendingActionHandler(state, pendingAction, (byte) 20);
                    composer.updateRememberedValue(slot);
                }
                onPendingAction = (Function0) slot;
                composer.endReplaceGroup();
            }
            CustomProgram.Companion companion = CustomProgram.Companion;
            ComposeHelpers.drillHeader(drillType, ruleset, stars, maxStars, questionCount, answeredCount, inProgress,
                    complete, score, mistakeCount, headerColor, startTime, endTime, onPendingAction, null, composer, 64);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new DrillHeaderRestart(state, changed, (byte) 18));
        }
    }

    /**
     * Sets up the note-reading drill screen. It remembers the DrillState for the token and settles
     * the input style, the input and staff sizes and, for keyboard input, the first key's note. It
     * installs the answer-mode side effect and the microphone permission request. Finally it
     * passes everything to NoteReadingContent inside ScreenComponents.screen, with a subtitle and
     * header color chosen by drill mode.
     */
    public static final void NoteReadingDrillScreen(String accessToken, Composer composer, int changed) {
        accessToken.getClass();
        composer.startRestartGroup(-1993571045);
        int dirty = changed | (composer.changed(accessToken) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Object[] keys = {accessToken};
            // This is the same token-key test as in LeaderboardScreen, deciding whether the
            // remembered factory must be rebuilt.
            int keyChanged = (dirty & 0xe ^ 6) > 4 && composer.changed(accessToken) || (dirty & 6) == 4 ? 1 : 0;
            Object slot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (keyChanged != 0 || slot == empty) {
                slot = new NavigationAction(accessToken, (byte) 9);
                composer.updateRememberedValue(slot);
            }
            Function0 factory = (Function0) slot;
            DrillState state = (DrillState) CommonUtilsKt.rememberKeyed(DrillState.class.getName().hashCode(),
                    Arrays.copyOf(keys, 1), factory, composer, 0);
            AppContainer app = AppContainer.shared;
            // An unset AppContainer.shared ends here through throwUninitialized, just as in
            // requireShared.
            if (app == null) {
                ComposeHelpers.throwUninitialized("shared");
                throw null;
            }
            Settings2 settings = app.getSettings();
            boolean dark = (Boolean) composer.consume(LocalBooleanSetting.LOCAL);
            Resources resources = (Resources) composer.consume(AndroidLocals.localResources);
            PaddingProvider metrics = (PaddingProvider) composer.consume(WindowMetricsUtil.LOCAL);
            SizeResolver sizes = (SizeResolver) composer.consume(CompositionLocals.localSizeResolver);
            CustomDrill customDrill = state.customDrill;
            CustomProgram ruleset = state.customProgram;
            DrillMode drillType = state.drillMode;
            ArcadeDrill arcadeDrill = state.arcadeDrill;
            ChapterLevel drillNumber = state.classicDrill;
            NoteInputStyle keyboard = NoteInputStyle.KEYBOARD;
            NoteInputStyle pureKeyboard = NoteInputStyle.KEYBOARD_PURE;
            NoteInputStyle inputStyle;
            resolveStyle: {
                // A custom drill can set the style through its noteInputStyle property: 0 wheel, 1
                // keyboard, 2 pure keyboard. The default -1, or any other number, leaves the
                // choice to the settings, which hold separate values for portrait and landscape.
                if (customDrill != null) {
                    int styleIndex = customDrill.getIntProperty(-1, "noteInputStyle");
                    NoteInputStyle.Companion.getClass();
                    if (styleIndex != 0) {
                        if (styleIndex != 1) {
                            if (styleIndex != 2) {
                                inputStyle = null;
                            } else {
                                inputStyle = pureKeyboard;
                            }
                        } else {
                            inputStyle = keyboard;
                        }
                    } else {
                        inputStyle = NoteInputStyle.WHEEL;
                    }
                    if (inputStyle != null) {
                        break resolveStyle;
                    }
                }
                if (metrics.isPortrait) {
                    inputStyle = (NoteInputStyle) settings.noteInputStyle.getValue();
                } else {
                    inputStyle = (NoteInputStyle) settings.noteInputStyleLand.getValue();
                }
            }
            Length topBarDimen = TopBarDimens.height;
            sizes.getClass();
            Length topBarHeightDimen = TopBarDimens.height;
            topBarHeightDimen.getClass();
            float topBarHeight = sizes.resolve(topBarHeightDimen);
            float width = metrics.width;
            boolean portrait = metrics.isPortrait;
            float height = metrics.height;
            Length statusBarDimen = StatusBarDimens.height;
            statusBarDimen.getClass();
            float availableHeight = height - sizes.resolve(statusBarDimen);
            boolean usesKeyboard;
            // Both keyboard styles count as keyboard input; pureKeyboardInput is true only for
            // KEYBOARD_PURE and is passed on to the keyboard drawing.
            if (inputStyle != keyboard && inputStyle != pureKeyboard) {
                usesKeyboard = false;
            } else {
                usesKeyboard = true;
            }
            boolean pureKeyboardInput = usesKeyboard && inputStyle == pureKeyboard;
            Length inputMarginDimen = DrillDimens.inputMargin;
            inputMarginDimen.getClass();
            float inputMargin = sizes.resolve(inputMarginDimen);
            Length inputSpacingDimen = DrillDimens.inputSpacing;
            inputSpacingDimen.getClass();
            float inputSpacing = sizes.resolve(inputSpacingDimen);
            float inputWidth;
            float inputHeight;
            // In portrait, the input may take the width minus two margins and two thirds of the
            // available height. In landscape it may take 40% of the width and the height left
            // after the top bar and two spacings. inputSize is the smaller of the two, capped by
            // maxInputSize. Portrait width 400, margin 16 and available height 900 give min(368,
            // 600) = 368 before the cap.
            if (portrait) {
                inputWidth = width - 2.0F * inputMargin;
                inputHeight = availableHeight * 2.0F / 3.0F;
            } else {
                inputHeight = availableHeight - topBarHeight - sizes.resolve(inputSpacingDimen) * 2.0F;
                inputWidth = 0.4F * width;
            }
            float fittedInput = Math.min(inputWidth, inputHeight);
            Length maxInputDimen = DrillDimens.maxInputSize;
            maxInputDimen.getClass();
            float inputSize = Math.min(fittedInput, sizes.resolve(maxInputDimen));
            float contentHeight = availableHeight - topBarHeight;
            float staffAreaHeight;
            // In portrait, the staff area is the content height under the top bar minus the input
            // and two spacings. In landscape it is that height minus two keyboard margins.
            if (portrait) {
                staffAreaHeight = contentHeight - inputSize - 2.0F * inputSpacing;
            } else {
                Length keyboardMarginDimen = DrillDimens.keyboardMargin;
                keyboardMarginDimen.getClass();
                staffAreaHeight = contentHeight - sizes.resolve(keyboardMarginDimen) * 2.0F;
            }
            Length noteSizeDimen = DrillDimens.noteSize;
            noteSizeDimen.getClass();
            float noteSizeBase = sizes.resolve(noteSizeDimen);
            // displayZoom acts as a percentage of noteSize: at 100 each note takes noteSize, and
            // at 150 it takes one and a half times that.
            float noteSpacing = settings.displayZoom.currentValue() * noteSizeBase / 100.0F;
            float staffHeight;
            if (portrait) {
                staffHeight = staffAreaHeight;
            } else {
                // In portrait the staff takes the whole staff area; in landscape it takes 45% of
                // the height under the top bar.
                staffHeight = (availableHeight - topBarHeight) * 0.45F;
            }
            float staffWidth = 0.86F * width;
            // The staff shows at least seven notes, and more when they fit. Staff width 344 with
            // spacing 40 gives floor(8.6) = 8, while 258 gives 6, which is raised to 7.
            int noteCount = Math.max(7, (int) (float) Math.floor(staffWidth / noteSpacing));
            PitchName startNote = PitchName.C;
            // Only keyboard input needs a start note; the wheel and other styles leave it at
            // PitchName.C.
            if (usesKeyboard) {
                AppContainer sharedApp = AppContainer.shared;
                if (sharedApp == null) {
                    ComposeHelpers.throwUninitialized("shared");
                    throw null;
                }
                boolean adaptive = (Boolean) sharedApp.getSettings().useSmartKeyboard.getValue();
                PitchName.Companion noteCompanion = PitchName.Companion;
                // Without the adaptive keyboard, the start is note number 1 + offset. offset is (7
                // - noteCount) / 2, truncated toward zero and raised by 7 until it is
                // non-negative. noteCount 7 or 8 gives offset 0 and number 1; noteCount 11 gives
                // -2, then 5, so number 6.
                if (!adaptive) {
                    int offset;
                    for (offset = (7 - noteCount) / 2; offset < 0; offset += 7) {}
                    noteCompanion.getClass();
                    startNote = PitchName.fromNumber(1 + offset);
                    if (startNote == null) {
                        Logger2.error("Required value was null.");
                        return;
                    }
                } else {
                    // With the adaptive keyboard, the range comes from the drill. Classic drills
                    // take a range from the table below, arcade drills always take 8 from
                    // PitchName.C, and custom drills take one measured from their own pitches.
                    boolean levelDrill = state.isClassic();
                    PitchName noteB = PitchName.B;
                    PitchName noteF = PitchName.F;
                    NoteRange range;
                    resolveRange: {
                        if (levelDrill) {
                            if (drillNumber == null) {
                                Logger2.error("Required value was null.");
                                return;
                            }
                            // The code packs level, chapter and drill as LLCCDD.
                            int code = drillNumber.id;
                            // For example, code 10203 gives level 1, chapter 2, drill 3, which
                            // matches the level 1 chapter 2 drill <= 4 case and a range of 7 on
                            // noteA.
                            int level = code / 10000;
                            int rest = code % 10000;
                            int chapter = rest / 100;
                            int drill = rest % 100;
                            // The tests run in order, so each later drill <= n bound covers only
                            // the drills above the previous bound. Level 1 chapter 1 drill 4
                            // misses <= 3 and matches <= 5. Any combination not listed gets 8 on
                            // PitchName.C.
                            if (level == 1 && chapter == 1 && drill <= 3) {
                                range = new NoteRange(noteF, 5, noteF);
                            } else {
                                PitchName noteE = PitchName.E;
                                if (level == 1 && chapter == 1 && drill <= 5) {
                                    range = new NoteRange(noteE, 6, noteE);
                                } else {
                                    PitchName noteG = PitchName.G;
                                    if (level == 1 && chapter == 1 && drill <= 8) {
                                        range = new NoteRange(noteG, 7, noteG);
                                    } else if (level == 1 && chapter == 1 && drill == 9) {
                                        range = new NoteRange(noteE, 9, noteE);
                                    } else if (level == 1 && (chapter == 2 && drill <= 2)) {
                                        range = new NoteRange(startNote, 7, startNote);
                                    } else {
                                        PitchName noteA = PitchName.A;
                                        if (level == 1 && chapter == 2 && drill <= 4) {
                                            range = new NoteRange(noteA, 7, noteA);
                                        } else if (level == 1 && chapter == 2 && drill == 9) {
                                            range = new NoteRange(startNote, 10, noteA);
                                        } else {
                                            PitchName noteD = PitchName.D;
                                            if (level == 1 && chapter == 4 && drill <= 5) {
                                                range = new NoteRange(noteD, 7, noteD);
                                            } else if (level == 1 && chapter == 4 && drill <= 11) {
                                                range = new NoteRange(noteA, 9, noteA);
                                            } else if (level == 1 && chapter == 4 && drill == 12) {
                                                range = new NoteRange(startNote, 14, startNote);
                                            } else if (level == 1 && (chapter == 5 && drill <= 5)) {
                                                range = new NoteRange(noteF, 7, noteF);
                                            } else if (level == 1 && chapter == 5 && drill <= 8) {
                                                range = new NoteRange(noteB, 7, noteB);
                                            } else if (level == 1 && chapter == 6 && 5 <= drill && drill < 9) {
                                                range = new NoteRange(noteE, 8, noteE);
                                            } else if (level == 2 && chapter == 1 && drill <= 5) {
                                                range = new NoteRange(noteF, 8, noteF);
                                            } else if (level == 2 && (chapter == 1 && drill <= 8)) {
                                                range = new NoteRange(noteA, 7, noteA);
                                            } else if (level == 2 && chapter == 2 && drill <= 4) {
                                                range = new NoteRange(noteB, 7, noteB);
                                            } else if (level == 2 && chapter == 2 && drill <= 8) {
                                                range = new NoteRange(noteD, 8, noteD);
                                            } else if (level == 2 && chapter == 5 && drill <= 6) {
                                                range = new NoteRange(noteD, 7, noteD);
                                            } else if (level == 2 && chapter == 5 && drill <= 8) {
                                                range = new NoteRange(noteF, 7, noteF);
                                            } else if (level == 2 && chapter == 6 && drill <= 4) {
                                                range = new NoteRange(noteG, 7, noteG);
                                            } else if (level == 2 && chapter == 6 && drill <= 8) {
                                                range = new NoteRange(noteB, 8, noteB);
                                            } else if (level == 3 && chapter == 1 && 7 <= drill && drill < 9) {
                                                range = new NoteRange(noteE, 9, startNote);
                                            } else if (level == 3 && chapter == 2 && drill <= 4) {
                                                range = new NoteRange(noteF, 8, noteF);
                                            } else if (level == 3 && chapter == 2 && drill <= 8) {
                                                range = new NoteRange(noteA, 8, noteA);
                                            } else if (level == 3 && chapter == 4 && drill <= 5) {
                                                range = new NoteRange(noteA, 7, noteA);
                                            } else if (level == 3 && chapter == 5 && drill <= 4) {
                                                range = new NoteRange(noteD, 7, noteD);
                                            } else if (level == 3 && chapter == 5 && drill <= 8) {
                                                range = new NoteRange(noteF, 8, noteF);
                                            } else if (level == 3 && chapter == 7 && drill <= 6) {
                                                range = new NoteRange(noteB, 8, noteB);
                                            } else if (level == 3 && chapter == 7 && drill <= 8) {
                                                range = new NoteRange(noteD, 7, noteD);
                                            } else if (level == 3 && chapter == 8 && drill <= 4) {
                                                range = new NoteRange(noteE, 8, noteE);
                                            } else if (level == 3 && chapter == 8 && drill <= 8) {
                                                range = new NoteRange(noteG, 8, noteG);
                                            } else {
                                                range = new NoteRange(startNote, 8, startNote);
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (state.isArcade()) {
                            if (arcadeDrill == null) {
                                Logger2.error("Required value was null.");
                                return;
                            }
                            range = new NoteRange(startNote, 8, startNote);
                        } else {
                            CustomDrill currentDrill = state.customDrill;
                            if (currentDrill == null) {
                                Logger2.error("Required value was null.");
                                return;
                            }
                            // Finds the lowest and highest pitch over every clef's list in the
                            // custom drill. Values are compared by value / 100 first and by the
                            // pitch's number second, and the first pitch seen seeds both ends.
                            Iterator iterator = CustomDrillUtils.pitchesByClef(currentDrill).values().iterator();
                            CalendarUtils lowest = null;
                            CalendarUtils highest = null;
                            while (iterator.hasNext()) {
                                for (CalendarUtils pitch : (List<CalendarUtils>) iterator.next()) {
                                    int pitchValue = pitch.value;
                                    if (lowest != null) {
                                        int lowestValue = lowest.value;
                                        int octave = pitchValue / 100;
                                        int lowestOctave = lowestValue / 100;
                                        if (octave < lowestOctave || octave == lowestOctave
                                                && CalendarUtils.pitchOf(pitchValue).number < CalendarUtils.pitchOf(lowestValue).number) {
                                            lowest = pitch;
                                        }
                                    } else {
                                        lowest = pitch;
                                    }
                                    if (highest != null) {
                                        int highestValue = highest.value;
                                        int octave = pitchValue / 100;
                                        int highestOctave = highestValue / 100;
                                        if (octave <= highestOctave && (octave != highestOctave
                                                || CalendarUtils.pitchOf(pitchValue).number <= CalendarUtils.pitchOf(highestValue).number)) {
                                            continue;
                                        }
                                    }
                                    highest = pitch;
                                }
                            }
                            int lines = 8;
                            range = new NoteRange(startNote, 8, startNote);
                            int lowestValue;
                            int intervalSize;
                            // An IllegalStateException raised while the interval is measured
                            // leaves the default range set just above, 8 on PitchName.C.
                            try {
                                if (false) {
                                    throw (IllegalStateException) null;
                                }
                                if (lowest == null) {
                                    throw new IllegalArgumentException("Required value was null.");
                                }
                                lowestValue = lowest.value;
                                if (highest == null) {
                                    throw new IllegalArgumentException("Required value was null.");
                                }
                                intervalSize = IntervalMath.between(lowestValue, highest.value).size;
                            } catch (IllegalStateException e) {
                                break resolveRange;
                            }
                            Interval interval = IntervalTypes.ofSize(intervalSize);
                            Interval octaveType = Interval.OCTAVE;
                            // Spans up to an octave pick the start and line count from the
                            // interval and the lowest note's number. An octave gives 8 lines and a
                            // seventh 7 lines, both from the lowest note. A sixth with lowest 3 or
                            // more starts a major second up with 6. A fifth with lowest 4 or more
                            // starts a major second up with 7. A fourth with lowest 5 or more
                            // starts a major third up. A third with lowest 6 or more starts a
                            // major third up with 7. A second on B starts on F. Other cases keep C
                            // with 8.
                            if (interval.compareTo(octaveType) <= 0) {
                                if (interval == octaveType) {
                                    startNote = CalendarUtils.pitchOf(lowestValue);
                                    noteF = CalendarUtils.pitchOf(lowestValue);
                                } else if (interval == Interval.SEVENTH) {
                                    startNote = CalendarUtils.pitchOf(lowestValue);
                                    noteF = CalendarUtils.pitchOf(lowestValue);
                                    lines = 7;
                                } else {
                                    Interval sixth = Interval.SIXTH;
                                    Interval second = Interval.SECOND;
                                    IntervalQuality major = IntervalQuality.MAJOR;
                                    if (interval == sixth) {
                                        if (CalendarUtils.pitchOf(lowestValue).number >= 3) {
                                            startNote = CalendarUtils.pitchOf(IntervalMath.transpose(lowestValue, second, major));
                                            noteF = startNote;
                                            lines = 6;
                                        } else {
                                            noteF = startNote;
                                        }
                                    } else if (interval == Interval.FIFTH) {
                                        if (CalendarUtils.pitchOf(lowestValue).number < 4) {
                                            noteF = startNote;
                                        } else {
                                            startNote = CalendarUtils.pitchOf(IntervalMath.transpose(lowestValue, second, major));
                                            noteF = startNote;
                                            lines = 7;
                                        }
                                    } else {
                                        Interval fourth = Interval.FOURTH;
                                        Interval third = Interval.THIRD;

                                        if (interval == fourth) {
                                            if (CalendarUtils.pitchOf(lowestValue).number >= 5) {
                                                startNote = CalendarUtils.pitchOf(IntervalMath.transpose(lowestValue, third, major));
                                            }
                                            noteF = startNote;
                                        } else if (interval != third) {
                                            if (interval == second && CalendarUtils.pitchOf(lowestValue) == noteB) {
                                                startNote = noteF;
                                            } else {
                                                noteF = startNote;
                                            }
                                        } else if (CalendarUtils.pitchOf(lowestValue).number < 6) {
                                            noteF = startNote;
                                        } else {
                                            startNote = CalendarUtils.pitchOf(IntervalMath.transpose(lowestValue, third, major));
                                            noteF = startNote;
                                            lines = 7;
                                        }
                                    }
                                }
                            } else {
                                noteF = startNote;
                            }
                            range = new NoteRange(startNote, lines, noteF);
                        }
                    }
                    startNote = range.lowest;
                    if (noteCount != 7) {
                        // Shift the first note down so the wider staff keeps the range centered.
                        byte span = range.span;
                        int lineIndex;
                        // For spans over 7, steps counts the one-note-down moves from startNote to
                        // the range's highest note. The first loop shifts the start down on every
                        // other line from 7 up to the span, while steps remain. Take noteCount 11
                        // with span 8 and equal ends: steps is 0, so the first loop leaves
                        // lineIndex at 8.
                        if (span > 7) {
                            PitchName highestNote = range.highest;
                            int steps;
                            if (startNote != highestNote) {
                                PitchName current = startNote;
                                steps = 0;
                                while (current != highestNote) {
                                    // (number + 5) % 7 + 1 is the cyclic predecessor within 1..7:
                                    // 3 gives 2, and 1 wraps to 7.
                                    int previousNumber = (current.number + 5) % 7 + 1;
                                    noteCompanion.getClass();
                                    current = PitchName.fromNumber(previousNumber);
                                    if (current == null) {
                                        Logger2.error("Required value was null.");
                                        return;
                                    }
                                    steps++;
                                }
                            } else {
                                steps = 0;
                            }
                            int shifted = 0;
                            for (lineIndex = 7; lineIndex < span && lineIndex < noteCount; lineIndex++) {
                                if (shifted == 0 && steps > 0) {
                                    int previousNumber = (startNote.number + 5) % 7 + 1;
                                    noteCompanion.getClass();
                                    startNote = PitchName.fromNumber(previousNumber);
                                    if (startNote == null) {
                                        Logger2.error("Required value was null.");
                                        return;
                                    }
                                    steps--;
                                    shifted = 1;
                                } else {
                                    shifted = 0;
                                }
                            }
                        } else {
                            lineIndex = 7;
                        }
                        for (; lineIndex < noteCount; lineIndex += 2) {
                            int previousNumber = (startNote.number + 5) % 7 + 1;
                            noteCompanion.getClass();
                            startNote = PitchName.fromNumber(previousNumber);
                            if (startNote == null) {
                                Logger2.error("Required value was null.");
                                return;
                            }
                        }
                    }
                }
            }
            float noteWidth = staffWidth / noteCount;
            Length staffSpacingDimen = DrillDimens.staffSpacing;
            staffSpacingDimen.getClass();
            float staffSpacing = sizes.resolve(staffSpacingDimen);
            // staffLineHeight is the height left after the top bar, the staff and two staff
            // spacings, capped at 6.727 times noteWidth; a noteWidth of 40 caps it at 269.08.
            float staffLineHeight = Math.min(availableHeight - topBarHeight - staffHeight - 2.0F * staffSpacing,
                    noteWidth * 6.727F);
            boolean sideBySide;
            // sideBySide holds only for tablets without keyboard input, and then the staff's
            // available width also loses inputSize plus two input margins.
            if (metrics.isTablet && !usesKeyboard) {
                sideBySide = true;
            } else {
                sideBySide = false;
            }
            Length staffMarginDimen = DrillDimens.staffMargin;
            staffMarginDimen.getClass();
            float availableStaffWidth = width - sizes.resolve(staffMarginDimen) * 2.0F
                    - (sideBySide ? 2.0F * inputMargin + inputSize : 0.0F);
            Length maxStaffWidthDimen = DrillDimens.maxStaffWidth;
            maxStaffWidthDimen.getClass();
            float staffMaxWidth = Math.min(availableStaffWidth, sizes.resolve(maxStaffWidthDimen));
            // The side effect captures both the state and usesKeyboard, so it is rebuilt when
            // either reads changed.
            boolean modeChanged = composer.changed(state) | composer.changed(usesKeyboard);
            Object modeSlot = composer.rememberedValue();
            if (modeChanged || modeSlot == empty) {
                modeSlot = new InputModeEffect(state, usesKeyboard, (byte) 5);
                composer.updateRememberedValue(modeSlot);
            }
            EffectHelpers.sideEffect((Function0) modeSlot, composer);
            PermissionContract contract = new PermissionContract((byte) 3);
            boolean stateChanged = composer.changed(state);
            Object resultSlot = composer.rememberedValue();
            if (stateChanged || resultSlot == empty) {
                resultSlot = new PermissionResultHandler(state, (byte) 2);
                composer.updateRememberedValue(resultSlot);
            }
            // The launcher's result goes to the remembered PermissionResultHandler. The request
            // effect is rebuilt whenever the dialog flag, the state or the launcher changes, and
            // the flag is also handed to launchedEffect.
            ResultLauncher launcher = ActivityResults.rememberLauncher(contract, (Function1) resultSlot, composer);
            Boolean requested = (Boolean) state.microphonePermissionDialogVisible.getValue();
            boolean requestedValue = requested;
            boolean effectChanged = composer.changed(requestedValue) | composer.changed(state) | composer.changedInstance(launcher);
            Object effectSlot = composer.rememberedValue();
            if (effectChanged || effectSlot == empty) {
                effectSlot = new PermissionRequestEffect(requestedValue, state, launcher, null);
                composer.updateRememberedValue(effectSlot);
            }
            EffectHelpers.launchedEffect((Function2) effectSlot, composer, requested);
            String title = state.route;
            resources.getClass();
            // The subtitle depends on the drill mode's ordinal. Ordinal 0 formats
            // level.chapter.drill, for example "1.2.3", into drill_number; 1 leaves it empty; 2
            // shows the arcade number. Ordinal 3 shows the custom-drill title followed by "*"
            // while state.saved is false. Ordinal 4 shows chapter.drill, such as "2.5", inside a
            // program chapter, or else the program-wide drill number. Any other ordinal ends in
            // throwInternalError.
            int ordinal = drillType.ordinal();
            String subtitle;
            if (ordinal != 0) {
                subtitle = "";
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal != 4) {
                                TypeDispatcher.throwInternalError();
                                return;
                            }
                            if (ruleset == null) {
                                Logger2.error("Required value was null.");
                                return;
                            }
                            CustomProgramChapter section = state.customChapter;
                            CustomProgramDrill programDrill = state.customProgramDrill;
                            if (programDrill == null) {
                                Logger2.error("Required value was null.");
                                return;
                            }
                            String number;
                            if (section != null) {
                                number = ruleset.getChapterNumber(section.getUID()) + "." + section.getDrillNumber(programDrill.getUID());
                            } else {
                                number = String.valueOf(ruleset.getDrillNumber(programDrill.getUID()));
                            }
                            subtitle = resources.getString(R.string.drill_number, number);
                            subtitle.getClass();
                        } else {
                            String string = resources.getString(R.string.title_customdrill);
                            if (!((Boolean) state.saved.getValue())) {
                                subtitle = "*";
                            }
                            subtitle = StringConcat.concat(string, subtitle);
                        }
                    } else {
                        if (arcadeDrill == null) {
                            Logger2.error("Required value was null.");
                            return;
                        }
                        subtitle = resources.getString(R.string.arcade_drill_number, Integer.valueOf(arcadeDrill.number));
                        subtitle.getClass();
                    }
                }
            } else {
                if (drillNumber == null) {
                    Logger2.error("Required value was null.");
                    return;
                }
                Object[] formatArgs = new Object[1];
                formatArgs[0] = drillNumber.level + "." + drillNumber.chapter + "." + drillNumber.drill;
                subtitle = resources.getString(R.string.drill_number, formatArgs);
                subtitle.getClass();
            }
            // The header color uses the same ordinals. Classic drills are colored by level 1 to 3,
            // ordinals 1 to 3 take a palette color each, and ordinal 4 takes the program's own
            // color. A classic level outside 1..3 is reported as a missing value.
            int typeOrdinal = drillType.ordinal();
            ColorPair headerColor;
            if (typeOrdinal == 0) {
                if (drillNumber == null) {
                    Logger2.error("Required value was null.");
                    return;
                }
                int drillLevel = drillNumber.level;
                if (drillLevel != 1) {
                    if (drillLevel != 2) {
                        if (drillLevel != 3) {
                            headerColor = null;
                        } else {
                            ColorPalette.INSTANCE.getClass();
                            headerColor = ColorPalette.level3Color;
                        }
                    } else {
                        ColorPalette.INSTANCE.getClass();
                        headerColor = ColorPalette.level2Color;
                    }
                } else {
                    ColorPalette.INSTANCE.getClass();
                    headerColor = ColorPalette.level1Color;
                }
                if (headerColor == null) {
                    Logger2.error("Required value was null.");
                    return;
                }
            } else if (typeOrdinal != 1) {
                if (typeOrdinal != 2) {
                    if (typeOrdinal != 3) {
                        if (typeOrdinal != 4) {
                            TypeDispatcher.throwInternalError();
                            return;
                        }
                        CustomProgramRepository.Companion repository = CustomProgramRepository.Companion;
                        if (ruleset == null) {
                            Logger2.error("Required value was null.");
                            return;
                        }
                        headerColor = StateFactory.colorPairOf(ruleset.getColor());
                    } else {
                        ColorPalette.INSTANCE.getClass();
                        headerColor = ColorPalette.customDrillColor;
                    }
                } else {
                    headerColor = ColorPalette.INSTANCE.arcadeColor;
                }
            } else {
                ColorPalette.INSTANCE.getClass();
                headerColor = ColorPalette.quickDrillColor;
            }
            // All the sizes computed above, the note count and the start note are captured by
            // NoteReadingContent, which becomes the screen's content lambda.
            ComposableLambda content = ComposableLambdaFactory.remember(-641230040,
                    new NoteReadingContent(dark, metrics, state, sideBySide, sizes, staffMaxWidth, usesKeyboard, staffHeight,
                    staffAreaHeight, inputSize, inputSpacing, staffWidth, staffLineHeight, staffSpacing, noteCount,
                    startNote, settings, pureKeyboardInput, inputMargin), composer);
            ScreenComponents.screen(title, ChooserType.NOTE_READING, subtitle, null, headerColor, null, null, null, false,
                    false, null, false, null, false, null, null, null, false, null, null, null, null, content, composer, 48,
                    0, 24576, 16777192);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new StringRestart(accessToken, changed, (byte) 28));
        }
    }

    /**
     * Draws the answer staff at size by size. It is highlighted in red, orange or green when the
     * drill's theme equals that palette color, and in blue otherwise. It is interactive only while
     * pausedAtMillis is 0.
     */
    public static final void DrillStaff(DrillState state, float size, androidx.compose.ui.Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-255547859);
        int dirty = (composer.changed(state) ? 4 : 2) | changed | (composer.changed(size) ? 32 : 16)
                | (composer.changed(modifier) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            AppContainer app = AppContainer.shared;
            if (app == null) {
                ComposeHelpers.throwUninitialized("shared");
                throw null;
            }
            Settings2 settings = app.getSettings();
            HintType hint = (HintType) state.hint.getValue();
            NoteNames pitchNameSet = settings.getNoteNames();
            ColorPair headerColor = state.getTheme();
            headerColor.getClass();
            ColorPalette palette = ColorPalette.INSTANCE;
            HighlightColor highlight = headerColor.equals(palette.redColor) ? HighlightColor.RED
                    : headerColor.equals(palette.orangeColor) ? HighlightColor.ORANGE
                    : headerColor.equals(palette.greenColor) ? HighlightColor.GREEN : HighlightColor.BLUE;
            boolean interactive = state.pausedAtMillis == 0;
            int stateDirty = dirty & 0xe;
            // The tap handler captures the hint, so it is rebuilt when the state or the hint
            // changes. A null hint is compared as ordinal -1, which keeps the comparison an int.
            boolean tapChanged = stateDirty == 4 | composer.changed(hint == null ? -1 : hint.ordinal());
            Object tapSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (tapChanged || tapSlot == empty) {
                tapSlot = new StaffTapHandler(state, hint, (byte) 6);
                composer.updateRememberedValue(tapSlot);
            }
            Function2 onTap = (Function2) tapSlot;
            int stateChanged = stateDirty == 4 ? 1 : 0;
            Object doneSlot = composer.rememberedValue();
            if (stateChanged != 0 || doneSlot == empty) {
                doneSlot = new StaffAnimationHandler(state, (byte) 1);
                composer.updateRememberedValue(doneSlot);
            }
            Function0 onAnimationDone = (Function0) doneSlot;
            // size is passed twice, so its slot (0x70) is forwarded in place and again, shifted
            // left by 3, as 0x380. Modifier's slot 0x380 shifted becomes 0x1c00, the callee's
            // fourth slot.
            int shifted = dirty << 3;
            StaffViews.staff(pitchNameSet, size, size, modifier, hint, 0.0F, highlight, interactive, false, onTap,
                    onAnimationDone, composer, dirty & 0x70 | shifted & 0x380 | shifted & 0x1c00, 288);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new DrillStaffRestart(state, size, modifier, changed));
        }
    }

    // Packs start in the high 32 bits and end in the low 32 bits.
    public static final long packTextRange(int start, int end) {
        // Negative bounds are reported through Checks.checkArgument. end is masked to 32 bits so
        // its sign bits cannot spill into start: (3, 7) packs to 0x0000000300000007.
        if (start < 0 || end < 0) {
            Checks.checkArgument("start and end cannot be negative. [start: " + start + ", end: " + end + "]");
        }
        long packed = (long) start << 32 | end & 0xffffffffL;
        int stability = PackedRange.STABILITY;
        return packed;
    }

    public static final androidx.compose.ui.Modifier applyAlpha(androidx.compose.ui.Modifier modifier, float alpha) {
        // Full opacity needs no layer, so the same modifier comes back. Any other alpha adds a
        // graphicsLayer carrying that alpha.
        if (alpha == 1.0F) {
            return modifier;
        }
        return GraphicsLayers.graphicsLayer(modifier, 0.0F, 0.0F, alpha, 0.0F, 0.0F, 0L, null, true, 0L, 0L, 0, 1044475);
    }

    public static void applyStatusBarStyle(Activity activity) {
        Window window = activity.getWindow();
        window.getDecorView();
        int sdk = Build.VERSION.SDK_INT;
        // The controller class is chosen by API level: 35, 30, 26, then a base version for
        // anything older. Light status bars are requested only when the effective style, override
        // first and default second, is DARK_CONTENT.
        InsetsController controller = sdk >= 35 ? new InsetsControllerApi35(window)
                : sdk >= 30 ? new InsetsControllerApi30(window)
                : sdk >= 26 ? new InsetsControllerApi26(window) : new InsetsControllerBase(window);
        StatusBarStyle override = UiHelpers.styleOverride;
        controller.setLightStatusBars((override == null ? defaultStyle : override) == StatusBarStyle.DARK_CONTENT);
    }

    public static final long coerceTextRange(int length, long range) {
        int stability = PackedRange.STABILITY;
        // Clamps both ends into 0 to length; the local length ends up holding the clamped end.
        // Length 5 with range (2, 9) gives start 2 and end 5, repacked. A range already inside is
        // returned as the same long, without repacking.
        int start = (int) (range >> 32);
        int coercedEnd = 0;
        int coercedStart;
        if (start < 0) {
            coercedStart = 0;
        } else {
            coercedStart = start;
        }
        if (coercedStart > length) {
            coercedStart = length;
        }
        int end = (int) (0xffffffffL & range);
        if (end >= 0) {
            coercedEnd = end;
        }
        if (coercedEnd <= length) {
            length = coercedEnd;
        }
        if (coercedStart == start && length == end) {
            return range;
        }
        return packTextRange(coercedStart, length);
    }

    /**
     * Reads the Google ID credential fields from the bundle. The id and ID token are required; the
     * names, picture and phone number may be null. A missing id or token, or any other exception
     * in reading, is wrapped in GoogleIdParseException. Only a null bundle escapes unwrapped,
     * failing at getClass.
     */
    public static GoogleIdCredentialData parseGoogleIdCredential(Bundle bundle) throws GoogleIdParseException {
        bundle.getClass();
        try {
            String id = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID");
            String idToken = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN");
            String displayName = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME");
            String familyName = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME");
            String givenName = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME");
            // From API 33 the picture URI is read through BundleCompat33; older versions use the
            // untyped getParcelable with the same key.
            Uri profilePictureUri = Build.VERSION.SDK_INT >= 33 ? (Uri) BundleCompat33.getProfilePictureUri(bundle)
                    : (Uri) bundle.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI");
            String phoneNumber = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER");
            return new GoogleIdCredentialData(Objects.requireNonNull(id), Objects.requireNonNull(idToken), displayName,
                    familyName, givenName, profilePictureUri, phoneNumber);
        } catch (Exception e) {
            throw new GoogleIdParseException(e);
        }
    }

    /**
     * Creates an instance through a public no-argument constructor. A missing constructor, an
     * InstantiationException or an IllegalAccessException goes to
     * ReportEnqueuer.throwCreationError. A non-public constructor raises a RuntimeException.
     * Everything thrown inside, including an InvocationTargetException from the constructor,
     * leaves through rethrowUnchecked unchanged, checked or not.
     */
    public static ServiceInstance createInstance(Class type) {
        try {
            Constructor declaredConstructor;
            try {
                declaredConstructor = type.getDeclaredConstructor(null);
            } catch (NoSuchMethodException e) {
                ReportEnqueuer.throwCreationError("Cannot create an instance of ", type, e);
                return null;
            }
            if (!Modifier.isPublic(declaredConstructor.getModifiers())) {
                throw new RuntimeException("Cannot create an instance of " + type);
            }
            try {
                Object instance = declaredConstructor.newInstance(null);
                instance.getClass();
                return (ServiceInstance) instance;
            } catch (InstantiationException e) {
                ReportEnqueuer.throwCreationError("Cannot create an instance of ", type, e);
                return null;
            } catch (IllegalAccessException e) {
                ReportEnqueuer.throwCreationError("Cannot create an instance of ", type, e);
                return null;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Walks up from view through its View parents. It returns the depth of the highest view whose
     * tag under key equals the first tag found, and stops early at a tag that differs.
     * Integer.MAX_VALUE means no view carries the tag. Tag A at depth 0, none at 1, A at 2 and B
     * at 3 gives 2.
     */
    public static final int tagDepth(View view, int key) {
        View current = view;
        int depth = 0;
        int matchedDepth = Integer.MAX_VALUE;
        Object firstTag = null;
        while (current != null) {
            Object tag = current.getTag(key);
            if (tag != null) {
                if (firstTag == null) {
                    firstTag = tag;
                } else if (!tag.equals(firstTag)) {
                    return matchedDepth;
                }
                matchedDepth = depth;
            }
            depth++;
            ViewParent parent = current.getParent();
            if (parent instanceof View) {
                current = (View) parent;
                continue;
            }
            current = null;
        }
        return matchedDepth;
    }

    /**
     * Walks up from view to pick one ancestor. A detached view is returned as it is. Otherwise the
     * walk stops at the nearer of the lifecycle-owner and saved-state-owner tag depths, or earlier
     * at a view that has a ComposeViewContext. If neither happens, it returns the root's child.
     */
    public static final View findOwnerView(View view) {
        View current = view;
        if (!view.isAttachedToWindow()) {
            return view;
        }
        int ownerDepth = Math.min(tagDepth(view, R.id.view_tree_lifecycle_owner),
                tagDepth(view, R.id.view_tree_saved_state_registry_owner));
        View previous = current;
        int depth = 0;
        View beforePrevious = previous;
        View next;
        for (; current != null; current = next) {
            if (depth == ownerDepth) {
                // At the owner depth, a view whose parent is not a ViewGroup is not returned; the
                // view below it is, which at depth 0 is view itself.
                if (!(current.getParent() instanceof ViewGroup)) {
                    return previous;
                }
                return current;
            }
            if (getComposeViewContext(current) != null) {
                return current;
            }
            depth++;
            ViewParent parent = current.getParent();
            next = parent instanceof View ? (View) parent : null;
            beforePrevious = previous;
            previous = current;
        }
        // beforePrevious trails the walk by one step, so once the root has been passed it holds
        // the root's child, or view itself when view has no View parent.
        return beforePrevious;
    }

    /**
     * Linear search over the enum constants. The first constant with a matching code wins, and an
     * unmatched code maps to CodeEnum.Unknown rather than null.
     */
    public static CodeEnum codeOf(int code) {
        for (CodeEnum codeEnum : CodeEnum.values()) {
            if (codeEnum.code == code) {
                return codeEnum;
            }
        }
        return CodeEnum.Unknown;
    }

    /**
     * The tag is expected to hold a WeakReference. Any other tag, a missing tag, or a cleared
     * reference gives null.
     */
    public static final ComposeViewContext getComposeViewContext(View view) {
        Object tag = view.getTag(R.id.androidx_compose_ui_view_compose_view_context);
        Reference reference;
        if (tag instanceof WeakReference) {
            reference = (WeakReference) tag;
        } else {
            reference = null;
        }
        if (reference != null) {
            return (ComposeViewContext) reference.get();
        }
        return null;
    }

    /**
     * Reads the current snapshot from Snapshots.threadSnapshot, the same source runInSnapshot
     * starts from.
     */
    public static Snapshot currentSnapshot() {
        return (Snapshot) Snapshots.threadSnapshot.get();
    }

    /**
     * Packs the raw float bits of x into the high 32 bits and y into the low 32, so (1.0, 2.0)
     * gives 0x3F80000040000000. The mask stops a negative y's sign from filling the high half.
     */
    public static final long dragPosition(DragEventHolder dragEventHolder) {
        DragEvent event = dragEventHolder.event;
        float x = event.getX();
        float y = event.getY();
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    /**
     * SegmentHolder.NO_SEGMENT is a sentinel compared by identity. It is reported through
     * Logger2.error and, if that returns, yields null. Any other object is cast, so a
     * non-SegmentHolder fails with a ClassCastException, while null passes through.
     */
    public static final SegmentHolder toSegment(Object o) {
        if (o != SegmentHolder.NO_SEGMENT) {
            return (SegmentHolder) o;
        }
        Logger2.error("Does not contain segment");
        return null;
    }

    /** The app container (AppContainer.shared), as DrillState calls it. */
    public static AppContainer app() {
        return requireShared();
    }

    /**
     * An unset AppContainer.shared fails through throwUninitialized. The throw null after it ends
     * that path, raising a NullPointerException if throwUninitialized were to return.
     */
    public static AppContainer requireShared() {
        AppContainer app = AppContainer.shared;
        if (app == null) {
            ComposeHelpers.throwUninitialized("shared");
            throw null;
        }
        return app;
    }

    /**
     * Identity test against the same sentinel toSegment checks, so an equal but distinct object
     * does not count.
     */
    public static final boolean isNoSegment(Object o) {
        return o == SegmentHolder.NO_SEGMENT;
    }

    /**
     * The cast to T is unchecked and erased, so no cast happens at run time and any Throwable,
     * checked ones included, is thrown as it is. The RuntimeException return type lets callers
     * write throw rethrowUnchecked(t), even though the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Restart block of TextWithInlineContent: composes it again with the same arguments (updateScope). */
    record InlineContentRestart(AnnotatedString text, androidx.compose.ui.Modifier modifier, TextStyle params, int overflow, int maxLines, Map inlineContent, TextLayoutOptions textLayoutOptions, int changed, int changed1) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // Bit 0 set in the first mask makes the skip test fail, so the body runs again. Both
            // stored masks pass through updateChangedFlags before reuse.
            UiHelpers.TextWithInlineContent(this.text, this.modifier, this.params, this.overflow, this.maxLines, this.inlineContent, this.textLayoutOptions, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of AsyncText: composes it again with the same arguments (updateScope). */
    record StringTextRestart(String text, androidx.compose.ui.Modifier modifier, TextStyle params, int overflow, boolean softWrap, int maxLines, int minLines, int changed, int defaults) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // defaults is passed unchanged, since it marks left-out arguments rather than change
            // state.
            UiHelpers.AsyncText(this.text, this.modifier, this.params, this.overflow, this.softWrap, this.maxLines, this.minLines, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of LabeledCard: composes it again with the same arguments (updateScope). */
    record CoreTextRestart(String label, androidx.compose.ui.Modifier modifier, boolean selected, ComposableLambda content, int changed, int defaults) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            UiHelpers.LabeledCard(this.label, this.modifier, this.selected, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of LoadingIndicator: composes it again with the same arguments (updateScope). */
    record DrillRestart(int changed, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            UiHelpers.LoadingIndicator(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of LeaderboardScreen/NoteReadingDrillScreen/SectionLabel: composes it again with the same arguments (updateScope). */
    record StringRestart(String arg0, int changed, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        /** A labelled card's label (UiHelpers.LabeledCard): the section label of the text, composed as content. */
        StringRestart(String label) {
            // Used as the card's label content: changed 0 and kind 9 make invoke compose
            // SectionLabel with only bit 0 set.
            this(label, 0, (byte) 9);
        }

        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // kind chooses the composable to recompose: 9 SectionLabel, 21 LeaderboardScreen, 28
            // NoteReadingDrillScreen. Any other kind throws IllegalStateException.
            switch (this.kind) {
                case 9:
                    UiHelpers.SectionLabel(this.arg0, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                    break;
                case 21:
                    UiHelpers.LeaderboardScreen(this.arg0, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                    break;
                case 28:
                    UiHelpers.NoteReadingDrillScreen(this.arg0, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                    break;
                default:
                    throw new IllegalStateException("no restart block of kind " + this.kind);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of TextWithLinks: composes it again with the same arguments (updateScope). */
    record LayoutTextRestart(androidx.compose.ui.Modifier modifier, AnnotatedString text, boolean hasInlineContent, Map inlineContent, TextStyle params, int overflow, int maxLines, FontFamily.Resolver resolver, Function1 onTextUpdate, TextLayoutOptions textLayoutOptions, int changed, int changed1) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            UiHelpers.TextWithLinks(this.modifier, this.text, this.hasInlineContent, this.inlineContent, this.params, this.overflow, this.maxLines, this.resolver, this.onTextUpdate, this.textLayoutOptions, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of DrillHeader: composes it again with the same arguments (updateScope). */
    record DrillHeaderRestart(DrillState state, int changed, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            UiHelpers.DrillHeader(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Restart block of DrillStaff: composes it again with the same arguments (updateScope). */
    record DrillStaffRestart(DrillState state, float size, androidx.compose.ui.Modifier modifier, int changed) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            UiHelpers.DrillStaff(this.state, this.size, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /** BasicText of a string, as the code calls it; AsyncText is the first commit's BasicText. */
    public static final void text(String text, androidx.compose.ui.Modifier modifier,
            androidx.compose.ui.text.TextStyle params, int overflow, boolean softWrap, int maxLines, int minLines,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        AsyncText(text, modifier, params, overflow, softWrap, maxLines, minLines, composer, changed, defaults);
    }

    /** rememberVectorPainter (UiUtils' painterResource for a vector). */
    public static final androidx.compose.ui.graphics.vector.VectorPainter rememberVectorPainter(
            androidx.compose.ui.graphics.vector.ImageVector image, Composer composer) {
        return androidx.compose.ui.graphics.vector.VectorPainterKt.rememberVectorPainter(image, composer, 0);
    }

    /**
     * launch with Kotlin's defaults mask (bit 1: no context, EmptyCoroutineContext; bit 2: no start,
     * DEFAULT).
     */
    public static final kotlinx.coroutines.Job launch(kotlinx.coroutines.CoroutineScope scope,
            kotlin.coroutines.CoroutineContext context, kotlinx.coroutines.CoroutineStart start, kotlin.jvm.functions.Function2 block,
            int mask) {
        // A null context or start is replaced by its default as well, even when its mask bit is
        // clear.
        return kotlinx.coroutines.BuildersKt.launch(scope,
                (mask & 1) != 0 || context == null ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 || start == null ? kotlinx.coroutines.CoroutineStart.DEFAULT : start, block);
    }

    /** The step after the key hash in a node's setup (insertPlaceholder; CommonUtilsKt.emitRoot). */
    public static void updateNode(Composer composer) {
        insertPlaceholder(composer);
    }
}

/**
 * The note-reading drill screen's content (UiHelpers.NoteReadingDrillScreen), in its plainest
 * form: the drill's header above the question staff (QuestionStaff, as wide as the screen's layout
 * allows), the answer input under it: the keyboard for the keyboard styles, else the input staff
 * (DrillStaff, inputSize square). The layout's other measures are kept as the screen hands them in.
 */
final class NoteReadingContent implements kotlin.jvm.functions.Function2<Composer, Integer, Unit> {
    private final boolean dark;
    private final PaddingProvider metrics;
    private final DrillState state;
    private final boolean sideBySide;
    private final SizeResolver sizes;
    private final float staffMaxWidth;
    private final boolean usesKeyboard;
    private final float staffHeight;
    private final float staffAreaHeight;
    private final float inputSize;
    private final float inputSpacing;
    private final float staffWidth;
    private final float staffLineHeight;
    private final float staffSpacing;
    private final int noteCount;
    private final PitchName startNote;
    private final Settings2 settings;
    private final boolean pureKeyboardInput;
    private final float inputMargin;

    public NoteReadingContent(boolean dark, PaddingProvider metrics, DrillState state, boolean sideBySide, SizeResolver sizes,
            float staffMaxWidth, boolean usesKeyboard, float staffHeight, float staffAreaHeight, float inputSize,
            float inputSpacing, float staffWidth, float staffLineHeight, float staffSpacing, int noteCount,
            PitchName startNote, Settings2 settings, boolean pureKeyboardInput, float inputMargin) {
        this.dark = dark;
        this.metrics = metrics;
        this.state = state;
        this.sideBySide = sideBySide;
        this.sizes = sizes;
        this.staffMaxWidth = staffMaxWidth;
        this.usesKeyboard = usesKeyboard;
        this.staffHeight = staffHeight;
        this.staffAreaHeight = staffAreaHeight;
        this.inputSize = inputSize;
        this.inputSpacing = inputSpacing;
        this.staffWidth = staffWidth;
        this.staffLineHeight = staffLineHeight;
        this.staffSpacing = staffSpacing;
        this.noteCount = noteCount;
        this.startNote = startNote;
        this.settings = settings;
        this.pureKeyboardInput = pureKeyboardInput;
        this.inputMargin = inputMargin;
    }

    @Override
    public kotlin.Unit invoke(Composer composer, Integer changed) {
        // The body is skipped only when the two low bits read 2, unchanged with bit 0 clear; every
        // other value composes the column.
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        // The three children are measured by columnMeasurePolicy with Arrangement.Top and
        // Alignment.CenterHorizontally, so they stack from the top and are centered across.
        androidx.compose.ui.layout.LayoutKt.Layout((c, ignored) -> {
            UiHelpers.DrillHeader(this.state, c, 0);
            QuestionStaff.draw(this.state, this.staffMaxWidth, this.staffHeight, this.dark, this.sizes, c);
            if (this.usesKeyboard) {
                // The keyboard under the staff: noteCount white keys from startNote, each as wide
                // as a note's place on the staff, staffLineHeight high (the key's height to width,
                // 6.727, where the screen leaves room). A key is a sound: a white key answers its
                // natural note, a black key the sharp of the white key before it, in any spelling.
                PianoKeyboardKt.drawKeyboard(this.staffWidth, this.staffLineHeight, androidx.compose.ui.Modifier.Companion,
                        this.noteCount, this.startNote, this.settings.getNoteNames(), this.pureKeyboardInput, false, false,
                        (kotlin.jvm.functions.Function1<PitchName, kotlin.Unit>) pitch -> {
                            // Keyboard answers pass true as the second argument, where
                            // StaffTapHandler passes false for taps on the staff.
                            this.state.checkNaturalAnswer(pitch, true);
                            return kotlin.Unit.INSTANCE;
                        },
                        (kotlin.jvm.functions.Function1<PitchName, kotlin.Unit>) pitch -> {
                            this.state.checkAccidentalAnswer(pitch, true, Accidental.SHARP);
                            return kotlin.Unit.INSTANCE;
                        }, null, c, 0, 2048);
            } else {
                UiHelpers.DrillStaff(this.state, this.inputSize, androidx.compose.ui.Modifier.Companion, c, 0);
            }
            return kotlin.Unit.INSTANCE;
        }, androidx.compose.ui.Modifier.Companion, androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.CenterHorizontally, composer, 0),
                composer, 0, 0);
        return kotlin.Unit.INSTANCE;
    }
}

/**
 * The drill header's action (UiHelpers.DrillHeader, kind 20): runs the drill's pending action
 * (DrillState.pendingAction, e.g. an arcade question's time-out).
 */
final class PendingActionHandler implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    private final DrillState state;
    private final PendingAction action;
    private final byte kind;

    public PendingActionHandler(DrillState state, PendingAction action, byte kind) {
        this.state = state;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke() {
        this.action.execute();
        return kotlin.Unit.INSTANCE;
    }
}

/**
 * The note-reading screen's side effect (UiHelpers, kind 5): with a keyboard for input, answers
 * count any spelling of the same key (DrillState.answerMode, read by DrillSession.onKeyEvent).
 */
final class InputModeEffect implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    private final DrillState state;
    private final boolean usesKeyboard;
    private final byte kind;

    public InputModeEffect(DrillState state, boolean usesKeyboard, byte kind) {
        this.state = state;
        this.usesKeyboard = usesKeyboard;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke() {
        // A plain assignment, so running the effect again with the same flag changes nothing.
        this.state.answerMode = this.usesKeyboard;
        return kotlin.Unit.INSTANCE;
    }
}

/**
 * The microphone permission's answer on the note-reading screen (UiHelpers, kind 2): the request
 * is over, so the drill's permission dialog flag is cleared; granted, the drill's microphone
 * capture starts (refused, the drill goes on with taps).
 */
final class PermissionResultHandler implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    private final DrillState state;
    private final byte kind;

    public PermissionResultHandler(DrillState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke(Object granted) {
        // The flag is cleared before the result is examined, so PermissionRequestEffect, which
        // launches only while the flag is true, does not request again until something sets it.
        this.state.microphonePermissionDialogVisible.setValue(Boolean.FALSE);
        // Boolean.TRUE.equals treats a null or non-Boolean result as refused.
        if (Boolean.TRUE.equals(granted)) {
            DrillLifecycleHandler.startMicrophone(this.state);
        }
        return kotlin.Unit.INSTANCE;
    }
}

/**
 * The note-reading screen's launched effect (UiHelpers): while the drill asks for the microphone
 * (DrillState.microphonePermissionDialogVisible), the RECORD_AUDIO permission is requested
 * through the screen's launcher; its answer goes to PermissionResultHandler.
 */
final class PermissionRequestEffect implements kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    private final boolean requested;
    private final DrillState state;
    private final ResultLauncher launcher;

    public PermissionRequestEffect(boolean requested, DrillState state, ResultLauncher launcher, kotlin.coroutines.Continuation<? super kotlin.Unit> completion) {
        this.requested = requested;
        this.state = state;
        this.launcher = launcher;
    }

    @Override
    public Object invoke(Object scope, kotlin.coroutines.Continuation<? super kotlin.Unit> completion) {
        // Nothing is requested while the flag is false, so an effect built for a cleared flag does
        // nothing.
        if (this.requested) {
            this.launcher.launch("android.permission.RECORD_AUDIO", null);
        }
        return kotlin.Unit.INSTANCE;
    }
}

/**
 * A tap on the note-reading drill's staff (UiHelpers.DrillStaff, kind 6): the tapped note and its
 * accidental (null: natural) answer the question, spelled as tapped.
 */
final class StaffTapHandler implements kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit> {
    private final DrillState state;
    private final HintType hint;
    private final byte kind;

    public StaffTapHandler(DrillState state, HintType hint, byte kind) {
        this.state = state;
        this.hint = hint;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke(Object note, Object accidental) {
        // A null accidental means a natural answer. Both calls pass false as the second argument,
        // where the on-screen keyboard in NoteReadingContent passes true.
        if (accidental == null) {
            this.state.checkNaturalAnswer((PitchName) note, false);
        } else {
            this.state.checkAccidentalAnswer((PitchName) note, false, (Accidental) accidental);
        }
        return kotlin.Unit.INSTANCE;
    }
}

/**
 * The end of the note-reading staff's animation (UiHelpers.DrillStaff, kind 1). The drill moves on
 * by its own messages, so the end asks nothing more of it.
 */
final class StaffAnimationHandler implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    private final DrillState state;
    private final byte kind;

    public StaffAnimationHandler(DrillState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
