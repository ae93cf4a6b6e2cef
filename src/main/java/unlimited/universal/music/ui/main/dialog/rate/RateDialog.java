/*
 * Rating dialog that injects its presenter from the host's activity component in init and attaches
 * itself as the presenter's view. The rate-now button records the rating through the presenter,
 * opens the store page for the running package, notifies the listener and dismisses. The presenter
 * is detached when the view is destroyed.
 */
package unlimited.universal.music.ui.main.dialog.rate;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import javax.inject.Inject;

import unlimited.universal.music.R;
import unlimited.universal.music.di.component.ActivityComponent;
import unlimited.universal.music.ui.base.BaseDialog;

/**
 * Asks the user to rate the app. Rating stores the rated state, opens the store page and tells
 * the listener; "later" only closes the dialog.
 */
public class RateDialog extends BaseDialog implements RateMvpView {

    @Inject
    RateMvpPresenter<RateMvpView> mRatePresenter;

    private OnRateAppListener mOnRateAppListener;

    public void setOnRateAppListener(OnRateAppListener onRateAppListener) {
        mOnRateAppListener = onRateAppListener;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_rate;
    }

    @Override
    protected void init(Bundle savedInstanceState, View view) {
        // Injection and attach happen only when the host is a BaseActivity; otherwise the
        // presenter field stays null.
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            mRatePresenter.onAttach(this);
        }
    }

    @Override
    protected void setUp(View view) {
        view.findViewById(R.id.btn_rate_later).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.btn_rate_now).setOnClickListener(v -> {
            // Recorded before the store is opened, so the rating counts even when no app handles
            // the link.
            mRatePresenter.rateApp();
            Intent rateAppIntent = new Intent(Intent.ACTION_VIEW);
            // A market URI whose id is the package name of the running app.
            rateAppIntent.setData(Uri.parse("market://details?id=" + v.getContext().getPackageName()));
            try {
                startActivity(rateAppIntent);
            } catch (ActivityNotFoundException e) {
                // No app on the device opens the store link.
            }
            // The listener is told whether or not the store opened.
            if (mOnRateAppListener != null) {
                mOnRateAppListener.onRateApp();
            }
            dismiss();
        });
    }

    @Override
    public void onDestroyView() {
        // Detached before super.onDestroyView so the presenter lets go of this dialog as its view
        // goes away.
        mRatePresenter.onDetach();
        super.onDestroyView();
    }

    public interface OnRateAppListener {
        void onRateApp();
    }
}
