/*
 * Base for fragment screens. onAttach keeps the host if it is a BaseActivity. onCreateView
 * inflates the subclass layout, binds ButterKnife views and calls init, and onViewCreated then
 * calls setUp. MvpView calls forward to that host and fall back to no-ops, or false, without one.
 * Bindings are released in onDestroyView, which can run while the fragment itself survives, for
 * example on the back stack, and the host reference is dropped in onDetach.
 */
package unlimited.universal.music.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import unlimited.universal.music.di.component.ActivityComponent;

/**
 * A screen of the main activity: its layout is inflated and bound, then init (injection) and
 * setUp run. MvpView calls go to the host activity.
 */
public abstract class BaseFragment extends Fragment implements MvpView {

    private BaseActivity mActivity;
    private Unbinder mUnbinder;

    public BaseFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a BaseActivity host is kept, so under any other host every forwarded call is
        // skipped.
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container is only used for layout params; the framework attaches the view itself.
        View view = inflater.inflate(getLayoutResource(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // Subclasses inject in init, which must finish before setUp uses presenters or other
        // injected fields.
        init(savedInstanceState, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUp(view);
    }

    @Override
    public void onDestroyView() {
        // The view can be destroyed and recreated for the same fragment, so bindings are released
        // here, not in onDestroy; the null check guards a second call.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Cleared so forwarding stops once the fragment has left the activity.
        mActivity = null;
        super.onDetach();
    }

    public BaseActivity getBaseActivity() {
        return mActivity;
    }

    /**
     * Null while the fragment is not attached to a BaseActivity.
     */
    public ActivityComponent getActivityComponent() {
        return mActivity != null ? mActivity.getActivityComponent() : null;
    }

    @Override
    public void showLoading() {
        if (mActivity != null) mActivity.showLoading();
    }

    @Override
    public void hideLoading() {
        if (mActivity != null) mActivity.hideLoading();
    }

    @Override
    public void openActivityOnTokenExpire() {
        if (mActivity != null) mActivity.openActivityOnTokenExpire();
    }

    @Override
    public void onError(@StringRes int resId) {
        if (mActivity != null) mActivity.onError(resId);
    }

    @Override
    public void onError(String message) {
        if (mActivity != null) mActivity.onError(message);
    }

    @Override
    public void showMessage(String message) {
        if (mActivity != null) mActivity.showMessage(message);
    }

    @Override
    public void showMessage(@StringRes int resId) {
        if (mActivity != null) mActivity.showMessage(resId);
    }

    @Override
    public boolean isNetworkConnected() {
        // Reports no connection while detached.
        return mActivity != null && mActivity.isNetworkConnected();
    }

    @Override
    public void hideKeyboard() {
        if (mActivity != null) mActivity.hideKeyboard();
    }

    @Override
    public boolean isDoubleClick() {
        // Detached fragments never report a double click.
        return mActivity != null && mActivity.isDoubleClick();
    }

    protected abstract int getLayoutResource();

    /**
     * Receives the bound root view and the saved state, and runs before setUp.
     */
    protected abstract void init(Bundle savedInstanceState, View view);

    protected abstract void setUp(View view);
}
