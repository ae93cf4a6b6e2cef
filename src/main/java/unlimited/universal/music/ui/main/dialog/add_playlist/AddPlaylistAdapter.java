/*
 * Shows PlaylistChecked items as rows, each with a title and a checkbox. A tap anywhere on a row
 * flips the item's checked flag and rebinds that row. The model, not the CheckBox widget,
 * therefore holds the selection, and AddPlaylistDialog reads it back through getPlaylistIdChecked
 * on save.
 */
package unlimited.universal.music.ui.main.dialog.add_playlist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import unlimited.universal.music.R;
import unlimited.universal.music.data.model.PlaylistChecked;
import unlimited.universal.music.ui.adapter.BaseRecyclerAdapter;

public class AddPlaylistAdapter extends BaseRecyclerAdapter<PlaylistChecked, AddPlaylistAdapter.PlaylistItemVH> {

    private static final String TAG = "AddPlaylistAdapter";

    public AddPlaylistAdapter(List<PlaylistChecked> playlist) {
        super(playlist);
    }

    @Override
    public PlaylistItemVH onCreateBasicViewHolder(View view) {
        return new PlaylistItemVH(view);
    }


    @Override
    public void onBindBasicItemView(PlaylistItemVH holder, int position) {
        holder.bind(getItem(position));
    }

    /**
     * Walks the whole data set in order and collects the ids of checked items. For example, three
     * items with the first and third checked give [id1, id3]; none checked gives an empty list.
     */
    public List<String> getPlaylistIdChecked() {
        List<String> playlistIds = new ArrayList<>();
        for (PlaylistChecked playlist : getDataSet()) {
            if (playlist.getChecked()) {
                playlistIds.add(playlist.getId());
            }
        }
        return playlistIds;
    }

    @Override
    protected int getLayoutResourceItem() {
        return R.layout.item_playlist_checkbox;
    }

    public class PlaylistItemVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        //--------------------------------------------------------------------------------------------------------------------------------------------------//
        //                                                          UI AND BINDING ACTION
        //--------------------------------------------------------------------------------------------------------------------------------------------------//
        @BindView(R.id.tv_playlist_title)
        TextView tvPlaylistTitle;
        @BindView(R.id.checkbox_playlist)
        CheckBox checkboxPlaylist;

        PlaylistItemVH(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);
            // The checkbox ignores direct taps, so every toggle goes through the row listener and
            // changes the model.
            checkboxPlaylist.setClickable(false);
        }

        /**
         * Xử lý khi nhấn checkbox nhưng chưa save
         */
        @Override
        public void onClick(View view) {
            // getAdapterPosition can be NO_POSITION while the list is changing, so the toggle runs
            // only when isValidPos accepts the position.
            int position = getAdapterPosition();
            if (isValidPos(position)) {
                PlaylistChecked playlistChecked = getItem(position);
                playlistChecked.setChecked(!playlistChecked.getChecked());
                // The rebind makes bind copy the new flag into the checkbox; without it the widget
                // keeps its old state.
                notifyItemChanged(position);
            }
        }

        private void bind(PlaylistChecked playlistChecked) {
            tvPlaylistTitle.setText(playlistChecked.getTitle());
            checkboxPlaylist.setChecked(playlistChecked.getChecked());
        }
    }
}
