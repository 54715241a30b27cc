/*
 * Runs one of several coroutine bodies, chosen by kind. For kind 1 the subject is an Achievement,
 * and the body shows the user its title joined to the unlocked text through the shared container's
 * messages. Any other kind throws IllegalStateException.
 */
package unnamed;

import android.content.Context;

import com.zalberio.completemusicreadingtrainer.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * R8-merged coroutine bodies (the kind picks one; the first commit lost this class). Kind 1: an
 * achievement was unlocked (AchievementManager.unlock/addProgress with a notification): the
 * user is told its title with "Unlocked". Other kinds belong to their callers' parts.
 */
public final class ScopedBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object subject;
    public final byte kind;

    public ScopedBlock(Object subject, Continuation completion, byte kind) {
        // Arity 2 matches Function2: the scope and the completion.
        super(2, completion);
        this.subject = subject;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each start gets a fresh instance carrying the same subject and kind, so continuation
        // state is not shared between runs.
        return new ScopedBlock(this.subject, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds the instance for this run and starts it at once, with Unit as the resumed value.
        return ((ScopedBlock) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        switch (this.kind) {
            case 1: {
                Achievement achievement = (Achievement) this.subject;
                AppContainer app = AppContainer.shared;
                if (app == null) {
                    GraphRequestUtils.throwUninitialized("shared");
                    // Never reached: throwUninitialized throws, and this throw only ends the
                    // branch for Java's flow check.
                    throw null;
                }
                Context context = app.context;
                String text = context.getString(achievement.titleRes) + ": " + context.getString(R.string.achievement_unlocked);
                app.getMessages().show(text, null, null);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("No body of kind " + this.kind);
        }
    }
}
