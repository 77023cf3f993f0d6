package results;

/** The result a suspended task is resumed with (JoystickTask 21). */
public final class TaskResult {
}
