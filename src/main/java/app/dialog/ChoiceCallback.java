/*
 * Two-method callback; DialogButtonListener calls one method for each of two dialog buttons.
 */
package app.dialog;

public interface ChoiceCallback {
    void onFirstChoice();

    void onSecondChoice();
}
