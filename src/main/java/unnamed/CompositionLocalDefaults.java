package unnamed;

import kotlinx.serialization.internal.StringSerializer;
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

/**
 * Supplies a default per kind byte. Some kinds return a value, while others fail with an exception
 * when read.
 */
public final class CompositionLocalDefaults implements Function0 {

    public final byte kind;

    public CompositionLocalDefaults(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        byte b = kind;

        // Cases are out of numeric order. Kinds with no case, such as 29 or any negative byte,
        // return gp2.b. Kinds 0, 1 and 26 return null.
        switch (b) {
            case (byte) 0:
                return null;
            case (byte) 1:
                return null;
            case (byte) 17:
                Looper mainLooper = Looper.getMainLooper();
                // Builds a new Handler on the main looper on every call.
                return new Handler(mainLooper);
            case (byte) 22:
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case (byte) 5:
                p11 destination = p11.a;
                return new DelegatingHolder(destination);
            case (byte) 8:
                StringSerializer serializer3 = StringSerializer.INSTANCE;
                j21 convert = j21.a;
                a23 converted = new a23(convert);
                return converted;
            case (byte) 2:
                bs0.b("LocalTextToolbar");
                // Reached only if bs0.b returns, and then throw null raises a
                // NullPointerException.
                throw null;
            case (byte) 14:
                throw new IllegalStateException("No DimensionResolver provided");
            case (byte) 27:
                return new Dp(48);
            case (byte) 21:
                return Boolean.FALSE;
            case (byte) 20:
                return Unit.INSTANCE;
            case (byte) 15:
                // IDs are added in a fixed order: PromptType, t04, ShareMenuItems, ms0, then nr5.
                // Moving a loop changes that order.
                g23 ls = ListUtils.q();
                oq1 promptTypes = PromptType.x;
                promptTypes.getClass();
                h4 promptIterator = new h4(promptTypes, (byte) 0);
                while (promptIterator.hasNext()) {
                    ls.add(((PromptType) promptIterator.next()).r);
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
                LazyNodeFactory coordinate = vh2.a;
                return ca1.a;
            case (byte) 18:
                Duration.Companion cloudSyncHelper = DefaultDispatchers.s;
                // Uses time since boot, which keeps counting through deep sleep and ignores
                // wall-clock changes.
                long interval = CommonUtilsKt.durationOfLong(SystemClock.elapsedRealtimeNanos(), DurationUnit.NANOSECONDS);
                return new DefaultDispatchers(interval);
            case (byte) 10:
                return MutableStateFactory.Y(Boolean.FALSE);
            case (byte) 24:
                return (j64) ((Object) mj5.a.getValue());
            case (byte) 11:
                return 0f;
            case (byte) 23:
                Dispatchers provider = Dispatchers.INSTANCE;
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
                mr0.b("Unexpected call to default provider");
                // Throws bp0 if mr0.b returns normally.
                throw new bp0((byte) 4);
            case (byte) 26:
                return null;
            case (byte) 19:
                AppContainer shared = AppContainer.shared;
                // Passes the microphone error string to App.G only when G is set. Otherwise it
                // fails through throwUninitialized naming "shared".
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
                return gp2.b;
        }
    }
}
