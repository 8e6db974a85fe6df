package unnamed;

/** Stands in for OkHttp's HTTP/2 ErrorCode, with its wire code. */
public enum ErrorCode {
  PROTOCOL_ERROR(1);

  public final int httpCode;

  ErrorCode(int httpCode) {
    this.httpCode = httpCode;
  }
}
