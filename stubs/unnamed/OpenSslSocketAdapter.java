package unnamed;

/** Stands in for OkHttp's AndroidSocketAdapter: the adapter for one OpenSSLSocketImpl class. */
public final class OpenSslSocketAdapter implements TlsSocketAdapter {
  public final Class<?> socketClass;

  public OpenSslSocketAdapter(Class<?> socketClass) {
    this.socketClass = socketClass;
  }
}
