/*
 * Overrides the byte, short, int and long writers so that each value's bits are read as unsigned
 * before formatting. The text goes to writeQuotedString when quoted is set and to writeRawString
 * otherwise. Character and string writing are inherited unchanged.
 */
package app.service;

import C8.r;

/**
 * Writes byte, short, int and long values as unsigned decimal numbers, either quoted or raw.
 */
public final class UnsignedJsonWriter extends JsonWriter {
    public final boolean quoted;

    public UnsignedJsonWriter(r output, boolean quoted) {
        super(output);
        this.quoted = quoted;
    }

    @Override
    public final void writeByte(byte value) {
        if (this.quoted) {
            // The 0xff mask maps -1 to 255 and leaves 0 to 127 unchanged.
            writeQuotedString(String.valueOf(value & 0xff));
        } else {
            writeRawString(String.valueOf(value & 0xff));
        }
    }

    @Override
    public final void writeInt(int value) {
        if (this.quoted) {
            // 4294967295 is 2^32 - 1, so -1 becomes 4294967295.
            writeQuotedString(Long.toString(((long) value) & 4294967295L, 10));
        } else {
            writeRawString(Long.toString(((long) value) & 4294967295L, 10));
        }
    }

    @Override
    public final void writeLong(long value) {
        String str;
        if (this.quoted) {
            if (value == 0) {
                str = "0";
            } else if (value > 0) {
                str = Long.toString(value, 10);
            } else {
                // Negative as signed: divide unsigned by 10 first, then emit the remaining digits
                char[] digits = new char[64];
                int pos = 63;
                // value >>> 1 halves the unsigned value, and dividing by 5 then gives unsigned
                // value / 10. Example: -1 is 18446744073709551615, giving quotient
                // 1844674407370955161 and a last digit of 5.
                long quotient = (value >>> 1) / 5;
                digits[63] = Character.forDigit((int) (value - (quotient * 10)), 10);
                for (long rest = quotient; rest > 0; rest /= 10) {
                    int digit = (int) (rest % 10);
                    pos--;
                    digits[pos] = Character.forDigit(digit, 10);
                }
                str = new String(digits, pos, 64 - pos);
            }
            writeQuotedString(str);
            return;
        }
        if (value == 0) {
            str = "0";
        } else if (value > 0) {
            str = Long.toString(value, 10);
        } else {
            // Same unsigned conversion as the quoted branch, written without quotes.
            char[] digits = new char[64];
            int pos = 63;
            long quotient = (value >>> 1) / 5;
            digits[63] = Character.forDigit((int) (value - (quotient * 10)), 10);
            for (long rest = quotient; rest > 0; rest /= 10) {
                int digit = (int) (rest % 10);
                pos--;
                digits[pos] = Character.forDigit(digit, 10);
            }
            str = new String(digits, pos, 64 - pos);
        }
        writeRawString(str);
    }

    @Override
    public final void writeShort(short value) {
        if (this.quoted) {
            // The 65535 mask maps -1 to 65535.
            writeQuotedString(String.valueOf(value & 65535));
        } else {
            writeRawString(String.valueOf(value & 65535));
        }
    }
}
