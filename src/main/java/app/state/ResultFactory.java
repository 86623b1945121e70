/*
 * Builds a CharsetType from an AbilitySpec and a Language.
 */
package app.state;

import app.settings7.AbilitySpec;
import app.settings7.Language;

public interface ResultFactory {
    public abstract CharsetType create(AbilitySpec abilitySpec, Language language);
}
