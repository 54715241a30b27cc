package unnamed;

public final class ForwardingHandler extends qd3 implements EventSink {

    public Callback2 handler;

    @Override
    public final void forwardEvent(final LayoutNodeCoordinator e) {
        // handler stays null until it is assigned, so it must be set before the first event.
        handler.onEvent(e);
    }
}
