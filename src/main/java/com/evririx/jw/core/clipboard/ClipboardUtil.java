package com.evririx.jw.core.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads, writes and clears the text on the system clipboard.
 */
public class ClipboardUtil {

    private static final Pattern LINK = Pattern.compile("https?://[^\\s，。！￥【】]+");

    /** The clipboard's text, or "" when it holds none. */
    public static String getText(Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = manager.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString();
    }

    /**
     * The part of copied text to look up: the first link in it (a shared goods text carries its
     * link among other words), else the whole text, trimmed.
     */
    public static String parseText(String text) {
        Matcher matcher = LINK.matcher(text);
        if (matcher.find()) {
            return matcher.group();
        }
        return text.trim();
    }

    public static void copy(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** Leaves empty text on the clipboard, so the same text is not looked up again. */
    public static void clear(Context context) {
        copy(context, "");
    }
}
