/*
 * Static pass-throughs to Android's TLS Encrypted Client Hello API plus one text-attribute query,
 * each forwarding to a single platform call. In use, fromBytes reads an EchConfigList and
 * applyEchConfig attaches it to a socket. When a handshake fails, the error is tested with
 * isMismatchException before asMismatchException, and then getRetryConfigList and
 * getPublicHostname read the retry data the server returned.
 */
package unnamed;

import android.net.ssl.EchConfigList;
import android.net.ssl.EchConfigMismatchException;
import android.net.ssl.SSLSockets;
import android.view.inputmethod.TextAttribute;

import javax.net.ssl.SSLSocket;

public abstract class EchConfigUtils {
    public static EchConfigList getRetryConfigList(EchConfigMismatchException e) {
        return e.getRetryConfigList();
    }

    public static EchConfigList fromBytes(byte[] bytes) {
        return EchConfigList.fromBytes(bytes);
    }

    /**
     * Plain cast: any other object throws ClassCastException, so callers test with
     * isMismatchException first.
     */
    public static EchConfigMismatchException asMismatchException(Object o) {
        return (EchConfigMismatchException) o;
    }

    public static String getPublicHostname(EchConfigMismatchException e) {
        return e.getPublicHostname();
    }

    public static void applyEchConfig(SSLSocket socket, EchConfigList configList) {
        SSLSockets.setEchConfigList(socket, configList);
    }

    public static boolean isTextSuggestionSelected(TextAttribute attribute) {
        return attribute.isTextSuggestionSelected();
    }

    public static boolean isMismatchException(Object o) {
        return o instanceof EchConfigMismatchException;
    }

    public static byte[] toBytes(EchConfigList configList) {
        return configList.toBytes();
    }
}
