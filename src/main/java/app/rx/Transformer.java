package app.rx;

import ze.k_2;

/**
 * Implementations receive a tag string along with the upstream to transform.
 */
public interface Transformer {
    k_2 transform(k_2 upstream, String tag);
}
