package app.usecase2;

import app.settings7.Sign;
import ze.b_2;

/**
 * Navigation is parameterised only by a Sign value.
 */
public interface NavigateControl {
    b_2 navigate(Sign sign);
}
