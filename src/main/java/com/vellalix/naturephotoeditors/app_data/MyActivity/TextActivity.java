/*
 * Lets the user type a caption and style it with a text colour, a shadow and a font, showing each
 * change at once in a preview, then hands the result back as a trimmed bitmap. onCreate finds the
 * views, fills the font list and attaches the listeners. The shadow fields are shared by the text
 * watcher, the three seek bars, the shadow colour dialog and the font callback, and each of them
 * re-applies all four values together. The colour dialogs preview a colour at once but store it in
 * textColor or shadowColor only on ok, and cancel restores the stored colour. On done the preview
 * layout is drawn into a bitmap, cropped to its non-transparent pixels and left in the static
 * croppedBitmap, and the activity finishes with RESULT_OK.
 */
package com.vellalix.naturephotoeditors.app_data.MyActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.v.y;

import c.c.a.c_2;
import c.c.a.f_2;

import common.font.style.ui.adapter.FontAdapter;

import com.vellalix.naturephotoeditors.R;
import com.vellalix.naturephotoeditors.app_data.myautofittextview.Armyphotosuite_AutofitTextView;

import java.util.ArrayList;

/**
 * All taps on the four option bars and on the preview text go to the single onClick switch, which
 * picks the case by view id; the seek bar and text listeners are anonymous classes set up in
 * onCreate.
 */
public class TextActivity extends AppCompatActivity implements View.OnClickListener {

    public Armyphotosuite_AutofitTextView previewText;
    public EditText editText;
    public RelativeLayout previewLayout;
    public SeekBar shadowSeekBar, shadowXSeekBar, shadowYSeekBar;
    public LinearLayout colorLayout, shadowLayout, styleLayout, doneLayout;
    /**
     * Filled once in onCreate, before any font dialog can open, and then handed to FontAdapter,
     * whose callback gives back an asset path rather than an index into this list.
     */
    public ArrayList<Typeface> fonts;

    //Default shadow value
    public float shadowRadius = 3f;
    public float shadowDx = 2f;
    public float shadowDy = 2f;

    /**
     * The confirmed text colour. While a colour dialog is open the preview may show a different
     * colour, and cancel puts this one back.
     */
    public int textColor = Color.parseColor("#FF0000");
    /**
     * The confirmed shadow colour. Each setShadowLayer call in the class passes all four shadow
     * fields, so changing one value keeps the other three.
     */
    public int shadowColor = Color.parseColor("#000000");


