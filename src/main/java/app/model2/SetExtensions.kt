/*
 * Adds a toggle to mutable sets: removes the element if present, otherwise adds it.
 */
package app.model2

fun <T> MutableSet<T>.toggle(o: T): Unit {
    if (this.contains(o)) this.remove(o)
    else this.add(o)
}
