package app.usecase2;

import app.settings7.Temperament;
import ze.b_2;

/**
 * Shares the Temperament argument type with PrepareControl.prepare.
 */
public interface ValidateControl {
    b_2 validate(Temperament temperament);
}
