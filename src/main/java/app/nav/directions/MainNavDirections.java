/*
 * Hands out navigation directions that carry only an action id and no arguments. Each method of
 * the single shared Actions instance returns one such direction.
 */
package app.nav.directions;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MainNavDirections {

	/**
	 * Actions holds no state, so this one instance serves every caller. Each method call builds a
	 * new direction object.
	 */
	public static final Actions actions = new Actions(null);

	public static final class Actions {

		public Actions() {
		}

		public final NavDirections openBgToEdit() {
			// The ids are fixed ints passed through unchanged. They are not consecutive after
			// openFreeCollage.
			return new ActionOnlyNavDirections(2131296324);
		}

		public final NavDirections openCutToEdit() {
			return new ActionOnlyNavDirections(2131296325);
		}

		public final NavDirections openFreeCollage() {
			return new ActionOnlyNavDirections(2131296326);
		}

		public final NavDirections openNormalCollage() {
			return new ActionOnlyNavDirections(2131296329);
		}

		public final NavDirections openNormalEdit() {
			return new ActionOnlyNavDirections(2131296330);
		}

		public final NavDirections openPosterCollage() {
			return new ActionOnlyNavDirections(2131296331);
		}

		public Actions(DefaultConstructorMarker marker) {
			this();
		}
	}
}
