package codec;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSName;

/**
 * 表示对数据进行 predictor 预测器进行编码或滤波的类
 */
public abstract class Predictor {

    /**
     * Replaces the d bits starting at bit n of integer with the low d bits of u and leaves the
     * rest untouched. For example, setBits(0xFF, 2, 3, 0b010) gives 0xEB. Bits of u above d are
     * dropped, so an oversized value wraps.
     */
    public static int setBits(int integer, int n, int d, int u) {
        int mask = ((1 << d) - 1);
        int bits = u & mask;
        mask = mask << n;
        return (integer & ~mask) | (bits << n);
    }

    /**
     * 计算每行像素所占用的字节数量
     *
     * @param colors           颜色分量
     * @param bitsPerComponent 每个分量的位数
     * @param columns          列数（宽度）
     * @return 每行所占用的字节数量，向上取整
     */
    public static int bytesPerRow(int colors, int bitsPerComponent, int columns) {
        int bitsPerPixel = colors * bitsPerComponent;
        // Rounds up to whole bytes. For example, 3 colours at 1 bit over 5 columns is 15 bits,
        // which gives 2 bytes.
        return (bitsPerPixel * columns + 7) / 8;
    }

    /**
     * Applies a PNG, TIFF or None predictor.
     * 应用 PNG，TIFF 或 None 预测器
     *
     * @param predictor        预测器的类型
     * @param colors           颜色分量
     * @param bitsPerComponent 每个分量的位数
     * @param columns          列数（宽度）
     * @param currentRow       currentRow 当前行
     * @param previousRow      previousRow 前一行
     */
    public static void applyPredictor(int predictor, int colors, int bitsPerComponent, int columns, byte[] currentRow, byte[] previousRow) {
        // 预测器类型为 None 时
        if (predictor == 1) {
            // nothing to do
            return;
        }
        // 获取每个像素所占用的字节数量
        int bpp = (colors * bitsPerComponent + 7) / 8;
        // bpp is the distance to the left neighbour in bytes and rounds up, so 1 colour at 4 bits
        // still gives 1. Every loop runs over the whole currentRow, so previousRow must be at
        // least as long.
        int rowlen = currentRow.length;
        // PNG cases and unknown values return from inside the switch. Only 2 (TIFF) breaks out to
        // the bit-depth code below.
        switch (predictor) {
            case 2: // TIFF
                break;

            // previousRow starts as zeros, so the first row passes through unchanged.
            case 12: // PNG Up
                for (int i = 0; i < rowlen; ++i) {
                    currentRow[i] = (byte) (((currentRow[i] & 0xff) + (previousRow[i] & 0xff)) & 0xff);
                }
                return;

            case 13: // PNG Average
                // The row is rebuilt in place, so left reads a byte already restored earlier in
                // this loop.
                for (int i = 0; i < rowlen; ++i) {
                    int left = i - bpp < 0 ? 0 : currentRow[i - bpp] & 0xff;
                    int up = previousRow[i] & 0xff;
                    // + binds tighter than &, so the whole sum is masked to one byte. The average
                    // is at most 255.
                    currentRow[i] = (byte) ((currentRow[i] & 0xff) + ((left + up) / 2) & 0xff);
                }
                return;

            case 14: // PNG Paeth
                for (int i = 0; i < rowlen; ++i) {
                    int a = currentRow[i] & 0xff;
                    int left = i - bpp < 0 ? 0 : currentRow[i - bpp] & 0xff;
                    int up = previousRow[i] & 0xff;
                    int upLeft = i - bpp < 0 ? 0 : previousRow[i - bpp] & 0xff;
                    int p = left + up - upLeft;
                    int pa = Math.abs(p - left);
                    int pb = Math.abs(p - up);
                    int pc = Math.abs(p - upLeft);
                    // Ties prefer left, then up, then upper-left. upLeft is reused to hold the
                    // chosen predictor.
                    if (pa <= pb && pa <= pc) {
                        upLeft = left;
                    } else if (pb <= pc) {
                        upLeft = up;
                    }
                    currentRow[i] = (byte) ((a + upLeft) & 0xff);
                }
                return;

            case 11: // PNG Sub
                for (int i = bpp; i < rowlen; ++i) {
                    // The compound += narrows back to byte, so the sum wraps modulo 256. The first
                    // bpp bytes have no left neighbour and stay as they are.
                    currentRow[i] += currentRow[i - bpp];
                }
                return;

            // Any other value, including 10, leaves the row unchanged.
            default:
                return;
        }

        if (bitsPerComponent == 8) {
            // 8 bits per component
            if (predictor == 2) {// TIFF
                // Each byte adds the already restored byte one pixel to the left.
                for (int i = bpp; i < rowlen; i++) {
                    currentRow[i] = (byte) ((currentRow[i] & 0xff) + (currentRow[i - bpp] & 0xff));
                }
            }
        } else if (bitsPerComponent == 16) {
            // 16 bits per component
            if (predictor == 2) {// TIFF
                // Samples are two-byte big-endian. bpp is even here, so i stays on sample
                // boundaries. For example, 0x01FF + 0x0002 gives 0x0201, and a carry past 0xFFFF
                // is dropped.
                for (int i = bpp; i < rowlen - 1; i += 2) {
                    int sub = ((currentRow[i] & 0xff) << 8) + (currentRow[i + 1] & 0xff);
                    int prev = ((currentRow[i - bpp] & 0xff) << 8) + (currentRow[i - bpp + 1] & 0xff);
                    sub += prev;
                    currentRow[i] = (byte) ((sub >> 8) & 0xff);
                    currentRow[i + 1] = (byte) (sub & 0xff);
                }
            }
        } else if (bitsPerComponent == 1 && colors == 1) {
            // and 1 bit per component
            if (predictor == 2) {// TIFF
                // Each bit adds its left neighbour modulo 2 and chains through bits already
                // updated. The first bit of the row is kept.
                for (int i = 0; i < rowlen; ++i) {
                    for (int b = 7; b >= 0; --b) {
                        int curr = (currentRow[i] >> b) & 0x1;
                        // skip the left pixel for the first byte
                        if (i != 0 || b != 7) {
                            // At bit 7 the left pixel is bit 0 of the previous byte.
                            int prev = b == 7 ? (currentRow[i - 1] & 0x1)
                                    : ((currentRow[i] >> (b + 1)) & 0x1);
                            int bit = (curr + prev) & 0x1;
                            if (bit == 0) {
                                currentRow[i] &= ~(1 << b);
                            } else {
                                currentRow[i] |= 1 << b;
                            }
                        }
                    }
                }
            }
        } else {
            // and other bits per component
            if (predictor == 2) {// TIFF
                int elements = columns * colors;
                // Samples are packed most significant first, and the first colors samples are
                // kept. For example, with 4 bits and i=3, w=12 selects byte 1 with shift 0, which
                // is its low nibble.
                for (int i = colors; i < elements; ++i) {
                    int w = i * bitsPerComponent;
                    int currOffset = w / 8;
                    int currShift = 8 - w % 8 - bitsPerComponent;
                    int prev = (i - colors) * bitsPerComponent;
                    int prevOffset = prev / 8;
                    int prevShift = 8 - prev % 8 - bitsPerComponent;
                    int curr = getBits(currentRow[currOffset], currShift,
                            bitsPerComponent);
                    int prevValue = getBits(currentRow[prevOffset], prevShift,
                            bitsPerComponent);
                    // The sum can exceed bitsPerComponent bits. setBits keeps only the low bits,
                    // so it wraps.
                    int bit = curr + prevValue;
                    currentRow[currOffset] = (byte) setBits(currentRow[currOffset],
                            currShift, bitsPerComponent, bit);
                }
            }
        }
    }

