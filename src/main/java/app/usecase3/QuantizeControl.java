package app.usecase3;

import com.dalratix.kotlinsmfutilitylib.QuantizeGrid;

import ze.b_2;

/**
 * Grid and offset are set separately; reset takes no argument.
 */
public interface QuantizeControl {
    b_2 setGrid(QuantizeGrid grid);
    b_2 setOffset(long offset);
    b_2 reset();
}