    // Trimmed text image handed back to the calling activity
    public static Bitmap croppedBitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.armyphotosuite_activity_addtext);

        previewLayout = findViewById(R.id.rl_preview);
        previewText = findViewById(R.id.tv_preview);
        editText = findViewById(R.id.edt_text);
        shadowSeekBar = findViewById(R.id.seekshadow);
        shadowXSeekBar = findViewById(R.id.seekshadowx);
        shadowYSeekBar = findViewById(R.id.seekshadowy);

        colorLayout = findViewById(R.id.lyt_color);
        shadowLayout = findViewById(R.id.lyt_shadow);
        styleLayout = findViewById(R.id.lyt_style);
        doneLayout = findViewById(R.id.lyt_done);

        previewText.setOnClickListener(this);

        colorLayout.setOnClickListener(this);
        shadowLayout.setOnClickListener(this);
        styleLayout.setOnClickListener(this);
        doneLayout.setOnClickListener(this);

        // Applies the default shadow at start so that the preview matches the seek bar positions
        // set below: radius 3 and offsets of 2 and 2.
        previewText.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);

        // Thirty-eight calls follow. Each one is given this activity, one asset path and the same
        // list; the paths skip f16 and mix .ttf, .TTF and .otf endings, which are kept exactly as
        // written.
        fonts = new ArrayList<>();
        c.a.a.a.a_2.r(this, "font/f0.ttf", fonts);
        c.a.a.a.a_2.r(this, "font/f1.ttf", fonts);
        c.a.a.a.a_2.r(this, "font/f2.ttf", fonts);
        c.a.a.a.a_2.r(this, "font/f3.TTF", fonts);
        c.a.a.a.a_2.r(this, "font/f4.TTF", fonts);
        c.a.a.a.a_2.r(this, "font/f5.ttf", fonts);
        c.a.a.a.a_2.r(this, "font/f6.ttf", fonts);
        c.a.a.a.a_2.r(this, "font/f7.otf", fonts);
        c.a.a.a.a_2.r(this, "font/f8.otf", fonts);
        c.a.a.a.a_2.r(this, "font/f9.ttf", fonts);
        c.a.a.a.a_2.r(this, "font/f10.otf", fonts);
        c.a.a.a.a_2.r(this, "font/f11.ttf", fonts);
        c.a.a.a.a_2.r(this, "font/f12.ttf", fonts);
        c.a.a.a.a_2.r(this, "font/f13.TTF", fonts);
        c.a.a.a.a_2.r(this, "font/f14.otf", fonts);
        c.a.a.a.a_2.r(this, "font/f15.TTF", fonts);
        c.a.a.a.a_2.r(this, "font/f17.ttf", fonts);
        c.a.a.a.a_2.r(this, "font/f18.ttf", fonts);
        c.a.a.a.a_2.r(this, "font/f19.TTF", fonts);
        c.a.a.a.a_2.r(this, "font/f20.TTF", fonts);
        c.a.a.a.a_2.r(this, "font/f21.TTF", fonts);
        c.a.a.a.a_2.r(this, "font/f22.ttf", fonts);
        c.a.a.a.a_2.r(this, "font/f23.TTF", fonts);
        c.a.a.a.a_2.r(this, "font/f24.TTF", fonts);
        c.a.a.a.a_2.r(this, "font/f25.TTF", fonts);
        c.a.a.a.a_2.r(this, "font/f26.ttf", fonts);
        c.a.a.a.a_2.r(this, "font/f27.otf", fonts);
        c.a.a.a.a_2.r(this, "font/f28.TTF", fonts);
        c.a.a.a.a_2.r(this, "font/f29.TTF", fonts);
        c.a.a.a.a_2.r(this, "font/f30.TTF", fonts);
        c.a.a.a.a_2.r(this, "font/f31.TTF", fonts);
        c.a.a.a.a_2.r(this, "font/f32.TTF", fonts);
        c.a.a.a.a_2.r(this, "font/f33.ttf", fonts);
        c.a.a.a.a_2.r(this, "font/f34.TTF", fonts);
        c.a.a.a.a_2.r(this, "font/f35.ttf", fonts);
        c.a.a.a.a_2.r(this, "font/f36.TTF", fonts);
        c.a.a.a.a_2.r(this, "font/f37.TTF", fonts);
        c.a.a.a.a_2.r(this, "font/f38.TTF", fonts);


        editText.addTextChangedListener(new TextWatcher() {

            // Copies the whole current text on every edit and re-applies the shadow from the
            // fields, so an empty field gives an empty preview.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                previewText.setText(s.toString());
                previewText.setShadowLayer(shadowRadius,shadowDx,shadowDy,shadowColor);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {

            }
        });

        // The blur radius ranges over 0–20. Progress 3 is set before the listener is attached, so
        // no callback fires for it and the field default of 3f stays in step.
        shadowSeekBar.setMax(20);
        shadowSeekBar.setProgress(3);
        shadowSeekBar
                .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }

                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    public void onProgressChanged(SeekBar seekBar,
                                                  int progress, boolean fromUser) {
                        // The progress value is used directly as the radius; for example, progress
                        // 7 gives setShadowLayer(7f, shadowDx, shadowDy, shadowColor).
                        shadowRadius = (float) progress;
                        previewText.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
                    }
                });

        // The offsets range only over 0–10, so the shadow can move right or down but never left or
        // up; the starting value of 2 matches shadowDx.
        shadowXSeekBar.setMax(10);
        shadowXSeekBar.setProgress(2);
        shadowXSeekBar
                .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }

                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    public void onProgressChanged(SeekBar seekBar,
                                                  int progress, boolean fromUser) {
                        shadowDx = (float) progress;
                        previewText.setShadowLayer(shadowRadius, shadowDx, shadowDy,shadowColor);
                    }
                });

        // Uses the same 0–10 range for the vertical offset, starting at 2 to match shadowDy.
        shadowYSeekBar.setMax(10);
        shadowYSeekBar.setProgress(2);
        shadowYSeekBar
                .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }

                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    public void onProgressChanged(SeekBar seekBar,
                                                  int progress, boolean fromUser) {
                        shadowDy = (float) progress;
                        previewText.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
                    }
                });


    }

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View v) {
        // Declared once and reassigned by both colour cases, which build the same kind of dialog
        // with different callbacks.
        c.c.a.k.c_2 dialog;
        switch (v.getId()) {

            case R.id.lyt_color:

                dialog = new c.c.a.k.c_2(this);
                dialog.a.a.f = "Choose color";
                dialog.p[0] = textColor;
                dialog.c_4.setRenderer(y.P(c_2.b_2.CIRCLE));
                dialog.c_4.setDensity(12);

                dialog.c_4.t.add(
                        new f_2() {
                            // Fires while the user moves through the picker, giving a live preview
                            // before "ok" is pressed; textColor keeps the colour until then.
                            @Override
                            public void a(int color) {
                                // This always get the selected color
                                previewText.setTextColor(color);
                            }

                        });
                dialog.a.a.i = "ok";
                dialog.a.a.j = new c.c.a.k.b_2(dialog, new c.c.a.k.a_2() {
                    // Runs when "ok" is pressed: the chosen colour becomes the kept textColor.
                    @Override
                    public void a(DialogInterface d, int color, Integer[] ints) {
                        // Set text color
                        previewText.setTextColor(color);
                        // Only this line updates textColor; the preview callback above changes the
                        // view alone.
                        textColor = color;
                    }
                });

                dialog.a.a.k = "cancel";
                dialog.a.a.l = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int i) {
                        // Puts the kept colour back over the one previewed
                        previewText.setTextColor(textColor);
                    }
                };

                // show() returns without waiting for a choice, so textColor changes later, from
                // the callbacks.
                dialog.a().show();

                break;

            // Mirrors the text colour case, but previews through setShadowLayer with the current
            // radius and offsets and stores the result in shadowColor.
            case R.id.lyt_shadow:

                dialog = new c.c.a.k.c_2(this);
                dialog.a.a.f = "Choose color";
                dialog.p[0] = shadowColor;
                dialog.c_4.setRenderer(y.P(c_2.b_2.CIRCLE));
                dialog.c_4.setDensity(12);

                dialog.c_4.t.add(
                        new f_2() {
                            @Override
                            public void a(int color) {
                                // This always get the selected color
                                // It is previewed only; shadowColor keeps the colour until "ok".
                                previewText.setShadowLayer(shadowRadius,shadowDx,shadowDy,color);
                            }

                        });

                dialog.a.a.i = "ok";
                dialog.a.a.j = new c.c.a.k.b_2(dialog, new c.c.a.k.a_2() {
                    @Override
                    public void a(DialogInterface d, int color, Integer[] ints) {
                        // Set shadow color
                        shadowColor = color;
                        previewText.setShadowLayer(shadowRadius,shadowDx,shadowDy,color);
                    }
                });

                dialog.a.a.k = "cancel";
                dialog.a.a.l = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int i) {
                        // Puts the kept shadow colour back over the one previewed
                        previewText.setShadowLayer(shadowRadius,shadowDx,shadowDy,shadowColor);
                    }
                };

                dialog.a().show();

                break;

            case R.id.lyt_style:
                //Show dialog to select Font Style

                final Dialog fontDialog = new Dialog(this);
                fontDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // A touch outside the dialog does not close it; the close image dismisses it.
                fontDialog.setCanceledOnTouchOutside(false);
                fontDialog.setContentView(R.layout.armyphotosuite_font_dialog);

                ImageView imgClose = fontDialog.findViewById(R.id.imgClose);
                imgClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fontDialog.dismiss();
                    }
                });
                RecyclerView rvFonts = fontDialog.findViewById(R.id.rvFonts);
                // Places three fonts in each grid row.
                rvFonts.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
                rvFonts.setHasFixedSize(true);
                FontAdapter adapter = new FontAdapter(getApplicationContext(), fonts, new FontAdapter.OnFontClickListener() {
                    @Override
                    public void onFontClick(String asset) {
                        // Builds a new Typeface from the asset path on each tap rather than taking
                        // one from the fonts list. The font is applied at once, and the dialog
                        // stays open until it is closed.
                        Typeface font = Typeface.createFromAsset(getAssets(), asset);
                        previewText.setTypeface(font);
                        previewText.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
                    }
                });
                rvFonts.setAdapter(adapter);
                fontDialog.show();
                break;

            case R.id.lyt_done:

                //Save edited image for the calling activity
                View view = previewLayout;
                // Renders the whole preview layout at its current on-screen size into an ARGB_8888
                // bitmap, so areas that are not drawn keep an alpha of 0.
                Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                view.draw(canvas);

                // Trim the bitmap to remove transparent areas
                int top = bitmap.getHeight(), bottom = 0, left = bitmap.getWidth(), right = 0;
                for (int y = 0; y < bitmap.getHeight(); y++) {
                    for (int x = 0; x < bitmap.getWidth(); x++) {
                        int pixel = bitmap.getPixel(x, y);
                        // If the pixel is not fully transparent, update the trimming area
                        if (((pixel >> 24) & 0xff) > 0) {
                            if (x < left) left = x;
                            if (x > right) right = x;
                            if (y < top) top = y;
                            if (y > bottom) bottom = y;
                        }
                    }
                }
                if (right < left || bottom < top) {
                    // The bitmap is completely transparent, so there is nothing to keep
                    croppedBitmap = null;
                } else {
                    // The bounds are inclusive, hence the +1. For example, visible pixels in
                    // columns 10–49 and rows 5–24 give a 40×20 crop starting at (10, 5).
                    croppedBitmap = Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
                }

                //Return to the previous activity
                Intent intent = new Intent();
                // The intent carries no extras; the image is left in the static croppedBitmap,
                // which is null when nothing visible was drawn.
                setResult(Activity.RESULT_OK, intent);
                finish();

                break;

            case R.id.tv_preview:

                // The text is typed in the edit field and only shown in the preview, so tapping
                // the preview moves focus to the field and asks for the soft keyboard.
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);

                break;

        }
    }
}
