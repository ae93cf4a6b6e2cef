/*
 * Attaches the views of a track row to the holder's fields and detaches them again. The
 * constructor looks up each view by id in the given row view and assigns it to the matching field,
 * using the field name in the error raised when a required view is missing. unbind clears the same
 * fields and can run only once.
 */
package unlimited.universal.music.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import unlimited.universal.music.R;
import unlimited.universal.music.ui.widgets.MusicVisualizer;

public class TrackAdapter$TrackVH_ViewBinding implements Unbinder {
  private TrackAdapter.TrackVH target;

  @UiThread
  public TrackAdapter$TrackVH_ViewBinding(TrackAdapter.TrackVH target, View source) {
    this.target = target;

    // Typed lookups check the view's class as well as its presence; viewUnderline and viewMore are
    // plain Views and need no cast.
    target.imgSong = Utils.findRequiredViewAsType(source, R.id.img_song, "field 'imgSong'", CircleImageView.class);
    target.tvSongTitle = Utils.findRequiredViewAsType(source, R.id.tv_song_title, "field 'tvSongTitle'", TextView.class);
    target.tvSongDuration = Utils.findRequiredViewAsType(source, R.id.tv_song_duration, "field 'tvSongDuration'", TextView.class);
    target.tvSongPlaybackCount = Utils.findRequiredViewAsType(source, R.id.tv_song_playback_count, "field 'tvSongPlaybackCount'", TextView.class);
    target.tvSongUsername = Utils.findRequiredViewAsType(source, R.id.tv_song_username, "field 'tvSongUsername'", TextView.class);
    target.viewUnderline = Utils.findRequiredView(source, R.id.view_underline, "field 'viewUnderline'");
    target.viewMore = Utils.findRequiredView(source, R.id.view_more, "field 'viewMore'");
    target.musicVisualizer = Utils.findRequiredViewAsType(source, R.id.visualizer, "field 'musicVisualizer'", MusicVisualizer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackAdapter.TrackVH target = this.target;
    // A second unbind throws instead of doing nothing, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSong = null;
    target.tvSongTitle = null;
    target.tvSongDuration = null;
    target.tvSongPlaybackCount = null;
    target.tvSongUsername = null;
    target.viewUnderline = null;
    target.viewMore = null;
    target.musicVisualizer = null;
  }
}
