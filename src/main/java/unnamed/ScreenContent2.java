/*
 * Compose content lambda that builds a clickable modifier, a fling state tied to the view model
 * and a content action from its captured values, then renders a FilledTextField with them. It
 * keeps three remembered slots, read in a set order: the click callback, the fling state and the
 * action. Each is rebuilt only when its inputs change, and the whole body is skipped when the
 * composer reports that nothing changed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
public final class ScreenContent2 implements Function2 {
    public final RangeSpec session;
    public final Function1 callbacks;
    public final ScrollTracker scrollState;
    public final Repository repository;
    public final Settings settings;
    public final StringProvider strings;
    public final Analytics analytics;
    public final SuspendCounter viewModel;
    public final Long userId;
    public final ScreenNavigator navigator;

    public ScreenContent2(SuspendCounter viewModel, RangeSpec session, ScreenNavigator navigator, Repository repository, Function1 callbacks, Analytics analytics, Long userId, Settings settings, ScrollTracker scrollState, StringProvider strings) {
        this.viewModel = viewModel;
        this.session = session;
        this.navigator = navigator;
        this.repository = repository;
        this.callbacks = callbacks;
        this.analytics = analytics;
        this.userId = userId;
        this.settings = settings;
        this.scrollState = scrollState;
        this.strings = strings;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        // The low two bits of changed equal 2 when no parameter changed, which lets the composer
        // skip; any other value, such as 0, forces the body to run.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Object callbackSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Made on the first pass and reused afterwards, since it captures none of the inputs.
            if (callbackSlot == empty) {
                callbackSlot = new Function1((byte) 18);
                composer.updateRememberedValue(callbackSlot);
            }
            Function1 function1 = (Function1) callbackSlot;
            Modifier clickable = ModifierFactory.clickable(Modifier.Companion, false, function1);
            RangeSpec defaultRange = RangeHolder.DEFAULT;
            FlingDecayCalculator flingDecayCalculator = new FlingDecayCalculator();
            FlingSpec flingSpec = new FlingSpec(flingDecayCalculator);
            EffectSpec effects = CoroutineUiUtils.rememberEffects(EffectDefaults.DefaultEffects, composer);
            boolean flingChanged = composer.changed(flingSpec);
            SuspendCounter viewModel = this.viewModel;
            // The non-short-circuit | makes every changed call run on each pass, keeping the
            // composer's slot positions in step between compositions.
            boolean invalid = flingChanged | composer.changed(viewModel);
            Object stateSlot = composer.rememberedValue();
            // A new FlingState is built when the fling spec or the view model differs from the
            // last pass, or on the first pass when the slot is empty.
            if (invalid || stateSlot == empty) {
                ServiceCredentials credentials = new ServiceCredentials(viewModel, (byte) 20);
                CredentialsProvider provider = new CredentialsProvider(credentials, (byte) 13);
                FlingState created = new FlingState(provider, flingSpec, effects);
                composer.updateRememberedValue(created);
                stateSlot = created;
            }
            FlingState flingState = (FlingState) stateSlot;
            // changedInstance compares by identity and changed by equals; a change in any of the
            // nine captured values rebuilds the action.
            boolean contentChanged = composer.changedInstance(this.session) | composer.changedInstance(this.navigator) | composer.changed(this.repository) | composer.changed(this.callbacks) | composer.changed(this.analytics) | composer.changed(this.userId) | composer.changedInstance(this.settings) | composer.changed(this.scrollState);
            StringProvider strings = this.strings;
            boolean actionChanged = contentChanged | composer.changed(strings);
            Object actionSlot = composer.rememberedValue();
            if (actionChanged || actionSlot == empty) {
                ContentAction action = new ContentAction(this.session, this.navigator, this.repository, this.callbacks, this.analytics, this.userId, this.settings, this.scrollState, strings, (byte) 0);
                composer.updateRememberedValue(action);
                actionSlot = action;
            }
            MiscUiUtils.FilledTextField(clickable, viewModel, null, null, null, flingState, false, null, (Function1) actionSlot, composer, 0);
        } else {
            // Skipping leaves this group's previous output in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
