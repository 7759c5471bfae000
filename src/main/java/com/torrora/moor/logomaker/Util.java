package com.torrora.moor.logomaker;

import android.graphics.Typeface;

/**
 * Values shared between the designer screen, its dialogs, the logo picker and the stickers.
 */
public class Util {

    /** The picked logo: an asset path, or "1" when the picker handed back a drawable id. */
    public static String LOGOINDEX;
    /** The colour last confirmed in a dialog; a new text sticker is drawn in it. */
    public static int COLOR;
    public static String LOGOTEXT;
    /** The font last picked in the add-text dialog; a new text sticker is set in it. */
    public static Typeface typeface;
    /** The asset path of that font. */
    public static String FONTPATH;
}
