/**
 * Encodes bytes as standard Base64 with = padding: each three bytes form a 24-bit block that is
 * split into four 6-bit alphabet indexes. A CRLF follows every 15 full blocks (60 characters), and
 * one or two leftover bytes are encoded after the loop.
 */
public final class Base64Encoder {
    private static char alphabet[];

    static {
        alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
    }

    public static String encode(byte raw[]) {
        int rawLen = raw.length;
        StringBuffer encoded = new StringBuffer(raw.length * 3 / 2);
        int len = rawLen - 3;
        int line = 0;
        

        int encodedCursor = 0;
        // Empty input sets len to -3, so the loop is skipped, neither tail case matches, and "" is
        // returned.
        while (encodedCursor <= len) {
            int block = (raw[encodedCursor] & 0xff) << 16 | (raw[encodedCursor + 1] & 0xff) << 8 | raw[encodedCursor + 2] & 0xff;
            encoded.append(alphabet[block >> 18 & 0x3f]);
            encoded.append(alphabet[block >> 12 & 0x3f]);
            encoded.append(alphabet[block >> 6 & 0x3f]);
            encoded.append(alphabet[block & 0x3f]);
            encodedCursor += 3;
            if (line++ >= 14) {
                line = 0;
                encoded.append("\r\n");
            }
        }

        // Five input bytes stop the loop at 3, which equals 5 - 2, so this branch writes three
        // characters and one "=".
        if (encodedCursor == rawLen - 2) {
            int j = (raw[encodedCursor] & 0xff) << 16 | (raw[encodedCursor + 1] & 0xff) << 8;
            encoded.append(alphabet[j >> 18 & 0x3f]);
            encoded.append(alphabet[j >> 12 & 0x3f]);
            encoded.append(alphabet[j >> 6 & 0x3f]);
            encoded.append("=");
        } else if (encodedCursor == rawLen - 1) {
            int k = (raw[encodedCursor] & 0xff) << 16;
            encoded.append(alphabet[k >> 18 & 0x3f]);
            encoded.append(alphabet[k >> 12 & 0x3f]);
            encoded.append("==");
        }
        return encoded.toString();
    }
}
