/*
 * Drives one clef step of a wizard. The constructor maps the clef kind to a staff offset and three
 * string resource ids. Content draws the step through LessonStaffPages.clefStep. markDirty either
 * launches a coroutine on the main dispatcher in the shared app scope, keeping its Job, or
 * publishes the offset through pendingState. clearDirty and resetState both drop the inherited
 * dirty flag and stop any audio session found under storageKey, but only clearDirty also cancels
 * the Job. markDirty(true) and clearStoredProgress with a non-null storageKey need
 * AppContainer.shared to be set first, or they fail through GraphRequestUtils.throwUninitialized.
 */
package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.PersistentList;
import com.zalberio.completemusicreadingtrainer.R;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ClefWizardViewModel extends OptionalPair {
    public final ActionKind clef;
    /**
     * Compose state holding a persistent list of offsets; it starts empty and is replaced, never
     * appended to, by markDirty(false).
     */
    public final MutableState pendingState;
    /**
     * Set per clef kind: BASS 6, ALTO 4, TENOR 6, SOPRANO 0, MEZZO_SOPRANO 2, BARITONE 4.
     */
    public final byte clefOffset;
    public final int titleResId;
    public final int descriptionResId;
    public final int detailResId;
    /**
     * Never assigned in this class; while it is null, clearStoredProgress touches nothing, not
     * even AppContainer.
     */
    public String storageKey;
    /**
     * Holds only the most recent coroutine, because each markDirty(true) overwrites it, so
     * clearDirty cancels just that one.
     */
    public Job job;

    public ClefWizardViewModel(ActionKind actionKind) {
        super(null, null);
        this.clef = actionKind;
        this.pendingState = StateFactory.createState(ExtensionsKt.persistentListOf());
        // Every branch sets all four final fields, so each accepted kind leaves the object fully
        // initialised.
        if (actionKind == ActionKind.BASS) {
            this.clefOffset = 6;
            this.titleResId = R.string.wizard_bass_clef_1_a;
            this.descriptionResId = R.string.wizard_bass_clef_1_b;
            this.detailResId = R.string.wizard_bass_clef_1_c;
        } else if (actionKind == ActionKind.ALTO) {
            this.clefOffset = 4;
            this.titleResId = R.string.wizard_alto_clef_1_a;
            this.descriptionResId = R.string.wizard_alto_clef_1_b;
            this.detailResId = R.string.wizard_alto_clef_1_c;
        } else if (actionKind == ActionKind.TENOR) {
            this.clefOffset = 6;
            this.titleResId = R.string.wizard_tenor_clef_1_a;
            this.descriptionResId = R.string.wizard_tenor_clef_1_b;
            this.detailResId = R.string.wizard_tenor_clef_1_c;
        } else if (actionKind == ActionKind.SOPRANO) {
            this.clefOffset = 0;
            this.titleResId = R.string.wizard_soprano_clef_1_a;
            this.descriptionResId = R.string.wizard_soprano_clef_1_b;
            this.detailResId = R.string.wizard_soprano_clef_1_c;
        } else if (actionKind == ActionKind.MEZZO_SOPRANO) {
            this.clefOffset = 2;
            this.titleResId = R.string.wizard_mezzo_soprano_clef_1_a;
            this.descriptionResId = R.string.wizard_mezzo_soprano_clef_1_b;
            this.detailResId = R.string.wizard_mezzo_soprano_clef_1_c;
        } else {
            // A null kind, or any kind not matched above, ends here: the exception goes to the
            // report path and construction never completes.
            if (actionKind != ActionKind.BARITONE) {
                IllegalArgumentException exception = new IllegalArgumentException("Invalid clef: " + actionKind);
                ErrorReporter.prepare();
                ReportEnqueuer.throwRuntime("Exception report", exception);
                throw null;
            }
            this.clefOffset = 4;
            this.titleResId = R.string.wizard_baritone_clef_1_a;
            this.descriptionResId = R.string.wizard_baritone_clef_1_b;
            this.detailResId = R.string.wizard_baritone_clef_1_c;
        }
    }

    @Override
    public final void Content(int i, Composer composer) {
        composer.startRestartGroup(1173439669);
        int flags = i;
        // Bits 1 and 2 of i are both clear when the caller did not say whether this object
        // changed, so the composer is asked: 4 means changed, 2 means unchanged.
        if ((6 & i) == 0) {
            flags |= composer.changed(this) ? 4 : 2;
        }
        // The value flags & 3 == 2 means unchanged and not forced, which lets the composer skip
        // the body and jump to the group end.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            // flags & 14 passes on only the change bits that describe this receiver.
            LessonStaffPages.clefStep(this, composer, flags & 14);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // Registers a restart block so Compose can rerun Content with the same i when state
            // read inside it changes.
            recomposeScope.updateScope(new ClefWizardLambda(this, i, (byte) 0));
        }
    }

    @Override
    public final void clearDirty() {
        // The order is: clear the flag, cancel any running coroutine, then stop the stored audio
        // session.
        this.dirty = false;
        Job cancellable = this.job;
        if (cancellable != null) {
            cancellable.cancel(null);
        }
        clearStoredProgress();
    }

    @Override
    public final void markDirty(boolean launch) {
        this.dirty = true;
        // true starts asynchronous work; false only publishes the offset synchronously.
        if (launch) {
            AppContainer appContainer = AppContainer.shared;
            if (appContainer != null) {
                CoroutineScope appScope = appContainer.scope;
                Dispatchers ioDispatcher = Dispatchers.INSTANCE;
                // The coroutine runs on the main dispatcher inside the app-wide scope, so it is
                // not tied to this object's lifetime unless clearDirty cancels it.
                this.job = BuildersKt.launch(appScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ClefSelectionCoroutine(this, null, (byte) 4));
            } else {
                GraphRequestUtils.throwUninitialized("shared");
                throw null;
            }
        } else {
            // Builds a one-element list, for example [6] for BASS, so repeated calls leave the
            // same single entry.
            PersistentList offsets = ContentHolder.listOf(new Integer[]{Integer.valueOf(clefOffset)});
            this.pendingState.setValue(offsets);
        }
    }

    @Override
    public final void resetState() {
        // Unlike clearDirty, this leaves any launched Job running.
        this.dirty = false;
        clearStoredProgress();
    }

    /**
     * Looks up the audio session keyed by storageKey and stops it. A missing engine or an unknown
     * key does nothing; a missing AppContainer fails.
     */
    public final void clearStoredProgress() {
        String str = this.storageKey;
        if (str != null) {
            AppContainer appContainer = AppContainer.shared;
            if (appContainer != null) {
                AudioEngine engine = appContainer.getAudio().session;
                if (engine != null) {
                    AudioSessionTrack track = engine.findSession(str);
                    if (track != null) {
                        engine.stopSession(track);
                    }
                }
            } else {
                GraphRequestUtils.throwUninitialized("shared");
                throw null;
            }
        }
    }

    /** Restart block of Content: composes it again with the same arguments (updateScope). */
    record ClefWizardLambda(ClefWizardViewModel self, int i, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // ORing in bit 1 marks the rerun as forced, so the body executes rather than being
            // skipped.
            this.self.Content(RecomposeScopeImplKt.updateChangedFlags(this.i | 1), composer);
            return kotlin.Unit.INSTANCE;
        }
    }
}
