/*
 * Dialog that edits a playlist title. newInstance puts the current title into the arguments, and
 * setUp copies it into the text field and wires the buttons. Cancel dismisses; save trims the text
 * and passes it to the listener that the caller set.
 */
package unlimited.universal.music.ui.main.dialog.create_playlist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import unlimited.universal.music.R;
import unlimited.universal.music.ui.base.BaseDialog;

/**
 * Asks for a playlist title: empty to create one, pre-filled to rename one. The listener gets the
 * title and closes the dialog.
 */
public class CreatePlaylistDialog extends BaseDialog {

    /**
     * Argument key for the title shown when the dialog opens.
     */
    private static final String KEY_TITLE = "KEY_TITLE";

    private OnCreatePlaylistListener mOnCreatePlaylistListener;

    public static CreatePlaylistDialog newInstance(String currentTitle) {
        Bundle args = new Bundle();
        // A null title is stored as it is, and setText then shows an empty field.
        args.putString(KEY_TITLE, currentTitle);
        CreatePlaylistDialog dialog = new CreatePlaylistDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnCreatePlaylistListener(OnCreatePlaylistListener onCreatePlaylistListener) {
        mOnCreatePlaylistListener = onCreatePlaylistListener;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_create_playlist;
    }

    /**
     * Nothing is injected here; all the work is done in setUp.
     */
    @Override
    protected void init(Bundle savedInstanceState, View view) {
    }

    @Override
    protected void setUp(View view) {
        EditText etTitle = view.findViewById(R.id.et_playlist_title);
        // The arguments are read in setUp, so the field is filled after the view exists.
        if (getArguments() != null) {
            etTitle.setText(getArguments().getString(KEY_TITLE));
        }
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        // An empty title is not saved.
        view.findViewById(R.id.btn_save).setOnClickListener(v -> {
            // Trimmed first, so "  Rock " is passed as "Rock" and a title made only of spaces
            // counts as empty.
            String title = etTitle.getText().toString().trim();
            // Save does not dismiss on its own and does nothing while no listener is set.
            if (!TextUtils.isEmpty(title) && mOnCreatePlaylistListener != null) {
                mOnCreatePlaylistListener.onCreatePlaylist(title);
            }
        });
    }

    public interface OnCreatePlaylistListener {
        void onCreatePlaylist(String title);
    }
}
