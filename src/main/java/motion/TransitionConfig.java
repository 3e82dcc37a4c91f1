/*
 * Holds the settings of one motion scene transition: start and end constraint set ids,
 * interpolator, duration, stagger, swipe and arc options. It can be built for a single start id
 * with scene defaults, or from a transition XML element. In that case, start and end references
 * may load constraint sets into the scene's shared SparseArray. It can also be built as a copy of
 * another transition's timing and keyframe settings.
 */
package motion;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.SparseArray;
import android.util.TypedValue;
import android.util.Xml;

import java.util.ArrayList;

import constraint.ConstraintSetEditor;
import constraint.MotionAttrs;
import kr.co.branetor.kplayer.R;

public final class TransitionConfig {

    public int transitionId = -1;
    public boolean defaultTransition = false;
    public int startId = -1;
    /**
     * An endId that is still -1 after parsing marks the transition as a default one.
     */
    public int endId = -1;
    /**
     * 0 is the default; -1 means a named interpolator held in interpolatorName, and -2 a resource
     * held in interpolatorId.
     */
    public int interpolator = 0;
    public String interpolatorName = null;
    public int interpolatorId = -1;
    public int duration = 400;
    public float stagger = 0.0f;
    public final MotionScene motionScene;
    public ArrayList keyFrameList = new ArrayList();
    public KeyFrameNode keyFrames = null;
    public final ArrayList onSwipes = new ArrayList();
    public int pathMotionArc = 0;
    public boolean autoTransition = false;
    public int onSwipeTarget = -1;
    public int layoutDirection = 0;
    public int onSwipeMode = 0;

    public TransitionConfig(MotionScene motionScene, int i) {
        this.transitionId = -1;
        this.motionScene = motionScene;
        // This constructor always ends on the fixed view_transition id and takes the scene's
        // default duration and layout direction.
        this.endId = R.ViewIds.view_transition;
        this.startId = i;
        this.duration = motionScene.defaultDuration;
        this.layoutDirection = motionScene.defaultLayoutDirection;
    }

    public TransitionConfig(MotionScene motionScene, Context context, XmlResourceParser xmlResourceParser) {
        this.pathMotionArc = 0;
        this.autoTransition = false;
        this.onSwipeTarget = -1;
        this.onSwipeMode = 0;
        SparseArray<ConstraintSetEditor> constraintSetArray = motionScene.constraintSets;
        this.duration = motionScene.defaultDuration;
        this.layoutDirection = motionScene.defaultLayoutDirection;
        this.motionScene = motionScene;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlResourceParser), MotionAttrs.transitionAttrs);
        int indexCount = obtainStyledAttributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            if (index == 2) {
                this.startId = obtainStyledAttributes.getResourceId(index, -1);
                // A start that names a layout resource is loaded into a new ConstraintSetEditor
                // and registered in the scene under that same id. An XML resource is resolved by
                // the scene to the id it returns.
                String resourceTypeName = context.getResources().getResourceTypeName(this.startId);
                if ("layout".equals(resourceTypeName)) {
                    ConstraintSetEditor constraintSet = new ConstraintSetEditor();
                    constraintSet.load(context, this.startId);
                    constraintSetArray.append(this.startId, constraintSet);
                } else if ("xml".equals(resourceTypeName)) {
                    this.startId = motionScene.resolveXml(context, this.startId);
                }
            } else if (index == 3) {
                // The end reference follows the same rule as the start.
                this.endId = obtainStyledAttributes.getResourceId(index, this.endId);
                String resourceTypeName2 = context.getResources().getResourceTypeName(this.endId);
                if ("layout".equals(resourceTypeName2)) {
                    ConstraintSetEditor constraintSet2 = new ConstraintSetEditor();
                    constraintSet2.load(context, this.endId);
                    constraintSetArray.append(this.endId, constraintSet2);
                } else if ("xml".equals(resourceTypeName2)) {
                    this.endId = motionScene.resolveXml(context, this.endId);
                }
            } else if (index == 6) {
                TypedValue peekValue = obtainStyledAttributes.peekValue(index);
                // In TypedValue, type 1 is a reference and type 3 a string. A string with a slash
                // after its first character is still read as a resource id; for example,
                // "anim/bounce" has its slash at index 4 and gives -2. A plain name leaves
                // interpolator at -1.
                if (peekValue.type == 1) {
                    this.interpolatorId = obtainStyledAttributes.getResourceId(index, -1);
                    if (this.interpolatorId != -1) {
                        this.interpolator = -2;
                    }
                } else if (peekValue.type == 3) {
                    this.interpolatorName = obtainStyledAttributes.getString(index);
                    if (this.interpolatorName != null) {
                        if (this.interpolatorName.indexOf("/") > 0) {
                            this.interpolatorId = obtainStyledAttributes.getResourceId(index, -1);
                            this.interpolator = -2;
                        } else {
                            this.interpolator = -1;
                        }
                    }
                } else {
                    // Any other type is read as an integer interpolator code.
                    this.interpolator = obtainStyledAttributes.getInteger(index, this.interpolator);
                }
            } else if (index == 4) {
                this.duration = obtainStyledAttributes.getInt(index, this.duration);
                // Durations below 8 are raised to 8, so a value of 0 or 5 becomes 8.
                if (this.duration < 8) {
                    this.duration = 8;
                }
            } else if (index == 8) {
                this.stagger = obtainStyledAttributes.getFloat(index, this.stagger);
            } else if (index == 1) {
                this.pathMotionArc = obtainStyledAttributes.getInteger(index, this.pathMotionArc);
            } else if (index == 0) {
                this.transitionId = obtainStyledAttributes.getResourceId(index, this.transitionId);
            } else if (index == 9) {
                this.autoTransition = obtainStyledAttributes.getBoolean(index, this.autoTransition);
            } else if (index == 7) {
                this.onSwipeTarget = obtainStyledAttributes.getInteger(index, -1);
            } else if (index == 5) {
                this.layoutDirection = obtainStyledAttributes.getInteger(index, 0);
            } else if (index == 10) {
                this.onSwipeMode = obtainStyledAttributes.getInteger(index, 0);
            }
        }
        // An element with no end reference is flagged as a default transition.
        if (this.endId == -1) {
            this.defaultTransition = true;
        }
        // Recycling returns the TypedArray, so it comes only after every attribute has been read.
        obtainStyledAttributes.recycle();
    }
    /**
     * Copies the swipe target, interpolator settings, duration, stagger and layout direction. The
     * start and end ids, arc and auto flags are not copied and keep their -1, 0 or false values.
     * The keyframe list is the same object, so changes to it are seen by both transitions. A null
     * source leaves only the scene's default duration set.
     */
    public TransitionConfig(MotionScene motionScene, TransitionConfig transition) {
        this.pathMotionArc = 0;
        this.autoTransition = false;
        this.onSwipeTarget = -1;
        this.onSwipeMode = 0;
        this.motionScene = motionScene;
        this.duration = motionScene.defaultDuration;
        if (transition != null) {
            this.onSwipeTarget = transition.onSwipeTarget;
            this.interpolator = transition.interpolator;
            this.interpolatorName = transition.interpolatorName;
            this.interpolatorId = transition.interpolatorId;
            this.duration = transition.duration;
            this.keyFrameList = transition.keyFrameList;
            this.stagger = transition.stagger;
            this.layoutDirection = transition.layoutDirection;
        }
    }

}
