/*
 * Recycler adapter that shows each Collection_ as a row with artwork, two titles, a track count
 * and an underline. Rows are sized from the screen: the image width is computed when a holder is
 * created and applied to the image and a spacer on every bind. Taps pass the item at the tapped
 * position to an optional OnCategoryListener. The item list, getItem and isValidPos come from
 * BaseRecyclerAdapter.
 */
package unlimited.universal.music.ui.main.fragment.categories;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import unlimited.universal.music.ui.widgets.SquareImageView;
import unlimited.universal.music.utils.DeviceDimensionsHelper;

public class CategoriesAdapter extends BaseRecyclerAdapter<Collection_, CategoriesAdapter.CategoriesVH> {
    private static final String TAG = "CategoriesAdapter";

    public void setOnCategoryListener(OnCategoryListener onCategoryListener) {
        mOnCategoryListener = onCategoryListener;
    }

    private OnCategoryListener mOnCategoryListener;

    /**
     * Shared by all holders. It is set in onCreateBasicViewHolder, so it has a value before any
     * bind uses it.
     */
    private int mWidthImage;

    public CategoriesAdapter(List<Collection_> list) {
        super(list);
    }

    @Override
    protected int getLayoutResourceItem() {
        return R.layout.item_category;
    }

    @Override
    public CategoriesVH onCreateBasicViewHolder(View v) {
        Context context = v.getContext();
        // A quarter of the screen width after removing two dp16 margins. With a 1080 px screen and
        // dp16 at 48 px, (1080 - 96) / 4 = 246 px.
        mWidthImage = (DeviceDimensionsHelper.getDisplayWidth(context) - (int) context.getResources().getDimension(R.dimen.dp16) * 2) / 4;
        return new CategoriesVH(v);
    }

    @Override
    public void onBindBasicItemView(CategoriesVH holder, int position) {
        holder.bind(getItem(position));
    }

    public class CategoriesVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.img_category)
        SquareImageView imgCategory;
        @BindView(R.id.tv_category_title)
        TextView tvCategoryTitle;
        @BindView(R.id.tv_subcategory_title)
        TextView tvSubCategoryTitle;
        @BindView(R.id.tv_number_tracks)
        TextView tvNumberTracks;
        @BindView(R.id.view_underline)
        View viewUnderline;
        @BindView(R.id.view_space)
        View viewSpace;

        CategoriesVH(View v) {
            super(v);
            ButterKnife.bind(this, v);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time and checked with isValidPos before getItem, since
            // the holder may no longer sit at a valid position.
            int position = getAdapterPosition();
            if (isValidPos(position)) {
                if (mOnCategoryListener != null) {
                    mOnCategoryListener.onCategoryClick(getItem(position));
                }
            }
        }

        private void bind(Collection_ collection_) {
            // The widths are set on every bind because holders are reused.
            imgCategory.getLayoutParams().width = mWidthImage;
            viewSpace.getLayoutParams().width = mWidthImage;
            Context context = itemView.getContext();
            String artworkUrl = collection_.getArtworkUrlTemplate();
            // Only a non-empty template containing {size} is loaded, with {size} replaced by
            // large. A load error, or any other template, shows the default playlist image.
            if (!TextUtils.isEmpty(artworkUrl) && artworkUrl.contains("{size}")) {
                Glide.with(context)
                        .load(artworkUrl.replace("{size}", "large"))
                        .apply(RequestOptions.errorOf(R.drawable.img_default_playlist))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(imgCategory);
            } else {
                Glide.with(context)
                        .load(R.drawable.img_default_playlist)
                        .into(imgCategory);
            }

            // Empty titles clear the text a reused holder still shows.
            if (!TextUtils.isEmpty(collection_.getShortTitle())) {
                tvCategoryTitle.setText(collection_.getShortTitle());
            } else {
                tvCategoryTitle.setText("");
            }
            if (!TextUtils.isEmpty(collection_.getShortSubtitle())) {
                tvSubCategoryTitle.setText(collection_.getShortSubtitle());
            } else {
                tvSubCategoryTitle.setText("");
            }
            tvNumberTracks.setText(context.getString(R.string.text_number_tracks, collection_.getCount()));

            // The last row hides its underline with INVISIBLE, which keeps its space in the
            // layout, and other rows show it. An invalid position leaves the underline as the
            // reused holder last had it.
            int position = getAdapterPosition();
            if (isValidPos(position)) {
                if (position == getItemCount() - 1) {
                    viewUnderline.setVisibility(View.INVISIBLE);
                } else {
                    viewUnderline.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
