package app.usecase3;

import app.song.PageSize;
import ze.b_2;

/**
 * The state is passed as a PageSize value.
 */
public interface StateSetter {
    b_2 setState(PageSize state);
}
