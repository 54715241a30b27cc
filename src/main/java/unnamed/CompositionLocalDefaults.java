/*
 * Builds the default value for one of many composition locals or lazy values, chosen by the byte
 * fixed at construction. invoke switches on that byte and either builds a value, returns a shared
 * constant or null, or throws when a local has no usable default. Kinds 17, 5 and 27, among
 * others, build a new object on each call, so a caller that needs one instance must keep it. The
 * nested classes at the end hold the serializers, enum lists and constants the cases return.
 */
package unnamed;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import java.util.Arrays;
import java.util.Iterator;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.time.Duration;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.zalberio.completemusicreadingtrainer.R;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;
import kotlin.time.DurationUnit;
import androidx.compose.ui.unit.Dp;

public final class CompositionLocalDefaults implements Function0 {

    /**
     * Read only by invoke; any value without a case, such as 29, yields the shared gp2 instance.
     */
    public final byte kind;

    public CompositionLocalDefaults(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        byte b = kind;

        switch (b) {
            case (byte) 0:
                // Kinds 0, 1 and 26 all default to null.
                return null;
            case (byte) 1:
                return null;
            case (byte) 17:
                // Kind 17 gives a Handler on the main looper, so work posted to it runs on the
                // main thread.
                Looper mainLooper = Looper.getMainLooper();
                return new Handler(mainLooper);
            case (byte) 22:
                // Kind 22 has no default at all, so reading the local without a provider fails at
                // once.
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case (byte) 5:
                // Kinds 5, 6 and 7 each return a new DelegatingHolder: around p11's instance for
                // kind 5 and around g21's for kinds 6 and 7.
                p11 destination = p11.a;
                return new DelegatingHolder(destination);
            case (byte) 8:
                // Kind 8 reads the string serializer into a local that is never used; the result
                // is an a23 holding a map serializer from string keys to j21 values.
                StringSerializer serializer3 = StringSerializer.INSTANCE;
                j21 convert = j21.a;
                a23 converted = new a23(convert);
                return converted;
            case (byte) 2:
                // Kinds 2 and 3 pass the local's name to bs0.b, and the throw null after it makes
                // the case end in an exception however bs0.b returns.
                bs0.b("LocalTextToolbar");
                throw null;
            case (byte) 14:
                throw new IllegalStateException("No DimensionResolver provided");
            case (byte) 27:
                // Kind 27 defaults to 48 dp.
                return new Dp(48);
            case (byte) 21:
                return Boolean.FALSE;
            case (byte) 20:
                return Unit.INSTANCE;
            case (byte) 15:
                // Kind 15 gathers string keys in a fixed order: every PromptType key, then the r
                // names of t04, the helperId of each ShareMenuItems item, then the r names of ms0
                // and nr5. Duplicates are not removed before the list goes through ListUtils.h.
                List ls = ListUtils.q();
                oq1 promptTypes = new oq1(PromptType.values());
                promptTypes.getClass();
                h4 promptIterator = new h4(promptTypes, (byte) 0);
                while (promptIterator.hasNext()) {
                    ls.add(((PromptType) promptIterator.next()).key());
                }
                oq1 secondTypes = t04.x;
                secondTypes.getClass();
                h4 secondIterator = new h4(secondTypes, (byte) 0);
                while (secondIterator.hasNext()) {
                    ls.add(((t04) secondIterator.next()).r);
                }
                OverlayHelper.COMPANION.getClass();

                for (OverlayHelper symbolOverlayItem : (List<OverlayHelper>) ShareMenuItems.items) {
                    ls.add(symbolOverlayItem.helperId);
                }

                oq1 thirdTypes = ms0.w;
                thirdTypes.getClass();
                h4 thirdIterator = new h4(thirdTypes, (byte) 0);
                while (thirdIterator.hasNext()) {
                    ls.add(((ms0) thirdIterator.next()).r);
                }
                oq1 fourthTypes = nr5.D;
                fourthTypes.getClass();
                h4 fourthIterator = new h4(fourthTypes, (byte) 0);
                while (fourthIterator.hasNext()) {
                    ls.add(((nr5) fourthIterator.next()).r);
                }
                return ListUtils.h(ls);
            case (byte) 16:
                return Boolean.TRUE;
            case (byte) 25:
                // Kind 25 reads vh2.a, which forces vh2's class initialization, but returns the
                // ca1 singleton, the same object vh2's factory produces.
                LazyNodeFactory coordinate = vh2.a;
                return ca1.a;
            case (byte) 18:
                Duration.Companion cloudSyncHelper = DefaultDispatchers.s;
                // Kind 18 starts from the time since boot in nanoseconds. That clock keeps running
                // through deep sleep and is unaffected by wall-clock changes.
                long interval = CommonUtilsKt.durationOfLong(SystemClock.elapsedRealtimeNanos(), DurationUnit.NANOSECONDS);
                return new DefaultDispatchers(interval);
            case (byte) 10:
                // Kinds 10 and 13 each give a new state holder starting at false, and kind 9 gives
                // one starting from a new y85.
                return MutableStateFactory.Y(Boolean.FALSE);
            case (byte) 24:
                // Kind 24 creates its j64 on the first read of mj5's lazy; later reads return that
                // same instance.
                return (j64) ((Object) mj5.a.getValue());
            case (byte) 11:
                // Kinds 11 and 12 both default to zero, boxed as a Float.
                return 0f;
            case (byte) 23:
                Dispatchers provider = Dispatchers.INSTANCE;
                // Kind 23 gives the immediate main dispatcher, which runs work in place when
                // already on the main thread instead of posting it.
                return Dispatchers.getMain().getImmediate();
            case (byte) 28:
                return pp2.b;
            case (byte) 9:
                return MutableStateFactory.Y(new y85(7, 0L, null));
            case (byte) 12:
                return 0f;
            case (byte) 6:
                g21 source = g21.a;
                DelegatingHolder delegatingHolder1 = new DelegatingHolder(source);
                return delegatingHolder1;
            case (byte) 3:
                bs0.b("LocalUriHandler");
                throw null;
            case (byte) 13:
                return MutableStateFactory.Y(Boolean.FALSE);
            case (byte) 4:
                // mr0.b always throws IllegalStateException, so the bp0 on the next line is never
                // constructed.
                mr0.b("Unexpected call to default provider");
                throw new bp0((byte) 4);
            case (byte) 26:
                return null;
            case (byte) 19:
                AppContainer shared = AppContainer.shared;
                // Kind 19 passes the microphone-input error string to shared.r().a with two nulls
                // and returns Unit. If the shared container is not set yet, throwUninitialized is
                // called, and the throw null makes sure the case still fails.
                if (shared != null) {
                    shared.r().a(
                            R.string.error_microphone_input, null, null);
                    return Unit.INSTANCE;
                }
                GraphRequestUtils.throwUninitialized("shared");
                throw null;
            case (byte) 7:
                g21 instance = g21.a;
                DelegatingHolder delegatingHolder = new DelegatingHolder(instance);
                return delegatingHolder;
            default:
                // Every kind not matched above returns the shared gp2 instance.
                return gp2.b;
        }
    }

