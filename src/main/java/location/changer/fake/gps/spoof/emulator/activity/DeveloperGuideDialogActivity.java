package location.changer.fake.gps.spoof.emulator.activity;

import android.os.Bundle;

import com.airbnb.lottie.LottieAnimationView;

import app.callbacks2.GuideAnimatorListener;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;

/**
 * A see-through guide over the developer options: an animation of choosing this app as the mock
 * location app.
 */
public class DeveloperGuideDialogActivity extends BaseActivity {

    public Binding binding;

    /** The views of activity_developer_guide_dialog. */
    public static final class Binding {
        public LottieAnimationView animationView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developer_guide_dialog);
        binding = new Binding();
        binding.animationView = findViewById(R.id.animation_view);
        binding.animationView.addAnimatorListener(new GuideAnimatorListener(this, 0));
        binding.animationView.addAnimatorListener(new GuideAnimatorListener(this, 1));
        binding.animationView.playAnimation();
    }
}
