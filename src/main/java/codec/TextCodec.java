/*
 * Packs text and byte data into codewords in the range 0 to 899, appending each codeword as one
 * char to a caller's StringBuilder. Bytes go in groups of six as five base-900 digits, digit
 * strings go in chunks of up to 44 as base-900 numbers, and text is turned into values below 30
 * across four submodes and then paired into single codewords. The static index tables, built once
 * from the two alphabets, map a character below 128 to its position in an alphabet and hold -1
 * when it has none. encodeText returns the submode it ends in, so a caller can pass it back as the
 * starting submode of the next call.
 */
package codec;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public abstract class TextCodec {

  public static final byte[] upperAlphabet;
  public static final byte[] lowerAlphabet;

  public static final byte[] upperIndex;
  public static final byte[] lowerIndex;

  public static final Charset charset;

  static {
    upperAlphabet = new byte[] {};
    lowerAlphabet = new byte[] {};

    // Both tables have 128 entries, so characters looked up in encodeText must be below 128; only
    // positive alphabet bytes are indexed.
    upperIndex = new byte[128];
    lowerIndex = new byte[128];
    charset = StandardCharsets.ISO_8859_1;
    Arrays.fill(upperIndex, (byte) -1);
    for (int i = 0; i < upperAlphabet.length; i++) {
      byte alphabetCharacter = upperAlphabet[i];
      if (alphabetCharacter > 0) {
        upperIndex[alphabetCharacter] = (byte) i;
      }
    }
    Arrays.fill(lowerIndex, (byte) -1);
    for (int i = 0; i < lowerAlphabet.length; i++) {
      byte alphabetCharacter = lowerAlphabet[i];
      if (alphabetCharacter > 0) {
        lowerIndex[alphabetCharacter] = (byte) i;
      }
    }
  }

  public static void appendEncoded(byte[] buffer, int count, int startIndex, StringBuilder sb) {
    // The leading marker depends on the count: one value when a single byte starts at index 0,
    // another when the count is a multiple of 6, and a third otherwise; startIndex only affects
    // this choice, as bytes are always read from index 0.
    sb.append(count == 1 && (startIndex == 0) ? '\u0391' : count % 6 == 0 ? '\u039c' : '\u0385');
    int skipped = 0;
    if (count >= 6) {
      char[] chars = new char[5];
      // Six unsigned bytes make a 48-bit big-endian value in a long, and five base-900 digits
      // always cover it, since 900^5 is above 2^48; digits are written most significant first.
      while (count - skipped >= 6) {
        long parsedBytes = 0;
        for (int i = 0; i < 6; i++) {
          parsedBytes = (parsedBytes << 8) + (buffer[skipped + i] & 0xff);
        }
        for (int i = 0; i < 5; i++) {
          chars[i] = (char) (parsedBytes % 900);
          parsedBytes /= 900;
        }
        for (int i = chars.length - 1; i >= 0; i--) {
          sb.append(chars[i]);
        }
        skipped += 6;
      }
    }
    // Bytes left over after the full groups are appended as one codeword each; a count of 8 gives
    // the marker, five digits for the first six bytes and two raw bytes.
    for (int i = skipped; i < count; i++) {
      sb.append((char) (buffer[i] & 0xff));
    }
  }

  /**
   * Reads count decimal digits starting at start and appends them as base-900 codewords without a
   * marker; chunks hold at most 44 digits, so a count of 50 is split into 44 and 6.
   */
  public static void appendDecoded(StringBuilder sb, int start, int count, String msg) {
    StringBuilder tmp = new StringBuilder(count / 3 + 1);
    BigInteger num900 = BigInteger.valueOf(900L);
    BigInteger num0 = BigInteger.valueOf(0L);

    int len;
    for (int idx = 0; idx < count; idx += len) {
      tmp.setLength(0);
      len = Math.min(44, count - idx);
      // The leading 1 keeps leading zeros: 000123 becomes 1000123, which comes out as the
      // codewords 1, 211 and 223 (810000 + 189900 + 223).
      BigInteger bigint = new BigInteger("1" + msg.substring(start + idx, start + idx + len));

      do {
        tmp.append((char) bigint.mod(num900).intValue());
        bigint = bigint.divide(num900);
      } while (!bigint.equals(num0));

      for (int i = tmp.length() - 1; i >= 0; --i) {
        sb.append(tmp.charAt(i));
      }
    }
  }

  public static boolean isLowerOrSpace(final char ch) {
    return ch == ' ' || ch >= 'a' && ch <= 'z';
  }

  public static boolean isUpperOrSpace(final char ch) {
    return ch == ' ' || ch >= 'A' && ch <= 'Z';
  }

  /**
   * Encode the specified range of text in the given text using modes.
   *
   * @param msgBuf text containing the text to encode
   * @param startpos index of start of text to encode
   * @param count number of characters to encode
   * @param sb receives encoded codewords
   * @param initialSubmode submode to start encoding in
   * @return Mode at end of encoding
   */
  public static int encodeText(final String msgBuf,
      final int startpos,
      final int count,
      final StringBuilder sb,
      final int initialSubmode) {
    // Collects one value below 30 per step; the first character is handled before idx is checked
    // against count, so count is expected to be at least 1.
    final StringBuilder tmp = new StringBuilder(count);
    int submode = initialSubmode;
    int idx = 0;
    while (true) {
      int pos = startpos + idx;
      char ch = msgBuf.charAt(pos);
      switch (submode) {
        case 0:
          if (isUpperOrSpace(ch)) {
            if (ch == ' ') {
              tmp.append((char) 26); // space
            } else {
              tmp.append((char) (ch - 65));
            }
          } else {
            if (isLowerOrSpace(ch)) {
              tmp.append((char) 27); // ll
              // A continue switches submode without advancing idx, so the same character is
              // handled again under the new submode.
              submode = 1;
              continue;
            } else if (upperIndex[ch] != -1) {
              tmp.append((char) 28); // ml
              submode = 2;
              continue;
            } else {
              tmp.append((char) 29); // ps
              tmp.append((char) lowerIndex[ch]);
            }
          }
          break;
        case 1:
          if (isLowerOrSpace(ch)) {
            if (ch == ' ') {
              tmp.append((char) 26); // space
            } else {
              tmp.append((char) (ch - 97));
            }
          } else {
            if (isUpperOrSpace(ch)) {
              // Shifts a single uppercase letter while staying in submode 1, so the following
              // lowercase text needs no switch back.
              tmp.append((char) 27); // us
              tmp.append((char) (ch - 65));
            } else if (upperIndex[ch] != -1) {
              tmp.append((char) 28); // ml
              submode = 2;
              continue;
            } else {
              tmp.append((char) 29); // ps
              tmp.append((char) lowerIndex[ch]);
            }
          }
          break;
        case 2:
          byte mixedValue = upperIndex[ch];
          if (mixedValue != -1) {
            tmp.append((char) mixedValue);
          } else if (isUpperOrSpace(ch)) {
            tmp.append((char) 28); // ul
            submode = 0;
            continue;
          } else if (isLowerOrSpace(ch)) {
            tmp.append((char) 27); // ll
            submode = 1;
            continue;
          } else if (pos + 1 < count && lowerIndex[msgBuf.charAt(pos + 1)] != -1) {
            tmp.append((char) 25);
            submode = 3;
            continue;
          } else {
            tmp.append((char) 29); // ps
            tmp.append((char) lowerIndex[ch]);
          }
          break;
        default:
          byte punctuationValue = lowerIndex[ch];
          // A character outside punctuation emits 29, returns to submode 0 and is handled again
          // there.
          if (punctuationValue == -1) {
            tmp.append((char) 29);
            submode = 0;
            continue;
          }
          tmp.append((char) punctuationValue);
          break;
      }
      ++idx;
      if (idx >= count) {
        break;
      }
    }
    // Pairs values as first*30 + second; Ab from submode 0 yields 0, 27, 1, so the codewords are
    // 27 and 1*30+29 = 59, padding the odd last value with 29, and submode 1 is returned.
    int high = 0;
    int parsedIndices = 0;
    int len = tmp.length();
    for (; parsedIndices < len; ++parsedIndices) {
      if (parsedIndices % 2 != 0) {
        high = high * 30 + tmp.charAt(parsedIndices);
        sb.append((char) high);
      } else {
        high = tmp.charAt(parsedIndices);
      }
    }
    if (len % 2 != 0) {
      sb.append((char) (high * 30 + 29));
    }
    return submode;
  }
}
