package unnamed;

/**
 * STAND-IN: a component of the measurement upload controller (see UploadController). Making one
 * counts it as expected; initialize() counts it as initialized.
 */
public class UploadComponent extends MeasurementComponent {
    public final UploadController controller;

    public UploadComponent(UploadController controller) {
        super(controller.host);
        this.controller = controller;
        controller.expectedComponents++;
    }

    @Override
    public void initialize() {
        super.initialize();
        controller.initializedComponents++;
    }
}
