package unnamed;

import androidx.media3.extractor.metadata.id3.Id3Frame;

/** Stands in for media3's Id3Frame, with the frame id also read as frameId. */
public abstract class MetadataFrame extends Id3Frame {
  public final String frameId;

  protected MetadataFrame(String frameId) {
    super(frameId);
    this.frameId = frameId;
  }

  /** Metadata.Entry is Parcelable; no caller parcels these frames. */
  @Override
  public void writeToParcel(android.os.Parcel dest, int flags) {
    // This throws, while media3's ID3 frames write their fields to the parcel.
    throw new UnsupportedOperationException(frameId + " frames are not parcelled");
  }
}
