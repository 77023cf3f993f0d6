// Stand-in for UMP's FormError: why a consent update or form failed (the stand-in never fails, so it passes none).
package com.google.android.ump;

public final class FormError {
}
