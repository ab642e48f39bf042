/*
 * Lazily created singleton pool of json-smart JSONParser objects built on the libGDX Pool. obtain
 * reuses a freed parser or creates a new one through newObject, and free returns a parser to the
 * pool for later reuse.
 */
package com.rennevia.game.bubbleblast2.utils;

import com.badlogic.gdx.utils.Pool;

import net.minidev.json.parser.JSONParser;

public class JSONParserPool extends Pool<JSONParser> {
    private static JSONParserPool instance;

    private JSONParserPool() {
    }

    public static JSONParserPool getInstance() {
        if (instance == null) {
            instance = new JSONParserPool();
        }
        return instance;
    }

    @Override
    protected JSONParser newObject() {
        // Every pooled parser is built with the same mode value, so any parser obtained from the
        // pool behaves the same way.
        return new JSONParser(192);
    }

    /**
     * These overrides only delegate to Pool; a parser is reused only if the caller frees it after
     * use.
     */
    @Override
    public JSONParser obtain() {
        return super.obtain();
    }

    @Override
    public void free(JSONParser object) {
        super.free(object);
    }
}
