/*
 * Wraps a search result row whose only view is tvSearch. The field is set once in the constructor,
 * and LayoutBinding gives it no variables to bind. inflate builds the row from item_search with
 * the default binding component.
 */
package com.lanbefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lanbefen.R;

public abstract class ItemSearchBinding extends LayoutBinding {
  @NonNull
  public final TextView tvSearch;

  protected ItemSearchBinding(@Nullable Object bindingComponent, @NonNull View root,
      TextView tvSearch) {
    super(bindingComponent, root);
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_search, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
