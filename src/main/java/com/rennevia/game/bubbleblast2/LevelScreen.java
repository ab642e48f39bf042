/*
 * Draws one page of sixteen level cells with previous and next buttons, numbering the unlocked
 * cells and showing a lock on the rest. A tap either turns the page or, on an unlocked cell,
 * stores that level as current and opens the play screen.
 */
package com.rennevia.game.bubbleblast2;

import com.badlogic.gdx.graphics.g2d.BitmapFont.TextBounds;
import com.quamerix.FreeTime;
import com.quamerix.Game;
import com.quamerix.Screen;
import com.quamerix.sprite.GameObject;
import com.rennevia.game.bubbleblast2.level.Level;

/**
 * Level selection: the levels in pages of 4x4. Levels up to the highest unlocked one can be played.
 */
public class LevelScreen extends Screen {
	private static final int COLUMNS = 4;
	private static final int PAGE_SIZE = COLUMNS * COLUMNS;
	/**
	 * LEVEL_MAX (736) fills 46 whole pages.
	 */
	private static final int PAGE_COUNT = Level.LEVEL_MAX / PAGE_SIZE;

	private GameObject prev;
	private GameObject next;
	private GameObject[] cells = new GameObject[PAGE_SIZE];
	private int page;

	public LevelScreen(Game game) {
		super(game);
	}

	@Override
	public void create() {
		// Opens on the page of the highest unlocked level.
		page = (FreeTime.Config.getMaxLevel() - 1) / PAGE_SIZE;
		prev = new GameObject(120, 120, Assets.prev);
		next = new GameObject(360, 120, Assets.next);
		for (int i = 0; i < PAGE_SIZE; i++) {
			// Four columns 110 apart from x 75, and rows 110 apart going down from y 620: cell 5
			// is in column 1, row 1, at 185, 510.
			cells[i] = new GameObject(75 + i % COLUMNS * 110, 620 - i / COLUMNS * 110, Assets.unlock);
		}
	}

	private int getLevel(int cell) {
		// Levels count from 1: on page 1, cell 5 is level 16 + 5 + 1 = 22.
		return page * PAGE_SIZE + cell + 1;
	}

	@Override
	public void update(float deltaTime) {
		// The background is drawn without blending, then blending is turned back on for the
		// buttons, cells and text.
		batcher.disableBlending();
		batcher.begin();
		batcher.draw(Assets.levelBg, 0, 0);
		batcher.end();

		batcher.enableBlending();
		batcher.begin();
		prev.draw(batcher);
		next.draw(batcher);
		for (int i = 0; i < PAGE_SIZE; i++) {
			GameObject cell = cells[i];
			int level = getLevel(i);
			if (level <= FreeTime.Config.getMaxLevel()) {
				batcher.draw(Assets.unlock, cell.getX(), cell.getY());
				String text = Integer.toString(level);
				TextBounds bounds = Assets.font.getBounds(text);
				// Centers the number on the cell's anchor using the font's measured bounds.
				Assets.font.draw(batcher, text, cell.getAnchorX() - bounds.width / 2, cell.getAnchorY() + bounds.height / 2);
			} else {
				batcher.draw(Assets.lock, cell.getX(), cell.getY());
			}
		}
		batcher.end();
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		if (prev.isTouch(x, y) && page > 0) {
			page--;
		} else if (next.isTouch(x, y) && page < PAGE_COUNT - 1) {
			page++;
		}
		// Runs after any page change, so cells are read on the new page; the loop stops at the
		// first playable hit.
		for (int i = 0; i < PAGE_SIZE; i++) {
			// A locked level does nothing.
			if (cells[i].isTouch(x, y) && getLevel(i) <= FreeTime.Config.getMaxLevel()) {
				FreeTime.Config.setCurrentLevel(getLevel(i));
				game.setScreen(new PlayScreen(game));
				break;
			}
		}
		return false;
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
