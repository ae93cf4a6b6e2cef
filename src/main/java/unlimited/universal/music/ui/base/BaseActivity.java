/*
 * Base for the app's activities. It wraps the context for Calligraphy, builds a Dagger
 * ActivityComponent from the application component in onCreate, and binds ButterKnife views
 * whenever a layout resource is set. It implements MvpView with toasts for messages and errors, a
 * connectivity check, keyboard hiding and a time-based double-click guard, which fragments and
 * dialogs reach through their host. Subclasses must call super.onCreate before using
 * getActivityComponent and must set their layout through the resource overload to get views bound.
 */
package unlimited.universal.music.ui.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import unlimited.universal.music.R;
import unlimited.universal.music.di.component.ActivityComponent;
import unlimited.universal.music.di.component.DaggerActivityComponent;
import unlimited.universal.music.di.module.ActivityModule;
import unlimited.universal.music.manager.MvpApp;

/**
 * Builds the activity's component and gives screens the MvpView operations.
 */
public abstract class BaseActivity extends AppCompatActivity implements MvpView {

    /**
     * A second tap within this many milliseconds counts as a double click.
     */
    private static final long DOUBLE_CLICK_TIME = 500;

    private ActivityComponent mActivityComponent;
    private Unbinder mUnbinder;
    /**
     * Starting at minus the window means the first tap never counts as a double click, even while
     * elapsedRealtime is still below 500. For example, a first tap at 100 gives 100 - (-500) =
     * 600.
     */
    private long mLastClickTime = -DOUBLE_CLICK_TIME;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Calligraphy wraps the base context so that views this activity inflates go through its
        // font handling.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built after super.onCreate; getActivityComponent returns null until this has run.
        mActivityComponent = DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .applicationComponent(((MvpApp) getApplication()).getComponent())
                .build();
    }

    /**
     * The layout's views are bound as soon as it is set.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding needs the inflated views, so it follows super.setContentView; only this overload
        // binds.
        mUnbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Null when no layout resource was ever set.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }

    public ActivityComponent getActivityComponent() {
        return mActivityComponent;
    }

    /**
     * Adds the fragment over the current screen and puts it on the back stack.
     */
    public void addFragment(FragmentManager fragmentManager, Fragment fragment, String tag) {
        // The tag serves as both the fragment tag and the back-stack name. commit runs
        // asynchronously and has to be called before the activity saves its state.
        fragmentManager.beginTransaction()
                .add(R.id.main_container, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /**
     * Screens show their own progress views.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * The app has no sign-in, so no token expires.
     */
    @Override
    public void openActivityOnTokenExpire() {
    }

    @Override
    public void onError(@StringRes int resId) {
        // String resources are resolved and passed to the string overload, which ends in a toast.
        onError(getString(resId));
    }

    @Override
    public void onError(String message) {
        showMessage(message);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(@StringRes int resId) {
        showMessage(getString(resId));
    }

    @Override
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network info is null when there is no network, which gives false.
        NetworkInfo networkInfo = cm != null ? cm.getActiveNetworkInfo() : null;
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    public void hideKeyboard() {
        // The window token comes from the focused view, so with nothing focused no keyboard is
        // hidden.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * False for a tap, true for another tap that follows it too closely.
     */
    @Override
    public boolean isDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        // Only accepted taps update mLastClickTime. Taps at 1000, 1300 and 1600 ms give false,
        // true and false, because 1600 is measured from 1000.
        if (now - mLastClickTime < DOUBLE_CLICK_TIME) {
            return true;
        }
        mLastClickTime = now;
        return false;
    }

    /**
     * Hook for subclasses to configure their views; BaseActivity itself never calls it.
     */
    protected abstract void setUp();
}
