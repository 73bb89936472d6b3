/*
 * Both buttons of the custom_dialog layout report to one listener, the dialog itself, which tells
 * them apart by view id; the activity given at construction is kept so that the yes branch can end
 * it.
 */
package com.zenratix.myapplication13;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

/**
 * Exit dialog over the given activity: yes finishes the activity, no only closes the dialog.
 */
public class CustomDialogClass extends Dialog implements View.OnClickListener {

    private Activity activity;

    public CustomDialogClass(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog);
        findViewById(R.id.btn_yes).setOnClickListener(this);
        findViewById(R.id.btn_no).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.btn_yes) {
            activity.finish();
        }
    }
}
