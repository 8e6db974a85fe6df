package unnamed;

import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.SeekMap;

/** Stands in for Media3's OggSeeker, which media3 keeps package-private. */
public interface OggSeeker {
  long getNextPosition(ExtractorInput input);

  SeekMap createSeekMap();

  void seekToPosition(long targetGranule);
}
