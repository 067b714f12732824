/*
 * Stateless factory that creates an ImageBackgroundFragment; TabsFragment's pager uses it for
 * position 2.
 */
package app.tabs.pager;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImageBackgroundPageFactory extends Lambda<Fragment> implements Function0<Fragment> {
    public static final ImageBackgroundPageFactory INSTANCE = new ImageBackgroundPageFactory();

    public ImageBackgroundPageFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Fragment invoke() {
        // Returns a new fragment on every call, because pager pages must not reuse instances.
        return new ImageBackgroundFragment();
    }
}
