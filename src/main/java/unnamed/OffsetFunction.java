package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Holder type: Compose's slide offset, the packed IntOffset a slide starts from or ends at for
 * the packed IntSize of what slides (slideIn's initialOffset, slideOut's targetOffset).
 */
public interface OffsetFunction extends Function1<Long, Long> {
}
