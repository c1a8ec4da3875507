/*
 * Handles dialog clicks by an integer actionId fixed at construction. An id of 0 forwards the
 * dialog and button to DialogHelper.onMsgButtonClick, and any other value dismisses the dialog.
 * The four shared constants use ids 0 to 3, so ids 1, 2 and 3 behave the same.
 */
package app.model;

import android.content.DialogInterface;

/**
 * A set of reusable [DialogInterface.OnClickListener] implementations
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {

    /**
     * actionId selects the branch in onClick. 0 forwards to DialogHelper.onMsgButtonClick.
     */
    public static final DialogButtonListener HANDLER_PRIMARY = new DialogButtonListener(0);
    public static final DialogButtonListener PROFILE_DISMISS_DEFAULT = new DialogButtonListener(3);

    public static final DialogButtonListener PROFILE_DISMISS = new DialogButtonListener(2);

    public static final DialogButtonListener HISTORY_DISMISS = new DialogButtonListener(1);



    public final int actionId;


    public DialogButtonListener(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Cases 1 and 2 and the default all run the same dismiss call, so an id outside 0 to 3,
        // such as 7, also dismisses.
        switch (actionId)  {
            case 0:
                DialogHelper.onMsgButtonClick(dialog, which);

                break;
            case 1: {
                dialog.dismiss();
                break;
            }
            case 2: {
                dialog.dismiss();
                break;
            }
            default: {
                dialog.dismiss();
                break;
            }
        }
    }
}
