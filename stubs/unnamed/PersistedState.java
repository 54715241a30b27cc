package unnamed;

/** STAND-IN: the measurement SDK's stored state (see UploadController). */
public final class PersistedState extends UploadComponent {
    public final LongPreference firstOpenTime = new LongPreference();

    public PersistedState(UploadController controller) {
        super(controller);
    }
}
