/*
 * Launches the app into its home screen through the inherited launch helper, then lets one second
 * of wall-clock time pass so images can arrive. It prints the activity's class name, its title and
 * its grid count. Finally it renders the window's decor view into a bitmap and writes it as a PNG
 * under target/screens.
 */
package com.valrero.mehndidesign;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (the host's part): starts the stand-in content server, launches SplashActivity,
 * lets the splash pass, prints the home screen and writes target/screens/home.png.
 * Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppDriver {

    @Test
    public void start() throws Exception {
        HomeActivity home = launch();
        // The deadline is fixed wall-clock time, not a condition on the screen, so the predicate
        // becomes true only one second after launch whatever has loaded.
        long imagesLoaded = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > imagesLoaded);
        System.out.println("Activity shown: " + home.getClass().getSimpleName());
        System.out.println("Title: " + ((TextView) home.findViewById(R.id.tv_menu_title)).getText());
        System.out.println("Categories in the grid: " + gridCount(home));

        View screen = home.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and the native graphics mode makes draw
        // produce real pixels; a zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // mkdirs creates missing parents and its result is ignored, so an existing folder is fine.
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screens/home.png");
    }
}
