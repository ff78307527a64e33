package galvoria.idlemmo.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserSettings {

    /**
     * Boxed, so a JSON object without this key leaves it null rather than false.
     */
    @SerializedName("enabled_push_notifications")
    @Expose
    private Boolean enabledPushNotifications;
    @SerializedName("data")
    @Expose
    private List<UserSettingsData> data;

    /**
     * Empty constructor Gson can use before setting fields from the JSON.
     */
    public UserSettings() {
    }

    /**
     * Stores the given list reference as is, so later changes to that list show here.
     */
    public UserSettings(Boolean enabledPushNotifications, List<UserSettingsData> data) {
        super();
        this.enabledPushNotifications = enabledPushNotifications;
        this.data = data;
    }

    public Boolean getEnabledPushNotifications() {
        return enabledPushNotifications;
    }

    public void setEnabledPushNotifications(Boolean enabledPushNotifications) {
        this.enabledPushNotifications = enabledPushNotifications;
    }

    public List<UserSettingsData> getData() {
        return data;
    }

    public void setData(List<UserSettingsData> data) {
        this.data = data;
    }

}
