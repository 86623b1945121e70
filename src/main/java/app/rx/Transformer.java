package app.rx;

import io.reactivex.Observable;

/**
 * Implementations receive a tag string along with the upstream to transform.
 */
public interface Transformer {
    Observable transform(Observable upstream, String tag);
}
