package unnamed;

import javax.net.ssl.SSLSocket;

/** STAND-IN: okhttp's DeferredSocketAdapter.Factory: which sockets it serves, and an adapter made for one. */
public interface SocketAdapterFactory {
    boolean matchesSocket(SSLSocket socket);

    SocketAdapter createAdapter(SSLSocket socket) throws NoSuchMethodException;
}
