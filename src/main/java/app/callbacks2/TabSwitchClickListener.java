/*
 * Switches between two tabbed panels, each made of a constraint Group, a label, an indicator and a
 * button supplied at construction. On click it shows the first group and indicator, hides the
 * second, and colors the first label opaque and the second with the same color at partial alpha.
 * The kind only decides which of the two buttons stays visible.
 */
package app.callbacks2;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

public final class TabSwitchClickListener implements View.OnClickListener {

    // region Fields
    public final int kind;
    public final Group firstGroup;
    public final Group secondGroup;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final View firstIndicator;
    public final View secondIndicator;
    public final Button firstButton;
    public final Button secondButton;

    // endregion

    // region Constructor

    public TabSwitchClickListener(Group group, Group group2, TextView textView, TextView textView2, View view, View view2, Button button, Button button2, int i) {
        this.kind = i;
        this.firstGroup = group;
        this.secondGroup = group2;
        this.firstLabel = textView;
        this.secondLabel = textView2;
        this.firstIndicator = view;
        this.secondIndicator = view2;
        this.firstButton = button;
        this.secondButton = button2;
    }
    // endregion

    // region Tab Switching

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.firstGroup.setVisibility(View.VISIBLE);
                this.secondGroup.setVisibility(View.GONE);
                // Color.parseColor reads #RRGGBB as opaque and #AARRGGBB with a leading alpha
                // byte, so the second label gets the same RGB dimmed by alpha 0x99.
                int parseColor = Color.parseColor("#1D2541");
                this.firstLabel.setTextColor(parseColor);
                int parseColor2 = Color.parseColor("#991D2541");
                this.secondLabel.setTextColor(parseColor2);
                this.firstIndicator.setVisibility(View.VISIBLE);
                this.secondIndicator.setVisibility(View.GONE);
                // Kind 0 hides the first button and shows the second.
                this.firstButton.setVisibility(View.GONE);
                this.secondButton.setVisibility(View.VISIBLE);
                return;
            default:
                this.firstGroup.setVisibility(View.VISIBLE);
                this.secondGroup.setVisibility(View.GONE);
                int parseColor3 = Color.parseColor("#1D2541");
                this.firstLabel.setTextColor(parseColor3);
                int parseColor4 = Color.parseColor("#991D2541");
                this.secondLabel.setTextColor(parseColor4);
                this.firstIndicator.setVisibility(View.VISIBLE);
                this.secondIndicator.setVisibility(View.GONE);
                // Other kinds do the reverse, showing the first button and hiding the second;
                // every other step matches kind 0.
                this.firstButton.setVisibility(View.VISIBLE);
                this.secondButton.setVisibility(View.GONE);
        }
    }

    // endregion
}
