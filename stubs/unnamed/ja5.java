package unnamed;

/** Stands in for a Compose holder of the latest measured result (a() = the result, or null). */
public final class ja5 {
  private ka5 result;

  public ja5(ka5 result) {
    this.result = result;
  }

  public ka5 a() {
    return result;
  }
}
