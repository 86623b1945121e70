/*
 * Named constants for reading Standard MIDI Files: chunk framing, status bytes, variable-length
 * quantity masks, channel-message kinds and data offsets, controller numbers, system-exclusive
 * offsets, meta-event types and format types. The file holds no state. The matchers below compare
 * MetaEvent.type against META_EVENT_KIND_SPECIFIC and META_EVENT_KIND_TUNE.
 */
package com.dalratix.kotlinsmfutilitylib.cpppart.core

/* The values below are basic definitions common for SMF 		*/
/*----------------------------------------------------------------------*/
/* SMF definition														*/
/*----------------------------------------------------------------------*/
// 「MThd」検索用
internal const val SMF_CHUNK_NAME_LEN = 4
/**
 * Every chunk starts with a 4-byte name and a 4-byte length. In SMF the length is big-endian and
 * counts only the body that follows.
 */
internal const val SMF_CHUNK_SIZE_LEN = 4
internal const val SMF_CHUNK_NAME_HEADER = "MThd"
/**
 * The MThd body is 6 bytes in SMF: format, track count and time division, two bytes each.
 */
internal const val SMF_HEADER_CHUNK_SIZE = 6


/**
 * 0xFF starts a meta event in a track; 0xF0 opens a system-exclusive event, and 0xF7 is its
 * terminator or escape.
 */
const val SMF_STATUS_META_EVENT                     = 255
const val SMF_STATUS_SYS_EX                         = 240
const val SMF_STATUS_EOX                            = 247

// Not an SMF byte data but a definition of an internal status flag
const val SMF_STATUS_DUMMY                          = 0

/**
 * A delta time or length is a variable-length quantity of at most 4 bytes, so it holds at most 28
 * value bits.
 */
const val SMF_VARIABLE_LEN_MAX_LEN                  = 4

/**
 * A set high bit means another byte follows. The same bit marks a status byte, which is how a data
 * byte under running status is told apart from a new status.
 */
internal const val SMF_DATA_CONTINUE_BIT_MASK                 = 0x80
internal const val SMF_DATA_VALID_BIT_LEN                     = 7
/**
 * Example: bytes 0x81 0x00 give ((0x81 and 127) shl 7) or 0 = 128.
 */
internal const val SMF_DATA_VALID_MASK                        = 127

// メッセージ長を得る為のパラメータ
const val SMF_STATUS_BIT_MASK =  SMF_DATA_CONTINUE_BIT_MASK

//-----------------------------------------------------------------------*/
//  MIDI related														*/
//-----------------------------------------------------------------------*/
const val MIDI_EVENT_KIND_MASK                       = 0xF0
/**
 * Example: status 0x93 and MIDI_EVENT_KIND_MASK gives 0x90, note-on, and 0x93 and this mask gives
 * channel 3, counted from zero.
 */
const val MIDI_EVENT_CH_MASK                         = 0x0F
const val MIDI_EVENT_KIND_NOTE_OFF                   = 0x80
const val MIDI_EVENT_KIND_NOTE_ON                    = 0x90
const val MIDI_EVENT_KIND_POLYPHONIC                 = 0xA0
const val MIDI_EVENT_KIND_CTR_CHG                    = 0xB0
const val MIDI_EVENT_KIND_PRG_CHG                    = 0xC0

/**
 * These are indices into the data bytes after the status byte. In note-on 0x90 0x3C 0x64, note
 * 0x3C is at index 0 and velocity 0x64 is at index 1.
 */
const val MIDI_EV_DT_OFFSET_NOTE_NO                  = 0
const val MIDI_EV_DT_OFFSET_VELOCITY                 = 1

const val MIDI_EV_DT_OFFSET_PRG_NO                   = 0

const val MIDI_EV_DT_OFFSET_CTR_NO                   = 0
const val MIDI_EV_DT_OFFSET_CTR_VAL                  = 1

