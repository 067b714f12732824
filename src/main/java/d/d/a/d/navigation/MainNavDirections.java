/*
 * Hands out navigation directions that carry only an action id and no arguments. Each method of
 * the single shared Actions instance returns one such direction.
 */
package d.d.a.d.navigation;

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

		public final NavDirections openFirst() {
			// The ids are fixed ints passed through unchanged. They are not consecutive after
			// openThird.
			return new ActionOnlyNavDirections(2131296324);
		}

		public final NavDirections openSecond() {
			return new ActionOnlyNavDirections(2131296325);
		}

		public final NavDirections openThird() {
			return new ActionOnlyNavDirections(2131296326);
		}

		public final NavDirections openFourth() {
			return new ActionOnlyNavDirections(2131296329);
		}

		public final NavDirections openFifth() {
			return new ActionOnlyNavDirections(2131296330);
		}

		public final NavDirections openSixth() {
			return new ActionOnlyNavDirections(2131296331);
		}

		public Actions(DefaultConstructorMarker marker) {
			this();
		}
	}
}