    // returns the requested bits
    public static int getBits(int bytValue, int startBit, int bitCount) {
        // Bits above startBit+bitCount are masked off, including sign-extended ones. For example,
        // getBits(0xB4, 4, 4) gives 0xB.
        int nMask = (1 << bitCount) - 1;
        nMask = nMask << startBit;
        return (bytValue & nMask) >>> startBit;
    }

    /**
     * 添加一个预测过滤器 wrapper OutputStream
     * <p>
     * 此方法读取 Predictor 和 Colors, BitsPerComponent 和 Columns 参数，后三者如果没有出现则应用默认值，并决定是否添加过滤器
     * <p>
     * 现在，PNG 和 TIFF 预测器都被支持
     * <p>
     * <i> Predictor </ i>：此 <i> ParameterSet </ i> 键的值表示预测算法，不大于 1 时不添加过滤器。
     * 2 表示 TIFF 样式预测，10 及以上表示 PNG 预测，此时每行开头的一个字节加上 10 即为该行使用的预测算法.
     * <ul>
     * <li>10: PNG None
     * <li>11: PNG Sub
     * <li>12: PNG Up
     * <li>13: PNG Average
     * <li>14: PNG Paeth
     * </ul>
     * <p>
     * <i> Colors </ i>：此 <i> ParameterSet </ i> 键的值决定图像数据中每个样本的颜色分量的数量。
     * 此参数仅在预测器值大于 1 时使用。默认值为 1，最大取 32。
     * <p>
     * <i> BitsPerComponent </ i>：此 <i> ParameterSet </ i> 键的值表示每个颜色分量的位数。预测器值大于 1 时使用此参数。
     * 默认值为 8。
     * <p>
     * <i> Columns </ i>：此 <i> ParameterSet </ i> 键的值表示每行中的样本数量。
     * 该参数仅在预测值大于 1 时使用。默认值为 1。
     *
     * @param oStream 输出流
     * @param params  参数集合
     * @return Predictor 过滤流
     */
    public static OutputStream wrapStream(OutputStream oStream, COSDictionary params) {
        // 预测器类型
        int predictor = params.getInt(COSName.PREDICTOR);
        // A predictor of 1 or less returns the given stream itself, unwrapped.
        if (predictor > 1) {
            // 颜色分量，大于 32 的按照 32 计算
            int colors = Math.min(params.getInt(COSName.COLORS, 1), 32);
            // 每个颜色份量对应的位数
            int bpc = params.getInt(COSName.BITS_PER_COMPONENT, 8);
            // 列数（宽度）
            int columns = params.getInt(COSName.COLUMNS, 1);

            oStream = new PredictorOutputStream(oStream, predictor, colors, bpc, columns);
        }
        return oStream;
    }

