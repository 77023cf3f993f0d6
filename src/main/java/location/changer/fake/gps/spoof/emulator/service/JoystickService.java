/*
 * Shows a floating direction pad over other apps and, every 200 ms on the main thread, moves a
 * position and passes it to MockLocationHelper. Callers set the statics targetPosition and
 * positionChanged to start or jump. move takes the target on its next tick, steps in the pressed
 * direction at speed, and publishes bearing and needRecenter through statics. A release while the
 * remove strip is selected fades the pad and stops the service; onDestroy then stops the ticks and
 * removes both windows and the test providers.
 */
package location.changer.fake.gps.spoof.emulator.service;

import android.annotation.SuppressLint;
import android.animation.ValueAnimator;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.maps.model.LatLng;

import app.callbacks2.AnimatorDispatchListener;
import app.joystick.JoystickAnimationHolder;
import app.mocklocation.MockLocationHelper;
import app.service.JsonWriter;
import app.view.PanelState;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.view.DirectionHandleView;

/**
 * The floating joystick: an overlay direction pad that walks the mocked position from
 * targetPosition, reported on the test providers. Dragging the pad to the bottom strip removes it.
 */
public class JoystickService extends Service {
    /**
     * One tick is 200 ms, so five points are reported each second; it also sets the step length in
     * move.
     */
    private static final long TICK_MS = 200L;
    /**
     * Used both as the fade length and as the delay before stopSelf, so the service stops as the
     * fade ends.
     */
    private static final long REMOVE_MS = 300L;
    private static final double EARTH_RADIUS_M = 6371000d;

    public static boolean isRunning;
    /** Set when the position jumped, so the screen recentres its camera. */
    public static boolean needRecenter;
    /** Heading of the last move, in degrees (0 north). */
    public static float bearing;
    /** The point to start from or jump to; taken when positionChanged is set. */
    public static LatLng targetPosition;
    public static boolean positionChanged;
    /** Walking speed in metres per second. */
    public static float speed = 1.4f;
    public static final Panel panel = new Panel();

    /** The overlay's state; the remove area only reacts while it is collapsed. */
    public static final class Panel {
        public PanelState state = PanelState.COLLAPSED;

        public PanelState getState() {
            return state;
        }
    }

    /** The overlay's views. */
    public static final class Binding {
        public View rootView;
        public DirectionHandleView directionView;
        public View removeArea;
    }

