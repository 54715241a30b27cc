package unnamed;

/** STAND-IN: schedules the upload controller's next pass (see UploadController, DispatchTask kind 21). */
public final class UploadScheduler {
    public final UploadController controller;

    public UploadScheduler(UploadController controller) {
        this.controller = controller;
    }
}
