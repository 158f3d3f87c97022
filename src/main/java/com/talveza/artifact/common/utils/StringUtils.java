package com.talveza.artifact.common.utils;

/**
 * String helpers for display.
 */
public class StringUtils {

    /**
     * True for null and "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Masks the middle four digits of an 11-digit phone number: "13812345678" gives "138****5678".
     * Other strings are returned unchanged.
     */
    public static String hideUserPhone(String phone) {
        if (phone == null) {
            return null;
        }
        return phone.replaceAll("^(\\d{3})\\d{4}(\\d{4})$", "$1****$2");
    }

    /**
     * Puts a space after every fourth character of a card number: "1000113100001234" gives
     * "1000 1131 0000 1234 " (callers trim the trailing space).
     */
    public static String setFileAddSpace(String cardNo) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < cardNo.length(); i++) {
            sb.append(cardNo.charAt(i));
            if ((i + 1) % 4 == 0) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    /**
     * Splits an amount at its decimal point: "12.50" gives {"12", "50"}; "12" gives {"12"}.
     */
    public static String[] splitString(String money) {
        return money.split("\\.");
    }

    /**
     * Plain text of an HTML fragment: tags removed and the common entities replaced.
     */
    public static String getTextByHtml(String html) {
        if (html == null) {
            return "";
        }
        return html.replaceAll("<[^>]*>", "")
                .replace("&nbsp;", " ")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&#39;", "'")
                .replace("&amp;", "&");
    }
}
