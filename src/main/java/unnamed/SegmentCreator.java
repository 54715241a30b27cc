/*
 * Adapts the createSegment function reference to Function2: invoke unboxes its first argument as a
 * long id, casts the second to dk4, and returns new dk4(id, prev, 0). CREATE_SEGMENT is the shared
 * instance.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SegmentCreator extends FunctionReferenceAdapter implements Function2 {
  public static final SegmentCreator CREATE_SEGMENT = new SegmentCreator(2, SemaphoreConstants.class, "createSegment",
      "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

  public SegmentCreator(int arity, Class owner, String name, String signature, int flags) {
    super(arity, owner, name, signature, flags);
  }

  @Override
  public final Object invoke(Object idArg, Object prevArg) {
    long id = ((Number) idArg).longValue();
    dk4 prev = (dk4) prevArg;
    int maxSpinCycles = SemaphoreConstants.maxSpinCycles;
    dk4 segment = new dk4(id, prev, 0);
    return segment;
  }
}
