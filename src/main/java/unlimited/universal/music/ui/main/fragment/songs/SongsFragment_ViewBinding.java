/*
 * Attaches a SongsFragment to its inflated layout. The constructor finds seven views by id, casts
 * each to its field's type and assigns it, then wires the shuffle-play row to shufflePlay through
 * a debouncing click listener. A lookup fails with a message naming the field when the id is
 * missing or the view has another type. unbind clears those fields and the listener, then defers
 * to the base binding; calling it twice throws.
 */
package unlimited.universal.music.ui.main.fragment.songs;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import unlimited.universal.music.R;
import unlimited.universal.music.ui.base.BaseFragment_ViewBinding;
import unlimited.universal.music.ui.widgets.SquareImageView;

public class SongsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SongsFragment target;

  /**
   * Held only so unbind can clear the listener on the shuffle-play row.
   */
  private View view7f090069;

  @UiThread
  public SongsFragment_ViewBinding(final SongsFragment target, View source) {
    // The base binding runs first, so the base class's views are bound before this fragment's own.
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgCategory = Utils.findRequiredViewAsType(source, R.id.img_category, "field 'imgCategory'", SquareImageView.class);
    target.tvCategoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_category_title, "field 'tvCategoryTitle'", TextView.class);
    target.tvSubCategoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_subcategory_title, "field 'tvSubCategoryTitle'", TextView.class);
    target.tvNumberTracks = Utils.findRequiredViewAsType(source, R.id.tv_number_tracks, "field 'tvNumberTracks'", TextView.class);
    target.rvSong = Utils.findRequiredViewAsType(source, R.id.rv_song, "field 'rvSong'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.fl_shuffle_play, "method 'shufflePlay'");
    view7f090069 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not start
    // playback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shufflePlay();
      }
    });
  }

  @Override
  public void unbind() {
    SongsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.tvTitle = null;
    target.imgCategory = null;
    target.tvCategoryTitle = null;
    target.tvSubCategoryTitle = null;
    target.tvNumberTracks = null;
    target.rvSong = null;
    target.progressBar = null;

    view7f090069.setOnClickListener(null);
    view7f090069 = null;

    // Base bindings are released after this class's own.
    super.unbind();
  }
}
