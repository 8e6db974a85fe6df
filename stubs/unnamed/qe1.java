package unnamed;

/** Stands in for OkHttp's HTTP/2 ErrorCode, with its wire code. */
public enum qe1 {
  PROTOCOL_ERROR(1);

  public final int httpCode;

  qe1(int httpCode) {
    this.httpCode = httpCode;
  }
}
