package unnamed;

/** STAND-IN: the error an SDK service reports to its ErrorListener. */
public final class ServiceError {
    public final String message;

    public ServiceError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
