package app.usecase2;

import app.state.TextAlignment;
import ze.b_2;

/**
 * Tick-based move combined with a TextAlignment, the tick counterpart of SeekWithControl.
 */
public interface MoveWithControl {
    b_2 moveWith(long tick, TextAlignment alignment);
}