    public final Binding binding = new Binding();
    public LatLng position;
    private WindowManager windowManager;
    private WindowManager.LayoutParams padParams;
    private JsonWriter removeState;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posts itself again after each move, so the ticks go on until onDestroy removes this
     * runnable.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            move();
            handler.postDelayed(this, TICK_MS);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        MockLocationHelper.getInstance().init(this);
        MockLocationHelper.enableTestProviders(this);
        removeState = new JsonWriter(this);
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        LayoutInflater inflater = LayoutInflater.from(this);
        binding.rootView = inflater.inflate(R.layout.layout_joystick, null);
        binding.directionView = binding.rootView.findViewById(R.id.direction_view);
        binding.removeArea = inflater.inflate(R.layout.layout_joystick_remove, null);
        binding.removeArea.setVisibility(View.GONE);
        // From API 26 overlays must use TYPE_APPLICATION_OVERLAY; older versions take TYPE_PHONE.
        int type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        // The strip is not touchable, so touches over it reach what lies beneath; removal is
        // decided from its selected state.
        WindowManager.LayoutParams removeParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);
        removeParams.gravity = Gravity.BOTTOM;
        padParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // With TOP|START gravity, x and y are offsets from the top-left corner; on a
        // 2400-pixel-high screen the pad starts at y 1200.
        padParams.gravity = Gravity.TOP | Gravity.START;
        padParams.x = 0;
        padParams.y = getResources().getDisplayMetrics().heightPixels / 2;
        windowManager.addView(binding.removeArea, removeParams);
        windowManager.addView(binding.rootView, padParams);
        binding.rootView.findViewById(R.id.iv_drag).setOnTouchListener(new DragListener());
        isRunning = true;
        // Makes the first tick take targetPosition if one is already set.
        positionChanged = true;
        handler.post(tick);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY lets the system restart the service after killing it, and the restart runs
        // onCreate again, re-adding the overlay.
        return START_STICKY;
    }

    /** Takes a new target, then walks one tick in the pressed direction and reports the point. */
    void move() {
        // With a null target positionChanged stays set, so the jump happens on the first tick
        // after a target appears.
        if (positionChanged && targetPosition != null) {
            positionChanged = false;
            position = targetPosition;
            needRecenter = true;
        }
        if (position == null) {
            return;
        }
        // A negative direction takes no step, but the unchanged point is still reported on every
        // tick.
        int direction = binding.directionView.getDirection();
        if (direction >= 0) {
            // 0 maps to north (0°), 1 to south (180°), 2 to west (270°), and any other
            // non-negative value to east (90°).
            bearing = direction == 0 ? 0f : direction == 1 ? 180f : direction == 2 ? 270f : 90f;
            // At 1.4 m/s, a 200 ms tick gives a 0.28 m step.
            double distance = speed * TICK_MS / 1000d;
            double rad = Math.toRadians(bearing);
            // A flat-earth step: 0.28 m north adds 0.28 / 6371000 rad, about 0.0000025°, to the
            // latitude.
            double lat = position.latitude + Math.toDegrees(distance * Math.cos(rad) / EARTH_RADIUS_M);
            // Divided by cos(latitude) because meridians converge: at 60° the same 0.28 m east
            // adds about 0.000005° of longitude, and near the poles the divisor nears zero.
            double lng = position.longitude + Math.toDegrees(distance * Math.sin(rad)
                    / (EARTH_RADIUS_M * Math.cos(Math.toRadians(position.latitude))));
            position = new LatLng(lat, lng);
        }
        MockLocationHelper.getInstance().setLocation(position.latitude, position.longitude);
    }

    /** Fades the pad out (the end hides it, AnimatorDispatchListener 1) and stops the joystick. */
    void removeOverlay() {
        removeState.active = true;
        final JoystickAnimationHolder holder = new JoystickAnimationHolder(binding.rootView, removeState);
        holder.animator = ValueAnimator.ofFloat(1f, 0f).setDuration(REMOVE_MS);
        holder.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                binding.rootView.setAlpha((Float) animation.getAnimatedValue());
            }
        });
        holder.animator.addListener(new AnimatorDispatchListener(holder, 1));
        holder.animator.start();
        // Waits the fade length so the pad stays attached while it fades; onDestroy then removes
        // both windows.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopSelf();
            }
        }, REMOVE_MS);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(tick);
        // Each view is removed only while still attached, since WindowManager.removeView throws
        // for a view it does not hold.
        if (binding.rootView.isAttachedToWindow()) {
            windowManager.removeView(binding.rootView);
        }
        if (binding.removeArea.isAttachedToWindow()) {
            windowManager.removeView(binding.removeArea);
        }
        MockLocationHelper.getInstance().removeTestProviders();
        isRunning = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Moves the pad with the finger; released over the remove area, the joystick stops. */
    private final class DragListener implements View.OnTouchListener {
        private float startX;
        private float startY;
        private int startParamX;
        private int startParamY;

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // The raw touch point and the pad's window offset at touch-down are the base
                    // for every later move.
                    startX = event.getRawX();
                    startY = event.getRawY();
                    startParamX = padParams.x;
                    startParamY = padParams.y;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // The pad follows the finger's total travel: down at raw x 100 with pad x 0, a
                    // move to raw x 160 puts the pad at x 60.
                    padParams.x = startParamX + (int) (event.getRawX() - startX);
                    padParams.y = startParamY + (int) (event.getRawY() - startY);
                    windowManager.updateViewLayout(binding.rootView, padParams);
                    removeState.updateSelectedState((int) event.getRawY());
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Read before it is cleared; clearing first would mean the pad is never
                    // removed.
                    boolean remove = binding.removeArea.isSelected();
                    binding.removeArea.setSelected(false);
                    binding.removeArea.setVisibility(View.GONE);
                    if (remove) {
                        removeOverlay();
                    }
                    return true;
                default:
                    return false;
            }
        }
    }
}
