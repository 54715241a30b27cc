/*
 * Fits Bouncy Castle JSSE sockets into the SocketAdapter contract. Platform support depends only
 * on whether the provider class can be loaded. configureSocket sets ALPN protocol names on sockets
 * that isSupported accepts, and getSelectedProtocol reads the negotiated protocol back.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLParameters;
import org.bouncycastle.jsse.BCSSLSocket;

public final class BouncyCastleAlpnSupport implements SocketAdapter {
   public static final AlpnHelper helper = new AlpnHelper();
   public static final boolean bouncyCastleAvailable;

   static {
      boolean available = false;
      try {
         // Passing false looks the class up without initializing it; a ClassNotFoundException
         // leaves available false.
         Class.forName("org.bouncycastle.jsse.provider.BouncyCastleJsseProvider", false, UiUtils.class.getClassLoader());
         available = true;
      } catch (ClassNotFoundException e) {
      }
      bouncyCastleAvailable = available;
   }

   @Override
   public boolean isSupported(SSLSocket socket) {
      return false;
   }

   @Override
   public boolean isSupportedByPlatform() {
      return bouncyCastleAvailable;
   }

   @Override
   public void configureSocket(SSLSocket socket, String hostname, List protocols, TlsConfig config) {
      if (this.isSupported(socket)) {
         BCSSLSocket bcSocket = (BCSSLSocket) socket;
         BCSSLParameters parameters = bcSocket.getParameters();
         parameters.setApplicationProtocols((String[]) ProtocolLists.alpnProtocolNames(protocols).toArray(new String[0]));
         bcSocket.setParameters(parameters);
      }
   }

   @Override
   public String getSelectedProtocol(SSLSocket socket) {
      // The cast throws ClassCastException for a socket that is not a BCSSLSocket; a null or empty
      // protocol is reported as null.
      String protocol = ((BCSSLSocket) socket).getApplicationProtocol();
      if (protocol != null && !protocol.equals("")) {
         return protocol;
      }
      return null;
   }
}
