/*
 * Assigns the hint row's TextView from the row layout when a holder is created, and clears it on
 * unbind.
 */
package unlimited.universal.music.ui.main.fragment.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unlimited.universal.music.R;

public class SearchHintAdapter$SearchHintVH_ViewBinding implements Unbinder {

  private SearchHintAdapter.SearchHintVH target;

  @UiThread
  public SearchHintAdapter$SearchHintVH_ViewBinding(SearchHintAdapter.SearchHintVH target,
      View source) {
    this.target = target;

    target.tvSearchHint = Utils.findRequiredViewAsType(source, R.id.tv_search_hint , "field 'tvSearchHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHintAdapter.SearchHintVH target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchHint = null;
  }
}
