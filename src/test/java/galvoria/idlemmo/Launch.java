/*
 * Runs the app once in a Robolectric window of 360 by 640 dp at xhdpi, with native graphics so the
 * views really draw. It starts the launcher activity and selects every bottom tab so each tab
 * loads its page. It then prints each tab's last loaded URL, the selected tab and whether the
 * bottom bar shows, and saves a PNG of the whole window. The output is meant for a person to read;
 * nothing is asserted.
 */
package galvoria.idlemmo;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import galvoria.idlemmo.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: does the host's part (Robolectric creates MvpApp from the manifest and sets up the
 * launcher MainActivity), prints what the screen holds and writes target/screenshot.png.
 * Run with: mvn -B test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains the posted main-looper work, such as fragment commits and page loads, before any
        // view is read.
        shadowOf(Looper.getMainLooper()).idle();

        // Each tab loads its page when it is shown, as a user would see it: select each in turn.
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        Menu menu = navigation.getMenu();
        System.out.println("== " + activity.getClass().getSimpleName() + " on " + activity.getApplication().getClass().getSimpleName());
        // Going from the last tab back to the first leaves the first tab selected, as it was at
        // start. Every pager page gets shown once, so the lookups below find a fragment for each
        // tab instead of null.
        for (int i = menu.size() - 1; i >= 0; i--) {
            navigation.setSelectedItemId(menu.getItem(i).getItemId());
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (int i = 0; i < menu.size(); i++) {
            Fragment tab = activity.getSupportFragmentManager().findFragmentByTag("f" + i);
            WebView webView = tab.getView().findViewById(R.id.webview);
            System.out.println("tab " + i + " " + menu.getItem(i).getTitle() + ": " + shadowOf(webView).getLastLoadedUrl());
        }
        System.out.println("selected: " + menu.findItem(navigation.getSelectedItemId()).getTitle());
        System.out.println("bottom bar: " + (navigation.getVisibility() == View.VISIBLE ? "shown" : "hidden"));

        View root = activity.getWindow().getDecorView();
        // The window has to be laid out here, because a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
