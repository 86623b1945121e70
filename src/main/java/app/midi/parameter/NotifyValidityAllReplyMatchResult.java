/*
 * Holds one boolean validity result for a reply, with equality decided by that value alone.
 */
package app.midi.parameter;

public final class NotifyValidityAllReplyMatchResult {
    public boolean validity;

    public NotifyValidityAllReplyMatchResult(boolean validity) {
        this.validity = validity;
    }

    public final boolean getValidity() {
        return this.validity;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotifyValidityAllReplyMatchResult)) {
            return false;
        }
        NotifyValidityAllReplyMatchResult other = (NotifyValidityAllReplyMatchResult) obj;
        return this.validity == other.validity;
    }

    /**
     * Yields 1 for true and 0 for false, so two instances that equals accepts share a hash code.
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
     * Prints the single field, for example NotifyValidityAllReplyMatchResult(validity=false).
     */
    public String toString() {
        return "NotifyValidityAllReplyMatchResult(validity=" + this.validity + ')';
    }
}
