package app.hls.parser;

import com.google.android.exoplayer2.offline.FilterableManifest;

import java.util.Collections;
import java.util.List;

/**
 * Base class holding a label, an unmodifiable list of items and a flag.
 */
public abstract class BasePlaylist implements FilterableManifest {

    public final String label;
    /** Unmodifiable view of the list passed to the constructor. */
    public final List items;
    public final boolean live;

    public BasePlaylist(String label, List<?> items, boolean live) {
        this.label = label;
        // Later changes to the caller's list still show through this view, and a null list throws
        // here.
        this.items = Collections.unmodifiableList(items);
        this.live = live;
    }
}
