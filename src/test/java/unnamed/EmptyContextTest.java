package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import org.junit.Test;

/**
 * EmptyContext is the empty CoroutineContext the app builds its scopes from (LayoutConstants2,
 * TextDefaults through ScopeFactory). It must combine, look up, fold and remove as Kotlin's own
 * empty context does, so that a scope built on it runs coroutines on the real dispatchers.
 */
public class EmptyContextTest {

  @Test
  public void combinesLooksUpFoldsAndRemovesAsTheEmptyContext() {
    CoroutineContext io = Dispatchers.getIO();
    assertSame(io, EmptyContext.INSTANCE.plus(io));
    assertNull(EmptyContext.INSTANCE.get(Job.Key));
    assertSame(EmptyContext.INSTANCE, EmptyContext.INSTANCE.minusKey(Job.Key));
    assertEquals("initial", EmptyContext.INSTANCE.fold("initial", (acc, element) -> "folded"));
  }

  @Test
  public void aScopeBuiltOnItRunsALaunchedCoroutine() throws InterruptedException {
    CoroutineScope scope = CoroutineScopeKt.CoroutineScope(EmptyContext.INSTANCE.plus(Dispatchers.getDefault()));
    CountDownLatch ran = new CountDownLatch(1);
    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> {
      ran.countDown();
      return Unit.INSTANCE;
    });
    assertTrue(ran.await(5, TimeUnit.SECONDS));
    CoroutineScopeKt.cancel(scope, null);
  }
}
