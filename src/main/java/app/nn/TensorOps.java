/*
 * Float tensor routines stored as flat row-major arrays, whose element (i, j, k) of shape [A, B,
 * C] sits at i*B*C + j*C + k: embedding lookup, 1D convolution, pooling, matrix products,
 * activations and reshapes, plus Android intent helpers, stream reading, regex extraction and
 * animation cancelling. Every tensor routine first returns early if CrashReporter.disabledObjects
 * holds this class, and hands any Throwable to CrashReporter.handleThrowable. Routines that return
 * a Tensor then give null, so callers must check for it. addBias, flatten, relu and softmax change
 * the passed tensor; the rest allocate a new one. As an abstract M4.d, the class also draws a
 * one-row bar pattern whose bits subclasses supply through encodeBits.
 */
package app.nn;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import anim.JoystickAnimationHolder;
import cipher.StringCipher;
import app.crash.CrashReporter;
import java.io.InputStream;
import text.StringUtils;

public abstract class TensorOps implements M4.d {
    /**
     * String-keyed holders read and pruned by cancel; cancel treats a null map the same as a
     * missing key.
     */
    public static HashMap pending;

    /**
     * Adds bias[c] to every element in column c of a [batch, rows, cols] tensor, in place; bias
     * needs at least cols entries.
     */
    public static void addBias(Tensor input, Tensor bias) {
        if (CrashReporter.disabledObjects.contains(TensorOps.class)) {
            return;
        }
        try {
            int batch = input.shape[0];
            int rows = input.shape[1];
            int cols = input.shape[2];
            float[] values = input.data;
            float[] biasValues = bias.data;
            for (int b = 0; b < batch; b++) {
                for (int r = 0; r < rows; r++) {
                    for (int c = 0; c < cols; c++) {
                        // For shape [2, 3, 4], element (1, 2, 3) lands at 2*4 + 1*3*4 + 3 = 23.
                        values[(r * cols) + (b * rows * cols) + c] += biasValues[c];
                    }
                }
            }
        } catch (Throwable t) {
            CrashReporter.handleThrowable(TensorOps.class, t);
        }
    }

    /**
     * Writes alternating runs into target from pos, starting with color and flipping after each
     * run, and returns how many entries were written. For runs {2, 1} with color true at pos 0, it
     * writes true, true, false and returns 3. Nothing is caught, so a run that passes the end of
     * target throws.
     */
    public static int fillRuns(boolean[] target, int pos, int[] runLengths, boolean color) {
        int length = runLengths.length;
        int index = 0;
        int total = 0;
        while (index < length) {
            int run = runLengths[index];
            for (int k = 0; k < run; k++) {
                target[pos] = color;
                pos++;
            }
            total += run;
            color = !color;
            index++;
        }
        return total;
    }

