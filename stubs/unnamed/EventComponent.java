package unnamed;

/** STAND-IN: one of the measurement upload controller's components (see UploadController); kind as made. */
public final class EventComponent extends UploadComponent {
    public final byte kind;

    public EventComponent(UploadController controller, byte kind) {
        super(controller);
        this.kind = kind;
    }
}
