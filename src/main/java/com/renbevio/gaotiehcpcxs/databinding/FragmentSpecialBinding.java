/*
 * Binds the fragment_special layout, whose LinearLayout root holds a QMUIRoundButton, a
 * MaterialCalendarView, a RecyclerView and a NestedScrollView. The inflate methods build the tree
 * and call bind. bind finds the four children by id in a fixed order and throws on the first
 * missing one, so any instance it returns has all four fields set.
 */
package com.renbevio.gaotiehcpcxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.renbevio.gaotiehcpcxs.R;

public final class FragmentSpecialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnAddRecord;

  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final RecyclerView rlRecordView;

  /**
   * A NestedScrollView found by id below the root; it is distinct from the LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final NestedScrollView sv;

  private FragmentSpecialBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnAddRecord, @NonNull MaterialCalendarView calendarView,
      @NonNull RecyclerView rlRecordView, @NonNull NestedScrollView sv) {
    this.rootView = rootView;
    this.btnAddRecord = btnAddRecord;
    this.calendarView = calendarView;
    this.rlRecordView = rlRecordView;
    this.sv = sv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root itself, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    // Example of the stop rule: if btn_add_record is found and calendarView is not, id ends as
    // R.id.calendarView. rl_record_view and sv are then never searched, and the message names
    // calendarView.
    missingId: {
      id = R.id.btn_add_record;
      QMUIRoundButton btnAddRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnAddRecord == null) {
        break missingId;
      }

      id = R.id.calendarView;
      MaterialCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.rl_record_view;
      RecyclerView rlRecordView = ViewBindings.findChildViewById(rootView, id);
      if (rlRecordView == null) {
        break missingId;
      }

      id = R.id.sv;
      NestedScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. Binding a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new FragmentSpecialBinding((LinearLayout) rootView, btnAddRecord, calendarView,
          rlRecordView, sv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
