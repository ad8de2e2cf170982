package app.photo.editor.ui.state;

/**
 * Callback that takes stickers out of edit mode.
 */
public interface EditStateCallback {
    /**
     * Has no arguments and no result; the implementer decides which stickers leave edit mode.
     */
    void resetEdit();
}
