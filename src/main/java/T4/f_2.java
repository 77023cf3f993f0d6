package T4;

import app.nn.TensorOps;

/**
 * EAN-13 barcode writer (kind 0): 12 digits get their check digit added, 13 digits must carry the
 * right one. The drawing into a bit matrix is TensorOps' one-dimensional writer.
 */
public final class f_2 extends TensorOps {
    // Left-hand odd-parity (L) patterns of the digits 0-9, 7 modules each, high bit first.
    private static final int[] L_PATTERNS = {0x0D, 0x19, 0x13, 0x3D, 0x23, 0x31, 0x2F, 0x3B, 0x37, 0x0B};
    // For each first digit, which of the six left digits use even parity (G): bit 5 is the first.
    private static final int[] FIRST_DIGIT_PARITY = {0x00, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A};

    public final int kind;

    public f_2(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean[] encodeBits(String contents) {
        if (contents.length() == 12) {
            contents = contents + checkDigit(contents);
        } else if (contents.length() != 13) {
            throw new IllegalArgumentException("Requested contents should be 12 or 13 digits long, but got " + contents.length());
        }
        int[] digits = new int[13];
        for (int i = 0; i < 13; i++) {
            char c = contents.charAt(i);
            if (c < '0' || c > '9') {
                throw new IllegalArgumentException("Input should only contain digits 0-9");
            }
            digits[i] = c - '0';
        }
        if (checkDigit(contents.substring(0, 12)) != digits[12]) {
            throw new IllegalArgumentException("Contents do not pass checksum");
        }
        boolean[] result = new boolean[95];
        int pos = put(result, 0, 0x5, 3);
        int parity = FIRST_DIGIT_PARITY[digits[0]];
        for (int i = 1; i <= 6; i++) {
            int pattern = L_PATTERNS[digits[i]];
            if ((parity >> (6 - i) & 1) == 1) {
                pattern = reverse7(~pattern & 0x7F);
            }
            pos = put(result, pos, pattern, 7);
        }
        pos = put(result, pos, 0x0A, 5);
        for (int i = 7; i <= 12; i++) {
            pos = put(result, pos, ~L_PATTERNS[digits[i]] & 0x7F, 7);
        }
        put(result, pos, 0x5, 3);
        return result;
    }

    private static int checkDigit(String twelveDigits) {
        int sum = 0;
        for (int i = 0; i < 12; i++) {
            int d = twelveDigits.charAt(i) - '0';
            sum += i % 2 == 0 ? d : d * 3;
        }
        return (10 - sum % 10) % 10;
    }

    private static int reverse7(int pattern) {
        int r = 0;
        for (int i = 0; i < 7; i++) {
            r = (r << 1) | (pattern >> i & 1);
        }
        return r;
    }

    private static int put(boolean[] target, int pos, int pattern, int width) {
        for (int i = width - 1; i >= 0; i--) {
            target[pos++] = (pattern >> i & 1) == 1;
        }
        return pos;
    }
}
