/*
 * Provides two helpers. One re-dispatches the calling coroutine through its dispatcher or the
 * thread's event loop and resumes it with Unit. The other tests whether a collection is sorted by
 * a given comparator.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import java.util.Collection;
import java.util.Comparator;
import java.util.SortedSet;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class CollectionUtilsKt {
    /**
     * Returns COROUTINE_SUSPENDED when the continuation was handed to a dispatcher or event loop,
     * and Unit when it finished in place. The context is passed to Checks.ensureActive before
     * anything is dispatched.
     */
    public static final Object startCoroutine(ActivityScope activityScope) {
        Object obj;
        CoroutineContext coroutineContextMinus = activityScope.context;
        coroutineContextMinus.getClass();
        Checks.ensureActive(coroutineContextMinus);
        Continuation continuationIntercepted = ContinuationHelper.captureContinuation(activityScope);
        DispatchedContinuation dispatchedContinuation = continuationIntercepted instanceof DispatchedContinuation ? (DispatchedContinuation) continuationIntercepted : null;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        // A continuation that is not a DispatchedContinuation has no dispatcher to go through, so
        // Unit is returned right away.
        if (dispatchedContinuation == null) {
            obj = unit;
        } else {
            CoroutineDispatcher continuationInterceptor = dispatchedContinuation.dispatcher;
            // Result and state are set before dispatch, so the continuation resumes with Unit once
            // the dispatcher runs it.
            if (ModifierTranslate.needsDispatch(continuationInterceptor, coroutineContextMinus)) {
                dispatchedContinuation.result = unit;
                dispatchedContinuation.state = 1;
                continuationInterceptor.dispatch(coroutineContextMinus, dispatchedContinuation);
                obj = coroutineSingletons;
            } else {
                // Otherwise, dispatch runs with an UndispatchedMarker added to the context. If the
                // marker reports resumed afterwards, the thread's event loop is consulted; if not,
                // the call suspends.
                UndispatchedMarker undispatchedMarker = new UndispatchedMarker(UndispatchedMarker.DEFAULT);
                CoroutineContext coroutineContextPlus = coroutineContextMinus.plus(undispatchedMarker);
                dispatchedContinuation.result = unit;
                dispatchedContinuation.state = 1;
                continuationInterceptor.dispatch(coroutineContextPlus, dispatchedContinuation);
                if (undispatchedMarker.resumed) {
                    EventLoop eventLoop = ThreadLocalEventLoop.current();
                    TaskQueue taskQueue = eventLoop.queue;
                    // A missing or empty event-loop queue returns Unit without running the
                    // continuation.
                    if (taskQueue == null ? true : taskQueue.isEmpty()) {
                        obj = unit;
                    } else if (eventLoop.useCount < 4294967296L) {
                        eventLoop.incrementUseCount(true);
                        try {
                            dispatchedContinuation.run();
                            do {
                            } while (eventLoop.processUnconfined());
                        } catch (Throwable th) {
                            try {
                                dispatchedContinuation.resumeWithException(th);
                            } catch (Throwable th1) {
                                eventLoop.decrementUseCount(true);
                                throw th1;
                            }
                        }
                        eventLoop.decrementUseCount(true);
                        obj = unit;
                    } else {
                        dispatchedContinuation.result = unit;
                        dispatchedContinuation.state = 1;
                        eventLoop.dispatchUnconfined(dispatchedContinuation);
                        obj = coroutineSingletons;
                    }
                } else {
                    obj = coroutineSingletons;
                }
            }
        }
        if (obj == coroutineSingletons) {
            return obj;
        }
        return unit;
    }

    /**
     * A SortedSet without its own comparator counts as NaturalOrdering.INSTANCE, so passing
     * NaturalOrdering.INSTANCE with such a TreeSet gives true when equals agrees. A collection
     * that is neither a SortedSet nor a SortedSetWrapper always gives false.
     */
    public static boolean isSameOrdering(Comparator comparator, Collection collection) {
        Comparator orderingA;
        comparator.getClass();
        collection.getClass();
        if (collection instanceof SortedSet) {
            orderingA = ((SortedSet) collection).comparator();
            if (orderingA == null) {
                orderingA = NaturalOrdering.INSTANCE;
            }
        } else if (collection instanceof SortedSetWrapper) {
            orderingA = ((SortedSetWrapper) collection).comparator;
        } else {
            return false;
        }
        return comparator.equals(orderingA);
    }
}
