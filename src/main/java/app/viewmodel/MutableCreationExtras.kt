/*
 * Starts with the given extras' entries copied in, then set adds or overwrites single keys.
 */
package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

class MutableCreationExtras(
    initialExtras: CreationExtras = Empty
) : CreationExtras() {

    init {
        asMap().putAll(initialExtras.asMap())
    }

    fun<T> set(key: Key<T>, value: T) {
        asMap()[key] = value
    }

}
