package unnamed;

import javax.net.ssl.SSLSocket;

/** Stands in for OkHttp's DeferredSocketAdapter.Factory (GenericPolicy implements it). */
public interface SocketAdapterFactory {
  boolean isConscryptSocket(SSLSocket sslSocket);

  TlsSocketAdapter buildSocketAdapter(SSLSocket socket) throws NoSuchMethodException;
}
