/*
 * A named group of MediaItem entries with an id taken from a counter shared by every ItemGroup.
 * The list starts empty and is filled by callers through getItems.
 */
package app.background.viewmodel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class ItemGroup {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * incrementAndGet runs before the first use, so the first group gets id 1; the atomic counter
     * keeps ids distinct even when groups are built on several threads.
     */
    public static final AtomicInteger idCounter = new AtomicInteger(0);
    public String name;
    public ArrayList<MediaItem> items;
    public int id;

    public ItemGroup(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.items = new ArrayList<>();
        this.id = idCounter.incrementAndGet();
    }

    public final int getId() {
        return this.id;
    }

    /**
     * Returns the internal list itself, so changes made by callers change this group.
     */
    public final ArrayList<MediaItem> getItems() {
        return this.items;
    }

    public final String getName() {
        return this.name;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
