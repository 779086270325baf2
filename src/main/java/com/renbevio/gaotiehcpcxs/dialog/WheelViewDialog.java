/*
 * Shows a bottom sheet with a title, a scrolling wheel of string options and cancel and confirm
 * buttons, and reports the user's choice through OnDialogClickListener. The constructor builds the
 * whole view at once, so the data list and the title stay fixed for the life of the dialog. The
 * listener field is read only when a button is clicked, so it may be set before or after
 * construction. Clicks with no listener do nothing, and neither button closes the sheet, so the
 * listener has to call dismiss itself.
 */
package com.renbevio.gaotiehcpcxs.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renbevio.gaotiehcpcxs.R;
import com.renbevio.gaotiehcpcxs.utils.OnMultiClickListener;

import java.util.List;

public class WheelViewDialog {
    private Dialog dialog;
    private OnDialogClickListener onDialogClickListener;

    public WheelViewDialog(Context context, List<String> data, String title) {
        dialog = new BottomSheetDialog(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_wheelview, null);

        dialog.setContentView(dialogView);

        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
        TextView tv_confirm = dialog.findViewById(R.id.tv_confirm);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        WheelView wheel_view = dialog.findViewById(R.id.wheel_view);
        tv_title.setText(title);
        wheel_view.setData(data);

        tv_cancel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onDialogClickListener != null) {
                    onDialogClickListener.onCancelClickListener();
                }
            }
        });
        tv_confirm.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onDialogClickListener != null) {
                    // Reads the wheel's centred item at click time, not at construction, so it
                    // reflects the user's last scroll.
                    onDialogClickListener.onSureClickListener(wheel_view.getCurrentItem());
                }
            }
        });
    }

    public interface OnDialogClickListener {
        void onCancelClickListener();

        void onSureClickListener(String selectData);
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }
}
