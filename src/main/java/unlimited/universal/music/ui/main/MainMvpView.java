package unlimited.universal.music.ui.main;

import android.content.Intent;

import unlimited.universal.music.data.realm.model.PlaylistModel;
import unlimited.universal.music.data.realm.model.Track;
import unlimited.universal.music.ui.base.MvpView;

/**
 * View callbacks for the main screen. MainPresenter.setupTimer calls either timerNo or timerYes,
 * and a running countdown then calls timerCount once per second and timerCompleted at the end.
 */
public interface MainMvpView extends MvpView {

    /**
     * Gọi khi thêm bài hát vào playlist thành công để cập nhật lại playlist đã add
     *
     * @param track      bài hát vừa thêm
     * @param playlistId id của playlist vừa thêm
     */
    void addTrackToPlaylistSuccess(Track track, String playlistId);

    /**
     * Gọi khi xóa bài hát trong playlist thành công
     *
     * @param track      bài hát vừa xóa
     * @param playlistId id của playlist chứa bài hát vừa xóa
     */
    void removeTrackFromPlaylistSuccess(Track track, String playlistId);

    /**
     * Gọi khi tạo playlist thành công
     *
     * @param playlistModel thông tin của playlist vừa tạo
     */
    void createPlaylistSuccess(PlaylistModel playlistModel);

    /**
     * Gọi khi đã hẹn giờ dừng phát nhạc, cập nhật thời gian mỗi giây
     *
     * @param time thời gian còn lại
     */
    void timerCount(String time);

    /**
     * Gọi khi không hẹn giờ dừng phát nhạc
     */
    void timerNo();

    /**
     * Gọi khi có hẹn giờ dừng phát nhạc
     *
     * @param endSecond Thời gian kết thúc (giây)
     */
    void timerYes(long endSecond);

    /**
     * Gọi khi thời gian đặt giờ kết thúc đã xong.
     */
    void timerCompleted();

    /**
     * Takes the Intent as given, so any decision about whether the player UI is needed is made
     * here.
     */
    void openUIPlayerIfNeed(Intent intent);

    /**
     * Receives the stored rate flag that MainPresenter.getRateApp reads.
     */
    void isRateApp(boolean rated);


    //Show rate dialog
    void showRateDialog();

    /**
     * MainPresenter never sends a negative count, because it turns a stored -1 into 0.
     */
    void countPlaySongs(int count);
}
