package app.usecase2;

import app.settings7.Temperament;
import ze.b_2;

/**
 * Takes a Temperament, the same type ValidateControl.validate accepts.
 */
public interface PrepareControl {
    b_2 prepare(Temperament temperament);
}
