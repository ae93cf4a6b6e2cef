/*
 * Binds the fragment's title, both lists and the progress layout from its root view, reads the
 * dp10 dimension as whole pixels, and clears the view fields on unbind. The base binding runs
 * first in the constructor and last in unbind. The fields here are therefore set after the base
 * ones and cleared before them.
 */
package unlimited.universal.music.ui.main.fragment.genres;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import unlimited.universal.music.R;
import unlimited.universal.music.ui.base.BaseFragment_ViewBinding;

public class GenresFragment_ViewBinding extends BaseFragment_ViewBinding {
  private GenresFragment target;

  @UiThread
  public GenresFragment_ViewBinding(GenresFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvGenre = Utils.findRequiredViewAsType(source, R.id.rv_genre, "field 'rvGenre'", RecyclerView.class);
    target.rvTrack = Utils.findRequiredViewAsType(source, R.id.rv_track, "field 'rvTrack'", RecyclerView.class);
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize rounds to a whole number of pixels and returns at least one pixel for
    // a non-zero size, which suits an item spacing.
    target.dp10 = res.getDimensionPixelSize(R.dimen.dp10);
  }

  @Override
  public void unbind() {
    GenresFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvGenre = null;
    target.rvTrack = null;
    // dp10 is a plain int and keeps its value.
    target.rlProgress = null;

    super.unbind();
  }
}
