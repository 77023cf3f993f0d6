package location.changer.fake.gps.spoof.emulator.activity;

import android.os.Bundle;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import app.callbacks2.AnimatorDispatchListener;
import app.callbacks2.ClickDispatcher;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;

/**
 * A see-through guide shown over the settings screen: an animation of the steps to turn on the
 * developer options, closed with its button.
 */
public class GuideDialogActivity extends BaseActivity {

    public static int sStatus;

    public Binding binding;

    /** The views of activity_guide_dialog. */
    public static final class Binding {
        public View root;
        public Content content;
    }

    /** The views of the guide's content part. */
    public static final class Content {
        public LottieAnimationView animationView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_dialog);
        binding = new Binding();
        binding.root = findViewById(R.id.cl_root);
        binding.content = new Content();
        binding.content.animationView = findViewById(R.id.animation_view);
        findViewById(R.id.iv_close).setOnClickListener(new ClickDispatcher(this, 0));
        binding.content.animationView.addAnimatorListener(new AnimatorDispatchListener(this, 0));
        binding.content.animationView.playAnimation();
    }
}
