/*
 * A SparseArray marked Serializable. Its helper reports whether a key maps to a non-null value.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.util

import android.util.SparseArray
import java.io.Serializable

open class SerializableSparseArray<T> : SparseArray<T>(), Serializable{
    fun hasValueAt(index: Int): Boolean {
        // The argument is used as a key, so this looks up by key and not by position.
        return get(index) != null
    }
}
