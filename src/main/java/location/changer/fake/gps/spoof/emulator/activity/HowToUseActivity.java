package location.changer.fake.gps.spoof.emulator.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.callbacks.ClickHandler;
import app.callbacks2.HowToUseViewClickListener;
import app.callbacks2.ImageScaleRunnable;

import location.changer.fake.gps.spoof.emulator.MainActivity;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;

/**
 * The how-to-use page shown after the splash ("isSplashJump") and from the main menu: the steps
 * with rounded pictures, a way to try the joystick, and the way on to the main screen.
 */
public class HowToUseActivity extends BaseActivity {

    public static int sStatus;

    private boolean splashJump;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_use);
        splashJump = getIntent().getBooleanExtra("isSplashJump", false);
        findViewById(R.id.iv_back).setOnClickListener(new HowToUseViewClickListener(this, 0));
        findViewById(R.id.btn_ok).setOnClickListener(new HowToUseViewClickListener(this, 1));
        findViewById(R.id.btn_try_joystick).setOnClickListener(new ClickHandler(this, 1));
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.img_how_to_use);
        ImageView step1 = findViewById(R.id.iv_step1);
        ImageView step2 = findViewById(R.id.iv_step2);
        // Posted so the views are measured when the rounded drawables are built.
        step1.post(new ImageScaleRunnable(this, step1, bitmap, 0));
        step2.post(new ImageScaleRunnable(this, step2, bitmap, 1));
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back || view.getId() == R.id.btn_ok) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Coming from the splash, the page leads on to the main screen.
        if (splashJump) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}
