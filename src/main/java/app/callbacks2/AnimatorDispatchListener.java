/*
 * Shares one Animator listener class between two unrelated animations, choosing the behavior from
 * the kind passed at construction and the target it casts to. Kind 1 expects a
 * JoystickAnimationHolder: it tears down its finished animator and hides the service overlay
 * through the joystick view's callback. Kind 0 expects a GuideDialogActivity and narrows its
 * animation loop on the first repeat. Any other pairing of callback and kind falls through to the
 * adapter's empty defaults.
 */
package app.callbacks2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.joystick.JoystickAnimationHolder;
import app.service.JsonWriter;
import location.changer.fake.gps.spoof.emulator.activity.GuideDialogActivity;
import location.changer.fake.gps.spoof.emulator.service.JoystickService;

public final class AnimatorDispatchListener extends AnimatorListenerAdapter {

    // region Fields
    public final int kind;
    /**
     * Cast inside the callbacks according to kind, so a mismatched pair fails with
     * ClassCastException when the animation fires, not at construction.
     */
    public final Object target;

    // endregion

    // region Constructor

    public AnimatorDispatchListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
    // endregion

    // region Animator Callbacks

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 1:
                JoystickAnimationHolder joystickAnimationHolder = (JoystickAnimationHolder) this.target;
                // Both listener sets are removed and the reference nulled, so the holder no longer
                // points at the finished animator and that animator keeps no callbacks attached.
                joystickAnimationHolder.animator.removeAllUpdateListeners();
                joystickAnimationHolder.animator.removeAllListeners();
                joystickAnimationHolder.animator = null;
                JsonWriter jsonWriter = joystickAnimationHolder.joystickView.callback;
                // With no callback attached the animation just ends; otherwise the callback is
                // marked inactive and the service's root view is hidden (8 is View.GONE).
                if (jsonWriter != null) {
                    jsonWriter.active = false;
                    ((JoystickService) jsonWriter.target).binding.rootView.setVisibility(8);
                    return;
                }
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            case 0:
                super.onAnimationRepeat(animator);
                GuideDialogActivity guideDialogActivity = (GuideDialogActivity) this.target;
                // On the first repeat the loop is limited to frames 52 through 92, and this
                // listener then removes itself, so the range is set only once.
                guideDialogActivity.binding.content.animationView.setMinAndMaxFrame(52, 92);
                guideDialogActivity.binding.content.animationView.removeAnimatorListener(this);
                return;
            default:
                super.onAnimationRepeat(animator);
                return;
        }
    }

    // endregion
}
