/*
 * Decodes small wrapper messages, each holding one value of type Boolean, ByteArr, Double, Float,
 * Int, Long or String, from a pbandk MessageDecoder. Each read* function hands straight to its
 * load* counterpart. Each load* function starts from a type default and lets readMessage feed it
 * every decoded field. It keeps only field 1 and builds the state object from that value plus
 * whatever readMessage returns.
 */
package app.belvavo

import pbandk.MessageDecoder
import pbandk.ByteArr

/**
 * Each read* function calls the matching load* function with the same arguments and adds no logic
 * of its own.
 */
public fun readBooleanState(factory: BooleanState.BooleanStateFactory, layoutBuilder: MessageDecoder): BooleanState {
    return loadBooleanState(factory, layoutBuilder)
}

public fun readObjectState(factory: ObjectState.ObjectStateFactory, layoutBuilder: MessageDecoder): ObjectState {
    return loadObjectState(factory, layoutBuilder)
}

public fun readDoubleState(factory: DoubleState.DoubleStateFactory, layoutBuilder: MessageDecoder): DoubleState {
    return loadDoubleState(factory, layoutBuilder)
}

public fun readFloatState(factory: FloatState.FloatStateFactory, layoutBuilder: MessageDecoder): FloatState {
    return loadFloatState(factory, layoutBuilder)
}

public fun readIntState(factory: IntState.IntStateFactory, layoutBuilder: MessageDecoder): IntState {
    return loadIntState(factory, layoutBuilder)
}

public fun readLongState(factory: LongState.LongStateFactory, layoutBuilder: MessageDecoder): LongState {
    return loadLongState(factory, layoutBuilder)
}

public fun readStringState(factory: StringState.StringStateFactory, layoutBuilder: MessageDecoder): StringState {
    return loadStringState(factory, layoutBuilder)
}

public fun readIntValueState(factory: IntValueState.IntValueStateFactory, layoutBuilder: MessageDecoder): IntValueState {
    return loadIntValueState(factory, layoutBuilder)
}

public fun readLongValueState(factory: LongValueState.LongValueStateFactory, layoutBuilder: MessageDecoder): LongValueState {
    return loadLongValueState(factory, layoutBuilder)
}

/**
 * The callback runs once per decoded field, so if field 1 appears more than once the last value
 * wins. If field 1 never arrives the result is false. Other field numbers are skipped. A field 1
 * value that is not a Boolean makes the cast throw a ClassCastException.
 */
public fun loadBooleanState(factory: BooleanState.BooleanStateFactory, layoutBuilder: MessageDecoder): BooleanState {
    var value: Boolean = false
    val unkeyedField = layoutBuilder.readMessage(factory) { fieldNumber, keyedValue ->
        if (fieldNumber == 1) {
            value = keyedValue as Boolean
        }
    }
    return BooleanState(value, unkeyedField)
}

public fun loadObjectState(factory: ObjectState.ObjectStateFactory, layoutBuilder: MessageDecoder): ObjectState {
    // If field 1 is absent, the state keeps ByteArr.empty rather than null.
    var value: ByteArr = ByteArr.empty
    val unkeyedField = layoutBuilder.readMessage(factory) { fieldNumber, keyedValue ->
        if (fieldNumber == 1) {
            value = keyedValue as ByteArr
        }
    }
    return ObjectState(value, unkeyedField)
}

public fun loadDoubleState(factory: DoubleState.DoubleStateFactory, layoutBuilder: MessageDecoder): DoubleState {
    // Like the other numeric loaders, a missing field 1 leaves the zero default, so an absent
    // value and an explicit 0.0 decode the same.
    var value: Double = 0.0
    val unkeyedField = layoutBuilder.readMessage(factory) { fieldNumber, keyedValue ->
        if (fieldNumber == 1) {
            value = keyedValue as Double
        }
    }
    return DoubleState(value, unkeyedField)
}

public fun loadFloatState(factory: FloatState.FloatStateFactory, layoutBuilder: MessageDecoder): FloatState {
    var value: Float = 0.0f
    val unkeyedField = layoutBuilder.readMessage(factory) { fieldNumber, keyedValue ->
        if (fieldNumber == 1) {
            value = keyedValue as Float
        }
    }
    return FloatState(value, unkeyedField)
}

public fun loadIntState(factory: IntState.IntStateFactory, layoutBuilder: MessageDecoder): IntState {
    var value: Int = 0
    val unkeyedField = layoutBuilder.readMessage(factory) { fieldNumber, keyedValue ->
        if (fieldNumber == 1) {
            value = keyedValue as Int
        }
    }
    return IntState(value, unkeyedField)
}

public fun loadLongState(factory: LongState.LongStateFactory, layoutBuilder: MessageDecoder): LongState {
    var value: Long = 0L
    val unkeyedField = layoutBuilder.readMessage(factory) { fieldNumber, keyedValue ->
        if (fieldNumber == 1) {
            value = keyedValue as Long
        }
    }
    return LongState(value, unkeyedField)
}

public fun loadStringState(factory: StringState.StringStateFactory, layoutBuilder: MessageDecoder): StringState {
    // A missing field 1 yields an empty string, never null.
    var value: String = ""
    val unkeyedField = layoutBuilder.readMessage(factory) { fieldNumber, keyedValue ->
        if (fieldNumber == 1) {
            value = keyedValue as String
        }
    }
    return StringState(value, unkeyedField)
}

/**
 * This has the same field-1 rule as loadIntState and differs only in the factory passed and the
 * state type built.
 */
public fun loadIntValueState(factory: IntValueState.IntValueStateFactory, layoutBuilder: MessageDecoder): IntValueState {
    var value: Int = 0
    val unkeyedField = layoutBuilder.readMessage(factory) { fieldNumber, keyedValue ->
        if (fieldNumber == 1) {
            value = keyedValue as Int
        }
    }
    return IntValueState(value, unkeyedField)
}

/**
 * This mirrors loadLongState but goes through the LongValueState factory and constructor.
 */
public fun loadLongValueState(factory: LongValueState.LongValueStateFactory, layoutBuilder: MessageDecoder): LongValueState {
    var value: Long = 0L
    val unkeyedField = layoutBuilder.readMessage(factory) { fieldNumber, keyedValue ->
        if (fieldNumber == 1) {
            value = keyedValue as Long
        }
    }
    return LongValueState(value, unkeyedField)
}
