/*
 * Gives each screen fragment its host activity's component and messages while it is attached.
 * onAttach keeps the host only if it is a BaseActivity and onDetach clears it, so the component
 * getter and showMessage both check for null. onViewCreated passes the view to setUp.
 * onDestroyView releases the Unbinder, so view bindings last as long as the view, not as long as
 * the fragment.
 */
package galvoria.idlemmo.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import galvoria.idlemmo.di.component.ActivityComponent;

/**
 * Reaches the hosting BaseActivity's component, calls setUp once the view exists and unbinds the
 * views when it is destroyed.
 */
public abstract class BaseFragment extends Fragment implements MvpView {

    private BaseActivity mActivity;

    private Unbinder mUnBinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that is not a BaseActivity leaves mActivity null: showMessage then does nothing,
        // and getActivityComponent returns null.
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the view exists, so setUp can bind and read views.
        setUp(view);
    }

    /**
     * Null while the fragment is not attached to a BaseActivity.
     */
    public ActivityComponent getActivityComponent() {
        return mActivity != null ? mActivity.getActivityComponent() : null;
    }

    public BaseActivity getBaseActivity() {
        return mActivity;
    }

    public void setUnBinder(Unbinder unBinder) {
        mUnBinder = unBinder;
    }

    public String getStringById(int resId) {
        return getString(resId);
    }

    @Override
    public void showMessage(int resId) {
        if (mActivity != null) mActivity.showMessage(resId);
    }

    @Override
    public void onDestroyView() {
        // Unbinding in onDestroyView, not onDestroy, drops the references to views the fragment
        // can outlive, for example while it sits on the back stack.
        if (mUnBinder != null) {
            mUnBinder.unbind();
            mUnBinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Cleared before super so that nothing reaches the old host once the fragment is detached.
        mActivity = null;
        super.onDetach();
    }

    protected abstract void setUp(View view);
}
