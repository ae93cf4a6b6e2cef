/*
 * Presenter for the main screen. It sends playlist edits and shuffle/repeat settings to
 * DataManager and reports each result to the attached MainMvpView. It keeps the in-memory queue,
 * which savePlaylistPlaying stores as JSON and getPlaylistPlaying reads back. It also runs the
 * sleep-timer countdown: saveTimer stores an end time in epoch seconds, and setupTimer turns that
 * into seconds left and starts setRxTimer. The countdown subscription lives in
 * mCompositeDisposableTimer, so a later setupTimer cancels it and onDetach stops it.
 */
package unlimited.universal.music.ui.main;

import android.text.format.DateUtils;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.realm.RealmList;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import unlimited.universal.music.data.DataManager;
import unlimited.universal.music.data.realm.model.PlaylistModel;
import unlimited.universal.music.data.realm.model.Track;
import unlimited.universal.music.data.realm.model.TrackPlaylist;
import unlimited.universal.music.ui.base.BasePresenter;
import unlimited.universal.music.utils.GsonUtils;
import unlimited.universal.music.utils.rx.SchedulerProvider;

public class MainPresenter<V extends MainMvpView> extends BasePresenter<V> implements MainMvpPresenter<V> {

    private static final String TAG = "MainPresenter";

    /**
     * Kept apart from the base composite so setupTimer can clear only the countdown. The field is
     * filled after construction by member injection.
     */
    @Inject
    CompositeDisposable mCompositeDisposableTimer;

    // chứa danh sách bài hát đang phát
    private List<Track> mTracksBackup = new ArrayList<>();

