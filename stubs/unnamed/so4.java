package unnamed;

/** Stands in for a Compose state holder whose j holds the measured-result holder. */
public class so4 {
  public ja5 j;
}
