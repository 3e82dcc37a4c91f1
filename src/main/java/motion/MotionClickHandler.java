/*
 * Click handling for a motion scene transition. The constructor reads a target view id and action
 * bits from XML, attach installs the handler on that view when the layout's state suits the
 * action, and onClick picks a direction and drives the layout through the transition. Action bit 1
 * animates to the end, 16 animates to the start, 256 jumps to the end and 0x1000 jumps to the
 * start; the default, 17, toggles. detach clears the listener.
 */
package motion;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Xml;
import android.view.View;

import constraint.MotionAttrs;

public final class MotionClickHandler implements android.view.View.OnClickListener {
    private static final int NEVER = -1;
    private static final int COMPLETE = 1;
    private static final int START = 16;
    private static final int END = 256;
    private static final int TOGGLE = 17;
    public final TransitionConfig transition;
    public int viewId;
    public int action;

    public MotionClickHandler(Context context, TransitionConfig transition, XmlResourceParser parser) {
        // A viewId of -1 makes the layout itself the click target.
        this.viewId = -1;
        this.action = TOGGLE;
        this.transition = transition;
        
        AttributeSet attrs = Xml.asAttributeSet(parser);
        TypedArray menuA = context.obtainStyledAttributes(attrs, MotionAttrs.clickAttrs);
        final int N = menuA.getIndexCount();
        for (int i = 0; i < N; i++) {
            int attr = menuA.getIndex(i);
            // Attribute index 1 holds the target id and index 0 the action; an absent attribute
            // keeps its default.
            if (attr == 1) {
                this.viewId = menuA.getResourceId(attr, this.viewId);
            } else if (attr == 0) {
                this.action = menuA.getInt(attr, this.action);
            }
        }
        menuA.recycle();     
    }

    public final void attach(TouchListener motionLayout, int currentState, TransitionConfig t) {
        View target = motionLayout;
        if (this.viewId != -1) {
            target = motionLayout.findViewById(this.viewId);
        }

        if (target == null) {
            Log.e("MotionScene", "OnClick could not find id " + this.viewId);
            return;
        }

        int currentId = currentState;
        final int startId = t.startId;
        final int endId = t.endId;
        // A transition with no end state always gets the listener.
        if (endId == -1) {
            target.setOnClickListener(this);
            return;
        }
        int mode = 0;
        int i = this.action;

        // The listener is installed when an end-side bit (1 or 256) is set and the layout is at
        // endId, or when a start-side bit (16 or 0x1000) is set and the layout is at startId.
        mode |= ((i&1)!=0 && currentId==endId)?1:0;
        mode |= ((i&COMPLETE)!=0 && currentId==endId)?1:0;
        mode |= ((i&256)!=0 && currentId==endId)?1:0;
        mode |= ((i&16)!=0 && currentId==startId)?1:0;
        mode |= ((i&0x1000)!=0 && currentId==startId)?1:0;
        if (mode != 0) {
            target.setOnClickListener(this);
        }
    }


    public final void detach(TouchListener motionLayout) {
        // A handler with no view id was attached to the layout itself, and that listener is left
        // in place.
        if (this.viewId == -1) {
            return;
        }
        View view = motionLayout.findViewById(this.viewId);
        if (view == null) {
            Log.e("MotionScene", " (*)  could not find id " + this.viewId);
        } else {
            view.setOnClickListener(null);
        }
    }

    @Override
    public final void onClick(View view) {
        final TransitionConfig tc = this.transition;
        MotionScene motionScene = tc.motionScene;
        TouchListener motionLayout = motionScene.layout;
        if (!motionLayout.interactionEnabled) {
            return;
        }

        // With no end state: if there is no current state, the layout animates directly to
        // startId. Otherwise a copy of this transition is built, with the current state as its end
        // and startId as its start, and played to its end.
        if (tc.endId == NEVER) {
            int current = motionLayout.getCurrentState();
            if (current == NEVER) {
                motionLayout.transitionToState(tc.startId);
            } else {
                TransitionConfig newTransition = new TransitionConfig(motionScene, tc);
                newTransition.endId = current;
                newTransition.startId = tc.startId;
                motionLayout.setTransition(newTransition);
                motionLayout.transitionToEnd();
            }
            return;
        }
        TransitionConfig currentTransition = motionScene.currentTransition;
        boolean matchesForward = (this.action & (COMPLETE | END)) != 0;
        boolean matchesBackward = (this.action & (START | 0x1000)) != 0;
        boolean forward = matchesForward;
        boolean backward = matchesBackward;
        boolean allowReverse = matchesForward && matchesBackward;
        
        // When both forward and backward bits are set, as with 17, the layout decides the
        // direction. For example, progress 0.3 away from the end state goes forward, and progress
        // 0.7 goes backward.
        if (allowReverse) {
            if (currentTransition != tc) {
                motionLayout.setTransition(tc);
            }
            // Go forward unless the layout is already at the end or past the midpoint
            if (motionLayout.getCurrentState() != motionLayout.getEndState() && !(motionLayout.getProgress() > 0.5f)) {
                forward = true;
                backward = false;
            } else {
                forward = false;
                backward = true;
            }
        }
        
        // While another transition is active, a click counts only when the layout sits in this
        // transition's start or end state.
        if (tc != currentTransition) {
            // only react when the layout is in one of this transition's states
            int startId = tc.startId;
            int endId = tc.endId;
            if (endId == NEVER) {
                if (motionLayout.currentStateId == startId) {
                    return;
                }
            } else {
                int current = motionLayout.currentStateId;
                if (current != endId && current != startId) {
                    return;
                }
            }
        }
        
        // The cases are checked in this order and the first match wins: animate to end, animate to
        // start, jump to end, jump to start.
        if (forward && (this.action & 1) != 0) {
            motionLayout.setTransition(tc);
            motionLayout.transitionToEnd();
            return;
        }
        
        if (backward && (this.action & START) != 0) {
            motionLayout.setTransition(tc);
            motionLayout.transitionToStart();
            return;
        }
        
        if (forward && (this.action & END) != 0) {
            motionLayout.setTransition(tc);
            motionLayout.setProgress(1.0f);
            return;
        }
        
        if (backward && (this.action &0x1000) != 0) {
            motionLayout.setTransition(tc);
            motionLayout.setProgress(0.0f);
        }
    }
}
