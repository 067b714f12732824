/*
 * Value object for one album: id, display name, the Uri of one image and an image count. equals
 * compares all four fields, and hashCode mixes the same four with multiplier 31. Two albums are
 * therefore equal only when their counts match as well. Since count and displayName can be changed
 * after construction, changing them also changes the album's hash.
 */
package app.gallery.model;

import android.net.Uri;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class MediaStoreAlbum {

    public final long id;
    public String displayName;
    public final Uri firstImageUri;
    public int count;

    public MediaStoreAlbum(long id, String displayName,
                           Uri firstImageUri,
                           int count) {
        super();
        this.id = id;
        this.displayName = displayName;
        this.firstImageUri = firstImageUri;
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final Uri getFirstImageUri() {
        return this.firstImageUri;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaStoreAlbum)) {
            return false;
        }
        MediaStoreAlbum album = (MediaStoreAlbum) other;
        if (this.id != album.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayName, album.displayName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstImageUri, album.firstImageUri)) {
            return false;
        }
        // Because count takes part in equality, an album changed through setCount is no longer
        // equal to a copy made before the change.
        return this.count == album.count;
    }

    @Override
    public int hashCode() {
        // Null displayName or firstImageUri hash as 0, as equals accepts null for both.
        return ((Long.hashCode(this.id) * 31 + Objects.hashCode(this.displayName)) * 31 + Objects.hashCode(this.firstImageUri)) * 31 + this.count;
    }

    @Override
    public String toString() {
        return "MediaStoreAlbum(id=" + this.id + ", displayName=" + this.displayName + ", firstImageUri=" + this.firstImageUri
                + ", count=" + this.count + ")";
    }

}
