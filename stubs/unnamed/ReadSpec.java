package unnamed;

import android.net.Uri;
import androidx.media3.datasource.DataSpec;
import java.util.Map;

/** Stands in for media3's DataSpec constructor (uri, method, body, headers, position, length, key, flags). */
public class ReadSpec {
  public final DataSpec spec;

  @SuppressWarnings("unchecked")
  public ReadSpec(Uri uri, int httpMethod, byte[] body, Map headers, long position, long length, String key, int flags) {
    this.spec = new DataSpec.Builder().setUri(uri).setHttpMethod(httpMethod).setHttpBody(body).setHttpRequestHeaders(headers)
        .setPosition(position).setLength(length).setKey(key).setFlags(flags).build();
  }
}
