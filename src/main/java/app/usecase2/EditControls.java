package app.usecase2;

import ze.b_2;

/**
 * Tags, names and queries are plain Strings, while undo, redo and selection calls take none.
 */
public interface EditControls {
    b_2 undo();

    b_2 redo(); 
    b_2 addTag(String tag);
    b_2 removeTag(String tag);
    b_2 selectAll();
    b_2 deselectAll();
    b_2 rename(String name);

    b_2 search(String query);
    b_2 filter(String query);
    b_2 sort(String key);
}
