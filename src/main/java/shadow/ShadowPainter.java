/*
 * Holds the paints and colors for drawing a gradient shadow. setBaseColor derives start, middle
 * and end shades from one base color. Shared arrays give stop positions for three-stop and
 * four-stop gradients, and the constructor starts everything from opaque black.
 */
package shadow;

import android.graphics.Paint;
import android.graphics.Path;

import color.Colors;

public final class ShadowPainter
{
   public static final int[] threeStopColors = new int[3];
   public static final float[] threeStopPositions = { 0f, .5f, 1f };
   public static final int[] fourStopColors = new int[4];
   public static final float[] fourStopPositions = { 0f, 0f, .5f, 1f };

   public int endColor;

   public final Path path = new Path();
   public int startColor;
   public int middleColor;
   public final Paint transparentPaint = new Paint();
   public final Paint ambientPaint = new Paint();
   public final Paint fillPaint;
   public final Paint blurPaint;

   public ShadowPainter()
   {
      setBaseColor(0xFF000000);
      transparentPaint.setColor(0);
      fillPaint = new Paint(Paint.DITHER_FLAG);
      fillPaint.setStyle(Paint.Style.FILL);
      // The blur paint starts as a copy of the dithered fill settings.
      blurPaint = new Paint(fillPaint);
   }

   public final void setBaseColor(int color)
   {
      // The shades use alpha arguments 0x44 (68), 20 and 0, so the three shades decrease toward
      // zero alpha. The ambient paint takes the start shade.
      startColor = Colors.withAlpha(color, 0x44);
      middleColor = Colors.withAlpha(color, 20);
      endColor = Colors.withAlpha(color, 0);
      ambientPaint.setColor(startColor);
   }
}
