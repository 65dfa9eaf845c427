package unnamed;

/**
 * Told when ReminderDialog is cancelled or saved.
 */
public interface ReminderDialogListener {
    void onCancel();

    void onSave();
}
