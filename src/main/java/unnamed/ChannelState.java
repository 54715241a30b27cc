package unnamed;

import com.zalberio.completetrainerapps.api.data.CustomProgram;
import com.zalberio.completetrainerapps.api.data.CustomProgramScores;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the working values of Coroutine.execute so they survive between resumes.
 */
public final class ChannelState extends ContinuationImpl {
    public long startTime;
    public long endTime;
    public long elapsed;
    public Map mapping;
    public CustomProgramRepository parser;
    public CustomProgram nextNode;
    public CustomProgram lastNode;
    public boolean finished;
    public short flags;
    public int indexA;
    public int indexB;
    public int countValue;
    public ArrayList items;
    public List listA;
    public List listB;
    public Map lookup;
    public Iterator iterator;
    public Object result;
    public int resumeState;
    public Object current;
    public Object pendingValue;
    public CustomProgramScores stateValue;
    public Object temp;
    public final Coroutine owner6;

    public ChannelState(Coroutine Coroutine, ContinuationImpl lambdaContinuation) {
        super(lambdaContinuation);
        this.owner6 = Coroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the other bits of resumeState, then re-enters execute with
        // null and 0.
        this.resumeState = Integer.MIN_VALUE | this.resumeState;
        return this.owner6.execute(null, 0, this);
    }

    /**
     * File-private holder of the type whose suspend function this continuation resumes: nothing in
     * the program creates this continuation (the custom programs' repository's suspend functions
     * are Kotlin's own, with their own continuations), so only the re-entry it calls is named.
     */
    interface Coroutine {
        Object execute(Object argument, int flags, ContinuationImpl continuation);
    }
}
