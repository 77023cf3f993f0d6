/*
 * Small numeric and key-path helpers. floorModulo wraps distances for GraphicsUtils.trimPath, and
 * appendMatchingChild adds a resolved KeyPath to a result list when an element's name matches at
 * the given depth.
 */
package app.graphics;

import content.KeyElement;

import keypath.KeyPath;

import text.MessageFormatter;

import android.graphics.PointF;

import java.util.ArrayList;

public abstract class MathUtils {

    public static final PointF scratchPoint = new PointF();

    public static PointF addPoints(PointF p1, PointF p2) {
        return new PointF(p1.x + p2.x, p1.y + p2.y);
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Both arguments are truncated to int first, so fractions are lost, and a y below 1 in size
     * throws ArithmeticException. Example: -3.5 mod 10 gives -3 and 10, quotient 0, differing
     * signs and remainder -3, so the quotient drops to -1 and the result is 7.
     */
    public static int floorModulo(float x, float y) {
        int xInt = (int)x, yInt = (int)y;
        int quotient = xInt / yInt;
        boolean sameSign = (xInt ^ yInt) >= 0;
        int remainder = xInt % yInt;
        // Round the quotient toward negative infinity
        return xInt - yInt * (!sameSign && remainder != 0 ? quotient - 1 : quotient);
    }

    public static float lerp(float start, float end, float fraction) {
        return MessageFormatter.interpolate(end, start, fraction, start);
    }

    /**
     * Non-matching elements add nothing. A match adds a copy of currentPartialKeyPath extended by
     * the element's name, with the element attached; the partial path itself is not modified.
     */
    public static void appendMatchingChild(KeyPath keyPath, int depth, ArrayList<KeyPath> accumulator, KeyPath currentPartialKeyPath, KeyElement element) {
        if (keyPath.matches(depth, element.getName())) {
            String name = element.getName();
            KeyPath childKeyPath = new KeyPath(currentPartialKeyPath);
            childKeyPath.keys.add(name);
            KeyPath resolvedKeyPath = new KeyPath(childKeyPath);
            resolvedKeyPath.element = element;
            accumulator.add(resolvedKeyPath);
        }

    }
}
