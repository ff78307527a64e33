package galvoria.idlemmo.data.prefs;

/**
 * Interface to shared Preferences implementation
 */
public interface PreferencesHelper {
    /*
     * Read/write if it is the first time the user is opening the app
     */
    void setFirstRun(boolean val);
    /**
     * True when no value has been stored yet.
     */
    boolean getFirstRun();


    /*
     * Read/write the login session cookie
     */
    String getSessionCookie();
    /**
     * Passing null clears the stored cookie.
     */
    void setSessionCookie(String val);

}
