package unnamed;

/** Stands in for Room's transaction mode: how a transaction takes its lock. */
public enum TransactionMode {
  IMMEDIATE,
  EXCLUSIVE
}
