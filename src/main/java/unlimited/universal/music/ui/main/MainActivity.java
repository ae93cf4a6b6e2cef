/*
 * Runs the app's main screen: a fragment back stack that starts with HomeFragment, a collapsed
 * quick-control bar, and an expanded player panel whose ViewPager holds a player tab and a
 * playlist tab kept in step with a TabView. User actions (play/pause, skip, shuffle, repeat, sleep
 * timer, volume) go to the media session through transport controls and a playback manager.
 * Session state and metadata come back through the overridden update methods, which redraw the
 * controls and progress. Track clicks from child lists arrive in onEvent, which builds the session
 * queue, saves a backup list through the presenter and expands the panel. Presenter results return
 * through MainMvpView callbacks that are passed to whichever matching fragment is attached, and
 * shuffle, repeat and timer end are saved in onStop.
 */
package unlimited.universal.music.ui.main;

import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.view.ViewPager;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindAnim;
import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import javax.inject.Inject;

import unlimited.universal.music.R;
import unlimited.universal.music.data.model.PlaylistChecked;
import unlimited.universal.music.data.realm.model.PlaylistModel;
import unlimited.universal.music.data.realm.model.Track;
import unlimited.universal.music.listener.OnEventController;
import unlimited.universal.music.playback.control.QueueManager;
import unlimited.universal.music.ui.adapter.PagerFragmentAdapter;
import unlimited.universal.music.ui.main.dialog.add_playlist.AddPlaylistDialog;
import unlimited.universal.music.ui.main.dialog.bottom.BottomDialogFragment;
import unlimited.universal.music.ui.main.dialog.create_playlist.CreatePlaylistDialog;
import unlimited.universal.music.ui.main.dialog.rate.RateDialog;
import unlimited.universal.music.ui.main.dialog.timer.Timer;
import unlimited.universal.music.ui.main.dialog.timer.TimerDialog;
import unlimited.universal.music.ui.main.fragment.genres.GenresFragment;
import unlimited.universal.music.ui.main.fragment.home.HomeFragment;
import unlimited.universal.music.ui.main.fragment.playlist.PlaylistFragment;
import unlimited.universal.music.ui.main.fragment.playlist_user.PlaylistUserFragment;
import unlimited.universal.music.ui.main.fragment.search.SearchFragment;
import unlimited.universal.music.ui.main.fragment.songs.SongsFragment;
import unlimited.universal.music.ui.main.tabplayer.TabPlayerFragment;
import unlimited.universal.music.ui.main.tabplaylist.TabPlaylistFragment;
import unlimited.universal.music.ui.widgets.TabView;
import unlimited.universal.music.utils.DisplayImageUtils;
import unlimited.universal.music.utils.DownloadUtils;

/**
 * Implements MainMvpView so the presenter can call back with results, OnEventController so child
 * lists can report clicks, and TabView.TabControlListener for the player/playlist tab strip.
 */
