/*
 * Builds navigation directions for one fixed action id that carries no arguments, returned through
 * the shared companion instance.
 */
package app.nav.directions;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.lanbenia.collage.R;

public final class FragmentDirections {
    public static final Companion Companion = new Companion();

    public static NavDirections actionToVerticalLink() {
        return Companion.actionToVerticalLink();
    }

    public static final class Companion {
        public Companion() {
        }

        public final NavDirections actionToVerticalLink() {
            return new ActionOnlyNavDirections(R.id.action_to_vertical_link);
        }
    }
}
