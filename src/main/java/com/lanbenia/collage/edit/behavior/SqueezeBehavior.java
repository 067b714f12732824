/*
 * Coordinator behaviour that resizes an EditView in response to nested vertical scrolls, keeping
 * its height between minHeight and maxHeight while a pager fills the rest of the parent directly
 * below it. The constructor reads ids and sizes from XML attributes, but maxHeight and the
 * viewPager and resetLayout references are set only by initViews. That method must run after the
 * coordinator has been laid out and before any nested scroll reaches onNestedPreScroll. The reset
 * layout is visible only while the edit view sits at its minimum height.
 */
package com.lanbenia.collage.edit.behavior;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Px;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.math.MathUtils;
import androidx.core.view.ViewCompat;

import com.lanbenia.collage.R;
import com.qixinginc.module.editview.EditView;

public final class SqueezeBehavior extends CoordinatorLayout.Behavior<EditView> {
    @IdRes
    public int viewPagerId;
    @Px
    public int bottomOffset;
    @IdRes
    public int editViewId;
    @Px
    public int minHeight;
    @IdRes
    public int resetLayoutId;
    /**
     * Not read from XML; initViews sets it to the parent height minus bottomOffset, and it stays 0
     * until then.
     */
    @Px
    public int maxHeight;
    public View viewPager;
    public View resetLayout;


    public SqueezeBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray typedArray = context.getTheme()
                .obtainStyledAttributes(attributeSet, R.styleable.SqueezeBehavior, 0, 0);
        try {
            viewPagerId = typedArray.getResourceId(R.styleable.SqueezeBehavior_viewPagerId, 0);
            bottomOffset = typedArray.getDimensionPixelSize(R.styleable.SqueezeBehavior_bottomOffset, 0);
            editViewId = typedArray.getResourceId(R.styleable.SqueezeBehavior_editViewId, 0);
            minHeight = typedArray.getDimensionPixelSize(R.styleable.SqueezeBehavior_minHeight, 0);
            resetLayoutId = typedArray.getResourceId(R.styleable.SqueezeBehavior_resetLayoutId, 0);
        }
        finally {
            typedArray.recycle();
        }

    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                  @NonNull EditView editView,
                                  @NonNull View view,
                                  int dx,
                                  int dy,
                                  @NonNull int[] consumed,
                                  int type) {
        ViewGroup.LayoutParams layoutParams = editView.getLayoutParams();
        int height = layoutParams.height;
        // A positive dy shrinks the view, so once it is at or below the minimum the whole scroll
        // is left to the child.
        if (dy > 0 && height <= minHeight) {
            consumed[1] = 0;
        } else if (dy < 0 && height >= maxHeight) {
            consumed[1] = 0;
        } else if (dy < 0 && view.canScrollVertically(-1)) {
            consumed[1] = 0;
        } else {
            // Resize the edit view within [minHeight, maxHeight] and keep the pager right below it
            int clamp = MathUtils.clamp(height - dy, minHeight, maxHeight);
            if (clamp != height) {
                layoutParams.height = clamp;
                editView.setLayoutParams(layoutParams);
                editView.setY(0);
                ViewGroup.LayoutParams viewPagerLayoutParams = viewPager.getLayoutParams();
                viewPagerLayoutParams.height = coordinatorLayout.getHeight() - clamp;
                viewPager.setLayoutParams(viewPagerLayoutParams);
                viewPager.setY(clamp);

                consumed[1] = height - clamp;
            }
            // At either bound a fling is stopped, so it does not keep sending deltas that can no
            // longer be consumed.
            if (clamp == minHeight || clamp == maxHeight) {
                if (type == ViewCompat.TYPE_NON_TOUCH) {
                    ViewCompat.stopNestedScroll(view, ViewCompat.TYPE_NON_TOUCH);
                }
            }

            resetLayout.setVisibility(clamp == minHeight ? View.VISIBLE : View.GONE);
        }
    }

    public final void initViews(CoordinatorLayout coordinatorLayout) {
        // Uses the coordinator's measured height. The edit view starts fully expanded, and the
        // pager gets the remaining bottomOffset pixels.
        maxHeight = coordinatorLayout.getHeight() - bottomOffset;

        final View editView = coordinatorLayout.findViewById(editViewId);
        ViewGroup.LayoutParams editViewLayoutParams = editView.getLayoutParams();
        editViewLayoutParams.height = maxHeight;
        editView.setLayoutParams(editViewLayoutParams);
        editView.setY(0);

        viewPager = coordinatorLayout.findViewById(viewPagerId);
        ViewGroup.LayoutParams viewPagerLayoutParams = viewPager.getLayoutParams();
        viewPagerLayoutParams.height = coordinatorLayout.getHeight() - maxHeight;
        viewPager.setLayoutParams(viewPagerLayoutParams);
        viewPager.setY(maxHeight);

        resetLayout = coordinatorLayout.findViewById(resetLayoutId);
        resetLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                       @NonNull EditView editView,
                                       @NonNull View directTargetChild,
                                       @NonNull View target,
                                       int axes,
                                       int type) {
        // Accepts any scroll with a vertical component, so horizontal-only scrolls never reach
        // onNestedPreScroll.
        return ((axes & View.SCROLL_AXIS_VERTICAL) != 0);
    }
}
