/*
 * Adds nothing to PreferencesHelper; implementers supply only cookie and first-run accessors.
 */
package galvoria.idlemmo.data;

import galvoria.idlemmo.data.prefs.PreferencesHelper;

public interface DataManager extends PreferencesHelper {
}
