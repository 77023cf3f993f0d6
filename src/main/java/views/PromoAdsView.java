package views;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/** The views of a house-ad (cross-promotion) banner that PromoBanner fills. */
public interface PromoAdsView {
    View getRoot();

    TextView getTitleView();

    TextView getDescriptionView();

    View getIconView();

    Button getActionButton();
}
