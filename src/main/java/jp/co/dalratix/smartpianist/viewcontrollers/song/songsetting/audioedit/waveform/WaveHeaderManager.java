/*
 * Parses a WAVE file into public fields and byte blocks so the audio samples can be told apart
 * from every other byte. fromFile is the entry point: it reads the 12-byte RIFF header, then walks
 * the chunk list, passing the fmt chunk to readFmtChunk and the data chunk to readDataChunk. Those
 * two fill the format fields and the preData, dataChunkHeader and postData blocks. readInt,
 * readShort and readFourCC decode little-endian bytes, and intToBytes encodes in the same order. A
 * final check accepts only 44100 Hz files with 1 or 2 channels at 8 or 16 bits.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioedit.waveform;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public class WaveHeaderManager {

    /********** 変数 ****************************************************************/
    /** RIFFチャンク（サイズ：4byte）*/
    public String riffId = "RIFF";
    /** RIFFサイズ（サイズ：4byte）*/
    public int riffSize = 0x24;
    /** WAVEチャンク（サイズ：4byte）*/
    public String waveId = "WAVE";
    /** fmtチャンク（サイズ：4byte）*/
    public String fmtId = "fmt ";
    /** fmtサイズ（サイズ：4byte）*/
    public int fmtSize = 0x10;
    /** フォーマット（サイズ：2byte）*/
    public short audioFormat = 1;
    /** チャンネル数（サイズ：2byte）*/
    public short numChannels = 2;
    /** ｻﾝﾌﾟﾘﾝｸﾞﾚｰﾄ（サイズ：4byte）*/
    public int sampleRate = 44100;
    /** バイト/秒（サイズ：4byte）*/
    public int byteRate = 88200;
    /** ﾌﾞﾛｯｸｻｲｽﾞ（サイズ：2byte）*/
    public short blockAlign = 2;
    /** bit/ｻﾝﾌﾟﾙ（サイズ：2byte）*/
    public short bitsPerSample = 16;
    /** dataチャンク（サイズ：4byte）*/
    public String dataId = "data";
    /** データサイズ（サイズ：4byte）*/
    public int dataSize = 0x00;

    /** dataチャンクの前の内容（ファイル先頭からdataチャンクの開始位置まで。RIFF、fmt等含む） */
    public byte[] preData = null;
    /** dataIDからdataBodyの直前までの固定部分（datasize等）*/
    public byte[] dataChunkHeader = null;
    /** 音声データとしては関係ないが、WAVEファイルには含まれるデータ*/
    public byte[] postData = null;

    /**
     * Byte positions set by fromFile, and -1 until found; fmtOffset and dataChunkOffset point at a
     * chunk's 4-byte ID, and dataOffset points at the first sample byte, 8 bytes past
     * dataChunkOffset.
     */
    public int fmtOffset = -1;
    public int dataChunkOffset = -1;
    public int dataOffset = -1;

    /********** コンストラクタ ****************************************************************/

    /** コンストラクタ
     */
    public WaveHeaderManager() {}

    /**
     * fileのP-byteから4バイトをintに変換する（WaveFileはリトルエンディアン）
     * Int : 32ビット符号付き整数を扱う
     * @param file バイトデータ
     * @return 変換結果int
     */
    public static int readInt(byte[] file, int P) {
        // Each signed byte is lifted into 0..255 before it is weighted, so 0x44 0xAC 0x00 0x00
        // gives 68 + 172*256 = 44100; a top byte of 0x80 or more makes the sum wrap to a negative
        // int.
        int a, b, c, d, ret;
        a = file[P] < 0 ? file[P] + 256 : file[P];
        b = file[P + 1] < 0 ? file[P + 1] + 256 : file[P + 1];
        c = file[P + 2] < 0 ? file[P + 2] + 256 : file[P + 2];
        d = file[P + 3] < 0 ? file[P + 3] + 256 : file[P + 3];
        ret = a + b * 0x100 + c * 0x10000 + d * 0x1000000;

        return ret;
    }

    /**
     * fileのP-byteから2バイトをshortに変換する（WaveFileはリトルエンディアン）
     * short : 16ビット符号付き整数を扱う
     * @param file バイトデータ
     * @return 変換結果short
     */
    public static short readShort(byte[] file, int P) {
        short a, b, ret;
        a = file[P] < 0 ? (short) (file[P] + 256) : file[P];
        b = file[P + 1] < 0 ? (short) (file[P + 1] + 256) : file[P + 1];
        // Same unsigned lift for two bytes, so 0x10 0x00 gives 16; totals from 0x8000 up wrap to
        // negative values through the cast.
        ret = (short) (a + b * 0x100);

        return ret;
    }

    /**
     * fileのP-byteから4バイトを文字列にキャストする（String.copyValueOf）
     * @param file バイトデータ
     * @return 変換結果String
     */
    public static String readFourCC(byte[] file, int P) {
        char chars[] = new char[4];

        for (int i = 0; i < 4; i++) {
            // Each byte becomes one char with no charset decoding; bytes above 0x7F sign-extend to
            // chars near 0xFFFF.
            chars[i] = (char) file[P + i];
        }

        return String.copyValueOf(chars);
    }

    /**
     * WAVEファイルからheaderManagerクラスを作成する
     * ヘッダがスタンダードなフォーマットではなくとも、実際のファイルを読み込んで対応する
     * 各チャンクの開始位置に移動し、チャンクサイズを読み出して次のチャンクへ進む
     * @param file WAVEファイル
     * @return WaveHeaderManagerクラス（異常の場合はnull）
     */
    public static WaveHeaderManager fromFile(File file) {
        // 入力の判定
        if (file == null || file.length() < 44) {
            // 44 bytes is the canonical header size: 12 for the RIFF header, 24 for a 16-byte fmt
            // chunk and 8 for the data chunk header.
            return null;
        }

        // r carries success from stage to stage; each later stage runs only while it is true, and
        // false at the end yields null.
        boolean r = false;
        WaveHeaderManager self = new WaveHeaderManager();
        int pointer = 0;
        byte[] buffer = new byte[12];

        // RIFFチャンク + 各IDまで
        if (file.length() >= 12) {
            try {
                FileInputStream fis = new FileInputStream(file);
                fis.read(buffer, 0, 12);
                fis.close();
                self.riffId = readFourCC(buffer, 0);
                self.riffSize = readInt(buffer, 4);
                self.waveId = readFourCC(buffer, 8);
                pointer += 12;
                r = true;
            } catch (IOException e) {
                e.printStackTrace();
                r = false;
            }
        }

        if (r) {
            int IDCounter = 0;
            while (true) {
                /* 各IDチャンク名まで
                 * チャンクIDは4byte
                 * bytes[0] : " id "、bytes[4] : "数値 "（チャンクサイズ）
                 */
                try {
                    FileInputStream fis = new FileInputStream(file);
                    // A new stream is opened and skipped to pointer for every chunk, so pointer
                    // alone carries the walk position between passes.
                    fis.skip(pointer);
                    byte[] bytes = new byte[4];
                    fis.read(bytes, 0, 4);

                    if (bytes[0] == 'f' && bytes[1] == 'm' && bytes[2] == 't' && bytes[3] == ' ') {
                        // fmtチャンク
                        fis.read(bytes, 0, 4);
                        int size = readInt(bytes, 0);
                        // Only fmt body sizes 16, 18 and 40 are accepted; any other size ends the
                        // walk without changing r.
                        if (size != 16 && size != 18 && size != 40) {
                            // サイズ異常の場合はループから抜ける。
                            fis.close();
                            break;
                        }
                        self.fmtOffset = pointer;
                        fis.close();
                        // readFmtChunk reads the chunk again from its ID on its own stream.
                        r = self.readFmtChunk(file, self.fmtOffset);
                        if (!r) {
                            fis.close();
                            break;
                        }
                        // No pad byte is added here; the 8 covers the chunk's ID and size fields.
                        pointer += size + 8;
                    } else if (bytes[0] == 'd' && bytes[1] == 'a' && bytes[2] == 't' && bytes[3] == 'a') {
                        // dataチャンク
                        fis.read(bytes, 0, 4);
                        int size = readInt(bytes, 0);
                        // The chunk must end inside the RIFF span, which riffSize counts from byte
                        // 8; e.g. with riffSize 1036, a data chunk at 36 passes only while 36 + 8
                        // + size ≤ 1044, so its size can be at most 1000.
                        if (size < 0 || pointer + 8 + size > self.riffSize + 8) {
                            // サイズ異常の場合はループから抜ける。
                            fis.close();
                            r = false;
                            break;
                        }
                        self.dataChunkOffset = pointer;
                        fis.close();
                        r = self.readDataChunk(file, self.dataChunkOffset);
                        if (!r) {
                            fis.close();
                            break;
                        }
                        // An odd-sized body is followed by one pad byte, so a 1001-byte body moves
                        // pointer by 1010.
                        if (size % 2 > 0) {
                            size++;
                        }
                        pointer += size + 8;
                    } else {
                        // Any other chunk is only skipped, after the same bounds check as the data
                        // chunk.
                        fis.read(bytes, 0, 4);
                        int size = readInt(bytes, 0);
                        if (size < 0 || pointer + 8 + size > self.riffSize + 8) {
                            // サイズ異常の場合はヘッダ作成に失敗したとしてループから抜ける。
                            fis.close();
                            r = false;
                            break;
                        }
                        fis.close();
                        pointer += 8;
                        if (size % 2 > 0) {
                            size++;
                        }
                        pointer += size;
                    }

                    // The walk stops once it reaches the end of the RIFF span, or after 32 chunks,
                    // so a malformed list cannot loop forever.
                    if (pointer >= self.riffSize + 8) {
                        break; // 全体を確認したためループから脱する
                    } else if (++IDCounter >= 32) {
                        break; // チャンクを32個まで確認したらループから脱する
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    r = false;
                    break;
                }
            }
        }

        // WAVEデータ
        if (r) {
            // The samples start right after the data chunk's 8-byte ID and size.
            self.dataOffset = self.dataChunkOffset + 8;
        }

        // 異常値チェック
        // 例) 16bit, 2ch, canoであればこの条件一致
        //   byteRate = 44100 * blockAlign
        //   blockAlign = 2ch * 16 /8
        if (r) {
            // The IDs must match the standard tags, and the derived rates must agree; e.g. 2
            // channels at 16 bits need blockAlign 4 and byteRate 44100 * 4 = 176400.
            r = self.riffId.equals("RIFF") && self.waveId.equals("WAVE") && self.fmtId.equals("fmt ") && self.dataId.equals("data");
            r = r && (self.numChannels == 1 || self.numChannels == 2);
            r = r && (self.bitsPerSample == 8 || self.bitsPerSample == 16);
            r = r && self.blockAlign == self.numChannels * self.bitsPerSample / 8;
            r = r && self.sampleRate == 44100;
            r = r && self.byteRate == self.sampleRate * self.blockAlign;
        }

        return r ? self : null;
    }

    /**
     * dataChunkHeaderからdataSizeを読み出す
     * @param file WAVEファイル
     * @param offset　dataChunkHeaderの開始位置
     */
    public final boolean readDataChunk(File file, int offset) {
        boolean r = true;

        if (file.length() >= offset + 8) {
            try {
                FileInputStream bis = new FileInputStream(file);

                // preData gets every byte from the start of the file up to the data chunk,
                // including the RIFF header, fmt and any skipped chunks.
                this.preData = new byte[offset];
                bis.read(this.preData, 0, this.preData.length);

                this.dataChunkHeader = new byte[8];
                bis.read(this.dataChunkHeader, 0, this.dataChunkHeader.length);

                this.dataId = readFourCC(this.dataChunkHeader, 0);
                this.dataSize = readInt(this.dataChunkHeader, 4);
                // Bytes past the data body, including any pad byte and trailing chunks, go to
                // postData; when nothing follows, postData is not assigned.
                if (file.length() > offset + 8 + this.dataSize) {
                    this.postData = new byte[(int) (file.length() - (offset + 8 + this.dataSize))];
                    bis.skip(this.dataSize);
                    bis.read(this.postData, 0, this.postData.length);
                }
                bis.close();
            } catch (IOException e) {
                r = false;
                e.printStackTrace();

            }
        } else {
            r = false;
        }

        return r;
    }

    /**
     * fmtチャンクからフォーマット情報を読み出す
     * @param file WAVEファイル
     * @param fmtLocate　fmtIDの開始位置
     */
    public final boolean readFmtChunk(File file, int fmtLocate) {
        boolean r = true;

        if (file.length() >= 24) {
            try {
                FileInputStream bis = new FileInputStream(file);
                bis.skip(fmtLocate);
                byte[] bytes = new byte[24];
                // Reads 24 bytes from the fmt ID: 8 for the ID and size plus the 16 base fields,
                // so the extension bytes of 18- or 40-byte chunks are not read.
                bis.read(bytes, 0, bytes.length);
                bis.close();
                this.fmtId = readFourCC(bytes, 0);
                this.fmtSize = readInt(bytes, 4);
                this.audioFormat = readShort(bytes, 8);
                this.numChannels = readShort(bytes, 10);
                this.sampleRate = readInt(bytes, 12);
                this.byteRate = readInt(bytes, 16);
                this.blockAlign = readShort(bytes, 20);
                this.bitsPerSample = readShort(bytes, 22);
            } catch (IOException e) {
                r = false;
                e.printStackTrace();

            }
        } else {
            r = false;
        }

        return r;
    }

    /**
     * Int(数値)から4byteの配列を取り出す
     */
    public static byte[] intToBytes(int number) {
        // リトルエンディアンに変える
        byte[] bytes = new byte[4];
        // Inverse of readInt, lowest byte first; 44100 gives 0x44 0xAC 0x00 0x00.
        bytes[0] = (byte) (number & 0xFF);
        bytes[1] = (byte) (number / 0x100 & 0xFF);
        bytes[2] = (byte) (number / 0x10000 & 0xFF);
        bytes[3] = (byte) (number / 0x1000000 & 0xFF);
        return bytes;
    }

    /**
     * ヘッダ領域として切り分けるサイズ（音声データ以外の合計）を取得する
     */
    public int getHeaderSize(){
        // Sums the non-sample blocks filled by readDataChunk; a canonical 44-byte header with
        // nothing after the samples gives 36 + 8 = 44.
        int size = 0;
        if (this.preData != null) {
            size += this.preData.length;
        }
        if (this.dataChunkHeader != null) {
            size += this.dataChunkHeader.length;
        }
        if (this.hasPostData()) {
            size += this.postData.length;
        }
        return size;
    }

    /** The number of channels, as an int. */
    public int getNumChannels() {
        return numChannels;
    }

    /**
     * 音声データとは関係ないがファイルには含まれるデータがあるか
     */
    public boolean hasPostData() {
        return this.postData != null;
    }

    @NotNull
    @Override
    public String toString() {
        // The values fill the labels in order, so FileSize shows riffSize and FmtID shows
        // audioFormat.
        return String.format("HeaderLength= %s, PreDataLength= %s, DataChunkWithoutDataLength= %s, PostDataLength= %s, FileSize= %s, FmtSize= %s, FmtID= %s, Ch= %s, SampleRate= %s, BytePerSec= %s, BlockSize= %s, BitPerSample= %s, BytesData= %s"
                , this.getHeaderSize(), this.preData != null ? this.preData.length : 0, this.dataChunkHeader != null ? this.dataChunkHeader.length : 0, this.hasPostData() ? this.postData.length : 0, this.riffSize, this.fmtSize, this.audioFormat, this.numChannels, this.sampleRate, this.byteRate, this.blockAlign, this.bitsPerSample, this.dataSize);
    }
}
