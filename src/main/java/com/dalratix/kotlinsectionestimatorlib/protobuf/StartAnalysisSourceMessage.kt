/*
 * Describes a protobuf message with three string fields (an ngram file path, JSON config data and
 * a DNN file path) plus any unknown fields kept from decoding. The companion builds one shared
 * descriptor that maps proto field numbers 1 to 3 onto the Kotlin properties. Size, merge and
 * decoding are delegated to pbandk through that descriptor.
 */
package com.dalratix.kotlinsectionestimatorlib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

/**
 * Proto
 * message StartAnalysisSourceMessage {
 *     string ngram_file_path = 1;
 *     string config_json_data = 2;
 *     string dnn_file_path = 3;
 * }
 */
data class StartAnalysisSourceMessage(
   val ngramFilePath: String = "",
   val configJsonData: String = "",
   val dnnFilePath: String = "",
   override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
   /**
    * Because every field is an immutable val, the size is computed once on first access and stays
    * valid.
    */
   override val protoSize: Int by lazy { super.protoSize }

   /**
    * Each instance returns the single companion descriptor rather than building its own.
    */
   override val descriptor: MessageDescriptor<StartAnalysisSourceMessage> get() = Companion.descriptor

   override operator fun plus(other: Message?): StartAnalysisSourceMessage = protoMergeImpl(other)

   companion object : Message.Companion<StartAnalysisSourceMessage> {
      // All three strings are empty and there are no unknown fields.
      val defaultInstance: StartAnalysisSourceMessage by lazy { StartAnalysisSourceMessage() }

      // The descriptor is lazy because each field descriptor holds a reference back to this
      // descriptor property.
      override val descriptor: MessageDescriptor<StartAnalysisSourceMessage> by lazy {
         MessageDescriptor(
            "StartAnalysisSourceMessage",
            StartAnalysisSourceMessage::class,
            this,
            ArrayList<FieldDescriptor<StartAnalysisSourceMessage, *>>(3).apply {
               // Field numbers and proto names here must match the wire schema in the class
               // comment, or decoding will misplace data.
               add(
                  FieldDescriptor(
                     this@Companion::descriptor,
                     "ngram_file_path",
                     1,
                     FieldDescriptor.Type.Primitive.String(),
                     StartAnalysisSourceMessage::ngramFilePath,
                     false,
                     "ngramFilePath"
                  )
               )
               add(
                  FieldDescriptor(
                     this@Companion::descriptor,
                     "config_json_data",
                     2,
                     FieldDescriptor.Type.Primitive.String(),
                     StartAnalysisSourceMessage::configJsonData,
                     false,
                     "configJsonData"
                  )
               )
               add(
                  FieldDescriptor(
                     this@Companion::descriptor,
                     "dnn_file_path",
                     3,
                     FieldDescriptor.Type.Primitive.String(),
                     StartAnalysisSourceMessage::dnnFilePath,
                     false,
                     "dnnFilePath"
                  )
               )
            },
         )
      }

      // Decoding is driven by the descriptor's field list.
      override fun decodeWith(u: MessageDecoder): StartAnalysisSourceMessage = decodeWithImpl(u)
   }
}
