package app.list.item;

/**
 * The data a generic ListItem.Item carries; no caller reads any member of it.
 */
public final class ItemPayload {
}
