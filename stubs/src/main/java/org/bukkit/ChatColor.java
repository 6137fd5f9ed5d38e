// Stand-in for the Bukkit API, written for this project's callers; not the real server.
package org.bukkit;

public final class ChatColor {

    private static final String CODES = "0123456789abcdefklmnor";

    private ChatColor() {
    }

    /**
     * Replaces altColorChar, where a colour or format code follows it, with the section sign.
     */
    public static String translateAlternateColorCodes(char altColorChar, String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            char code = Character.toLowerCase(chars[i + 1]);
            if (chars[i] == altColorChar && CODES.indexOf(code) >= 0) {
                chars[i] = '\u00A7';
                chars[i + 1] = code;
            }
        }
        return new String(chars);
    }
}
