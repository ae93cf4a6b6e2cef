/*
 * Screen that lists the category collections passed in its arguments under a title and opens a
 * SongsFragment for the one tapped. newInstance packs the data, the title and a from-charts flag
 * into a Bundle. setUp reads them after init has injected the layout manager, adapter and
 * presenter. The presenter is attached in init and detached in onDestroyView, and the from-charts
 * flag is only carried forward to SongsFragment.
 */
package unlimited.universal.music.ui.main.fragment.categories;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unlimited.universal.music.R;
import unlimited.universal.music.data.network.model.response.discovery.Collection_;
import unlimited.universal.music.di.component.ActivityComponent;
import unlimited.universal.music.listener.OnCategoryListener;
import unlimited.universal.music.ui.base.BaseManagerFragment;
import unlimited.universal.music.ui.main.fragment.songs.SongsFragment;
import unlimited.universal.music.utils.ComponentUtils;

public class CategoriesFragment extends BaseManagerFragment implements CategoriesMvpView, OnCategoryListener {
    private static final String TAG = "CategoriesFragment";

    private static final String KEY_DATA = "KEY_DATA";
    private static final String KEY_TITLE_CATEGORY = "KEY_TITLE_CATEGORY";
    public static final String KEY_IS_FROM_CHARTS = "KEY_IS_FROM_CHARTS";

    @BindView(R.id.rv_categories)
    RecyclerView rvCategories;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Inject
    LinearLayoutManager mLinearLayoutManager;

    @Inject
    CategoriesAdapter mCategoriesAdapter;

    @Inject
    CategoriesMvpPresenter<CategoriesMvpView> mCategoriesPresenter;

    private boolean isFromCharts = false;

    /**
     * data must be an ArrayList, since the cast throws ClassCastException for any other List type.
     */
    public static CategoriesFragment newInstance(
            List<Collection_> data, String title, boolean isFromCharts) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(KEY_DATA, (ArrayList<Collection_>) data);
        args.putString(KEY_TITLE_CATEGORY, title);
        args.putBoolean(KEY_IS_FROM_CHARTS, isFromCharts);
        CategoriesFragment fragment = new CategoriesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_categories;
    }

    @Override
    protected void init(Bundle savedInstanceState, View view) {
        ActivityComponent component = getActivityComponent();
        // Injection and presenter attachment happen only when an activity component is available.
        if (component != null) {
            component.inject(this);
            mCategoriesPresenter.onAttach(this);
        }
    }

    @Override
    protected void setUp(View view) {
        ComponentUtils.setupRecyclerView(rvCategories, mLinearLayoutManager);
        // Rows send their taps back to onCategoryClick through this listener.
        mCategoriesAdapter.setOnCategoryListener(this);
        rvCategories.setAdapter(mCategoriesAdapter);
        if (getArguments() != null) {
            if (getArguments().containsKey(KEY_DATA)) {
                ArrayList<Collection_> data = getArguments().getParcelableArrayList(KEY_DATA);
                // A missing or null list leaves the adapter's list unchanged.
                if (data != null) {
                    mCategoriesAdapter.setDataSet(data);
                }
            }
            if (getArguments().containsKey(KEY_TITLE_CATEGORY)) {
                tvTitle.setText(getArguments().getString(KEY_TITLE_CATEGORY));
            }
            if (getArguments().containsKey(KEY_IS_FROM_CHARTS)) {
                isFromCharts = getArguments().getBoolean(KEY_IS_FROM_CHARTS);
            }
        }
    }

    @Override
    public void onCategoryClick(Collection_ collection_) {
        // Repeated taps caught by isDoubleClick are dropped, so one tap adds one SongsFragment.
        if (isDoubleClick()) {
            return;
        }
        addFragment(SongsFragment.newInstance(collection_, isFromCharts));
    }

    @Override
    public void onDestroyView() {
        // Ends the presenter attachment made in init.
        mCategoriesPresenter.onDetach();
        super.onDestroyView();
    }
}
