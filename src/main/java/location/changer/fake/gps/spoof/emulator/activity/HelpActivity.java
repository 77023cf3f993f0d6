/*
 * Builds one HelpBean per Android version from three string arrays read side by side and gives
 * them to a HelpAdapter behind a Spinner, whose selections go to HelpItemSelectedListener. The two
 * step TextViews are public, so code outside this class can fill them. Back and the settings
 * button come to onViewClicked through HelpViewClickListener with index 0 or 1.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import app.callbacks2.HelpViewClickListener;
import app.ui.adapter.HelpAdapter;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;
import location.changer.fake.gps.spoof.emulator.bean.HelpBean;

/**
 * Help for turning on the developer options: a spinner of Android versions shows the steps for
 * the chosen one, and a button opens the settings.
 */
public class HelpActivity extends BaseActivity {

    public HelpAdapter helpAdapter;
    public TextView mTvBuildNumberStep;
    public TextView mTvDeveloperOptionsStep;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        mTvBuildNumberStep = findViewById(R.id.tv_build_number_step);
        mTvDeveloperOptionsStep = findViewById(R.id.tv_developer_options_step);
        findViewById(R.id.iv_back).setOnClickListener(new HelpViewClickListener(this, 0));
        findViewById(R.id.btn_open_settings).setOnClickListener(new HelpViewClickListener(this, 1));
        // The three arrays are parallel: index i of each describes the same Android version.
        String[] versions = getResources().getStringArray(R.array.help_android_versions);
        String[] buildSteps = getResources().getStringArray(R.array.help_build_number_steps);
        String[] developerSteps = getResources().getStringArray(R.array.help_developer_options_steps);
        ArrayList items = new ArrayList();
        // The loop runs over versions, so the two step arrays need at least as many entries; a
        // shorter one throws ArrayIndexOutOfBoundsException here. For example, three versions give
        // three beans, built from index 0, 1 and 2 of each array.
        for (int i = 0; i < versions.length; i++) {
            items.add(new HelpBean(versions[i], buildSteps[i], developerSteps[i]));
        }
        // The adapter's fields are set one by one, and all of them before setAdapter, which may
        // start asking for views.
        helpAdapter = new HelpAdapter();
        helpAdapter.activity = this;
        helpAdapter.layoutId = R.layout.item_help_version;
        helpAdapter.items = items;
        Spinner spinner = findViewById(R.id.sp_version);
        spinner.setAdapter(helpAdapter);
        // Registered after setAdapter; the Spinner reports its first selection to this listener
        // once it is laid out.
        spinner.setOnItemSelectedListener(new HelpItemSelectedListener(this));
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.btn_open_settings) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
            // If no activity answers the developer settings action, the device info screen is
            // opened instead, since the build number that unlocks developer options is listed
            // there.
            if (intent.resolveActivity(getPackageManager()) == null) {
                intent = new Intent(Settings.ACTION_DEVICE_INFO_SETTINGS);
            }
            startActivity(intent);
        }
    }
}
