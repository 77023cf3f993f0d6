package shared;

/**
 * A dialog that its close button cancels.
 */
public interface CancelableDialog {
    void cancel();
}
