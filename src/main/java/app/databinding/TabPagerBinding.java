/*
 * Abstract binding for the background workspace layout. It holds a TabLayout and a ViewPager2 as
 * final fields, plus a bindable PagerTab variable. Static helpers inflate
 * fragment_edit_workspace_background. The subclass only stores the variable, and no view reads it
 * here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.collage.edit.background.local.PagerTab;
import com.lanbenia.collage.R;

public abstract class TabPagerBinding extends ViewDataBinding {
    /**
     * Stored only; the subclass's bind pass does not read it.
     */
    @Bindable
    public PagerTab mPagerTab;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    public abstract void setPagerTab(@Nullable PagerTab pagerTab);

    /**
     * The tab bar and the pager arrive in the subclass's slot order, 1 then 2.
     */
    public TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tablayoutTabLayout, ViewPager2 viewpager2ViewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tablayoutTabLayout;
        this.viewPager = viewpager2ViewPager;
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and casts the binding object the framework creates for it to this
        // type.
        return (TabPagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_workspace_background, root, attachToRoot, component);
    }
}
