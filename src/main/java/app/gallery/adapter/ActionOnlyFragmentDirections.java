/*
 * Supplies one navigation action with no arguments. The Companion wraps a fixed action id in
 * ActionOnlyNavDirections.
 */
package app.gallery.adapter;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lanbenia.collage.R;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ActionOnlyFragmentDirections {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

   public static NavDirections actionOpenGalleryHome() {
      return Companion.actionOpenGalleryHome();
   }


   public static final class Companion {
      public Companion() {
      }

      public final NavDirections actionOpenGalleryHome() {
         return new ActionOnlyNavDirections(R.id.action_open_gallery_home);
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
