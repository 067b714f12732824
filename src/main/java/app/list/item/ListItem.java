/*
 * Base type for list entries, carrying a numeric type and an item id. It supplies a DiffUtil
 * callback that treats two entries as the same item when their ids match and as unchanged when
 * equals holds. Item stores the id and a payload.
 */
package app.list.item;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ListItem {

  public static final Companion COMPANION = new Companion(null);
  public static final DiffUtil.ItemCallback<ListItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<ListItem>() {
    @Override
    public boolean areItemsTheSame(ListItem oldItem, ListItem newItem) {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      return oldItem.getItemId() == newItem.getItemId();
    }

    @Override
    public boolean areContentsTheSame(ListItem oldItem, ListItem newItem) {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      // Neither ListItem nor Item overrides equals, so this is true only for the same instance,
      // and any newly created entry counts as changed.
      return Intrinsics.areEqual(oldItem, newItem);
    }
  };
  public static final class Item extends ListItem {

    public long itemId;
    public ItemPayload payload;

    @Override
    public long getItemId() {
      return itemId;
    }

    public final ItemPayload getPayload() {
      return payload;
    }
  }

  public static final class Companion {

    public Companion() {}

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  public int type;

  public final int getType() {
    return this.type;
  }

  public abstract long getItemId();
}
