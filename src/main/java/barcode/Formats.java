package barcode;

/** Names of the barcode formats, which the writers pass around as numbers starting at 1. */
public final class Formats {
    private static final String[] NAMES = {"AZTEC", "CODABAR", "CODE_39", "CODE_93", "CODE_128", "DATA_MATRIX", "EAN_8", "EAN_13", "ITF", "MAXICODE", "PDF_417", "QR_CODE", "RSS_14", "RSS_EXPANDED", "UPC_A", "UPC_E", "UPC_EAN_EXTENSION"};

    private Formats() {
    }

    /** For example 15 gives "UPC_A"; a number outside 1..17 gives "null". */
    public static String nameOf(int format) {
        return format >= 1 && format <= NAMES.length ? NAMES[format - 1] : "null";
    }
}
