/*
 * References to the close dialog's two views: a close control and a confirm button.
 */
package com.lanbefen.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DialogAppCloseBinding extends LayoutBinding {
  @NonNull
  public final TextView imgClose;

  @NonNull
  public final Button btnConfirm;

  /**
   * The superclass constructor runs first, then both final fields are set.
   */
  protected DialogAppCloseBinding(@Nullable Object bindingComponent, @NonNull View root,
      TextView imgClose,
      Button btnConfirm) {
    super(bindingComponent, root);
    this.imgClose = imgClose;
    this.btnConfirm = btnConfirm;
  }
}
