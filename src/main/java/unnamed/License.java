/*
 * Holds one serializable license record whose identity is its hash alone. The serializer goes
 * through the flag constructor, which requires name, url and hash and stores null for any optional
 * field whose flag is clear. Other code uses the plain constructor. equals and hashCode read only
 * hash, so two records with the same hash but different names or text compare equal and share a
 * hash bucket.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class License {

    public static final LicenseCompanion Companion = new LicenseCompanion();
    public final String hash;
    public final String name;
    public final String licenseContent;
    public final String spdxId;
    public final String url;
    public final String year;

    // Deserialization constructor: seenFields flags which fields were present.
    public License(int seenFields, String name, String url, String year, String spdxId, String licenseContent,
            String hash) {
        // 35 is 1+2+32, so name, url and hash must be flagged present. Otherwise throwMissingFieldException is called
        // with the flags, the mask and LicenseSerializer.INSTANCE.getDescriptor(), and if it returns, throw null
        // raises NullPointerException.
        if (35 != (seenFields & 35)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 35, LicenseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.name = name;
        this.url = url;
        if ((seenFields & 4) == 0) {
            this.year = null;
        } else {
            this.year = year;
        }
        if ((seenFields & 8) == 0) {
            this.spdxId = null;
        } else {
            this.spdxId = spdxId;
        }
        if ((seenFields & 16) == 0) {
            this.licenseContent = null;
        } else {
            this.licenseContent = licenseContent;
        }
        this.hash = hash;
    }

    public License(String name, String url, String year, String spdxId, String licenseContent, String hash) {
        // Dereferencing hash throws NullPointerException when it is null, so objects built here
        // never hold a null hash, which hashCode relies on.
        hash.getClass();
        this.name = name;
        this.url = url;
        this.year = year;
        this.spdxId = spdxId;
        this.licenseContent = licenseContent;
        this.hash = hash;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The exact-class test rejects null and any other type before the cast.
        if (other != null && License.class == other.getClass()) {
            License license = (License)other;
            // Intrinsics.areEqual compares the two hashes in a null-tolerant way. No other field
            // takes part in equality.
            if (!Intrinsics.areEqual(this.hash, license.hash)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.hash.hashCode();
    }

    @Override
    public final String toString() {
        return "License(name=" + this.name + ", url=" + this.url + ", year=" + this.year + ", spdxId=" + this.spdxId + ", licenseContent=" + this.licenseContent + ", hash=" + this.hash + ")";
    }
}
