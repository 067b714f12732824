/*
 * Builds the navigation action from the home screen to album details. The Companion's
 * actionHomeToAlbumDetails wraps a bucket id and a title in ActionHomeToAlbumDetails. Its
 * getArguments writes them under the "bucketId" and "title" keys, which
 * AlbumDetailsFragmentArgs.fromBundle requires.
 */
package app.gallery.adapter;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lanbenia.collage.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumPickerFragmentDirections {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);


    public static final class ActionHomeToAlbumDetails implements NavDirections {
       public final long bucketId;

       public final String title;

       public ActionHomeToAlbumDetails(long bucketId, String title) {
          Intrinsics.checkNotNullParameter(title, "title");
          this.bucketId = bucketId;
          this.title = title;
       }

       @Override
       public Bundle getArguments() {
          Bundle result = new Bundle();
          // These keys must match the ones AlbumDetailsFragmentArgs.fromBundle looks up, or that
          // call throws.
          result.putLong("bucketId", this.bucketId);
          result.putString("title", this.title);
          return result;
       }

       @Override
       public boolean equals(Object other) {
          if(this == other) {
             return true;
          } else if(!(other instanceof ActionHomeToAlbumDetails)) {
             return false;
          } else {
             ActionHomeToAlbumDetails otherAction = (ActionHomeToAlbumDetails)other;
             // Compares the id first and the title only when the ids match, the same as
             // AlbumDetailsFragmentArgs.
             if(this.bucketId != otherAction.bucketId) {
                return false;
             } else {
                return Intrinsics.areEqual(this.title, otherAction.title);
             }
          }
       }

       @Override
       public int getActionId() {
          // The action that the navigation controller resolves to its destination.
          return R.id.action_homeFragment_to_albumDetailsFragment;
       }

       @Override
       public int hashCode() {
          return Long.hashCode(this.bucketId) * 31 + this.title.hashCode();
       }

       @Override
       public String toString() {
          return "ActionHomeFragmentToAlbumDetailsFragment(bucketId=" + this.bucketId + ", title=" + this.title + ')';
       }
    }

    public static final class Companion {
       public Companion() {
       }

       /**
        * Returns the NavDirections type, so callers hand it straight to navigate without knowing
        * the concrete action class.
        */
       public final NavDirections actionHomeToAlbumDetails(long bucketId, String title) {
          Intrinsics.checkNotNullParameter(title, "title");
          return new ActionHomeToAlbumDetails(bucketId, title);
       }

       public Companion(DefaultConstructorMarker marker) {
          this();
       }
    }
}
