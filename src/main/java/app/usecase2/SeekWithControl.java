package app.usecase2;

import app.state.TextAlignment;
import ze.b_2;

/**
 * Millisecond seek combined with a TextAlignment, where SeekControlD4 takes a notch instead.
 */
public interface SeekWithControl {
    b_2 seekWith(long timeMs, TextAlignment alignment);
}
