/*
 * Holds the single WebView of the web view layout.
 */
package com.lanbefen.databinding;

import android.view.View;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityWebviewBinding extends LayoutBinding {
  @NonNull
  public final WebView webview;

  /**
   * The only view argument; the superclass takes root and the component.
   */
  protected ActivityWebviewBinding(@Nullable Object bindingComponent, @NonNull View root,
      WebView webview) {
    super(bindingComponent, root);
    this.webview = webview;
  }
}
