/*
 * Checks that MimeFileFetcher turns a file into a disk-sourced result that carries the file and
 * the MIME type looked up from its extension.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Image sources over files (Android's MimeTypeMap needs Robolectric). */
@RunWith(RobolectricTestRunner.class)
public class ImageSourceTest {

  @Test
  public void fileFetchGivesTheFileWithTheMimeTypeOfItsExtension() {
    File file = new File("/books/cover.png");
    SourceFetchResult result = (SourceFetchResult) new MimeFileFetcher(file).fetch(null);
    assertEquals("image/png", result.mimeType);
    assertEquals(file, result.source.file.file);
    assertSame(CacheSource.DISK, result.dataSource);
    // A name without an extension gives nothing to look up, so the type stays null.
    assertNull(((SourceFetchResult) new MimeFileFetcher(new File("/books/cover")).fetch(null)).mimeType);
  }
}
