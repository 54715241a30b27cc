package unnamed;

import java.io.IOException;

/** STAND-IN: DataStore's CorruptionException: a stored value that cannot be read. */
public final class ConfigParseException extends IOException {
    public ConfigParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
