/*
 * Asks the user to grant permissions from the system settings page. Cancel dismisses and calls the
 * abstract onCloseClicked. The go button opens this app's details screen in system settings and
 * then dismisses without calling the hook. setCancelable(false) in the constructor blocks the back
 * key and outside taps, so these two buttons are the only ways out.
 */
package com.sylenex.shop_commander.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.sylenex.shop_commander.R;

public abstract class PermissionsDialog extends BaseDialog {
    Context context;
    TextView cancel,permissions_go;
    protected PermissionsDialog(Context context) {
        super(context);
        this.context=context;
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permissions);

        findViews();

    }

    private void findViews() {
        cancel = findViewById(R.id.cancel);
        permissions_go = findViewById(R.id.permissions_go);


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                onCloseClicked();
            }
        });
        permissions_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A package-scheme URI built from the application's package name points
                // ACTION_APPLICATION_DETAILS_SETTINGS at this app's own page instead of a general
                // list.
                Uri uri = Uri.fromParts("package", context.getApplicationContext().getPackageName(), null);
                intent.setData(uri);
                context.startActivity(intent);
                dismiss();
            }
        });

    }

    protected abstract void onCloseClicked();

}