    public static void requireNonNull(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Joins chunks from the queue into exactly totalLength bytes, taking chunks in order and using
     * only as much of the last one as is needed. Chunks it uses are removed from the queue.
     */
    public static byte[] combineBuffers(ArrayDeque buffers, int totalLength) {
        if (buffers.isEmpty()) {
            return new byte[0];
        }
        byte[] first = (byte[]) buffers.remove();
        // A single chunk whose length already matches is returned as is, with no copy.
        if (first.length == totalLength) {
            return first;
        }
        int remaining = totalLength - first.length;
        // copyOf both keeps the first chunk and sizes the result; when the first chunk is longer
        // than totalLength it truncates, remaining goes negative and the loop is skipped. With
        // total 100 and a 128-byte first chunk, the result is its first 100 bytes.
        byte[] result = Arrays.copyOf(first, totalLength);
        // With total 300 and chunks of 128 and 512, remaining starts at 172, so 172 bytes of the
        // second chunk go to offset 128.
        while (remaining > 0) {
            byte[] next = (byte[]) buffers.remove();
            int count = Math.min(remaining, next.length);
            System.arraycopy(next, 0, result, totalLength - remaining, count);
            remaining -= count;
        }
        return result;
    }

    /**
     * Joins [rows, cols_k] tensors side by side into [rows, sum of cols_k]. Row count comes from
     * the first tensor, so an empty array throws inside the try and gives null.
     */
    public static Tensor concatColumns(Tensor[] tensors) {
        if (CrashReporter.disabledObjects.contains(TensorOps.class)) {
            return null;
        }
        try {
            int rows = tensors[0].shape[0];
            int totalCols = 0;
            for (int k = 0; k < tensors.length; k++) {
                totalCols += tensors[k].shape[1];
            }
            Tensor result = new Tensor(new int[]{rows, totalCols});
            float[] out = result.data;
            for (int r = 0; r < rows; r++) {
                int offset = r * totalCols;
                for (Tensor part : tensors) {
                    float[] partData = part.data;
                    int cols = part.shape[1];
                    // Each output row takes its slice from each part in order; [2, 3] and [2, 1]
                    // give [2, 4] rows made of 3 values then 1.
                    System.arraycopy(partData, r * cols, out, offset, cols);
                    offset += cols;
                }
            }
            return result;
        } catch (Throwable t) {
            CrashReporter.handleThrowable(TensorOps.class, t);
            return null;
        }
    }

    /**
     * Valid 1D convolution with stride 1 and no padding or bias: input [batch, length, channels],
     * kernel [kernelSize, channels, filters], result [batch, outLength, filters].
     */
    public static Tensor convolve(Tensor input, Tensor kernel) {
        if (CrashReporter.disabledObjects.contains(TensorOps.class)) {
            return null;
        }
        try {
            int batch = input.shape[0];
            int length = input.shape[1];
            int channels = input.shape[2];
            int kernelSize = kernel.shape[0];
            // Only windows that fit wholly inside the input are kept; length 128 with kernelSize 5
            // gives 124 positions.
            int outLength = (length - kernelSize) + 1;
            int filters = kernel.shape[2];
            Tensor result = new Tensor(new int[]{batch, outLength, filters});
            float[] in = input.data;
            float[] out = result.data;
            float[] weights = kernel.data;
            for (int b = 0; b < batch; b++) {
                for (int f = 0; f < filters; f++) {
                    for (int p = 0; p < outLength; p++) {
                        float sum = 0.0f;
                        for (int k = 0; k < kernelSize; k++) {
                            for (int c = 0; c < channels; c++) {
                                // The kernel is read as if its middle dimension equals the input
                                // channel count, since channels comes from the input and
                                // kernel.shape[1] is not read.
                                sum += in[(((k + p) * channels) + (b * length * channels)) + c] * weights[((k * channels) + c) * filters + f];
                            }
                        }
                        out[(p * filters) + (b * outLength * filters) + f] = sum;
                    }
                }
            }
            return result;
        } catch (Throwable t) {
            CrashReporter.handleThrowable(TensorOps.class, t);
            return null;
        }
    }

    /**
     * Computes input times weights, then adds bias[c] to each column c of the [rows, cols] result.
     */
    public static Tensor linearLayer(Tensor input, Tensor weights, Tensor bias) {
        if (CrashReporter.disabledObjects.contains(TensorOps.class)) {
            return null;
        }
        try {
            int rows = input.shape[0];
            // Column count is taken from the bias, which must match weights.shape[1] for the
            // indexing to line up.
            int cols = bias.shape[0];
            // If matmul returns null, reading result.data throws, and the catch below turns that
            // into null.
            Tensor result = matmul(input, weights);
            float[] biasValues = bias.data;
            float[] out = result.data;
            for (int r = 0; r < rows; r++) {
                for (int c = 0; c < cols; c++) {
                    int pos = (r * cols) + c;
                    out[pos] = out[pos] + biasValues[c];
                }
            }
            return result;
        } catch (Throwable t) {
            CrashReporter.handleThrowable(TensorOps.class, t);
            return null;
        }
    }

    /**
     * Stops the holder stored under key, marks it not running and drops it from pending; an
     * unknown key does nothing.
     */
    public static void cancel(String key) {
        HashMap map = pending;
        if (map == null || !map.containsKey(key)) {
            return;
        }
        JoystickAnimationHolder holder = (JoystickAnimationHolder) pending.get(key);
        holder.animator.stop();
        holder.running = false;
        Object state = holder.target.state;
        pending.remove(key);
    }

    /**
     * Turns each text into token ids with TextVectorizer.vectorize and copies the matching rows of
     * the [vocab, dim] table into a [count, 128, dim] result.
     */
    public static Tensor embedLookup(String[] texts, Tensor embeddings) {
        if (CrashReporter.disabledObjects.contains(TensorOps.class)) {
            return null;
        }
        try {
            int count = texts.length;
            int dim = embeddings.shape[1];
            Tensor result = new Tensor(new int[]{count, 128, dim});
            float[] out = result.data;
            float[] table = embeddings.data;
            for (int n = 0; n < count; n++) {
                int[] tokens = TextVectorizer.vectorize(texts[n]);
                for (int k = 0; k < 128; k++) {
                    // Row tokens[k] of the table starts at tokens[k]*dim. Each text needs at least
                    // 128 ids, and each must be below the table's row count, or the copy throws
                    // and null is returned.
                    System.arraycopy(table, tokens[k] * dim, out, (k * dim) + (n * 128 * dim), dim);
                }
            }
            return result;
        } catch (Throwable t) {
            CrashReporter.handleThrowable(TensorOps.class, t);
            return null;
        }
    }

    /**
     * Reshapes in place to [shape[0], product of the other dimensions]; [2, 3, 4] becomes [2, 12].
     * Tensors of rank 0 or 1 are left alone.
     */
    public static void flatten(Tensor tensor) {
        if (CrashReporter.disabledObjects.contains(TensorOps.class)) {
            return;
        }
        try {
            if (tensor.shape.length <= 1) {
                return;
            }
            int flatSize = 1;
            for (int d = 1; d < tensor.shape.length; d++) {
                flatSize *= tensor.shape[d];
            }
            // The new shape has the same element count, so the copy below moves all values
            // unchanged.
            tensor.shape = new int[]{tensor.shape[0], flatSize};
            int total = 1;
            for (int d = 0; d < 2; d++) {
                total *= tensor.shape[d];
            }
            float[] resized = new float[total];
            System.arraycopy(tensor.data, 0, resized, 0, Math.min(tensor.size, total));
            tensor.data = resized;
            tensor.size = total;
        } catch (Throwable t) {
            CrashReporter.handleThrowable(TensorOps.class, t);
        }
    }

    /**
     * Starts an activity for a URI built from a decoded prefix plus path, first limited to one
     * package. If no activity there handles it, it tries again without the package limit. Only
     * ActivityNotFoundException leads to the retry; other errors from the first try reach the
     * caller.
     */
    public static void openLink(Activity activity, String path) {
        try {
            Intent intent = new Intent(StringCipher.decode(new byte[0], new byte[0]), Uri.parse(StringCipher.decode(new byte[0], new byte[0]) + path));
            intent.setPackage(StringCipher.decode(new byte[0], new byte[0]));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            // Errors on the retry are printed, not thrown.
            try {
                activity.startActivity(new Intent(StringCipher.decode(new byte[0], new byte[0]), Uri.parse(StringCipher.decode(new byte[0], new byte[0]) + path)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With no query, opens the path alone; otherwise appends two decoded separators around this
     * app's package name, then the query, before calling openLink.
     */
    public static void openAppLink(Activity activity, String path, String query) {
        if (query == null || query.isEmpty()) {
            openLink(activity, path);
            return;
        }
        openLink(activity, StringUtils.builder(path).append(StringCipher.decode(new byte[0], new byte[0])).append(activity.getPackageName()).append(StringCipher.decode(new byte[0], new byte[0])).append(query).toString());
    }

    /**
     * Returns the first substring of str that matches the unmasked pattern, or "" when str is null
     * or empty, when nothing matches, or when reading the group throws.
     */
    public static String extractMatch(String str) {
        String match;
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // the pattern is stored XOR-masked with a repeating key
        final byte[] bytes = {};
        final byte[] key = {};
        final int length = bytes.length;
        final int keyLength = key.length;
        int k = 0;
        for (int i = 0; i < length; i++) {
            if (k >= keyLength) {
                k = 0;
            }
            bytes[i] = (byte) (key[k] ^ bytes[i]);
            k++;
        }
        // The pattern is compiled again on every call, after unmasking the bytes as UTF-8.
        Matcher matcher = Pattern.compile(new String(bytes, StandardCharsets.UTF_8)).matcher(str);
        if (matcher.find()) {
            try {
                match = matcher.group();
            } catch (Exception unused) {
                return "";
            }
        } else {
            match = "";
        }
        return match;
    }

    /**
     * Sliding max over poolSize consecutive positions, per batch and channel, with stride 1, so
     * windows overlap; shape [batch, length, channels] becomes [batch, outLength, channels].
     */
    public static Tensor maxPool(Tensor input, int poolSize) {
        if (CrashReporter.disabledObjects.contains(TensorOps.class)) {
            return null;
        }
        try {
            int batch = input.shape[0];
            int length = input.shape[1];
            int channels = input.shape[2];
            // Length 10 with poolSize 3 gives 8 windows.
            int outLength = (length - poolSize) + 1;
            Tensor result = new Tensor(new int[]{batch, outLength, channels});
            float[] in = input.data;
            float[] out = result.data;
            for (int b = 0; b < batch; b++) {
                for (int c = 0; c < channels; c++) {
                    for (int p = 0; p < outLength; p++) {
                        int outPos = (p * channels) + (b * outLength * channels) + c;
                        // inPos is the window start for channel c; adding k*channels steps to the
                        // same channel k positions later.
                        int inPos = c + (b * length * channels) + (p * channels);
                        out[outPos] = Float.MIN_VALUE;
                        for (int k = 0; k < poolSize; k++) {
                            out[outPos] = Math.max(out[outPos], in[(k * channels) + inPos]);
                        }
                    }
                }
            }
            return result;
        } catch (Throwable t) {
            CrashReporter.handleThrowable(TensorOps.class, t);
            return null;
        }
    }

    /**
     * Row-major product of [rows, inner] and [inner, cols] into [rows, cols]; [2, 3] times [3, 4]
     * gives [2, 4].
     */
    public static Tensor matmul(Tensor left, Tensor right) {
        if (CrashReporter.disabledObjects.contains(TensorOps.class)) {
            return null;
        }
        try {
            int rows = left.shape[0];
            // inner is read from right, so left is assumed to have exactly inner columns.
            int inner = right.shape[0];
            int cols = right.shape[1];
            Tensor result = new Tensor(new int[]{rows, cols});
            float[] leftData = left.data;
            float[] rightData = right.data;
            float[] out = result.data;
            for (int r = 0; r < rows; r++) {
                for (int c = 0; c < cols; c++) {
                    int pos = (r * cols) + c;
                    out[pos] = 0.0f;
                    for (int k = 0; k < inner; k++) {
                        out[pos] = (leftData[(r * inner) + k] * rightData[(k * cols) + c]) + out[pos];
                    }
                }
            }
            return result;
        } catch (Throwable t) {
            CrashReporter.handleThrowable(TensorOps.class, t);
            return null;
        }
    }

    /**
     * Opens link, or link plus a decoded separator plus suffix when suffix is not empty, with an
     * intent whose action is decoded. Any failure to start it is printed, not thrown.
     */
    public static void openUri(Context context, String link, String suffix) {
        String uri;
        Intent intent = new Intent(StringCipher.decode(new byte[0], new byte[0]));
        if (!TextUtils.isEmpty(suffix)) {
            uri = StringUtils.builder(link).append(StringCipher.decode(new byte[0], new byte[0])).append(suffix).toString();
        } else {
            uri = link;
        }
        intent.setData(Uri.parse(uri));
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets each negative value to zero in place, across the whole data array whatever the shape.
     */
    public static void relu(Tensor tensor) {
        if (CrashReporter.disabledObjects.contains(TensorOps.class)) {
            return;
        }
        try {
            float[] values = tensor.data;
            for (int i = 0; i < values.length; i++) {
                if (values[i] < 0.0f) {
                    values[i] = 0.0f;
                }
            }
        } catch (Throwable t) {
            CrashReporter.handleThrowable(TensorOps.class, t);
        }
    }

    /**
     * Turns each row of a [rows, cols] tensor, in place, into values that sum to 1. For a row [1,
     * 2], the max 2 gives exp(-1) and exp(0), about 0.368 and 1, so the row becomes about 0.269
     * and 0.731.
     */
    public static void softmax(Tensor tensor) {
        if (CrashReporter.disabledObjects.contains(TensorOps.class)) {
            return;
        }
        try {
            int rows = tensor.shape[0];
            int cols = tensor.shape[1];
            float[] values = tensor.data;
            for (int r = 0; r < rows; r++) {
                int start = r * cols;
                int end = start + cols;
                float max = Float.MIN_VALUE;
                for (int k = start; k < end; k++) {
                    if (values[k] > max) {
                        max = values[k];
                    }
                }
                // Subtracting the row max keeps exp from overflowing and leaves the final ratios
                // unchanged.
                for (int k = start; k < end; k++) {
                    values[k] = (float) Math.exp(values[k] - max);
                }
                float sum = 0.0f;
                for (int k = start; k < end; k++) {
                    sum += values[k];
                }
                for (int k = start; k < end; k++) {
                    values[k] = values[k] / sum;
                }
            }
        } catch (Throwable t) {
            CrashReporter.handleThrowable(TensorOps.class, t);
        }
    }

    /**
     * Reads the stream to its end in growing chunks and joins them into one array. It allows at
     * most 2147483639 bytes, Integer.MAX_VALUE minus 8.
     */
    public static byte[] readFully(InputStream source) throws IOException {
        ArrayDeque buffers = new ArrayDeque<>(20);
        // highestOneBit(0) is 0, so this always starts at 128 bytes.
        int bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int total = 0;
        // Chunk sizes grow 128, 512, 2048, 8192, then double; each chunk is added before it is
        // filled, so the queue may hold a partly filled or empty last chunk, which combineBuffers
        // cuts to total.
        while (total < 2147483639) {
            int chunkSize = Math.min(bufferSize, 2147483639 - total);
            byte[] chunk = new byte[chunkSize];
            buffers.add(chunk);
            int offset = 0;
            while (offset < chunkSize) {
                int read = source.read(chunk, offset, chunkSize - offset);
                if (read == -1) {
                    // End of stream gives the bytes read so far; an empty stream gives a
                    // zero-length array.
                    return combineBuffers(buffers, total);
                }
                offset += read;
                total += read;
            }
            // grow the next chunk, saturating at the int range
            long nextSize = (long) bufferSize * (bufferSize < 4096 ? 4 : 2);
            if (nextSize > 2147483647L) {
                bufferSize = Integer.MAX_VALUE;
            } else {
                if (nextSize < -2147483648L) {
                    bufferSize = Integer.MIN_VALUE;
                    continue;
                }
                bufferSize = (int) nextSize;
            }
        }
        // Reaching the cap only fails if one more byte is still there.
        if (source.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return combineBuffers(buffers, 2147483639);
    }

    /**
     * Swaps the two axes of a [rows, cols] tensor into a new [cols, rows] one, so element (r, c)
     * moves to (c, r).
     */
    public static Tensor transpose(Tensor input) {
        if (CrashReporter.disabledObjects.contains(TensorOps.class)) {
            return null;
        }
        try {
            int rows = input.shape[0];
            int cols = input.shape[1];
            Tensor result = new Tensor(new int[]{cols, rows});
            float[] in = input.data;
            float[] out = result.data;
            for (int r = 0; r < rows; r++) {
                for (int c = 0; c < cols; c++) {
                    out[(c * rows) + r] = in[(r * cols) + c];
                }
            }
            return result;
        } catch (Throwable t) {
            CrashReporter.handleThrowable(TensorOps.class, t);
            return null;
        }
    }

    /**
     * Reverses all three axes, so [d0, d1, d2] becomes [d2, d1, d0] and element (i, j, k) moves to
     * (k, j, i).
     */
    public static Tensor permuteDims(Tensor input) {
        if (CrashReporter.disabledObjects.contains(TensorOps.class)) {
            return null;
        }
        try {
            int dim0 = input.shape[0];
            int dim1 = input.shape[1];
            int dim2 = input.shape[2];
            Tensor result = new Tensor(new int[]{dim2, dim1, dim0});
            float[] in = input.data;
            float[] out = result.data;
            for (int i = 0; i < dim0; i++) {
                for (int j = 0; j < dim1; j++) {
                    for (int k = 0; k < dim2; k++) {
                        // In the output shape [d2, d1, d0], position (k, j, i) is k*d0*d1 + j*d0 +
                        // i.
                        out[(j * dim0) + (k * dim0 * dim1) + i] = in[(j * dim2) + (i * dim1 * dim2) + k];
                    }
                }
            }
            return result;
        } catch (Throwable t) {
            CrashReporter.handleThrowable(TensorOps.class, t);
            return null;
        }
    }

    /**
     * Builds a matrix at least 200 wide and exactly 200 high from the bits of encodeBits. For each
     * set bit it calls c with that bit's x, top 0, width multiple and the full height. The margin
     * is getMargin() unless the MARGIN hint is set. Empty contents are rejected first.
     */
    @Override // M4.d
    public P4.b_2 j(String contents, int width, EnumMap hints) {
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }
        int margin = getMargin();
        M4.a_2 marginKey = M4.a_2.MARGIN;
        if (hints.containsKey(marginKey)) {
            // A hint that is not an integer throws NumberFormatException.
            margin = Integer.parseInt(hints.get(marginKey).toString());
        }
        boolean[] bits = encodeBits(contents);
        int fullWidth = bits.length + margin;
        int outputWidth = Math.max(200, fullWidth);
        int outputHeight = Math.max(1, 200);
        // The bit plus margin count never exceeds outputWidth, so multiple is at least 1. With 50
        // bits and margin 10, fullWidth 60 gives multiple 200/60 = 3.
        int multiple = outputWidth / fullWidth;
        // Centers the bars: the example above gives (200 - 150)/2 = 25; 250 bits give width 260,
        // multiple 1 and padding 5.
        int leftPadding = (outputWidth - (bits.length * multiple)) / 2;
        P4.b_2 matrix = new P4.b_2(outputWidth, outputHeight);
        int x = leftPadding;
        int pos = 0;
        while (pos < bits.length) {
            if (bits[pos]) {
                matrix.c(x, 0, multiple, outputHeight);
            }
            pos++;
            x += multiple;
        }
        return matrix;
    }

    /**
     * Subclasses turn contents into the bit row that j draws, one entry per module from left to
     * right.
     */
    public abstract boolean[] encodeBits(String contents);

    /**
     * Default quiet margin, counted in modules, used by j when no MARGIN hint is given; subclasses
     * may override.
     */
    public int getMargin() {
        return 10;
    }
}
