/*
 * Holds one boolean validity result, and two instances count as equal when their validity values
 * match.
 */
package app.midi.parameter;

public final class NotifyValidityAllMatchResult {
    public boolean validity;

    public NotifyValidityAllMatchResult(boolean validity) {
        this.validity = validity;
    }

    public final boolean getValidity() {
        return this.validity;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotifyValidityAllMatchResult)) {
            return false;
        }
        NotifyValidityAllMatchResult other = (NotifyValidityAllMatchResult) obj;
        return this.validity == other.validity;
    }

    /**
     * Returns 1 when validity is true and 0 when it is false, so equal instances always hash
     * equally, as equals requires.
     */
    public int hashCode() {
        boolean bool = this.validity;
        if (bool) {
            int i = 1;
            if (bool) {
                i = 1;
            }
            return i;
        }
        return 0;
    }

    /**
     * Prints the single field, for example NotifyValidityAllMatchResult(validity=true).
     */
    public String toString() {
        return "NotifyValidityAllMatchResult(validity=" + this.validity + ')';
    }
}