    @Inject
    public MainPresenter(DataManager dataManager,
                         SchedulerProvider schedulerProvider,
                         CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void saveTracksBackup(List<Track> backup) {
        // Stores the caller's list reference, not a copy, so savePlaylistPlaying serializes
        // whatever that list holds at the time.
        this.mTracksBackup = backup;
    }

    @Override
    public List<Track> getTracksBackup() {
        return mTracksBackup;
    }

    @Override
    public int getShuffleMode() {
        return getDataManager().getShuffleMode();
    }

    @Override
    public void saveShuffleMode(int shuffleMode) {
        getDataManager().saveShuffleMode(shuffleMode);
    }

    @Override
    public int getRepeatMode() {
        return getDataManager().getRepeatMode();
    }

    @Override
    public void saveRepeatMode(int repeatMode) {
        getDataManager().saveRepeatMode(repeatMode);
    }

    @Override
    public void addTrackToPlaylist(Track track, String playlistId) {
        getDataManager().addTrackToPlaylist(track, playlistId);
        getMvpView().addTrackToPlaylistSuccess(track, playlistId);
    }

    @Override
    public void createPlaylist(String playlistTitle) {
        PlaylistModel playlist = new PlaylistModel();
        // A random UUID becomes the playlist key, and the same id is used just below to read the
        // saved record back.
        playlist.setPlaylistId(UUID.randomUUID().toString());
        playlist.setTitle(playlistTitle);
        playlist.setUserCreated(true);
        playlist.setTracks(new RealmList<>());
        playlist.setLastModified(System.currentTimeMillis());
        getDataManager().save(playlist);

        // The view gets the playlist as findFirst returns it after the save, not the local object
        // built above.
        getMvpView().createPlaylistSuccess(getDataManager().findFirst(
                PlaylistModel.class, "playlistId", playlist.getPlaylistId()));
    }

    @Override
    public void removeTrack(Track track, String playlistId) {
        getDataManager().removeTrack(track, playlistId);
        getMvpView().removeTrackFromPlaylistSuccess(track, playlistId);
    }


    @Override
    public void setRxTimer(long period) {
        // interval emits 0, 1, 2 and so on, one second apart, starting at once. take keeps the
        // first period ticks, and map turns each tick into seconds left. For period 3 the view
        // shows 00:03, 00:02 and 00:01, then onComplete calls timerCompleted; 0 itself is never
        // emitted. Callbacks run on the UI scheduler, and period must be above 0, which setupTimer
        // checks.
        mCompositeDisposableTimer.add(Observable.interval(0, 1, TimeUnit.SECONDS) // Lặp mỗi giây
                .take(period) // Lặp theo số giây
                .map(tick -> period - tick) // Tính dựa vào số giây
                .subscribeOn(getSchedulerProvider().io()) // Chuyển luồng thành io
                .observeOn(getSchedulerProvider().ui()) // Chuyển luồng quan sát UI
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long secondsLeft) {
                        getMvpView().timerCount(DateUtils.formatElapsedTime(secondsLeft));
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleApiError(e);
                    }

                    @Override
                    public void onComplete() {
                        getMvpView().timerCompleted();
                    }
                }));

    }


    @Override
    public void saveTimer(long stopTime) {
        // stopTime must be in epoch seconds because setupTimer compares it with currentTimeMillis
        // / 1000; -1 means no timer.
        getDataManager().save("PREF_KEY_TIME_STOP_RADIO", stopTime);
    }


    @Override
    public void setupTimer() {
        // Cancels any running countdown so two timers never update the view at once.
        mCompositeDisposableTimer.clear();
        // Nếu là -1 thì không cài giờ kết thúc, còn lại thì kiểm tra giá trị đó có hơn currentTimer không? nếu có thì cài hẹn giờ
        long endTimer = getDataManager().getLong("PREF_KEY_TIME_STOP_RADIO");
        // Example: a stored end of 1000 with now at 940 seconds gives period 60, so the view gets
        // timerYes(1000) and a 60-second countdown starts. An end already past gives period <= 0
        // and timerNo.
        long period = endTimer - System.currentTimeMillis() / 1000;

        if (endTimer == -1 || period <= 0) {
            getMvpView().timerNo();
        } else {
            getMvpView().timerYes(endTimer);
            setRxTimer(period);
        }
    }

    // Bắt đầu phát nhạc lưu playlist backup
    @Override
    public void savePlaylistPlaying() {
        // An empty queue is not saved, so whatever was stored before stays.
        if (!mTracksBackup.isEmpty()) {
            TrackPlaylist trackPlaylist = new TrackPlaylist(GsonUtils.getInstance().toJson(mTracksBackup));
            getDataManager().save(trackPlaylist);
        }
    }

    // Lấy danh sách play nhạc
    @Override
    public List<Track> getPlaylistPlaying() {
        TrackPlaylist trackPlaylist = getDataManager().findFirst(TrackPlaylist.class);
        if (trackPlaylist != null) {
            // The anonymous TypeToken subclass keeps the full List<Track> type, which Gson needs
            // to build Track elements.
            Type type = new TypeToken<List<Track>>() {
            }.getType();
            return GsonUtils.getInstance().fromJson(trackPlaylist.getPlaylist(), type);
        }

        // Returns null, not an empty list, when nothing is saved, so callers must check for it.
        return null;
    }

    @Override
    public void clearPlaylistPlaying() {
        getDataManager().clear(TrackPlaylist.class);
    }

    @Override
    public boolean isDownloadEnabled() {
        return getDataManager().isDownloadEnabled();
    }

    @Override
    public void getRateApp() {
        boolean rate = getDataManager().getBoolean("PREF_KEY_IS_RATE_APP");
        getMvpView().isRateApp(rate);
    }

    @Override
    public void getCountPlaySongs() {
        int countPlaySongs = getDataManager().getInt("PREF_KEY_COUNT_PLAY_SONGS_TO_RATE");
        // -1 is read as no count yet and reported as 0.
        countPlaySongs = (countPlaySongs == -1) ? 0 : countPlaySongs;
        getMvpView().countPlaySongs(countPlaySongs);
    }

    @Override
    public void saveCountPlaySongs(int count) {
        getDataManager().save("PREF_KEY_COUNT_PLAY_SONGS_TO_RATE", count);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Disposing stops any further timerCount or timerCompleted calls after detach. Anything
        // added to a disposed composite is disposed at once.
        mCompositeDisposableTimer.dispose();
    }
}
