/*
 * Binds the fragment_bill layout to typed fields. The inflate methods build the view tree and pass
 * its root to bind. bind looks up ten required children by id and throws on the first one that is
 * absent; otherwise it stores the root and every child in final fields. Whether a caller inflates
 * fresh views or binds an existing root, an instance exists only after all ten lookups succeed, so
 * its fields need no null checks.
 */
package com.renbevio.gaotiehcpcxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevio.gaotiehcpcxs.R;

public final class FragmentBillBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivMaintenance;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final ImageView ivRefuel;

  @NonNull
  public final ImageView ivTravel;

  @NonNull
  public final RecyclerView rvExpenseRecords;

  @NonNull
  public final TextView tvDailyExpense;

  @NonNull
  public final TextView tvEmptyHint;

  @NonNull
  public final TextView tvMonthlyExpense;

  @NonNull
  public final TextView tvTotalExpense;

  @NonNull
  public final TextView tvViewMore;

  /**
   * Private, so bind is the only caller, and it passes only views it has already found non-null.
   */
  private FragmentBillBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivMaintenance,
      @NonNull ImageView ivOther, @NonNull ImageView ivRefuel, @NonNull ImageView ivTravel,
      @NonNull RecyclerView rvExpenseRecords, @NonNull TextView tvDailyExpense,
      @NonNull TextView tvEmptyHint, @NonNull TextView tvMonthlyExpense,
      @NonNull TextView tvTotalExpense, @NonNull TextView tvViewMore) {
    this.rootView = rootView;
    this.ivMaintenance = ivMaintenance;
    this.ivOther = ivOther;
    this.ivRefuel = ivRefuel;
    this.ivTravel = ivTravel;
    this.rvExpenseRecords = rvExpenseRecords;
    this.tvDailyExpense = tvDailyExpense;
    this.tvEmptyHint = tvEmptyHint;
    this.tvMonthlyExpense = tvMonthlyExpense;
    this.tvTotalExpense = tvTotalExpense;
    this.tvViewMore = tvViewMore;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attaching, so parent only supplies layout params and the
    // root is added by hand below. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    // Each step sets id before searching, so a break leaves id naming the first missing view in
    // this order and skips the rest. Example: if iv_maintenance and iv_other are found but
    // iv_refuel is not, the block exits with id equal to R.id.iv_refuel.
    missingId: {
      id = R.id.iv_maintenance;
      ImageView ivMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (ivMaintenance == null) {
        break missingId;
      }

      id = R.id.iv_other;
      ImageView ivOther = ViewBindings.findChildViewById(rootView, id);
      if (ivOther == null) {
        break missingId;
      }

      id = R.id.iv_refuel;
      ImageView ivRefuel = ViewBindings.findChildViewById(rootView, id);
      if (ivRefuel == null) {
        break missingId;
      }

      id = R.id.iv_travel;
      ImageView ivTravel = ViewBindings.findChildViewById(rootView, id);
      if (ivTravel == null) {
        break missingId;
      }

      id = R.id.rv_expense_records;
      RecyclerView rvExpenseRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvExpenseRecords == null) {
        break missingId;
      }

      id = R.id.tv_daily_expense;
      TextView tvDailyExpense = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyExpense == null) {
        break missingId;
      }

      id = R.id.tv_empty_hint;
      TextView tvEmptyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyHint == null) {
        break missingId;
      }

      id = R.id.tv_monthly_expense;
      TextView tvMonthlyExpense = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyExpense == null) {
        break missingId;
      }

      id = R.id.tv_total_expense;
      TextView tvTotalExpense = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalExpense == null) {
        break missingId;
      }

      id = R.id.tv_view_more;
      TextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      return new FragmentBillBinding((NestedScrollView) rootView, ivMaintenance, ivOther, ivRefuel,
          ivTravel, rvExpenseRecords, tvDailyExpense, tvEmptyHint, tvMonthlyExpense, tvTotalExpense,
          tvViewMore);
    }
    // Converts the remembered id to its resource name, so the message names the view rather than a
    // raw integer. For the example above, that name ends in id/iv_refuel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
