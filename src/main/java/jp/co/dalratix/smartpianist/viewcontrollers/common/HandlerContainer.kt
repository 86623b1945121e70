/*
 * Keeps handlers tied to owner objects that are held only through weak references, so a handler
 * drops out once its owner has been garbage collected. Every read or change runs under a
 * one-permit semaphore. The list of owned handlers is rebuilt without cleared references on each
 * add and each read.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common

import java.lang.ref.WeakReference
import java.util.concurrent.Semaphore

class HandlerContainer<ClosureType> {

    private val lock = Semaphore(1)
    private var handlersByOwner = mutableMapOf<Any, ClosureType>()
    private var ownedHandlers = mutableListOf<Pair<WeakReference<Any>, ClosureType>>()

    private fun purgeClearedReferences() {
        val owned = ownedHandlers.filter { it.first.get() != null }
        this.ownedHandlers = owned.toMutableList()
    }

    /**
     * Returns a snapshot so callers can iterate without holding the lock. Handlers from
     * handlersByOwner come first, followed by owned handlers in the order they were added.
     */
    fun allHandlers(): List<ClosureType> {
        var handlers: List<ClosureType> = listOf()
        var ownedOnly: List<ClosureType> = handlers
        val closure: () -> Unit = {
            handlers = this.handlersByOwner.values.toList()
            purgeClearedReferences()
            ownedOnly = this.ownedHandlers.map { it.second }
        }
        this.lock.acquire()
        closure()
        this.lock.release()
        return handlers + ownedOnly
    }

    /** Adds a handler that lasts as long as its owner. */
    fun addHandler(weakOwner: Any, handler: ClosureType) {
        val closure: () -> Unit = {
            purgeClearedReferences()
            this.ownedHandlers.add(Pair(WeakReference(weakOwner), handler))
        }
        this.lock.acquire()
        closure()
        this.lock.release()
    }

    // The other forms callers add handlers in; the arguments of the first are not used.
    fun addHandler(useNamed: Array<out Any?>, weakOwner: Any, handler: ClosureType) = addHandler(weakOwner, handler)
    fun register(args: Array<out Any?>, target: Any, handler: ClosureType) = addHandler(target, handler)
    fun addObserver(args: Array<out Any?>, target: Any, handler: ClosureType) = addHandler(target, handler)
    fun getAllHandlers(): List<ClosureType> = allHandlers()
    fun removeObserver(target: Any) = removeHandler(target)
    fun unregister(target: Any) = removeHandler(target)

    /**
     * Owners are matched with equals, so every handler whose owner equals handlerOwner is removed.
     * Entries whose owner was already collected are kept until the next purge.
     */
    fun removeHandler(handlerOwner: Any) {
        val closure: () -> Unit = {
            this.handlersByOwner.remove(handlerOwner)
            val filtered = this.ownedHandlers.filter { it.first.get() != handlerOwner }
            this.ownedHandlers = filtered.toMutableList()
        }
        this.lock.acquire()
        closure()
        this.lock.release()
    }
}
