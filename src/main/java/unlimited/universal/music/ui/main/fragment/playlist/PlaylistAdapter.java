/*
 * Shows the user's playlists as RecyclerView rows and reports taps to one listener. Each row has a
 * title, a track count and a cover taken from the playlist's tracks. The base adapter holds the
 * list. onCreateBasicViewHolder makes a PlaylistVH for each inflated item_playlist row, and
 * onBindBasicItemView fills it through bind. PlaylistVH sends a tap on the whole row to
 * onPlaylistClick and a tap on the more button to onMorePlaylistClick. updateSizePlaylist redraws
 * one row after that playlist's tracks change.
 */
package unlimited.universal.music.ui.main.fragment.playlist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import io.realm.RealmList;

import java.util.List;

import unlimited.universal.music.R;
import unlimited.universal.music.data.realm.model.PlaylistModel;
import unlimited.universal.music.data.realm.model.Track;
import unlimited.universal.music.ui.adapter.BaseRecyclerAdapter;
import unlimited.universal.music.ui.widgets.RoundedCornersTransformation;

public class PlaylistAdapter extends BaseRecyclerAdapter<PlaylistModel, PlaylistAdapter.PlaylistVH> {

  private static final String TAG = PlaylistAdapter.class.getSimpleName();
  /**
   * Set through setOnPlaylistListener; while it is null, onClick ignores every tap.
   */
  private OnPlaylistListener mOnPlaylistListener;

  public void setOnPlaylistListener(OnPlaylistListener onPlaylistListener) {
    mOnPlaylistListener = onPlaylistListener;
  }

  public PlaylistAdapter(List<PlaylistModel> dataSet) {
    super(dataSet);

  }

  @Override
  public PlaylistVH onCreateBasicViewHolder(View view) {
    return new PlaylistVH(view);
  }

  @Override
  public void onBindBasicItemView(PlaylistVH holder, int position) {
    PlaylistModel playlistModel = getItem(position);
    holder.bind(playlistModel);

  }

  /**
   * Finds the first row whose playlist id matches and redraws only that row, so bind reads its
   * track count again. An unknown id changes nothing. playlistId must not be null, because equals
   * is called on it.
   */
  public void updateSizePlaylist(String playlistId) {
    List<PlaylistModel> playlists = getDataSet();
    for (int i = 0; i < playlists.size(); i++) {
      if (playlistId.equals(playlists.get(i).getPlaylistId())) {
        notifyItemChanged(i);
        break;
      }
    }
  }

  public class PlaylistVH extends RecyclerView.ViewHolder implements
      View.OnClickListener {

    @BindView(R.id.tv_playlist_title)
    TextView tvPlaylistTitle;
    @BindView(R.id.tv_playlist_size)
    TextView tvPlaylistSize;
    @BindView(R.id.img_playlist)
    ImageView imgPlaylist;
    @BindView(R.id.fl_playlist_more)
    FrameLayout flPlaylistMore;

    PlaylistVH(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      // The row and its more button share this listener; onClick tells them apart by the clicked
      // view's id.
      itemView.setOnClickListener(this);
      flPlaylistMore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      // The position is read at tap time, not bind time, so it follows inserts and removals.
      // getItem is reached only when isValidPos accepts the position and a listener is set.
      int position = getAdapterPosition();
      if (isValidPos(position) && mOnPlaylistListener != null) {
        if (v.getId() == R.id.fl_playlist_more) {
          PlaylistModel model = getItem(position);
          // The first track with a non-empty artwork URL supplies the cover passed to the
          // listener. With no such track, or no tracks at all, an empty string is passed.
          String artworkUrl = "";
          for (Track track : model.getTracks()) {
            if (!TextUtils.isEmpty(track.getArtworkUrl())) {
              artworkUrl = track.getArtworkUrl();
              break;
            }
          }

          mOnPlaylistListener.onMorePlaylistClick(model, position, artworkUrl);
        } else {
          PlaylistModel model = getItem(position);
          mOnPlaylistListener.onPlaylistClick(model);
        }
      }
    }

    private void bind(PlaylistModel model) {
      Context context = itemView.getContext();
      tvPlaylistTitle.setText(model.getTitle());

      RealmList<Track> tracks = model.getTracks();
      // The count comes from the live track list, so a rebind shows the current size; for example,
      // 3 tracks fills text_size_playlist with 3.
      tvPlaylistSize.setText(context.getString(R.string.text_size_playlist, tracks.size()));

      String artworkUrl = "";
      for (Track track : tracks) {
        if (!TextUtils.isEmpty(track.getArtworkUrl())) {
          artworkUrl = track.getArtworkUrl();
          break;
        }
      }

      // An empty URL means no track has a cover, so the else branch loads the default drawable
      // with the same rounded corners.
      if (!TextUtils.isEmpty(artworkUrl)) {
        // A URL holding the {size} placeholder gets "large" in its place before loading; for
        // example, art-{size}.jpg becomes art-large.jpg. Other URLs load unchanged.
        if (artworkUrl.contains("{size}")) {
          artworkUrl = artworkUrl.replace("{size}", "large");
          // Corners are rounded by the dp4 dimension, truncated to whole pixels. If loading fails,
          // the default playlist picture is shown.
          Glide.with(context)
              .load(artworkUrl)
              .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(context,
                  (int) context.getResources().getDimension(R.dimen.dp4), 0)))
              .apply(RequestOptions.errorOf(R.drawable.img_default_playlist))
              .transition(DrawableTransitionOptions.withCrossFade())
              .into(imgPlaylist);
        } else {
          Glide.with(context)
              .load(artworkUrl)
              .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(context,
                  (int) context.getResources().getDimension(R.dimen.dp4), 0)))
              .apply(RequestOptions.errorOf(R.drawable.img_default_playlist))
              .transition(DrawableTransitionOptions.withCrossFade())
              .into(imgPlaylist);
        }

      } else {
        Glide.with(context)
            .load(R.drawable.img_default_playlist)
            .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(context,
                (int) context.getResources().getDimension(R.dimen.dp4), 0)))
            .into(imgPlaylist);
      }
    }
  }

  @Override
  protected int getLayoutResourceItem() {
    return R.layout.item_playlist;
  }

  /**
   * Implemented by the hosting screen. onMorePlaylistClick also receives the row position and the
   * cover URL found at tap time, so the receiver can act on that row and show the cover.
   */
  public interface OnPlaylistListener {

    void onPlaylistClick(PlaylistModel playlistModel);

    void onMorePlaylistClick(PlaylistModel playlistModel, int position, String artworkUrl);
  }
}
