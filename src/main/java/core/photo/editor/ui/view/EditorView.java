package core.photo.editor.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * The erase engine: draws a working copy of the picture at its pixel size (the caller sizes the
 * view to the picture) and edits its pixels under the finger. Modes: 0 none (touches pass on),
 * 1 manual (a round brush clears pixels to transparent), 2 auto (clears the 4-connected area
 * whose colour is within the threshold of the touched one, by the largest A/R/G/B difference),
 * 4 restore (the brush copies the original pixels back). The brush sits {@code offset} px above
 * the finger (negative = below). Each stroke or fill is one undo step.
 */
public class EditorView extends View {
    public final Bitmap original;
    public Bitmap working;
    public int mode;
    public boolean eraseEnabled;
    public int offset;
    public int radius = 20;
    public int threshold = 30;
    /**
     * Each stroke pushes a full bitmap. Example: a 1000x1000 picture costs 4 MB per undo entry at
     * 4 bytes a pixel.
     */
    public final ArrayList<Bitmap> undoStack = new ArrayList<>();
    public final ArrayList<Bitmap> redoStack = new ArrayList<>();
    private float lastX, lastY;

    public EditorView(Context context, Bitmap picture) {
        super(context);
        original = picture;
        // A mutable ARGB_8888 copy, so setPixels works and 0 means transparent. original stays
        // untouched for restore mode.
        working = picture.copy(Bitmap.Config.ARGB_8888, true);
        // Marks the copy as having alpha, so cleared pixels draw as transparent even when the
        // source picture was opaque.
        working.setHasAlpha(true);
    }

    public void setMODE(int mode) {
        this.mode = mode;
    }

