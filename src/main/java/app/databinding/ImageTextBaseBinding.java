/*
 * Base binding for the list_item_gallery_album row. It stores the two text views and the image
 * view, and it declares the album click listener and the album item as bindable public variables.
 * A subclass implements setViewModel and setInfo and binds these variables to the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.gallery.adapter.AlbumListAdapter;

/**
 * Base binding for an album row: the album's name and count texts and its cover image, with the
 * click listener and the album item as variables.
 */
public abstract class ImageTextBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView imageView;

  /**
   * Public and bindable so that expressions in the row layout can read the click listener; it is
   * assigned through setViewModel.
   */
  @Bindable
  public AlbumListAdapter.AlbumClickListener viewModel;

  /**
   * Holds the album item whose data the row shows; it is assigned through setInfo.
   */
  @Bindable
  public AlbumListAdapter.ListItem.AlbumItem info;

  /**
   * Receives the row's views from the subclass once they have been mapped and keeps them as public
   * final fields, so adapters can use them directly.
   */
  public ImageTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countText, TextView nameText, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
    this.nameText = nameText;
    this.imageView = imageView;
  }

  public abstract void setViewModel(@Nullable AlbumListAdapter.AlbumClickListener viewModel);

  public abstract void setInfo(@Nullable AlbumListAdapter.ListItem.AlbumItem info);

  @NonNull
  public static ImageTextBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageTextBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates list_item_gallery_album; inflateInternal returns the concrete binding registered
    // for that layout.
    return ViewDataBinding.<ImageTextBaseBinding>inflateInternal(inflater,
        com.lanbenia.collage.R.layout.list_item_gallery_album, root, attachToRoot, component);
  }
}
