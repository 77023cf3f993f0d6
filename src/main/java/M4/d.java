package M4;

import java.util.EnumMap;

import P4.b_2;

/** Encodes text as a barcode bit matrix (ZXing's Writer under its R8 name; the format is passed as an int). */
public interface d {
    b_2 j(String contents, int format, EnumMap hints);
}
