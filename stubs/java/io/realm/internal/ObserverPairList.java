/*
 * Stand-in for Realm's io.realm.internal.ObserverPairList: the change listeners registered on an
 * object, each with the listener it calls. ProxyState (io.realm.t1_2) keeps one; nothing here
 * registers a listener.
 */
package io.realm.internal;

public class ObserverPairList<T extends ObserverPairList.ObserverPair> {

    public abstract static class ObserverPair<T, S> {
        final T observer;
        protected final S listener;

        public ObserverPair(T observer, S listener) {
            this.observer = observer;
            this.listener = listener;
        }
    }

    /** What is done with each pair when the list is called; under its obfuscated name a. */
    public interface Callback<T extends ObserverPair> {
        void a(T pair, Object observer);
    }
}
