/*
 * Binds the three views of one genre row from its inflated layout into the GenreVH fields and
 * clears them again on unbind. The constructor must run before the holder reads those fields, and
 * each binding can be unbound only once.
 */
package unlimited.universal.music.ui.main.fragment.genres;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unlimited.universal.music.R;

public class GenresAdapter$GenreVH_ViewBinding implements Unbinder {
  private GenresAdapter.GenreVH target;

  @UiThread
  public GenresAdapter$GenreVH_ViewBinding(GenresAdapter.GenreVH target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has a different type, so
    // item_genre must contain all three views.
    target.flGenre = Utils.findRequiredViewAsType(source, R.id.fl_genre, "field 'flGenre'", FrameLayout.class);
    target.imgGenre = Utils.findRequiredViewAsType(source, R.id.img_genre, "field 'imgGenre'", ImageView.class);
    target.tvGenreTitle = Utils.findRequiredViewAsType(source, R.id.tv_genre_title, "field 'tvGenreTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenresAdapter.GenreVH target = this.target;
    // A second unbind throws here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flGenre = null;
    target.imgGenre = null;
    target.tvGenreTitle = null;
  }
}
