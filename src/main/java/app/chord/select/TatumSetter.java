package app.chord.select;

import com.dalratix.kotlinmusiccomponentlib.Tatum;

import ze.b_2;

/**
 * Sets a Tatum with no tick; compare TatumControl.setTatumAt, which takes one.
 */
public interface TatumSetter {

    b_2 setTatum(Tatum tatum);
}
