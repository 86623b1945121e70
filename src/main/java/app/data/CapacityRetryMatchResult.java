/*
 * Holds one long capacity for the retry path; equality and hash are both taken from that field
 * alone.
 */
package app.data;

public final class CapacityRetryMatchResult {
    /**
     * Public and not final, so it can change after construction, which also changes the hash of an
     * instance already stored in a hash-based collection.
     */
    public long capacity;

    public final long getCapacity() {
        return this.capacity;
    }

    public CapacityRetryMatchResult(long capacity) {
        this.capacity = capacity;
    }

    @Override
    public String toString() {
        return "DataRetryRequestMatchResult(capacity=" + this.capacity + ")";
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.capacity);
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once; null or any other class falls through to false.
        if (this != other) {
            if (other instanceof CapacityRetryMatchResult) {
                CapacityRetryMatchResult result = (CapacityRetryMatchResult) other;
                if (this.capacity == result.capacity) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
