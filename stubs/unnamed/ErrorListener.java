package unnamed;

/** STAND-IN: an SDK service's error callback (MiscUtils logs the error it is given). */
public interface ErrorListener {
    void onError(ServiceError error);
}
