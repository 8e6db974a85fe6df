/*
 * Carries one chapter row of a backup snapshot as seven public final fields. It is built either
 * directly or through the serializer's constructor, which defaults the last two fields and
 * requires the first five. The restore-side getters return the same fields under other names.
 * equals and hashCode compare all seven values, in declaration order, through one list.
 */
package unnamed;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * A chapter (a chapters2 row) in a backup snapshot (serialized by ChapterDtoSerializer); markData holds the marks
 * (start times and names), relName the file's path below its book. The restore reads it as title, index (duration),
 * updatedAt, length (marks) and hash (file size).
 */
public final class ChapterDto {
  /**
   * Slots follow element order. Only slot 4, markData, needs a nested serializer, which is created
   * lazily as a list of Chapter serializers.
   */
  static final Lazy[] childSerializers = {null, null, null, null,
      LazyKt.lazy(() -> BuiltinSerializersKt.ListSerializer(Chapter.Companion.serializer())),
      null, null};
  public final String id;
  public final String name;
  public final long duration;
  public final long fileLastModifiedEpochMillis;
  public final List<Chapter> markData;
  public final String relName;
  public final long fileSize;

  public ChapterDto(String id, String name, long duration, long fileLastModifiedEpochMillis, List<Chapter> markData,
      String relName, long fileSize) {
    this.id = id;
    this.name = name;
    this.duration = duration;
    this.fileLastModifiedEpochMillis = fileLastModifiedEpochMillis;
    this.markData = markData;
    this.relName = relName;
    this.fileSize = fileSize;
  }

  /** The deserialization constructor: seen flags the elements read; the five required ones give 31. */
  ChapterDto(int seen, String id, String name, long duration, long fileLastModified, List<Chapter> markData,
      String relName, long fileSize) {
    // Bits 32 and 64 mark relName and fileSize as read. If a bit is unset, the passed value is
    // dropped, so seen = 31 gives relName "" and fileSize 0.
    this(id, name, duration, fileLastModified, markData, (seen & 32) == 0 ? "" : relName, (seen & 64) == 0 ? 0L : fileSize);
    // Bits 1 to 16 stand for id, name, duration, fileLastModified and markData. seen = 95 passes,
    // while seen = 30 (no id) throws after the fields are assigned.
    if ((seen & 31) != 31) {
      PluginExceptionsKt.throwMissingFieldException(seen, 31, ChapterDtoSerializer.INSTANCE.getDescriptor());
    }
  }

  public String getTitle() {
    return name;
  }

  public long getIndex() {
    return duration;
  }

  public long getUpdatedAt() {
    return fileLastModifiedEpochMillis;
  }

  public List<Chapter> getLength() {
    return markData;
  }

  public long getHash() {
    return fileSize;
  }

  private List<Object> values() {
    return java.util.Arrays.asList(id, name, duration, fileLastModifiedEpochMillis, markData, relName, fileSize);
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof ChapterDto && values().equals(((ChapterDto) other).values());
  }

  @Override
  public int hashCode() {
    return values().hashCode();
  }
}
