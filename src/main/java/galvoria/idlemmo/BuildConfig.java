package galvoria.idlemmo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "galvoria.idlemmo";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 12;
    public static final String VERSION_NAME = "1.0.0.6";
    public static final String API_KEY = "";
    public static final String BASE_API_URL = "https://api.sample-game.example";
    public static final String BASE_URL = "https://app.sample-game.example";
    public static final String CHAT_URL = "https://chat.sample-game.example/app/room";
}
