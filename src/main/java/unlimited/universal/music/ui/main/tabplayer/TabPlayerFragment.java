/*
 * Shows the now-playing screen: album art, title, artist, elapsed and total time, and a bar
 * visualizer of the track's waveform. Calling code pushes state in through setupUI, setDuration,
 * updateDurationStart and setTrackPlaying. The injected presenter fetches waveform data and calls
 * back setUIWaveForm or waveFormError. The presenter must be attached in init before setupUI can
 * request a waveform, and it is detached in onDestroyView. The time labels double as state:
 * updateDurationStart reads the end label that setDuration wrote in order to compute the
 * visualizer's progress.
 */
package unlimited.universal.music.ui.main.tabplayer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import unlimited.universal.music.R;
import unlimited.universal.music.data.network.model.response.WaveForm;
import unlimited.universal.music.data.realm.model.Track;
import unlimited.universal.music.di.component.ActivityComponent;
import unlimited.universal.music.ui.adapter.TrackAdapter;
import unlimited.universal.music.ui.base.BaseTracksFragment;
import unlimited.universal.music.ui.main.dialog.timer.Timer;
import unlimited.universal.music.ui.widgets.MusicBarVisualizer;
import unlimited.universal.music.utils.DisplayImageUtils;

public class TabPlayerFragment extends BaseTracksFragment implements TabPlayerMvpView {

    private static final String TAG = TabPlayerFragment.class.getSimpleName();

    @Inject
    TabPlayerMvpPresenter<TabPlayerMvpView> mTabPlayerPresenter;

    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;

    /**
     * Last waveform URL requested, so setupUI fetches again only when the track's URL changes.
     */
    private String mUrlWaveForm;

    @BindView(R.id.img_song_player)
    ImageView imgSongPlayer;
    @BindView(R.id.tv_song_title)
    TextView tvSongTitle;
    @BindView(R.id.tv_song_username)
    TextView tvSongUsername;
    @BindView(R.id.visualizer)
    MusicBarVisualizer visualizer;

    /**
     * Set from outside through setTrackPlaying; the more button does nothing while it is null.
     */
    private Track mTrackPlaying;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_tab_player;
    }

    public void setTrackPlaying(Track track) {
        this.mTrackPlaying = track;
    }

    @Override
    protected void init(Bundle bundle, View viewRoot) {
        // Injection and attaching happen only when an activity component exists; attaching here is
        // what lets later presenter results reach this view.
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.inject(this);
            mTabPlayerPresenter.onAttach(this);
        }
    }

    @Override
    protected void setUp(View view) {
    }


    /**
     * Both buttons share this handler, which branches on the clicked view's id.
     */
    @OnClick({R.id.fl_control_more, R.id.fl_share})
    public void more(View view) {

        switch (view.getId()) {
            case R.id.fl_control_more:
                if (mTrackPlaying != null) {
                    // Hands the current track to the base class's more-options handling with
                    // TrackAdapter.TYPE_PLAYLIST_FAVORITE and no third argument.
                    onMoreClick(mTrackPlaying, TrackAdapter.TYPE_PLAYLIST_FAVORITE, null);
                }
                break;
            case R.id.fl_share:
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    // The shared text is a store link built from this app's package name, not
                    // anything about the current track.
                    String shareMessage = "https://play.google.com/store/apps/details?id=" + getBaseActivity().getPackageName();
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(shareIntent, getString(R.string.text_share_app)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setUIWaveForm(WaveForm waveForm) {
        visualizer.setWaveForm(waveForm.getSamples(), waveForm.getHeight());
    }

    @Override
    public void waveFormError() {
        // Clears the visualizer instead of drawing anything when the fetch fails.
        visualizer.reset();
    }

    public void setupUI(MediaMetadataCompat metadata) {
        String artUrl = metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI);
        DisplayImageUtils.displayT500(getBaseActivity(), artUrl, imgSongPlayer, R.drawable.img_default);

        tvSongTitle.setText(metadata.getText(MediaMetadataCompat.METADATA_KEY_TITLE));
        tvSongUsername.setText(metadata.getText(MediaMetadataCompat.METADATA_KEY_ARTIST));

        // the waveform url is carried in the ART_URI key
        String waveformUrl = metadata.getText(MediaMetadataCompat.METADATA_KEY_ART_URI).toString();

        // An empty remembered URL always triggers a fetch; otherwise the comparison ignores case,
        // so if "A.json" was last requested and the next metadata carries "a.json", no new request
        // is made.
        if(TextUtils.isEmpty(mUrlWaveForm)){
            mUrlWaveForm = waveformUrl;
            mTabPlayerPresenter.getWaveForm(mUrlWaveForm);
        } else {
            if(!mUrlWaveForm.equalsIgnoreCase(waveformUrl)){
                mUrlWaveForm = waveformUrl;
                mTabPlayerPresenter.getWaveForm(mUrlWaveForm);
            }
        }
    }

    public void updateDurationStart(String durationStart) {

        // Skips the update once the views have been unbound and set to null.
        if (tvEndTime == null) return;

        String durationEnd = tvEndTime.getText().toString();

        // Progress is recomputed only when the elapsed text actually changes and the end label
        // holds a real time rather than the not-updated-yet placeholder.
        if(!tvStartTime.getText().toString().equals(durationStart)
                && !durationEnd.equals(getString(R.string.text_not_update_yet))){
            long secondStart = Timer.parseTime(durationStart);
            long secondEnd = Timer.parseTime(durationEnd);
            // Casting the start first makes this a float division, so 30 of 120 seconds gives 0.25
            // rather than integer 0.
            float percent = (float) secondStart/secondEnd;
            visualizer.setPercent(percent);
        }
        tvStartTime.setText(durationStart);
    }

    public int setDuration(MediaMetadataCompat metadata) {
        // the current position is carried in the DISC_NUMBER key
        int durationProgress = (int) metadata.getLong(MediaMetadataCompat.METADATA_KEY_DISC_NUMBER);
        // Both metadata values are milliseconds divided down to whole seconds, so 185000 becomes
        // 185 and shows as 03:05.
        tvStartTime.setText(android.text.format.DateUtils.formatElapsedTime(durationProgress / 1000));

        int durationMax = (int) metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION);
        tvEndTime.setText(android.text.format.DateUtils.formatElapsedTime(durationMax / 1000));

        // Returns the total length in milliseconds, unformatted, to the caller.
        return durationMax;
    }

    @Override
    public void onDestroyView() {
        // Detaching before the base teardown makes the presenter's attached checks drop waveform
        // results that arrive after this point.
        mTabPlayerPresenter.onDetach();
        super.onDestroyView();
    }

}
