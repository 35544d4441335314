package permission;

/**
 * Outcome of the floating-window permission dialog; each caller overrides the steps it needs.
 */
public abstract class PermissionDialogCallback {
    /** The permission is on. */
    public void onGranted() {
    }

    /** The permission is still off after the dialog. */
    public void onDenied() {
    }

    /** The user chose to open the settings page. */
    public void onConfirm() {
    }

    /** The user refused. */
    public void onCancel() {
    }

    /** The dialog was closed without a choice. */
    public void onClose() {
    }
}
