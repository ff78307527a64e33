package galvoria.idlemmo.utils;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.accessibility.AccessibilityManager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.onesignal.OneSignal;
import com.onesignal.user.subscriptions.IPushSubscription;

import galvoria.idlemmo.data.model.UserSettings;
import galvoria.idlemmo.data.model.UserSettingsData;

/**
 * Device and push helpers that the pages' JavaScript bridge calls.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    public static void vibrateDevice(Context context, int milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Zero or negative durations are skipped, since createOneShot rejects a non-positive
        // length.
        if (vibrator != null && milliseconds > 0) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }

    /**
     * True when any accessibility service, such as a screen reader, is on.
     */
    public static boolean isAccessibilityServiceEnabled(Context context) {
        // A null context counts as no service running.
        if (context == null) return false;
        AccessibilityManager manager =
                (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isEnabled();
    }

    /**
     * Applies the page's push settings JSON: opts the push subscription in or out, then tags each
     * channel that is on with "1" and removes the tag of each channel that is off. Malformed JSON
     * changes nothing.
     */
    public static void reSyncOneSignal(String json) {
        UserSettings settings;
        try {
            settings = new Gson().fromJson(json, UserSettings.class);
        } catch (JsonParseException e) {
            // Returns before touching the subscription, so truncated JSON leaves opt-in state and
            // tags as they were.
            AppLogger.e("Couldn't read push settings: ", e.getLocalizedMessage());
            return;
        }
        // Gson yields null for null or empty input; that also changes nothing.
        if (settings == null) return;

        IPushSubscription subscription = OneSignal.getUser().getPushSubscription();
        // A missing flag leaves the opt-in state alone. Boolean.TRUE.equals avoids unboxing a
        // null.
        if (Boolean.TRUE.equals(settings.getEnabledPushNotifications())) {
            subscription.optIn();
        } else if (Boolean.FALSE.equals(settings.getEnabledPushNotifications())) {
            subscription.optOut();
        }

        // Opt-in is applied first; channel tags are still updated after an opt-out.
        if (settings.getData() == null) return;
        for (UserSettingsData channel : settings.getData()) {
            // Entries without a channel name have no tag key, so they are skipped.
            if (channel == null || channel.getChannel() == null) continue;
            // A null enabled counts as off and removes that channel's tag.
            if (Boolean.TRUE.equals(channel.getEnabled())) {
                OneSignal.getUser().addTag(channel.getChannel(), "1");
            } else {
                OneSignal.getUser().removeTag(channel.getChannel());
            }
        }
    }
}
