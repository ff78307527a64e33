package galvoria.idlemmo;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.androidnetworking.AndroidNetworking;
import com.onesignal.Continue;
import com.onesignal.OneSignal;
import com.onesignal.debug.LogLevel;

import galvoria.idlemmo.data.DataManager;
import galvoria.idlemmo.di.component.ApplicationComponent;
import galvoria.idlemmo.di.component.DaggerApplicationComponent;
import galvoria.idlemmo.di.module.ApplicationModule;
import galvoria.idlemmo.ui.main.MainActivity;
import galvoria.idlemmo.utils.AppLogger;

import javax.inject.Inject;

/**
 * Application subclass that builds the dependency graph at startup and exposes a static context
 * and component for code that cannot receive injection.
 */
public class MvpApp extends Application {
    private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";
    private static Context mContext = null;
    private static MvpApp singleton;
    @Inject
    DataManager mDataManager;
    private ApplicationComponent mApplicationComponent;

    /**
     * Returns the instance stored by onCreate; called before onCreate runs, it creates a bare
     * instance whose onCreate never ran, so its component and data manager stay null.
     */
    public static MvpApp getInstance() {
        if (singleton == null) singleton = new MvpApp();
        return singleton;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Verbose logging is set before initWithContext, so initialization itself is logged.
        OneSignal.getDebug().setLogLevel(LogLevel.VERBOSE);

        // OneSignal Initialization
        OneSignal.initWithContext(this, ONESIGNAL_APP_ID);

        // requestPermission will show the native Android notification permission prompt.
        OneSignal.getNotifications().requestPermission(false, Continue.with(r -> {
            // The permission result arrives asynchronously through this callback; getData is read
            // only on success.
            if (r.isSuccess()) {
                // whether the user granted the permission; the answer is not used further
                r.getData().booleanValue();
            }
        }));

        // A clicked notification's URL opens in the current tab of MainActivity.
        OneSignal.getNotifications().addClickListener(event -> {
            String url = event.getNotification().getLaunchURL();
            if (url == null || url.isEmpty()) return;
            Intent intent = new Intent(this, MainActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .putExtra(MainActivity.NOTIFICATION_URL, url);
            startActivity(intent);
        });

        /*
         * Static reference to the running application instance
         */
        singleton = this;


        /*
         * Holding a reference to the application context
         */
        mContext = getApplicationContext();

        /*
         * This component gives us the app data manager to gain access to the data source
         */
        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this)).build();

        // Must follow the build above; mDataManager stays null until this call fills it.
        mApplicationComponent.inject(this);

        AppLogger.init();

        /*
         * Attach instance of application to android networking module
         */
        AndroidNetworking.initialize(getApplicationContext());
    }

    /**
     * Null until onCreate has run.
     */
    public static Context getContext() {
        return mContext;
    }

    public ApplicationComponent getComponent() {
        return mApplicationComponent;
    }

    /**
     * Replaces the component for later getComponent calls; mDataManager already injected is not
     * changed.
     */
    public void setComponent(ApplicationComponent applicationComponent) {
        mApplicationComponent = applicationComponent;
    }
}
