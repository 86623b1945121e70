package app.usecase2;

import android.net.Uri;

import io.reactivex.Observable;

/**
 * Same arguments as CopyControl.copy, but returns Observable rather than b_2.
 */
public interface CreateControl {
    Observable create(Uri uri, Uri uri1, String tag);
}
