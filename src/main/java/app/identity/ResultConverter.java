/*
 * Converts an IdentityReply into an InstrumentType.
 */
package app.identity;

import app.connection3.IdentityReply;
import app.model3.InstrumentType;

public interface ResultConverter {
    InstrumentType convert(IdentityReply result);
}
