/*
 * Holds the six views of one wallet list row. The fields are final and set once in the
 * constructor, and LayoutBinding declares no variables, so nothing is bound afterwards. inflate
 * builds a row from item_my_wallet, and ItemMyWalletBindingImpl fills the fields from a root view.
 */
package com.lanbefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lanbefen.R;

public abstract class ItemMyWalletBinding extends LayoutBinding {
  @NonNull
  public final ImageView imgTransaction;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCreated;

  @NonNull
  public final TextView tvCreatedDate;

  protected ItemMyWalletBinding(@Nullable Object bindingComponent, @NonNull View root,
      ImageView imgTransaction,
      TextView tvName,
      TextView tvDes,
      TextView tvAmount,
      TextView tvCreated,
      TextView tvCreatedDate) {
    super(bindingComponent, root);
    this.imgTransaction = imgTransaction;
    this.tvName = tvName;
    this.tvDes = tvDes;
    this.tvAmount = tvAmount;
    this.tvCreated = tvCreated;
    this.tvCreatedDate = tvCreatedDate;
  }

  @NonNull
  public static ItemMyWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the row is not added to root, which then only supplies layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_my_wallet, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
