/*
 * Runs a logo editor screen where movable image and text stickers are placed on a layout
 * (logoArea), which can be given a background color, cleared, or saved as a JPEG. Toolbar clicks
 * and the add-text dialog's tab buttons all go through one onClick switch keyed by view id. Picked
 * logos come back from the Logos activity through onActivityResult. The chosen color, text, font
 * path and logo index are kept in static Util fields. The two sticker lists track the stickers
 * added to logoArea so their controls can be hidden on a background tap or before saving.
 */
package com.torrora.moor.logomaker;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.torrora.moor.logomaker.colorpicker.ColorPicker;
import com.torrora.moor.logomaker.horizontallistview.CustomArrayAdapter;
import com.torrora.moor.logomaker.horizontallistview.HorizontalListView;
import com.torrora.moor.logomaker.logotabs.Logos;
import com.torrora.moor.logomaker.stickerview.StickerImageView;
import com.torrora.moor.logomaker.stickerview.StickerTextView;
import com.startapp.android.publish.StartAppAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class LogoDesignerActivity extends Activity implements OnClickListener {

  /**
   * Toolbar buttons, looked up once in initializeView.
   */
  ImageView logoBtn, addtextBtn, colorPickerBtn, resetBtn, saveBtn, crossBtn;
  /**
   * Tab and confirm buttons of the add-text dialog, looked up again each time addText opens a
   * dialog, and null before the first one.
   */
  ImageView tickBtn, writeTextBtn, textColorBtn, setFontBtn;
  RelativeLayout logoArea;
  /**
   * editText and viewFlipper belong to the current add-text dialog and are used by the tab cases
   * in onClick.
   */
  EditText editText;
  ViewFlipper viewFlipper;
  Typeface customFont;
  InputMethodManager imm;
  /**
   * Subfolder appended to either the external storage root or the app's internal files directory,
   * depending on whether external storage is mounted.
   */
  private static String newFolder = "/pictures/dis3dLogoMaker";
  /**
   * Read once, when the class is first loaded.
   */
  private static String extStorageDirectory = Environment
  .getExternalStorageDirectory().toString();

  private StartAppAd startAppAd;

  private InterstitialAd interstitialAd;

  /**
   * Every sticker created by setLogo is added here as well as to logoArea, so onClick can hide its
   * controls.
   */
  ArrayList<StickerImageView> stickers = new ArrayList<StickerImageView>();
  ArrayList<StickerTextView> stickerText = new ArrayList<StickerTextView>();

  private AdView adview;

  /**
   * The title feature must be requested before setContentView, and adsCollection and
   * initializeView both look up views in this layout, so they run after it.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.logo_designer_activity);
    adsCollection();
    initializeView();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    finish();
  }

  /**
   * Only the toolbar and logoArea are wired here; the dialog buttons are wired in addText.
   */
  private void initializeView() {

    logoBtn = (ImageView) findViewById(R.id.logoBtn);
    addtextBtn = (ImageView) findViewById(R.id.addtextBtn);
    colorPickerBtn = (ImageView) findViewById(R.id.colorPickerBtn);
    resetBtn = (ImageView) findViewById(R.id.resetBtn);
    saveBtn = (ImageView) findViewById(R.id.saveBtn);
    logoArea = (RelativeLayout) findViewById(R.id.logoArea);
    logoArea.setOnClickListener(this);
    logoBtn.setOnClickListener(this);
    addtextBtn.setOnClickListener(this);
    colorPickerBtn.setOnClickListener(this);
    resetBtn.setOnClickListener(this);
    saveBtn.setOnClickListener(this);

  }

  /**
   * Returns true below API 23 or when write permission is already granted. Otherwise it starts the
   * permission request with code 1 and returns false, so the current save is skipped and the user
   * has to tap save again.
   */
  public boolean isStoragePermissionGranted() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        == PackageManager.PERMISSION_GRANTED) {
        Log.v("TAG", "Permission is granted");
        return true;
      } else {

        Log.v("", "Permission is revoked");
        ActivityCompat
          .requestPermissions(
            this,
            new String[] { android.Manifest.permission.WRITE_EXTERNAL_STORAGE },
            1);
        return false;
      }
    } else { // permission is automatically granted on sdk<23 upon
      // installation
      Log.v("", "Permission is granted");
      return true;
    }
  }

  @Override
  public void onClick(View v) {

    switch (v.getId()) {
      // Request code 1 is matched in onActivityResult.
      case R.id.logoBtn:
        Intent logoIntent = new Intent(this.getApplicationContext(),
          Logos.class);
        startActivityForResult(logoIntent, 1);
        break;
      case R.id.addtextBtn:
        addText();
        break;

      case R.id.colorPickerBtn:
        colorPicker();
        break;
      case R.id.resetBtn:
        yesNo();
        break;
      // The interstitial is shown only if one has already loaded; the save below runs either way,
      // without waiting for the ad to close.
      case R.id.saveBtn:
        if (interstitialAd.isLoaded()) {
          interstitialAd.show();
        }
        try {

          // Controls are hidden before the drawing-cache snapshot so they don't appear in the
          // saved image.
          for (int i = 0; i < stickers.size(); i++) {
            stickers.get(i).setControlsVisibility(false);

          }
          for (int i = 0; i < stickerText.size(); i++) {
            stickerText.get(i).setControlsVisibility(false);

          }
          if (isStoragePermissionGranted()) {
            saveLogo();
          }

        } catch (IOException e) {
          e.printStackTrace();
        }
        break;

      // These three cases serve the add-text dialog's tabs and rely on the views addText assigned.
      // Child 0 is text entry with the keyboard shown, child 1 is color and child 2 is font. The
      // pressed drawable marks the active tab.
      case R.id.writeTextBtn:
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        viewFlipper.setDisplayedChild(0);
        writeTextBtn.setImageResource(R.drawable.dialog_txt_btn_press);
        textColorBtn.setImageResource(R.drawable.dialog_color_btn);
        setFontBtn.setImageResource(R.drawable.dialog_font_btn);
        break;

      case R.id.textColorBtn:
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard when leaving the text tab.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        viewFlipper.setDisplayedChild(1);
        writeTextBtn.setImageResource(R.drawable.dialog_txt_btn);
        textColorBtn.setImageResource(R.drawable.dialog_color_btn_press);
        setFontBtn.setImageResource(R.drawable.dialog_font_btn);
        break;

      case R.id.setFontBtn:
        viewFlipper.setDisplayedChild(2);
        writeTextBtn.setImageResource(R.drawable.dialog_txt_btn);
        textColorBtn.setImageResource(R.drawable.dialog_color_btn);
        setFontBtn.setImageResource(R.drawable.dialog_font_btn_press);
        break;

      // Tapping the bare logo area deselects all stickers.
      case R.id.logoArea:
        for (int i = 0; i < stickers.size(); i++) {
          stickers.get(i).setControlsVisibility(false);

        }
        for (int i = 0; i < stickerText.size(); i++) {
          stickerText.get(i).setControlsVisibility(false);

        }
        break;
      default:
        break;
    }
  }

  /**
   * img is a drawable resource id sent back by Logos.
   */
  private void setLogo(int img) {
    StickerImageView iv_sticker = new StickerImageView(
      getApplicationContext());
    iv_sticker.setImageResource(img);
    iv_sticker.bringToFront();
    stickers.add(iv_sticker);
    logoArea.addView(iv_sticker);

  }

  /**
   * Decodes the asset whose path is held in Util.LOGOINDEX. If opening fails, the trace is printed
   * and the stream stays null. The stream is closed after decoding.
   */
  private void setLogo() {
    InputStream is = null;
    try {
      is = this.getAssets().open(Util.LOGOINDEX);
    } catch (IOException e) {
      e.printStackTrace();
    }
    Bitmap bitmap = BitmapFactory.decodeStream(is);
    try {
      if (is != null)
        is.close();
    } catch (IOException e) {
      e.printStackTrace();
    }

    StickerImageView iv_sticker = new StickerImageView(
      getApplicationContext());
    iv_sticker.setImageBitmap(bitmap);
    iv_sticker.bringToFront();
    stickers.add(iv_sticker);
    logoArea.addView(iv_sticker);

  }

  /**
   * A "LOGOINDEX" of "1" means the "value" extra holds a drawable id, which defaults to 0 when
   * absent. Any other string is kept in Util.LOGOINDEX as an asset path for setLogo(). The result
   * code isn't checked; only a null intent is skipped.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode,
    Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 1) {
      if (data != null) {
        String index = data.getStringExtra("LOGOINDEX");

        Util.LOGOINDEX = index;
        if (index.equals("1")) {
          int value = data.getIntExtra("value", 0);
          setLogo(value);
        } else {
          if (Util.LOGOINDEX != null) {
            setLogo();
          }
        }
      }
    }

  }

  /**
   * Builds the add-text dialog. Its preview follows the typed text live, and also follows color
   * picker touches and font picks.
   */
  private void addText() {

    // The horizontal list position indexes this array directly, so its order must match the items
    // of CustomArrayAdapter.
    final String fontFace[] = { "fonts/font_1.ttf", "fonts/font_2.otf",
      "fonts/font_3.otf", "fonts/font_4.TTF", "fonts/font_5.ttf",
      "fonts/font_6.ttf", "fonts/font_7.ttf", "fonts/font_8.TTF",
      "fonts/font_9.ttf", "fonts/font_10.ttf", "fonts/font_11.ttf",
      "fonts/font_12.ttf", "fonts/font_13.ttf", "fonts/font_14.ttf",
      "fonts/font_15.TTF", "fonts/font_16.ttf", "fonts/font_17.ttf",
      "fonts/font_18.ttf", "fonts/font_19.ttf", "fonts/font_20.ttf",
      "fonts/font_21.ttf", "fonts/font_22.ttf", "fonts/font_23.ttf",
      "fonts/font_24.ttf", "fonts/font_25.ttf", "fonts/font_26.TTF",
      "fonts/font_27.ttf",

      "fonts/font_29.TTF", "fonts/font_30.TTF", "fonts/font_31.TTF",
      "fonts/font_32.ttf", "fonts/font_33.ttf", "fonts/font_34.ttf",
      "fonts/font_35.TTF", "fonts/font_36.ttf", "fonts/font_37.TTF",
      "fonts/font_38.TTF", "fonts/font_39.otf", "fonts/font_40.ttf",
      "fonts/font_41.otf", "fonts/font_42.ttf", "fonts/font_43.ttf",
      "fonts/font_44.ttf", "fonts/font_45.ttf", "fonts/font_46.ttf" };

    final Dialog dialoge = new Dialog(this);
    dialoge.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialoge.setContentView(R.layout.addtext_dialoge);
    dialoge.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    // Taps outside don't close the dialog; only the cross or tick buttons do.
    dialoge.setCanceledOnTouchOutside(false);

    final TextView previewTextview = (TextView) dialoge
      .findViewById(R.id.previewTextview);
    editText = (EditText) dialoge.findViewById(R.id.editText);
    crossBtn = (ImageView) dialoge.findViewById(R.id.crossBtn);
    tickBtn = (ImageView) dialoge.findViewById(R.id.tickBtn);
    final ColorPicker colorPicker = (ColorPicker) dialoge
      .findViewById(R.id.colorPicker);
    viewFlipper = (ViewFlipper) dialoge.findViewById(R.id.viewFlipper);
    writeTextBtn = (ImageView) dialoge.findViewById(R.id.writeTextBtn);
    writeTextBtn.setImageResource(R.drawable.dialog_txt_btn_press);
    textColorBtn = (ImageView) dialoge.findViewById(R.id.textColorBtn);
    setFontBtn = (ImageView) dialoge.findViewById(R.id.setFontBtn);
    LinearLayout layout = (LinearLayout) dialoge
      .findViewById(R.id.hlv_wrapper);
    HorizontalListView hlv = (HorizontalListView) dialoge
      .findViewById(R.id.hlv);

    // The tabs use this activity's onClick rather than local listeners.
    writeTextBtn.setOnClickListener(this);
    textColorBtn.setOnClickListener(this);
    setFontBtn.setOnClickListener(this);

    TextWatcher inputTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
        int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before,
        int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        previewTextview.setText(s.toString());
      }
    };

    editText.addTextChangedListener(inputTextWatcher);

    // Returning false lets the ColorPicker still handle the touch itself. The preview color is
    // refreshed on every touch event.
    colorPicker.setOnTouchListener(new OnTouchListener() {

      @Override
      public boolean onTouch(View v, MotionEvent event) {
        previewTextview.setTextColor(colorPicker.getColor());

        return false;
      }
    });

    hlv.setAdapter(new CustomArrayAdapter(this.getApplicationContext()));

    hlv.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int pos,
        long id) {

        // The font is reloaded from assets on each pick and stored in Util both as a Typeface and
        // as its path.
        customFont = Typeface.createFromAsset(getAssets(),
          fontFace[pos]);
        previewTextview.setTypeface(customFont);
        Util.typeface = customFont;
        Util.FONTPATH = fontFace[pos];

      }
    });

    crossBtn.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        dialoge.dismiss();
      }
    });

    tickBtn.setOnClickListener(new OnClickListener() {
      @SuppressLint("NewApi")
      @Override
      public void onClick(View v) {
        // Empty text shows a toast and leaves the dialog open. For non-empty text, the picked
        // color goes only into Util.COLOR, and the new sticker is given just the text.
        String edtStr = editText.getText().toString();
        if (edtStr != null && !edtStr.isEmpty()) {
          Util.COLOR = colorPicker.getColor();
          Util.LOGOTEXT = editText.getText().toString();

          StickerTextView tv_sticker = new StickerTextView(
            getApplicationContext());
          tv_sticker.setText(Util.LOGOTEXT);
          stickerText.add(tv_sticker);
          logoArea.addView(tv_sticker);

          dialoge.dismiss();

        } else {
          Toast.makeText(getApplicationContext(),
            "Enter some text", Toast.LENGTH_LONG).show();
        }
      }

    });
    dialoge.show();
  }

  /**
   * Draws the text onto a bitmap sized exactly to it, at size 50 in the Util.FONTPATH font when
   * set, and adds the result to logoArea as an image sticker. Unlike setLogo, it doesn't add the
   * sticker to the stickers list.
   */
  private void convertToBitmap(String cardText, int color, String fontPath) {

    Util.LOGOTEXT = cardText;
    Paint paint = new Paint();
    if (Util.FONTPATH != null) {
      paint.setTypeface(Typeface.createFromAsset(getAssets(),
        Util.FONTPATH));
    }
    paint.setTextSize(50);
    paint.setColor(color);
    paint.setTextAlign(Align.LEFT);
    // ascent is negative, so negating it gives the distance from the top of the bitmap to the
    // baseline. For example, an ascent of -46 and a descent of 12 give a height of (int)(46 + 12 +
    // 0.5) = 58.
    float baseline = -paint.ascent();
    // Adding 0.5 before the int cast rounds to nearest: a measured width of 123.6 becomes 124.
    int width = (int) (paint.measureText(Util.LOGOTEXT) + 0.5f);
    int height = (int) (baseline + paint.descent() + 0.5f);
    Bitmap image = Bitmap.createBitmap(width, height,
      Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(image);
    canvas.drawText(Util.LOGOTEXT, 0, baseline, paint);

    StickerImageView iv_sticker = new StickerImageView(
      getApplicationContext());
    iv_sticker.setImageBitmap(image);
    iv_sticker.bringToFront();
    logoArea.addView(iv_sticker);

  }

  /**
   * The copy is mutable (second argument true), so a Canvas can draw into it. The SRC_IN filter
   * paints each drawn pixel in the given color, keeping that pixel's alpha, so the shape keeps its
   * outline in the new color.
   */
  public Bitmap changeImageColor(Bitmap sourceBitmap, int color) {
    Bitmap resultBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
    Paint p = new Paint();
    ColorFilter filter = new PorterDuffColorFilter(color,
      PorterDuff.Mode.SRC_IN);
    p.setColorFilter(filter);
    Canvas canvas = new Canvas(resultBitmap);

    canvas.drawBitmap(resultBitmap, 0, 0, p);
    return resultBitmap;
  }

  /**
   * Picks the folder, creating it if needed, then snapshots logoArea into a timestamped JPEG.
   */
  private void saveLogo() throws IOException {
    
    final String _location;
    // External storage is used when mounted; otherwise the same subfolder is placed under the
    // internal files directory.
    if (isSdPresent()) {

      File folder = new File(extStorageDirectory + newFolder);
      if (!folder.exists())
        folder.mkdirs();
      _location = extStorageDirectory + newFolder;

    } else {

      try {
        File myNewFolder = new File(getFilesDir() + newFolder);
        if (!myNewFolder.exists()) {
          myNewFolder.mkdirs();
        }

      } catch (Exception e1) {
        Toast.makeText(getApplicationContext(),
          "Desire folder in sd card not found", Toast.LENGTH_LONG)
          .show();
        e1.printStackTrace();
      }
      _location = getFilesDir() + newFolder;

    }

    Calendar currentDate = Calendar.getInstance();
    // The name is a four-letter year, short month name, two-digit day, hour without padding, then
    // minutes and seconds, so saves made within the same second share a name.
    SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMMddHmmss");
    final String dateNow = formatter.format(currentDate.getTime());

    // The file goes into the chosen folder with a ".9.JPEG" suffix.
    File file = new File(_location + "/" + dateNow + ".9.JPEG");

    try {
      FileOutputStream fos = new FileOutputStream(file);
      logoArea.setDrawingCacheEnabled(true);
      // The cached drawing is copied before the cache is turned off, so the saved bitmap doesn't
      // depend on it. It is compressed at the highest JPEG quality.
      Bitmap bitmap = Bitmap.createBitmap(logoArea.getDrawingCache());
      logoArea.setDrawingCacheEnabled(false);
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

      fos.close();
      Toast.makeText(getApplicationContext(), "Successfully saved",
        Toast.LENGTH_LONG).show();

    } catch (FileNotFoundException e) {

      Toast.makeText(getApplicationContext(), e.toString() + "Error",
        Toast.LENGTH_LONG).show();
    }
  }

  /**
   * Only the MEDIA_MOUNTED state counts as present, so read-only or removed storage falls back to
   * internal storage.
   */
  private boolean isSdPresent() {
    return Environment.getExternalStorageState().equals(
      Environment.MEDIA_MOUNTED);
  }

  /**
   * Confirm applies the picked color to the logo background and also stores it in Util.COLOR, the
   * field the add-text dialog uses for text color. Cancel changes nothing.
   */
  private void colorPicker() {
    final Dialog dialoge = new Dialog(this);
    dialoge.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialoge.setContentView(R.layout.colorpicker_dialoge);
    ImageView cancelBtn = (ImageView) dialoge.findViewById(R.id.cancelBtn);
    ImageView confirmBtn = (ImageView) dialoge
      .findViewById(R.id.confirmBtn);
    final ColorPicker colorPicker = (ColorPicker) dialoge
      .findViewById(R.id.colorPicker);

    cancelBtn.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {
        dialoge.dismiss();
      }
    });

    confirmBtn.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {
        Util.COLOR = colorPicker.getColor();
        logoArea.setBackgroundColor(Util.COLOR);
        dialoge.dismiss();
      }
    });
    dialoge.setCanceledOnTouchOutside(false);
    dialoge.show();
  }

  /**
   * "Yes" restores a white background and removes every view from logoArea; the dialog can't be
   * dismissed by the back button.
   */
  private void yesNo() {
    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
    dialog.setTitle("Remove changes");
    dialog.setMessage("Are you sure you want to remove changes?");
    dialog.setCancelable(false);
    dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
      @SuppressLint("NewApi")
      @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
      @Override
      public void onClick(DialogInterface dialoge, int which) {
        dialoge.cancel();
        logoArea.setBackgroundColor(Color.WHITE);
        logoArea.removeAllViews();
      }
    });
    dialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
      }
    });

    Dialog dialoge = dialog.create();
    dialoge.show();
  }

  /**
   * The interstitial is requested at once and again each time it closes, so a later save can show
   * a fresh one. The banner is added and loaded whatever the connectivity, but its container is
   * shown or hidden once, from isOnline at creation.
   */
  private void adsCollection() {
    interstitialAd = new InterstitialAd(LogoDesignerActivity.this);
    interstitialAd.setAdUnitId(getString(R.string.adMobInter));
    requestNewInterstitial();

    interstitialAd.setAdListener(new AdListener() {
      @Override
      public void onAdClosed() {
        requestNewInterstitial();
      }
    });

    RelativeLayout adContainer = (RelativeLayout)findViewById(R.id.AddRelativeLayout);
    LinearLayout adLayout = (LinearLayout) findViewById(R.id.adLayout);

    adview = new AdView(this);
    adview.setAdSize(AdSize.BANNER);
    adview.setAdUnitId(getString(R.string.adMobId));

    adLayout.addView(adview);

    AdRequest adreq = new AdRequest.Builder().build();

    adview.loadAd(adreq);

    if (isOnline()) {
      adContainer.setVisibility(View.VISIBLE);
    } else {
      adContainer.setVisibility(View.GONE);
    }

  }

  private void requestNewInterstitial() {
    AdRequest adRequest = new AdRequest.Builder().build();
    interstitialAd.loadAd(adRequest);
  }

  /**
   * Creates the StartApp ad object and calls its onResume right away.
   */
  private void initAds() {
    startAppAd = new StartAppAd(this);
    startAppAd.onResume();
  }

  /**
   * Counts a network that is still connecting as online; with no active network it returns false.
   */
  public boolean isOnline() {
    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo netInfo = cm.getActiveNetworkInfo();
    if (netInfo != null && netInfo.isConnectedOrConnecting()) {
      return true;
    }
    return false;
  }

}
