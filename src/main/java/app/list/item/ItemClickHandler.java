/*
 * Passes a clicked item to callback; a null item is rejected, and callback must be set before the
 * first dispatch.
 */
package app.list.item;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickHandler {

  public Function1<ListItem.Item, Unit> callback;

  public final void dispatchClick(ListItem.Item item) {
    Intrinsics.checkNotNullParameter(item, "item");
    callback.invoke(item);
  }

}