public class MainActivity extends MainMediaCompat implements MainMvpView, OnEventController, TabView.TabControlListener {
    /**
     * Only the presence of this key is checked in openUIPlayerIfNeed; its value is never read
     * here.
     */
    public static final String EXTRA_CURRENT_MEDIA_DESCRIPTION = "EXTRA_CURRENT_MEDIA_DESCRIPTION";
    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Static media id from the latest metadata in updateArt, null until the first metadata
     * arrives. It locates the playing track in the backup list when shuffle is turned off or the
     * queue is rebuilt from the quick bar.
     */
    public static String mIdPlaying;
    /**
     * Expanding the panel plays exitToLeft on the bar and enterFromRight on the panel;
     * onBackPressed plays enterFromLeft and exitToRight to collapse it.
     */
    @BindAnim(R.anim.enter_from_left)
    Animation enterFromLeft;
    @BindAnim(R.anim.exit_to_left)
    Animation exitToLeft;
    @BindAnim(R.anim.enter_from_right)
    Animation enterFromRight;
    @BindAnim(R.anim.exit_to_right)
    Animation exitToRight;
    @BindView(R.id.tabView)
    TabView mTabView;
    @BindView(R.id.viewPager)
    ViewPager mViewPagerPlayer;
    /**
     * Titles indexed by pager position, so the array needs at least as many entries as the adapter
     * has pages (two here) or tabsControl[position] throws.
     */
    @BindArray(R.array.tabs_control)
    String[] tabsControl;
    @BindView(R.id.main_container)
    FrameLayout mMainContainer;
    /**
     * Expanded panel; mViewControlQuickParent is the collapsed bar. Expanding hides the bar and
     * shows the panel, and back does the reverse.
     */
    @BindView(R.id.viewControl)
    LinearLayout mViewControl;
    @BindView(R.id.fl_control_quick)
    FrameLayout mViewControlQuick;
    @BindView(R.id.img_control_playpause)
    ImageView imgPlaypause;
    @BindView(R.id.img_quick_media_track)
    CircleImageView imgQuickMediaTrack;
    @BindView(R.id.fl_sleep)
    FrameLayout flSleep;
    @BindView(R.id.tv_quick_media_title_track)
    TextView tvQuickMediaTitleTrack;
    /**
     * Max is set from the track duration in updateDuration and progress is written in milliseconds
     * by updateProgress.
     */
    @BindView(R.id.progress_track)
    ProgressBar progressTrack;
    @BindView(R.id.seekBarVolume)
    SeekBar seekbarVolume;
    @BindView(R.id.img_control_shuffle)
    ImageView imgControlShuffle;
    @BindView(R.id.img_control_repeat)
    ImageView imgControlRepeat;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    @BindView(R.id.fl_control_quick_parent)
    FrameLayout mViewControlQuickParent;
    @BindView(R.id.tv_title_media)
    TextView tvTitleMedia;
    @Inject
    MainMvpPresenter<MainMvpView> mMainPresenter;
    @Inject
    PagerFragmentAdapter mPagerFragmentAdapter;
    private FragmentManager mFragmentManager;
    private TabPlayerFragment mTabPlayerFragment;
    private TabPlaylistFragment mTabPlaylistFragment;
    /**
     * 0 means shuffle off, 1 means on; setUp normalises the saved value to one of these.
     */
    private int mStateShuffle;
    /**
     * Holds a PlaybackStateCompat REPEAT_MODE_* value; it is sent to the transport controls,
     * reapplied to new queues and saved in onStop.
     */
    private int mStateRepeat;
    /**
     * True while a sleep timer is set; TimerDialog gets it so it can show the running state.
     */
    private boolean mTimer;
    /**
     * Set by setPlaylistPlaying when a saved playlist exists; the next quick-bar tap rebuilds the
     * session queue from the backup and clears it.
     */
    private boolean mOpenUIPlayer = false;
    /**
     * When false, track plays are counted toward the rate prompt.
     */
    private boolean mIsRateApp;
    /**
     * Plays since the last prompt; saved in onPause and reset to 0 when the rate dialog is shown.
     */
    private int mCountPlaySongs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23, so only there does the status bar get a
        // white background with dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            this.getWindow().setStatusBarColor(Color.WHITE);
        }
        setContentView(R.layout.activity_main);
        // Injection must come before onAttach and setUp, because both use mMainPresenter and
        // mPagerFragmentAdapter, which stay null until then.
        getActivityComponent().inject(this);
        mMainPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void setUp() {
        mFragmentManager = getSupportFragmentManager();
        // onBackPressed treats a back stack of one entry as this root and finishes the activity
        // instead of popping it.
        addFragment(mFragmentManager, new HomeFragment(), HomeFragment.class.getSimpleName());
        mTabPlayerFragment = new TabPlayerFragment();
        mTabPlaylistFragment = new TabPlaylistFragment();
        mPagerFragmentAdapter.addFragment(mTabPlayerFragment);
        mPagerFragmentAdapter.addFragment(mTabPlaylistFragment);
        mViewPagerPlayer.setAdapter(mPagerFragmentAdapter);
        // The limit equals the page count (two), so both tab fragments stay alive; the activity
        // calls mTabPlayerFragment and mTabPlaylistFragment directly whichever page is shown.
        mViewPagerPlayer.setOffscreenPageLimit(mPagerFragmentAdapter.getCount());
        mTabView.setOnTabClickListener(this);
        // Tab, pager and title all start at page 0 so the three agree before any swipe.
        mTabView.setTabSelected(0);
        mViewPagerPlayer.setCurrentItem(0);
        tvTitleMedia.setText(tabsControl[0]);
        mViewPagerPlayer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes update the tab strip and title here; taps take the opposite path through
                // onTabClick.
                mTabView.setTabSelected(position);
                tvTitleMedia.setText(tabsControl[position]);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        setUpMedia();

        setUpAudioManager();

        // Both -1 and 0 mean off; any other saved value is normalised to 1, e.g. a saved 2 becomes
        // 1 with the selected icon.
        mStateShuffle = mMainPresenter.getShuffleMode();
        if (mStateShuffle == -1 || mStateShuffle == 0) {
            mStateShuffle = 0;
            imgControlShuffle.setImageResource(R.drawable.ic_control_shuffle);
        } else {
            mStateShuffle = 1;
            imgControlShuffle.setImageResource(R.drawable.ic_control_shuffle_selected);
        }

        // A saved -1 is mapped to REPEAT_MODE_NONE (0).
        mStateRepeat = mMainPresenter.getRepeatMode();
        // Any value other than NONE and ALL keeps its number and gets the repeat-one icon.
        if (mStateRepeat == -1 || mStateRepeat == PlaybackStateCompat.REPEAT_MODE_NONE) {
            mStateRepeat = PlaybackStateCompat.REPEAT_MODE_NONE;
            imgControlRepeat.setImageResource(R.drawable.ic_control_repeat);
        } else if (mStateRepeat == PlaybackStateCompat.REPEAT_MODE_ALL) {
            imgControlRepeat.setImageResource(R.drawable.ic_control_repeat_selected);
        } else {
            imgControlRepeat.setImageResource(R.drawable.ic_control_repeat_one_selected);
        }

        mMainPresenter.setupTimer();

        mMainPresenter.getRateApp();

        // Covers a launch with the extra; onNewIntent covers an intent delivered to an already
        // running instance.
        openUIPlayerIfNeed(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only the passed intent is checked; getIntent() keeps the launch intent.
        openUIPlayerIfNeed(intent);
    }

    @Override
    public void openUIPlayerIfNeed(Intent intent) {
        if (intent != null && intent.hasExtra(EXTRA_CURRENT_MEDIA_DESCRIPTION)) {
            showControlQuick();
        }
    }

    @Override
    public void setPlaylistPlaying() {
        Log.i(TAG, "setPlaylistPlaying: ");
        List<Track> tracks = mMainPresenter.getPlaylistPlaying();
        if (tracks != null) {
            mMainPresenter.saveTracksBackup(tracks);
            mOpenUIPlayer = true;
        }
    }

    @Override
    protected void showControlQuick() {
        // The bar only appears while the panel is not VISIBLE and the bar is GONE; a bar that is
        // INVISIBLE stays so.
        if (mViewControl.getVisibility() != View.VISIBLE && mViewControlQuickParent.getVisibility() == View.GONE) {
            mViewControlQuickParent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void hideControlQuick() {
        if (mViewControlQuickParent.getVisibility() == View.VISIBLE) {
            mViewControlQuickParent.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setUpVolumeSeekBar(final AudioManager audioManager) {
        // With a null AudioManager the seek bar gets no range, value or listener.
        if (audioManager != null) {
            // The bar spans 0 to the music stream's maximum index, so one step equals one volume
            // step.
            seekbarVolume.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            seekbarVolume.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

            seekbarVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // This also fires for programmatic setProgress calls, so
                    // setProgressVolumeSeekBar writes the same value back to the stream; flag 0
                    // shows no system volume UI.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }
    }

    @Override
    protected void setProgressVolumeSeekBar(int progress) {
        seekbarVolume.setProgress(progress);
    }

    @Override
    public void onTabClick(int position) {
        // Sets the title at once; onPageSelected sets it again when the smooth scroll lands.
        tvTitleMedia.setText(tabsControl[position]);
        mViewPagerPlayer.setCurrentItem(position, true);
    }

    @OnClick({R.id.fl_back, R.id.fl_control_prev, R.id.img_control_playpause, R.id.fl_control_next,
            R.id.fl_control_shuffle, R.id.fl_control_repeat, R.id.fl_sleep, R.id.fl_control_quick})
    public void handleClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back:
                onBackPressed();
                break;
            case R.id.img_control_playpause:
                // Clearing the cached state makes updateProgress return early until
                // updatePlaybackState stores a fresh one, so the bar does not extrapolate from the
                // old state.
                mLastState = null;
                MediaControllerCompat controller = MediaControllerCompat.getMediaController(this);
                // State is read from the controller here because mLastState was just cleared.
                PlaybackStateCompat playbackState = controller.getPlaybackState();
                if (playbackState != null) {
                    final int state = playbackState.getState();
                    MediaControllerCompat.TransportControls controls = controller.getTransportControls();
                    // Paused, stopped and none start playback; playing and buffering pause; any
                    // other state such as connecting is only logged.
                    switch (state) {
                        case PlaybackStateCompat.STATE_PAUSED:
                        case PlaybackStateCompat.STATE_STOPPED:
                        case PlaybackStateCompat.STATE_NONE:
                            controls.play();
                            break;
                        case PlaybackStateCompat.STATE_PLAYING:
                        case PlaybackStateCompat.STATE_BUFFERING:
                            controls.pause();
                            break;
                        default:
                            Log.d(TAG, "State " + playbackState.getState());
                    }
                } else {
                    Log.i(TAG, "handleClick: PlaybackStateCompat null");
                }
                break;
            case R.id.fl_control_next:
                // Progress updates stop before a skip and start again when updatePlaybackState
                // sees STATE_PLAYING.
                stopProgressBarUpdate();
                transportControls().skipToNext();
                break;
            case R.id.fl_control_prev:
                stopProgressBarUpdate();
                transportControls().skipToPrevious();
                break;
            case R.id.fl_control_shuffle:
                // Taps that isDoubleClick reports are ignored, so a fast double tap toggles
                // shuffle once.
                if (!isDoubleClick()) {
                    if (mStateShuffle == 0) {
                        transportControls().setShuffleMode(PlaybackStateCompat.SHUFFLE_MODE_ALL);
                        mStateShuffle = 1;
                        imgControlShuffle.setImageResource(R.drawable.ic_control_shuffle_selected);
                        mTabPlaylistFragment.notifyDataShuffle();
                    } else {
                        // Turning shuffle off restores the presenter's backup order: the playback
                        // manager gets that list and the playing id before SHUFFLE_MODE_NONE is
                        // sent, then the playlist tab shows it and scrolls to the playing track.
                        List<Track> tracks = QueueManager.copyTracks(mMainPresenter.getTracksBackup());
                        mPlaybackManager.setTracksBackup(tracks);
                        mPlaybackManager.setIdPlaying(mIdPlaying);

                        transportControls().setShuffleMode(PlaybackStateCompat.SHUFFLE_MODE_NONE);
                        mStateShuffle = 0;
                        imgControlShuffle.setImageResource(R.drawable.ic_control_shuffle);
                        mTabPlaylistFragment.setTracks(tracks);
                        mTabPlaylistFragment.smoothScrollToPosition(mIdPlaying);
                    }
                }
                break;
            case R.id.fl_control_repeat:
                // Each tap cycles NONE → ONE → ALL → NONE, e.g. 0 becomes 1. A value outside these
                // three is left unchanged and sent as it is.
                switch (mStateRepeat) {
                    case PlaybackStateCompat.REPEAT_MODE_ONE:
                        mStateRepeat = PlaybackStateCompat.REPEAT_MODE_ALL;
                        imgControlRepeat.setImageResource(R.drawable.ic_control_repeat_selected);
                        break;
                    case PlaybackStateCompat.REPEAT_MODE_NONE:
                        mStateRepeat = PlaybackStateCompat.REPEAT_MODE_ONE;
                        imgControlRepeat.setImageResource(R.drawable.ic_control_repeat_one_selected);
                        break;
                    case PlaybackStateCompat.REPEAT_MODE_ALL:
                        mStateRepeat = PlaybackStateCompat.REPEAT_MODE_NONE;
                        imgControlRepeat.setImageResource(R.drawable.ic_control_repeat);
                        break;
                }
                transportControls().setRepeatMode(mStateRepeat);
                break;
            case R.id.fl_sleep:
                TimerDialog timerDialog = TimerDialog.newInstance(mTimer);
                timerDialog.setOnTimerListener((seconds) -> {
                    timerDialog.dismiss();
                    // The end is stored as epoch seconds, e.g. 1800 chosen at 1,000,000 saves
                    // 1,001,800; setupTimer then reloads it from the presenter.
                    long currentTime = System.currentTimeMillis() / 1000;
                    long timeEndTimer = seconds + currentTime;
                    mMainPresenter.saveTimer(timeEndTimer);
                    mMainPresenter.setupTimer();
                });
                timerDialog.show(getSupportFragmentManager(), TimerDialog.class.getSimpleName());
                break;
            case R.id.fl_control_quick:
                // The first tap after setPlaylistPlaying rebuilds the session from the saved list:
                // queue at the playing track's index, playlist tab contents, then shuffle and
                // repeat reapplied to the playback manager.
                if (mOpenUIPlayer) {
                    mOpenUIPlayer = false;
                    List<Track> tracksBackup = mMainPresenter.getTracksBackup();
                    List<Track> tracks = QueueManager.copyTracks(tracksBackup);
                    int index = QueueManager.getIndexByIdTrack(tracks, mIdPlaying);
                    updateQueue(QueueManager.createQueue(tracks, index));
                    mTabPlaylistFragment.setTracks(tracks);
                    if (mStateShuffle == 1) {
                        mPlaybackManager.handleShuffleMode(PlaybackStateCompat.SHUFFLE_MODE_ALL);
                        mTabPlaylistFragment.notifyDataShuffle();
                    }
                    mPlaybackManager.handleRepeatMode(mStateRepeat);
                }
                // Whether or not the queue was rebuilt, every tap expands the panel.
                mViewControlQuickParent.startAnimation(exitToLeft);
                mViewControl.startAnimation(enterFromRight);
                mViewControlQuickParent.setVisibility(View.GONE);
                mViewControl.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void timerCount(String time) {
        tvTimer.setText(time);
    }

    @Override
    public void timerCompleted() {
        mTimer = false;
        tvTimer.setVisibility(View.GONE);
        flSleep.setSelected(false);
    }

    @Override
    public void timerNo() {
        mTimer = false;
        tvTimer.setVisibility(View.GONE);
        flSleep.setSelected(false);
        // Clears the UI and also cancels the timer scheduled through Timer.setTimer.
        Timer.cancelTimer(this);
    }

    @Override
    public void timerYes(long endSecond) {
        mTimer = true;
        tvTimer.setVisibility(View.VISIBLE);
        flSleep.setSelected(true);
        // The end time arrives in epoch seconds and Timer.setTimer gets milliseconds, e.g.
        // 1,001,800 becomes 1,001,800,000.
        Timer.setTimer(this, endSecond * 1000);
    }

    @Override
    public void isRateApp(boolean rate) {
        mIsRateApp = rate;
        // The stored play count is only requested when the app is not yet rated; otherwise
        // mCountPlaySongs stays 0 and onEvent skips counting.
        if (!mIsRateApp) {
            mMainPresenter.getCountPlaySongs();
        }
    }

    @Override
    public void countPlaySongs(int count) {
        mCountPlaySongs = count;
    }

    @Override
    public void showRateDialog() {
        // The prompt only fires when the count is exactly 5, e.g. on the fifth counted play; a
        // count already past 5 does not match.
        if (mCountPlaySongs == 5) {
            Handler handler = new Handler();
            // After an 800 ms delay the count is reset and saved as 0 before the dialog shows; the
            // dialog's listener calls getRateApp to refresh the rated flag.
            handler.postDelayed(() -> {
                mCountPlaySongs = 0;
                mMainPresenter.saveCountPlaySongs(mCountPlaySongs);
                RateDialog rateDialog = new RateDialog();
                rateDialog.setOnRateAppListener(() -> mMainPresenter.getRateApp());
                rateDialog.show(getSupportFragmentManager(), RateDialog.class.getSimpleName());
            }, 800);
        }
    }

    @Override
    protected void updateProgress() {
        if (mLastState == null) {
            Log.i(TAG, "updateProgress: null");
            return;
        }
        long currentPosition = mLastState.getPosition();
        if (mLastState.getState() == PlaybackStateCompat.STATE_PLAYING) {
            // Calculate the elapsed time between the last position update and now and unless
            // paused, we can assume (delta * speed) + current position is approximately the
            // latest position. This ensure that we do not repeatedly call the getPlaybackState()
            // on MediaControllerCompat.
            long timeDelta = SystemClock.elapsedRealtime() - mLastState.getLastPositionUpdateTime();
            // E.g. position 10,000 ms, last update 2,000 ms ago, speed 1.0: the bar shows 12,000.
            currentPosition += (int) timeDelta * mLastState.getPlaybackSpeed();
        }
        if (progressTrack != null) {
            // Once the estimate reaches the max (track duration), updates stop and the bar keeps
            // its last value.
            if (currentPosition >= progressTrack.getMax()) {
                stopProgressBarUpdate();
            } else {
                progressTrack.setProgress((int) currentPosition);
                // Milliseconds become whole seconds for formatElapsedTime, e.g. 12,000 → 12 →
                // "00:12".
                String tv = DateUtils.formatElapsedTime((progressTrack.getProgress()) / 1000);
                mTabPlayerFragment.updateDurationStart(tv);
            }
        }
    }

    @Override
    protected void updatePlaybackState(PlaybackStateCompat state) {
        if (state == null) {
            Log.i(TAG, "updatePlaybackState: PlaybackStateCompat null");
            return;
        } else {
            mLastState = state;
        }

        MediaControllerCompat controller = MediaControllerCompat.getMediaController(this);

        // The UI only changes when the controller has a playback state, though mLastState is
        // already updated above.
        if (controller != null && controller.getPlaybackState() != null) {
            Log.i(TAG, "updatePlaybackState: " + state.getState());
            switch (state.getState()) {
                case PlaybackStateCompat.STATE_PLAYING:
                    imgPlaypause.setVisibility(View.VISIBLE);
                    imgPlaypause.setImageResource(R.drawable.ic_control_pause);
                    scheduleProgressBarUpdate();
                    break;
                case PlaybackStateCompat.STATE_PAUSED:
                    imgPlaypause.setVisibility(View.VISIBLE);
                    imgPlaypause.setImageResource(R.drawable.ic_control_play);
                    stopProgressBarUpdate();
                    break;
                case PlaybackStateCompat.STATE_NONE:
                case PlaybackStateCompat.STATE_STOPPED:
                    imgPlaypause.setVisibility(View.VISIBLE);
                    imgPlaypause.setImageResource(R.drawable.ic_control_play);
                    stopProgressBarUpdate();
                    break;
                case PlaybackStateCompat.STATE_BUFFERING:
                case PlaybackStateCompat.STATE_CONNECTING:
                    // INVISIBLE keeps the button's layout space while buffering or connecting.
                    imgPlaypause.setVisibility(View.INVISIBLE);
                    stopProgressBarUpdate();
                    break;
                default:
                    Log.d(TAG, "Unhandled state " + state.getState());
            }
        }
    }

    @Override
    protected void updateArt(MediaMetadataCompat metadata) {
        if (metadata == null) {
            return;
        }
        tvQuickMediaTitleTrack.setText(metadata.getText(MediaMetadataCompat.METADATA_KEY_TITLE));
        DisplayImageUtils.display(this, metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI), imgQuickMediaTrack, R.drawable.img_default);
        mIdPlaying = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
        mTabPlaylistFragment.setIdSongPlaying(mIdPlaying);
        List<Track> tracks = mMainPresenter.getTracksBackup();
        mTabPlayerFragment.setupUI(metadata);
        // Only the first track whose id matches is used; if none matches, nothing goes to the
        // player tab or history.
        for (Track track : tracks) {
            if (track.getId().equals(mIdPlaying)) {
                mTabPlayerFragment.setTrackPlaying(track);
                mMainPresenter.addTrackToPlaylist(track, "___HISTORY___");
                break;
            }
        }

        // Only the first attached fragment of these four types gets the playing id, since each
        // branch breaks.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment f : fragments) {
            if (f instanceof PlaylistUserFragment) {
                ((PlaylistUserFragment) f).setIdSongPlaying(mIdPlaying);
                break;
            } else if (f instanceof GenresFragment) {
                ((GenresFragment) f).setIdSongPlaying(mIdPlaying);
                break;
            } else if (f instanceof SearchFragment) {
                ((SearchFragment) f).setIdSongPlaying(mIdPlaying);
                break;
            } else if (f instanceof SongsFragment) {
                ((SongsFragment) f).setIdSongPlaying(mIdPlaying);
                break;
            }
        }
    }

    @Override
    protected void updateDuration(MediaMetadataCompat metadata) {
        if (metadata == null) {
            return;
        }
        if (progressTrack != null) {
            progressTrack.setMax(mTabPlayerFragment.setDuration(metadata));
        }
    }

    @Override
    public void onBackPressed() {
        if (mViewControl.getVisibility() == View.VISIBLE) {
            mViewControlQuickParent.startAnimation(enterFromLeft);
            mViewControl.startAnimation(exitToRight);
            mViewControlQuickParent.setVisibility(View.VISIBLE);
            mViewControl.setVisibility(View.GONE);
        } else {
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                finish();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onEvent(int event, View view, Object object, String typeDialog, String idPlaylist) {
        // A track click plays a list and opens the full panel; one in the panel replaces the queue
        // only. A more click opens track options. Removing all tracks refreshes a playlist's size.
        switch (event) {
            case EVENT_TRACK_CLICK:
                // add track to tracks
                if (object != null) {
                    // The bar is made visible first so the expand animation below can run from it.
                    if (mViewControlQuickParent.getVisibility() == View.GONE) {
                        mViewControlQuickParent.setVisibility(View.VISIBLE);
                    }
                    // get tracks
                    QueueManager queueManager = (QueueManager) object;
                    mMainPresenter.saveTracksBackup(queueManager.getTracks());
                    // setup backup queue manager
                    List<Track> tracksBackup = queueManager.getTracks();
                    List<Track> tracks = QueueManager.copyTracks(tracksBackup);
                    int index = queueManager.currentIndex();
                    // send tracks to tab playlist
                    updateQueue(QueueManager.createQueue(tracks, index));
                    mTabPlaylistFragment.setTracks(tracks);
                    // A new list picks up the current shuffle and repeat toggles after the queue
                    // is replaced.
                    if (mStateShuffle == 1) {
                        mPlaybackManager.handleShuffleMode(PlaybackStateCompat.SHUFFLE_MODE_ALL);
                        mTabPlaylistFragment.notifyDataShuffle();
                    }
                    mPlaybackManager.handleRepeatMode(mStateRepeat);

                    mViewControlQuickParent.startAnimation(exitToLeft);
                    mViewControl.startAnimation(enterFromRight);
                    mViewControlQuickParent.setVisibility(View.GONE);
                    mViewControl.setVisibility(View.VISIBLE);
                    // Each counted play raises the count; showRateDialog only acts when it reaches
                    // 5.
                    if (!mIsRateApp) {
                        mCountPlaySongs++;
                        showRateDialog();
                    }
                }
                break;
            // Replaces the session queue only: no backup is saved, the playlist tab is not reset
            // and the panel is left as it is.
            case EVENT_TRACK_CLICK_PANEL_EXPANDED:
                // add queue only
                if (object != null) {
                    QueueManager queueManager = (QueueManager) object;
                    // add queue to media session
                    updateQueue(queueManager);
                    if (!mIsRateApp) {
                        mCountPlaySongs++;
                        showRateDialog();
                    }
                }
                break;
            case EVENT_TRACK_MORE_CLICK:
                if (object != null) {
                    // The dialog gets the playlist id and dialog type from the event; each of its
                    // callbacks goes to the presenter and closes it.
                    BottomDialogFragment dialogBottom = BottomDialogFragment
                            .newInstance(idPlaylist, typeDialog, (Track) object, null, null);
                    dialogBottom.setOnBottomDialogListener(new BottomDialogFragment.OnBottomDialogListener() {
                        @Override
                        public void addToFavorite(Track track) {
                            // "___FAVORITE___" is the reserved id for the favourites playlist;
                            // addTrackToPlaylistSuccess shows the favourite message for it.
                            mMainPresenter.addTrackToPlaylist(track, "___FAVORITE___");
                            dialogBottom.dismiss();
                        }

                        @Override
                        public void addToPlaylist(Track track) {
                            dialogBottom.dismiss();
                            AddPlaylistDialog mAddPlaylistDialog = new AddPlaylistDialog();
                            mAddPlaylistDialog.setOnAddToPlaylistListener(new AddPlaylistDialog.OnAddToPlaylistListener() {
                                @Override
                                public void onAddPlaylist(List<String> idPlaylist) {
                                    // The track is added to each selected playlist; an empty
                                    // selection adds nothing and just closes the dialog.
                                    for (String id : idPlaylist) {
                                        mMainPresenter.addTrackToPlaylist(track, id);
                                    }
                                    mAddPlaylistDialog.dismiss();
                                }

                                @Override
                                public void onCreatePlaylist() {
                                    // The new playlist comes back through createPlaylistSuccess,
                                    // which passes it to the open AddPlaylistDialog.
                                    CreatePlaylistDialog dialog = new CreatePlaylistDialog();
                                    dialog.setOnCreatePlaylistListener((title) -> {
                                        dialog.dismiss();
                                        mMainPresenter.createPlaylist(title);
                                    });
                                    dialog.show(getSupportFragmentManager(), CreatePlaylistDialog.class.getSimpleName());
                                }
                            });
                            mAddPlaylistDialog.show(getSupportFragmentManager(), AddPlaylistDialog.class.getSimpleName());
                        }

                        @Override
                        public void removeTrackFromPlaylist(Track track, String idPlaylist) {
                            mMainPresenter.removeTrack(track, idPlaylist);
                            dialogBottom.dismiss();
                        }
                    });
                    dialogBottom.show(getSupportFragmentManager(), BottomDialogFragment.class.getSimpleName());
                }
                break;
            case EVENT_REMOVE_ALL_TRACK_OF_PLAYLIST:
                // Only the first attached PlaylistFragment refreshes the size shown for
                // idPlaylist.
                List<Fragment> fragments = getSupportFragmentManager().getFragments();
                for (Fragment fragment : fragments) {
                    if (fragment instanceof PlaylistFragment) {
                        ((PlaylistFragment) fragment).updateSizePlaylist(idPlaylist);
                        break;
                    }
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        // Saving on every pause keeps the play count when the activity is stopped or killed; rated
        // users are not counted.
        if (!mIsRateApp) {
            mMainPresenter.saveCountPlaySongs(mCountPlaySongs);
        }
        super.onPause();
    }

    @Override
    public void createPlaylistSuccess(PlaylistModel playlist) {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment f : fragments) {
            if (f instanceof AddPlaylistDialog) {
                ((AddPlaylistDialog) f).createPlaylistSuccess(new PlaylistChecked(playlist.getPlaylistId(), playlist.getTitle()));
                break;
            }
        }

        for (Fragment f : fragments) {
            if (f instanceof PlaylistFragment) {
                ((PlaylistFragment) f).refreshPlaylist();
                break;
            }
        }
    }

    @Override
    public void removeTrackFromPlaylistSuccess(Track track, String idPlaylist) {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment f : fragments) {
            // The first attached PlaylistUserFragment removes the track from its list.
            if (f instanceof PlaylistUserFragment) {
                ((PlaylistUserFragment) f).removeTrackSuccess(track);
                break;
            }
        }

        // The reserved favourite and history ids skip the size update.
        if (!idPlaylist.equals("___FAVORITE___") && !idPlaylist.equals("___HISTORY___")) {
            for (Fragment f : fragments) {
                if (f instanceof PlaylistFragment) {
                    ((PlaylistFragment) f).updateSizePlaylist(idPlaylist);
                    break;
                }
            }
        }
    }

    @Override
    public void addTrackToPlaylistSuccess(Track track, String idPlaylist) {
        // When download is enabled, every added track is also downloaded. This includes the
        // history adds made in updateArt for each played track.
        if (mMainPresenter.isDownloadEnabled()) {
            DownloadUtils.downloadTrack(this, track.getId(), track.getStreamUrl());
        }

        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Only the first PlaylistUserFragment is checked; it inserts the track at position 0 only
        // when it shows the same playlist, and the loop ends either way.
        for (Fragment f : fragments) {
            if (f instanceof PlaylistUserFragment) {
                PlaylistUserFragment item = (PlaylistUserFragment) f;
                if (idPlaylist.equals(item.getPlaylistId())) {
                    item.addItemToPlaylist(track, 0);
                }
                break;
            }
        }

        if (!idPlaylist.equals("___FAVORITE___") && !idPlaylist.equals("___HISTORY___")) {
            for (Fragment f : fragments) {
                if (f instanceof PlaylistFragment) {
                    ((PlaylistFragment) f).updateSizePlaylist(idPlaylist);
                    break;
                }
            }
        }

        // History adds happen on each played track in updateArt, so they stay silent; favourites
        // and other playlists each show their own message.
        switch (idPlaylist) {
            case "___FAVORITE___":
                showMessage(R.string.text_mes_success_add_to_favorite);
                break;
            case "___HISTORY___":
                break;
            default:
                showMessage(R.string.text_mes_success_add_to_playlist);
                break;
        }
    }

    @Override
    public void onStop() {
        // shouldShowControls decides whether the playing playlist is saved for the next launch or
        // cleared.
        if (shouldShowControls()) {
            mMainPresenter.savePlaylistPlaying();
        } else {
            mMainPresenter.clearPlaylistPlaying();
        }
        // The end time is rebuilt from the countdown text rather than kept, e.g. text parsed as
        // 600 s at 1,000,000 saves 1,000,600.
        long currentTime = System.currentTimeMillis() / 1000;
        long time = Timer.parseTimeStringToSeconds(tvTimer.getText().toString());
        long timer = currentTime + time;
        mMainPresenter.saveTimer(timer);
        mMainPresenter.saveShuffleMode(mStateShuffle);
        mMainPresenter.saveRepeatMode(mStateRepeat);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the activity is torn down, so it stops calling back
        // into this view.
        mMainPresenter.onDetach();
        super.onDestroy();
    }
}
