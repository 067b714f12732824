/*
 * Supplies the navigation action that moves from the carousel screen to the preview screen, as
 * NavDirections carrying no arguments.
 */
package app.ui.nav;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lanbenia.collage.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NavActions {

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion() {}

        /**
         * Returns a new object on each call.
         */
        public final NavDirections previewAction() {
            return new ActionOnlyNavDirections(R.id.action_carouselFragment_to_previewFragment);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
