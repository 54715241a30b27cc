package unnamed;

import androidx.compose.foundation.interaction.DragInteraction;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.MutableState;
import java.util.ArrayList;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * STAND-IN for the effect of Compose Foundation's collectIsDraggedAsState (kind 1, as the lesson
 * wizard inlines it): follows the interactions of a source and keeps in a state whether a drag
 * is going on.
 */
public final class StateEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InteractionSource source;
    public final MutableState dragged;
    public final byte kind;
    public int label;

    public StateEffect(InteractionSource source, MutableState dragged, Continuation continuation, byte kind) {
        super(2, continuation);
        this.source = source;
        this.dragged = dragged;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StateEffect(this.source, this.dragged, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StateEffect) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            this.label = 1;
            List<DragInteraction.Start> drags = new ArrayList<>();
            FlowCollector<Interaction> collector = (interaction, continuation) -> {
                if (interaction instanceof DragInteraction.Start) {
                    drags.add((DragInteraction.Start) interaction);
                } else if (interaction instanceof DragInteraction.Stop) {
                    drags.remove(((DragInteraction.Stop) interaction).getStart());
                } else if (interaction instanceof DragInteraction.Cancel) {
                    drags.remove(((DragInteraction.Cancel) interaction).getStart());
                }
                this.dragged.setValue(!drags.isEmpty());
                return Unit.INSTANCE;
            };
            Object done = this.source.getInteractions().collect(collector, this);
            if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return done;
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
