package model;

/**
 * Marker for the rows that the item list adapters (app.adapter2.ItemListAdapter) hold.
 */
public interface ListItem {
}
