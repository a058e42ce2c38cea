/*
 * Wraps a platform Dialog around the alert_dialog layout, set up through chained calls. builder
 * must be called first: it inflates the view and creates the dialog, and setMsg, the button
 * setters and show all use what it makes. A button set with setPositiveButton or setNegativeButton
 * becomes visible; when tapped, it runs its listener and then dismisses the dialog.
 */
package com.like.huajiedianbei.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.like.huajiedianbei.R;

/**
 * A message with the buttons that were set; a button runs its listener, then closes the dialog.
 */
public class AlertDialog {

    private Context context;
    private Dialog dialog;
    private TextView txtMsg;
    private TextView btnNeg;
    private TextView btnPos;

    public AlertDialog(Context context) {
        this.context = context;
    }

    /**
     * Must come before every other call, because until it runs the view fields and dialog are
     * null.
     */
    public AlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.alert_dialog, null);
        txtMsg = view.findViewById(R.id.txt_msg);
        btnNeg = view.findViewById(R.id.btn_neg);
        btnPos = view.findViewById(R.id.btn_pos);
        dialog = new Dialog(context);
        dialog.setContentView(view);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        txtMsg.setText(msg);
        return this;
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        setButton(btnPos, text, listener);
        return this;
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        setButton(btnNeg, text, listener);
        return this;
    }

    private void setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        // The button is made visible here, so a button that is never set keeps whatever visibility
        // the layout gives it.
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so the dialog is still showing while the
                // listener runs.
                listener.onClick(v);
                dialog.dismiss();
            }
        });
    }

    public void show() {
        dialog.show();
    }
}
