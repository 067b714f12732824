/*
 * Holds a type code with a width and a height, all mutable ints set by the constructor and read
 * through getters. Nothing checks or reduces them, so zero, negative or unreduced sizes are kept
 * exactly as given.
 */
package app.edit.adjust;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AspectRatio {

	public static final Companion companion = new Companion(null);
	public int type;
	public int width;
	public int height;

	public AspectRatio(int type, int width, int height) {
		this.type = type;
		this.width = width;
		this.height = height;
	}

	public final int getWidth() {
		return this.width;
	}

	public final int getHeight() {
		return this.height;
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
