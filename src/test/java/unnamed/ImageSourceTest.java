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
    fv4 result = (fv4) new MimeFileFetcher(file).a(null);
    assertEquals("image/png", result.mimeType);
    assertEquals(file, result.source.file.file);
    assertSame(CacheSource.DISK, result.dataSource);
    assertNull(((fv4) new MimeFileFetcher(new File("/books/cover")).a(null)).mimeType);
  }
}
