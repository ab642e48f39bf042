/*
 * Bubble sprite that grows through four types, A to D, each shown with a looping frame animation
 * tagged BUBBLE_TAG. Each hit plays the transition animation to the next type and then restarts
 * the loop for the new type. A hit on a type-D bubble marks it broken, plays the break animation,
 * removes the bubble, and releases four foams. The foams fly to the four edges of the field, then
 * remove themselves and play the wall sound.
 */
package com.rennevia.game.bubbleblast2.sprite;

import com.rennevia.game.bubbleblast2.Assets;
import com.rennevia.game.bubbleblast2.AudioManager;
import com.rennevia.game.bubbleblast2.SpriteFactory;
import com.quamerix.anim.FTAnimation;
import com.quamerix.anim.RepeatForeverFragment;
import com.quamerix.anim.instant.CallBackFragment;
import com.quamerix.anim.instant.FuncCallBack;
import com.quamerix.anim.interval.FrameFragment;
import com.quamerix.anim.interval.MoveToFragment;
import com.quamerix.anim.interval.SequenceFragment;
import com.quamerix.layers.Layer;
import com.quamerix.sprite.GameObject;
import com.quamerix.utils.CGPoint;

public class Bubble extends GameObject {
    /**
     * Tag on the looping idle animation, so that showBubbleAnim can stop the current loop before
     * it starts another.
     */
    public final static int BUBBLE_TAG = 1000;
    public final static int MAX_TYPE = 4;

    public final static int BUBBLE_A = 1;
    public final static int BUBBLE_B = 2;
    public final static int BUBBLE_C = 3;
    public final static int BUBBLE_D = 4;

    public final static int BUBBLE_A_R = 13;
    public final static int BUBBLE_B_R = 18;
    public final static int BUBBLE_C_R = 25;
    public final static int BUBBLE_D_R = 32;

    public final static int WIDTH = 64;
    public final static int HEIGHT = 64;
    /**
     * Foam speed in world units per second; each foam's travel time is its distance divided by
     * this value.
     */
    private final static float VELOCITY = 240;
    /**
     * Shared by all foams: when a foam's move ends, it is removed from its layer and the wall
     * sound plays.
     */
    protected final static FuncCallBack removeFoamCallBack = new FuncCallBack() {
        @Override
        public void act(GameObject target) {
            target.removeFromLayer();
            AudioManager.playWall();
        }
    };
    private boolean isBroken = false;
    private int type = 0;
    private int index;

    public Bubble(float x, float y, int type, int index) {
        super(x, y);
        isDrawNoLimit = true;
        this.index = index;
        setType(type);
    }

    public boolean isBroken() {
        return isBroken;
    }

    public int getIndex() {
        return index;
    }

    /**
     * type is incremented before the branch, while t keeps the old type to choose the transition.
     * For example, a type-C bubble (3) becomes 4 and plays bubbleCToDAnimation, while a type-D
     * bubble (4) becomes 5, exceeds MAX_TYPE and breaks.
     */
    public void hit(Layer layer) {
        int t = type;
        type++;
        if (type > MAX_TYPE) {
            // isBroken is set at once, so callers see the bubble as broken even before the break
            // animation finishes.
            isBroken = true;
            runAction(SequenceFragment
                    .actions(
                            FrameFragment.action(
                                    Assets.bubbleDBreakAnimation.getSumFramesTime(),
                                    Assets.bubbleDBreakAnimation),
                            CallBackFragment.action(new FuncCallBack() {
                                @Override
                                public void act(GameObject target) {
                                    removeFromLayer();
                                }
                            })));
            productFoams(layer);
        } else {
            FTAnimation animation = null;
            // Only t values 1 to 3 match a case, so the starting type must be 1 to 4; any other t
            // leaves animation null.
            switch (t) {
                case BUBBLE_A:
                    animation = Assets.bubbleAToBAnimation;
                    break;
                case BUBBLE_B:
                    animation = Assets.bubbleBToCAnimation;
                    break;
                case BUBBLE_C:
                    animation = Assets.bubbleCToDAnimation;
                    break;
            }
            runAction(SequenceFragment.actions(FrameFragment.action(animation
                    .getSumFramesTime(), animation), CallBackFragment
                    .action(new FuncCallBack() {
                        @Override
                        public void act(GameObject target) {
                            // The callback reads type when the transition ends, so it shows the
                            // type current at that moment.
                            showBubbleAnim(type);
                        }
                    })));
        }
    }

