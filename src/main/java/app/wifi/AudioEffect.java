package app.wifi;

import ze.b_2;

/**
 * Takes another Referenceable as input and can be enabled or disabled.
 */
public interface AudioEffect extends Referenceable {
    void setInput(Referenceable relay);

    b_2 setIsEnabled(boolean enabled);
}
