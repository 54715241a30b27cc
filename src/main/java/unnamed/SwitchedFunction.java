/*
 * Packs many small one-argument functions into one Function1, with kind choosing which body invoke
 * runs. Each body casts its input to the type it expects, so a mismatched input fails with
 * ClassCastException, and the getClass calls fail at once on null. Bodies range from flag updates
 * and simple projections to building enter and exit transition bundles, where kinds 6 and 7 act as
 * offset functions for kind 8. Only kind is stored, and it is final.
 */
package unnamed;

import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.core.CubicBezierEasing;
import android.content.Context;
import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.runtime.CompositionLocalMap;
import com.google.android.gms.tasks.Task;

public final class SwitchedFunction implements Function1 {
    /**
     * Values 0 to 28 pick a case. Anything else, such as the 29 set by the String constructor,
     * reaches the default.
     */
    public final byte kind;

    /**
     * The name is not stored. This constructor always yields kind 29, which returns false for any
     * Tag.
     */
    public SwitchedFunction(String name) {
        this.kind = 29;
    }

    public SwitchedFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            // Kinds 0 and 4 mark the state finished, not paused and active; kind 3 sets only
            // finished and leaves the other flags as they were.
            case 0: {
                FlagState flagState = (FlagState) input;
                flagState.getClass();
                flagState.finished = true;
                flagState.paused = false;
                flagState.active = true;
                return Unit.INSTANCE;
            }
            case 1: {
                ((ad2) input).getClass();
                Dispatchers first = Dispatchers.INSTANCE;
                MainCoroutineDispatcher second = Dispatchers.getMain();
                return Unit.INSTANCE;
            }
            case 2: {
                SlotEntry slotEntry = (SlotEntry) input;
                slotEntry.getClass();
                // The slot number as text, so slot 2 gives "2".
                return String.valueOf(slotEntry.slot);
            }
            case 3: {
                FlagState flagState = (FlagState) input;
                flagState.getClass();
                flagState.finished = true;
                return Unit.INSTANCE;
            }
            case 4: {
                FlagState flagState = (FlagState) input;
                flagState.getClass();
                flagState.finished = true;
                flagState.paused = false;
                flagState.active = true;
                return Unit.INSTANCE;
            }
            case 5: {
                Marker marker = (Marker) input;
                // Returns true for every input, including null, since the cast accepts null.
                return !false;
            }
            case 6: {
                // Kinds 6 and 7 negate the value, so 40 gives -40; Integer.MIN_VALUE overflows
                // back to itself.
                return Integer.valueOf(-((Integer) input).intValue());
            }
            case 7: {
                return Integer.valueOf(-((Integer) input).intValue());
            }
            case 8: {
                ((ScopeOwner) input).getClass();
                ev4 enterSpring = SpringDefaults.createSpring(0.9f, 322.3f, null, 4);
                SwitchedFunction enterOffset = new SwitchedFunction((byte) 6);
                TransitionValue defaultValue = Transitions.DEFAULT;
                SwitchedWrapper enterWrapper = new SwitchedWrapper(enterOffset, (byte) 0);
                Object enterNone = EnterTransition.None;
                br4 enterSlide = new br4(enterWrapper, enterSpring);
                SpecConfig enterConfig = new SpecConfig(null, enterSlide, null, null, null, 125);
                EnterTransition enter = new EnterTransition(enterConfig)
                        .plus(Transitions.enter(SpringDefaults.createSpring(0.9f, 322.3f, null, 4), 2));
                ev4 exitSpring = SpringDefaults.createSpring(0.9f, 322.3f, null, 4);
                SwitchedFunction exitOffset = new SwitchedFunction((byte) 7);
                SwitchedWrapper exitWrapper = new SwitchedWrapper(exitOffset, (byte) 1);
                Object exitNone = ExitTransition.None;
                br4 exitSlide = new br4(exitWrapper, exitSpring);
                SpecConfig exitConfig = new SpecConfig(null, exitSlide, null, null, null, 125);
                ExitTransition exit = new ExitTransition(exitConfig)
                        .plus(Transitions.exit(SpringDefaults.createSpring(0.9f, 322.3f, null, 4), 2));
                return new SpecBundle(enter, exit, null, 4);
            }
            case 9: {
                ValueHolder valueHolder = (ValueHolder) input;
                valueHolder.getClass();
                return valueHolder.value;
            }
            case 10: {
                Probe probe = (Probe) input;
                return Boolean.TRUE;
            }
            case 11: {
                return LocaleSource.resolveLocale((SourceNode) input);
            }
            case 12: {
                // Identity cast: null passes through, and any other type throws
                // ClassCastException.
                return (PlaybackCallbacks) input;
            }
            case 13: {
                CompositionLocalMap composeNodeRef = (CompositionLocalMap) input;
                LazyNodeFactory lazyNodeFactory = LocalKeys.nodeFactoryKey;
                // Reads nodeFactoryKey first and discards the result, then returns the resources
                // of the Context found under contextKey.
                composeNodeRef.getClass();
                StateFactory.bindNode(composeNodeRef, lazyNodeFactory);
                return ((Context) StateFactory.bindNode(composeNodeRef, LocalKeys.contextKey)).getResources();
            }
            case 14: {
                return LocaleSource.resolveLocale((SourceNode) input);
            }
            case 15: {
                Registrar registrar = (Registrar) input;
                KeyProperty[] keys = KeyTables.keys;
                // Kinds 15 and 17 register KeyEntry.SECOND and KeyEntry.FIRST respectively, with
                // Unit as the value.
                registrar.register(KeyEntry.SECOND, Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 16: {
                ((Long) input).getClass();
                return Unit.INSTANCE;
            }
            case 17: {
                Registrar registrar = (Registrar) input;
                KeyProperty[] keys = KeyTables.keys;
                registrar.register(KeyEntry.FIRST, Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 18: {
                ((Long) input).getClass();
                return Unit.INSTANCE;
            }
            case 19: {
                Task task = (Task) input;
                return Unit.INSTANCE;
            }
            case 20: {
                ((Long) input).getClass();
                return Unit.INSTANCE;
            }
            case 21: {
                ViewHost viewHost = (ViewHost) input;
                // The DismissRunnable runs later on the view's handler, not inside this call.
                viewHost.getHandler().post(new DismissRunnable(viewHost.owner, (byte) 8));
                return Unit.INSTANCE;
            }
            case 22: {
                Registrar registrar = (Registrar) input;
                return Unit.INSTANCE;
            }
            case 23: {
                Task task = (Task) input;
                return Unit.INSTANCE;
            }
            case 24: {
                View view = (View) input;
                return Unit.INSTANCE;
            }
            case 25: {
                Item item = (Item) input;
                // True for every item except wu3 instances; null also gives true, because
                // instanceof is false for null.
                return Boolean.valueOf(!(item instanceof wu3));
            }
            case 26: {
                ScopeOwner scopeOwner = (ScopeOwner) input;
                scopeOwner.getClass();
                CubicBezierEasing easing = Easings.EASE;
                // Both directions use a tween from SpringDefaults.createTween with Easings.EASE,
                // and size changes go through a kind-9 SwitchedCallback.
                EnterTransition enter = Transitions.enter(SpringDefaults.createTween(300, 2, easing), 2);
                ExitTransition exit = Transitions.exit(SpringDefaults.createTween(300, 2, easing), 2);
                SwitchedCallback sizeCallback = new SwitchedCallback((byte) 9);
                SizeSpec sizeSpec = new SizeSpec(sizeCallback);
                return new SpecBundle(enter, exit, sizeSpec, 4);
            }
            case 27: {
                EncodingDescriptor encodingDescriptor = (EncodingDescriptor) input;
                // Reports only whether a descriptor is present.
                return Boolean.valueOf(encodingDescriptor != null);
            }
            case 28: {
                Placeable sizedPlaceable = (Placeable) input;
                sizedPlaceable.getClass();
                // Scales x by 0.8164386 before clamping, so an x of 100 reaches
                // IndexChecker.clampedScale as 81.64386.
                return IndexChecker.clampedScale(sizedPlaceable.getX() * 0.8164386f);
            }
            default: {
                ((Tag) input).getClass();
                return Boolean.FALSE;
            }
        }
    }
}
