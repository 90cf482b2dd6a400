/*
 * A dialog without a title bar that fills dialog_update with the given title and text; clicking
 * its close control dismisses it.
 */
package bob.sun.bender.update;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import ipod.music.player.R;

/**
 * Shows a title and the update text; dialogView is the control that closes it.
 */
public class UpdateDialog extends Dialog {
    public View dialogView;

    public UpdateDialog(Context context, String updateText, String title) {
        super(context);
        // Must come before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_update);
        ((TextView) findViewById(R.id.update_title)).setText(title);
        ((TextView) findViewById(R.id.update_text)).setText(updateText);
        dialogView = findViewById(R.id.update_close);
        dialogView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