    // Sends four foams from the bubble towards the top, right, bottom and left edges
    private void productFoams(Layer layer) {
        // Each travel time is the distance from the bubble's anchor to the target line (y 659 at
        // the top, x 480 on the right, 0 at the bottom and left) divided by VELOCITY. For an
        // anchor at (120, 300), the times are up 359/240 ≈ 1.50 s, right 1.5 s, down 1.25 s and
        // left 0.5 s.
        float upTime = (659f - getAnchorY()) / VELOCITY;
        GameObject foamA = SpriteFactory
                .productFoam(getAnchorX(), getAnchorY());
        layer.add(addFoamAction(foamA, upTime, foamA.getAnchorX(),
                659f));

        float rightTime = (480f - getAnchorX()) / VELOCITY;
        GameObject foamB = SpriteFactory
                .productFoam(getAnchorX(), getAnchorY());
        layer.add(addFoamAction(foamB, rightTime, 480f,
                foamB.getAnchorY()));

        float downTime = getAnchorY() / VELOCITY;
        GameObject foamC = SpriteFactory
                .productFoam(getAnchorX(), getAnchorY());
        layer.add(addFoamAction(foamC, downTime, foamC.getAnchorX(), 0f));


        float leftTime = getAnchorX() / VELOCITY;
        GameObject foamD = SpriteFactory
                .productFoam(getAnchorX(), getAnchorY());
        layer.add(addFoamAction(foamD, leftTime, 0f, foamD.getAnchorY()));
    }

    /**
     * Starts two actions side by side: an endless foam frame loop, and a move followed by
     * removeFoamCallBack, which takes the still-looping foam off its layer when the move ends.
     */
    private GameObject addFoamAction(GameObject foam, float time, float destX,
                                     float destY) {
        foam.runAction(RepeatForeverFragment.action(FrameFragment.action(
                Assets.bubbleFoamAnimation.getSumFramesTime(),
                Assets.bubbleFoamAnimation)));

        foam.runAction(SequenceFragment.actions(
                MoveToFragment.action(time, CGPoint.make(destX, destY)),
                CallBackFragment.action(removeFoamCallBack)));
        return foam;
    }

    /**
     * Used by the constructor to set the starting type and start its idle loop.
     */
    private void setType(int type) {
        this.type = type;
        showBubbleAnim(this.type);
    }

    public void showBubbleAnim(int state) {
        // The previous loop is stopped by tag first, so at most one idle loop runs; a state
        // outside 1 to 4 stops the loop and starts none.
        stopAction(BUBBLE_TAG);
        switch (state) {
            case BUBBLE_A:
                setRegion(Assets.bubbleA);
                runAction(RepeatForeverFragment.action(
                        FrameFragment.action(Assets.bubbleAAnimation
                                .getSumFramesTime(), Assets.bubbleAAnimation))
                        .setTag(BUBBLE_TAG));
                break;
            case BUBBLE_B:
                setRegion(Assets.bubbleB);
                runAction(RepeatForeverFragment.action(
                        FrameFragment.action(Assets.bubbleBAnimation
                                .getSumFramesTime(), Assets.bubbleBAnimation))
                        .setTag(BUBBLE_TAG));
                break;
            case BUBBLE_C:
                setRegion(Assets.bubbleC);
                runAction(RepeatForeverFragment.action(
                        FrameFragment.action(Assets.bubbleCAnimation
                                .getSumFramesTime(), Assets.bubbleCAnimation))
                        .setTag(BUBBLE_TAG));
                break;
            case BUBBLE_D:
                setRegion(Assets.bubbleD);
                runAction(RepeatForeverFragment.action(
                        FrameFragment.action(Assets.bubbleDAnimation
                                .getSumFramesTime(), Assets.bubbleDAnimation))
                        .setTag(BUBBLE_TAG));
                break;
        }
    }
}
