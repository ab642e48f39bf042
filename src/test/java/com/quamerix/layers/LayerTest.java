/*
 * Checks that act finds the node under a point and collide the node a box overlaps, a miss giving
 * a result whose isZero() is true.
 */
package com.quamerix.layers;

import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quamerix.sprite.GameObject;
import org.junit.Test;

public class LayerTest {
	private static final TextureRegion BOX = new TextureRegion() {
		@Override
		public int getRegionWidth() {
			return 10;
		}

		@Override
		public int getRegionHeight() {
			return 10;
		}
	};

	private final Layer layer = Layer.make();
	private final GameObject a = add(5, 5), b = add(15, 5);

	private GameObject add(float x, float y) {
		GameObject node = new GameObject(x, y, BOX);
		layer.add(node);
		return node;
	}

	@Test
	public void actFindsTouchedNode() {
		assertSame(a, layer.act(1, 9));
		assertSame(b, layer.act(19, 1));
		// The expected misses hold only if a box is centred on its position and its edges don't
		// count: (10, 5) lies on the edge that a and b share.
		assertTrue(layer.act(10, 5).isZero());
		assertTrue(layer.act(5, 10).isZero());
		layer.remove(a);
		assertTrue(layer.act(1, 9).isZero());
	}

	@Test
	public void collideFindsOverlappingNode() {
		assertSame(a, layer.collide(new GameObject(14, 14, BOX)));
		assertSame(b, layer.collide(new GameObject(15, 14, BOX)));
		assertTrue(layer.collide(new GameObject(25, 5, BOX)).isZero());
		assertTrue(layer.collide(new GameObject(5, 15, BOX)).isZero());
	}
}
