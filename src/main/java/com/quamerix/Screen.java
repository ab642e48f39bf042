package com.quamerix;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Base of every screen. Game forwards lifecycle and input events to the current one; touches
 * arrive in world units, since Game unprojects them first.
 */
public abstract class Screen
{
	protected Game game;
	protected SpriteBatch batcher;

	public Screen(Game game)
	{
		this.game = game;
		this.batcher = game.getSpriteBatch();
	}

	public abstract void create();

	public abstract void update(float deltaTime);

	public abstract void resize(int width, int height);

	public abstract void pause();

	public abstract void resume();

	public abstract void dispose();

	public boolean keyDown(int keycode)
	{
		return false;
	}

	public boolean keyUp(int keycode)
	{
		return false;
	}

	public boolean keyTyped(char character)
	{
		return false;
	}

	public boolean touchDown(int x, int y, int pointer, int button)
	{
		return false;
	}

	public boolean touchUp(int x, int y, int pointer, int button)
	{
		return false;
	}

	public boolean touchDragged(int x, int y, int pointer)
	{
		return false;
	}

	public boolean touchMoved(int x, int y)
	{
		return false;
	}

	public boolean scrolled(int amount)
	{
		return false;
	}
}
