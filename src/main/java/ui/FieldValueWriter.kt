/*
 * Writes one scalar protobuf field by choosing the AbRepeatRange write method that matches the
 * field type.
 */
package ui

import pbandk.FieldDescriptor.FieldType
import app.model.RawBytes

/**
 * The value is cast to the Kotlin type its field type expects: Double, Float for
 * FieldTypeOptionsDefault, Long for both 64-bit kinds, Int for Int32 and UInt32, Boolean, String,
 * or RawBytes for bytes. A value of any other type throws ClassCastException. A field type not
 * listed in the outer branch writes nothing.
 */
fun AbRepeatRange.writeField(fieldNum: Int, type: FieldType.ScalarFieldType, value: Any) {
    when (type) {
        is FieldType.ScalarFieldType.DoubleFieldType,
        is FieldType.ScalarFieldType.FieldTypeOptionsDefault,
        is FieldType.ScalarFieldType.Int64Type,
        is FieldType.ScalarFieldType.SInt64Type,
        is FieldType.ScalarFieldType.Int32Type,
        is FieldType.ScalarFieldType.BoolFieldType,
        is FieldType.ScalarFieldType.StringFieldType,
        is FieldType.ScalarFieldType.BytesFieldType,
        is FieldType.ScalarFieldType.UInt32Type,
    -> when (type) {
            is FieldType.ScalarFieldType.DoubleFieldType -> writeDouble(fieldNum, value as Double)
            is FieldType.ScalarFieldType.FieldTypeOptionsDefault -> writeFloat(fieldNum, value as Float)
            is FieldType.ScalarFieldType.Int64Type -> writeInt64(fieldNum, value as Long)
            is FieldType.ScalarFieldType.SInt64Type -> writeSInt64(fieldNum, value as Long)
            is FieldType.ScalarFieldType.Int32Type -> writeInt32(fieldNum, value as Int)
            is FieldType.ScalarFieldType.BoolFieldType -> writeBool(fieldNum, value as Boolean)
            is FieldType.ScalarFieldType.StringFieldType -> writeString(fieldNum, value as String)
            is FieldType.ScalarFieldType.BytesFieldType -> writeBytes(fieldNum, value as RawBytes)
            is FieldType.ScalarFieldType.UInt32Type -> writeUInt32(fieldNum, value as Int)
            else -> Unit
        }
    }
}
