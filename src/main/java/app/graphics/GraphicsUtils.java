/*
 * Geometry helpers: trimming a path to a fractional, rotatable window of its length, reading
 * display density once, measuring a matrix's scale, and saving a canvas layer across API levels.
 * trimPath and getMatrixScale draw their working objects from the shared LocalPool holders instead
 * of allocating them, and trimPath leans on MathUtils.floorModulo to wrap distances around the
 * path. Each drawing method ends with Tracer.end().
 */
package app.graphics;

import tracing.Tracer;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.os.Build;

import java.io.Closeable;

public abstract class GraphicsUtils {

    public static final LocalPool pathMeasureLocal = new LocalPool(0);

    public static final LocalPool tempPathLocal1 = new LocalPool(1);

    public static final LocalPool tempPathLocal2 = new LocalPool(2);

    /**
     * getMatrixScale writes four floats into this array, so what it holds needs a length of at
     * least four.
     */
    public static final LocalPool matrixPointsLocal = new LocalPool(3);

    /**
     * Picked so the point (HALF_SQRT2, HALF_SQRT2) lies exactly one unit from the origin.
     */
    public static final float HALF_SQRT2 = (float)(Math.sqrt(2.0) / 2.0);

    /**
     * -1 marks that the density has not been read yet; getDensity replaces it on first use.
     */
    public static float cachedDensity = -1.0F;

    /**
     * Rewrites inputPath in place as the stretch between startFraction and endFraction of its
     * length, shifted by rotationAmount of the length and wrapped past the end. Example: length
     * 100, 0.2 to 0.5, rotation 0.9 gives 110 to 140, wrapped to the segment 10 to 40.
     */
    public static void trimPath(Path inputPath, float startFraction, float endFraction, float rotationAmount) {
        PathMeasure measure = (PathMeasure)GraphicsUtils.pathMeasureLocal.get();
        Path tempPathA = (Path)GraphicsUtils.tempPathLocal1.get();
        Path tempPathB = (Path)GraphicsUtils.tempPathLocal2.get();
        measure.setPath(inputPath, false);

        float pathLength = measure.getLength();
        // Start 1 and end 0 leave the path unchanged.
        if(startFraction == 1.0F && endFraction == 0.0F) {

            Tracer.end();
            return;
        }

        // Paths shorter than one unit, or windows spanning almost the whole length, are also left
        // untouched; a length of at least 1 keeps floorModulo from dividing by zero.
        if(!(pathLength < 1.0F) && !(Math.abs(endFraction - startFraction - 1.0F) < 0.01)) {
            float start = pathLength * startFraction;
            float end = pathLength * endFraction;
            float minimum = Math.min(start, end);
            float maximum = Math.max(start, end);
            float rotationOffset = pathLength * rotationAmount;
            minimum += rotationOffset;
            maximum += rotationOffset;
            // Both ends are wrapped only when both lie past the end. Example: 190 and 210 on
            // length 100 become 90 and 10, which the swap below turns into the range -10 to 10.
            if (minimum >= pathLength && maximum >= pathLength) {
                minimum = MathUtils.floorModulo(minimum, pathLength);
                maximum = MathUtils.floorModulo(maximum, pathLength);
            }

            if (minimum < 0.0F) {
                minimum = MathUtils.floorModulo(minimum, pathLength);
            }

            if (maximum < 0.0F) {
                maximum = MathUtils.floorModulo(maximum, pathLength);
            }

            // A window of zero length empties the path.
            if (minimum == maximum) {
                inputPath.reset();

                Tracer.end();
                return;
            }

            // When wrapping has put the start after the end, the start moves one length back so
            // the span crosses zero.
            if (minimum >= maximum) {
                minimum -= pathLength;
            }

            tempPathA.reset();
            // PathMeasure clamps distances to the path, so this piece stops at 0 or at the length;
            // the branches below add the part that wrapped around. Example: 90 to 110 gives 90 to
            // 100 here plus 0 to 10.
            measure.getSegment(minimum, maximum, tempPathA, true);
            if (maximum > pathLength) {
                tempPathB.reset();
                measure.getSegment(0.0F, maximum % pathLength, tempPathB, true);
                tempPathA.addPath(tempPathB);
            } else if (minimum < 0.0F) {
                tempPathB.reset();
                measure.getSegment(minimum + pathLength, pathLength, tempPathB, true);
                tempPathA.addPath(tempPathB);
            }

            inputPath.set(tempPathA);

            Tracer.end();
            return;
        }
        Tracer.end();

    }

    /**
     * Null is ignored, and checked exceptions from close() are swallowed; runtime exceptions still
     * propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {

            try {
                closeable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception ignored) {
            }

        }
    }

    public static float getDensity() {
        if(cachedDensity == -1.0F) {
            cachedDensity = Resources.getSystem().getDisplayMetrics().density;
        }
        return cachedDensity;
    }

    /**
     * Maps a unit-length vector through the matrix and returns its new length. A uniform scale of
     * 2 gives 2; rotation alone gives 1.
     */
    public static float getMatrixScale(Matrix matrix) {
        float[] points = (float[])matrixPointsLocal.get();
        points[0] = 0.0F;
        points[1] = 0.0F;
        points[2] = HALF_SQRT2;
        points[3] = HALF_SQRT2;
        matrix.mapPoints(points);
        return (float)Math.hypot(points[2] - points[0], points[3] - points[1]);
    }

    public static void saveLayer(final Canvas canvas, final RectF visibleRect, final Paint paint) {
        saveLayerCompat(canvas, visibleRect, paint, 31);
    }

    /**
     * The flags reach only the pre-23 overload; from API 23 on, the two-argument form is used and
     * flags is ignored.
     */
    public static void saveLayerCompat(final Canvas canvas, final RectF visibleRect, final Paint paint, final int flags) {
        if (Build.VERSION.SDK_INT < 23 ) {
            //noinspection deprecation,removal
            canvas.saveLayer(visibleRect, paint, flags);
        } else {
            canvas.saveLayer(visibleRect, paint);
        }
        Tracer.end();
    }
}
