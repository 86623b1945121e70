/*
 * A list whose only starting element is the whole source list. Searches and removals answer false
 * or -1 for any argument that is not a List, without searching.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit

internal class ReloadDataList(private val source: ArrayList<*>) : ArrayList<Any?>() {
    init {
        // Adds source as one element, not its items, so the size starts at 1.
        add(source)
    }

    override fun contains(element: Any?) =
        when {
            element !is List<*> -> false
            else -> super.contains(element)
        }

    override fun indexOf(element: Any?) =
        when {
            element !is List<*> -> -1
            else -> super.indexOf(element)
        }

    override fun lastIndexOf(element: Any?) =
        when {
            element !is List<*> -> -1
            else -> super.lastIndexOf(element)
        }

    override fun remove(element: Any?) =
        when {
            element !is List<*> -> false
            else -> super.remove(element)
        }
}
