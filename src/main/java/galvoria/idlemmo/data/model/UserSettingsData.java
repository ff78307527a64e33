package galvoria.idlemmo.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One push channel of the user's settings and whether the user receives it.
 */
public class UserSettingsData {

    @SerializedName("channel")
    @Expose
    private String channel;
    /**
     * Null when the JSON has no enabled field, so unboxing it to a boolean throws.
     */
    @SerializedName("enabled")
    @Expose
    private Boolean enabled;

    public String getChannel() {
        return channel;
    }

    public Boolean getEnabled() {
        return enabled;
    }
}
