/*
 * Home screen with a grid of tab labels and a vertical list of topic collections; tapping opens
 * other screens. init injects the adapters, layout manager and presenter, then attaches the
 * presenter. setUp configures both lists and calls getCategories, whose results come back through
 * showLoading, showCategories and hideLoading. Tab, show-more and category taps each push a
 * fragment through addFragment after an isDoubleClick check, and onDestroyView detaches the
 * presenter.
 */
package unlimited.universal.music.ui.main.fragment.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import unlimited.universal.music.R;
import unlimited.universal.music.data.network.model.response.discovery.Collection;
import unlimited.universal.music.data.network.model.response.discovery.Collection_;
import unlimited.universal.music.di.component.ActivityComponent;
import unlimited.universal.music.ui.base.BaseManagerFragment;
import unlimited.universal.music.ui.main.fragment.categories.CategoriesFragment;
import unlimited.universal.music.ui.main.fragment.charts.ChartsFragment;
import unlimited.universal.music.ui.main.fragment.genres.GenresFragment;
import unlimited.universal.music.ui.main.fragment.playlist.PlaylistFragment;
import unlimited.universal.music.ui.main.fragment.playlist_user.PlaylistUserFragment;
import unlimited.universal.music.ui.main.fragment.search.SearchFragment;
import unlimited.universal.music.ui.main.fragment.setting.SettingFragment;
import unlimited.universal.music.ui.main.fragment.songs.SongsFragment;
import unlimited.universal.music.ui.widgets.GridSpacingItemDecoration;
import unlimited.universal.music.utils.ComponentUtils;

/**
 * The fragment implements both adapter listener interfaces itself, so setUp registers it as the
 * listener on each adapter.
 */
public class HomeFragment extends BaseManagerFragment implements HomeMvpView, TabAdapter.OnTabClickListener,
        TopicAdapter.OnTopicListener {

    @BindView(R.id.rv_tab)
    RecyclerView rvTab;
    @BindView(R.id.rv_category)
    RecyclerView rvCategory;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.pb_loading)
    ProgressBar progressBar;

    /**
     * These labels are both the grid items and the keys matched in onTabClick, so a label has to
     * equal a case string exactly to open anything.
     */
    @BindArray(R.array.tabs)
    String[] tabs;

    @BindDimen(R.dimen.dp10)
    int dp10;

    @Inject
    TabAdapter mTabAdapter;
    @Inject
    TopicAdapter mTopicAdapter;
    @Inject
    HomeMvpPresenter<HomeMvpView> mHomePresenter;
    @Inject
    LinearLayoutManager mLinearLayoutManager;

    private static final String TAG = "HomeFragment";

    public HomeFragment() {
        // Required empty public constructor
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }

    @Override
    protected void init(Bundle savedInstanceState, View view) {
        ActivityComponent activityComponent = getActivityComponent();
        // setUp uses the injected fields, so it relies on this branch having run; with a null
        // component they stay null.
        if (activityComponent != null) {
            activityComponent.inject(this);
            // The presenter must be attached before getCategories runs, because getCategories
            // calls the view straight away without an attachment check.
            mHomePresenter.onAttach(this);
        }
    }

    @Override
    protected void setUp(View view) {
        tvTitle.setText(getString(R.string.app_name));

        ComponentUtils.setupGridLayoutRecyclerView(getBaseActivity(), rvTab, 3);
        rvTab.addItemDecoration(new GridSpacingItemDecoration(3, dp10, true));
        rvTab.setAdapter(mTabAdapter);
        mTabAdapter.setOnTabClickListener(this);
        // Arrays.asList wraps the bound array, so the adapter gets a fixed-size list of the
        // labels.
        mTabAdapter.setDataSet(Arrays.asList(tabs));

        ComponentUtils.setupRecyclerView(rvCategory, mLinearLayoutManager);
        mTopicAdapter.setOnTopicListener(this);
        rvCategory.setAdapter(mTopicAdapter);
        // The load runs asynchronously, so the topic list stays empty until showCategories
        // delivers the filtered collections; on error it stays empty.
        mHomePresenter.getCategories();
    }

    @Override
    public void showCategories(List<Collection> collections) {
        mTopicAdapter.setDataSet(collections);
    }

    @Override
    public void onShowMore(List<Collection_> collections, String title) {
        // Returns early whenever isDoubleClick reports true, so that tap pushes nothing.
        if (isDoubleClick()) {
            return;
        }
        addFragment(CategoriesFragment.newInstance(collections, title, false));
    }

    @Override
    public void onCategoryClick(Collection_ collection_) {
        if (isDoubleClick()) {
            return;
        }
        addFragment(SongsFragment.newInstance(collection_, false));
    }


    @OnClick(R.id.fl_setting)
    public void goSetting() {
        // There is no isDoubleClick check here; repeat taps are filtered instead by the
        // DebouncingOnClickListener that the view binding wraps around this method.
        addFragment(new SettingFragment());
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
    public void onTabClick(String type) {

        if (isDoubleClick()) return;
        // Matching uses the exact label text, so a label that matches no case, such as a
        // translated one, falls through and does nothing.
        switch (type) {
            case "Search":
                addFragment(new SearchFragment());
                break;
            case "Playlist":
                addFragment(new PlaylistFragment());
                break;
            case "Favorite":
                // Favorite and History open the same PlaylistUserFragment and are told apart only
                // by the two string arguments.
                addFragment(PlaylistUserFragment.newInstance("___FAVORITE___",
                        "Favorite"));
                break;
            case "History":
                addFragment(PlaylistUserFragment.newInstance("___HISTORY___",
                        "History"));
                break;
            case "Charts":
                addFragment(new ChartsFragment());
                break;
            case "Genres":
                addFragment(new GenresFragment());
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the base class destroys the view; the presenter's
        // callbacks check isViewAttached before touching the view.
        mHomePresenter.onDetach();
        super.onDestroyView();
    }
}
