package unnamed;

/** Stands in for a Compose state holder whose o holds the measured-result holder. */
public class ae5 {
  public ja5 o;
}
