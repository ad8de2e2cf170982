package com.vellalix.naturephotoeditors.app_data.mystickeredit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.ui.sticker.DrawableSticker;
import app.ui.sticker.Sticker;

import java.util.ArrayList;

/**
 * View holding app.ui.sticker stickers (the edit screen's text stickers). Each is drawn through its
 * matrix, in list order; one finger moves the sticker it touches, and in edit mode a frame shows
 * around the current sticker.
 */
public class StickerView extends View {
    /**
     * List order is drawing order: the last sticker is drawn on top, and findSticker searches from
     * the end so a touch picks the topmost.
     */
    public final ArrayList<Sticker> stickers = new ArrayList<>();
    public Sticker currentSticker;
    public boolean inEdit;
    public StickerListener listener;
    public final Paint framePaint = new Paint();
    public float lastX;
    public float lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Adds the sticker on top. placement is a flag: 1 centres it in the view, any other
     * value leaves it at the top left.
     */
    public void addSticker(Sticker sticker, int placement) {
        if (placement == 1) {
            // Centring uses the view's current size. Before layout, width and height are 0, and
            // the sticker is pushed up and left by half its size.
            centre(sticker);
        }
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
    }

    /**
     * Deferred add (StickerPostRunnable): centres the sticker and inserts it at index, or at the
     * end when the list is shorter.
     */
    public void addStickerAt(Sticker sticker, int index) {
        centre(sticker);
        // Math.min caps the index at the end of the list; a negative index is not allowed.
        stickers.add(Math.min(index, stickers.size()), sticker);
        currentSticker = sticker;
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void centre(Sticker sticker) {
        // postTranslate adds to the existing matrix, so a sticker that has already moved is
        // shifted again rather than placed at the centre. Example: a 1000x800 view and a 200x100
        // sticker give a shift of (400, 350).
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth()) / 2f,
                (getHeight() - sticker.getHeight()) / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) {
            // Only DrawableStickers are painted. Other Sticker types stay in the list and can
            // still be hit and framed.
            if (sticker instanceof DrawableSticker) {
                DrawableSticker drawableSticker = (DrawableSticker) sticker;
                // save and restore confine each sticker's matrix to that sticker.
                canvas.save();
                canvas.concat(drawableSticker.matrix);
                drawableSticker.drawable.setBounds(drawableSticker.bounds);
                drawableSticker.drawable.draw(canvas);
                canvas.restore();
            }
        }
        if (inEdit && currentSticker != null) {
            float[] p = currentSticker.mappedCorners;
            // Unmapped bound points go in corners and the mapped ones in the reused mappedCorners,
            // so no array is allocated per frame. Both hold x, y pairs.
            currentSticker.getBoundPoints(currentSticker.corners);
            currentSticker.matrix.mapPoints(p, currentSticker.corners);
            // Corners are top left, top right, bottom left, bottom right.
            canvas.drawLine(p[0], p[1], p[2], p[3], framePaint);
            // Right edge, then bottom, then left, closing back at the top left.
            canvas.drawLine(p[2], p[3], p[6], p[7], framePaint);
            canvas.drawLine(p[6], p[7], p[4], p[5], framePaint);
            canvas.drawLine(p[4], p[5], p[0], p[1], framePaint);
        }
    }

    /**
     * A touch on a sticker makes it current and moves it with the finger; a touch elsewhere is
     * left to the views below.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Sticker touched = findSticker(event.getX(), event.getY());
                if (touched == null) {
                    // Returning false on DOWN means no further events of this gesture come here,
                    // so the views below can take it.
                    return false;
                }
                currentSticker = touched;
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentSticker != null) {
                    // Moves by the change since the last event, in this view's coordinates. The
                    // view itself does not move, so these coordinates stay stable.
                    currentSticker.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                    invalidate();
                }
                return true;
            default:
                // UP and the other actions are consumed with no effect, and the current sticker
                // stays selected.
                return true;
        }
    }

    /**
     * The topmost sticker whose mapped bounds hold the point, or null.
     */
    public Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker sticker = stickers.get(i);
            // Reset to the unmapped size on every call because mapRect overwrites rect in place.
            sticker.rect.set(0, 0, sticker.getWidth(), sticker.getHeight());
            // The hit area is the axis-aligned box around the mapped rect, so for a rotated
            // sticker the corners of that box also count as hits.
            sticker.matrix.mapRect(sticker.rect);
            if (sticker.rect.contains(x, y)) {
                return sticker;
            }
        }
        return null;
    }

    /**
     * Listener the edit screen sets; it has no callbacks.
     */
    public interface StickerListener {
    }
}
