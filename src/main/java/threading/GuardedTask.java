package threading;

import java.util.concurrent.ThreadFactory;

import app.callbacks2.JoystickTask;

/**
 * Makes threads that run their task through JoystickTask type 1, which installs a strict-mode
 * policy against network access first when strictMode is set.
 */
public final class GuardedTask implements ThreadFactory {
    public final boolean strictMode;
    public final String name;

    public GuardedTask(String name, boolean strictMode) {
        this.name = name;
        this.strictMode = strictMode;
    }

    @Override
    public Thread newThread(Runnable task) {
        return new Thread(new JoystickTask(1, this, task), name);
    }
}
