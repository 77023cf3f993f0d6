package M4;

/** Hint keys a barcode writer reads (ZXing's EncodeHintType under its R8 name). */
public enum a_2 {
    MARGIN
}
