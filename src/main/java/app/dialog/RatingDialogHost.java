package app.dialog;

/**
 * Marks the screen that hosts the rating dialog (RatingDialog.host); the dialog's listeners cast
 * it back to that screen.
 */
public interface RatingDialogHost {
}
