/*
 * Shrinks a TextView's text so it fits the view's inner width within a line limit. The size never
 * goes above the size read at construction, and never below a floor that defaults to 8 scaled
 * pixels. setEnabled attaches a text watcher and a layout listener, and both call adjustTextSize;
 * disabling restores the original size. adjustTextSize measures the text with a private TextPaint
 * copied from the view, runs a recursive binary search when the text overflows, and applies the
 * result in pixels. It then notifies registered listeners only when the size actually changed.
 */
package app.ui.autosize;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.SingleLineTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * app.ui.autosize.AutoSizeTextHelper is a class for using TextView
 * with auto resize text functionality
 */

public class AutoSizeTextHelper {

  public TextView textView;
  /**
   * Pixel size read from the view at construction. maxTextSize starts equal to it, and
   * setEnabled(false) restores it.
   */
  public float originalTextSize;
  public float maxTextSize;
  public float minTextSize;

  /**
   * A search ends once its upper and lower sizes differ by less than this many pixels; the
   * constructor sets 0.5.
   */
  public float precision;

  /**
   * True only while adjustTextSize is running.
   */
  public boolean sizing;
  public boolean enabled;
  /**
   * Line limit for the search. adjustTextSize leaves the size alone when this is not positive or
   * is Integer.MAX_VALUE.
   */
  public int maxLines;
  /**
   * Scratch paint used for measuring; adjustTextSize copies the view's paint into it first, so the
   * view's own paint is never altered.
   */
  public TextPaint paint;
  public TextWatcher textWatcher = new AutoSizeTextWatcher();
  public View.OnLayoutChangeListener layoutChangeListener = new LayoutChangeListener();

  /**
   * Size-change callbacks; when null, nobody is notified.
   */
  public ArrayList<OnSizeChangeListener> listeners;

  /**
   * Construct app.ui.autosize.AutoSizeTextHelper for TextView
   */
  public AutoSizeTextHelper(TextView textView) {

    DisplayMetrics metrics = textView.getContext().getResources().getDisplayMetrics();
    final float scaledDensity = metrics.scaledDensity;

    this.textView = textView;
    this.paint = new TextPaint();
    final float ts = textView.getTextSize();
    // Float fields start at 0, so this effectively stores the view's current pixel size.
    if (originalTextSize != ts) {
      originalTextSize = ts;
    }
    //获取maxLines
    TransformationMethod transformationMethod = textView.getTransformationMethod();
    // A single-line transformation forces a limit of one line, whatever the view's max lines say.
    if (transformationMethod != null && transformationMethod instanceof SingleLineTransformationMethod) {
      maxLines = 1;
    } else {
      maxLines = textView.getMaxLines();
    }
    // Floor of 8 sp in pixels; for example, with scaledDensity 2.0 this is 16 px.
    minTextSize = 8 * scaledDensity;
    maxTextSize = originalTextSize;
    precision = 0.5f;
  }