    /**
     * 由 {@link #wrapStream(OutputStream, ParameterSet)} 方法创建的输出流
     */
    public static final class PredictorOutputStream extends FilterOutputStream {

        /**
         * 预测类型
         */
        public int predictor;

        /**
         * 颜色分量
         */
        public final int colors;

        /**
         * The number of bits used per component
         * 每个成分使用的位数
         */
        public final int bitsPerComponent;

        /**
         * The number of columns
         * 列数（宽度）
         */
        public final int columns;

        /**
         * Holds only the sample bytes of one row, without the PNG tag byte.
         */
        public final int rowBytes;

        public byte[] currentRow;

        public byte[] previousRow;

        public int pos = 0;

        /**
         * Tells whether the PNG tag byte of the row being filled has already been consumed.
         */
        public boolean headerRead = false;

        /**
         * This is fixed from the constructor's value, so per-row tags that change predictor never
         * switch tag reading off.
         */
        public final boolean pngPredictor;

        public PredictorOutputStream(OutputStream oStream, int predictor, int colors, int bitsPerComponent, int columns) {
            super(oStream);
            // The long product keeps int overflow out of this check. Staying at or below
            // Integer.MAX_VALUE - 7 keeps the + 7 in bytesPerRow from overflowing.
            if (colors < 1 || bitsPerComponent < 1 || columns < 1
                    || (long) colors * bitsPerComponent * columns > Integer.MAX_VALUE - 7) {
                throw new IllegalArgumentException("Invalid predictor parameters: colors=" + colors
                        + ", bitsPerComponent=" + bitsPerComponent + ", columns=" + columns);
            }
            this.predictor = predictor;
            this.colors = colors;
            this.bitsPerComponent = bitsPerComponent;
            this.columns = columns;
            this.rowBytes = bytesPerRow(colors, bitsPerComponent, columns);
            // 当前的预测器是否是 PNG 预测器（类型最小值为 10）
            this.pngPredictor = predictor >= 10;
            // Both buffers start zeroed, so the first row sees a zero row above it.
            this.currentRow = new byte[rowBytes];
            this.previousRow = new byte[rowBytes];
        }

        @Override
        public void write(byte[] b) throws IOException {
            write(b, 0, b.length);
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            // A row may span several calls, and pos carries the fill level across them.
            int offset = off;
            int end = off + len;
            while (offset < end) {
                // header has not been read
                if (pngPredictor && pos == 0 && !headerRead) {
                    // The tag byte plus 10 selects this row's PNG predictor. A tag of 0 gives 10,
                    // which leaves the row unchanged.
                    predictor = b[offset] + 10;
                    offset++;
                    headerRead = true;
                    continue;
                }
                int l = Math.min(rowBytes - pos, end - offset);
                System.arraycopy(b, offset, currentRow, pos, l);
                pos += l;
                offset += l;
                // Once the row is full it is emitted and pos returns to 0.
                if (pos == currentRow.length) {
                    writeRow();
                }
            }
        }

        /**
         * Single-byte writes always throw, so callers must use the array forms.
         */
        @Override
        public void write(int b) {
            throw new UnsupportedOperationException("Not supported");
        }

        public final void writeRow() throws IOException {
            // The row is rebuilt in place and then becomes previousRow, the reference for the next
            // row.
            applyPredictor(predictor, colors, bitsPerComponent, columns, currentRow, previousRow);
            out.write(currentRow);
            swapRows();
        }

        public final void swapRows() {
            // The old previous buffer is reused, and the next row overwrites it.
            byte[] tmp = previousRow;
            previousRow = currentRow;
            currentRow = tmp;
            pos = 0;
            // The next row must start with its own tag byte.
            headerRead = false;
        }

        /**
         * 如果当前行中还有未填满的字节，则补足
         */
        @Override
        public void flush() throws IOException {
            // A partial row is zero-padded and emitted as a full row, so a flush mid-row ends that
            // row. FilterOutputStream.close calls flush, so a trailing partial row is padded on
            // close. When only a tag byte has been read, nothing is emitted.
            if (pos > 0) {
                Arrays.fill(currentRow, pos, rowBytes, (byte) 0);
                writeRow();
            }
            super.flush();
        }
    }

}
