/*
 * A collection of Disposable items with add, contains and remove operations.
 */
package app.disposable;

public interface DisposableContainer {
    boolean add(Disposable disposable);

    boolean contains(Disposable disposable);

    boolean remove(Disposable disposable);
}