const val MIDI_EV_CTR_NO_VAL_VOLUME                  = 0x07
const val MIDI_EV_CTR_NO_VAL_PAN                     = 0x0A
const val MIDI_EV_CTR_NO_VAL_REV_DEP                 = 0x5B
const val MIDI_EV_CTR_NO_VAL_KEY_AC                  = 0x13
const val MIDI_EV_CTR_NO_VAL_EXPAND_VEL              = 0x58

/**
 * Bank select is split over two controllers; MSB and LSB together form a 14-bit bank number.
 */
const val MIDI_EV_CTR_NO_VAL_BANK_SL_MSB             = 0x00
const val MIDI_EV_CTR_NO_VAL_BANK_SL_LSB             = 0x20

//-----------------------------------------------------------------------*/
//  SYS EX related														*/
//-----------------------------------------------------------------------*/
const val SYS_EX_REAL_T_UNIVERSAL                    = 0x7F
//----------------
const val EVENT_DT_OFFSET_MAKER_ID                   = 0
/**
 * These are indices into system-exclusive data: manufacturer ID first, device ID next; the
 * SYS_EX_OFFSET pair below uses the same indices.
 */
const val EVENT_DT_OFFSET_DEVICE_ID                  = 1

const val EVENT_DT_MAKER_ID_YAMAHA                   = 0x43

const val EVENT_DT_DEVICE_ID_CLAVINOVA               = 0x73
const val SYS_EX_XG                                  = 0x4C

const val SYS_EX_OFFSET_MAKER_ID                     = 0
const val SYS_EX_OFFSET_DEVICE_ID                    = 1
const val SYS_EX_PRM_CHG                             = 0x10


//-----------------------------------------------------------------------*/
//  Meta related														*/
//-----------------------------------------------------------------------*/
const val META_EVENT_KIND_SEQ_NUM                    = 0x00
/**
 * These are type bytes that follow 0xFF; types 0x01 through 0x07 carry text.
 */
const val META_EVENT_KIND_TEXT                       = 0x01
const val META_EVENT_KIND_COPYRIGHT                  = 0x02
const val META_EVENT_KIND_TRACK_NAME                 = 0x03
const val META_EVENT_KIND_INSTRUMENT_NAME            = 0x04
const val META_EVENT_KIND_LYRICS                     = 0x05
const val META_EVENT_KIND_MARKER                     = 0x06
const val META_EVENT_KIND_QUE_POINT                  = 0x07
const val META_EVENT_KIND_CH_PREFIX                  = 0x20
const val META_EVENT_KIND_EOT                        = 0x2F
const val META_EVENT_KIND_TEMPO                      = 0x51
const val META_EVENT_KIND_SMPTE_OFFSET               = 0x54
/**
 * MetaEventKeyMatcher reads this type. The payload is 2 bytes: a signed sharps/flats count, then 0
 * for major or 1 for minor.
 */
const val META_EVENT_KIND_TUNE                       = 0x59
const val META_EVENT_KIND_TIME_SIGNATURE             = 0x58
/**
 * MetaEventChordMatcher and MetaEventChordSoftGExtensionMatcher decode payloads of this type.
 */
const val META_EVENT_KIND_SPECIFIC                   = 0x7F

const val META_DT_OFFSET_TUNE_SF                     = 0
const val META_DT_OFFSET_TUNE_MI                     = 1
const val META_DT_OFFSET_TIME_SIG_NUMERATOR          = 0 // 分子
/**
 * Example: 6/8 is stored as numerator 6 and denominator byte 3, since 2^3 = 8.
 */
const val META_DT_OFFSET_TIME_SIG_DENOMINATOR        = 1 // 分母のマイナス乗

//-----------------------------------------------------------------------*/
//  SMF format type																											*/
//-----------------------------------------------------------------------*/
const val SMF_FORMAT_TYPE_0                          = 0
const val SMF_FORMAT_TYPE_1                          = 1

//---------------------------------------------------------------------------*/
//  SMF file																*/
//---------------------------------------------------------------------------*/
internal const val SMF_CHUNK_NAME_TRACK = "MTrk"
internal const val SMF_CHUNK_NAME_XF_INF_HEADER = "XFIH"
internal const val SMF_CHUNK_NAME_XF_KARAOKE_MSG = "XFKM"
