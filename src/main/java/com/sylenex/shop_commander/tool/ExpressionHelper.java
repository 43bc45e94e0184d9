/*
 * Turns bracketed tokens in chat text into inline emoticon images. filterText scans the text for
 * tokens like "[x]" and looks each one up in a shared static cache. getLruCache fills that cache
 * on its first call from the Expressions.plist asset, loading one scaled bitmap per plist entry.
 * Every call after that reuses the same cache.
 */
package com.sylenex.shop_commander.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.LruCache;

import com.sylenex.utils.PixelUtils;
import com.longevitysoft.android.xml.plist.PListXMLHandler;
import com.longevitysoft.android.xml.plist.PListXMLParser;
import com.longevitysoft.android.xml.plist.domain.Array;
import com.longevitysoft.android.xml.plist.domain.Dict;
import com.longevitysoft.android.xml.plist.domain.PListObject;

import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 对表情图像进行处理
 */
public class ExpressionHelper {
    /**
     * Created lazily by getLruCache and shared by all callers. It maps the plist "chs" value to a
     * square bitmap.
     */
    private static LruCache<String, Bitmap> lruCache;

    /**
     * 过滤文本
     *
     * @param text 文本
     * @return 过滤完成后的文本
     */
    public static SpannableStringBuilder filterText(Context context, String text) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        // Matches "[" followed by the shortest run of non-whitespace and then "]". "a[x]b" yields
        // "[x]", while "[a b]" is skipped because it contains a space.
        Pattern pattern = Pattern.compile("\\[(\\S+?)]");
        Matcher matcher = pattern.matcher(text);

        while (matcher.find()) {
            // The whole match, brackets included, is the key. Plist "chs" values must therefore
            // carry their brackets to be found.
            String key = matcher.group();
            Bitmap bitmap = getLruCache(context).get(key);
            // Tokens with no cached bitmap stay as plain text.
            if (bitmap != null) {
                // The image covers exactly the matched characters. For "a[x]b" that is start 1 to
                // end 4, so the underlying text is kept but drawn as the picture.
                spannableStringBuilder.setSpan(new ImageSpan(context, bitmap),
                        matcher.start(),
                        matcher.end(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        return spannableStringBuilder;
    }

    /**
     * 获取缓存
     *
     * @param context 上下文对象
     * @return 缓存对象
     */
    public static LruCache<String, Bitmap> getLruCache(Context context) {
        // Loads only once. Later calls return the same instance even if the loading below stopped
        // early.
        if (lruCache == null) {
            try {
                // With the default entry size of one, this holds up to 1024 emoticons. The cache
                // is assigned before parsing, so an exception in the catch below leaves it partly
                // filled and it is never reloaded.
                lruCache = new LruCache<>(1024);
                PListXMLParser parser = new PListXMLParser();
                parser.setHandler(new PListXMLHandler());
                try (InputStream plistStream = context.getAssets().open("Expressions.plist")) {
                    parser.parse(plistStream);
                }

                // Expects the plist root to be an array of dicts. Any other shape throws here and
                // falls into the catch.
                Array array = (Array) ((PListXMLHandler) parser.getHandler()).getPlist().getRootElement();

                // Every bitmap is scaled to a 16dp square in pixels for this device's density.
                int size = PixelUtils.dpToPx(context, 16f);

                for (PListObject object : array) {
                    Dict dict = (Dict) object;

                    String key = dict.getConfiguration("chs").getValue();
                    String fileName = dict.getConfiguration("png").getValue().replace(".png", "@2x.png");
                    Bitmap originalBitmap;
                    try (InputStream imageStream = context.getAssets().open("Expressions/" + fileName)) {
                        originalBitmap = BitmapFactory.decodeStream(imageStream);
                    }
                    Bitmap bitmap = Bitmap.createScaledBitmap(originalBitmap, size, size, true);
                    lruCache.put(key, bitmap);
                }
            } catch (Exception e) {
            }
        }

        return lruCache;
    }
}
