package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * TaskRunner3's critical queue on the real coroutines: queued tasks run one at a time in the
 * order queued, even when a task moves its work to another dispatcher; a task that fails
 * completes its result with false and the queue goes on; a closed queue refuses new tasks.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskRunner3Test {
    private TaskRunner3 runner;

    @Before
    public void makeContainer() {
        AppContainer.shared = new AppContainer(RuntimeEnvironment.getApplication());
        runner = new TaskRunner3();
    }

    @After
    public void closeRunner() throws Exception {
        runner.close();
    }

    /** A task that logs its start and end around work done on the IO dispatcher. */
    private static Function1<Continuation<? super Boolean>, Object> task(List<String> log, String name) {
        return continuation -> BuildersKt.withContext(Dispatchers.getIO(), (CoroutineScope scope, Continuation<? super Boolean> inner) -> {
            log.add(name + " start");
            try {
                Thread.sleep(60);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            log.add(name + " end");
            return Boolean.TRUE;
        }, continuation);
    }

    private static boolean await(DeferredResult handle) throws InterruptedException {
        return (Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> handle.result.await(continuation));
    }

    @Test
    public void tasksRunOneAtATimeInOrderAndAFailureCompletesFalse() throws Exception {
        List<String> log = Collections.synchronizedList(new ArrayList<>());
        DeferredResult first = TaskRunner3.enqueueCritical(runner, "first", task(log, "first"));
        Function1<Continuation<? super Boolean>, Object> broken = continuation -> {
            throw new IllegalStateException("broken task");
        };
        DeferredResult failing = TaskRunner3.enqueueCritical(runner, "failing", broken);
        DeferredResult last = TaskRunner3.enqueueCritical(runner, "last", task(log, "last"));

        assertTrue(await(first));
        assertFalse(await(failing));
        assertTrue(await(last));
        assertEquals(Arrays.asList("first start", "first end", "last start", "last end"), log);
        assertEquals(3L, last.id);
    }

    @Test(expected = IllegalStateException.class)
    public void aClosedQueueRefusesTasks() throws Exception {
        runner.close();
        Function1<Continuation<? super Boolean>, Object> late = continuation -> Boolean.TRUE;
        TaskRunner3.enqueueCritical(runner, "late", late);
    }
}
