package unnamed;

/** STAND-IN: one of the measurement upload controller's components (see UploadController). */
public final class AudienceComponent extends UploadComponent {
    public AudienceComponent(UploadController controller) {
        super(controller);
    }
}
