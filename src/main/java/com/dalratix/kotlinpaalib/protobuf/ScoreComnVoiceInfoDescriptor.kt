/*
 * Builds the pbandk message descriptor for SourceMessage.SCORECOMNVOICEINFO, naming each field
 * with its protobuf name, tag, wire type and JSON name.
 */
package com.dalratix.kotlinpaalib.protobuf

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

internal object ScoreComnVoiceInfoDescriptor : () -> MessageDescriptor<SourceMessage.SCORECOMNVOICEINFO> {
	/**
	 * Each call builds a new descriptor with three int32 fields, tagged 1 to 3; the field named
	 * prg_ch reads the Kotlin property pc and appears in JSON as prgCh.
	 */
	override fun invoke(): MessageDescriptor<SourceMessage.SCORECOMNVOICEINFO> {
		return MessageDescriptor(
			"SourceMessage.SCORE_COMN_VOICE_INFO",
			SourceMessage.SCORECOMNVOICEINFO::class,
			SourceMessage.SCORECOMNVOICEINFO.Companion,
			listOf(
				FieldDescriptor(
					SourceMessage.SCORECOMNVOICEINFO.Companion::descriptor,
					"msb",
					1,
					pbandk.FieldDescriptor.Type.Primitive.Int32(),
					SourceMessage.SCORECOMNVOICEINFO::msb,
					jsonName = "msb"
				),
				FieldDescriptor(
					SourceMessage.SCORECOMNVOICEINFO.Companion::descriptor,
					"lsb",
					2,
					pbandk.FieldDescriptor.Type.Primitive.Int32(),
					SourceMessage.SCORECOMNVOICEINFO::lsb,
					jsonName = "lsb"
				),
				FieldDescriptor(
					SourceMessage.SCORECOMNVOICEINFO.Companion::descriptor,
					"prg_ch",
					3,
					pbandk.FieldDescriptor.Type.Primitive.Int32(),
					SourceMessage.SCORECOMNVOICEINFO::pc,
					jsonName = "prgCh"
				)
			)
		)
	}
}
