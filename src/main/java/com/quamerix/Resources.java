/*
 * Static registry for libGDX resources that must be disposed. Each registry overload adds its
 * argument to one shared list and returns it, so a resource can be loaded and registered in a
 * single expression. Textures also get linear filtering and clamp-to-edge wrapping, and
 * Game.dispose releases everything through dispose.
 */
package com.quamerix;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.Texture.TextureWrap;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

public class Resources
{

	/**
	 * An unordered Array with an initial capacity of 100, which grows as needed; registering the
	 * same object twice would dispose it twice.
	 */
	private static Array<Disposable> res = new Array<Disposable>(false, 100);

	public static Texture registry(Texture t)
	{
		t.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		t.setWrap(TextureWrap.ClampToEdge, TextureWrap.ClampToEdge);
		res.add(t);
		return t;
	}

	public static TextureAtlas registry(TextureAtlas t)
	{
		res.add(t);
		return t;
	}

	public static BitmapFont registry(BitmapFont t)
	{
		res.add(t);
		return t;
	}

	public static Sound registry(Sound s)
	{
		res.add(s);
		return s;
	}

	public static Music registry(Music m)
	{
		res.add(m);
		return m;
	}

	/**
	 * Disposes every registered resource and empties the array.
	 */
	public static void dispose()
	{
		for (Disposable d : res)
		{
			d.dispose();
		}
		res.clear();
		Gdx.app.log(FreeTime.TAG, "Dispose all resources.");
	}

}
