/*
 * An OptionalPair subclass that keeps selected and available id lists as Compose state and
 * composes through AppUtil.drillProgressIndicator. markDirty(true) launches a coroutine on the
 * main dispatcher in AppContainer.shared's scope, while markDirty(false) fills the lists with
 * fixed values. clearDirty cancels that job, and both clearDirty and resetState stop the audio
 * session stored under key. Where these paths read AppContainer.shared, they call
 * throwUninitialized if it is unset.
 */
package unnamed;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.MutableState;
public final class SettingsSwitchState extends OptionalPair {

    public SettingsSwitchState() {
        super(null, null);
        // Both states start from the same empty persistent list; sharing it is fine because it
        // cannot change.
        final ImmutableList policy = kotlinx.collections.immutable.ExtensionsKt.persistentListOf();
        this.selectedIds = StateFactory.createState(policy);
        this.availableIds = StateFactory.createState(policy);
    }

    @Override
    public final void Content(int i, final Composer composer) {
        composer.startRestartGroup(770972397);
        int changed;
        // If the caller left this argument's slot unsettled, its bits 1 to 2 are zero, so the
        // object is compared: 4 means changed and 2 means unchanged.
        if ((i & 6) == 0) {
            changed = (composer.changed(this) ? 4 : 2) | i;
        } else {
            changed = i;
        }
        // The body runs unless the slot reads unchanged (2) and bit 0, the force bit, is clear;
        // otherwise the group is skipped.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            AppUtil.drillProgressIndicator(this, composer, changed & 0xe);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope f0 = composer.endRestartGroup();
        // A non-null scope means the group may be recomposed later, so it gets a restart lambda
        // that calls Content again with the same i.
        if (!(f0 == null)) {
            f0.updateScope(new SettingsSwitchRestart(this, i, (byte) 0));
        }
    }
    @Override
    public final boolean isSpecial() {
        // Always true for this subclass.
        return true;
    }
    @Override
    public final void clearDirty() {
        this.dirty = false;
        // Cancels the running job if there is one before stopping the stored session.
        final Job e = this.job;
        if (e != null) {
            e.cancel(null);
        }
        this.clearStoredEntry();
    }
    @Override
    public final void markDirty(final boolean b) {
        this.dirty = true;
        // With b true, the launched job is stored so clearDirty can cancel it, and the list states
        // are left unchanged.
        if (b) {
            final AppContainer shared = AppContainer.shared;
            if (shared != null) {
                final CoroutineScope scope = shared.scope;
                final Dispatchers defaultDispatcher = Dispatchers.INSTANCE;
                this.job = BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new SettingsSwitchContentJob(this, null));
                return;
            }
            GraphRequestUtils.throwUninitialized("shared");
            throw null;
        }
        // With b false the lists are set directly: selected becomes [2, 3, 4, 5, 6] and available
        // becomes empty.
        ImmutableList el = ContentHolder.immutableListOf(new Integer[]{2, 3, 4, 5, 6});
        MutableState aVar = this.selectedIds;
        aVar.setValue(el);
        el = ContentHolder.immutableListOf(new Integer[0]);
        aVar = this.availableIds;
        aVar.setValue(el);
    }
    @Override
    public final void resetState() {
        this.dirty = false;
        this.clearStoredEntry();
    }

    public final void clearStoredEntry() {
        // With no key there is nothing to stop, and a missing audio engine or a key with no
        // matching session is also skipped.
        String kv0 = this.key;
        if (kv0 != null) {
            final AppContainer shared = AppContainer.shared;
            if (shared != null) {
                final AudioEngine acquired = shared.getServices().session;
                if (acquired != null) {
                    final AudioSessionTrack t = acquired.findSession(kv0);
                    if (t != null) {
                        acquired.stopSession(t);
                    }
                }
            } else {
                GraphRequestUtils.throwUninitialized("shared");
                throw null;
            }
        }
    }
    /**
     * Compose state read while composing; markDirty(false) writes both.
     */
    public final MutableState selectedIds;
    public final MutableState availableIds;
    public String key;

    public Job job;

    /** Restart block of Content: composes it again with the same arguments (updateScope). */
    record SettingsSwitchRestart(SettingsSwitchState self, int n, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // n | 1 sets the force bit, so the restarted call runs its body even if every argument
            // reads as unchanged.
            this.self.Content(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.n | 1), composer);
            return kotlin.Unit.INSTANCE;
        }
    }
}
