/*
 * Derives two ZIP header values from ZipParameters: a version-made-by number built from a
 * specification-version byte and a host-system byte, and the VersionNeeded level chosen from
 * compression method, entry size and encryption.
 */
package zip.header;

import zipconstants.HostSystem;
import zipconstants.VersionNeeded;
import zipenums.CompressionMethod;
import zipenums.EncryptionMethod;
import zipmodel.ZipParameters;

public abstract class ZipHeaderUtil {

    /**
     * 圧縮形式のバージョン情報計算
     *
     * @param parameters 圧縮オプション
     * @param settings バイト列からバージョン情報を読み取る
     * @return バージョン情報
     */
    public static int computeVersionMadeBy(final ZipParameters parameters, final TerminalSettings settings) {
        byte[] versionMadeByBytes = new byte[]{
                HostSystem.SPECIFICATION_VERSION.getCode(),
                HostSystem.UNIX.getCode()
        };

        // The host byte becomes WINDOWS only when AudioAnalysisData.isWindows() is true and Unix
        // mode is off; otherwise it stays UNIX.
        if (AudioAnalysisData.isWindows()) {
            if (!parameters.isUnixMode()) {
                versionMadeByBytes[1] = HostSystem.WINDOWS.getCode();
            }
        }

        // settings.readShort combines the two bytes starting at offset 0 into the returned int.
        int version = settings.readShort(versionMadeByBytes, 0);
        return version;
    }

    /**
     * 変換形式により必要なバージョンを判断する
     *
     * @param zipParameters 圧縮オプション
     * @return バージョン情報
     */
    public static VersionNeeded computeCompressionFlags(final ZipParameters zipParameters) {
        // Later checks override earlier ones, so AES beats ZIP64, which beats DEFLATE; e.g. an
        // unencrypted 5 GB DEFLATE entry yields ZIP_64_FORMAT.
        VersionNeeded versionNeeded = VersionNeeded.DEFAULT;

        if (zipParameters.getCompressionMethod() == CompressionMethod.DEFLATE) {
            versionNeeded = VersionNeeded.DEFLATE_COMPRESSED;
        }

        // 4294967295 is the largest unsigned 32-bit value; any larger entry size needs the ZIP64
        // format.
        if (zipParameters.getEntrySize() > 4294967295L) {
            versionNeeded = VersionNeeded.ZIP_64_FORMAT;
        }

        if (zipParameters.isEncryptFiles()) {
            if (zipParameters.getEncryptionMethod().equals(EncryptionMethod.AES)) {
                versionNeeded = VersionNeeded.AES_ENCRYPTED;
            }
        }

        return versionNeeded;
    }
}
