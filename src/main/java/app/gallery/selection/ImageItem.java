/*
 * Pairs an image Uri with its pixel size and gives each instance an id from a counter shared
 * across the class. ImageLayoutCalculator reads the size to work out aspect ratios.
 */
package app.gallery.selection;

import android.net.Uri;
import android.util.Size;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.concurrent.atomic.AtomicInteger;

public final class ImageItem {

    public static final ImageItem.Companion Companion = new ImageItem.Companion(null);
    /**
     * Shared by all instances; incrementAndGet makes ids start at 1 and stay distinct even when
     * items are created on several threads.
     */
    public static final AtomicInteger idCounter = new AtomicInteger(0);
    public Uri uri;
    public Size size;
    public int id;

    public ImageItem(Uri imageUri, Size imageSize) {
        this.uri = imageUri;
        this.size = imageSize;
        this.id = ImageItem.idCounter.incrementAndGet();
    }

    public final Size getSize() {
        return this.size;
    }

    public final Uri getUri() {
        return this.uri;
    }

    public static final class Companion {
        public Companion() {
        }
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

}
