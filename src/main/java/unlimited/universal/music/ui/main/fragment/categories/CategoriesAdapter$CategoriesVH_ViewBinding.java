/*
 * Fills the six view fields of a CategoriesAdapter row holder from its item view and clears them
 * again in unbind. It attaches no click listener, because the holder sets its own on the whole
 * row.
 */
package unlimited.universal.music.ui.main.fragment.categories;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unlimited.universal.music.R;
import unlimited.universal.music.ui.widgets.SquareImageView;

public class CategoriesAdapter$CategoriesVH_ViewBinding implements Unbinder {
  private CategoriesAdapter.CategoriesVH target;

  @UiThread
  public CategoriesAdapter$CategoriesVH_ViewBinding(CategoriesAdapter.CategoriesVH target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given type.
    target.imgCategory = Utils.findRequiredViewAsType(source, R.id.img_category, "field 'imgCategory'", SquareImageView.class);
    target.tvCategoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_category_title, "field 'tvCategoryTitle'", TextView.class);
    target.tvSubCategoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_subcategory_title, "field 'tvSubCategoryTitle'", TextView.class);
    target.tvNumberTracks = Utils.findRequiredViewAsType(source, R.id.tv_number_tracks, "field 'tvNumberTracks'", TextView.class);
    // viewUnderline and viewSpace are bound as plain Views because the adapter only changes their
    // visibility and width.
    target.viewUnderline = Utils.findRequiredView(source, R.id.view_underline, "field 'viewUnderline'");
    target.viewSpace = Utils.findRequiredView(source, R.id.view_space, "field 'viewSpace'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoriesAdapter.CategoriesVH target = this.target;
    // target is cleared first, so a repeated unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCategory = null;
    target.tvCategoryTitle = null;
    target.tvSubCategoryTitle = null;
    target.tvNumberTracks = null;
    target.viewUnderline = null;
    target.viewSpace = null;
  }
}
