/*
 * Shows a bottom dialog of actions for either one track or one user playlist. newInstance packs
 * the inputs into the argument Bundle, and setUp reads them back to fill a track header or a
 * playlist header and to hide rows by dialog type. handleClick then routes each tap to one of two
 * listener interfaces, and the host must set these listeners for any action other than close to
 * have an effect. setUp fills the fields that handleClick later reads: mTrack, mPlaylistId,
 * mPlaylistModel and mTypeDelete.
 */
package unlimited.universal.music.ui.main.dialog.bottom;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import unlimited.universal.music.R;
import unlimited.universal.music.data.realm.model.PlaylistModel;
import unlimited.universal.music.data.realm.model.Track;
import unlimited.universal.music.ui.adapter.TrackAdapter;
import unlimited.universal.music.ui.base.BaseDialogBottom;
import unlimited.universal.music.ui.widgets.RoundedCornersTransformation;
import unlimited.universal.music.utils.DisplayImageUtils;

public class BottomDialogFragment extends BaseDialogBottom {

    private static final String TAG = "BottomDialogFragment";
    /**
     * The KEY_ and TYPE_DIALOG strings are Bundle keys. TYPE_DELETE_TRACK and TYPE_DELETE_PLAYLIST
     * are only values for mTypeDelete and are never stored in the arguments.
     */
    private static final String KEY_DATA_TRACK = "KEY_DATA_TRACK";
    private static final String TYPE_DIALOG = "TYPE_DIALOG";
    private static final String TYPE_DELETE_PLAYLIST = "TYPE_DELETE_PLAYLIST";
    private static final String TYPE_DELETE_TRACK = "TYPE_DELETE_TRACK";
    private static final String KEY_PLAYLIST_ID = "KEY_PLAYLIST_ID";
    private static final String KEY_DATA_URL_PLAYLIST = "KEY_DATA_URL_PLAYLIST";
    private static final String KEY_DATA_PLAYLISTMODEL = "KEY_DATA_PLAYLISTMODEL";
    @BindView(R.id.img_song_dialog)
    CircleImageView imgSongDialog;
    @BindView(R.id.img_playlist_dialog)
    ImageView imgPlaylistDialog;
    @BindView(R.id.tv_song_title_dialog)
    TextView tvSongTitleDialog;
    @BindView(R.id.ll_add_playlist)
    LinearLayout llAddPlaylist;
    @BindView(R.id.ll_add_favorite)
    LinearLayout llAddFavorite;
    @BindView(R.id.ll_edit)
    LinearLayout llEditName;
    @BindView(R.id.ll_play_all)
    LinearLayout llPlayAll;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    /**
     * Read from the arguments only when the dialog type is not TYPE_PLAYLIST_USER, so in a
     * playlist dialog it stays null and is passed as null to the track callbacks.
     */
    private Track mTrack;
    private String mPlaylistId;
    /**
     * Starts as TYPE_DELETE_TRACK, and setUp changes it only for TYPE_PLAYLIST_USER. The delete
     * row uses it to choose between removing a track and deleting a playlist.
     */
    private String mTypeDelete = TYPE_DELETE_TRACK;
    /**
     * Each listener stays null until its setter is called, and a tap whose listener is null does
     * nothing.
     */
    private OnBottomDialogListener mOnBottomDialogListener;
    private OnOptionPlaylistListener mOnOptionPlaylistListener;
    /**
     * Filled only for TYPE_PLAYLIST_USER; for every other type, play-all, rename and
     * playlist-delete would receive null.
     */
    private PlaylistModel mPlaylistModel;

    public void setOnBottomDialogListener(OnBottomDialogListener onBottomDialogListener) {
        mOnBottomDialogListener = onBottomDialogListener;
    }

    public void setOnOptionPlaylistListener(OnOptionPlaylistListener onOptionPlaylistListener) {
        mOnOptionPlaylistListener = onOptionPlaylistListener;
    }

