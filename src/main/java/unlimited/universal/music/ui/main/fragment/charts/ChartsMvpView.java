/*
 * View contract for the charts tab: it receives the filtered chart collections to display, beside
 * the base view callbacks.
 */
package unlimited.universal.music.ui.main.fragment.charts;

import java.util.List;

import unlimited.universal.music.data.network.model.response.discovery.Collection;
import unlimited.universal.music.ui.base.MvpView;

public interface ChartsMvpView extends MvpView {
    void showCategories(List<Collection> categories);
}
