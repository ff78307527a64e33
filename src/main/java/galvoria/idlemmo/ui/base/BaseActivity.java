/*
 * Gives every screen activity its dependency component, a long toast for messages and an
 * alert-dialog helper. onCreate builds the ActivityComponent from a new ActivityModule for this
 * activity together with the component held by the MvpApp application. Subclasses must therefore
 * call super.onCreate before getActivityComponent or injection. They pass the Unbinder from their
 * view binding to setUnBinder, and onDestroy releases it.
 */
package galvoria.idlemmo.ui.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.Unbinder;

import galvoria.idlemmo.MvpApp;
import galvoria.idlemmo.di.component.ActivityComponent;
import galvoria.idlemmo.di.component.DaggerActivityComponent;
import galvoria.idlemmo.di.module.ActivityModule;

/**
 * Builds this screen's activity component from the application's, and unbinds its views on
 * destroy.
 */
public abstract class BaseActivity extends AppCompatActivity implements MvpView {

    /**
     * Null until onCreate has run.
     */
    private ActivityComponent mActivityComponent;

    private Unbinder mUnBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getApplication is cast to MvpApp, so running under any other Application class fails
        // here with ClassCastException.
        mActivityComponent = DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .applicationComponent(((MvpApp) getApplication()).getComponent())
                .build();
    }

    public ActivityComponent getActivityComponent() {
        return mActivityComponent;
    }

    public void setUnBinder(Unbinder unBinder) {
        mUnBinder = unBinder;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(int resId) {
        // The resource is resolved to text before it is shown, as a long toast.
        Toast.makeText(this, getString(resId), Toast.LENGTH_LONG).show();
    }

    public String getStringById(int resId) {
        return getString(resId);
    }

    /**
     * A title of 0 shows no title; the negative button only closes the dialog.
     */
    public void showAlertDialog(int title, int message, int negative, int positive,
                                DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setMessage(message)
                .setNegativeButton(negative, null)
                .setPositiveButton(positive, listener);
        if (title != 0) builder.setTitle(title);
        builder.show();
    }

    @Override
    protected void onDestroy() {
        // The null check lets screens that never bound views be destroyed. Clearing the field
        // drops the last reference to the bound views.
        if (mUnBinder != null) {
            mUnBinder.unbind();
            mUnBinder = null;
        }
        super.onDestroy();
    }

    /**
     * BaseActivity's onCreate does not call this; each subclass calls it itself once its views are
     * bound.
     */
    protected abstract void setUp();
}
