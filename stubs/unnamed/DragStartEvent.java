package unnamed;

/** STAND-IN for the event a drag-and-drop session starts with (SwitchLambda kind 10). */
public final class DragStartEvent {
    public final Object event;

    public DragStartEvent(Object event) {
        this.event = event;
    }
}
