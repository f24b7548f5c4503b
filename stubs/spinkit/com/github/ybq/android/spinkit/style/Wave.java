/*
 * Stand-in for SpinKit's Wave drawable (com.github.ybq.android:spinkit, which no registry here
 * serves): the loading dialog's progress bar shows five still bars in the given colour.
 */
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class Wave extends Drawable {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public int getColor() {
    return paint.getColor();
  }

  public void setColor(int color) {
    paint.setColor(color);
    invalidateSelf();
  }

  /**
   * Bars stay still here, unlike SpinKit's Wave, which animates them.
   */
  @Override
  public void draw(Canvas canvas) {
    Rect bounds = getBounds();
    float bar = bounds.width() / 9f;
    for (int i = 0; i < 5; i++) {
      float left = bounds.left + i * 2 * bar;
      canvas.drawRect(left, bounds.top, left + bar, bounds.bottom, paint);
    }
  }

  @Override
  public void setAlpha(int alpha) {
    paint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
