/*
 * Carries the album details screen's two navigation arguments, a bucket id and a title, and
 * rebuilds them from a Bundle. The static fromBundle forwards to the Companion. The Companion
 * needs both keys and a non-null title, and throws IllegalArgumentException if any is missing. It
 * reads the same "bucketId" and "title" keys that ActionHomeToAlbumDetails.getArguments writes.
 * equals, hashCode and toString compare, hash and print the pair as one value.
 */
package app.gallery.adapter;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumDetailsFragmentArgs implements NavArgs {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

   public final long bucketId;

   public final String title;


   public AlbumDetailsFragmentArgs(final long bucketId, final String title) {
      Intrinsics.checkNotNullParameter(title, "title");
      this.bucketId = bucketId;
      this.title = title;
   }

   public final long getBucketId() {
      return bucketId;
   }

   public final String getTitle() {
      return title;
   }

   public static final AlbumDetailsFragmentArgs fromBundle(Bundle bundle) {
      return Companion.fromBundle(bundle);
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof AlbumDetailsFragmentArgs)) {
         return false;
      } else {
         AlbumDetailsFragmentArgs otherArgs = (AlbumDetailsFragmentArgs)other;
         // Ids are compared first, so the title is compared only when the ids match.
         if(this.bucketId != otherArgs.bucketId) {
            return false;
         } else {
            return Intrinsics.areEqual(this.title, otherArgs.title);
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines both fields as Long.hashCode(bucketId) * 31 plus the title's hash. For bucketId 5
      // that is 155 plus the title's hash, so two args equal under equals share a hash.
      return Long.hashCode(this.bucketId) * 31 + this.title.hashCode();
   }

   @Override
   public String toString() {
      return "AlbumDetailsFragmentArgs(bucketId=" + this.bucketId + ", title=" + this.title + ')';
   }

   public static final class Companion {
      public Companion() {
      }

      public final AlbumDetailsFragmentArgs fromBundle(Bundle bundle) {
         Intrinsics.checkNotNullParameter(bundle, "bundle");
         // The class loader is set before any value is read from the bundle.
         bundle.setClassLoader(AlbumDetailsFragmentArgs.class.getClassLoader());
         // Checks bucketId before title, so a bundle missing both reports bucketId.
         if(!bundle.containsKey("bucketId")) {
            throw new IllegalArgumentException("Required argument \"bucketId\" is missing and does not have an android:defaultValue");
         } else {
            String key = "bucketId";
            // getLong is reached only after containsKey succeeds, so a stored 0 is accepted as a
            // real id.
            long bucketId = bundle.getLong(key);
            if(!bundle.containsKey("title")) {
               throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
            } else {
               String title = bundle.getString("title");
               // A "title" key that is present but holds null passes the containsKey check and is
               // rejected here.
               if(title == null) {
                  throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
               } else {
                  return new AlbumDetailsFragmentArgs(bucketId, title);
               }
            }
         }
      }

      /**
       * The parameter is ignored; this only delegates to the no-argument constructor. The static
       * Companion field is built through it with null.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
