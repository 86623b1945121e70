/*
 * Stand-in for Realm's io.realm.internal.ObserverPairList: the change listeners registered on an
 * object, each with the listener it calls. ProxyState (io.realm.t1_2) keeps one.
 */
package io.realm.internal;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ObserverPairList<T extends ObserverPairList.ObserverPair> {
    private final List<T> pairs = new CopyOnWriteArrayList<>();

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

    public void add(T pair) {
        pairs.add(pair);
    }

    public void foreach(Callback<T> callback) {
        for (T pair : pairs) callback.a(pair, pair.observer);
    }
}
