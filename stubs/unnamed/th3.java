package unnamed;

import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.SeekMap;

/** Stands in for Media3's OggSeeker (minified name). */
public interface th3 {
  long getNextPosition(ExtractorInput input);

  SeekMap createSeekMap();

  void seekToPosition(long targetGranule);
}
