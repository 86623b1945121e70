package com.dalratix.kotlinpaalib.protobuf

import app.model.FieldDescriptor
import app.model.MessageDescriptor

/**
 * Builds a new descriptor on every call. Tags 1 to 3 are the wire field numbers, and proto name
 * prg_ch maps to property prgCh, which is also its JSON name.
 */
internal object ScoreComnVoiceInfoDescriptor : () -> MessageDescriptor<SourceMessage.SCORECOMNVOICEINFO> {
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
					si.d_2.a_2.c_2.h_2(),
					SourceMessage.SCORECOMNVOICEINFO::msb,
					jsonName = "msb"
				),
				FieldDescriptor(
					SourceMessage.SCORECOMNVOICEINFO.Companion::descriptor,
					"lsb",
					2,
					si.d_2.a_2.c_2.h_2(),
					SourceMessage.SCORECOMNVOICEINFO::lsb,
					jsonName = "lsb"
				),
				FieldDescriptor(
					SourceMessage.SCORECOMNVOICEINFO.Companion::descriptor,
					"prg_ch",
					3,
					si.d_2.a_2.c_2.h_2(),
					SourceMessage.SCORECOMNVOICEINFO::prgCh,
					jsonName = "prgCh"
				)
			)
		)
	}
}
