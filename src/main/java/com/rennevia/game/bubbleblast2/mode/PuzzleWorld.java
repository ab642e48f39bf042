/*
 * Runs one puzzle round. An accepted tap hits an intact bubble, which puts foam into
 * bubbleFoamLayer, and update lets that foam hit further bubbles before it judges the round: the
 * player wins when all bubbles and foam are gone within the touch budget and loses when the budget
 * is spent with any left. isLock blocks new taps until the foam layer empties. currentSolution
 * records the taps, and bestSolution holds the server's solution for tips and for deciding whether
 * to submit. PuzzleWorldRenderer reads the package-private layers, tip and solution fields
 * directly.
 */
package com.rennevia.game.bubbleblast2.mode;

import com.rennevia.game.bubbleblast2.Assets;
import com.rennevia.game.bubbleblast2.AudioManager;
import com.rennevia.game.bubbleblast2.GameConfig;
import com.rennevia.game.bubbleblast2.level.Level;
import com.rennevia.game.bubbleblast2.level.LevelSolution;
import com.rennevia.game.bubbleblast2.level.LevelSolver;
import com.rennevia.game.bubbleblast2.sprite.Bubble;
import com.quamerix.FreeTime;
import com.quamerix.anim.instant.CallBackFragment;
import com.quamerix.anim.instant.FuncCallBack;
import com.quamerix.anim.interval.ClickFragment;
import com.quamerix.anim.interval.SequenceFragment;
import com.quamerix.layers.Layer;
import com.quamerix.sprite.GameObject;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class PuzzleWorld {
	/**
	 * Set by an accepted tap and released in judgeWorldStatus once no foam remains.
	 */
	private AtomicBoolean isLock = new AtomicBoolean(false);
	private AtomicInteger touchCount = new AtomicInteger(0);
	private boolean isGameWin = false;
	private boolean isGameOver = false;
	/**
	 * Once set, the round is no longer judged, so the win or lose sound and any submission happen
	 * only once per round.
	 */
	private boolean isOver = false;
	private Level level;

	Layer bubbleLayer;
	Layer bubbleFoamLayer;
	LevelSolution bestSolution;
	private LevelSolution currentSolution;
	GameConfig config;
	GameObject tip;
	boolean isShowTip = false;

	private FuncCallBack tipCallBack = new FuncCallBack() {
		@Override
		public void act(GameObject target) {
			PuzzleWorld.this.toggleShowTip();
		}
	};

	public PuzzleWorld(Level level) {
		this.level = level;
		bubbleLayer = Layer.make();
		bubbleFoamLayer = Layer.make();
		bestSolution = new LevelSolution(level);
		currentSolution = new LevelSolution(level);
		config = (GameConfig) FreeTime.Config;
		tip = new GameObject(50, 50, Assets.notip);
		fingerObject = new GameObject(0,0,Assets.bubbleD);
		initLevel();
	}

	/**
	 * reset runs before loadSolution so that a best solution kept from another level is cleared
	 * before it decides whether to fetch a new one.
	 */
	private void initLevel() {
		reset();
		bubbleLayer.addAll(level.getNodes());
		loadSolution();
	}

	public void reset() {
		bubbleLayer.removeAll();
		bubbleFoamLayer.removeAll();
		currentSolution.clear();
		isGameWin = false;
		isGameOver = false;
		isOver = false;
		isLock.set(false);
		touchCount.set(0);
		isShowTip = false;
		// Steps kept from another level are dropped, so a win here is judged as having no best.
		if (!bestSolution.isLoaded()) {
			bestSolution.clear();
		}
		// The tip icon shows as unavailable unless a loaded best exists and the config allows tips
		// for this level number.
		if (!bestSolution.isLoaded()||!config.canTip(level.getId())) {
			clearGetSolution();
		}
	}

	public void update(float deltaTime) {
		// Collisions run first, so hits made this frame count before the round is judged.
		collideBubbleFoam();
		judgeWorldStatus();
	}

	private void judgeWorldStatus() {
		if (!bubbleFoamLayer.hasNodes()) {
			isLock.set(false);
		}
		if (!isOver && !isLock.get()) {
			// With touchMax 3, a third tap that leaves bubbles is a loss, while a third tap whose
			// chain clears everything is a win.
			if (touchCount.get() >= level.getTouchMax() && hasBubble()) {
				isOver = true;
				isGameOver = true;
				AudioManager.playLose();
			} else if (touchCount.get() <= level.getTouchMax()
					&& !hasBubble()) {
				isOver = true;
				isGameWin = true;
				// Submission happens before the win sound plays.
				submitSolution();
				AudioManager.playWin();
			}
		}
	}

	private boolean hasBubble() {
		return bubbleLayer.hasNodes() || bubbleFoamLayer.hasNodes();
	}

	private void collideBubbleFoam() {
		GameObject b;
		GameObject node;
		Bubble actor;
		for (Iterator<GameObject> it = bubbleFoamLayer.getNodes()
				.iterator(); it.hasNext();) {
			b = it.next();
			node = bubbleLayer.collide(b);
			// isZero marks that nothing was hit.
			if (!node.isZero()) {
				actor = (Bubble) node;
				// Foam that reaches a bubble which is already broken is not consumed and can go on
				// to hit another bubble.
				if (!actor.isBroken()) {
					actor.hit(bubbleFoamLayer);
					b.removeFromLayer();
					AudioManager.playTouch();
				}
			}
		}
	}

	/**
	 * A probe sprite moved to the touch point so that taps use the same collide check as the foam.
	 */
	private GameObject fingerObject;

	public void touch(int x, int y) {
		// The tip icon is checked first, so tips work even while taps are locked.
		if (tip.isTouch(x, y)) {
			showTip();
		} else if (!isLock.get()) {
			fingerObject.setAnchorPosition(x, y);
			GameObject node = bubbleLayer.collide(fingerObject);
			if (!node.isZero()) {
				Bubble actor = (Bubble) node;
				if (!actor.isBroken()) {
					actor.hit(bubbleFoamLayer);
					isLock.set(true);
					touchCount.incrementAndGet();
					// Records the bubble's 1-based grid index, the same number the tip display
					// shows.
					currentSolution.addStep(actor.getIndex());
					AudioManager.playTouch();
				}
			}
		}
	}

	private void submitSolution() {
		// A best of 4 steps and a current of 3 is submitted. A current solution is also sent when
		// no best is known, whether it failed to load or was never fetched.
		if (bestSolution.isLoaded() && currentSolution.betterThan(bestSolution)) {
			LevelSolver.submitSolution(currentSolution);
		} else if (bestSolution.isEmpty()) {
			LevelSolver.submitSolution(currentSolution);
		}
	}

	private void loadSolution() {
		// A request is made only when no matching best is held and the config allows tips for this
		// level.
		if(!bestSolution.isLoaded()&&config.canTip(level.getId()))
			LevelSolver.getSolution(bestSolution, this);
	}

	private void showTip() {
		// The click animation plays first, then the callback toggles the tip.
		tip.runAction(SequenceFragment.actions(ClickFragment
				.action(), CallBackFragment.action(tipCallBack)));
	}

	public void replay() {
		// The file is reread so that the bubbles start fresh, with none broken.
		level.reload();
		initLevel();
	}

	public void dispose() {

	}

	/**
	 * initLevel runs only when the level actually advanced.
	 */
	public boolean nextLevel() {
		boolean ok = false;
		if (level.nextLevel()) {
			initLevel();
			ok = true;
		}
		return ok;
	}

	public boolean isGameWin() {
		return isGameWin;
	}

	public boolean isGameOver() {
		return isGameOver;
	}

	public int getRemainTouchCount() {
		return level.getTouchMax() - touchCount.get();
	}
	
	public int getMaxTouchCount(){
		return level.getTouchMax();
	}

	public int getScore() {
		return 0;
	}

	public void toggleShowTip() {
		// Each toggle, whether on or off, spends one tip count through decCount.
		if (bestSolution.isLoaded()&&config.canTip(level.getId())) {
			config.decCount(level.getId());
			isShowTip = !isShowTip;
		}
	}

	/**
	 * Called by LevelSolver from its background task once the steps are in place.
	 */
	public void doneGetSolution() {
		tip.setRegion(Assets.tip);
	}

	public void clearGetSolution() {
		tip.setRegion(Assets.notip);
	}

	public String getLevel() {
		return Integer.toString(level.getId());
	}

}
