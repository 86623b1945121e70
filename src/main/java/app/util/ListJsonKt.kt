/*
 * Copies a list of strings, in order, into a new org.json JSONArray.
 */
package app.util

import org.json.JSONArray

fun List<String>.toJsonArray(): JSONArray {
    val arr = JSONArray()
    for (item in this) arr.put(item)
    return arr
}
