package app.usecase3;

import app.model3.SpSize;
import ze.b_2;

/**
 * Applier2 and Applier3 share this shape for other value types.
 */
public interface Applier {
    b_2 apply(SpSize size);
}