  /**
   * Recursively halves the range from lowerSize to upperSize, looking for the largest size at
   * which source fits targetWidth within maxLines. Multi-line targets are laid out to count
   * wrapped lines; a one-line target counts as one line and is judged by its measured width. Too
   * many lines, or a line wider than the target, moves the upper bound to mid. Fewer lines, or a
   * narrower widest line, moves the lower bound to mid. Example: with bounds 0 and 40, mid 20 is
   * tested, then 10 or 30.
   */
  public static float binarySearchTextSize(CharSequence source, TextPaint paint, float targetWidth,
                                     int maxLines, float lowerSize, float upperSize, float precision, DisplayMetrics dm) {

    float mid = (lowerSize + upperSize) / 2;
    // COMPLEX_UNIT_PX returns its value unchanged, so mid is applied as pixels.
    paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, mid, dm));
    int lineCount = 1;
    StaticLayout layout = null;
    if (maxLines != 1) {
      layout = new StaticLayout(source, paint, (int) targetWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
      lineCount = layout.getLineCount();
    }
    // Too many lines: the search continues below mid, or returns lowerSize if the range is already
    // under precision.
    if (lineCount > maxLines) {
      /*Too big*/
      return (upperSize - lowerSize < precision) ? lowerSize : binarySearchTextSize(
        source, 
        paint, 
        targetWidth, 
        maxLines, 
        lowerSize, 
        mid, 
        precision, 
        dm);
    } else if (lineCount < maxLines) {
      /* Maybe too small */
      lowerSize = mid;
    } else {
      /*Just right or too small*/
      float maxLineWidth = 0.0f;
      // For one line no layout was built, so the width comes from measureText; otherwise the
      // widest laid-out line is used.
      if (maxLines == 1) {
        maxLineWidth = paint.measureText(source, 0, source.length());
      } else {
        for (int i = 0; i < lineCount; i++) {
          if (layout.getLineWidth(i) > maxLineWidth) {
            maxLineWidth = layout.getLineWidth(i);
          }
        }
      }

      // Precision is checked before narrowing. On ending, the method returns lowerSize, the
      // largest size found so far to fit, or the starting lower bound.
      if ((upperSize - lowerSize < precision)) {
        return lowerSize;
      } else if (maxLineWidth > targetWidth) {
        upperSize = mid;
      } else if (maxLineWidth < targetWidth) {
        lowerSize = mid;
      } else {
        return mid;
      }
    }
    // Each recursive call halves the range, so a start of 0 to 40 with precision 0.5 ends after a
    // handful of calls.
    return binarySearchTextSize(source, paint, targetWidth, maxLines, lowerSize, upperSize, precision, dm);
  }

  /**
   * Keeps maxTextSize if the text fits at that size; otherwise it searches between 0 and
   * maxTextSize. The result is clamped to minTextSize and applied in pixels. Listeners then
   * receive the new and old sizes if they differ.
   */
  public void adjustTextSize() {
    float oldTextSize = this.textView.getTextSize();
    sizing = true;
    TextView v = this.textView;
    TextPaint p = this.paint;

    float nextSize = this.maxTextSize;
    float minSize = this.minTextSize;
    int lines = this.maxLines;
    float precision = this.precision;
    float targetSize = nextSize;

    if (lines > 0 && lines != Integer.MAX_VALUE) {
      // Inner width. Before layout this is zero or negative, and then only the listener check
      // below runs.
      int maxWidth = v.getWidth() - v.getPaddingLeft() - v.getPaddingRight();
      if (maxWidth > 0) {
        CharSequence text = v.getText();
        TransformationMethod transform = v.getTransformationMethod();
        if (transform != null) {
          // Measures the text as it is displayed, with any transformation applied.
          text = transform.getTransformation(text, v);
        }
        Context ctx = v.getContext();
        DisplayMetrics displayMetrics = null;
        // Without a context, this falls back to the system display metrics.
        if (ctx == null) {
          displayMetrics = Resources.getSystem().getDisplayMetrics();
        } else {
          displayMetrics = ctx.getResources().getDisplayMetrics();
        }
        p.set(v.getPaint());
        p.setTextSize((float) nextSize);
        // Multi-line text is laid out at full size and its line count is checked. Single-line text
        // already wider than maxWidth skips the layout and goes straight to the search; for
        // example, 360 px of text at 40 px in a 300 px width does so.
        if (lines != 1 || p.measureText(text, 0, text.length()) <= (float) maxWidth) {
          p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, nextSize, displayMetrics));
          StaticLayout layout = new StaticLayout(text, p, (int) maxWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
          if (layout.getLineCount() > lines) {
            // The search is bounded above by maxTextSize, so text never grows past it.
            targetSize = binarySearchTextSize(text, p, (float) maxWidth, lines, 0.0f, nextSize, precision, displayMetrics);
          } else {
            targetSize = nextSize;
          }
        } else {
          targetSize = binarySearchTextSize(text, p, (float) maxWidth, lines, 0.0f, nextSize, precision, displayMetrics);
        }
        // never go below the size held in minTextSize
        if (targetSize < minSize) {
          v.setTextSize(TypedValue.COMPLEX_UNIT_PX, minSize);
        } else {
          v.setTextSize(TypedValue.COMPLEX_UNIT_PX, targetSize);
        }
      }
    }

    sizing = false;
    float newTextSize = this.textView.getTextSize();
    // Compared after the size is applied, so listeners hear only real changes.
    if (newTextSize != oldTextSize) {
      if (listeners != null) {
        for (OnSizeChangeListener listener : listeners) {
          listener.onTextSizeChanged(newTextSize, oldTextSize);
        }
      }
    }
  }

  /**
   * Does nothing when the state is unchanged, so the watchers are never added twice. Enabling
   * attaches them and sizes the text at once; disabling detaches them and restores
   * originalTextSize. Returns this so calls can be chained.
   */
  public AutoSizeTextHelper setEnabled(boolean enabled) {
    if (this.enabled != enabled) {
      this.enabled = enabled;

      if (enabled) {
        textView.addTextChangedListener(textWatcher);
        textView.addOnLayoutChangeListener(layoutChangeListener);
        adjustTextSize();
      } else {
        textView.removeTextChangedListener(textWatcher);
        textView.removeOnLayoutChangeListener(layoutChangeListener);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
      }
    }
    return this;
  }

  /**
   * Interface definition for a callback to be invoked when text size is changed
   */
  public interface OnSizeChangeListener {
    /**
     * Called when text size changed
     */
    void onTextSizeChanged(float newSize, float oldSize);
  }

  /**
   * Text watcher to perform auto size function
   */
  public class AutoSizeTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
      //Do nothing
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Runs on every edit, so the size follows the text as it is typed.
        adjustTextSize();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Do nothing
    }
  }

  public class LayoutChangeListener implements View.OnLayoutChangeListener {
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      // Re-fits whenever the view is laid out again, since the available width may have changed.
      adjustTextSize();
    }
  }
}
