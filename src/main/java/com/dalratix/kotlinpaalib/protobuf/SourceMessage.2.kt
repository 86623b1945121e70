/*
 * Immutable protobuf message types, built on the pbandk runtime, describe a MIDI source: a file
 * path, an optional nested configuration and a list of beat ticks. The configuration in turn
 * carries a repeated list of voice entries. Each of the three types follows one pattern: its
 * companion lazily supplies a descriptor and default instance, decoding goes through decodeWith,
 * and merging goes through the plus operator.
 */
package com.dalratix.kotlinpaalib.protobuf

import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

/**
 * Every constructor argument has a default, and config is nullable, so an absent nested
 * configuration stays distinguishable from one whose fields are all zero.
 */
data class SourceMessage internal constructor(val midiFilePath: String = "", val config: SourceMessage.BridgePAAConfig? = null, val beatTicks: List<Long> = emptyList(), override val unknownFields: Map<Int, UnknownField> = emptyMap()) : Message {
  /**
   * Merging with another message, which may be null, is handed to protoMergeImpl.
   */
  override operator fun plus(other: Message?): SourceMessage = this.protoMergeImpl(other)
  override val descriptor: MessageDescriptor<SourceMessage>
      get() = Companion.descriptor
  /**
   * The encoded size is computed on first access and then reused, since every property here is
   * read-only.
   */
  override val protoSize: Int by lazy { super.protoSize }

  /**
   * Each voice entry holds three integers, all defaulting to 0.
   */
  data class SCORECOMNVOICEINFO internal constructor(val msb: Int = 0, val lsb: Int = 0, val prgCh: Int = 0, override val unknownFields: Map<Int, UnknownField> = emptyMap()) : Message {
    override operator fun plus(other: Message?): SCORECOMNVOICEINFO = this.protoMergeImpl(other)
    override val descriptor: MessageDescriptor<SCORECOMNVOICEINFO>
        get() = SCORECOMNVOICEINFO.descriptor
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<SCORECOMNVOICEINFO> {
      val defaultInstance: com.dalratix.kotlinpaalib.protobuf.SourceMessage.SCORECOMNVOICEINFO by lazy{ scorecomnvoiceinfoDefaultInstance }
      override val descriptor: MessageDescriptor<SCORECOMNVOICEINFO> by lazy{ scorecomnvoiceinfoDescriptor }
      override fun decodeWith(u: MessageDecoder) = this.decodeWithImpl(u)
    }
  }

  /**
   * Enum fields default through fromValue(0), the enum's zero wire value, and voiceInfo holds the
   * repeated SCORECOMNVOICEINFO entries.
   */
  data class BridgePAAConfig internal constructor(val part: Part = Part.fromValue(0), val rightCh: Int = 0, val leftCh: Int = 0, val useGrandStaffOfUpperSide: Boolean = false, val transpose: Int = 0, val displayWidth: Long = 0, val displayHeight: Long = 0, val noteSize: NoteSize = NoteSize.fromValue(0), val quantize: Quantize = Quantize.fromValue(0), val showLyric: Boolean = false, val showChordName: Boolean = false, val hasXgOn: Boolean = false, val totalTick: Long = 0, val hasSetupMeasure: Boolean = false, val firstMeasureTick: Long = 0, val voiceInfo: List<SCORECOMNVOICEINFO> = emptyList(), override val unknownFields: Map<Int, UnknownField> = emptyMap()) : Message {
    override operator fun plus(other: Message?): BridgePAAConfig = this.protoMergeImpl(other)
    override val descriptor: MessageDescriptor<BridgePAAConfig>
        get() = BridgePAAConfig.descriptor
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<BridgePAAConfig> {
      val defaultInstance: com.dalratix.kotlinpaalib.protobuf.SourceMessage.BridgePAAConfig by lazy{ bridgePAAConfigDefaultInstance }
      override val descriptor: MessageDescriptor<BridgePAAConfig> by lazy{ bridgePAAConfigDescriptor }
      override fun decodeWith(u: MessageDecoder) = this.decodeWithImpl(u)
    }
  }

  /**
   * Because defaultInstance and descriptor are lazy, they are resolved on first use rather than
   * when the companion is initialised, and decodeWith is the entry point for decoding this type.
   */
  companion object : Message.Companion<SourceMessage> {
    val defaultInstance: com.dalratix.kotlinpaalib.protobuf.SourceMessage by lazy{ sourceMessageDefaultInstance }
    override val descriptor: MessageDescriptor<SourceMessage> by lazy{ sourceMessageDescriptor }
    override fun decodeWith(u: MessageDecoder) = this.decodeWithImpl(u)
  }
}
