package galvoria.idlemmo.utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * App-wide constants.
 */
public final class AppConstants {

    public static final String PREF_NAME = "mvp_pref";

    /**
     * Path of each bottom tab's page, in tab order: Character, Skills, Battle, Pets, Menu.
     */
    public static final List<String> menuLinks = Collections.unmodifiableList(
            Arrays.asList("/character", "/skills", "/battle", "/pets", "/menu"));

    /**
     * Each tab's path flagged for reload; MainActivity.forceAppPageReload copies it.
     */
    public static final Map<String, Boolean> bottomLinks;

    static {
        // LinkedHashMap keeps menuLinks order, so iterating bottomLinks yields tabs in bar order.
        Map<String, Boolean> links = new LinkedHashMap<>();
        // Every path starts flagged. A duplicate path would collapse into one entry.
        for (String link : menuLinks) links.put(link, true);
        // Read-only; callers that clear flags must work on a copy.
        bottomLinks = Collections.unmodifiableMap(links);
    }

    private AppConstants() {
    }
}
