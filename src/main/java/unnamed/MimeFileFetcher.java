/*
 * Turns a file into a disk-sourced fetch result. The request wraps a source built from the file,
 * and the MIME type is looked up from the extension of the file name, so it is null when the map
 * knows no type for that extension.
 */
package unnamed;

import android.webkit.MimeTypeMap;

import java.io.File;

public final class MimeFileFetcher implements Fetcher {
	public final File capturedFile;

	public MimeFileFetcher(File file) {
		this.capturedFile = file;
	}

	@Override
	public final Object fetch(pq0 continuation) {
		String id = FetchSource.KEY;
		File session = this.capturedFile;
		FetchSource source = FileSources.of(session);
		FetchRequest request = new FetchRequest(source, FileAccessHolder.DEFAULT, null, null);
		MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
		String name = session.getName();
		name.getClass();
		// Text after the last dot, or empty when the name has no dot; for example, "a.tar.mp3"
		// gives "mp3".
		String ext = StringUtils.substringAfterLast('.', name, "");
		String mimeType = mimeTypeMap.getMimeTypeFromExtension(ext);
		return new SourceFetchResult(request, mimeType, CacheSource.DISK);
	}
}
