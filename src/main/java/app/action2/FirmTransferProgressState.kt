/*
 * A pbandk message whose single oneof holds either a running progress ratio or a completed flag.
 * The two descriptor fields read through the progressValue and completedValue getters, which
 * return null unless progress holds that case, so only the active case has a value to encode.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * How far a firmware download or update has got: a ratio while it runs, or whether it is
 * completed (the progress oneof). The field numbers are those its decoder (FirmwareUpdateDecoders'
 * decodeFirst) reads.
 */
data class FirmTransferProgressState(
    val progress: ProgressOneof<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    /**
     * This is null both when progress is null and when it holds CompletedValue. For example, a
     * completed state gives null here and true from completedValue.
     */
    val progressValue: Double?
        get() = (progress as? ProgressOneof.ProgressValue)?.value

    val completedValue: Boolean?
        get() = (progress as? ProgressOneof.CompletedValue)?.value

    override val descriptor: MessageDescriptor<FirmTransferProgressState> get() = Companion.descriptor

    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Each subclass fixes the value type, so code matching on ProgressOneof gets a typed value.
     */
    sealed class ProgressOneof<V>(value: V) : Message.OneOf<V>(value) {
        class ProgressValue(progressValue: Double) : ProgressOneof<Double>(progressValue)
        class CompletedValue(completedValue: Boolean) : ProgressOneof<Boolean>(completedValue)
    }

    companion object : Message.Companion<FirmTransferProgressState> {
        override val descriptor: MessageDescriptor<FirmTransferProgressState> by lazy {
            MessageDescriptor(
                "FirmTransferProgressState",
                FirmTransferProgressState::class,
                this,
                listOf(
                    FieldDescriptor(this::descriptor, "progress_value", 444556, FieldDescriptor.Type.Primitive.Double(true), FirmTransferProgressState::progressValue, true, "progressValue"),
                    FieldDescriptor(this::descriptor, "completed_value", 564553, FieldDescriptor.Type.Primitive.Bool(true), FirmTransferProgressState::completedValue, true, "completedValue"),
                )
            )
        }

        override fun decodeWith(u: MessageDecoder): FirmTransferProgressState = decodeFirst(u)

        /**
         * Unlike descriptor, this is the Lazy wrapper itself, so callers need .value to get the
         * instance.
         */
        val defaultInstance = lazy { FirmTransferProgressState() }
    }
}
