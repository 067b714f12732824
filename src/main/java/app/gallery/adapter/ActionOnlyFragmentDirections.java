/*
 * Supplies one navigation action with no arguments. The Companion wraps a fixed action id in
 * ActionOnlyNavDirections.
 */
package app.gallery.adapter;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import e.v.d.e_2;

public final class ActionOnlyFragmentDirections {
   public static final Companion Companion = new Companion((e_2)null);


   public static final class Companion {
      public Companion() {
      }

      public final NavDirections actionOnly() {
         return new ActionOnlyNavDirections(2131296327);
      }

      public Companion(e_2 marker) {
         this();
      }
   }
}
