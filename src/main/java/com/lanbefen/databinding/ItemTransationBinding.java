/*
 * Holds the six views of one transaction row, including the voucher number that the wallet row
 * lacks. The fields are final and filled once, and LayoutBinding leaves nothing to bind later.
 * inflate creates a row from item_transation, and ItemTransationBindingImpl supplies the views
 * from a root.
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

public abstract class ItemTransationBinding extends LayoutBinding {
  @NonNull
  public final ImageView imgTransaction;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvVoucherNumber;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCreated;

  /**
   * Parameters are positional and five share the TextView type, so a caller that swaps two of them
   * compiles and fills the wrong fields.
   */
  protected ItemTransationBinding(@Nullable Object bindingComponent, @NonNull View root,
      ImageView imgTransaction,
      TextView tvName,
      TextView tvDes,
      TextView tvVoucherNumber,
      TextView tvAmount,
      TextView tvCreated) {
    super(bindingComponent, root);
    this.imgTransaction = imgTransaction;
    this.tvName = tvName;
    this.tvDes = tvDes;
    this.tvVoucherNumber = tvVoucherNumber;
    this.tvAmount = tvAmount;
    this.tvCreated = tvCreated;
  }

  @NonNull
  public static ItemTransationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_transation, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
