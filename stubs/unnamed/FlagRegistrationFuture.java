package unnamed;

import java.util.concurrent.CompletableFuture;

/** STAND-IN: the registration of a flag-update listener (Phenotype), waited on by DispatchTask's default branch. */
public final class FlagRegistrationFuture extends CompletableFuture<Object> {
}
