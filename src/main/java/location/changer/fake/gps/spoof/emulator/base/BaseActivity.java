package location.changer.fake.gps.spoof.emulator.base;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: the self-reference the handlers use as Context, a toast, the
 * destroyed check and running a task on the main thread.
 */
public class BaseActivity extends AppCompatActivity {
   /** This screen, as the Context the handlers pass on. */
   public BaseActivity activity = this;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   public void showToast(int resId) {
      Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
   }

   public boolean isFinishingOrDestroyed() {
      return isFinishing() || isDestroyed();
   }

   public void runTask(Runnable task) {
      runOnUiThread(task);
   }
}