    /**
     * Every key is written even when its value is null, so the containsKey checks in setUp succeed
     * for any fragment built here, and the value read back may be null. Track and PlaylistModel
     * must be Parcelable for putParcelable to accept them.
     */
    public static BottomDialogFragment newInstance(String playlistId, String typeDialog, Track track, PlaylistModel playlistModel, String urlPlaylist) {
        Bundle args = new Bundle();
        args.putString(KEY_PLAYLIST_ID, playlistId);
        args.putParcelable(KEY_DATA_TRACK, track);
        args.putString(TYPE_DIALOG, typeDialog);
        args.putParcelable(KEY_DATA_PLAYLISTMODEL, playlistModel);
        args.putString(KEY_DATA_URL_PLAYLIST, urlPlaylist);
        BottomDialogFragment fragment = new BottomDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because a DialogFragment applies its style when the dialog
        // is created, and that happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomDialogTheme);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_bottom_dialog;
    }

    @Override
    protected void init(Bundle savedInstanceState, View view) {
    }

    /**
     * Reads the arguments in two passes. The first pass fills either the playlist header or the
     * track header. The second pass stores the playlist id and hides rows by type.
     */
    @Override
    protected void setUp(View view) {
        if (getArguments() != null) {
            String typeDialog = getArguments().getString(TYPE_DIALOG);
            if (typeDialog != null) {
                if (typeDialog.equals(TrackAdapter.TYPE_PLAYLIST_USER)) {
                    imgSongDialog.setVisibility(View.GONE);
                    // INVISIBLE hides the title but keeps its space in the layout, while the song
                    // image is removed entirely with GONE.
                    tvSongTitleDialog.setVisibility(View.INVISIBLE);
                    if (getArguments().containsKey(KEY_DATA_PLAYLISTMODEL)) {
                        mPlaylistModel = getArguments().getParcelable(KEY_DATA_PLAYLISTMODEL);
                        if (mPlaylistModel != null) {
                            String uriImg = mPlaylistModel.getDisplayArtwork();
                            // Falls back to the URL argument only when the model's own artwork is
                            // null or empty. For example, a display artwork of "" and a URL
                            // argument of "x" loads "x".
                            if (TextUtils.isEmpty(uriImg) && getArguments().containsKey(KEY_DATA_URL_PLAYLIST)) {
                                uriImg = getArguments().getString(KEY_DATA_URL_PLAYLIST);
                            }
                            // Both branches round the image corners by the dp4 dimension. The
                            // first branch also falls back to the default playlist image if the
                            // load fails, and the second loads that default image directly.
                            if (!TextUtils.isEmpty(uriImg)) {
                                Glide.with(getBaseActivity())
                                        .load(uriImg)
                                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(getBaseActivity(), (int) getBaseActivity().getResources().getDimension(R.dimen.dp4), 0)))
                                        .apply(RequestOptions.errorOf(R.drawable.img_default_playlist))
                                        .transition(DrawableTransitionOptions.withCrossFade())
                                        .into(imgPlaylistDialog);
                            } else {
                                Glide.with(getBaseActivity())
                                        .load(R.drawable.img_default_playlist)
                                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(getBaseActivity(), (int) getBaseActivity().getResources().getDimension(R.dimen.dp4), 0)))
                                        .transition(DrawableTransitionOptions.withCrossFade())
                                        .into(imgPlaylistDialog);
                            }
                        }
                    }
                } else {
                    // Every type other than TYPE_PLAYLIST_USER, including the delete and favorite
                    // types, shows the track header.
                    imgPlaylistDialog.setVisibility(View.GONE);
                    if (getArguments().containsKey(KEY_DATA_TRACK)) {
                        mTrack = getArguments().getParcelable(KEY_DATA_TRACK);
                        DisplayImageUtils.display(getBaseActivity(), mTrack.getArtworkUrl(), imgSongDialog, R.drawable.img_default);

                        // A null or empty title shows the not-updated-yet string instead of
                        // leaving the text empty.
                        if (!TextUtils.isEmpty(mTrack.getTitle())) {
                            tvSongTitleDialog.setText(mTrack.getTitle());
                        } else {
                            tvSongTitleDialog.setText(getBaseActivity().getString(R.string.text_not_update_yet));
                        }
                    }
                }
            }

            // The playlist id is read whatever the type, but only the delete-track callback uses
            // it.
            if (getArguments().containsKey(KEY_PLAYLIST_ID)) {
                mPlaylistId = getArguments().getString(KEY_PLAYLIST_ID);
            }

            // An unknown or missing type leaves every row visible.
            if (typeDialog != null) {
                // Each case hides the rows that type does not offer. TYPE_PLAYLIST_DELETE leaves
                // add-to-playlist and delete. TYPE_PLAYLIST_FAVORITE leaves add-to-playlist and
                // add-to-favorite. TYPE_PLAYLIST_FAVORITE_DELETE leaves both of those plus delete.
                // TYPE_PLAYLIST_USER leaves play-all, edit and delete.
                switch (typeDialog) {
                    case TrackAdapter.TYPE_PLAYLIST_DELETE: {
                        llAddFavorite.setVisibility(View.GONE);
                        llPlayAll.setVisibility(View.GONE);
                        llEditName.setVisibility(View.GONE);
                        break;
                    }
                    case TrackAdapter.TYPE_PLAYLIST_FAVORITE: {
                        llPlayAll.setVisibility(View.GONE);
                        llEditName.setVisibility(View.GONE);
                        llDelete.setVisibility(View.GONE);
                        break;
                    }
                    case TrackAdapter.TYPE_PLAYLIST_FAVORITE_DELETE: {
                        llPlayAll.setVisibility(View.GONE);
                        llEditName.setVisibility(View.GONE);
                        break;
                    }
                    case TrackAdapter.TYPE_PLAYLIST_USER: {
                        // Without this switch, the delete row in a playlist dialog would call
                        // removeTrackFromPlaylist with a null track instead of onDeletePlaylist.
                        mTypeDelete = TYPE_DELETE_PLAYLIST;
                        llAddPlaylist.setVisibility(View.GONE);
                        llAddFavorite.setVisibility(View.GONE);
                        break;
                    }

                }
            }
        }

    }

    /**
     * Bound through ButterKnife to all six rows and the close button. The only tap that calls
     * dismiss here is the close button, so every other action leaves the dialog open as far as
     * this method is concerned.
     */
    @OnClick({R.id.fl_close_dialog, R.id.ll_add_favorite, R.id.ll_add_playlist, R.id.ll_delete, R.id.ll_edit, R.id.ll_play_all})
    public void handleClick(View view) {
        switch (view.getId()) {
            case R.id.fl_close_dialog: {
                dismiss();
                break;
            }
            case R.id.ll_play_all: {
                if (mOnOptionPlaylistListener != null)
                    mOnOptionPlaylistListener.onPlayAll(mPlaylistModel);
                break;
            }
            case R.id.ll_edit: {
                if (mOnOptionPlaylistListener != null) mOnOptionPlaylistListener.onRenamePlaylist(mPlaylistModel);
                break;
            }
            case R.id.ll_delete: {
                // The choice depends only on mTypeDelete, which setUp set from the dialog type,
                // and not on which rows are visible.
                if (mTypeDelete.equals(TYPE_DELETE_TRACK)) {
                    if (mOnBottomDialogListener != null)
                        mOnBottomDialogListener.removeTrackFromPlaylist(mTrack, mPlaylistId);
                } else {
                    if (mOnOptionPlaylistListener != null)
                        mOnOptionPlaylistListener.onDeletePlaylist(mPlaylistModel);
                }
                break;
            }
            case R.id.ll_add_playlist: {
                if (mOnBottomDialogListener != null) mOnBottomDialogListener.addToPlaylist(mTrack);
                break;
            }
            case R.id.ll_add_favorite: {
                if (mOnBottomDialogListener != null) mOnBottomDialogListener.addToFavorite(mTrack);
                break;
            }
        }
    }

    /**
     * Track-level actions. The track passed is null when the dialog was opened for a user
     * playlist.
     */
    public interface OnBottomDialogListener {
        void addToPlaylist(Track track);

        void addToFavorite(Track track);

        void removeTrackFromPlaylist(Track track, String playlistId);
    }

    /**
     * Playlist-level actions. They receive mPlaylistModel, which is null unless the type was
     * TYPE_PLAYLIST_USER.
     */
    public interface OnOptionPlaylistListener {
        void onRenamePlaylist(PlaylistModel playlistModel);

        void onDeletePlaylist(PlaylistModel playlistModel);

        void onPlayAll(PlaylistModel playlistModel);
    }
}
