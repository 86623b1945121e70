/*
 * Maps each instrument type to the ordered list of voice main categories it offers, each built
 * from a category code string, a map of labels per language and a left-only flag. Callers go
 * through listItems, which asks voicesFor for the full list of the given type and then drops
 * left-only entries unless the request is for the left keyboard part. voicesFor walks a chain of
 * equality checks and returns from the first branch that matches, building a new list on every
 * call. No state is kept between calls. Types with no branch, and Others, end in an AssertionError
 * rather than an empty list.
 */
package app.repository

import app.entity2.VoiceMainCategory
import app.model3.InstrumentType
import app.source.ListProvider
import app.state.KeyboardPart
import app.state.Language

/**
 * Has no fields, so calls can come in any order and every answer is recomputed from the instrument
 * type alone. It serves as the ListProvider that the rest of the program asks for category lists.
 */
class VoiceCatalog : ListProvider {
    /**
     * Implements the ListProvider lookup. The result keeps the order voicesFor gives and only ever
     * removes entries, never adds or reorders them. Worked example: for InstrumentType.P125,
     * voicesFor yields six categories with Bass last and flagged left-only, so KeyboardLeft gets
     * all six while any other part gets the first five. For types whose lists hold no left-only
     * entry, the filter keeps every item. For the Cvp types or Standalone it returns an empty
     * list. An AssertionError from voicesFor is not caught here and passes straight to the caller.
     */
    override fun listItems(
        instrumentType: InstrumentType,
        part: KeyboardPart
    ): List<VoiceMainCategory> {
        // Left-only categories are offered for the left keyboard part only.
        return voicesFor(instrumentType).filter {
            (part == KeyboardPart.KeyboardLeft) || !it.isLeftOnly
        }
    }

