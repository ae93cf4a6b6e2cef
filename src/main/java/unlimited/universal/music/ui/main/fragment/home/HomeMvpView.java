/*
 * View contract for the home screen; it adds showCategories, which receives collections the
 * presenter has already filtered, to MvpView.
 */
package unlimited.universal.music.ui.main.fragment.home;

import java.util.List;

import unlimited.universal.music.data.network.model.response.discovery.Collection;
import unlimited.universal.music.ui.base.MvpView;

public interface HomeMvpView extends MvpView {

    void showCategories(List<Collection> collections);
}
