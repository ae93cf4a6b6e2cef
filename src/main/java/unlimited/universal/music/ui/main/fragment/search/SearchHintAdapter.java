/*
 * Shows search-hint strings in a RecyclerView and reports a tapped hint to a listener.
 * BaseRecyclerAdapter creates rows through onCreateBasicViewHolder and fills them through
 * onBindBasicItemView, and each holder takes clicks on its whole row.
 */
package unlimited.universal.music.ui.main.fragment.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import unlimited.universal.music.R;
import unlimited.universal.music.ui.adapter.BaseRecyclerAdapter;

public class SearchHintAdapter extends BaseRecyclerAdapter<String, SearchHintAdapter.SearchHintVH> {

    private static final String TAG = SearchHintAdapter.class.getSimpleName();


    public interface OnSearchHintListener {
        void onTextHintClick(String text);
    }

    public void setOnSearchHintListener(OnSearchHintListener onSearchHintListener) {
        this.mOnSearchHintListener = onSearchHintListener;
    }

    /**
     * May be null, in which case clicks are ignored.
     */
    private OnSearchHintListener mOnSearchHintListener;


    public SearchHintAdapter(List<String> hints) {
        super(hints);
    }

    @Override
    public SearchHintVH onCreateBasicViewHolder(View itemView) {
        return new SearchHintVH(itemView);
    }

    @Override
    public void onBindBasicItemView(SearchHintVH holder, int position) {
        holder.bind(getItem(position));
    }

    public class SearchHintVH extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.tv_search_hint)
        TextView tvSearchHint;
        SearchHintVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The holder itself handles clicks, so it reads the current position when clicked
            // rather than keeping a bound value.
            itemView.setOnClickListener(this);
        }

        private void bind(String hint) {
            tvSearchHint.setText(hint);
        }

        @Override
        public void onClick(View v) {
            // The position can be RecyclerView.NO_POSITION (-1) while the list is changing, so it
            // is checked with isValidPos before getItem.
            int adapterPosition = getAdapterPosition();
            if (isValidPos(adapterPosition)){
                if (mOnSearchHintListener!=null){
                    mOnSearchHintListener.onTextHintClick(getItem(adapterPosition));
                }
            }
        }
    }

    @Override
    protected int getLayoutResourceItem() {
        return R.layout.item_search_hint;
    }
}
