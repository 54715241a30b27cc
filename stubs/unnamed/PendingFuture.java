package unnamed;

import java.util.concurrent.CompletableFuture;

/** STAND-IN: a future whose failure DispatchTask (kind 27) rethrows on the main thread. */
public final class PendingFuture extends CompletableFuture<Object> {
}
