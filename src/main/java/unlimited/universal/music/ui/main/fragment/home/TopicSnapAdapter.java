/*
 * Draws the cards of one topic's horizontal list. Every card gets the same width, computed from
 * the screen width when a holder is created. Each card shows rounded artwork loaded through Glide,
 * or a default picture, along with short title, subtitle and track count. A tap on a card sends
 * its Collection_ to the OnCategoryListener set on this adapter, if there is one.
 */
package unlimited.universal.music.ui.main.fragment.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import unlimited.universal.music.R;
import unlimited.universal.music.data.network.model.response.discovery.Collection_;
import unlimited.universal.music.listener.OnCategoryListener;
import unlimited.universal.music.ui.adapter.BaseRecyclerAdapter;
import unlimited.universal.music.ui.widgets.RoundedCornersTransformation;
import unlimited.universal.music.ui.widgets.SquareImageView;
import unlimited.universal.music.utils.DeviceDimensionsHelper;

public class TopicSnapAdapter extends BaseRecyclerAdapter<Collection_, TopicSnapAdapter.TopicSnapVH> {

    private static final String TAG = "TopicSnapAdapter";

    private OnCategoryListener mOnCategoryListener;

    public void setOnCategoryListener(OnCategoryListener onCategoryListener) {
        mOnCategoryListener = onCategoryListener;
    }

    public TopicSnapAdapter(List<Collection_> collections) {
        super(collections);
    }


    @Override
    public TopicSnapVH onCreateBasicViewHolder(View view) {
        Context context = view.getContext();
        // The cast applies before the multiplication, so dp14 is truncated and then tripled; at 3x
        // density that gives 42 * 3 = 126 px.
        int leftRightMargin = (int) context.getResources().getDimension(R.dimen.dp14) * 3;
        // Integer division comes before the doubling. On a 1080 px display, (1080 - 126) / 5 =
        // 190, then * 2 = 380 px per card.
        mWidthImage = (DeviceDimensionsHelper.getDisplayWidth(context) - leftRightMargin)  / 5 * 2;

        return new TopicSnapVH(view);
    }

    /**
     * The width is recomputed each time a holder is created and is shared by all holders. bind
     * reads it, so it is always set before a holder is first bound.
     */
    private int mWidthImage;

    @Override
    public void onBindBasicItemView(TopicSnapVH holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    protected int getLayoutResourceItem() {
        return R.layout.item_topic_snap;
    }

    public class TopicSnapVH extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.ll_item_snap)
        LinearLayout llItemSnap;
        @BindView(R.id.img_list_detail)
        SquareImageView imgListDetail;
        @BindView(R.id.tv_list_title)
        TextView tvListTitle;
        @BindView(R.id.tv_list_subtitle)
        TextView tvListSubTitle;
        @BindView(R.id.tv_number_tracks)
        TextView tvNumberTracks;

        TopicSnapVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The whole card is clickable, not just the image.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int pos = getAdapterPosition();
            // A stale or invalid adapter position stops the tap from reaching getItem.
            if (isValidPos(pos)) {
                if (mOnCategoryListener != null) {
                    mOnCategoryListener.onCategoryClick(getItem(pos));
                }
            }
        }

        private void bind(Collection_ collection_) {
            // The card and its image get the same width, so the text below lines up with the
            // artwork.
            llItemSnap.getLayoutParams().width = mWidthImage;
            imgListDetail.getLayoutParams().width = mWidthImage;
            Context context = itemView.getContext();

            String artworkUrlTemplate = collection_.getArtworkUrlTemplate();

            // Only a template containing the {size} placeholder is loaded. For example,
            // ".../{size}.jpg" becomes ".../large.jpg". If the load fails, the default playlist
            // drawable is shown instead.
            if (!TextUtils.isEmpty(artworkUrlTemplate) && artworkUrlTemplate.contains("{size}")) {
                artworkUrlTemplate = artworkUrlTemplate.replace("{size}", "large");
                Glide.with(context)
                        .load(artworkUrlTemplate)
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(context, (int) context.getResources().getDimension(R.dimen.dp4), 0)))
                        .apply(RequestOptions.errorOf(R.drawable.img_default_playlist))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(imgListDetail);
            } else {
                // With no usable template, the default drawable is drawn with the same rounded
                // corners, so every card looks alike. The dp4 radius is truncated to whole pixels.
                Glide.with(context)
                        .load(R.drawable.img_default_playlist)
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(context, (int) context.getResources().getDimension(R.dimen.dp4), 0)))
                        .into(imgListDetail);
            }

            // An empty or null title clears the text a reused card still shows. The same applies
            // to the subtitle.
            if (!TextUtils.isEmpty(collection_.getShortTitle())) {
                tvListTitle.setText(collection_.getShortTitle());
            } else {
                tvListTitle.setText("");
            }

            if (!TextUtils.isEmpty(collection_.getShortSubtitle())) {
                tvListSubTitle.setText(collection_.getShortSubtitle());
            } else {
                tvListSubTitle.setText("");
            }

            // The count is always set, so a reused card never shows the previous item's number.
            tvNumberTracks.setText(context.getString(R.string.text_number_tracks, collection_.getCount()));
        }
    }

}
