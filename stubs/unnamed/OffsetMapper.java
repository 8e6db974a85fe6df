package unnamed;

/** Stands in for Compose's OffsetMapping: original text offsets to transformed ones. */
public interface OffsetMapper {
  OffsetMapper IDENTITY = offset -> offset;

  int toTransformed(int offset);
}
