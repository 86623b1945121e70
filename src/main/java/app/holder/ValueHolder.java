/*
 * Keeps one value fixed at construction; both the field and the getter return that same reference.
 */
package app.holder;

public final class ValueHolder<T> {
    public final T value;

    public ValueHolder(T value) {
        this.value = value;
    }

    public final T getValue() {
        return this.value;
    }
}
