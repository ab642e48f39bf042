package com.quamerix.anim.interval;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.quamerix.anim.DirectorPool;
import com.quamerix.anim.Fragment;
import com.quamerix.sprite.GameObject;

/**
 * Runs its fragments one after the other on the same target. The next one starts and steps in the
 * frame the one before it ends, so a callback runs as soon as the move before it is done.
 */
public class SequenceFragment extends Fragment {
	private Fragment[] fragments;
	private int current;

	public static SequenceFragment actions(Fragment... fragments) {
		SequenceFragment sequence = DirectorPool.getInstance().obtain(SequenceFragment.class);
		sequence.fragments = fragments;
		return sequence;
	}

	@Override
	public void start(GameObject target) {
		super.start(target);
		current = 0;
		fragments[0].start(target);
	}

	@Override
	public void step(SpriteBatch batcher, float deltaTime) {
		float time = deltaTime;
		while (current < fragments.length) {
			Fragment fragment = fragments[current];
			fragment.step(batcher, time);
			if (!fragment.isDone()) {
				return;
			}
			fragment.stop();
			if (++current < fragments.length) {
				fragments[current].start(target);
				time = 0;
			}
		}
	}

	@Override
	public boolean isDone() {
		return current >= fragments.length;
	}

	@Override
	public void stop() {
		if (current < fragments.length) {
			fragments[current].stop();
		}
	}
}
