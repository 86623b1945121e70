/*
 * Defines a protobuf message with two string fields, a JSON configuration text as field 1 and a
 * resource root path as field 2, wired into pbandk for encoding, decoding, sizing and merging. The
 * companion builds the descriptor lazily on first use. The instance's descriptor getter,
 * decodeWith and plus all rely on that one shared descriptor.
 */
package com.dalratix.kotlinaccellib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

data class InitializeMessage(
  public val configJsonData: String = "",
  public val resourceRootPath: String = "",
  override val unknownFields: Map<Int, UnknownField> = emptyMap()) : Message
{
  // Merge is delegated; other is nullable, so callers may pass null.
  override operator fun plus(other: Message?): InitializeMessage = protoMergeImpl(other)

  override val descriptor: MessageDescriptor<InitializeMessage> get() = Companion.descriptor

  // Computed once per instance on first read and then reused.
  override val protoSize: Int by lazy { super.protoSize }

  companion object : Message.Companion<InitializeMessage>
  {
    override fun decodeWith(u: MessageDecoder): InitializeMessage = decodeWithImpl(u)

    val defaultInstance: InitializeMessage by lazy {
                InitializeMessage()
                        }

    /**
     * Lazy because each field refers back to Companion::descriptor. The numbers 1 and 2 are the
     * wire tags, while the snake_case proto names differ from the camelCase jsonName values used
     * in JSON form.
     */
    override val descriptor: MessageDescriptor<InitializeMessage> by lazy {
        val fieldsList = ArrayList<FieldDescriptor<InitializeMessage, *>>(2)
        fieldsList.add(FieldDescriptor(
        Companion::descriptor,
        "config_json_data",
        1,
        FieldDescriptor.Type.Primitive.String(),
        InitializeMessage::configJsonData,
        jsonName = "configJsonData"
    )
    )
        fieldsList.add(FieldDescriptor(
        Companion::descriptor,
        "resource_root_path",
        2,
        FieldDescriptor.Type.Primitive.String(),
        InitializeMessage::resourceRootPath,
        jsonName = "resourceRootPath"
    )
    )
        MessageDescriptor(
        "InitializeMessage",
        InitializeMessage::class,
        Companion,
        fieldsList
        )
                        }
  }
}
