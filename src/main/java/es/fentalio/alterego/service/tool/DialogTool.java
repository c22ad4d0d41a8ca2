package es.fentalio.alterego.service.tool;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import es.fentalio.alterego.R;

public class DialogTool {

    /**
     * The dialog and its accept button; the caller sets the button's listener and shows the dialog.
     */
    public static class DialogWidget {
        public Dialog dialog;
        public Button acceptButton;
    }

    /**
     * Cancel dismisses the dialog. Accept only dismisses it until the caller sets its own listener,
     * which replaces that one.
     */
    public static DialogWidget create(Activity activity, String title, String message) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_tool);

        ((TextView) dialog.findViewById(R.id.dialogtool_title_textview)).setText(title);
        ((TextView) dialog.findViewById(R.id.dialogtool_message_textview)).setText(message);

        View.OnClickListener dismissListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        };
        Button acceptButton = dialog.findViewById(R.id.dialogtool_accept_button);
        acceptButton.setOnClickListener(dismissListener);
        dialog.findViewById(R.id.dialogtool_cancel_button).setOnClickListener(dismissListener);

        DialogWidget dialogWidget = new DialogWidget();
        dialogWidget.dialog = dialog;
        dialogWidget.acceptButton = acceptButton;
        return dialogWidget;
    }
}
