package galvoria.idlemmo.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import galvoria.idlemmo.data.DataManager;

import javax.inject.Inject;

/**
 * Background service with the app's data manager; it offers no binding.
 */
public class SyncService extends Service {

    /**
     * Package-private so the injector can assign it directly.
     */
    @Inject
    DataManager mDataManager;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
