package serializers

import kotlin.reflect.KClass

import qg.KSerializer

import ug.ArrayListSerializer
import ug.BooleanArraySerializer
import ug.BooleanSerializer
import ug.ByteArraySerializer
import ug.ByteSerializer
import ug.CharArraySerializer
import ug.CharSerializer
import ug.DoubleArraySerializer
import ug.DoubleSerializer
import ug.FloatArraySerializer
import ug.FloatSerializer
import ug.IntArraySerializer
import ug.IntSerializer
import ug.LinkedHashMapSerializer
import ug.LinkedHashSetSerializer
import ug.LongArraySerializer
import ug.LongSerializer
import ug.MapEntrySerializer
import ug.NullableSerializer
import ug.PairSerializer
import ug.ReferenceArraySerializer
import ug.ShortArraySerializer
import ug.ShortSerializer
import ug.StringSerializer
import ug.TripleSerializer
import ug.UnitSerializer

/** Returns array serializer for elements of [kClass]. */
public fun <T : Any, E : T?> arraySerializer(kClass: KClass<T>, elementSerializer: KSerializer<E>): KSerializer<Array<E>> =
    ReferenceArraySerializer(kClass, elementSerializer)

/** Returns array serializer for primitive [BooleanArray] type. */
public fun booleanArraySerializer(): KSerializer<BooleanArray> = BooleanArraySerializer

/** Returns array serializer for primitive [ByteArray] type. */
public fun byteArraySerializer(): KSerializer<ByteArray> = ByteArraySerializer

/** Returns array serializer for primitive [CharArray] type. */
public fun charArraySerializer(): KSerializer<CharArray> = CharArraySerializer

/** Returns array serializer for primitive [DoubleArray] type. */
public fun doubleArraySerializer(): KSerializer<DoubleArray> = DoubleArraySerializer

/** Returns array serializer for primitive [FloatArray] type. */
public fun floatArraySerializer(): KSerializer<FloatArray> = FloatArraySerializer

/** Returns array serializer for primitive [IntArray] type. */
public fun intArraySerializer(): KSerializer<IntArray> = IntArraySerializer

/** Returns list serializer for type [T]. */
public fun <T> listSerializer(elementSerializer: KSerializer<T>): KSerializer<List<T>> =
    ArrayListSerializer(elementSerializer)

/** Returns array serializer for primitive [LongArray] type. */
public fun longArraySerializer(): KSerializer<LongArray> = LongArraySerializer

/** Returns map entry serializer for types [K] and [V]. */
public fun <K, V> mapEntrySerializer(keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>): KSerializer<Map.Entry<K, V>> =
    MapEntrySerializer(keySerializer, valueSerializer)

/** Returns map serializer for types [K] and [V]. */
public fun <K, V> mapSerializer(keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>): KSerializer<Map<K, V>> =
    LinkedHashMapSerializer(keySerializer, valueSerializer)

/** Returns pair serializer for types [K] and [V]. */
public fun <K, V> pairSerializer(keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>): KSerializer<Pair<K, V>> =
    PairSerializer(keySerializer, valueSerializer)

/** Returns set serializer for type [T]. */
public fun <T> setSerializer(elementSerializer: KSerializer<T>): KSerializer<Set<T>> = LinkedHashSetSerializer(elementSerializer)

/** Returns array serializer for primitive [ShortArray] type. */
public fun shortArraySerializer(): KSerializer<ShortArray> = ShortArraySerializer

/** Returns triple serializer for types [A], [B], and [C]. */
public fun <A, B, C> tripleSerializer(
    aSerializer: KSerializer<A>,
    bSerializer: KSerializer<B>,
    cSerializer: KSerializer<C>
): KSerializer<Triple<A, B, C>> = TripleSerializer(aSerializer, bSerializer, cSerializer)

/** Returns a serializer that also accepts null, unless this one already does. */
public fun <T : Any> KSerializer<T>.nullable(): KSerializer<T?> =
    if (descriptor.isNullable) this as KSerializer<T?>
    else NullableSerializer(this)

/** Returns serializer for objects of type [Unit] */
public fun Unit.serializer(): KSerializer<Unit> = UnitSerializer

/** Returns serializer for objects of type [Boolean] */
public fun Boolean.Companion.serializer(): KSerializer<Boolean> = BooleanSerializer

/** Returns serializer for objects of type [Byte] */
public fun Byte.Companion.serializer(): KSerializer<Byte> = ByteSerializer

/** Returns serializer for objects of type [Char] */
public fun Char.Companion.serializer(): KSerializer<Char> = CharSerializer

/** Returns serializer for objects of type [Double] */
public fun Double.Companion.serializer(): KSerializer<Double> = DoubleSerializer

/** Returns serializer for objects of type [Float] */
public fun Float.Companion.serializer(): KSerializer<Float> = FloatSerializer

/** Returns serializer for objects of type [Int] */
public fun Int.Companion.serializer(): KSerializer<Int> = IntSerializer

/** Returns serializer for objects of type [Long] */
public fun Long.Companion.serializer(): KSerializer<Long> = LongSerializer

/** Returns serializer for objects of type [Short] */
public fun Short.Companion.serializer(): KSerializer<Short> = ShortSerializer

/** Returns serializer for objects of type [String] */
public fun String.Companion.serializer(): KSerializer<String> = StringSerializer
