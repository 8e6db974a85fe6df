package unnamed;

/** Stands in for OkHttp's SocketAdapter. */
public interface TlsSocketAdapter {}
