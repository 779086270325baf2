/*
 * Shows a dialog without a title built from dialog_common_ts, with a message and two buttons. The
 * constructor inflates the layout and wires both buttons. Each click only forwards to the listener
 * given to setOnDialogClickListener, so the caller closes the dialog with dismiss(). show, isShow
 * and dismiss all act on the one Dialog made in the constructor.
 */
package com.renbevio.gaotiehcpcxs.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.renbevio.gaotiehcpcxs.R;

/**
 * Plain prompt with a message, a confirm and a quit button; both buttons only call the listener,
 * which decides whether to dismiss.
 */
public class CommonTSDialog {
    private Dialog dialog;
    private OnDialogClickListener onDialogClickListener;

    public CommonTSDialog(Activity activity, String message) {
        dialog = new Dialog(activity);
        // This must come before setContentView, because the platform rejects window features
        // requested after content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_common_ts);

        // These lookups work only after setContentView above; before it they would return null.
        TextView tv_message = dialog.findViewById(R.id.tv_message);
        TextView tv_sure = dialog.findViewById(R.id.tv_sure);
        TextView tv_quit = dialog.findViewById(R.id.tv_quit);
        tv_message.setText(message);

        // The listener is read at click time, so it may be set after show().
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogClickListener != null) {
                    onDialogClickListener.onSureClickListener();
                }
            }
        });
        tv_quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogClickListener != null) {
                    onDialogClickListener.onQuitClickListener();
                }
            }
        });
    }

    public interface OnDialogClickListener {
        void onSureClickListener();

        void onQuitClickListener();
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * This turns false after dismiss and also after the user backs out, because a default Dialog
     * is cancelable.
     */
    public boolean isShow() {
        return dialog != null && dialog.isShowing();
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
