package unnamed;

import java.io.FileInputStream;
import java.io.IOException;

/** STAND-IN: DataStore's Serializer: the default value, and reading and writing the stored value. */
public interface StoreSerializer {
    Object getDefaultValue();

    Object readFrom(FileInputStream input) throws IOException;

    void writeTo(Object value, OutputSink sink) throws IOException;
}
