/*
 * Hands out navigation directions that carry only an action id and no arguments. Each method of
 * the single shared Actions instance returns one such direction.
 */
package app.nav.directions;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lanbenia.collage.R;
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
			return new ActionOnlyNavDirections(R.id.action_open_bg_to_edit);
		}

		public final NavDirections openCutToEdit() {
			return new ActionOnlyNavDirections(R.id.action_open_cut_to_edit);
		}

		public final NavDirections openFreeCollage() {
			return new ActionOnlyNavDirections(R.id.action_open_free_collage);
		}

		public final NavDirections openNormalCollage() {
			return new ActionOnlyNavDirections(R.id.action_open_normal_collage);
		}

		public final NavDirections openNormalEdit() {
			return new ActionOnlyNavDirections(R.id.action_open_normal_edit);
		}

		public final NavDirections openPosterCollage() {
			return new ActionOnlyNavDirections(R.id.action_open_poster_collage);
		}

		public Actions(DefaultConstructorMarker marker) {
			this();
		}
	}
}
