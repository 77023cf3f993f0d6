/*
 * On a spinner selection in HelpActivity, restyles the selected row's text and fills the
 * build-number and developer-options step labels from the HelpBean at the same position in
 * helpAdapter.items, then logs a tutorial event.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.analytics.AnalyticsTracker;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.bean.HelpBean;

public final class HelpItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public final HelpActivity helpActivity;

    public HelpItemSelectedListener(HelpActivity helpActivity) {
        this.helpActivity = helpActivity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        TextView textView = view.findViewById(R.id.tv_text);
        HelpActivity helpActivity = this.helpActivity;
        textView.setTextColor(helpActivity.getResources().getColor(R.color.white));
        // The px-style value is passed to setTextSize, which reads it as sp: with scaledDensity
        // 3.0, 5*3.0+0.5 = 15.5, truncated to 15, gives 15sp.
        textView.setTextSize((int) (5 * helpActivity.getResources().getDisplayMetrics().scaledDensity + 0.5f));
        // position has to be a valid index into helpAdapter.items, so the spinner and the adapter
        // list must hold the same entries.
        HelpBean bean = (HelpBean) helpActivity.helpAdapter.items.get(position);
        helpActivity.mTvBuildNumberStep.setText(bean.getBuildNumberStep());
        helpActivity.mTvDeveloperOptionsStep.setText(bean.getDeveloperOptionsStep());
        AnalyticsTracker.logEvent("tutorial_dev_page_click", "change_version");
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
