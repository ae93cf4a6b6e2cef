/*
 * Connects the fragment's bound fields to views in the inflated layout and routes taps on the
 * remove-all label to removeAllTracks. Each id is looked up as a required view of the expected
 * type, so a missing or mistyped view fails while binding. unbind undoes all of it, nulling the
 * fields and the click listener before delegating to the base binding.
 */
package unlimited.universal.music.ui.main.fragment.playlist_user;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import unlimited.universal.music.R;
import unlimited.universal.music.ui.base.BaseFragment_ViewBinding;

public class PlaylistUserFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PlaylistUserFragment target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View tvControlRightView;

  @UiThread
  public PlaylistUserFragment_ViewBinding(final PlaylistUserFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the click handler, so the label is found only once.
    view = Utils.findRequiredView(source, R.id.tv_control_right, "field 'tvControlRight' and method 'removeAllTracks'");
    target.tvControlRight = Utils.castView(view, R.id.tv_control_right, "field 'tvControlRight'", TextView.class);
    tvControlRightView = view;
    // Butter Knife's debouncing listener ignores a second click that arrives before the first one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.removeAllTracks();
      }
    });
    target.rvTracks = Utils.findRequiredViewAsType(source, R.id.rv_tracks, "field 'rvTracks'", RecyclerView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'imgNoData'", ImageView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PlaylistUserFragment target = this.target;
    // The target is cleared first, so a second unbind call throws here instead of clearing things
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvControlRight = null;
    target.rvTracks = null;
    target.imgNoData = null;
    target.pbLoading = null;

    tvControlRightView.setOnClickListener(null);
    tvControlRightView = null;

    super.unbind();
  }
}
