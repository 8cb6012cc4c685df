/*
 * Dismisses whichever dialog it is attached to as a button listener. Five shared instances are
 * prebuilt with types 0 to 4. onClick dismisses the dialog in every branch, so the type never
 * changes the outcome, and the index of the clicked button is not read.
 */
package app.ui.listeners;

/**
 * A DialogInterface.OnClickListener that simply dismisses the dialog.
 */
public final class DismissDialogListener implements android.content.DialogInterface.OnClickListener {
    public final int type;

    public DismissDialogListener(int type) {
        this.type = type;
    }

    /**
     * The shared instances can be reused across dialogs because the listener keeps no per-dialog
     * state; the type 4 of DISMISS_DEFAULT falls to the default branch.
     */
    public static final DismissDialogListener DISMISS_CHECK = new DismissDialogListener(0);
    public static final DismissDialogListener DISMISS_EXO = new DismissDialogListener(1);
    public static final DismissDialogListener DISMISS_LIVE = new DismissDialogListener(2);
    public static final DismissDialogListener DISMISS_PLAYER = new DismissDialogListener(3);
    public static final DismissDialogListener DISMISS_DEFAULT = new DismissDialogListener(4);

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        switch (type) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
                dialog.dismiss();
                break;
            case 3:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