    /*
     * File-private holders of the library internals the cases name by R8's names. Nothing in the
     * program creates this class (the kinds the app uses stand under SharedLambda), so these only
     * do the plain work the cases ask of them.
     */

    /** An element serializer (p11, g21, j21: the first commit names only their instances); a string's stands in. */
    private static class ElementSerializer implements KSerializer<String> {
        @Override
        public SerialDescriptor getDescriptor() {
            return StringSerializer.INSTANCE.getDescriptor();
        }

        @Override
        public void serialize(Encoder encoder, String value) {
            StringSerializer.INSTANCE.serialize(encoder, value);
        }

        @Override
        public String deserialize(Decoder decoder) {
            return StringSerializer.INSTANCE.deserialize(decoder);
        }
    }

    private static final class p11 extends ElementSerializer {
        static final p11 a = new p11();
    }

    private static final class g21 extends ElementSerializer {
        static final g21 a = new g21();
    }

    private static final class j21 extends ElementSerializer {
        static final j21 a = new j21();
    }

    /** A map from strings to the element (kind 8): its serializer. */
    private static final class a23 {
        final KSerializer serializer;

        a23(KSerializer value) {
            // Keys are always strings; the passed serializer handles only the values.
            this.serializer = BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, value);
        }
    }

    /** An enum's entries in order (kind 15). */
    private static final class oq1 {
        final List<Object> items;

        oq1(Object[] items) {
            // Arrays.asList is a fixed-size view backed by the array, so iteration follows the
            // order of the array passed in.
            this.items = Arrays.asList(items);
        }
    }

    /** The iterator over an enum's entries. */
    private static final class h4 implements Iterator<Object> {
        private final Iterator<Object> items;

        h4(oq1 entries, byte kind) {
            // The kind byte is ignored: every h4 walks the oq1's list from first to last.
            this.items = entries.items.iterator();
        }

        @Override
        public boolean hasNext() {
            return this.items.hasNext();
        }

        @Override
        public Object next() {
            return this.items.next();
        }
    }

    /*
     * The other display-once item kinds whose ids kind 15 lists (t04, ms0, nr5): the first commit
     * names none of their items, so none are listed.
     */
    private enum t04 {
        ;
        static final oq1 x = new oq1(values());
        /**
         * Each constant's r is its declared name.
         */
        final String r = name();
    }

    private enum ms0 {
        ;
        static final oq1 w = new oq1(values());
        final String r = name();
    }

    private enum nr5 {
        ;
        static final oq1 D = new oq1(values());
        final String r = name();
    }

    /** Kind 25's composition local (vh2) and its default (ca1). */
    private static final class vh2 {
        /**
         * The lazy's producer returns ca1.a, so the factory and kind 25 hand out the same object.
         */
        static final LazyNodeFactory a = new LazyNodeFactory(() -> ca1.a, (byte) 1);
    }

    private static final class ca1 {
        static final ca1 a = new ca1();
    }

    /** Kind 24's lazily made value. */
    private static final class j64 {
    }

    private static final class mj5 {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first reads still create only one
         * j64.
         */
        static final Lazy a = LazyKt.lazy(j64::new);
    }

    /** Kind 28's and the other kinds' default values. */
    private static final class pp2 {
        static final pp2 b = new pp2();
    }

    private static final class gp2 {
        static final gp2 b = new gp2();
    }

    /** Kotlin's error(message): throws IllegalStateException. */
    private static final class mr0 {
        static void b(String message) {
            throw new IllegalStateException(message);
        }
    }
}
