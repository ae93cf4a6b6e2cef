/*
 * Connects SearchFragment's view fields and its clear-all click to views in the inflated layout,
 * and undoes this in unbind. Each lookup is required: a missing id or a view of the wrong type
 * throws an exception whose message names the field it was meant for. Base-class bindings are made
 * first and released last.
 */
package unlimited.universal.music.ui.main.fragment.search;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import unlimited.universal.music.R;
import unlimited.universal.music.ui.base.BaseFragment_ViewBinding;

public class SearchFragment_ViewBinding extends BaseFragment_ViewBinding {

  private SearchFragment target;

  private View clearAllView;

  @UiThread
  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    super(target, source);
    this.target = target;

    target.rvSearchHint = Utils.findRequiredViewAsType(source, R.id.rv_search_hint , "field 'rvSearchHint'", RecyclerView.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result , "field 'rvSearchResult'", RecyclerView.class);
    target.rvSearchRecent = Utils.findRequiredViewAsType(source, R.id.rv_search_recent , "field 'rvSearchRecent'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title , "field 'tvTitle'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView , "field 'searchView'", SearchView.class);
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'imgNoData'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_clear_all, "method 'clearAllRecent'");
    clearAllView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // in addition to the fragment's own isDoubleClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearAllRecent();
      }
    });
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    // Calling unbind a second time throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSearchHint = null;
    target.rvSearchResult = null;
    target.rvSearchRecent = null;
    target.tvTitle = null;
    target.searchView = null;
    target.rlProgress = null;
    target.imgNoData = null;

    // The listener is removed so the surviving view no longer points to the fragment.
    clearAllView.setOnClickListener(null);
    clearAllView = null;

    super.unbind();
  }
}
