/*
 * Defines an immutable pbandk protobuf message that carries two string paths: a model directory on
 * field 1 and a style database folder on field 2. Both default to the empty string, the proto3
 * default, so an unset field reads the same as an empty one. The lazily built companion descriptor
 * maps each tag to its property, and merging and decoding are delegated to protoMergeImpl and
 * decodeWithImpl.
 */
package com.dalratix.kotlinstylerecommenderlib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

data class CreateMessage constructor(
    val modelDir: String = "",
    val styleDbFolderPath: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    override val descriptor: MessageDescriptor<CreateMessage> get() = Companion.descriptor

    override fun plus(other: Message?): CreateMessage = protoMergeImpl(other)

    /**
     * The size is computed once on first access and reused, so it reflects the two path values
     * given at construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<CreateMessage> {
        /**
         * The default instance of [CreateMessage].
         */
        val defaultInstance: CreateMessage by lazy { CreateMessage() }

        /**
         * Each entry pairs a proto field name and wire tag with a string type, a getter and a JSON
         * name. Changing a tag breaks compatibility with data encoded earlier.
         */
        override val descriptor: MessageDescriptor<CreateMessage> by lazy { 
            MessageDescriptor("CreateMessage", CreateMessage::class, this, mutableListOf<FieldDescriptor<CreateMessage, *>>(
                FieldDescriptor(
                    CreateMessage.Companion::descriptor,
                    "model_dir",
                    1,
                    FieldDescriptor.Type.Primitive.String(),
                    CreateMessage::modelDir,
                    false,
                    "modelDir"
                    ),
                FieldDescriptor(
                    CreateMessage.Companion::descriptor,
                    "style_db_folder_path",
                    2,
                    FieldDescriptor.Type.Primitive.String(),
                    CreateMessage::styleDbFolderPath,
                    false,
                    "styleDbFolderPath"
                    ),
            ))
        }

        override fun decodeWith(u: MessageDecoder): CreateMessage = decodeWithImpl(u)
    }
}
