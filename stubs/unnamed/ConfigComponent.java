package unnamed;

/** STAND-IN: one of the measurement upload controller's components (see UploadController). */
public final class ConfigComponent extends UploadComponent {
    public ConfigComponent(UploadController controller) {
        super(controller);
    }
}
