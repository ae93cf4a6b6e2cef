/*
 * Drives a vertical list of topic sections. Each row shows the card title, a horizontal snapping
 * list of that section's Collection_ entries drawn by TopicSnapAdapter, an underline and a
 * show-more view. Clicks travel upward. A card tap in the inner list reaches
 * TopicSnapVH.onCategoryClick, which passes it on to this adapter's OnTopicListener. The show-more
 * tap hands the row's whole inner list and its title to onShowMore. The listener is read at click
 * time, so it may be set after construction, and taps are dropped while it is null.
 */
package unlimited.universal.music.ui.main.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import unlimited.universal.music.R;
import unlimited.universal.music.data.network.model.response.discovery.Collection;
import unlimited.universal.music.data.network.model.response.discovery.Collection_;
import unlimited.universal.music.data.network.model.response.discovery.MultipleContentSelectionCard;
import unlimited.universal.music.listener.OnCategoryListener;
import unlimited.universal.music.ui.adapter.BaseRecyclerAdapter;
import unlimited.universal.music.ui.widgets.EqualSpacingItemDecoration;
import unlimited.universal.music.ui.widgets.StartSnapHelper;
import unlimited.universal.music.utils.ComponentUtils;

public class TopicAdapter extends BaseRecyclerAdapter<Collection, TopicAdapter.TopicSnapVH> {

    private static final String TAG = "TopicAdapter";

    /**
     * This listener is shared by every row holder through the inner class, so one setter call
     * covers all rows.
     */
    private OnTopicListener mOnTopicListener;

    public void setOnTopicListener(OnTopicListener onTopicListener) {
        mOnTopicListener = onTopicListener;
    }

    public TopicAdapter(List<Collection> collections) {
        super(collections);
    }

    @Override
    public TopicSnapVH onCreateBasicViewHolder(View view) {
        return new TopicSnapVH(view);
    }

    @Override
    public void onBindBasicItemView(TopicSnapVH holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    protected int getLayoutResourceItem() {
        return R.layout.item_topic;
    }

    /**
     * Both callbacks go to a single receiver: one for a section's show-more tap and one for a tap
     * on a card inside a section.
     */
    public interface OnTopicListener{
        void onShowMore(List<Collection_> collection_List, String title);
        void onCategoryClick(Collection_ collection_);
    }

    /**
     * The holder is also the OnCategoryListener of each inner adapter it creates, which makes it
     * the relay between the two adapters.
     */
    public class TopicSnapVH extends RecyclerView.ViewHolder implements View.OnClickListener, OnCategoryListener {
        @BindView(R.id.tv_topic_title)
        TextView tvTopicTitle;
        @BindView(R.id.rv_list_snap)
        RecyclerView rvListSnap;
        @BindView(R.id.view_underline)
        View viewUnderline;
        @BindView(R.id.v_show_more)
        View viewShowMore;

        @BindDimen(R.dimen.dp14)
        int dp14;

        TopicSnapVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Only the show-more view is wired here. Card taps reach this holder through
            // onCategoryClick instead.
            viewShowMore.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int pos = getAdapterPosition();
            // The position is checked because a tap can arrive after the row has been removed or
            // while the list is changing.
            if (isValidPos(pos)) {
                if (mOnTopicListener != null) {
                    MultipleContentSelectionCard selectionCard = getItem(pos).getMultipleContentSelectionCard();
                    // The list passed on is the same one the row's inner adapter displays, so
                    // show-more receives exactly the cards that were visible plus any scrolled out
                    // of view.
                    mOnTopicListener.onShowMore(selectionCard.getSelectionItems().getCollection(), selectionCard.getTitle());
                }
            }
        }

        private void bind(Collection collection) {
            tvTopicTitle.setText(collection.getMultipleContentSelectionCard().getTitle());

            ComponentUtils.setupRecyclerViewHorizontal(rvListSnap.getContext(), rvListSnap);
            // bind runs again every time the holder is reused. The count check adds the spacing
            // decoration only on the first bind; without it, the gaps would widen with each reuse.
            if (rvListSnap.getItemDecorationCount() == 0) {
                rvListSnap.addItemDecoration(new EqualSpacingItemDecoration(dp14, EqualSpacingItemDecoration.HORIZONTAL));
            }
            // A fresh inner adapter is built on every bind, so a reused row never keeps cards from
            // the topic it showed before.
            TopicSnapAdapter adapter = new TopicSnapAdapter(collection.getMultipleContentSelectionCard()
                    .getSelectionItems().getCollection());
            adapter.setOnCategoryListener(this);
            rvListSnap.setAdapter(adapter);

            final SnapHelper helper = new StartSnapHelper();
            // A SnapHelper sets itself as the fling listener and throws IllegalStateException if
            // one is already set. On rebinds the new helper is simply not attached, and the first
            // one stays in place.
            if (rvListSnap.getOnFlingListener() == null) {
                helper.attachToRecyclerView(rvListSnap);
            }

            int pos = getAdapterPosition();
            if (isValidPos(pos)) {
               // Only the last row hides its underline. For example, with 4 topics, the row at
               // position 3 goes INVISIBLE, which keeps its space. If the position check fails,
               // the underline keeps whatever state the previous bind left.
               if (pos == getItemCount() - 1) {
                   viewUnderline.setVisibility(View.INVISIBLE);
               } else {
                   viewUnderline.setVisibility(View.VISIBLE);
               }
            }
        }

        @Override
        public void onCategoryClick(Collection_ collection_) {
            // Forwards the card tap unchanged. It is dropped if no topic listener is set.
            if (mOnTopicListener != null) {
                mOnTopicListener.onCategoryClick(collection_);
            }
        }
    }
}
