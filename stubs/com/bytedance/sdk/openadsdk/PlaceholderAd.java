/*
 * Stand-in for the ad SDK com.bytedance.sdk.openadsdk, which no registry serves: not the real
 * SDK. It holds only what this library calls; see README.md.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * What every stand-in ad shares: its view, a solid-coloured placeholder that shows the slot's
 * code id, and the user's acts on it. Subclasses report those acts to their listeners.
 */
class PlaceholderAd implements View.OnClickListener, View.OnLongClickListener,
        View.OnAttachStateChangeListener, DialogInterface.OnDismissListener {

    final AdSlot mSlot;
    final TextView mView;
    final Handler mHandler = new Handler(Looper.getMainLooper());

    PlaceholderAd(Context context, AdSlot slot, int color) {
        mSlot = slot;
        mView = new TextView(context);
        mView.setText(slot.getCodeId());
        mView.setTextColor(Color.WHITE);
        mView.setBackgroundColor(color);
        mView.setGravity(Gravity.CENTER);
        mView.setOnClickListener(this);
        mView.setOnLongClickListener(this);
        mView.addOnAttachStateChangeListener(this);
    }

    /**
     * Opens a dialog on the activity holding the view; closing it calls onDismiss.
     */
    void showInDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(mView);
        dialog.setOnDismissListener(this);
        dialog.show();
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public boolean onLongClick(View view) {
        return false;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
