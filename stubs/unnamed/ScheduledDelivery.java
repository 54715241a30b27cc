package unnamed;

/**
 * STAND-IN: SDK runnables R8 merged (the kind picks one). Kind 2: Firebase datatransport's
 * delivery of a scheduled event into the dispatcher's store (SyncTask kind 1). Other kinds
 * belong to their callers' parts. Kind 0: an in-app review request answered (AppHelper.rateApp).
 */
public final class ScheduledDelivery implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final byte kind;

    public ScheduledDelivery(Object first, Object second, Object third, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Kind 0: AppHelper.rateApp's review request answered (first the manager, then the
                // activity and the helper). A failed request opens the store page, as rateApp does
                // when the request throws; a granted one would show Play's review flow, which the
                // stand-in has not.
                if (!((MotionSpec) first).request.successful) {
                    AppHelper.openStorePage((android.content.Context) second, ModeConfig.edition);
                }
                return;
            case 2:
                ((TransportDispatcher) first).store((TransportEvent) second, (EventPayload) third);
                return;
            default:
                throw new IllegalStateException("No delivery of kind " + kind);
        }
    }
}
