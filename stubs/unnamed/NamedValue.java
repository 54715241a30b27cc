package unnamed;

/** STAND-IN: the upload controller's named values (see UploadController). */
public final class NamedValue {
    public final UploadController controller;

    /** kotlinx.coroutines' Symbol (CommonUtilsKt.noOwner: the mutex's NO_OWNER); kind 0. */
    public final String symbol;

    public NamedValue(UploadController controller) {
        this.controller = controller;
        this.symbol = null;
    }

    public NamedValue(String symbol, byte kind) {
        this.controller = null;
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return this.symbol != null ? "<" + this.symbol + ">" : super.toString();
    }
}
