package app.util

/**
 * Index look-ups that give null where the list has no match.
 */
object ListUtils {
    @JvmStatic
    fun <T> indexOfOrNull(list: List<T>, element: T): Int? = list.indexOf(element).takeIf { it >= 0 }

    fun <T> indexOf(list: List<T>, element: T): Int? = indexOfOrNull(list, element)

    fun <T> findIndex(list: List<T>, element: T): Int? = indexOfOrNull(list, element)

    fun <T> indexOfSong(list: List<T>, song: T): Int? = indexOfOrNull(list, song)

    fun <T> findIndex(list: List<T>, predicate: (T) -> Boolean): Int? = indexOfFirstOrNull(list, predicate)

    fun <T> indexOfFirst(list: List<T>, predicate: (T) -> Boolean): Int? = indexOfFirstOrNull(list, predicate)

    fun <T> indexOfFirstOrNull(list: List<T>, predicate: (T) -> Boolean): Int? =
        list.indexOfFirst(predicate).takeIf { it >= 0 }
}

/**
 * The index of the first element that matches, or null.
 */
fun <T> List<T>.findIndex(predicate: (T) -> Boolean): Int? = ListUtils.indexOfFirstOrNull(this, predicate)

@JvmName("findIndexIn")
fun <T> findIndex(list: List<T>, predicate: (T) -> Boolean): Int? = ListUtils.indexOfFirstOrNull(list, predicate)

/**
 * The index of the element, or null where the list doesn't hold it.
 */
fun <T> List<T>.indexOfOrNull(element: T): Int? = ListUtils.indexOfOrNull(this, element)

/** The index of the element, or null when the list doesn't hold it (the playlist's look-up of the current song). */
fun <T> List<T>.findPos(element: T): Int? = ListUtils.indexOfOrNull(this, element)

/** findIndex under the name the preset MIDI minor category change imports it by. */
fun <T> List<T>.indexOfFirstOrNull(predicate: (T) -> Boolean): Int? = ListUtils.indexOfFirstOrNull(this, predicate)
