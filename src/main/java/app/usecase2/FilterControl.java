package app.usecase2;

import app.filter.AudioFormat;
import ze.b_2;

/**
 * The filter choice is passed only as an AudioFormat value.
 */
public interface FilterControl {
    b_2 applyFilter(AudioFormat audioformat);
}
