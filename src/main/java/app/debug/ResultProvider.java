package app.debug;

import ze.b_2;
import ze.q_2;

/**
 * Command results and flow results come back as two distinct return types.
 */
public interface ResultProvider {
    b_2 commandResults();

    q_2 flowResults();
}
