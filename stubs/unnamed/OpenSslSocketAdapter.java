/*
 * Sets session tickets, the hostname and ALPN on sockets of the given class, and reads the chosen
 * protocol, through reflective calls on that class's own methods.
 */
package unnamed;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * STAND-IN: okhttp's AndroidSocketAdapter for the platform's OpenSSL socket class: ALPN and
 * session tickets set, and the chosen protocol read, through the class's own methods.
 */
public final class OpenSslSocketAdapter implements SocketAdapter {
    private final Class<?> sslSocketClass;

    public OpenSslSocketAdapter(Class<?> sslSocketClass) {
        this.sslSocketClass = sslSocketClass;
    }

    @Override
    public boolean isSupported(SSLSocket socket) {
        return sslSocketClass.isInstance(socket);
    }

    @Override
    public boolean isSupportedByPlatform() {
        return true;
    }

    @Override
    public String getSelectedProtocol(SSLSocket socket) throws NoSuchMethodException {
        if (!isSupported(socket)) {
            return null;
        }
        try {
            byte[] protocol = (byte[]) sslSocketClass.getMethod("getAlpnSelectedProtocol").invoke(socket);
            return protocol == null ? null : new String(protocol, StandardCharsets.UTF_8);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public void configureSocket(SSLSocket socket, String hostname, List protocols, rg0 options) throws NoSuchMethodException {
        if (!isSupported(socket)) {
            return;
        }
        try {
            sslSocketClass.getMethod("setUseSessionTickets", Boolean.TYPE).invoke(socket, true);
            if (hostname != null) {
                sslSocketClass.getMethod("setHostname", String.class).invoke(socket, hostname);
            }
            Method setAlpn = sslSocketClass.getMethod("setAlpnProtocols", byte[].class);
            setAlpn.invoke(socket, alpnBytes(protocols));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The protocols' names, each preceded by its length (the ALPN wire form). */
    private static byte[] alpnBytes(List protocols) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // Every protocol is written, HTTP/1.0 included, unlike okhttp, which leaves HTTP/1.0 out
        // of the ALPN list.
        for (Object protocol : protocols) {
            byte[] name = String.valueOf(protocol).getBytes(StandardCharsets.UTF_8);
            out.write(name.length);
            out.write(name, 0, name.length);
        }
        return out.toByteArray();
    }
}
