/*
 * References to the intro screen's two buttons, login and register.
 */
package com.lanbefen.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityIntroBinding extends LayoutBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnRegister;

  /**
   * Both arguments are Buttons, so swapping them compiles and crosses the two.
   */
  protected ActivityIntroBinding(@Nullable Object bindingComponent, @NonNull View root,
      Button btnLogin,
      Button btnRegister) {
    super(bindingComponent, root);
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
  }
}
