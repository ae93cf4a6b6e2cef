/*
 * Shows the charts tab, with a title, a progress bar and a list of chart collections fed by a
 * presenter. init injects the fields and attaches the presenter, and setUp relies on those fields
 * to wire the list and ask the presenter for categories. The presenter answers through
 * showLoading, hideLoading and showCategories. Taps on a collection's "more" or on a single
 * category open a CategoriesFragment or SongsFragment through addFragment, and the presenter is
 * detached when the view is torn down.
 */
package unlimited.universal.music.ui.main.fragment.charts;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import javax.inject.Inject;

import unlimited.universal.music.R;
import unlimited.universal.music.data.network.model.response.discovery.Collection;
import unlimited.universal.music.data.network.model.response.discovery.Collection_;
import unlimited.universal.music.di.component.ActivityComponent;
import unlimited.universal.music.ui.base.BaseManagerFragment;
import unlimited.universal.music.ui.main.fragment.categories.CategoriesFragment;
import unlimited.universal.music.ui.main.fragment.home.TopicAdapter;
import unlimited.universal.music.ui.main.fragment.songs.SongsFragment;
import unlimited.universal.music.utils.ComponentUtils;

public class ChartsFragment extends BaseManagerFragment implements ChartsMvpView, TopicAdapter.OnTopicListener {
    private static final String TAG = "ChartsFragment";

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rv_charts)
    RecyclerView rvCharts;

    @Inject
    TopicAdapter mTopicAdapter;

    @Inject
    ChartsMvpPresenter<ChartsMvpView> mChartsPresenter;

    @Inject
    LinearLayoutManager mLinearLayoutManager;

    @BindView(R.id.pb_loading)
    ProgressBar progressBar;

    @Override
    protected void init(Bundle savedInstanceState, View v) {
        ActivityComponent activityComponent = getActivityComponent();

        // Without an activity component nothing is injected and the presenter is not attached.
        if (activityComponent != null) {
            activityComponent.inject(this);
            // Attaching right after injection gives the presenter a view to call back, for example
            // showLoading at the start of getCategories.
            mChartsPresenter.onAttach(this);
        }
    }

    @Override
    protected void setUp(View v) {
        tvTitle.setText(getString(R.string.text_title_tab_charts));
        ComponentUtils.setupRecyclerView(rvCharts, mLinearLayoutManager);
        // The listener is set before the adapter goes on the list, so taps on the first rendered
        // rows already reach onShowMore and onCategoryClick.
        mTopicAdapter.setOnTopicListener(this);
        rvCharts.setAdapter(mTopicAdapter);
        // Starts the load; results arrive later through showLoading, hideLoading and
        // showCategories.
        mChartsPresenter.getCategories();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_charts;
    }

    @Override
    public void showCategories(List<Collection> categories) {
        // Replaces the adapter's data with the collections the presenter kept, which already have
        // their "CHARTS:" prefix stripped.
        mTopicAdapter.setDataSet(categories);
    }

    @Override
    public void onShowMore(List<Collection_> categories, String title) {
        // Opens the full category list of one collection under its title.
        addFragment(CategoriesFragment.newInstance(categories, title, true));
    }

    @Override
    public void onCategoryClick(Collection_ category) {
        addFragment(SongsFragment.newInstance(category, true));
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        // Detaching comes before the base teardown, so a response that lands later finds no
        // attached view and returns early instead of touching views that are being released.
        mChartsPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "onDestroy: destroy");
        super.onDestroy();
    }
}
