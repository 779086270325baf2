/*
 * View binding for the add-trip screen. inflate loads the layout and hands it to bind, which looks
 * up five child views by id one after another and builds the binding only when all of them are
 * found. If one is missing, bind leaves the labelled block early and throws with that view's
 * resource name. Screen code reads its views through the public fields and getRoot.
 */
package com.renbevio.gaotiehcpcxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.renbevio.gaotiehcpcxs.R;

/**
 * Binds activity_add_train_record, with a LinearLayout root. Every public field is non-null once
 * bind returns.
 */
public final class ActivityAddTrainRecordBinding implements ViewBinding {
  /**
   * This is the view passed to bind, kept as the LinearLayout that getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnConfirm;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCfd;

  @NonNull
  public final TextView tvMdd;

  @NonNull
  public final TextView tvSelectedDate;

  private ActivityAddTrainRecordBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnConfirm, @NonNull TextView tvBack, @NonNull TextView tvCfd,
      @NonNull TextView tvMdd, @NonNull TextView tvSelectedDate) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tvBack = tvBack;
    this.tvCfd = tvCfd;
    this.tvMdd = tvMdd;
    this.tvSelectedDate = tvSelectedDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTrainRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // BaseBindActivity finds this one-argument form by reflection, so its signature must stay
    // exactly as it is.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTrainRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, parent must not be null for the addView
    // below.
    View root = inflater.inflate(R.layout.activity_add_train_record, parent, false);
    // Attaching after inflation, rather than inside inflate, keeps the returned view as the layout
    // root instead of the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind still runs when the view is attached, so a missing view throws after the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddTrainRecordBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById searches under rootView, not rootView itself.
      QMUIRoundButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_cfd;
      TextView tvCfd = ViewBindings.findChildViewById(rootView, id);
      if (tvCfd == null) {
        break missingId;
      }

      id = R.id.tv_mdd;
      TextView tvMdd = ViewBindings.findChildViewById(rootView, id);
      if (tvMdd == null) {
        break missingId;
      }

      id = R.id.tv_selected_date;
      TextView tvSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDate == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new ActivityAddTrainRecordBinding((LinearLayout) rootView, btnConfirm, tvBack, tvCfd,
          tvMdd, tvSelectedDate);
    }
    // Only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with tv_cfd absent, btn_confirm and tv_back are found, id holds R.id.tv_cfd,
    // and the message names that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
