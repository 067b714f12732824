/*
 * Holds a tool type code with an icon drawable id and a description string id, all mutable ints
 * set by the constructor and read through getters. Nothing checks them, so any value is kept
 * exactly as given.
 */
package app.edit.adjust;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdjustTool {

	public static final Companion companion = new Companion(null);
	public int type;
	public int iconRes;
	public int descRes;

	public AdjustTool(int type, int iconRes, int descRes) {
		this.type = type;
		this.iconRes = iconRes;
		this.descRes = descRes;
	}

	public final int getIconRes() {
		return this.iconRes;
	}

	public final int getDescRes() {
		return this.descRes;
	}

	public final int getType() {
		return this.type;
	}

	public static final class Companion {

		public Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
