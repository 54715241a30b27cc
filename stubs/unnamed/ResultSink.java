package unnamed;

import java.io.Serializable;

/** STAND-IN: an SDK callback told a result code and its data (ConfigKey's no-op one). */
public interface ResultSink {
    void onResult(int resultCode, Serializable data);
}
