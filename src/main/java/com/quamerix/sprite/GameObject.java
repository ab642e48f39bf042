/*
 * Represents a drawable, touchable object placed by a center anchor, with its position kept as the
 * bottom-left corner, half the size below and left of the anchor. Anchor setters and setRegion
 * recompute the corner from the anchor, while hit tests and drawing read the corner. Actions are
 * handed to the shared Director, and the object keeps a back-reference to the layer that holds it.
 */
package com.quamerix.sprite;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;
import com.quamerix.anim.Director;
import com.quamerix.anim.Fragment;
import com.quamerix.anim.instant.FuncCallBack;
import com.quamerix.layers.Layer;
import com.quamerix.utils.CGPoint;
import com.quamerix.utils.CollideUtils;

/**
 * 精灵，和屏幕交互的对象 拥有Layer很多动作作用于父节点
 */
public class GameObject {
	/**
	 * Shared sentinel that Layer lookups return for no match; test for it with isZero rather than
	 * against null.
	 */
	private static final GameObject ZERO_GAME_OBJECT = new GameObject(0, 0);

	public static GameObject getZero() {
		return ZERO_GAME_OBJECT;
	}

	public GameObject(float anchorX, float anchorY, TextureRegion region) {
		this(anchorX, anchorY);
		setRegion(region);
	}

	public GameObject(float anchorX, float anchorY) {
		this(new Vector3(anchorX, anchorY, 0));
	}

	public GameObject(Vector3 anchorPosition) {
		this.anchorPosition = anchorPosition;
		// The half sizes are still zero here, so the corner equals the anchor until a region or a
		// new anchor is set.
		position = new Vector3(anchorPosition.x - halfWidth, anchorPosition.y - halfHeight, 0);
	}

	public boolean isTouch(float touchX, float touchY) {
		// The comparisons are strict, so a touch exactly on an edge does not count.
		return touchX > position.x && touchX < position.x + width && touchY > position.y && touchY < position.y + height;
	}

	public boolean isTouch(CGPoint point) {
		return isTouch(point.x, point.y);
	}

	public boolean isCollide(GameObject target) {
		return CollideUtils.collideRects(this, target);
	}

	public void runAction(Fragment fragment) {
		Director.getInstance().addAction(fragment, this);
	}

	public void stopAllAction() {
		Director.getInstance().removeAllActions(this);
	}

	public void stopAction(Fragment fragment) {
		Director.getInstance().removeAction(fragment);
	}

	public void stopAction(int tag) {
		Director.getInstance().removeAction(tag, this);
	}

	public void pauseActions() {
		pause = true;
	}

	public void resumeActions() {
		pause = false;
	}

	public boolean isPause() {
		return pause;
	}

	public void setLayer(Layer layer) {
		parentLayer = layer;
	}

	public Layer getLayer() {
		return parentLayer;
	}

	public void removeFromLayer() {
		if (parentLayer != null) {
			parentLayer.remove(this);
		}
		// This runs even when there is no layer, so a detached object still has its actions
		// cleared.
		stopAllAction();
	}

	public float getX() {
		return position.x;
	}

	protected void setX(float x) {
		position.x = x;
	}

	public float getY() {
		return position.y;
	}

	protected void setY(float y) {
		position.y = y;
	}

	public float getAnchorX() {
		return anchorPosition.x;
	}

	public float getAnchorY() {
		return anchorPosition.y;
	}

	public Vector3 getPosition() {
		return position;
	}

	protected void setPosition(float x, float y) {
		position.set(x, y, 0);
	}

	public void setAnchorPosition(float x, float y) {
		this.anchorPosition.set(x, y, 0);
		// Reads the anchor back so the corner stays half the size away from it; a 40x20 object
		// anchored at (100,100) gets its corner at (80,90).
		setPosition(getAnchorX() - getHalfWidth(), getAnchorY() - getHalfHeight());
	}

	public void setAnchorPosition(Vector3 position) {
		setAnchorPosition(position.x, position.y);
	}

	public void setAnchorPosition(CGPoint position) {
		setAnchorPosition(position.x, position.y);
	}

	/**
	 * Changes one axis only; the other coordinate of both the corner and the anchor is left as it
	 * was.
	 */
	public void setAnchorX(float x) {
		this.anchorPosition.x = x;
		setX(x - getHalfWidth());
	}

	public void setAnchorY(float y) {
		this.anchorPosition.y = y;
		setY(y - getHalfHeight());
	}

	public CGPoint getCGPosition() {
		return CGPoint.make(anchorPosition.x, anchorPosition.y);
	}

	public TextureRegion getRegion() {
		return region;
	}

	public void setRegion(TextureRegion region) {
		this.region = region;
		if (region != null) {
			width = region.getRegionWidth();
			height = region.getRegionHeight();
			// This is float division, so an odd width such as 33 gives 16.5.
			halfWidth = width / 2;
			halfHeight = height / 2;
			// Keeps the anchor fixed and moves the corner to match the new size.
			setPosition(getAnchorX() - getHalfWidth(), getAnchorY() - getHalfHeight());
		}
	}

	public void draw(SpriteBatch batcher) {
		if (region != null) {
			// Setting the origin at the half sizes makes scale and rotation pivot about the
			// center.
			batcher.draw(region, getX(), getY(), getHalfWidth(), getHalfHeight(), getWidth(), getHeight(), scaleX, scaleY, rotation);
		}
	}

	public void drawNoLimit(SpriteBatch batcher) {
		if (region != null) {
			batcher.draw(region, getX(), getY());
		}
	}

	public int getTag() {
		return tag;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public float getWidth() {
		return width;
	}

	public float getHalfWidth() {
		return halfWidth;
	}

	/**
	 * Only the size changes here; the corner does not move until the next anchor or region update.
	 */
	public void setWidth(float width) {
		this.width = width;
		halfWidth = width / 2;
	}

	public float getHeight() {
		return height;
	}

	public float getHalfHeight() {
		return halfHeight;
	}

	public void setHeight(float height) {
		this.height = height;
		halfHeight = height / 2;
	}

	public float getRotation() {
		return rotation;
	}

	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public float getScaleX() {
		return scaleX;
	}

	public void setScaleX(float scaleX) {
		this.scaleX = scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void setScaleY(float scaleY) {
		this.scaleY = scaleY;
	}

	public void setScale(float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	public void resetScale() {
		setScale(1, 1);
	}

	public boolean isDrawNoLimit() {
		return isDrawNoLimit;
	}

	public void setDrawNoLimit(boolean isDrawNoLimit) {
		this.isDrawNoLimit = isDrawNoLimit;
	}

	public boolean isZero() {
		return this == ZERO_GAME_OBJECT;
	}

	/**
	 * A callback that detaches its target from its layer and stops its actions, for use wherever a
	 * FuncCallBack is expected.
	 */
	protected static final FuncCallBack removeCallBack = new FuncCallBack() {

		@Override
		public void act(GameObject target) {
			target.removeFromLayer();
		}
	};

	protected TextureRegion region;

	protected float height;
	protected float width;
	protected float halfWidth;
	protected float halfHeight;

	protected float rotation = 0.0f;
	protected float scaleX = 1.0f;
	protected float scaleY = 1.0f;

	/**
	 * The bottom-left corner, used for drawing and hit tests.
	 */
	protected Vector3 position;// 位置
	protected Vector3 anchorPosition;// 锚点的位置

	protected int tag;

	protected boolean isDrawNoLimit = false;

	protected boolean pause = false;// Action运动脉冲是否被暂停了？

	protected Layer parentLayer;
}
