/*
 * Connects the panel's four clickable views to the HorizontalLinkFragment held in mFragment. Each
 * view gets a PositionClickListener built with a fixed number, and onPositionClick maps that
 * number to a fragment method. Listeners are attached only when executeBindings sees the
 * full-rebind bit 2. A later setFragment only sets bit 1 and swaps the fragment, which each click
 * reads at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lanbenia.collage.R;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.click.PositionClickListener;

import com.lanbenia.collage.link.horizontal.HorizontalLinkFragment;

public class HorizontalLinkBindingImpl extends HorizontalLinkBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback6;
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout mboundView0;

    public HorizontalLinkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 to 4 are the views that get listeners, and 5 and 6 are the
        // guideline and list from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public HorizontalLinkBindingImpl(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        // Slot indices, not parameter order, decide which view lands in which field: rightButton
        // takes slot 2 and leftButton takes slot 3.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (Guideline) bindings[5], (RecyclerView) bindings[6], (Button) bindings[3], (ImageView) bindings[4], (Button) bindings[2]);
        this.mDirtyFlags = -1L;
        this.leftIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.leftButton.setTag(null);
        this.rightIcon.setTag(null);
        this.rightButton.setTag(null);
        setRootTag(root);

        // The numbers match the cases in onPositionClick. leftIcon's listener carries 1
        // (closeFragment), rightButton's 2 (onCancel), leftButton's 3 (onEmptyClick) and
        // rightIcon's 4 (sendSelection).
        mCallback1 = new PositionClickListener(this, 1);
        mCallback4 = new PositionClickListener(this, 3);
        mCallback5 = new PositionClickListener(this, 4);
        mCallback6 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the rebind-all bit. executeBindings wires listeners only when it is set,
            // which happens at first bind and after each later invalidateAll.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is the one setFragment passes to notifyPropertyChanged. Any other id returns false,
        // telling the caller the value was not taken.
        if (2 == variableId) {
            setFragment((HorizontalLinkFragment) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void onPositionClick(int position, View view) {
        // Each case reads mFragment at click time and skips the call when it is null. A number
        // outside 1 to 4 has no effect.
        switch(position) {
            case 1: {
                HorizontalLinkFragment fragment = this.mFragment;
                boolean fragmentItem = fragment != null;
                if (fragmentItem) {
                    fragment.closeFragment();
                }
                break;
            }
            case 2: {
                HorizontalLinkFragment fragment = this.mFragment;
                boolean fragmentItem = fragment != null;
                if (fragmentItem) {
                    fragment.onCancel();
                }
                break;
            }
            case 4: {
                HorizontalLinkFragment fragment = this.mFragment;
                boolean fragmentItem = fragment != null;
                if (fragmentItem) {
                    fragment.sendSelection();
                }
                break;
            }
            case 3: {
                HorizontalLinkFragment fragment = this.mFragment;
                boolean fragmentItem = fragment != null;
                if (fragmentItem) {
                    fragment.onEmptyClick();
                }
                break;
            }
        }
    }

    @Override
    public void setFragment(@Nullable HorizontalLinkFragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            // Bit 1 marks the fragment as changed. executeBindings has no work keyed to it,
            // because the listeners look up mFragment when clicked.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a setter running meanwhile sets its
            // bit for the next pass instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }


        if ((dirtyFlags & 2L) != 0L) {
            this.leftIcon.setOnClickListener(this.mCallback1);
            this.leftButton.setOnClickListener(this.mCallback4);
            this.rightIcon.setOnClickListener(this.mCallback5);
            this.rightButton.setOnClickListener(this.mCallback6);
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }
}
