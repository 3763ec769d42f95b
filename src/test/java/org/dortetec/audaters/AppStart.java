/*
 * Starts the app through TestApp and waits until the list shows rows, then gives image loading a
 * fixed two seconds. It prints each row's title with a marker for the premium badge. It then draws
 * the whole window into a bitmap and writes it as a PNG. Nothing is asserted; only waitFor fails,
 * if the list never fills.
 */
package org.dortetec.audaters;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gyshile.mutant.creatures.R;

import java.io.FileOutputStream;

import org.dortetec.audaters.view.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start: runs the app against the stand-in server, prints the main screen's rows and saves a screenshot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        MainActivity activity = TestApp.start().get();
        RecyclerView list = activity.findViewById(R.id.modsList);
        // The list must be visible and hold at least one child before rows are read.
        TestApp.waitFor(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() > 0);
        // A wall-clock deadline, because waitFor advances the main looper while IO threads run in
        // real time.
        long picturesDue = System.currentTimeMillis() + 2000;
        TestApp.waitFor(() -> System.currentTimeMillis() > picturesDue);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println("row " + i + ": " + ((TextView) row.findViewById(R.id.textViewModItemTitle)).getText()
                    + (row.findViewById(R.id.textViewModItemPremTag).getVisibility() == View.VISIBLE ? " [premium badge]" : ""));
        }
        View root = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size in ARGB_8888, which the native
        // graphics mode lets Robolectric draw into.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target directory must already
        // exist.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/main-screen.png");
    }
}