    /**
     * Returns every category for the type with no part filter applied. Left-only entries are only
     * flagged here, and removing them is left to listItems. The same code string does not carry
     * the same label across branches. VOC0800 is Others, Harpsichord, Keyboard or Clavichord &
     * Vibraphone; VOC0400 is Strings, Strings & Vocal or Pad; VOC1000 is Bass or Others. Code that
     * needs a category's name must read the labels from the returned entries rather than derive
     * them from the code.
     */
    fun voicesFor(instrumentType: InstrumentType): List<VoiceMainCategory> {
        // Branches are tested top to bottom and the first match returns. An instrument type that
        // is added to the enum but given no branch here falls through to the final else and
        // throws, and so does any listItems call for it.
        if (
            instrumentType == InstrumentType.Csp150 ||
            instrumentType == InstrumentType.Csp170 ||
            instrumentType == InstrumentType.CspP
        ) {
            // Seven categories with codes VOC0100 through VOC0700 in ascending order, none
            // left-only, labelled in English and Japanese only. The Csp295 group further down uses
            // the same codes, order and English labels and adds Chinese labels, so an edit to one
            // group's entries may need repeating in the other.
            return listOf(
                VoiceMainCategory.create("VOC0100", mapOf(Language.English to "Piano", Language.Japanese to "ピアノ"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0200", mapOf(Language.English to "Organ", Language.Japanese to "オルガン"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0300", mapOf(Language.English to "Guitar & Bass", Language.Japanese to "ギター&ベース"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0400", mapOf(Language.English to "Strings & Vocal", Language.Japanese to "ストリングス&ボーカル"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0500", mapOf(Language.English to "Brass & Woodwind", Language.Japanese to "ブラス&ウッドウィンド"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0600", mapOf(Language.English to "Perc & Drums", Language.Japanese to "パーカッション&ドラム"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0700", mapOf(Language.English to "Synth", Language.Japanese to "シンセサイザー"), isLeftOnly = false),
            )
        } else if (
            instrumentType == InstrumentType.Clp695Gp ||
            instrumentType == InstrumentType.Clp685
        ) {
            // Seven categories ending in XG, none left-only. Display order differs from code
            // order: VOC0900 sits second, and VOC0800 comes after VOC1000. The Clp675 group below
            // returns the same first six entries without the XG one.
            return listOf(
                VoiceMainCategory.create("VOC0100", mapOf(Language.English to "Piano", Language.Japanese to "ピアノ"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0900", mapOf(Language.English to "Electric Piano", Language.Japanese to "エレクトリック ピアノ"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0200", mapOf(Language.English to "Organ", Language.Japanese to "オルガン"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0400", mapOf(Language.English to "Strings", Language.Japanese to "ストリングス"), isLeftOnly = false),
                VoiceMainCategory.create("VOC1000", mapOf(Language.English to "Bass", Language.Japanese to "ベース"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0800", mapOf(Language.English to "Others", Language.Japanese to "その他"), isLeftOnly = false),
                VoiceMainCategory.create("VOC1100", mapOf(Language.English to "XG", Language.Japanese to "XG"), isLeftOnly = false),
            )
        } else if (
            instrumentType == InstrumentType.Clp675 ||
            instrumentType == InstrumentType.Clp665Gp ||
            instrumentType == InstrumentType.Clp645 ||
            instrumentType == InstrumentType.Clp635 ||
            instrumentType == InstrumentType.Ydp184
        ) {
            // These five types get the same six entries, in the same order, as the Clp695Gp and
            // Clp685 list without its trailing XG entry.
            return listOf(
                VoiceMainCategory.create("VOC0100", mapOf(Language.English to "Piano", Language.Japanese to "ピアノ"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0900", mapOf(Language.English to "Electric Piano", Language.Japanese to "エレクトリック ピアノ"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0200", mapOf(Language.English to "Organ", Language.Japanese to "オルガン"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0400", mapOf(Language.English to "Strings", Language.Japanese to "ストリングス"), isLeftOnly = false),
                VoiceMainCategory.create("VOC1000", mapOf(Language.English to "Bass", Language.Japanese to "ベース"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0800", mapOf(Language.English to "Others", Language.Japanese to "その他"), isLeftOnly = false),
            )
        } else if (
            instrumentType == InstrumentType.Sclp6450 ||
            instrumentType == InstrumentType.Sclp6350 ||
            instrumentType == InstrumentType.Sclp7350 ||
            instrumentType == InstrumentType.Sclp7450 ||
            instrumentType == InstrumentType.Sclp8350 ||
            instrumentType == InstrumentType.Sclp8450
        ) {
            // Only three categories, none left-only. VOC1300 and VOC1400 appear in no other
            // branch. Through listItems these six types see all three entries for every keyboard
            // part.
            return listOf(
                VoiceMainCategory.create("VOC0100", mapOf(Language.English to "CFX&ベーゼンドルファー", Language.Japanese to "CFX&ベーゼンドルファー"), isLeftOnly = false),
                VoiceMainCategory.create("VOC1300", mapOf(Language.English to "ピアノコレクション", Language.Japanese to "ピアノコレクション"), isLeftOnly = false),
                VoiceMainCategory.create("VOC1400", mapOf(Language.English to "サウンドコレクション", Language.Japanese to "サウンドコレクション"), isLeftOnly = false),
            )
        } else if (
            instrumentType == InstrumentType.N3x
        ) {
            // Three categories, where VOC0800 is labelled Harpsichord. These are the same three
            // entries that open the S18 Silent Sc2, Sh2 and Ta2 lists.
            return listOf(
                VoiceMainCategory.create("VOC0100", mapOf(Language.English to "Piano", Language.Japanese to "ピアノ"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0900", mapOf(Language.English to "Electric Piano", Language.Japanese to "エレクトリック ピアノ"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0800", mapOf(Language.English to "Harpsichord", Language.Japanese to "ハープシコード"), isLeftOnly = false),
            )
        } else if (
            instrumentType == InstrumentType.N1x ||
            instrumentType == InstrumentType.YdpS34 ||
            instrumentType == InstrumentType.Ydp164 ||
            instrumentType == InstrumentType.YdpS54 ||
            instrumentType == InstrumentType.Ydp144 ||
            instrumentType == InstrumentType.Clp725 ||
            instrumentType == InstrumentType.Ydp165 ||
            instrumentType == InstrumentType.Ydp145 ||
            instrumentType == InstrumentType.YdpS55 ||
            instrumentType == InstrumentType.YdpS35 ||
            instrumentType == InstrumentType.Ydp105 ||
            instrumentType == InstrumentType.P145 ||
            instrumentType == InstrumentType.P143 ||
            instrumentType == InstrumentType.Np35 ||
            instrumentType == InstrumentType.Np15 ||
            instrumentType == InstrumentType.Clp825
        ) {
            // A single category for all voices, so for these sixteen types the result always has
            // length one, whatever part listItems is asked for.
            return listOf(
                VoiceMainCategory.create("VOC0100", mapOf(Language.English to "All Voices", Language.Japanese to "すべてのボイス"), isLeftOnly = false),
            )
        } else if (
            instrumentType == InstrumentType.Nu1x
        ) {
            // Five categories where VOC0800 is labelled Keyboard and VOC1200 Layer is included.
            // Order puts VOC0800 before VOC0200, which the display order follows because the
            // filter in listItems keeps order.
            return listOf(
                VoiceMainCategory.create("VOC0100", mapOf(Language.English to "Piano", Language.Japanese to "ピアノ"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0900", mapOf(Language.English to "Electric Piano", Language.Japanese to "エレクトリック ピアノ"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0800", mapOf(Language.English to "Keyboard", Language.Japanese to "鍵盤楽器"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0200", mapOf(Language.English to "Organ", Language.Japanese to "オルガン"), isLeftOnly = false),
                VoiceMainCategory.create("VOC1200", mapOf(Language.English to "Layer", Language.Japanese to "レイヤー"), isLeftOnly = false),
            )
        } else if (
            instrumentType == InstrumentType.S18SilentSc2Gp ||
            instrumentType == InstrumentType.S18SilentSc2Up ||
            instrumentType == InstrumentType.S18SilentSc2Bgp ||
            instrumentType == InstrumentType.S18SilentSc2Bup
        ) {
            // Four categories: the three N3x entries with Organ appended last. None is left-only,
            // so all four reach every part.
            return listOf(
                VoiceMainCategory.create("VOC0100", mapOf(Language.English to "Piano", Language.Japanese to "ピアノ"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0900", mapOf(Language.English to "Electric Piano", Language.Japanese to "エレクトリック ピアノ"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0800", mapOf(Language.English to "Harpsichord", Language.Japanese to "ハープシコード"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0200", mapOf(Language.English to "Organ", Language.Japanese to "オルガン"), isLeftOnly = false),
            )
        } else if (
            instrumentType == InstrumentType.S18SilentSh2Gp ||
            instrumentType == InstrumentType.S18SilentSh2Up ||
            instrumentType == InstrumentType.S18SilentSh2Bgp ||
            instrumentType == InstrumentType.S18SilentSh2Bup
        ) {
            // Six categories in which VOC0400 is labelled Pad rather than Strings, and Layer
            // closes the list. The S18 Silent Ta2 branch below returns an identical list, so a
            // change meant for both groups must be made in both places.
            return listOf(
                VoiceMainCategory.create("VOC0100", mapOf(Language.English to "Piano", Language.Japanese to "ピアノ"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0900", mapOf(Language.English to "Electric Piano", Language.Japanese to "エレクトリック ピアノ"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0800", mapOf(Language.English to "Harpsichord", Language.Japanese to "ハープシコード"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0200", mapOf(Language.English to "Organ", Language.Japanese to "オルガン"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0400", mapOf(Language.English to "Pad", Language.Japanese to "パッド"), isLeftOnly = false),
                VoiceMainCategory.create("VOC1200", mapOf(Language.English to "Layer", Language.Japanese to "レイヤー"), isLeftOnly = false),
            )
        } else if (
            instrumentType == InstrumentType.S18SilentTa2Gp ||
            instrumentType == InstrumentType.S18SilentTa2Up ||
            instrumentType == InstrumentType.S18SilentTa2Bgp ||
            instrumentType == InstrumentType.S18SilentTa2Bup
        ) {
            // Entries, labels and order are identical to the S18 Silent Sh2 list above, though
            // kept as a separate branch.
            return listOf(
                VoiceMainCategory.create("VOC0100", mapOf(Language.English to "Piano", Language.Japanese to "ピアノ"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0900", mapOf(Language.English to "Electric Piano", Language.Japanese to "エレクトリック ピアノ"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0800", mapOf(Language.English to "Harpsichord", Language.Japanese to "ハープシコード"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0200", mapOf(Language.English to "Organ", Language.Japanese to "オルガン"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0400", mapOf(Language.English to "Pad", Language.Japanese to "パッド"), isLeftOnly = false),
                VoiceMainCategory.create("VOC1200", mapOf(Language.English to "Layer", Language.Japanese to "レイヤー"), isLeftOnly = false),
            )
        } else if (
            instrumentType == InstrumentType.P515 ||
            instrumentType == InstrumentType.P525
        ) {
            // Seven categories where VOC1000 is labelled Others and the list ends with XG. None is
            // left-only, unlike the P125 group, so listItems returns all seven for every part.
            return listOf(
                VoiceMainCategory.create("VOC0100", mapOf(Language.English to "Piano", Language.Japanese to "ピアノ"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0900", mapOf(Language.English to "Electric Piano", Language.Japanese to "エレクトリック ピアノ"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0200", mapOf(Language.English to "Organ", Language.Japanese to "オルガン"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0800", mapOf(Language.English to "Clavichord & Vibraphone", Language.Japanese to "クラビ&ビブラフォン"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0400", mapOf(Language.English to "Strings", Language.Japanese to "ストリングス"), isLeftOnly = false),
                VoiceMainCategory.create("VOC1000", mapOf(Language.English to "Others", Language.Japanese to "その他"), isLeftOnly = false),
                VoiceMainCategory.create("VOC1100", mapOf(Language.English to "XG", Language.Japanese to "XG"), isLeftOnly = false),
            )
        } else if (
            instrumentType == InstrumentType.P125 ||
            instrumentType == InstrumentType.P121 ||
            instrumentType == InstrumentType.P125a
        ) {
            // Six categories whose last entry, Bass under VOC1000, is the only left-only one.
            // Through listItems, parts other than KeyboardLeft see five entries, Piano through
            // Strings.
            return listOf(
                VoiceMainCategory.create("VOC0100", mapOf(Language.English to "Piano", Language.Japanese to "ピアノ"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0900", mapOf(Language.English to "Electric Piano", Language.Japanese to "エレクトリック ピアノ"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0200", mapOf(Language.English to "Organ", Language.Japanese to "オルガン"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0800", mapOf(Language.English to "Clavichord & Vibraphone", Language.Japanese to "クラビ&ビブラフォン"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0400", mapOf(Language.English to "Strings", Language.Japanese to "ストリングス"), isLeftOnly = false),
                VoiceMainCategory.create("VOC1000", mapOf(Language.English to "Bass", Language.Japanese to "ベース"), isLeftOnly = true),
            )
        } else if (
            instrumentType == InstrumentType.P128
        ) {
            // Labels here are English and Chinese, and no map has a Japanese entry. VOC1600 and
            // VOC1700 appear only in this branch, and VOC0900 covers both electric piano and
            // organ. Bass again closes the list as its sole left-only entry, so parts other than
            // KeyboardLeft get five categories.
            return listOf(
                VoiceMainCategory.create("VOC0100", mapOf(Language.English to "Piano", Language.Chinese to "钢琴"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0900", mapOf(Language.English to "Electric Piano & Organ", Language.Chinese to "电钢琴&风琴"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0800", mapOf(Language.English to "Others", Language.Chinese to "其他"), isLeftOnly = false),
                VoiceMainCategory.create("VOC1600", mapOf(Language.English to "China 1", Language.Chinese to "中国民族1"), isLeftOnly = false),
                VoiceMainCategory.create("VOC1700", mapOf(Language.English to "China 2", Language.Chinese to "中国民族2"), isLeftOnly = false),
                VoiceMainCategory.create("VOC1000", mapOf(Language.English to "Bass", Language.Chinese to "贝司"), isLeftOnly = true),
            )
        } else if (
            instrumentType == InstrumentType.Clp735 ||
            instrumentType == InstrumentType.Clp745 ||
            instrumentType == InstrumentType.Clp765Gp ||
            instrumentType == InstrumentType.Clp775 ||
            instrumentType == InstrumentType.Clp835 ||
            instrumentType == InstrumentType.Clp845 ||
            instrumentType == InstrumentType.Clp865Gp ||
            instrumentType == InstrumentType.Clp875
        ) {
            // Seven categories with Fortepiano under VOC1800 placed second, none left-only. The
            // Clp785 group below returns these same seven plus XG.
            return listOf(
                VoiceMainCategory.create("VOC0100", mapOf(Language.English to "Piano", Language.Japanese to "ピアノ"), isLeftOnly = false),
                VoiceMainCategory.create("VOC1800", mapOf(Language.English to "Fortepiano", Language.Japanese to "フォルテピアノ"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0900", mapOf(Language.English to "Electric Piano", Language.Japanese to "エレクトリック ピアノ"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0200", mapOf(Language.English to "Organ", Language.Japanese to "オルガン"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0400", mapOf(Language.English to "Strings", Language.Japanese to "ストリングス"), isLeftOnly = false),
                VoiceMainCategory.create("VOC1000", mapOf(Language.English to "Bass", Language.Japanese to "ベース"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0800", mapOf(Language.English to "Others", Language.Japanese to "その他"), isLeftOnly = false),
            )
        } else if (
            instrumentType == InstrumentType.Clp785 ||
            instrumentType == InstrumentType.Clp795Gp ||
            instrumentType == InstrumentType.Clp885 ||
            instrumentType == InstrumentType.Clp895Gp
        ) {
            // Returns the Clp735 list with XG appended as an eighth entry, in the same order.
            return listOf(
                VoiceMainCategory.create("VOC0100", mapOf(Language.English to "Piano", Language.Japanese to "ピアノ"), isLeftOnly = false),
                VoiceMainCategory.create("VOC1800", mapOf(Language.English to "Fortepiano", Language.Japanese to "フォルテピアノ"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0900", mapOf(Language.English to "Electric Piano", Language.Japanese to "エレクトリック ピアノ"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0200", mapOf(Language.English to "Organ", Language.Japanese to "オルガン"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0400", mapOf(Language.English to "Strings", Language.Japanese to "ストリングス"), isLeftOnly = false),
                VoiceMainCategory.create("VOC1000", mapOf(Language.English to "Bass", Language.Japanese to "ベース"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0800", mapOf(Language.English to "Others", Language.Japanese to "その他"), isLeftOnly = false),
                VoiceMainCategory.create("VOC1100", mapOf(Language.English to "XG", Language.Japanese to "XG"), isLeftOnly = false),
            )
        } else if (
            instrumentType == InstrumentType.Cvp805 ||
            instrumentType == InstrumentType.Cvp809 ||
            instrumentType == InstrumentType.Cvp809Gp ||
            instrumentType == InstrumentType.Cvp905 ||
            instrumentType == InstrumentType.Cvp909 ||
            instrumentType == InstrumentType.Cvp909Gp
        ) {
            // These six types get an empty list, so listItems also returns empty for every part.
            // Unlike Others, they do not throw.
            return listOf()
        } else if (
            instrumentType == InstrumentType.Csp295Gp ||
            instrumentType == InstrumentType.Csp295 ||
            instrumentType == InstrumentType.Csp275 ||
            instrumentType == InstrumentType.Csp255
        ) {
            // Same codes, order and English labels as the Csp150 group at the top, with a Chinese
            // label added to each map, so every entry carries three languages.
            return listOf(
                VoiceMainCategory.create("VOC0100", mapOf(
                    Language.English to "Piano",
                    Language.Japanese to "ピアノ",
                    Language.Chinese to "钢琴"
                ), isLeftOnly = false),
                VoiceMainCategory.create("VOC0200", mapOf(
                    Language.English to "Organ",
                    Language.Japanese to "オルガン",
                    Language.Chinese to "风琴",
                ), isLeftOnly = false),
                VoiceMainCategory.create("VOC0300", mapOf(
                    Language.English to "Guitar & Bass",
                    Language.Japanese to "ギター&ベース",
                    Language.Chinese to "吉他&贝司",
                ), isLeftOnly = false),
                VoiceMainCategory.create("VOC0400", mapOf(
                    Language.English to "Strings & Vocal",
                    Language.Japanese to "ストリングス&ボーカル",
                    Language.Chinese to "弦乐&人声",
                ), isLeftOnly = false),
                VoiceMainCategory.create("VOC0500", mapOf(
                    Language.English to "Brass & Woodwind",
                    Language.Japanese to "ブラス&ウッドウィンド",
                    Language.Chinese to "铜管&木管",
                ), isLeftOnly = false),
                VoiceMainCategory.create("VOC0600", mapOf(
                    Language.English to "Perc & Drums",
                    Language.Japanese to "パーカッション&ドラム",
                    Language.Chinese to "打击乐器&鼓组",
                ), isLeftOnly = false),
                VoiceMainCategory.create("VOC0700", mapOf(
                    Language.English to "Synth",
                    Language.Japanese to "シンセサイザー",
                    Language.Chinese to "合成",
                ), isLeftOnly = false),
            )
        } else if (
            instrumentType == InstrumentType.P225
        ) {
            // Six categories ending in left-only Bass. It matches the P125 list except that the
            // VOC0800 label joins its two names with a slash instead of an ampersand. Parts other
            // than KeyboardLeft get the first five.
            return listOf(
                VoiceMainCategory.create("VOC0100", mapOf(Language.English to "Piano", Language.Japanese to "ピアノ"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0900", mapOf(Language.English to "Electric Piano", Language.Japanese to "エレクトリック ピアノ"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0200", mapOf(Language.English to "Organ", Language.Japanese to "オルガン"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0800", mapOf(Language.English to "Clavichord/Vibraphone", Language.Japanese to "クラビ/ビブラフォン"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0400", mapOf(Language.English to "Strings", Language.Japanese to "ストリングス"), isLeftOnly = false),
                VoiceMainCategory.create("VOC1000", mapOf(Language.English to "Bass", Language.Japanese to "ベース"), isLeftOnly = true),
            )
        } else if (
            instrumentType == InstrumentType.P223
        ) {
            // Six categories where VOC0800 is labelled Others and comes after Strings, with
            // left-only Bass last. Parts other than KeyboardLeft get the first five.
            return listOf(
                VoiceMainCategory.create("VOC0100", mapOf(Language.English to "Piano", Language.Japanese to "ピアノ"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0900", mapOf(Language.English to "Electric Piano", Language.Japanese to "エレクトリック ピアノ"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0200", mapOf(Language.English to "Organ", Language.Japanese to "オルガン"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0400", mapOf(Language.English to "Strings", Language.Japanese to "ストリングス"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0800", mapOf(Language.English to "Others", Language.Japanese to "その他"), isLeftOnly = false),
                VoiceMainCategory.create("VOC1000", mapOf(Language.English to "Bass", Language.Japanese to "ベース"), isLeftOnly = true),
            )
        } else if (
            instrumentType == InstrumentType.S21SilentSc3Gp ||
            instrumentType == InstrumentType.S21SilentSc3Up ||
            instrumentType == InstrumentType.S21SilentSc3Bgp ||
            instrumentType == InstrumentType.S21SilentSc3Bup ||
            instrumentType == InstrumentType.S21SilentTc3Up
        ) {
            // Five categories: the S18 Silent Sc2 four plus Pad, with no Layer entry, unlike the
            // Sh3 and Ta3 branch below. S21SilentTc3Up shares this list with the four Sc3 types.
            return listOf(
                VoiceMainCategory.create("VOC0100", mapOf(Language.English to "Piano", Language.Japanese to "ピアノ"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0900", mapOf(Language.English to "Electric Piano", Language.Japanese to "エレクトリック ピアノ"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0800", mapOf(Language.English to "Harpsichord", Language.Japanese to "ハープシコード"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0200", mapOf(Language.English to "Organ", Language.Japanese to "オルガン"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0400", mapOf(Language.English to "Pad", Language.Japanese to "パッド"), isLeftOnly = false),
            )
        } else if (
            instrumentType == InstrumentType.S21SilentSh3Gp ||
            instrumentType == InstrumentType.S21SilentSh3Up ||
            instrumentType == InstrumentType.S21SilentSh3Bgp ||
            instrumentType == InstrumentType.S21SilentSh3Bup ||
            instrumentType == InstrumentType.S21SilentTa3Gp ||
            instrumentType == InstrumentType.S21SilentTa3Up ||
            instrumentType == InstrumentType.S21SilentTa3Bgp ||
            instrumentType == InstrumentType.S21SilentTa3Bup
        ) {
            // Seven categories: the S18 Silent Sh2 list with Fortepiano inserted second. All eight
            // Sh3 and Ta3 types share it.
            return listOf(
                VoiceMainCategory.create("VOC0100", mapOf(Language.English to "Piano", Language.Japanese to "ピアノ"), isLeftOnly = false),
                VoiceMainCategory.create("VOC1800", mapOf(Language.English to "Fortepiano", Language.Japanese to "フォルテピアノ"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0900", mapOf(Language.English to "Electric Piano", Language.Japanese to "エレクトリック ピアノ"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0800", mapOf(Language.English to "Harpsichord", Language.Japanese to "ハープシコード"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0200", mapOf(Language.English to "Organ", Language.Japanese to "オルガン"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0400", mapOf(Language.English to "Pad", Language.Japanese to "パッド"), isLeftOnly = false),
                VoiceMainCategory.create("VOC1200", mapOf(Language.English to "Layer", Language.Japanese to "レイヤー"), isLeftOnly = false),
            )
        } else if (
            instrumentType == InstrumentType.Nu1xa
        ) {
            // Six categories in an order found only here, with Layer placed before Organ and
            // Fortepiano second. None is left-only.
            return listOf(
                VoiceMainCategory.create("VOC0100", mapOf(Language.English to "Piano", Language.Japanese to "ピアノ"), isLeftOnly = false),
                VoiceMainCategory.create("VOC1800", mapOf(Language.English to "Fortepiano", Language.Japanese to "フォルテピアノ"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0900", mapOf(Language.English to "Electric Piano", Language.Japanese to "エレクトリック ピアノ"), isLeftOnly = false),
                VoiceMainCategory.create("VOC1200", mapOf(Language.English to "Layer", Language.Japanese to "レイヤー"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0200", mapOf(Language.English to "Organ", Language.Japanese to "オルガン"), isLeftOnly = false),
                VoiceMainCategory.create("VOC0800", mapOf(Language.English to "Others", Language.Japanese to "その他"), isLeftOnly = false),
            )
        } else if (
            instrumentType == InstrumentType.Standalone
        ) {
            // Standalone yields an empty list rather than an error, so listItems returns nothing
            // for it for any part.
            return listOf()
        } else if (
            instrumentType == InstrumentType.Others
        ) {
            // Others is named explicitly but handled like an unlisted type. Both throw an
            // AssertionError with no message, so callers must not pass Others here or to
            // listItems.
            throw AssertionError()
        } else {
            // Reached by any InstrumentType not named in the branches above. listItems does not
            // catch the error, so it reaches whoever asked for the list.
            throw AssertionError()
        }
    }
}
