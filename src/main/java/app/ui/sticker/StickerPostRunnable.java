/*
 * Holds a view, a sticker and an index so that StickerView.addStickerAt can be called later, on
 * whatever thread runs this runnable.
 */
package app.ui.sticker;

import com.vellalix.naturephotoeditors.app_data.mystickeredit.StickerView;

public class StickerPostRunnable implements Runnable {
    public final int index;
    public final Sticker sticker;
    public final StickerView stickerView;

    public StickerPostRunnable(StickerView stickerView, Sticker sticker, int index) {
        this.stickerView = stickerView;
        this.sticker = sticker;
        this.index = index;
    }

    @Override
    public void run() {
        stickerView.addStickerAt(sticker, index);
    }
}