    public void setEraseEnabled(boolean enabled) {
        eraseEnabled = enabled;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    /** Steps back one stroke; the current state goes to the redo stack. */
    public void undo() {
        if (undoStack.isEmpty()) {
            return;
        }
        // Undo and redo swap bitmap references and make no copies.
        redoStack.add(working);
        working = undoStack.remove(undoStack.size() - 1);
        invalidate();
    }

    /** Steps forward again over a stroke that undo took back. */
    public void redo() {
        if (redoStack.isEmpty()) {
            return;
        }
        undoStack.add(working);
        working = redoStack.remove(redoStack.size() - 1);
        invalidate();
    }

    /** A copy of the edited picture, erased pixels transparent, at the picture's size. */
    public Bitmap getFinalBitmap() {
        // A copy, so later edits do not change the returned bitmap.
        return working.copy(Bitmap.Config.ARGB_8888, true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn unscaled at 0,0, so touch coordinates are pixel coordinates only while the view is
        // sized to the picture.
        canvas.drawBitmap(working, 0, 0, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false passes touches on when erasing is off or in mode 0. Only modes 1, 2 and
        // 4 edit.
        if (!eraseEnabled || (mode != 1 && mode != 2 && mode != 4)) {
            return false;
        }
        float x = event.getX();
        // Example: with offset 100, a finger at y 500 works on row 400.
        float y = event.getY() - offset;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // The snapshot is taken before the stroke's first change, so undo restores the state
            // before the stroke. A new edit drops the redo history.
            undoStack.add(working.copy(Bitmap.Config.ARGB_8888, true));
            redoStack.clear();
            if (mode == 2) {
                // (int) truncates toward zero, so a y of -0.5 becomes row 0 and the fill still
                // runs.
                fill((int) x, (int) y);
            } else {
                // A touch without movement is a zero-length segment, giving a round dot.
                brush(x, y, x, y);
            }
        } else if (action == MotionEvent.ACTION_MOVE && mode != 2) {
            // Auto mode fills once per touch and ignores moves. The brush runs from the last point
            // to this one, so fast moves leave no gaps.
            brush(lastX, lastY, x, y);
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    /** Clears (mode 1) or restores (mode 4) every pixel within radius of the segment. */
    private void brush(float x0, float y0, float x1, float y1) {
        // The stroke's bounding box grown by radius and clipped to the bitmap; it is empty when
        // the stroke lies wholly off the picture.
        int left = Math.max(0, (int) Math.floor(Math.min(x0, x1) - radius));
        int top = Math.max(0, (int) Math.floor(Math.min(y0, y1) - radius));
        int right = Math.min(working.getWidth() - 1, (int) Math.ceil(Math.max(x0, x1) + radius));
        int bottom = Math.min(working.getHeight() - 1, (int) Math.ceil(Math.max(y0, y1) + radius));
        if (left > right || top > bottom) {
            return;
        }
        int w = right - left + 1;
        int h = bottom - top + 1;
        int[] pixels = new int[w * h];
        working.getPixels(pixels, 0, w, left, top, w, h);
        int[] source = null;
        if (mode == 4) {
            source = new int[w * h];
            // Restore copies the same rectangle from original, which has the same size as working.
            original.getPixels(source, 0, w, left, top, w, h);
        }
        float dx = x1 - x0;
        float dy = y1 - y0;
        float length2 = dx * dx + dy * dy;
        float radius2 = (float) radius * radius;
        for (int j = 0; j < h; j++) {
            for (int i = 0; i < w; i++) {
                // distance from the pixel centre to the nearest point of the segment
                float px = left + i + 0.5f;
                // Pixel centres sit at +0.5 in both axes.
                float py = top + j + 0.5f;
                // t is the projection onto the segment, clamped to its ends. A zero length means a
                // point, which avoids dividing by zero.
                float t = length2 == 0 ? 0 : Math.max(0, Math.min(1, ((px - x0) * dx + (py - y0) * dy) / length2));
                float ex = px - (x0 + t * dx);
                float ey = py - (y0 + t * dy);
                // Example: with radius 20, a pixel centre exactly 20 px from the segment is
                // changed.
                if (ex * ex + ey * ey <= radius2) {
                    // 0 is fully transparent.
                    pixels[j * w + i] = source == null ? 0 : source[j * w + i];
                }
            }
        }
        working.setPixels(pixels, 0, w, left, top, w, h);
    }

    /** Clears the 4-connected area around (x, y) whose colour is within threshold of its own. */
    private void fill(int x, int y) {
        int w = working.getWidth();
        int h = working.getHeight();
        if (x < 0 || y < 0 || x >= w || y >= h) {
            return;
        }
        int[] pixels = new int[w * h];
        working.getPixels(pixels, 0, w, 0, 0, w, h);
        // Every pixel is compared with the touched pixel's colour, not with its neighbour's, so
        // the area cannot drift through gradual shades.
        int target = pixels[y * w + x];
        boolean[] seen = new boolean[w * h];
        // w*h slots are enough because a pixel is marked seen when pushed and so is pushed at most
        // once.
        int[] stack = new int[w * h];
        int count = 0;
        stack[count++] = y * w + x;
        seen[y * w + x] = true;
        while (count > 0) {
            int p = stack[--count];
            // Cleared only after it was marked seen, so no cleared pixel is ever compared again.
            pixels[p] = 0;
            int px = p % w;
            int py = p / w;
            // -1 marks a neighbour beyond the edge. The px checks stop a step from wrapping from
            // one row's end to the next row's start.
            int[] next = {px > 0 ? p - 1 : -1, px < w - 1 ? p + 1 : -1, py > 0 ? p - w : -1, py < h - 1 ? p + w : -1};
            for (int q : next) {
                if (q >= 0 && !seen[q] && near(pixels[q], target)) {
                    seen[q] = true;
                    stack[count++] = q;
                }
            }
        }
        working.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    private boolean near(int colour, int target) {
        for (int shift = 0; shift < 32; shift += 8) {
            // Checks all four 8-bit channels, alpha included. Example at threshold 30: 0xFF808080
            // against 0xFF9E8080 differs by 30 and passes, against 0xFF9F8080 by 31 and fails.
            if (Math.abs(((colour >>> shift) & 0xff) - ((target >>> shift) & 0xff)) > threshold) {
                return false;
            }
        }
        return true;
    }
}
