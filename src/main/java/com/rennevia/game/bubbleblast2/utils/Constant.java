/*
 * Shared constants: the platform line separator, the UTF-8 encoding name, a separator token,
 * credential placeholders, and three service URL prefixes ending in "a=" so that a value can be
 * appended. The URL prefixes are not final and can be reassigned at run time.
 */
package com.rennevia.game.bubbleblast2.utils;

public class Constant {
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");
    public static final String APP_ID = "APP_ID_PLACEHOLDER";
    public static final String PWD = "PASSWORD_PLACEHOLDER";
    public static final String ENCODING_UTF8 = "utf-8";
    public static final String SIGN = "#o#";
    public static String STAT_URL = "http://service.example/s/t.php?t=0&a=";
    public static String SUBMIT_LEVEL_INFO_URL = "http://service.example/s/blast.php?t=0&a=";
    public static String GET_LEVEL_SOLUTION_URL = "http://service.example/s/blast.php?t=1&a=";
}
