/*
 * Builds navigation directions for one fixed action id that carries no arguments, returned through
 * the shared companion instance.
 */
package app.nav.directions;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public final class FragmentDirections {
    public static final Companion Companion = new Companion();

    public static NavDirections action() {
        return Companion.getAction();
    }

    public static final class Companion {
        public Companion() {
        }

        public final NavDirections getAction() {
            return new ActionOnlyNavDirections(2131296333);
        }
    }
}
