/*
 * Works on SKU display strings made of '|'-separated parts, each a one-letter attribute type
 * followed by its value, for example "CRed|SL". splitSku is the shared first step: the other
 * methods split a display, then compare parts, sum stock, or strip or read the type letters.
 * Selections arrive as an array aligned with those parts, and sumQtyMatching ignores empty entries
 * when filtering.
 */
package com.renrano.gb.utils;

import com.renrano.apparms.utils.StringUtils;
import com.renrano.gb.model.domain.shop.SkuStuckBean;
import com.renrano.gb.utils.DebugLogger;

import java.util.ArrayList;

public class SkuUtils {
    /**
     * Sums qty of every bean whose part at pos equals target and whose other parts equal each
     * non-empty selection. E.g. beans "CRed|SL" (3), "CRed|SM" (2) and "CBlue|SL" (4), with
     * skuParts {"CRed",""}, pos 1 and target "SL", give 3. Each display must split into at least
     * skuParts.length parts.
     */
    public static int sumQtyMatching(ArrayList<SkuStuckBean> skuStucks, int pos, String target, String[] skuParts) {
        int result = 0;
        for (SkuStuckBean s : skuStucks) {
            String[] parts = splitSku(s.getSkuDisplay());
            boolean match = true;
            for (int i = 0; i < skuParts.length; i++) {
                if (i == pos) continue;
                String skuValue = skuParts[i];
                // An empty selection imposes no constraint; once any part differs, match stays
                // false for that bean.
                if (!StringUtils.isEmpty(skuValue) && !parts[i].equals(skuValue)) {
                    match = false;
                }
            }
            if (match && parts[pos].equals(target)) {
                result += s.getQty();
            }
        }
        return result;
    }

    public static SkuStuckBean findSku(ArrayList<SkuStuckBean> skuStucks, String[] skuParts) {
        // Rebuilds the display key by joining all selections with '|'. A partial selection such as
        // {"CRed",""} gives "CRed|", which equals no display with both parts filled, so only a
        // complete selection finds a bean. Returns null when nothing matches.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < skuParts.length; i++) {
            sb.append(skuParts[i]);
            if (i < skuParts.length - 1) sb.append("|");
        }
        String key = sb.toString().trim();
        DebugLogger.d(key);
        for (SkuStuckBean s : skuStucks) {
            if (s.getSkuDisplay().equals(key)) {
                return s;
            }
        }
        return null;
    }

    public static String valueAt(String[] skuParts, int clickPosition) {
        return skuParts[clickPosition];
    }

    /**
     * 获取所有做空值的索引
     */
    public static ArrayList<Integer> getEmptySpecs(String[] parts) {
        // Collects, in ascending order, the indexes that StringUtils.isEmpty reports as empty.
        ArrayList<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < parts.length; i++) {
            if (StringUtils.isEmpty(parts[i])) {
                indexes.add(i);
            }
        }
        return indexes;
    }
    
    public static String attributeLabel(String skuLetter) {
        // Maps the type letter to a display label, ignoring case; an unknown letter or null gives
        // "".
        if ("C".equalsIgnoreCase(skuLetter)) {
            return "颜色";
        }else if ("S".equalsIgnoreCase(skuLetter)) {
            return "尺码";
        }else if ("M".equalsIgnoreCase(skuLetter)) {
            return "度量";
        }else if ("V".equalsIgnoreCase(skuLetter)) {
            return "版本";
        }else if ("P".equalsIgnoreCase(skuLetter)) {
            return "套餐";
        }else if ("R".equalsIgnoreCase(skuLetter)) {
            return "功率";
        }else {
            return "";
        }
    }

    /**
     * @param override 排除的索引
     * @param parts    数据源
     */
    public static boolean isOtherEmpty(String[] parts, int override) {
        // True when every entry other than override is empty. This includes the case where
        // override is the only index; an override outside the array excludes nothing.
        boolean empty = true;
        for (int i = 0; i < parts.length; i++) {
            if (i != override) {
                if (!StringUtils.isEmpty(parts[i])) {
                    empty = false;
                }
            }
        }
        return empty;
    }

    public static String dropFirst(String target) {
        // Throws on an empty string, since index 1 is past its end.
        return target.substring(1, target.length());
    }

    /**
     * 取出
     */
    public static String[] splitSku(String sku) {
        // The pipe is escaped because split takes a regex. Trailing empty parts are dropped, so
        // "CRed|" splits into one part.
        return sku.split("\\|");
    }

    public static String joinValues(String skuDisplay) {
        StringBuilder sb = new StringBuilder();
        // Strips each type letter before joining with spaces, e.g. "CRed|SL" becomes "Red L".
        String[] parts = stripFirstChars(skuDisplay);
        for (String s : parts) {
            sb.append(s).append(" ");
        }
        return sb.toString().trim();
    }
    public static String firstChar(String[] skuParts, int i) {
        // Reads the one-letter attribute type of part i; an empty part throws.
        return skuParts[i].substring(0, 1);
    }


    private static String dropFirstChar(String[] skuParts, int i) {
        String arti = skuParts[i];
        return arti.substring(1, arti.length());
    }
    /**
     * 去掉前面的类型表示字符
     * S/M
     */
    public static String[] stripFirstChars(String skuDisplay) {
        // Same as splitSku but with each part's leading type letter removed, so every part must be
        // non-empty.
        String[] skuParts = splitSku(skuDisplay);
        String[] _skuParts = new String[skuParts.length];
        for (int i = 0; i < skuParts.length; i++) {
            _skuParts[i] = dropFirstChar(skuParts, i);
        }
        return _skuParts;
    }


    /**
     * 取得SKU各个字段第一个字母
     */
    public static String[] splitSkuNames(String sku) {
        // Returns only the type letters, e.g. "CRed|SL" gives {"C","S"}, which attributeLabel can
        // turn into labels.
        String[] skuParts = splitSku(sku);
        String[] skuSymbolName = new String[skuParts.length];
        for (int i = 0; i < skuParts.length; i++) {
            skuSymbolName[i] = firstChar(skuParts, i);
        }
        return skuSymbolName;
    }

}
