package app.usecase2;

import ze.b_2;

/**
 * Item operations are keyed by a String; clear, refresh and sync take no key.
 */
public interface TrackSelectionControls {
    b_2 selectItem(String key);
    b_2 removeItem(String key);
    b_2 addItem(String key);
    b_2 clearItems();
    b_2 renameItem(String key);
    b_2 refreshItems();
    b_2 syncItems();
    b_2 openItem(String key);
}
