/*
 * Shows a horizontal row of genre tiles, keeps one tile selected, and reports the alias of a
 * tapped genre to a listener. onCreateBasicViewHolder recomputes a tile width from the screen
 * width that all holders share. bind sizes each tile and its icon from that width, sets the
 * selected state from the genre's flag, and loads an icon from the app's assets. A click sets the
 * flags on the new and old items, redraws both rows, and passes the alias on.
 */
package unlimited.universal.music.ui.main.fragment.genres;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import unlimited.universal.music.R;
import unlimited.universal.music.data.assets.Genre;
import unlimited.universal.music.ui.adapter.BaseRecyclerAdapter;
import unlimited.universal.music.utils.DeviceDimensionsHelper;

public class GenresAdapter extends BaseRecyclerAdapter<Genre, GenresAdapter.GenreVH> {

    private static final String TAG = "GenresAdapter";

    /**
     * Null until setOnGenreListener is called. While it is null, taps do nothing at all, including
     * changing the selection.
     */
    private OnGenreListener mOnGenreListener;

    private int mWidthItem;

    public GenresAdapter(List<Genre> items) {
        super(items);
    }

    public void setOnGenreListener(OnGenreListener onGenreListener) {
        this.mOnGenreListener = onGenreListener;
    }

    /**
     * Index of the tile whose flag is 1. It starts at 0 because the fragment marks the first genre
     * as selected before it hands over the list.
     */
    private int mPositionSelected = 0;

    @Override
    public GenreVH onCreateBasicViewHolder(View view) {
        Context context = view.getContext();

        int dp16 = (int) context.getResources().getDimension(R.dimen.dp16);
        // Four tiles fit across the screen after 16dp of margin on each side. For example, on a
        // 1080px screen with dp16 = 48px, (1080 - 96) / 4 = 246px per tile.
        mWidthItem = (DeviceDimensionsHelper.getDisplayWidth(context) - (dp16 * 2)) / 4;
        return new GenreVH(view);
    }

    @Override
    public void onBindBasicItemView(GenreVH holder, int position) {
        holder.bind(getItem(position));
    }

    public class GenreVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.fl_genre)
        FrameLayout flGenre;
        @BindView(R.id.img_genre)
        ImageView imgGenre;
        @BindView(R.id.tv_genre_title)
        TextView tvGenreTitle;

        GenreVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnGenreListener != null) {
                int position = getAdapterPosition();
                // Tapping the tile that is already selected skips the flag swap and the redraw,
                // but its alias is still reported, so its tracks load again.
                if(mPositionSelected != position){
                    // The new item is flagged and the old one cleared, and both rows are redrawn
                    // so their selected state updates.
                    getItem(position).setSelected(1);
                    getItem(mPositionSelected).setSelected(0);

                    notifyItemChanged(position);
                    notifyItemChanged(mPositionSelected);
                    mPositionSelected = position;
                }

                mOnGenreListener.onGenreClick(getItem(position).getAlias());
            }
        }

        private void bind(Genre genre) {

            if(genre.getSelected() == 1){
                flGenre.setSelected(true);
            } else {
                flGenre.setSelected(false);
            }

            flGenre.getLayoutParams().width = mWidthItem;
            // The icon is three fifths of the tile width, with the integer division done first:
            // 246 / 5 = 49, then 49 * 3 = 147px square.
            imgGenre.getLayoutParams().width = mWidthItem / 5 * 3;
            imgGenre.getLayoutParams().height = mWidthItem / 5 * 3;

            Context context = itemView.getContext();
            String genreName = genre.getName();
            tvGenreTitle.setText(genreName);
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.img_default_playlist)
                    .dontAnimate();
            // The asset path is built from the lowercased display name, so the icon depends on an
            // asset named images/<lowercased name>@3x.png.
            Glide.with(context)
                    .load(Uri.parse("file:///android_asset/images/" + genreName.toLowerCase() + "@3x.png"))
                    .apply(requestOptions)
                    .into(imgGenre);
        }
    }

    @Override
    protected int getLayoutResourceItem() {
        return R.layout.item_genre;
    }

    /**
     * Called on every tap with the tapped genre's alias, whether or not the selection changed.
     */
    public interface OnGenreListener {
        void onGenreClick(String genreAlias);
    }
}
