package unlimited.universal.music.ui.main.fragment.setting;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import unlimited.universal.music.BuildConfig;
import unlimited.universal.music.R;
import unlimited.universal.music.ui.base.BaseFragment;

public class SettingFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected void init(Bundle savedInstanceState, View view) {

    }

    @Override
    protected void setUp(View view) {
        tvTitle.setText(getString(R.string.text_title_setting));
        // The version shown is the build's version name formatted into text_version_name. It is not
        // read from the package info.
        tvVersion.setText(getString(R.string.text_version_name, BuildConfig.VERSION_NAME));

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_setting;
    }

    /**
     * Both rows share this handler, so the switch on the clicked view's id picks the action.
     */
    @OnClick(value = {R.id.fl_setting_feedback, R.id.fl_setting_rating})
    public void handleClick(View view) {
        switch (view.getId()) {
            case R.id.fl_setting_feedback:
                break;
            case R.id.fl_setting_rating:
                Intent rateAppIntent = new Intent(Intent.ACTION_VIEW);
                // The package name comes from the host activity, so the link is built only while
                // one is available; otherwise the tap does nothing.
                if (getBaseActivity() != null) {
                    rateAppIntent.setData(Uri.parse("market://details?id=" + getBaseActivity().getPackageName()));
                    try {
                        startActivity(rateAppIntent);
                    } catch (ActivityNotFoundException e) {
                        // No app on the device opens the store link.
                    }
                }

                break;
        }
    }
}
