/*
 * Contract for objects that work with an SSLSocket. They report whether they support a given
 * socket and the platform, configure a socket with a protocol name, a protocol list and an rg0
 * value, and read back the selected protocol.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SocketAdapter {
    String getSelectedProtocol(SSLSocket socket) throws NoSuchMethodException;

    boolean isSupported(SSLSocket sslSocket);

    boolean isSupportedByPlatform();

    void configureSocket(SSLSocket sslSocket, String protocolName, List protocols, rg0 hostname) throws IOException, NoSuchMethodException;
}
