package com.payu.custombrowser.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.payu.custombrowser.Ids;
import com.payu.custombrowser.Layouts;
import com.payu.custombrowser.Styles;
import com.payu.custombrowser.util.CommonUtils;

/**
 * Process-wide single dialog. getInstance returns the same object until dismiss clears it or its
 * activity is destroyed.
 */
public final class ProgressDialog extends Dialog {

    public static ProgressDialog instance;

    public TextView titleView;

    public ProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Only the first call's context is used. Later calls return the cached dialog and ignore their
     * argument, until the activity that built it is destroyed.
     */
    public static ProgressDialog getInstance(Context context) {
        if (instance == null || instance.getOwnerActivity() != null && instance.getOwnerActivity().isDestroyed()) {
            ProgressDialog dialog = new ProgressDialog(context, Styles.Theme_AppCompat_Light_NoActionBar);
            LayoutInflater inflater = LayoutInflater.from(context);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            View view = inflater.inflate(Layouts.cb_prog_dialog, null, false);
            dialog.setContentView(view);
            dialog.titleView = view.findViewById(Ids.dialog_title);
            CommonUtils.showProgressLoader(view.findViewById(Ids.payu_progress_loader), context);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            if (context instanceof Activity) {
                dialog.setOwnerActivity((Activity) context);
            }
            instance = dialog;
        }

        return instance;
    }

    @Override
    public void show() {
        // Showing an already visible dialog is a no-op.
        if (!isShowing())
            super.show();
    }

    @Override
    public void dismiss() {
        CommonUtils.stopProgressLoader();
        // Clearing instance here makes the next getInstance build a fresh dialog with the caller's
        // context.
        ProgressDialog.instance = null;
        super.dismiss();
    }
}
