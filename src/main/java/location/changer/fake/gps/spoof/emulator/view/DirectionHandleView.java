/*
 * Draws a round pad with four triangular arrows and maps a press to an arrow by the larger offset
 * from the centre, colouring that arrow. ACTION_DOWN sets touchState and posts longPress for
 * LONG_PRESS_MS later. ACTION_UP or CANCEL removes that post, so a short tap never reaches the
 * long state. getDirection folds each arrow's short and long states into one index, which onDraw
 * uses for the highlight.
 */
package location.changer.fake.gps.spoof.emulator.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import controls.TouchState;
import dispatch.DispatchRunnable;

/**
 * The joystick's direction pad: four arrows. A press selects a direction (touch states 2 to 5:
 * up, down, left, right); held for LONG_PRESS_MS it becomes the matching long state
 * (DispatchRunnable kind 8). Releasing goes back to the idle state.
 */
public class DirectionHandleView extends View {
    public static final int STATE = 0;
    private static final long LONG_PRESS_MS = 500L;

    public TouchState touchState = TouchState.none;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Built once so onTouchEvent can remove the same object it posted; a new instance each time
     * would leave the earlier post pending.
     */
    private final DispatchRunnable longPress = new DispatchRunnable(this, 8);

    public DirectionHandleView(Context context) {
        super(context);
    }

    public DirectionHandleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 0 up, 1 down, 2 left, 3 right, or -1 when the state is idle. */
    public int getDirection() {
        switch (touchState) {
            case touchUp:
            case touchUpLong:
                return 0;
            case touchDown:
            case touchDownLong:
                return 1;
            case touchLeft:
            case touchLeftLong:
                return 2;
            case touchRight:
            case touchRightLong:
                return 3;
            default:
                return -1;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float dx = event.getX() - getWidth() / 2f;
                float dy = event.getY() - getHeight() / 2f;
                // The larger offset picks the axis. For example, a press 40 px right of and 10 px
                // above the centre gives dx 40 and dy -10, so right (3). On a tie the vertical
                // axis wins.
                int direction = Math.abs(dx) > Math.abs(dy) ? (dx < 0 ? 2 : 3) : (dy < 0 ? 0 : 1);
                touchState = direction == 0 ? TouchState.touchUp : direction == 1 ? TouchState.touchDown
                        : direction == 2 ? TouchState.touchLeft : TouchState.touchRight;
                invalidate();
                // Each press posts a fresh delayed runnable; release removes it before it fires.
                postDelayed(longPress, LONG_PRESS_MS);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPress);
                touchState = TouchState.none;
                invalidate();
                return true;
            // Moves are consumed without changing the state, so sliding onto another arrow keeps
            // the first choice.
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float cx = w / 2f;
        float cy = h / 2f;
        // s is a sixth of the shorter side. Tips sit s in from the edges, and each arrow is 2s
        // wide and s deep. For example, a 120 px square gives s 20, an up tip at (60, 20) and a
        // base at y 40 from x 40 to 80.
        float s = Math.min(w, h) / 6f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawCircle(cx, cy, Math.min(w, h) / 2f, paint);
        int selected = getDirection();
        // Arrow tips: up, down, left, right.
        float[][] tips = {{cx, s}, {cx, h - s}, {s, cy}, {w - s, cy}};
        for (int i = 0; i < 4; i++) {
            float tx = tips[i][0];
            float ty = tips[i][1];
            path.reset();
            path.moveTo(tx, ty);
            if (i < 2) {
                float base = i == 0 ? ty + s : ty - s;
                path.lineTo(tx - s, base);
                path.lineTo(tx + s, base);
            } else {
                float base = i == 2 ? tx + s : tx - s;
                path.lineTo(base, ty - s);
                path.lineTo(base, ty + s);
            }
            path.close();
            // The colour is set per arrow because the same paint also drew the translucent
            // backdrop circle.
            paint.setColor(i == selected ? 0xFFFFA000 : 0xFFFFFFFF);
            canvas.drawPath(path, paint);
        }
    }
}
