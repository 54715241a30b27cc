/*
 * One note-introduction step. The constructor takes the first exercise kind for an index from
 * AudioLog and one or two answer values from its resolved values; Content composes the step
 * through LessonStaffPages.noteIntroduction. markDirty(true) launches a SuspendAction on the main
 * dispatcher in the app scope and keeps its job. markDirty(false) instead publishes the answers'
 * positions in markedIndices. clearDirty cancels that job, and both clearDirty and resetState stop
 * any audio session stored under sessionKey. AppContainer.shared must be set before playback is
 * started or a session is evicted, or throwUninitialized is called.
 */
package unnamed;

import kotlinx.collections.immutable.PersistentList;
import kotlinx.collections.immutable.ExtensionsKt;
import androidx.compose.runtime.SnapshotStateKt;
import kotlinx.coroutines.Job;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class QuestionState extends OptionalPair {
    public final int answer;
    public final ActionKind exercise;
    public final CalendarUtils secondAnswer;
    public Job job;
    public String sessionKey;
    public final MutableState markedIndices;
    /** The note played for the introduction (SuspendAction kind 7 keeps the playback's id). */
    public String playbackId;

    public QuestionState(int index) {
        super(null, null);
        // neverEqualPolicy makes every setValue notify readers, even when the list is equal to the
        // previous one.
        this.markedIndices = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.neverEqualPolicy());
        this.exercise = (ActionKind) AudioLog.kinds(index).get(0);
        List list = (List) ComposableLambdaFactory.resolveValues(this.exercise, AudioLog.values(index));
        // With exactly two values, both answers are taken directly; a single value falls through
        // to the loop and becomes the answer.
        if (list.size() == 2) {
            this.answer = ((CalendarUtils) list.get(0)).value;
            this.secondAnswer = (CalendarUtils) list.get(1);
            return;
        }
        // Picks the value of the longest run of equal neighbours; on a tie the earlier run wins.
        int current = ((CalendarUtils) list.get(0)).value;
        int best = ((CalendarUtils) list.get(0)).value;
        int size = list.size();
        int run = 1;
        int bestRun = 1;
        // Example: 3,3,5,5,5. The first run of two 3s becomes best; the closing run of three 5s is
        // longer, so the answer is 5.
        for (int i = 1; i < size; ++i) {
            if (((CalendarUtils) list.get(i)).value == current) {
                ++run;
            }
            else {
                if (run > bestRun) {
                    best = ((CalendarUtils) list.get(i - 1)).value;
                }
                else {
                    // When the finished run is not longer, run is set to bestRun so that the
                    // assignment below keeps bestRun unchanged.
                    run = bestRun;
                }
                current = ((CalendarUtils) list.get(i)).value;
                bestRun = run;
                run = 1;
            }
        }
        // The last run is compared only here, because the loop closes a run only when a different
        // value follows it.
        this.answer = run > bestRun ? ((CalendarUtils) CollectionUtils.last(list)).value : best;
        this.secondAnswer = null;
    }
    
    @Override
    public final void Content(final int n, final Composer composer) {
        composer.startRestartGroup(-820001749);
        int n2;
        // When the caller passed no changed bits for this object, composer.changed(this) supplies
        // them: 4 if it changed, 2 if not.
        if ((n & 0x6) == 0x0) {
            n2 = ((composer.changed(this) ? 4 : 2) | n);
        }
        else {
            n2 = n;
        }
        if (composer.shouldExecute((n2 & 0x3) != 0x2, n2 & 0x1)) {
            LessonStaffPages.noteIntroduction(this, composer, (n2 & 0xE));
        }
        else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block lets the composer rerun Content later with the same flags.
            endRestartGroup.updateScope(new QuestionStateRestart(this, n, (byte) 0));
        }
    }
    
    @Override
    public final void clearDirty() {
        this.dirty = false;
        final Job k = this.job;
        if (k != null) {
            // The playback job is cancelled before the session is stopped.
            k.cancel(null);
        }
        this.evictCache();
    }
    
    @Override
    public final void markDirty(final boolean b) {
        this.dirty = true;
        if (b) {
            final AppContainer g = AppContainer.shared;
            if (g == null) {
                GraphRequestUtils.throwUninitialized("shared");
                throw null;
            }
            final CoroutineScope appScope = g.appScope;
            final Dispatchers defaultDispatcher = Dispatchers.INSTANCE;
            // The job is stored so that clearDirty can cancel it later.
            this.job = BuildersKt.launch(appScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new SuspendAction(this, null, (byte) 7));
            return;
        }
        ActionKind.Companion.getClass();
        final Integer[] a = new Integer[1];
        // The first position comes from answer, and a second is appended only when secondAnswer is
        // set.
        a[0] = ConfigKey.fromIndex(this.exercise, this.answer);
        PersistentList s = ExtensionsKt.persistentListOf(a);
        final CalendarUtils j = this.secondAnswer;
        if (j != null) {
            s = s.add(Integer.valueOf(ConfigKey.fromIndex(this.exercise, j.value)));
        }
        this.markedIndices.setValue(s);
    }
    
    @Override
    public final void resetState() {
        this.dirty = false;
        this.evictCache();
    }
    
    public final void evictCache() {
        // With no sessionKey or no audio session there is nothing to stop; a key with no matching
        // session is also ignored.
        final String l = this.sessionKey;
        if (l != null) {
            final AppContainer g = AppContainer.shared;
            if (g == null) {
                GraphRequestUtils.throwUninitialized("shared");
                throw null;
            }
            final AudioEngine a = g.getAudio().session;
            if (a == null) {
                return;
            }
            final AudioSessionTrack findSession = a.findSession(l);
            if (findSession != null) {
                a.stopSession(findSession);
            }
        }
    }

    /** Restart block of Content: composes it again with the same arguments (updateScope). */
    record QuestionStateRestart(QuestionState self, int n, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            this.self.Content(RecomposeScopeImplKt.updateChangedFlags(this.n | 1), composer);
            return kotlin.Unit.INSTANCE;
        }
    }

    // Holders: the names the introduction's playback (SuspendAction kind 7) reads this step by.

    /** answer: the note introduced. */
    public final int getPitch() {
        return this.answer;
    }

    /** secondAnswer: the second note introduced, shown a second later (null for none). */
    public final CalendarUtils getSecondPitch() {
        return this.secondAnswer;
    }

    /** markedIndices: the staff positions shown. */
    public final MutableState getShownPitches() {
        return this.markedIndices;
    }

    /** exercise: the clef of the notes. */
    public final ActionKind getClef() {
        return this.exercise;
    }

    /** dirty: the step is the one shown. */
    public final boolean isActive() {
        return this.dirty;
    }
}
