/*
 * View contract for the categories screen, adding nothing to MvpView.
 */
package unlimited.universal.music.ui.main.fragment.categories;

import unlimited.universal.music.ui.base.MvpView;

public interface CategoriesMvpView extends MvpView {
}
