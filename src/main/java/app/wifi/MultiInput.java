/*
 * A referenceable node whose inputs are all set at once, as one list.
 */
package app.wifi;

import java.util.List;

public interface MultiInput extends Referenceable {
    void setInputs(List inputs);
}
