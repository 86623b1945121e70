/*
 * Builds an Android Bundle from key–value pairs, picking for each value the typed put method that
 * matches its runtime class, so callers need not name the types.
 */
package app.bundle

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import java.io.Serializable

object BundleFactory {

    /**
     * キーと値のペアを受け取り、Bundle を生成して返します。
     * 値の型は基本データ型とその配列、Bundle, CharSequence, Parcelable, Serializable,
     * IBinder, Size, SizeF を受け付けます。
     *
     * @param pairs バンドルに設定するキーと値のペア
     * @return バンドル
     * @throws IllegalArgumentException 対応していない型の値が含まれる場合
     */
    @JvmStatic
    fun createBundle(
        vararg pairs: Pair<String, Any?>,
    ): Bundle {
        // The pair count is only a capacity hint. A repeated key is overwritten, so the last pair
        // with that key wins.
        val bundle = Bundle(pairs.size)
        for ((key, value) in pairs) {
            // Branches are tested top to bottom, so order decides values that match more than one
            // type. Bundle is matched before Parcelable, and a String is a CharSequence, so it is
            // stored through putCharSequence rather than putSerializable. A class that is both
            // Parcelable and Serializable goes to putParcelable.
            when (value) {
                // A null value still stores the key, through putString, with no value.
                null -> bundle.putString(key, null)
                is Boolean -> bundle.putBoolean(key, value)
                is Byte -> bundle.putByte(key, value)
                is Char -> bundle.putChar(key, value)
                is Double -> bundle.putDouble(key, value)
                is Float -> bundle.putFloat(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Short -> bundle.putShort(key, value)
                is Bundle -> bundle.putBundle(key, value)
                is CharSequence -> bundle.putCharSequence(key, value)
                is Parcelable -> bundle.putParcelable(key, value)

                // Arrays
                is BooleanArray -> bundle.putBooleanArray(key, value)
                is ByteArray -> bundle.putByteArray(key, value)
                is CharArray -> bundle.putCharArray(key, value)
                is DoubleArray -> bundle.putDoubleArray(key, value)
                is FloatArray -> bundle.putFloatArray(key, value)
                is IntArray -> bundle.putIntArray(key, value)
                is LongArray -> bundle.putLongArray(key, value)
                is ShortArray -> bundle.putShortArray(key, value)

                is Array<*> -> when {
                    // Object arrays are sorted by their declared component type, not by their
                    // elements. An Array<Any> holding only strings fails every check below and
                    // throws, while an Array<String> reaches putStringArray.
                    Parcelable::class.java.isAssignableFrom(value.javaClass.componentType) -> {
                        @Suppress("UNCHECKED_CAST")
                        bundle.putParcelableArray(
                            key,
                            value as Array<Parcelable>,
                        )
                    }

                    // String is tested before CharSequence, so a String array is stored with
                    // putStringArray.
                    String::class.java.isAssignableFrom(value.javaClass.componentType) -> {
                        @Suppress("UNCHECKED_CAST")
                        bundle.putStringArray(
                            key,
                            value as Array<String>,
                        )
                    }

                    CharSequence::class.java.isAssignableFrom(value.javaClass.componentType) -> {
                        @Suppress("UNCHECKED_CAST")
                        bundle.putCharSequenceArray(
                            key,
                            value as Array<CharSequence>,
                        )
                    }

                    // Any other array whose component type is Serializable, such as an Array<Int>
                    // of boxed values, is stored whole as one Serializable, since Java arrays are
                    // serializable.
                    Serializable::class.java.isAssignableFrom(value.javaClass.componentType) -> bundle.putSerializable(
                        key,
                        value as Serializable,
                    )

                    else -> throw IllegalArgumentException(
                        "Illegal value array type ${value.javaClass.componentType.canonicalName} for key \"$key\"",
                    )
                }

                is Serializable -> bundle.putSerializable(key, value)
                is IBinder -> bundle.putBinder(key, value)
                is Size -> bundle.putSize(key, value)
                is SizeF -> bundle.putSizeF(key, value)
                else -> throw IllegalArgumentException(
                    "Illegal value type ${value.javaClass.canonicalName} for key \"$key\"",
                )
            }
        }
        // An unsupported value throws out of the loop, so a partly filled Bundle is never
        // returned.
        return bundle
    }
}
