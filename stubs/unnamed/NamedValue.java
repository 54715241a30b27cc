package unnamed;

/** STAND-IN: the upload controller's named values (see UploadController). */
public final class NamedValue {
    public final UploadController controller;

    public NamedValue(UploadController controller) {
        this.controller = controller;
    }
}
