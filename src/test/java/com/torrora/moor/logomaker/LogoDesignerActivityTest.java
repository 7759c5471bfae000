/*
 * Robolectric tests that drive the logo designer from its launcher entry through the logo picker,
 * the add-text and colour dialogs, reset, save and the stickers, then check the logo area view and
 * the shared Util fields. Each test calls start() first, since the activity and logo area fields
 * are only set there. The touch helpers send synthetic events straight to a view and then run the
 * main looper, so work the handlers post is done before the asserts. Picker tests build the Logos
 * activity from the intent the designer started and hand its result back by hand.
 */
package com.torrora.moor.logomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.torrora.moor.logomaker.colorpicker.ColorPicker;
import com.torrora.moor.logomaker.horizontallistview.HorizontalListView;
import com.torrora.moor.logomaker.logotabs.CarFragment;
import com.torrora.moor.logomaker.logotabs.Logos;
import com.torrora.moor.logomaker.logotabs.ThreeDeeFragment;
import com.torrora.moor.logomaker.logotabs.log;
import com.torrora.moor.logomaker.stickerview.StickerImageView;
import com.torrora.moor.logomaker.stickerview.StickerTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;

/**
 * NATIVE graphics mode makes bitmaps and canvases hold real pixels, which the sameAs and getPixel
 * checks below depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LogoDesignerActivityTest {

    private LogoDesignerActivity activity;
    private RelativeLayout logoArea;

    /**
     * Util's static fields can keep values from an earlier test, so the ones the text dialog reads
     * are cleared; LOGOINDEX is not, and each test that reads it sets it first by picking a logo.
     */
    @Before
    public void resetShared() {
        Util.COLOR = 0;
        Util.typeface = null;
        Util.FONTPATH = null;
    }

    /** Starts the app from its launcher entry, as Android does. */
    private void start() throws Exception {
        // The cast holds only if the launcher entry opens the designer screen.
        activity = (LogoDesignerActivity) StartApp.launch();
        logoArea = activity.findViewById(R.id.logoArea);
    }

    private static void idle() {
        // Runs only tasks already due; delayed ones need idleFor, as in tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and event time are both now and meta state is 0; the event goes to the view itself,
        // so x and y are in that view's own coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        idle();
    }

    private static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
        // A list reports a tapped row a moment after the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        touch(view, MotionEvent.ACTION_DOWN, fromX, fromY);
        // The finger passes through the midpoint before the target, e.g. (50,50) to (90,70) via
        // (70,60), so a view that sums move deltas ends at the full distance.
        touch(view, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2);
        touch(view, MotionEvent.ACTION_MOVE, toX, toY);
        touch(view, MotionEvent.ACTION_UP, toX, toY);
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Looks the id up in the activity, so it is only for designer views; dialog views go through
     * click(View).
     */
    private void click(int id) {
        click(activity.findViewById(id));
    }

    private static int backgroundOf(View view) {
        // Throws ClassCastException if the background is anything other than a plain
        // ColorDrawable.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private static Bitmap bitmapOf(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static Bitmap asset(String path) throws Exception {
        return BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getAssets().open(path));
    }

    /** The sticker's own image or text view: its first child. */
    private static View content(View sticker) {
        return ((ViewGroup) sticker).getChildAt(0);
    }

    /** The delete handle (top left) and the resize handle (bottom right) come after content and border. */
    private static View handle(View sticker, int index) {
        // Index 0 gives child 2, the delete handle; index 1 gives child 3, the resize handle.
        return ((ViewGroup) sticker).getChildAt(2 + index);
    }

    // Start

    @Test
    public void launcherOpensTheDesignerWithItsToolsAndBanner() throws Exception {
        start();
        assertEquals(Color.WHITE, backgroundOf(logoArea));
        assertTrue(logoArea.getHeight() > 0);
        for (int id : new int[] { R.id.logoBtn, R.id.addtextBtn, R.id.colorPickerBtn, R.id.resetBtn, R.id.saveBtn }) {
            assertTrue(activity.findViewById(id).isShown());
        }
        // The banner holder stays visible while a network is active, which is the default here.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.AddRelativeLayout).getVisibility());
    }

    @Test
    public void bannerIsHiddenOffline() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the app is made to look offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        start();
        assertEquals(View.GONE, activity.findViewById(R.id.AddRelativeLayout).getVisibility());
    }

    // Adding a logo from the picker

    private Logos openPicker() {
        click(R.id.logoBtn);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The designer must ask for a result with request code 1.
        assertEquals(1, started.requestCode);
        assertEquals(Logos.class.getName(), started.intent.getComponent().getClassName());
        // setup() runs create, start and resume, so the pager's fragments attach.
        return Robolectric.buildActivity(Logos.class, started.intent).setup().get();
    }

    private void pickFromPage(int page, Class<? extends Fragment> pageClass) {
        Logos picker = openPicker();
        ViewPager pager = picker.findViewById(R.id.pager);
        assertEquals(7, pager.getAdapter().getCount());
        // Jumps without animation; the idle lets the page's fragment make its view.
        pager.setCurrentItem(page, false);
        idle();
        AdapterView<?> grid = null;
        // Only fragments the pager has created are listed; if the page's class is not among them
        // grid stays null and tap throws.
        for (Fragment fragment : picker.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() == pageClass) {
                grid = fragment.getView().findViewById(R.id.sad_gridview);
            }
        }
        // (10,10) lands on the first cell of the grid.
        tap(grid, 10, 10);
        assertTrue(picker.isFinishing());
        // The picker returns result code 1, not RESULT_OK, and the designer must accept that code.
        assertEquals(1, shadowOf(picker).getResultCode());
        // Robolectric does not pass a result between separately built activities, so it is
        // delivered here.
        shadowOf(activity).receiveResult(picker.getIntent(), 1, shadowOf(picker).getResultIntent());
    }

    @Test
    public void aTappedLogoFromAnAssetPageBecomesASticker() throws Exception {
        start();
        pickFromPage(0, ThreeDeeFragment.class);
        assertEquals("ThreeDee/d3l_51.png", Util.LOGOINDEX);
        StickerImageView sticker = (StickerImageView) logoArea.getChildAt(0);
        assertTrue(bitmapOf((ImageView) content(sticker)).sameAs(asset(Util.LOGOINDEX)));

        pickFromPage(6, CarFragment.class);
        assertEquals("Car/car_1.png", Util.LOGOINDEX);
        // A second pick adds a second sticker rather than replacing the first.
        assertEquals(2, logoArea.getChildCount());
    }

    @Test
    public void aTappedLogoFromTheDrawablePageBecomesASticker() throws Exception {
        start();
        pickFromPage(4, log.class);
        // Logos on the drawable page come back as "1" instead of an asset path.
        assertEquals("1", Util.LOGOINDEX);
        Bitmap expected = BitmapFactory.decodeResource(activity.getResources(), R.drawable.logo_1);
        assertTrue(bitmapOf((ImageView) content(logoArea.getChildAt(0))).sameAs(expected));
    }

    @Test
    public void backingOutOfThePickerAddsNothing() throws Exception {
        start();
        Logos picker = openPicker();
        picker.onBackPressed();
        // A cancel with no data must leave the logo area empty.
        shadowOf(activity).receiveResult(picker.getIntent(), Activity.RESULT_CANCELED, null);
        assertEquals(0, logoArea.getChildCount());
    }

    // Adding text

    private Dialog openAddText() {
        click(R.id.addtextBtn);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void addTextTakesTheTypedTextPickedColourAndFont() throws Exception {
        start();
        Dialog dialog = openAddText();
        TextView preview = dialog.findViewById(R.id.previewTextview);
        ((EditText) dialog.findViewById(R.id.editText)).setText("Moor");
        // The preview follows the typed text.
        assertEquals("Moor", preview.getText().toString());

        click(dialog.findViewById(R.id.textColorBtn));
        assertEquals(1, ((ViewFlipper) dialog.findViewById(R.id.viewFlipper)).getDisplayedChild());
        ColorPicker picker = dialog.findViewById(R.id.colorPicker);
        // On the top edge, a third of the width is expected to give pure green.
        tap(picker, picker.getWidth() / 3f, 0);
        assertEquals(Color.GREEN, picker.getColor());
        assertEquals(Color.GREEN, preview.getCurrentTextColor());

        click(dialog.findViewById(R.id.setFontBtn));
        HorizontalListView fonts = dialog.findViewById(R.id.hlv);
        // All 45 fonts are expected as children at once, so getChildAt(2) is the third font.
        assertEquals(45, fonts.getChildCount());
        View third = fonts.getChildAt(2);
        // With no scroll, one pixel right of the third row's left edge is inside that row.
        tap(fonts, third.getLeft() + 1, 5);
        assertNotNull(Util.typeface);
        assertEquals("fonts/font_3.otf", Util.FONTPATH);
        assertSame(Util.typeface, preview.getTypeface());

        click(dialog.findViewById(R.id.tickBtn));
        assertFalse(dialog.isShowing());
        StickerTextView sticker = (StickerTextView) logoArea.getChildAt(0);
        TextView text = (TextView) content(sticker);
        assertEquals("Moor", text.getText().toString());
        assertEquals(Color.GREEN, text.getCurrentTextColor());
        assertSame(Util.typeface, text.getTypeface());
    }

    @Test
    public void theFontListScrollsAndATapPicksTheRowUnderIt() throws Exception {
        start();
        Dialog dialog = openAddText();
        click(dialog.findViewById(R.id.setFontBtn));
        HorizontalListView fonts = dialog.findViewById(R.id.hlv);
        int third = fonts.getChildAt(2).getLeft();
        // Dragging left by exactly the third row's offset scrolls the list by that much, so that
        // row now starts at x 0 and the tap at x 1 picks font_3.
        drag(fonts, third + 10, 5, 10, 5);
        assertEquals(third, fonts.getScrollX());
        tap(fonts, 1, 5);
        assertEquals("fonts/font_3.otf", Util.FONTPATH);

        // A drag right far past the start clamps the scroll at 0.
        drag(fonts, 0, 5, 10 * third, 5);
        assertEquals(0, fonts.getScrollX());
    }

    @Test
    public void emptyTextKeepsTheDialogAndCrossClosesIt() throws Exception {
        start();
        Dialog dialog = openAddText();
        click(dialog.findViewById(R.id.tickBtn));
        // Empty text shows a toast and keeps the dialog open for another try.
        assertEquals("Enter some text", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        click(dialog.findViewById(R.id.crossBtn));
        assertFalse(dialog.isShowing());
        assertEquals(0, logoArea.getChildCount());
    }

    @Test
    public void theColourPickerPicksTheColourUnderTheFinger() throws Exception {
        start();
        Dialog dialog = openAddText();
        click(dialog.findViewById(R.id.textColorBtn));
        ColorPicker picker = dialog.findViewById(R.id.colorPicker);
        assertEquals(Color.BLACK, picker.getColor());
        // The picker is drawn into a bitmap so the expected colour is the pixel actually shown,
        // here at 70% of the width and a quarter of the height.
        Bitmap shown = Bitmap.createBitmap(picker.getWidth(), picker.getHeight(), Bitmap.Config.ARGB_8888);
        picker.draw(new Canvas(shown));
        int x = picker.getWidth() * 7 / 10, y = picker.getHeight() / 4;
        // The colour must follow the move, not just the first touch.
        touch(picker, MotionEvent.ACTION_DOWN, 0, 0);
        touch(picker, MotionEvent.ACTION_MOVE, x, y);
        int picked = picker.getColor(), under = shown.getPixel(x, y);
        // Allows 3 per channel for rounding between the drawn gradient and the computed colour.
        assertEquals(Color.red(under), Color.red(picked), 3);
        assertEquals(Color.green(under), Color.green(picked), 3);
        assertEquals(Color.blue(under), Color.blue(picked), 3);
    }

    // Background colour

    @Test
    public void backgroundColourConfirmPaintsAndCancelLeaves() throws Exception {
        start();
        click(R.id.colorPickerBtn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ColorPicker picker = dialog.findViewById(R.id.colorPicker);
        tap(picker, picker.getWidth() * 2 / 3f, 0);
        // Cancel must drop the tapped colour and leave the background white.
        click(dialog.findViewById(R.id.cancelBtn));
        assertFalse(dialog.isShowing());
        assertEquals(Color.WHITE, backgroundOf(logoArea));

        click(R.id.colorPickerBtn);
        dialog = ShadowDialog.getLatestDialog();
        picker = dialog.findViewById(R.id.colorPicker);
        tap(picker, picker.getWidth() * 2 / 3f, 0);
        click(dialog.findViewById(R.id.confirmBtn));
        assertFalse(dialog.isShowing());
        assertEquals(Color.BLUE, backgroundOf(logoArea));
    }

    // Reset

    private void answerReset(int button) {
        click(R.id.resetBtn);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The reset dialog is found by its title.
        assertEquals("Remove changes", shadowOf(dialog).getTitle().toString());
        click(dialog.getButton(button));
    }

    @Test
    public void resetAsksAndYesClearsWhileNoKeeps() throws Exception {
        start();
        pickFromPage(0, ThreeDeeFragment.class);
        // A non-white background lets the test see that Yes restores white.
        logoArea.setBackgroundColor(Color.RED);

        answerReset(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, logoArea.getChildCount());
        assertEquals(Color.RED, backgroundOf(logoArea));

        answerReset(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, logoArea.getChildCount());
        assertEquals(Color.WHITE, backgroundOf(logoArea));
    }

    // Save

    private static File[] saved(File root) {
        File[] files = new File(root, "pictures/dis3dLogoMaker").listFiles();
        // listFiles gives null when the folder does not exist, which here means nothing was saved.
        return files == null ? new File[0] : files;
    }

    @Test
    public void saveWithoutPermissionAsksAndWritesNothing() throws Exception {
        start();
        click(R.id.saveBtn);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Without the permission, save only requests it and writes no file.
        assertEquals(0, saved(activity.getFilesDir()).length);
    }

    @Test
    public void saveWritesTheLogoAreaToFilesWhenStorageIsNotMounted() throws Exception {
        start();
        // The storage state is left unmounted here, so the save falls back to the app's files
        // folder.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        logoArea.setBackgroundColor(Color.BLUE);
        pickFromPage(0, ThreeDeeFragment.class);
        // Lets the new sticker lay out so its size and handles are real.
        idle();
        View sticker = logoArea.getChildAt(0);
        click(R.id.saveBtn);

        assertEquals("Successfully saved", ShadowToast.getTextOfLatestToast());
        // Saving hides the sticker's controls so they stay out of the image.
        assertEquals(View.GONE, handle(sticker, 0).getVisibility());
        File[] files = saved(activity.getFilesDir());
        assertEquals(1, files.length);
        Bitmap image = BitmapFactory.decodeStream(new FileInputStream(files[0]));
        assertEquals(logoArea.getWidth(), image.getWidth());
        // Two pixels in from the bottom-right corner avoids any edge effect; it must show the blue
        // background.
        int corner = image.getPixel(image.getWidth() - 2, image.getHeight() - 2);
        assertTrue(Color.blue(corner) > 200 && Color.red(corner) < 50);
        // The sticker is expected at the logo area's top left, so its middle in the image is
        // compared with pixel (48,48) of the asset, with a tolerance of 12 for scaling.
        int centre = image.getPixel(sticker.getWidth() / 2, sticker.getHeight() / 2);
        int logo = asset(Util.LOGOINDEX).getPixel(48, 48);
        assertEquals(Color.red(logo), Color.red(centre), 12);
        assertEquals(Color.green(logo), Color.green(centre), 12);
    }

    @Test
    public void saveWritesToExternalStorageWhenMounted() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        start();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(R.id.saveBtn);
        assertEquals("Successfully saved", ShadowToast.getTextOfLatestToast());
        assertEquals(0, saved(activity.getFilesDir()).length);
        // extStorageDirectory is a private static field, read by reflection; get(null) works
        // because it is static.
        java.lang.reflect.Field external = LogoDesignerActivity.class.getDeclaredField("extStorageDirectory");
        external.setAccessible(true);
        assertEquals(1, saved(new File((String) external.get(null))).length);
    }

    // Stickers

    @Test
    public void stickersMoveResizeDeleteAndHideTheirControls() throws Exception {
        start();
        pickFromPage(0, ThreeDeeFragment.class);
        idle();
        View sticker = logoArea.getChildAt(0);
        View delete = handle(sticker, 0), resize = handle(sticker, 1);
        assertEquals(View.VISIBLE, delete.getVisibility());

        float x = sticker.getX(), y = sticker.getY();
        drag(sticker, 50, 50, 90, 70);
        // Dragging the body by (40,20) moves the sticker by exactly that much.
        assertEquals(x + 40, sticker.getX(), 0.01);
        assertEquals(y + 20, sticker.getY(), 0.01);

        int width = sticker.getWidth(), height = sticker.getHeight();
        drag(resize, 5, 5, 35, 25);
        // The resize handle grows the sticker by the drag distance, here 30 by 20.
        assertEquals(width + 30, sticker.getWidth());
        assertEquals(height + 20, sticker.getHeight());
        drag(resize, 5, 5, -500, -500);
        // A huge inward drag shrinks the sticker but never to zero or below.
        assertTrue(sticker.getWidth() > 0 && sticker.getWidth() < width);

        // A tap on empty space in the logo area hides both handles.
        tap(logoArea, logoArea.getWidth() - 5, logoArea.getHeight() - 5);
        assertEquals(View.GONE, delete.getVisibility());
        assertEquals(View.GONE, resize.getVisibility());
        // Tapping the sticker shows its controls again.
        tap(sticker, sticker.getWidth() / 2f, sticker.getHeight() / 2f);
        assertEquals(View.VISIBLE, delete.getVisibility());

        delete.performClick();
        // Delete detaches the sticker from the logo area.
        assertNull(sticker.getParent());
        assertEquals(0, logoArea.getChildCount());
    }

    // changeImageColor

    @Test
    public void changeImageColorFillsTheShapeAndKeepsTransparency() throws Exception {
        start();
        Bitmap logo = asset("Art/art_1.png");
        Bitmap coloured = activity.changeImageColor(logo, Color.MAGENTA);
        // An opaque pixel becomes exactly the given colour, a transparent corner stays
        // transparent, and the width is unchanged.
        assertEquals(Color.MAGENTA, coloured.getPixel(48, 60));
        assertEquals(Color.TRANSPARENT, coloured.getPixel(2, 2));
        assertEquals(logo.getWidth(), coloured.getWidth());
    }
}
