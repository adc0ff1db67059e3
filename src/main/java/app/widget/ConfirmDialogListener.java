package app.widget;

/** Receives the button pressed in a ConfirmDialogView. */
public interface ConfirmDialogListener {
    void onConfirm();

    void onCancel();

    void onNeutral();
}
