/*
 * Boots the app inside a Robolectric JVM with native graphics on a fixed 360 by 640 dp
 * extra-high-density screen, so the drawn window has real pixels at a known size. The one test
 * passes when the written PNG is not empty.
 */
package com.calrorel.Squranfultxt;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.startup.InitializationProvider;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as Android does: the manifest's providers first, then the launcher activity, and
 * writes its screen to target/main-screen.png. Run with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void start() throws Exception {
        // Each provider is created and started under the authority given here before the activity
        // exists, so whatever it sets up is ready when onCreate runs.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.calrorel.Squranfultxt.androidx-startup");
        Robolectric.setupContentProvider(PicassoProvider.class, "com.calrorel.Squranfultxt.com.squareup.picasso");
        // setup() runs create through resume and makes the window visible; without that layout the
        // decor view would measure zero by zero and createBitmap would throw.
        Activity_MainBook activity = Robolectric.buildActivity(Activity_MainBook.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main screen written to " + png.getAbsolutePath());
        assertTrue(png.length() > 0);
    }
}
