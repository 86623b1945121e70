/*
 * Wraps one long capacity as a value object: equality and hash both come from that single field,
 * so two results with the same capacity compare equal and hash alike.
 */
package app.data;

public final class CapacityMatchResult {
    public long capacity;

    public final long getCapacity() {
        return this.capacity;
    }

    public CapacityMatchResult(long capacity) {
        this.capacity = capacity;
    }

    @Override
    public String toString() {
        return "DataRequestMatchResult(capacity=" + this.capacity + ")";
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.capacity);
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once; otherwise null or another class fails the
        // instanceof test and yields false.
        if (this != other) {
            if (other instanceof CapacityMatchResult) {
                CapacityMatchResult result = (CapacityMatchResult) other;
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
