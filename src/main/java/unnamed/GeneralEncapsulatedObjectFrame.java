/*
 * Value object for an ID3 "GEOB" frame that holds a MIME type, a file name, a description and raw
 * bytes, compared and hashed by content.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class GeneralEncapsulatedObjectFrame extends MetadataFrame {
    public final byte[] data;
    public final String description;
    public final String filename;
    public final String mimeType;

    public GeneralEncapsulatedObjectFrame(String mimeType, String filename, String description, byte[] data) {
        super("GEOB");
        this.mimeType = mimeType;
        this.filename = filename;
        this.description = description;
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact runtime class rather than an instanceof match.
        if (obj == null || GeneralEncapsulatedObjectFrame.class != obj.getClass()) {
            return false;
        }
        GeneralEncapsulatedObjectFrame other = (GeneralEncapsulatedObjectFrame) obj;
        // Only mimeType is null-tolerant; filename and description are dereferenced here and in
        // hashCode, so they must be non-null. data is compared element by element, not by
        // reference.
        return Objects.equals(this.mimeType, other.mimeType) && this.filename.equals(other.filename) &&
            this.description.equals(other.description) && Arrays.equals(this.data, other.data);
    }

    @Override
    public final int hashCode() {
        int hash = this.mimeType != null ? this.mimeType.hashCode() : 0;
        return CommonUtils.hashWith(CommonUtils.hashWith((527 + hash) * 31, 31, this.filename),
            31,
            this.description) + Arrays.hashCode(this.data);
    }

    @Override
    public final String toString() {
        // Leaves out data, so frames that differ only in their bytes print the same.
        return this.frameId + ": mimeType=" + this.mimeType + ", filename=" + this.filename +
            ", description=" + this.description;
    }
}
