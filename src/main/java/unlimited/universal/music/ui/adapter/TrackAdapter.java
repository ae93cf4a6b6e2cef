/*
 * Shows a list of tracks as rows and routes row clicks to a listener. onBindBasicItemView passes
 * each track to its holder, which fills in the title, artwork, duration, play count and user name.
 * The holder also highlights the row whose id matches the playing-song id and hides the divider on
 * the last row. A row click builds a play queue from the whole data set starting at that row,
 * while the more button reports the track with the type and playlist id set through
 * setInforBottomDialog. The playing id and the listener are adapter state shared by every holder.
 */
package unlimited.universal.music.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Collections;
import java.util.List;

import unlimited.universal.music.R;
import unlimited.universal.music.data.realm.model.Track;
import unlimited.universal.music.listener.OnTrackListener;
import unlimited.universal.music.playback.control.QueueManager;
import unlimited.universal.music.ui.widgets.MusicVisualizer;
import unlimited.universal.music.utils.DisplayImageUtils;
import unlimited.universal.music.utils.FormatUtils;

public class TrackAdapter extends BaseRecyclerAdapter<Track, TrackAdapter.TrackVH> {
    private static final String TAG = "TrackAdapter";
    public static final String TYPE_PLAYLIST_FAVORITE = "TYPE_PLAYLIST_FAVORITE";
    public static final String TYPE_PLAYLIST_USER = "TYPE_PLAYLIST_USER";
    public static final String TYPE_PLAYLIST_DELETE = "TYPE_PLAYLIST_DELETE";
    public static final String TYPE_PLAYLIST_FAVORITE_DELETE = "TYPE_PLAYLIST_FAVORITE_DELETE";
    private String mIdSongPlaying;
    private String mPlaylistId;
    private String mType;

    private OnTrackListener mOnTrackListener;

    public TrackAdapter(List<Track> dataSet) {
        super(dataSet);
    }

    @Override
    protected int getLayoutResourceItem() {
        return R.layout.item_song;
    }

    @Override
    public TrackVH onCreateBasicViewHolder(View itemView) {
        return new TrackVH(itemView);
    }

    @Override
    public void onBindBasicItemView(TrackVH holder, int position) {
        holder.bind(getItem(position));
    }

    public void setOnTrackListener(OnTrackListener onTrackListener) {
        this.mOnTrackListener = onTrackListener;
    }

    /**
     * Only stores the values; they reach the listener on later more-button clicks.
     */
    public void setInforBottomDialog(String type, String playlistId) {
        this.mPlaylistId = playlistId;
        this.mType = type;
    }


    public void setIdSongPlaying(String idSongPlaying) {
        this.mIdSongPlaying = idSongPlaying;
        notifyDataSetChanged();
    }

    /**
     * Changes the highlighted id without redrawing, so callers must refresh the affected rows
     * themselves or the old highlight stays on screen.
     */
    public void setIdSongPlayingNoNotify(String idSongPlaying) {
        this.mIdSongPlaying = idSongPlaying;
    }

    /**
     * A linear scan that returns the first row whose id equals id; a null or empty id, or no
     * match, gives NO_POSITION.
     */
    public int getPositionItem(String id) {
        if (TextUtils.isEmpty(id)) return RecyclerView.NO_POSITION;
        List<Track> tracks = getDataSet();
        for (int i = 0; i < tracks.size(); i++) {
            if (tracks.get(i).getId().equals(id)) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    /**
     * If a track with the same id is already listed, it is swapped into row 0 instead of being
     * inserted at position, and both rows are refreshed; when it is already at row 0 the swap
     * changes nothing. Otherwise the track is inserted at position, which must lie between 0 and
     * the list size.
     */
    public void addItemToPlaylist(Track track, int position) {
        List<Track> tracks = getDataSet();
        for (int i = 0; i < tracks.size(); i++) {
            if (tracks.get(i).getId().equals(track.getId())) {
                Collections.swap(tracks, 0, i);
                notifyItemChanged(0);
                notifyItemChanged(i);
                return;
            }
        }
        getDataSet().add(position, track);
        notifyItemInserted(position);
    }


    public class TrackVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.img_song)
        CircleImageView imgSong;
        @BindView(R.id.tv_song_title)
        TextView tvSongTitle;
        @BindView(R.id.tv_song_duration)
        TextView tvSongDuration;
        @BindView(R.id.tv_song_playback_count)
        TextView tvSongPlaybackCount;
        @BindView(R.id.tv_song_username)
        TextView tvSongUsername;
        @BindView(R.id.view_underline)
        View viewUnderline;
        @BindView(R.id.view_more)
        View viewMore;
        @BindView(R.id.visualizer)
        MusicVisualizer musicVisualizer;


        TrackVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The row and the more button share this holder as their listener, and onClick tells
            // them apart by view id.
            itemView.setOnClickListener(this);
            viewMore.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // The position is read at click time so it reflects any moves since binding; a click
            // on a row that is being removed is dropped.
            int position = getAdapterPosition();
            if (!isValidPos(position)) return;
            if (mOnTrackListener == null) return;
            if (view.getId() == R.id.view_more) {
                mOnTrackListener.onMoreClick(getItem(position), mType, mPlaylistId);
            } else {
                QueueManager queue = QueueManager.createQueue(getDataSet(), position);
                mOnTrackListener.onTrackClick(queue, view);
            }
        }

        private void bind(Track track) {
            Context context = itemView.getContext();
            // equals is called on the track id, so a null playing id matches no row.
            if (track.getId().equals(mIdSongPlaying)) {
                musicVisualizer.setColor(ContextCompat.getColor(context, R.color.color_4));
                musicVisualizer.setVisibility(View.VISIBLE);
                tvSongTitle.setTextColor(ContextCompat.getColor(context, R.color.color_4));
            } else {
                musicVisualizer.setVisibility(View.GONE);
                tvSongTitle.setTextColor(ContextCompat.getColor(context, R.color.color_1));
            }
            DisplayImageUtils.display(context, track.getArtworkUrl(), imgSong, R.drawable.img_default);
            String songTitle = track.getTitle();
            if (!TextUtils.isEmpty(songTitle)) {
                tvSongTitle.setText(songTitle);
            } else {
                tvSongTitle.setText(context.getString(R.string.text_not_update_yet));
            }
            // Duration is held in milliseconds; 215000 ms gives 215 seconds, which
            // formatElapsedTime shows as 03:35.
            int iDuration = track.getDuration().intValue() / 1000;
            String duration = DateUtils.formatElapsedTime(iDuration);
            tvSongDuration.setText(duration);
            Integer iPlaybackCount = track.getPlaybackCount();
            if (iPlaybackCount == null) iPlaybackCount = 0;
            String playbackCount = FormatUtils.format(iPlaybackCount);
            tvSongPlaybackCount.setText(playbackCount);
            String userName = track.getUserName();
            if (!TextUtils.isEmpty(userName)) {
                tvSongUsername.setText(userName);
            } else {
                tvSongUsername.setText(context.getString(R.string.text_not_update_yet));
            }
            // If the position is not valid at bind time, the underline keeps whatever visibility
            // the recycled view last had.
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
