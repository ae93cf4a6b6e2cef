/*
 * Shows recent searches as a list of rows and reports taps on a row, or on its clear button, to a
 * single listener. SearchRecentVH binds its views with ButterKnife and turns clicks into listener
 * calls that carry the SearchModel at that position. notifyItemInserted keeps texts from repeating
 * by moving an existing entry to the top instead of adding a second one.
 */
package unlimited.universal.music.ui.main.fragment.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import unlimited.universal.music.R;
import unlimited.universal.music.data.realm.model.SearchModel;
import unlimited.universal.music.ui.adapter.BaseRecyclerAdapter;

public class SearchRecentAdapter extends BaseRecyclerAdapter<SearchModel, SearchRecentAdapter.SearchRecentVH> {

    private static final String TAG = SearchRecentAdapter.class.getSimpleName();

    public interface OnSearchRecentListener {
        void onSearchRecentClick(SearchModel searchModel);

        void onSearchRecentClear(SearchModel searchModel);
    }

    private OnSearchRecentListener mOnSearchRecentListener;

    public void setOnSearchRecentListener(OnSearchRecentListener onSearchRecentListener) {
        mOnSearchRecentListener = onSearchRecentListener;
    }

    public SearchRecentAdapter(List<SearchModel> dataSet) {
        super(dataSet);
    }

    @Override
    public SearchRecentVH onCreateBasicViewHolder(View view) {
        return new SearchRecentVH(view);
    }

    @Override
    public void onBindBasicItemView(SearchRecentVH holder, int position) {
        SearchModel searchModel = getItem(position);
        holder.bind(searchModel);
    }

    /**
     * Removes the given model from the data set through the base adapter, taking the model rather
     * than a position.
     */
    public void notifyItemRemoved(SearchModel searchModel) {
        removeItem(searchModel);
    }

    /**
     * Moves text to position 0 with a new timestamp if it exists lower down, leaves the list alone
     * if it is already first, and otherwise inserts it at the top; [a, b, c] with c gives [c, a,
     * b].
     */
    public void notifyItemInserted(String text) {
        boolean flagTextExist = false;
        List<SearchModel> dataSet = getDataSet();
        for (int i = 0; i < dataSet.size(); i++) {
            SearchModel searchModel = dataSet.get(i);
            if (searchModel.getText().equals(text)) {
                if (i != 0) {
                    removeItem(i);
                    addItem(new SearchModel(text, System.currentTimeMillis()), 0);
                }
                flagTextExist = true;
                break;
            }
        }

        if (flagTextExist == false) {
            addItem(new SearchModel(text, System.currentTimeMillis()), 0);
        }
    }

    public class SearchRecentVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_search_recent)
        TextView tvSearchRecent;
        @BindView(R.id.fl_clear_recent)
        FrameLayout flClearRecent;

        SearchRecentVH(View v) {
            super(v);
            ButterKnife.bind(this, v);
            itemView.setOnClickListener(this);
            flClearRecent.setOnClickListener(this);
        }

        private void bind(SearchModel searchModel) {
            tvSearchRecent.setText(searchModel.getText());
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION while a row is being removed, so
            // the position is checked before getItem runs.
            int pos = getAdapterPosition();
            if (isValidPos(pos)) {
                if (mOnSearchRecentListener != null) {
                    // The clear button reports onSearchRecentClear, and a tap anywhere else on the
                    // row reports onSearchRecentClick.
                    if (v.getId() == R.id.fl_clear_recent) {
                        mOnSearchRecentListener.onSearchRecentClear(getItem(pos));
                    } else {
                        mOnSearchRecentListener.onSearchRecentClick(getItem(pos));
                    }
                }
            }
        }
    }

    @Override
    protected int getLayoutResourceItem() {
        return R.layout.item_search_recent;
    }
}
