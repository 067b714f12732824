/*
 * Value object for one MediaStore image row: id, date added, content Uri, bucket id and bucket
 * display name, all final. equals compares all five fields with null-tolerant checks, and hashCode
 * combines them in the same order with multiplier 31. bucketId and bucketDisplayName may be null.
 * hashCode calls hashCode on dateAdded and contentUri directly, so those two are expected to be
 * non-null.
 */
package app.gallery.model;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class MediaStoreImage {
    public final long id;
    public final Date dateAdded;
    public final Uri contentUri;
    /**
     * Boxed so that a row without a bucket can hold null; hashCode maps null to 0.
     */
    public final Long bucketId;
    public final String bucketDisplayName;

    public MediaStoreImage(long id, Date dateAdded,
                           Uri contentUri,
                           Long bucketId,
                           String bucketDisplayName) {
        super();
        this.id = id;
        this.dateAdded = dateAdded;
        this.contentUri = contentUri;
        this.bucketId = bucketId;
        this.bucketDisplayName = bucketDisplayName;
    }

    public final String getBucketDisplayName() {
        return this.bucketDisplayName;
    }

    public final Long getBucketId() {
        return this.bucketId;
    }

    public final Uri getContentUri() {
        return this.contentUri;
    }

    public final Date getDateAdded() {
        return this.dateAdded;
    }

    public final long getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaStoreImage)) {
            return false;
        }
        MediaStoreImage image = (MediaStoreImage) other;
        if (this.id != image.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateAdded, image.dateAdded)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentUri, image.contentUri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bucketId, image.bucketId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bucketDisplayName, image.bucketDisplayName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Before each further field is added, the running result is multiplied by 31; for example
        // fields hashing to 1, 2 and 3 give (1*31+2)*31+3 = 964.
        int result = ((Long.hashCode(this.id) * 31 + this.dateAdded.hashCode()) * 31 + this.contentUri.hashCode()) * 31;
        Long bucketId = this.bucketId;
        result = (result + (bucketId == null ? 0 : bucketId.hashCode())) * 31;
        String bucketDisplayName = this.bucketDisplayName;
        return result + (bucketDisplayName != null ? bucketDisplayName.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "MediaStoreImage(id=" + this.id + ", dateAdded=" + this.dateAdded + ", contentUri=" + this.contentUri
                + ", bucketId=" + this.bucketId + ", bucketDisplayName=" + this.bucketDisplayName + ")";
    }
}
