/*
 * Wires a recent-search row's views into its SearchRecentVH. The constructor looks up the text
 * view and the clear button by id in the row view and assigns them to the holder's fields, and
 * fails if either one is missing or has the wrong type. unbind sets both fields back to null.
 */
package unlimited.universal.music.ui.main.fragment.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unlimited.universal.music.R;

public class SearchRecentAdapter$SearchRecentVH_ViewBinding implements Unbinder {
  private SearchRecentAdapter.SearchRecentVH target;

  @UiThread
  public SearchRecentAdapter$SearchRecentVH_ViewBinding(SearchRecentAdapter.SearchRecentVH target,
      View source) {
    this.target = target;

    target.tvSearchRecent = Utils.findRequiredViewAsType(source, R.id.tv_search_recent, "field 'tvSearchRecent'", TextView.class);
    target.flClearRecent = Utils.findRequiredViewAsType(source, R.id.fl_clear_recent, "field 'flClearRecent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchRecentAdapter.SearchRecentVH target = this.target;
    // A second unbind is an error, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchRecent = null;
    target.flClearRecent = null;
  }
}
