package app.usecase2;

import app.state.Language;
import ze.b_2;

/**
 * Opens for a given Language value, which is the only argument.
 */
public interface OpenControl {
    b_2 open(Language language);
}
