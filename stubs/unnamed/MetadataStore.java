package unnamed;

/** STAND-IN: the measurement SDK's app metadata store with its cache (see UploadController). */
public final class MetadataStore extends MeasurementComponent {
    public final SizedCache cache = new SizedCache(20);

    public MetadataStore(MeasurementHost host) {
        super(host);
    }
}
