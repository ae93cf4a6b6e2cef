package unlimited.universal.music.ui.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;

/**
 * A BaseDialog shown as a bottom sheet; subclasses style it with BottomDialogTheme.
 */
public abstract class BaseDialogBottom extends BaseDialog {

    public BaseDialogBottom() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(getContext(), getTheme());
    }
}
