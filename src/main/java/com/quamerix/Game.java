/*
 * Base libGDX application that owns one active Screen, a SpriteBatch and an orthographic camera,
 * and forwards lifecycle and input events to the screen. create builds the engine (input routing,
 * batch, camera, config) before the first screen is set. Each render frame clears the screen,
 * applies the camera, clamps the delta, then advances the scheduler, the screen and the Director,
 * in that order. Touch and mouse coordinates are unprojected through the camera into world space
 * before the screen receives them.
 */
package com.quamerix;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.quamerix.anim.Director;

public abstract class Game implements ApplicationListener, InputProcessor
{
	public static final String ACTION_OPENFEINT = "Dashboard";
	public static final String ACTION_MORE_GAME = "more_games";
	public static final String ACTION_OPENFEINT_POST_SCORE = "openfeint_post_score";
	public static final String ACTION_OPENFEINT_ACHIEVEMENT = "openfeint_post_achievement";
	public static String TAG = Game.class.getSimpleName();
	
	private Screen screen;
	/**
	 * Upper bound in seconds on the delta handed to the scheduler, screen and Director each frame.
	 */
	private float animationInterval = 1f / 60f;
	SpriteBatch batcher;
	OrthographicCamera orCamera;

	@Override
	public void create()
	{
		createEngine();
		setScreen(createStartScreen());
	}

	@Override
	public void dispose()
	{
		// The screen is disposed before the shared resources so it can still reach them while it
		// releases its own state.
		if (screen != null) screen.dispose();
		Resources.dispose();
		FreeTime.Config = null;
		batcher.dispose();
	}

	@Override
	public void pause()
	{
		if (screen != null) screen.pause();
	}

	@Override
	public void resume()
	{
		if (screen != null) screen.resume();
	}

	@Override
	public void render()
	{
		if (screen != null)
		{
			Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
			orCamera.update();  
			orCamera.apply(Gdx.app.getGraphics().getGL10());
			batcher.setProjectionMatrix(orCamera.combined);
			// The delta is clamped, so after a 0.1 s stall the default cap passes only about
			// 0.0167 s and animations slow down rather than jump ahead.
			float dt = Math.min(Gdx.graphics.getDeltaTime(), animationInterval);
			FTScheduler.getInstance().update(dt);
			screen.update(dt);
			Director.getInstance().render(batcher, dt);
		}
	}

	@Override
	public void resize(int width, int height)
	{
		if (screen != null) screen.resize(width, height);
	}

	public void createEngine()
	{
		// Game itself is the input processor, so every input event passes through the forwarding
		// methods below.
		Gdx.input.setInputProcessor(this);
		batcher = new SpriteBatch();
		orCamera = createCamera();
		// Must run before loadConfig so that Config.getSharedPreferences opens the store named
		// after the concrete subclass's package.
		Config.SHARED_PREFS = getClass().getPackage().getName();
		FreeTime.Config = loadConfig();
		if(FreeTime.Config !=null){
			FreeTime.Config.load();
		}
	}
	
	/**
	 * Returns null by default, which leaves FreeTime.Config unset and skips load; subclasses
	 * override this to supply a Config.
	 */
	public Config loadConfig(){
		return null;
	}

	public abstract OrthographicCamera createCamera();

	public abstract Screen createStartScreen();

	public void setAnimationInterval(float time)
	{
		this.animationInterval = time;
	}

	public void setScreen(Screen nextScreen)
	{
		// When a screen is replaced, it is disposed and all Director actions are dropped, so no
		// action keeps running against the old screen's objects.
		if (screen != null)
		{
			screen.dispose();
			Director.getInstance().removeAllActions();
		}
		screen = nextScreen;
		Director.getInstance().goOn();
		// nextScreen must be non-null, since create is called on it directly.
		screen.create();
		// Gives the new screen the current surface size at once, instead of waiting for a resize
		// event.
		screen.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
	}

	public Screen getScreen()
	{
		return screen;
	}

	@Override
	public boolean keyDown(int keycode)
	{
		return screen != null ? screen.keyDown(keycode) : false;
	}

	@Override
	public boolean keyUp(int keycode)
	{
		return screen != null ? screen.keyUp(keycode) : false;
	}

	@Override
	public boolean keyTyped(char character)
	{
		return screen != null ? screen.keyTyped(character) : false;
	}

	/**
	 * One scratch vector reused by every pointer handler to avoid allocating on each event;
	 * unproject overwrites it in place.
	 */
	Vector3 touchPoint = new Vector3();

	@Override
	public boolean touchDown(int x, int y, int pointer, int button)
	{
		if (screen != null)
		{
			// Maps window pixels to camera world coordinates, which are then truncated to int
			// before they reach the screen.
			orCamera.unproject(touchPoint.set(x, y, 0));
			return screen.touchDown((int) touchPoint.x, (int) touchPoint.y,
					pointer, button);
		}
			return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button)
	{
		if (screen != null)
		{
			orCamera.unproject(touchPoint.set(x, y, 0));
			return screen.touchUp((int) touchPoint.x, (int) touchPoint.y,
					pointer, button);
		}
			return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer)
	{
		if (screen != null)
		{
			orCamera.unproject(touchPoint.set(x, y, 0));
			return screen.touchDragged((int) touchPoint.x,
					(int) touchPoint.y, pointer);
		}
			return false;
	}

	@Override
	public boolean mouseMoved(int x, int y)
	{
		if (screen != null)
		{
			orCamera.unproject(touchPoint.set(x, y, 0));
			// Mouse movement reaches the screen as touchMoved.
			return screen.touchMoved((int) touchPoint.x, (int) touchPoint.y);
		}
		return false;
	}

	@Override
	public boolean scrolled(int amount)
	{
		return screen != null ? screen.scrolled(amount) : false;
	}

	public SpriteBatch getSpriteBatch()
	{
		return batcher;
	}

	public OrthographicCamera getCamera(){
		return orCamera;
	}
	
	public float getAnimationInterval()
	{
		return animationInterval;
	}

}
