/*
 * Expands PackBits run-length data until the input ends: a header n of 0 to 127 copies the next
 * n+1 bytes, and 129 to 255 repeats one byte 257-n times.
 */
package codec;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import codecparams.ParameterSet;

/**
 * PackBits 解码程序
 */
public final class PackBitsDecoder extends Decoder {

    @Override
    public DecodeResult decode(InputStream iStream, OutputStream oStream, ParameterSet params, int index)
            throws IOException {
        int n;
        // 128 bytes covers the longest literal run, header 127.
        byte[] repBuf = new byte[128];
        while (true) {
            n = iStream.read();
            // A 128 header also stops decoding.
            if (n == -1 || n == 128)
                break;
            if (n <= 127) { // 0 <= n <= 127，代表 1+n 个字节数据不需要重复，直接复制到输出流
                n++;
                while (n > 0) {
                    // 读取最多 n 个字节到 repBuf
                    int nRead = iStream.read(repBuf, 0, n);
                    // On truncated input the outer loop's next read returns -1 and stops.
                    if (nRead == -1)
                        break;
                    oStream.write(repBuf, 0, nRead);
                    n -= nRead;
                }
            } else { // 129 <= n <= 255，代表单个字节数据需要重复 257-n 次
                int b = iStream.read();
                if (b == -1) {
                    break;
                } else {
                    // Example: header 254 writes the byte 257-254 = 3 times.
                    for (int i = 0; i < 257 - n; i++) {
                        oStream.write(b);
                    }
                }
            }
        }
        return new DecodeResult(params);
    }
}
