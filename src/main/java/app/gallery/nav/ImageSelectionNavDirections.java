/*
 * Supplies the navigation action to the picker destination. The static actionToPicker forwards to
 * the shared Companion, which wraps R.id.action_to_picker in an ActionOnlyNavDirections that
 * carries no arguments.
 */
package app.gallery.nav;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lanbenia.collage.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ImageSelectionNavDirections {

    public static final Companion Companion = new Companion(null);

    public static NavDirections actionToPicker() {
        return Companion.actionToPicker();
    }

    public static final class Companion {
        public Companion() {
        }

        public final NavDirections actionToPicker() {
            return new ActionOnlyNavDirections(R.id.action_to_picker);
        }

        /**
         * Marker overload that only delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
