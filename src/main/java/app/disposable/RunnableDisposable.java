/*
 * Runs the wrapped Runnable on the first dispose, on the caller's thread; an exception from run
 * propagates out of dispose, and toString shows the state and the held reference.
 */
package app.disposable;

public final class RunnableDisposable extends ReferenceDisposable {
    public RunnableDisposable(Runnable runnable) {
        super(runnable);
    }

    @Override
    public void disposeValue(Object obj) {
        Runnable runnable = (Runnable) obj;
        runSafely(runnable);
    }

    public void runSafely(Runnable runnable) {
        runnable.run();
    }

    @Override
    public String toString() {
        return "RunnableDisposable(disposed=" + isDisposed() + ", " + get() + ")";
    }
}
