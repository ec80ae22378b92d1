/*
 * Shared static state for the whole app: key strings, a directory name, one date formatter, and
 * the current front and back image data held as byte arrays and Uris. Any class can read or
 * overwrite the non-final fields, so the last write wins.
 */
package com.pelnevia.idcardwalletholder.Model;

import android.net.Uri;

import java.text.SimpleDateFormat;

public class Constant {
    public static final String DIRECTORY_NAME ="WalletCardDir" ;
    public static final String isDataAlreadyLoaded = "isDataAlreadyLoaded";
    /**
     * Output is hour on a 12-hour clock, minutes, seconds, day of month and year, joined by
     * colons.
     */
    public static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm:ss:dd:yyyy");
    /**
     * Stays null until some code assigns a category name.
     */
    public static String mCatName = null;
    public static String keyCatName = "catkey";
    public static String KeySend = "keysend";
    public static String KeyImgFrontByte = "imgkeyfront";
    public static String KeyImgBackByte = "imgkeyback";
    public static String KeyPK = "pkkey";
    public static String mCatgryName = "catagryname";
    public static String ListSize = "listsize";
    /**
     * Both image byte slots start null, and one copy is shared by every reader in the process.
     */
    public static byte[] imgFrontByte = null;
    public static byte[] imgBackByte = null;
    /**
     * Starts with front side off and camera on.
     */
    public static boolean isFrontSide = false;
    public static boolean iscamera = true;
    public static Uri imgFrontUri = null;
    public static Uri imgBackUri =null;
    public static final String AccountName ="Example+Dev+Team";
}
