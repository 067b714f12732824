/*
 * Abstract binding for the template list layout. It holds a title text, a divider view, a
 * RecyclerView and a "more" text as final fields. It also holds a bindable TemplateListFragment
 * variable and provides static inflate helpers for fragment_edit_workspace_template_list. The
 * concrete subclass stores the variable but binds nothing from it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.template.list.TemplateListFragment;
import com.lanbenia.collage.R;

public abstract class RecyclerTitleBinding extends ViewDataBinding {
    /**
     * Stored only; no view in the shown bindings reads it.
     */
    @Bindable
    public TemplateListFragment mRecyclerItem;
    @NonNull
    public final TextView more;
    @NonNull
    public final View recyclerDivider;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;

    public abstract void setRecyclerItem(@Nullable TemplateListFragment recyclerItem);

    @Nullable
    public TemplateListFragment getRecyclerItem() {
        return mRecyclerItem;
    }

    /**
     * Views arrive in parameter order and are stored by name; recyclerDivider is typed only as a
     * plain View.
     */
    public RecyclerTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textviewMore, View recyclerDivider, RecyclerView recyclerView, TextView textviewTitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.more = textviewMore;
        this.recyclerDivider = recyclerDivider;
        this.recyclerView = recyclerView;
        this.titleView = textviewTitleView;
    }

    @NonNull
    public static RecyclerTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecyclerTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and casts the binding object the framework creates for it to this
        // type.
        return (RecyclerTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_workspace_template_list, root, attachToRoot, component);
    }
}
