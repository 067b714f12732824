/*
 * Supplies one navigation action with no arguments. The Companion wraps a fixed action id in
 * ActionOnlyNavDirections.
 */
package app.gallery.adapter;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ActionOnlyFragmentDirections {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

   public static NavDirections actionOnly() {
      return Companion.actionOnly();
   }


   public static final class Companion {
      public Companion() {
      }

      public final NavDirections actionOnly() {
         return new ActionOnlyNavDirections(2131296327);
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
