/*
 * An immutable pair of a double core and an int oldValue with value equality. equals compares core
 * using Double.compare, so NaN equals NaN and 0.0 differs from -0.0, which matches
 * Double.hashCode. hashCode is the core hash times 31 plus the oldValue hash.
 */
package app.settings5;

public final class EachKeyValue {
    public final double core;
    public final int oldValue;

    public EachKeyValue(double core, int oldValue) {
        this.core = core;
        this.oldValue = oldValue;
    }

    public final double getCore() {
        return this.core;
    }

    public final int getOldValue() {
        return this.oldValue;
    }

    public String toString() {
        return "EachKeyValue(core=" + Double.valueOf(this.core) + ", oldValue=" + Integer.valueOf(this.oldValue) + ")";
    }

    public int hashCode() {
        return (Double.hashCode(this.core) * 31) + Integer.hashCode(this.oldValue);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EachKeyValue)) {
            return false;
        }
        EachKeyValue otherValue = (EachKeyValue) other;
        if (Double.compare(this.core, otherValue.core) != 0) {
            return false;
        }
        return this.oldValue == otherValue.oldValue;
    }
}
