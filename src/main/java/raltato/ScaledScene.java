/*
 * Shows the nodes in realContent inside a JavaFX Scene. They are scaled by the smaller of the
 * scene-to-content width and height ratios, then shifted so the scaled content sits centered.
 * Values flow through a chain of lazily cached fields: the scene size and realWidth/realHeight
 * feed scale, and scale with the sizes feeds xoff and yoff. Those in turn feed the Translate and
 * Scale parts of a transforms sequence. Each variable has a flag short whose low three bits track
 * a two-pass invalidation: a first pass (phase 65 or 97) marks dependents stale, and a second pass
 * (92 or 94) lets them settle and be recomputed on the next read. userInit$ builds a ContentGroup
 * that registers as a dependent of this scene's transforms and content slots and is installed as
 * the scene's only content node.
 */
package raltato;

import com.sun.javafx.runtime.ErrorHandler;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.Util;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.SequenceRef;
import com.sun.javafx.runtime.sequence.Sequences;

import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.transform.Scale;
import javafx.scene.transform.Transform;
import javafx.scene.transform.Translate;

/**
 * Scene that scales its real content to fit the scene size, keeping the aspect ratio and centering it.
 */
@Public
public class ScaledScene extends Scene implements FXObject {
    /**
     * Total slot count for this class, including the inherited Scene slots. A value of -1 means
     * initOffsets has not run, and no VOFF$ value below is meaningful before it has.
     */
    private static int VCNT$ = -1;
    /**
     * Slot numbers of this class's variables, each a fixed distance below VCNT$. get$, set$,
     * elem$, size$, invalidate$ and varChangeBits$ all switch on varNum - VCNT$ using the same
     * distances, so changing a distance here means changing it in every switch.
     */
    private static int VOFF$realWidth;
    private static int VOFF$realHeight;
    private static int VOFF$width;
    private static int VOFF$height;
    private static int VOFF$contentWidth;
    private static int VOFF$contentHeight;
    private static int VOFF$scale;
    private static int VOFF$xoff;
    private static int VOFF$yoff;
    /**
     * Public offsets are the ones used outside this class's own dispatchers: ContentGroup
     * registers against VOFF$transforms and VOFF$content, and Sequences calls receive
     * VOFF$realContent.
     */
    public static int VOFF$realContent;
    private static int VOFF$translateX;
    private static int VOFF$translateY;
    private static int VOFF$scaleX;
    private static int VOFF$scaleY;
    public static int VOFF$transforms;
    public static int VOFF$content;

    /**
     * One flag short per variable. The low three bits are the invalidation state compared against
     * a phase; other bits are tested one by one in the compute, setter and sequence methods below.
     */
    private short VFLG$realWidth = 1;
    private short VFLG$realHeight = 1;
    private short VFLG$sceneWidth = 781;
    private short VFLG$sceneHeight = 781;
    private short VFLG$contentWidth = 781;
    private short VFLG$contentHeight = 781;
    private short VFLG$scale = 769;
    private short VFLG$xoff = 769;
    private short VFLG$yoff = 769;
    private short VFLG$realContent = 129;
    private short VFLG$translateX = 781;
    private short VFLG$translateY = 781;
    private short VFLG$translateTransform = 781;
    private short VFLG$scaleX = 781;
    private short VFLG$scaleY = 781;
    private short VFLG$scaleTransform = 781;
    private short VFLG$transformsSeq = 781;
    private short VFLG$contentSeq = 781;

    /**
     * Unscaled content width, assigned only through set$realWidth in this class; applyDefaults$
     * sets it to 150, and it feeds contentWidth and xoff.
     */
    @Public
    @SourceName("realWidth")
    private float $realWidth;
    @Public
    @SourceName("realHeight")
    private float $realHeight;
    /**
     * Cached copy of the inherited scene width, refreshed by refresh(); computeScale compares its
     * previous and current value to decide whether the ratio must be recomputed.
     */
    @ScriptPrivate
    @SourceName("_$1")
    private float sceneWidth;
    @ScriptPrivate
    @SourceName("_$2")
    private float sceneHeight;
    /**
     * Cached copy of $realWidth kept separately so computeScale can tell whether the content width
     * changed since the last scale.
     */
    @ScriptPrivate
    @SourceName("_$3")
    private float contentWidth;
    @ScriptPrivate
    @SourceName("_$4")
    private float contentHeight;
    /**
     * Fit factor min(width / contentWidth, height / contentHeight). It is read through
     * computeScale and feeds xoff, yoff, scaleX and scaleY.
     */
    @ScriptPrivate
    @SourceName("scale")
    private float scale;
    /**
     * Horizontal margin left on each side of the scaled content; copied into translateX.
     */
    @ScriptPrivate
    @SourceName("xoff")
    private float xoff;
    @ScriptPrivate
    @SourceName("yoff")
    private float yoff;
    /**
     * Nodes to display. It starts as the shared empty sequence, and the content slot and the inner
     * group both read their elements from here.
     */
    @Public
    @SourceName("realContent")
    private Sequence<? extends Node> $realContent = (Sequence) TypeInfo.getTypeInfo().emptySequence;
    /**
     * Cached copy of xoff; equalTranslateTransform compares its old and new value to decide
     * whether a new Translate is needed.
     */
    @ScriptPrivate
    @SourceName("_$5")
    private float translateX;
    @ScriptPrivate
    @SourceName("_$6")
    private float translateY;
    /**
     * Part 0 of the transforms sequence. translateTransformCount is 1 when this is non-null and 0
     * when building it returned null.
     */
    @ScriptPrivate
    @SourceName("_$7")
    private Translate translateTransform;
    @ScriptPrivate
    @SourceName("_$8")
    private int translateTransformCount = 0;
    @ScriptPrivate
    @SourceName("_$9")
    private float scaleX;
    @ScriptPrivate
    @SourceName("_$a")
    private float scaleY;
    /**
     * Part 1 of the transforms sequence; its index starts right after translateTransformCount.
     */
    @ScriptPrivate
    @SourceName("_$b")
    private Scale scaleTransform;
    @ScriptPrivate
    @SourceName("_$c")
    private int scaleTransformCount = 0;
    /**
     * firstChangedPart and lastChangedPart hold the lowest and highest transform part (0
     * translate, 1 scale) in the open change batch; a negative lastChangedPart (-1000) means no
     * batch is open.
     */
    @ScriptPrivate
    @SourceName("_$d")
    private int firstChangedPart = -1000;
    @ScriptPrivate
    @SourceName("_$e")
    private int lastChangedPart = -1000;
    /**
     * Number of transform parts that have had their first invalidation pass but not yet been
     * rebuilt; the range notification goes out when this returns to 0.
     */
    @ScriptPrivate
    @SourceName("_$f")
    private int pendingCount = 0;
    /**
     * Length of the transforms sequence once transformCount has built it. It is -1000 before that,
     * and afterwards is adjusted by each rebuilt part's count change.
     */
    @ScriptPrivate
    @SourceName("_$g")
    private int transformsSize = -1000;
    /**
     * Net length change of the transforms sequence within one batch; with changeStart and
     * changeEnd it forms the replaced range sent in the closing notification.
     */
    @ScriptPrivate
    @SourceName("_$h")
    private int sizeDelta = 0;
    @ScriptPrivate
    @SourceName("_$i")
    private int changeStart = 0;
    @ScriptPrivate
    @SourceName("_$j")
    private int changeEnd = 0;
    /**
     * True only while a part is being rebuilt during a second pass, so the invalidate methods do
     * not treat invalidations raised meanwhile as new pending parts.
     */
    @ScriptPrivate
    @SourceName("_$k")
    private boolean inlineUpdate$transforms = false;
    /**
     * Sequence object returned by get$ for the transforms slot. It stays the shared empty sequence
     * until get$ replaces it with a SequenceRef bound to this object and that slot.
     */
    @ScriptPrivate
    @SourceName("$transforms$ol$0")
    private Sequence<? extends Transform> $transformsSeq = (Sequence) TypeInfo.getTypeInfo().emptySequence;
    @ScriptPrivate
    @SourceName("$content$ol$1")
    private Sequence<? extends Node> $contentSeq = (Sequence) TypeInfo.getTypeInfo().emptySequence;

    /**
     * Assigns the slot numbers once and returns the total; later calls return the stored VCNT$.
     * The 18 slots follow Scene's own count. Example: if Scene.VCNT$() returned 40, VCNT$ would be
     * 58, realWidth 40, scale 46 and content 57.
     */
    public static int initOffsets() {
        if (VCNT$ != -1) return VCNT$;
        VCNT$ = Scene.VCNT$() + 18;
        VOFF$realWidth = VCNT$ - 18;
        VOFF$realHeight = VCNT$ - 17;
        VOFF$width = VCNT$ - 16;
        VOFF$height = VCNT$ - 15;
        VOFF$contentWidth = VCNT$ - 14;
        VOFF$contentHeight = VCNT$ - 13;
        VOFF$scale = VCNT$ - 12;
        VOFF$xoff = VCNT$ - 11;
        VOFF$yoff = VCNT$ - 10;
        VOFF$realContent = VCNT$ - 9;
        VOFF$translateX = VCNT$ - 8;
        VOFF$translateY = VCNT$ - 7;
        VOFF$scaleX = VCNT$ - 5;
        VOFF$scaleY = VCNT$ - 4;
        VOFF$transforms = VCNT$ - 2;
        VOFF$content = VCNT$ - 1;
        return VCNT$;
    }

    /**
     * Delegates to initOffsets, so asking for the count also fills the offsets if that has not
     * happened yet.
     */
    public int count$() { return initOffsets(); }

    /**
     * Extends the inherited width invalidation: after Scene's own handling, the cached sceneWidth
     * and xoff are invalidated too, so the scale and horizontal centering follow a resize. The
     * state guard on VFLG$width stops a repeated pass from fanning out twice.
     */
    @Override
    public void invalidate$width(int phase) {
        int state = VFLG$width & 7;
        if ((state & phase) == state) {
            super.invalidate$width(phase);
            // Clearing bits 0x22 turns the incoming phase into the downstream one: 97 becomes 65
            // and 94 becomes 92, while 65 and 92 pass through unchanged.
            int nextPhase = phase & ~0x22;
            invalidateWidth(nextPhase);
            invalidateXoff(nextPhase);
        }
    }

    @Override
    public void invalidate$height(int phase) {
        int state = VFLG$height & 7;
        if ((state & phase) == state) {
            super.invalidate$height(phase);
            int nextPhase = phase & ~0x22;
            invalidateHeight(nextPhase);
            invalidateYoff(nextPhase);
        }
    }

    /**
     * Assigns realWidth and pushes the change to its dependents. The 97 pass runs before the
     * store, so dependents are marked stale while the old value is still in place; the 94 pass
     * runs after it. The flags then return to state 1. An equal value is ignored unless bit 0x10
     * was clear beforehand, so the first assignment, such as the default 150, always propagates.
     */
    public final float set$realWidth(float value) {
        if ((this.VFLG$realWidth & 0x200) != 0) {
            restrictSet$(this.VFLG$realWidth);
        }
        float oldValue = this.$realWidth;
        short oldFlags = this.VFLG$realWidth;
        // Setting 0x18 up front is what makes a later assignment of the same value a no-op, since
        // the next call then sees bit 0x10 set in oldFlags.
        this.VFLG$realWidth |= 0x18;
        if (oldValue != value || (oldFlags & 0x10) == 0) {
            invalidateRealWidth(97);
            this.$realWidth = value;
            invalidateRealWidth(94);
        }
        this.VFLG$realWidth = (short) (this.VFLG$realWidth & ~7 | 1);
        return this.$realWidth;
    }

    /**
     * Records the pass in the state bits (phase >> 4: 97 gives 6, 94 gives 5, 65 gives 4, 92 gives
     * 5). It then notifies realWidth listeners and invalidates contentWidth and xoff.
     */
    private void invalidateRealWidth(int phase) {
        // Guard check: state 0 admits any pass. From state 1, a 97 or 65 pass proceeds; from 6, a
        // 94 pass proceeds; from 4, a 92 pass proceeds. Anything else is dropped, so each pass
        // runs once per change.
        int state = VFLG$realWidth & 7;
        if ((state & phase) == state) {
            VFLG$realWidth = (short) (VFLG$realWidth & ~7 | phase >> 4);
            int nextPhase = phase & ~0x22;
            notifyDependents$(VOFF$realWidth, nextPhase);
            invalidateContentWidth(nextPhase);
            invalidateXoff(nextPhase);
        }
    }

    /**
     * Height twin of set$realWidth: same ordering of the two passes around the store and the same
     * rule that the first assignment always propagates.
     */
    public final float set$realHeight(float value) {
        if ((this.VFLG$realHeight & 0x200) != 0) {
            restrictSet$(this.VFLG$realHeight);
        }
        float oldValue = this.$realHeight;
        short oldFlags = this.VFLG$realHeight;
        this.VFLG$realHeight |= 0x18;
        if (oldValue != value || (oldFlags & 0x10) == 0) {
            invalidateRealHeight(97);
            this.$realHeight = value;
            invalidateRealHeight(94);
        }
        this.VFLG$realHeight = (short) (this.VFLG$realHeight & ~7 | 1);
        return this.$realHeight;
    }

    /**
     * Height twin of invalidateRealWidth; it fans out to contentHeight and yoff instead.
     */
    private void invalidateRealHeight(int phase) {
        int state = VFLG$realHeight & 7;
        if ((state & phase) == state) {
            VFLG$realHeight = (short) (VFLG$realHeight & ~7 | phase >> 4);
            int nextPhase = phase & ~0x22;
            notifyDependents$(VOFF$realHeight, nextPhase);
            invalidateContentHeight(nextPhase);
            invalidateYoff(nextPhase);
        }
    }

    /**
     * Returns the cached scene width and re-reads get$width() only when bits 0x100 and 0x04 are
     * both set, meaning state 4 to 7. If the bits 0x18 are clear, it sets 0x400 instead and
     * returns the field as it is.
     */
    private float refresh() {
        if ((this.VFLG$sceneWidth & 0x18) == 0) {
            // uninitialized
            this.VFLG$sceneWidth |= 0x400;
        } else if ((this.VFLG$sceneWidth & 0x104) == 260) {
            short oldFlags = this.VFLG$sceneWidth;
            this.VFLG$sceneWidth &= ~0x18;
            // Bits 0x18 stay cleared while the inherited width is read; they are restored either
            // from oldFlags or by the 0x19 below.
            float newValue = get$width();
            this.VFLG$sceneWidth |= 0x200;
            // (flags & 5) == 4 means state 4 or 6: a first pass arrived without its second. The
            // fresh value is returned but not cached, and the old flags are restored, so the next
            // read computes again.
            if ((this.VFLG$sceneWidth & 5) == 4) {
                // Already validated
                this.VFLG$sceneWidth = oldFlags;
                return newValue;
            }
            // State 1 with 0x18 set marks the value as cached; later compares such as
            // computeScale's (oldFlags & 0x10) read that bit as "a value was cached before".
            this.VFLG$sceneWidth = (short) (this.VFLG$sceneWidth & ~7 | 0x19);
            sceneWidth = newValue;
        }
        return sceneWidth;
    }

    /**
     * Invalidates the cached scene width and then scale. On a second pass (bit 8, as in 92) it
     * returns early while the inherited width is still at state 4 or 6, and proceeds once that
     * source has settled.
     */
    private void invalidateWidth(int phase) {
        int state = VFLG$sceneWidth & 7;
        if ((state & phase) == state) {
            if ((phase & 8) == 8 && (VFLG$width & 5) == 4) {
                return;
            }
            VFLG$sceneWidth = (short) (VFLG$sceneWidth & ~7 | phase >> 4);
            int nextPhase = phase & ~0x22;
            notifyDependents$(VOFF$width, nextPhase);
            invalidateScale(nextPhase);
        }
    }

    /**
     * Height twin of refresh(): same caching rules, reading get$height().
     */
    private float computeHeight() {
        if ((this.VFLG$sceneHeight & 0x18) == 0) {
            // uninitialized
            this.VFLG$sceneHeight |= 0x400;
        } else if ((this.VFLG$sceneHeight & 0x104) == 260) {
            short oldFlags = this.VFLG$sceneHeight;
            this.VFLG$sceneHeight &= ~0x18;
            float newValue = get$height();
            this.VFLG$sceneHeight |= 0x200;
            if ((this.VFLG$sceneHeight & 5) == 4) {
                // Already validated
                this.VFLG$sceneHeight = oldFlags;
                return newValue;
            }
            this.VFLG$sceneHeight = (short) (this.VFLG$sceneHeight & ~7 | 0x19);
            sceneHeight = newValue;
        }
        return sceneHeight;
    }

    /**
     * Height twin of invalidateWidth, waiting on the inherited height before moving scale along.
     */
    private void invalidateHeight(int phase) {
        int state = VFLG$sceneHeight & 7;
        if ((state & phase) == state) {
            if ((phase & 8) == 8 && (VFLG$height & 5) == 4) {
                return;
            }
            VFLG$sceneHeight = (short) (VFLG$sceneHeight & ~7 | phase >> 4);
            int nextPhase = phase & ~0x22;
            notifyDependents$(VOFF$height, nextPhase);
            invalidateScale(nextPhase);
        }
    }

    /**
     * Same caching rules as refresh(). The value is $realWidth read directly, because
     * set$realWidth has already stored it before sending its second pass.
     */
    private float computeContentWidth() {
        if ((this.VFLG$contentWidth & 0x18) == 0) {
            // uninitialized
            this.VFLG$contentWidth |= 0x400;
        } else if ((this.VFLG$contentWidth & 0x104) == 260) {
            short oldFlags = this.VFLG$contentWidth;
            this.VFLG$contentWidth &= ~0x18;
            float newValue = this.$realWidth;
            this.VFLG$contentWidth |= 0x200;
            if ((this.VFLG$contentWidth & 5) == 4) {
                // Already validated
                this.VFLG$contentWidth = oldFlags;
                return newValue;
            }
            this.VFLG$contentWidth = (short) (this.VFLG$contentWidth & ~7 | 0x19);
            contentWidth = newValue;
        }
        return contentWidth;
    }

    /**
     * Moves contentWidth along and passes the invalidation on to scale; on a second pass it waits
     * while realWidth is still at state 4 or 6.
     */
    private void invalidateContentWidth(int phase) {
        int state = VFLG$contentWidth & 7;
        if ((state & phase) == state) {
            if ((phase & 8) == 8 && (VFLG$realWidth & 5) == 4) {
                return;
            }
            VFLG$contentWidth = (short) (VFLG$contentWidth & ~7 | phase >> 4);
            int nextPhase = phase & ~0x22;
            notifyDependents$(VOFF$contentWidth, nextPhase);
            invalidateScale(nextPhase);
        }
    }

    /**
     * Height twin of computeContentWidth, copying $realHeight.
     */
    private float computeContentHeight() {
        if ((this.VFLG$contentHeight & 0x18) == 0) {
            // uninitialized
            this.VFLG$contentHeight |= 0x400;
        } else if ((this.VFLG$contentHeight & 0x104) == 260) {
            short oldFlags = this.VFLG$contentHeight;
            this.VFLG$contentHeight &= ~0x18;
            float newValue = this.$realHeight;
            this.VFLG$contentHeight |= 0x200;
            if ((this.VFLG$contentHeight & 5) == 4) {
                // Already validated
                this.VFLG$contentHeight = oldFlags;
                return newValue;
            }
            this.VFLG$contentHeight = (short) (this.VFLG$contentHeight & ~7 | 0x19);
            contentHeight = newValue;
        }
        return contentHeight;
    }

    /**
     * Height twin of invalidateContentWidth.
     */
    private void invalidateContentHeight(int phase) {
        int state = VFLG$contentHeight & 7;
        if ((state & phase) == state) {
            if ((phase & 8) == 8 && (VFLG$realHeight & 5) == 4) {
                return;
            }
            VFLG$contentHeight = (short) (VFLG$contentHeight & ~7 | phase >> 4);
            int nextPhase = phase & ~0x22;
            notifyDependents$(VOFF$contentHeight, nextPhase);
            invalidateScale(nextPhase);
        }
    }

    /**
     * Recomputes under the same flag rules as refresh(). It first refreshes all four inputs,
     * saving their previous cached values. If none changed and a scale was cached before (bit 0x10
     * of oldFlags), the old scale is kept; otherwise the ratio is recomputed. A RuntimeException
     * is passed to ErrorHandler.bindException and gives a scale of 0.
     */
    private float computeScale() {
        if ((this.VFLG$scale & 0x18) == 0) {
            // uninitialized
            this.VFLG$scale |= 0x400;
        } else if ((this.VFLG$scale & 0x104) == 260) {
            short oldFlags = this.VFLG$scale;
            this.VFLG$scale &= ~0x18;
            float newValue;
            try {
                float oldWidth = this.sceneWidth;
                float width = refresh();
                float oldHeight = this.sceneHeight;
                float height = computeHeight();
                float oldContentWidth = this.contentWidth;
                float newContentWidth = computeContentWidth();
                float oldContentHeight = this.contentHeight;
                float newContentHeight = computeContentHeight();
                float ratio;
                if (oldWidth == width && oldHeight == height && oldContentWidth == newContentWidth
                        && oldContentHeight == newContentHeight && (oldFlags & 0x10) != 0) {
                    ratio = this.scale;
                } else {
                    // Largest scale at which the whole content still fits in the scene
                    float widthRatio = width / newContentWidth;
                    float heightRatio = height / newContentHeight;
                    // Example: an 800 by 600 scene with 150 by 150 content gives ratios 5.333 and
                    // 4, so scale is 4. Float division by a zero content size yields infinity or
                    // NaN rather than throwing.
                    ratio = widthRatio < heightRatio ? widthRatio : heightRatio;
                }
                newValue = ratio;
            } catch (RuntimeException e) {
                ErrorHandler.bindException(e);
                newValue = 0.0F;
            }
            this.VFLG$scale |= 0x200;
            if ((this.VFLG$scale & 5) == 4) {
                // Already validated
                this.VFLG$scale = oldFlags;
                return newValue;
            }
            this.VFLG$scale = (short) (this.VFLG$scale & ~7 | 0x19);
            this.scale = newValue;
        }
        return this.scale;
    }

    /**
     * Scale has four sources. A first pass from any of them moves it to state 4, and a first pass
     * from another source is then dropped by the state guard. On a second pass it returns early
     * while any of the four is still at state 4 or 6. So when width and height both get a first
     * pass before either second pass, scale fans out once, on the last second pass.
     */
    private void invalidateScale(int phase) {
        int state = VFLG$scale & 7;
        if ((state & phase) == state) {
            if ((phase & 8) == 8 && ((VFLG$sceneWidth & 5) == 4 || (VFLG$sceneHeight & 5) == 4
                    || (VFLG$contentWidth & 5) == 4 || (VFLG$contentHeight & 5) == 4)) {
                return;
            }
            VFLG$scale = (short) (VFLG$scale & ~7 | phase >> 4);
            int nextPhase = phase & ~0x22;
            notifyDependents$(VOFF$scale, nextPhase);
            invalidateXoff(nextPhase);
            invalidateYoff(nextPhase);
            invalidateScaleX(nextPhase);
            invalidateScaleY(nextPhase);
        }
    }

    /**
     * Reads the inherited width through get$width() and realWidth directly, plus the current
     * scale. Continuing the example: (800 - 4 * 150) / 2 = 100, so the content starts 100 units
     * from the left. A RuntimeException gives 0.
     */
    private float computeXoff() {
        if ((this.VFLG$xoff & 0x18) == 0) {
            // uninitialized
            this.VFLG$xoff |= 0x400;
        } else if ((this.VFLG$xoff & 0x104) == 260) {
            short oldFlags = this.VFLG$xoff;
            this.VFLG$xoff &= ~0x18;
            float newValue;
            try {
                // Centers the scaled content horizontally
                newValue = (get$width() - computeScale() * $realWidth) / 2.0F;
            } catch (RuntimeException e) {
                ErrorHandler.bindException(e);
                newValue = 0.0F;
            }
            this.VFLG$xoff |= 0x200;
            if ((this.VFLG$xoff & 5) == 4) {
                // Already validated
                this.VFLG$xoff = oldFlags;
                return newValue;
            }
            this.VFLG$xoff = (short) (this.VFLG$xoff & ~7 | 0x19);
            xoff = newValue;
        }
        return xoff;
    }

    /**
     * Three sources can reach xoff: the inherited width, scale and realWidth. On a second pass it
     * waits until none of them is at state 4 or 6, then passes the invalidation on to translateX.
     */
    private void invalidateXoff(int phase) {
        int state = VFLG$xoff & 7;
        if ((state & phase) == state) {
            if ((phase & 8) == 8 && ((VFLG$width & 5) == 4 || (VFLG$scale & 5) == 4 || (VFLG$realWidth & 5) == 4)) {
                return;
            }
            VFLG$xoff = (short) (VFLG$xoff & ~7 | phase >> 4);
            int nextPhase = phase & ~0x22;
            notifyDependents$(VOFF$xoff, nextPhase);
            invalidateTranslateX(nextPhase);
        }
    }

    /**
     * Vertical twin of computeXoff. Continuing the example: (600 - 4 * 150) / 2 = 0, since the
     * height ratio is the limiting one and the content fills the height.
     */
    private float computeYoff() {
        if ((this.VFLG$yoff & 0x18) == 0) {
            // uninitialized
            this.VFLG$yoff |= 0x400;
        } else if ((this.VFLG$yoff & 0x104) == 260) {
            short oldFlags = this.VFLG$yoff;
            this.VFLG$yoff &= ~0x18;
            float newValue;
            try {
                // Centers the scaled content vertically
                newValue = (get$height() - computeScale() * $realHeight) / 2.0F;
            } catch (RuntimeException e) {
                ErrorHandler.bindException(e);
                newValue = 0.0F;
            }
            this.VFLG$yoff |= 0x200;
            if ((this.VFLG$yoff & 5) == 4) {
                // Already validated
                this.VFLG$yoff = oldFlags;
                return newValue;
            }
            this.VFLG$yoff = (short) (this.VFLG$yoff & ~7 | 0x19);
            yoff = newValue;
        }
        return yoff;
    }

    /**
     * Vertical twin of invalidateXoff, waiting on the inherited height, scale and realHeight.
     */
    private void invalidateYoff(int phase) {
        int state = VFLG$yoff & 7;
        if ((state & phase) == state) {
            if ((phase & 8) == 8 && ((VFLG$height & 5) == 4 || (VFLG$scale & 5) == 4 || (VFLG$realHeight & 5) == 4)) {
                return;
            }
            VFLG$yoff = (short) (VFLG$yoff & ~7 | phase >> 4);
            int nextPhase = phase & ~0x22;
            notifyDependents$(VOFF$yoff, nextPhase);
            invalidateTranslateY(nextPhase);
        }
    }

    /**
     * Shared element read for both the realContent slot and the content slot, so the two expose
     * the same nodes.
     */
    private Node getRealContent(int index) {
        return $realContent.get(index);
    }

    private int $realContent_size() {
        return $realContent.size();
    }

    /**
     * Same caching rules as refresh(), taking its value from computeXoff. It is a separate cached
     * copy so equalTranslateTransform can compare the previous x with the new one.
     */
    private float computeTranslateX() {
        if ((this.VFLG$translateX & 0x18) == 0) {
            // uninitialized
            this.VFLG$translateX |= 0x400;
        } else if ((this.VFLG$translateX & 0x104) == 260) {
            short oldFlags = this.VFLG$translateX;
            this.VFLG$translateX &= ~0x18;
            float newValue = computeXoff();
            this.VFLG$translateX |= 0x200;
            if ((this.VFLG$translateX & 5) == 4) {
                // Already validated
                this.VFLG$translateX = oldFlags;
                return newValue;
            }
            this.VFLG$translateX = (short) (this.VFLG$translateX & ~7 | 0x19);
            translateX = newValue;
        }
        return translateX;
    }

    /**
     * Waits on xoff during a second pass, then moves the translate part of the transforms sequence
     * along.
     */
    private void invalidateTranslateX(int phase) {
        int state = VFLG$translateX & 7;
        if ((state & phase) == state) {
            if ((phase & 8) == 8 && (VFLG$xoff & 5) == 4) {
                return;
            }
            VFLG$translateX = (short) (VFLG$translateX & ~7 | phase >> 4);
            int nextPhase = phase & ~0x22;
            notifyDependents$(VOFF$translateX, nextPhase);
            invalidateTransforms(nextPhase);
        }
    }

    /**
     * Vertical twin of computeTranslateX, fed by computeYoff.
     */
    private float computeTranslateY() {
        if ((this.VFLG$translateY & 0x18) == 0) {
            // uninitialized
            this.VFLG$translateY |= 0x400;
        } else if ((this.VFLG$translateY & 0x104) == 260) {
            short oldFlags = this.VFLG$translateY;
            this.VFLG$translateY &= ~0x18;
            float newValue = computeYoff();
            this.VFLG$translateY |= 0x200;
            if ((this.VFLG$translateY & 5) == 4) {
                // Already validated
                this.VFLG$translateY = oldFlags;
                return newValue;
            }
            this.VFLG$translateY = (short) (this.VFLG$translateY & ~7 | 0x19);
            translateY = newValue;
        }
        return translateY;
    }

    /**
     * Vertical twin of invalidateTranslateX.
     */
    private void invalidateTranslateY(int phase) {
        int state = VFLG$translateY & 7;
        if ((state & phase) == state) {
            if ((phase & 8) == 8 && (VFLG$yoff & 5) == 4) {
                return;
            }
            VFLG$translateY = (short) (VFLG$translateY & ~7 | phase >> 4);
            int nextPhase = phase & ~0x22;
            notifyDependents$(VOFF$translateY, nextPhase);
            invalidateTransforms(nextPhase);
        }
    }

    /**
     * Builds part 0: a new Transform.translate when x or y differs from the cached value or
     * nothing was cached yet (bit 0x10 clear). Otherwise it returns the existing Translate, so
     * unchanged offsets keep the same object. A RuntimeException is reported to ErrorHandler and
     * yields null, which callers count as a part of length 0.
     */
    private Translate equalTranslateTransform() {
        short flags = this.VFLG$translateTransform;
        try {
            float oldX = this.translateX;
            float newX = computeTranslateX();
            float oldY = this.translateY;
            float newY = computeTranslateY();
            if (oldX != newX || oldY != newY || (flags & 0x10) == 0) {
                return Transform.translate(newX, newY);
            }
            return translateTransform;
        } catch (RuntimeException e) {
            ErrorHandler.bindException(e);
            return null;
        }
    }

    /**
     * Tracks the translate part of the transforms sequence. Nothing is tracked until
     * transformCount has built the sequence (bit 0x80), or while a part is already being rebuilt.
     * On a first pass the part is recorded as pending; on a second pass it is rebuilt, and once no
     * part remains pending, one range notification tells listeners what was replaced.
     */
    private void invalidateTransforms(int phase) {
        int state = VFLG$translateTransform & 7;
        boolean needsUpdate = (state & phase) == state;
        // This early return sits before needsUpdate is acted on, so a second pass arriving while
        // translateX or translateY is still unsettled leaves the part pending for a later pass.
        if ((phase & 8) == 8 && ((VFLG$translateX & 5) == 4 || (VFLG$translateY & 5) == 4)) {
            return;
        }
        if (needsUpdate) {
            VFLG$translateTransform = (short) (VFLG$translateTransform & ~7 | phase >> 4);
            int nextPhase = phase & ~0x22;
            if ((VFLG$transformsSeq & 0x80) == 128 && !inlineUpdate$transforms) {
                if ((nextPhase & 8) == 0) {
                    // No batch open: open one covering part 0 only, from index 0 to the current
                    // translate count, and send the opening notification with -1000 positions in
                    // phase 65.
                    if (lastChangedPart < 0) {
                        assert lastChangedPart == -1000;
                        assert pendingCount == 0;
                        lastChangedPart = 0;
                        firstChangedPart = 0;
                        pendingCount = 1;
                        sizeDelta = 0;
                        changeStart = 0;
                        changeEnd = changeStart + this.translateTransformCount;
                        notifyTransformsChanged(0, -1000, -1000, 65);
                        return;
                    }
                    // A batch is already open, started by the scale part: pull its start down to
                    // index 0. The scale part's changeEnd already lies beyond part 0, so the end
                    // is left as it is.
                    pendingCount++;
                    if (firstChangedPart > 0) {
                        changeStart = 0;
                        firstChangedPart = 0;
                    }
                    if (lastChangedPart < 0) {
                        changeEnd = this.translateTransformCount;
                        lastChangedPart = 0;
                        return;
                    }
                } else {
                    assert firstChangedPart <= 0 && lastChangedPart >= 0;
                    assert pendingCount > 0;
                    pendingCount--;
                    int oldCount = this.translateTransformCount;
                    inlineUpdate$transforms = true;
                    // Rebuilds part 0 with inlineUpdate$transforms set around it; the count is 0
                    // if equalTranslateTransform returned null.
                    this.translateTransformCount = (translateTransform = equalTranslateTransform()) == null ? 0 : 1;
                    VFLG$translateTransform = (short) (VFLG$translateTransform & ~7 | 0x19);
                    inlineUpdate$transforms = false;
                    int newCount = this.translateTransformCount;
                    transformsSize += newCount - oldCount;
                    sizeDelta += newCount - oldCount;
                    // Example: only the translate changed and its count stayed 1, so changeStart
                    // 0, changeEnd 1 and sizeDelta 0 announce that [0,1) was replaced by 1
                    // element. If the scale part was also pending, the notice waits for it and
                    // covers [0,2) with new length 2.
                    if (pendingCount == 0) {
                        lastChangedPart = -1000;
                        notifyTransformsChanged(changeStart, changeEnd, sizeDelta + (changeEnd - changeStart), 92);
                    }
                }
            }
        }
    }

    /**
     * Same caching rules as refresh(); the value is the current scale, applied equally on both
     * axes.
     */
    private float computeScaleX() {
        if ((this.VFLG$scaleX & 0x18) == 0) {
            // uninitialized
            this.VFLG$scaleX |= 0x400;
        } else if ((this.VFLG$scaleX & 0x104) == 260) {
            short oldFlags = this.VFLG$scaleX;
            this.VFLG$scaleX &= ~0x18;
            float newValue = computeScale();
            this.VFLG$scaleX |= 0x200;
            if ((this.VFLG$scaleX & 5) == 4) {
                // Already validated
                this.VFLG$scaleX = oldFlags;
                return newValue;
            }
            this.VFLG$scaleX = (short) (this.VFLG$scaleX & ~7 | 0x19);
            scaleX = newValue;
        }
        return scaleX;
    }

    /**
     * Waits on scale during a second pass, then moves the scale part of the transforms sequence
     * along.
     */
    private void invalidateScaleX(int phase) {
        int state = VFLG$scaleX & 7;
        if ((state & phase) == state) {
            if ((phase & 8) == 8 && (VFLG$scale & 5) == 4) {
                return;
            }
            VFLG$scaleX = (short) (VFLG$scaleX & ~7 | phase >> 4);
            int nextPhase = phase & ~0x22;
            notifyDependents$(VOFF$scaleX, nextPhase);
            invalidateScales(nextPhase);
        }
    }

    /**
     * Y twin of computeScaleX; it also copies computeScale.
     */
    private float computeScaleY() {
        if ((this.VFLG$scaleY & 0x18) == 0) {
            // uninitialized
            this.VFLG$scaleY |= 0x400;
        } else if ((this.VFLG$scaleY & 0x104) == 260) {
            short oldFlags = this.VFLG$scaleY;
            this.VFLG$scaleY &= ~0x18;
            float newValue = computeScale();
            this.VFLG$scaleY |= 0x200;
            if ((this.VFLG$scaleY & 5) == 4) {
                // Already validated
                this.VFLG$scaleY = oldFlags;
                return newValue;
            }
            this.VFLG$scaleY = (short) (this.VFLG$scaleY & ~7 | 0x19);
            scaleY = newValue;
        }
        return scaleY;
    }

    private void invalidateScaleY(int phase) {
        int state = VFLG$scaleY & 7;
        if ((state & phase) == state) {
            if ((phase & 8) == 8 && (VFLG$scale & 5) == 4) {
                return;
            }
            VFLG$scaleY = (short) (VFLG$scaleY & ~7 | phase >> 4);
            int nextPhase = phase & ~0x22;
            notifyDependents$(VOFF$scaleY, nextPhase);
            invalidateScales(nextPhase);
        }
    }

    /**
     * Builds part 1 under the same rules as equalTranslateTransform: a new Transform.scale only
     * when a factor changed or nothing was cached, and null on a RuntimeException.
     */
    private Scale equalScaleTransform() {
        short flags = this.VFLG$scaleTransform;
        try {
            float oldX = this.scaleX;
            float newX = computeScaleX();
            float oldY = this.scaleY;
            float newY = computeScaleY();
            if (oldX != newX || oldY != newY || (flags & 0x10) == 0) {
                return Transform.scale(newX, newY);
            }
            return scaleTransform;
        } catch (RuntimeException e) {
            ErrorHandler.bindException(e);
            return null;
        }
    }

    /**
     * Mirror of invalidateTransforms for part 1. Its range starts at translateTransformCount
     * rather than 0, so with a translate present the scale occupies index 1.
     */
    private void invalidateScales(int phase) {
        int state = VFLG$scaleTransform & 7;
        boolean needsUpdate = (state & phase) == state;
        if ((phase & 8) == 8 && ((VFLG$scaleX & 5) == 4 || (VFLG$scaleY & 5) == 4)) {
            return;
        }
        if (needsUpdate) {
            VFLG$scaleTransform = (short) (VFLG$scaleTransform & ~7 | phase >> 4);
            int nextPhase = phase & ~0x22;
            if ((VFLG$transformsSeq & 0x80) == 128 && !inlineUpdate$transforms) {
                if ((nextPhase & 8) == 0) {
                    // No batch open: open one covering only the scale part, e.g. [1,2) when both
                    // parts have count 1.
                    if (lastChangedPart < 0) {
                        assert lastChangedPart == -1000;
                        assert pendingCount == 0;
                        lastChangedPart = 1;
                        firstChangedPart = 1;
                        pendingCount = 1;
                        sizeDelta = 0;
                        changeStart = translateTransformCount;
                        changeEnd = changeStart + this.scaleTransformCount;
                        notifyTransformsChanged(0, -1000, -1000, 65);
                        return;
                    }
                    pendingCount++;
                    if (1 < firstChangedPart) {
                        changeStart = translateTransformCount;
                        firstChangedPart = 1;
                    }
                    // The translate part opened the batch and its end stops at part 0, so extend
                    // changeEnd to cover the scale part: with both counts 1 it becomes 2.
                    if (lastChangedPart <= 0) {
                        changeEnd = translateTransformCount + this.scaleTransformCount;
                        lastChangedPart = 1;
                        return;
                    }
                } else {
                    assert firstChangedPart <= 1 && lastChangedPart > 0;
                    assert pendingCount > 0;
                    pendingCount--;
                    int oldCount = this.scaleTransformCount;
                    inlineUpdate$transforms = true;
                    this.scaleTransformCount = (scaleTransform = equalScaleTransform()) == null ? 0 : 1;
                    VFLG$scaleTransform = (short) (VFLG$scaleTransform & ~7 | 0x19);
                    inlineUpdate$transforms = false;
                    int newCount = this.scaleTransformCount;
                    transformsSize += newCount - oldCount;
                    sizeDelta += newCount - oldCount;
                    // Closing notice for a batch; the new length is the old range length plus the
                    // net size change, e.g. 1 + 0 = 1 when the scale was rebuilt in place.
                    if (pendingCount == 0) {
                        lastChangedPart = -1000;
                        notifyTransformsChanged(changeStart, changeEnd, sizeDelta + (changeEnd - changeStart), 92);
                    }
                }
            }
        }
    }

    /**
     * Maps an index onto the two parts: indexes below translateTransformCount give the Translate,
     * the next scaleTransformCount indexes give the Scale, and a negative or larger index gives
     * null. With both parts present, index 0 is the Translate, 1 the Scale and 2 null. The
     * sequence is built first if needed.
     */
    public final Transform transformAt(int index) {
        if (index < 0) {
            return null;
        }
        if ((VFLG$transformsSeq & 0x80) == 0) {
            transformCount();
        }
        if (pendingCount == 0) {
            int end = 0 + translateTransformCount;
            if (index < end) {
                return translateTransform;
            }
            if (index < end + scaleTransformCount) {
                return scaleTransform;
            }
        } else {
            // While a batch is pending, a part still marked invalid (state bit 4) is recomputed on
            // the spot rather than read from its cache, so readers between the two passes already
            // see the new values.
            int end = 0 + ((VFLG$translateTransform & 4) == 4 ? equalTranslateTransform() == null ? 0 : 1 : translateTransformCount);
            if (index < end) {
                if ((VFLG$translateTransform & 4) == 4) {
                    return equalTranslateTransform();
                }
                return translateTransform;
            }
            if (index < end + ((VFLG$scaleTransform & 4) == 4 ? equalScaleTransform() == null ? 0 : 1 : scaleTransformCount)) {
                if ((VFLG$scaleTransform & 4) == 4) {
                    return equalScaleTransform();
                }
                return scaleTransform;
            }
        }
        return null;
    }

    /**
     * The first call builds both parts and marks the sequence built with 0x98. It stores
     * transformsSize and tells listeners that size elements were inserted at 0 (start and end 0).
     * Later calls return transformsSize. While a batch is pending, they instead recount from
     * freshly computed parts, because transformsSize only changes during rebuilds.
     */
    public final int transformCount() {
        if ((VFLG$transformsSeq & 0x80) == 0) {
            translateTransformCount = (translateTransform = equalTranslateTransform()) == null ? 0 : 1;
            VFLG$translateTransform = (short) (VFLG$translateTransform & ~7 | 0x19);
            scaleTransformCount = (scaleTransform = equalScaleTransform()) == null ? 0 : 1;
            VFLG$scaleTransform = (short) (VFLG$scaleTransform & ~7 | 0x19);
            int size = translateTransformCount + scaleTransformCount;
            VFLG$transformsSeq |= 0x98;
            transformsSize = size;
            notifyTransformsChanged(0, -1000, -1000, 65);
            notifyTransformsChanged(0, 0, size, 92);
            return size;
        }
        if (pendingCount == 0) {
            return transformsSize;
        }
        return ((VFLG$translateTransform & 4) == 4 ? equalTranslateTransform() == null ? 0 : 1 : translateTransformCount)
                + ((VFLG$scaleTransform & 4) == 4 ? equalScaleTransform() == null ? 0 : 1 : scaleTransformCount);
    }

    /**
     * Forwards a range change to the transforms listeners, ContentGroup among them, once bit 0x10
     * is set on the sequence flags; transformCount and applyDefaults$ both set it.
     */
    private void notifyTransformsChanged(int startPos, int endPos, int newLength, int phase) {
        if ((VFLG$transformsSeq & 0x10) == 16) {
            notifyDependents$(VOFF$transforms, startPos, endPos, newLength, phase);
        }
    }

    /**
     * Builds the content slot's bookkeeping on first use, then reads straight from realContent;
     * the content slot keeps no elements of its own.
     */
    public final Node contentAt(int index) {
        if ((VFLG$contentSeq & 0x80) == 0) {
            contentCount();
        }
        return getRealContent(index);
    }

    /**
     * Returns realContent's size. The first call also marks the content slot built and announces
     * all elements as inserted at index 0.
     */
    public final int contentCount() {
        int size = $realContent_size();
        if ((VFLG$contentSeq & 0x80) == 0) {
            VFLG$contentSeq |= 0x98;
            notifyContentChanged(0, -1000, -1000, 65);
            notifyContentChanged(0, 0, size, 92);
        }
        return size;
    }

    /**
     * Content twin of notifyTransformsChanged, gated on bit 0x10 of the content flags.
     */
    private void notifyContentChanged(int startPos, int endPos, int newLength, int phase) {
        if ((VFLG$contentSeq & 0x10) == 16) {
            notifyDependents$(VOFF$content, startPos, endPos, newLength, phase);
        }
    }

    /**
     * Applies defaults to this class's slots when varTestBits$ allows it; other slots go to Scene.
     * realWidth and realHeight get 150 through their setters, so the normal invalidation runs.
     * scale, xoff and yoff run both passes and are computed at once only if their compute method
     * had already marked 0x400 or bit 0x40 is set.
     */
    @Override
    public void applyDefaults$(int varNum) {
        if (varTestBits$(varNum, 56, 8)) {
            switch (varNum - VCNT$) {
                case -18:
                    set$realWidth(150.0F);
                    return;
                case -17:
                    set$realHeight(150.0F);
                    return;
                case -12:
                    invalidateScale(65);
                    invalidateScale(92);
                    if ((VFLG$scale & 0x440) != 0) {
                        computeScale();
                    }
                    return;
                case -11:
                    invalidateXoff(65);
                    invalidateXoff(92);
                    if ((VFLG$xoff & 0x440) != 0) {
                        computeXoff();
                    }
                    return;
                case -10:
                    invalidateYoff(65);
                    invalidateYoff(92);
                    if ((VFLG$yoff & 0x440) != 0) {
                        computeYoff();
                    }
                    return;
                case -9:
                    Sequences.replaceSlice(this, VOFF$realContent, $realContent, 0, 0);
                    return;
                case -2:
                    // Sequence slot: it is built now if a read was already requested (0x400) or
                    // 0x40 is set. Otherwise bit 0x10 is set and 0x08 cleared, and transformCount
                    // builds the sequence on its first call.
                    if ((VFLG$transformsSeq & 0x440) != 0) {
                        transformCount();
                        return;
                    }
                    VFLG$transformsSeq = (short) (VFLG$transformsSeq & ~0x18 | 0x10);
                    return;
                case -1:
                    if ((VFLG$contentSeq & 0x440) != 0) {
                        contentCount();
                        return;
                    }
                    VFLG$contentSeq = (short) (VFLG$contentSeq & ~0x18 | 0x10);
                    return;
                default:
                    super.applyDefaults$(varNum);
                    break;
            }
        }
    }

    /**
     * Generic read by slot number. Derived floats go through their compute methods, so reads from
     * outside also trigger recomputation when a value is stale.
     */
    @Override
    public Object get$(int varNum) {
        switch (varNum - VCNT$) {
            case -18:
                return $realWidth;
            case -17:
                return $realHeight;
            case -16:
                return refresh();
            case -15:
                return computeHeight();
            case -14:
                return computeContentWidth();
            case -13:
                return computeContentHeight();
            case -12:
                return computeScale();
            case -11:
                return computeXoff();
            case -10:
                return computeYoff();
            case -9:
                // Sequence slots are handed out lazily. While the field is still the shared empty
                // sequence and bit 0x100 is set, the size is computed first; if the field is still
                // empty afterwards, it is replaced by a SequenceRef bound to this object and slot,
                // and that object is returned from then on.
                if ($realContent == TypeInfo.getTypeInfo().emptySequence && (VFLG$realContent & 0x100) == 256) {
                    $realContent_size();
                    if ($realContent == TypeInfo.getTypeInfo().emptySequence) {
                        $realContent = (Sequence) new SequenceRef(TypeInfo.getTypeInfo(), this, VOFF$realContent);
                    }
                }
                return $realContent;
            case -8:
                return computeTranslateX();
            case -7:
                return computeTranslateY();
            case -5:
                return computeScaleX();
            case -4:
                return computeScaleY();
            case -2:
                if ($transformsSeq == TypeInfo.getTypeInfo().emptySequence && (VFLG$transformsSeq & 0x100) == 256) {
                    transformCount();
                    if ($transformsSeq == TypeInfo.getTypeInfo().emptySequence) {
                        $transformsSeq = (Sequence) new SequenceRef(TypeInfo.getTypeInfo(), this, VOFF$transforms);
                    }
                }
                return $transformsSeq;
            case -1:
                if ($contentSeq == TypeInfo.getTypeInfo().emptySequence && (VFLG$contentSeq & 0x100) == 256) {
                    contentCount();
                    if ($contentSeq == TypeInfo.getTypeInfo().emptySequence) {
                        $contentSeq = (Sequence) new SequenceRef(TypeInfo.getTypeInfo(), this, VOFF$content);
                    }
                }
                return $contentSeq;
            default:
                return super.get$(varNum);
        }
    }

    /**
     * Element read by slot; realContent and content both resolve through getRealContent, and
     * transforms through transformAt.
     */
    @Override
    public Object elem$(int varNum, int index) {
        switch (varNum - VCNT$) {
            case -9:
                return getRealContent(index);
            case -2:
                return transformAt(index);
            case -1:
                return contentAt(index);
            default:
                return super.elem$(varNum, index);
        }
    }

    /**
     * Size by slot; asking for the transforms or content size builds that sequence on first use.
     */
    @Override
    public int size$(int varNum) {
        switch (varNum - VCNT$) {
            case -9:
                return $realContent_size();
            case -2:
                return transformCount();
            case -1:
                return contentCount();
            default:
                return super.size$(varNum);
        }
    }

    /**
     * Generic write by slot. realWidth and realHeight go through their setters and so invalidate
     * dependents. The derived float slots are written straight into their cached fields, leaving
     * flags and dependents as they are. Sequence slots go through Sequences.set.
     */
    @Override
    public void set$(int varNum, Object value) {
        switch (varNum - VCNT$) {
            case -18:
                set$realWidth(Util.objectToFloat(value));
                return;
            case -17:
                set$realHeight(Util.objectToFloat(value));
                return;
            case -16:
                sceneWidth = Util.objectToFloat(value);
                return;
            case -15:
                sceneHeight = Util.objectToFloat(value);
                return;
            case -14:
                contentWidth = Util.objectToFloat(value);
                return;
            case -13:
                contentHeight = Util.objectToFloat(value);
                return;
            case -12:
                scale = Util.objectToFloat(value);
                return;
            case -11:
                xoff = Util.objectToFloat(value);
                return;
            case -10:
                yoff = Util.objectToFloat(value);
                return;
            case -9:
                Sequences.set(this, VOFF$realContent, (Sequence) value);
                return;
            case -8:
                translateX = Util.objectToFloat(value);
                return;
            case -7:
                translateY = Util.objectToFloat(value);
                return;
            case -5:
                scaleX = Util.objectToFloat(value);
                return;
            case -4:
                scaleY = Util.objectToFloat(value);
                return;
            case -2:
                Sequences.set(this, VOFF$transforms, (Sequence) value);
                return;
            case -1:
                Sequences.set(this, VOFF$content, (Sequence) value);
                return;
            default:
                super.set$(varNum, value);
                return;
        }
    }

    /**
     * Stores the sequence object of a sequence slot directly, with no flag change and no
     * notification.
     */
    @Override
    public void seq$(int varNum, Object value) {
        switch (varNum - VCNT$) {
            case -9:
                $realContent = (Sequence) value;
                return;
            case -2:
                $transformsSeq = (Sequence) value;
                return;
            case -1:
                $contentSeq = (Sequence) value;
                return;
            default:
                super.seq$(varNum, value);
                return;
        }
    }

    /**
     * Invalidation addressed by slot number. Float slots go to their invalidate methods. A
     * realContent change is forwarded with the same range to both the content listeners and the
     * realContent listeners, provided realContent's bit 0x10 is set.
     */
    @Override
    public void invalidate$(int varNum, int startPos, int endPos, int newLength, int phase) {
        switch (varNum - VCNT$) {
            case -18:
                invalidateRealWidth(phase);
                return;
            case -17:
                invalidateRealHeight(phase);
                return;
            case -16:
                invalidateWidth(phase);
                return;
            case -15:
                invalidateHeight(phase);
                return;
            case -14:
                invalidateContentWidth(phase);
                return;
            case -13:
                invalidateContentHeight(phase);
                return;
            case -12:
                invalidateScale(phase);
                return;
            case -11:
                invalidateXoff(phase);
                return;
            case -10:
                invalidateYoff(phase);
                return;
            case -9:
                if ((this.VFLG$realContent & 0x10) == 16) {
                    notifyContentChanged(startPos, endPos, newLength, phase);
                    notifyDependents$(VOFF$realContent, startPos, endPos, newLength, phase);
                    if ((phase & 8) == 8 && startPos >= 0) {
                        short formerFlags = VFLG$realContent;
                    }
                }
                return;
            case -8:
                invalidateTranslateX(phase);
                return;
            case -7:
                invalidateTranslateY(phase);
                return;
            case -5:
                invalidateScaleX(phase);
                return;
            case -4:
                invalidateScaleY(phase);
                return;
            case -2:
                notifyTransformsChanged(startPos, endPos, newLength, phase);
                return;
            case -1:
                notifyContentChanged(startPos, endPos, newLength, phase);
                return;
            default:
                super.invalidate$(varNum, startPos, endPos, newLength, phase);
                return;
        }
    }

    /**
     * Clears clearBits, then sets setBits, on the slot's flag short and returns the result.
     * Example: clearBits 0x18 and setBits 0x10 turn 0x30D into 0x315.
     */
    @Override
    public int varChangeBits$(int varNum, int clearBits, int setBits) {
        switch (varNum - VCNT$) {
            case -18:
                return VFLG$realWidth = (short) (VFLG$realWidth & ~clearBits | setBits);
            case -17:
                return VFLG$realHeight = (short) (VFLG$realHeight & ~clearBits | setBits);
            case -16:
                return VFLG$sceneWidth = (short) (VFLG$sceneWidth & ~clearBits | setBits);
            case -15:
                return VFLG$sceneHeight = (short) (VFLG$sceneHeight & ~clearBits | setBits);
            case -14:
                return VFLG$contentWidth = (short) (VFLG$contentWidth & ~clearBits | setBits);
            case -13:
                return VFLG$contentHeight = (short) (VFLG$contentHeight & ~clearBits | setBits);
            case -12:
                return VFLG$scale = (short) (VFLG$scale & ~clearBits | setBits);
            case -11:
                return VFLG$xoff = (short) (VFLG$xoff & ~clearBits | setBits);
            case -10:
                return VFLG$yoff = (short) (VFLG$yoff & ~clearBits | setBits);
            case -9:
                return VFLG$realContent = (short) (VFLG$realContent & ~clearBits | setBits);
            case -8:
                return VFLG$translateX = (short) (VFLG$translateX & ~clearBits | setBits);
            case -7:
                return VFLG$translateY = (short) (VFLG$translateY & ~clearBits | setBits);
            case -5:
                return VFLG$scaleX = (short) (VFLG$scaleX & ~clearBits | setBits);
            case -4:
                return VFLG$scaleY = (short) (VFLG$scaleY & ~clearBits | setBits);
            case -2:
                return VFLG$transformsSeq = (short) (VFLG$transformsSeq & ~clearBits | setBits);
            case -1:
                return VFLG$contentSeq = (short) (VFLG$contentSeq & ~clearBits | setBits);
            default:
                return super.varChangeBits$(varNum, clearBits, setBits);
        }
    }

    /**
     * Runs after the inherited user init. It gives the transforms and content slots their defaults
     * if still needed, then builds a ContentGroup and makes it the only element of the Scene's
     * content, so realContent is displayed inside that group.
     */
    @Override
    public void userInit$() {
        super.userInit$();
        ObjectArraySequence sequence = new ObjectArraySequence(1, TypeInfo.getTypeInfo());
        // (flags & 0x18) == 8 means bit 0x08 set with 0x10 clear, the state applyDefaults$ moves
        // on from.
        if ((VFLG$transformsSeq & 0x18) == 8) {
            applyDefaults$(VOFF$transforms);
        }
        if ((VFLG$contentSeq & 0x18) == 8) {
            applyDefaults$(VOFF$content);
        }

        /**
         * Group that shows the real content, moved and scaled by this scene's transforms.
         */
        @ScriptPrivate
        final class ContentGroup extends Group implements FXObject {
            /**
             * Dependency numbering for ContentGroup, filled by the first constructor call.
             * DEP$transforms and DEP$content are the last two numbers, so update$ sees them as
             * VCNT$ - 2 and VCNT$ - 1.
             */
            private static int VCNT$ = -1;
            private static int DEP$content;
            private static int DEP$transforms;
            /**
             * Scene whose transforms and content this group mirrors.
             */
            private ScaledScene owner;

            /**
             * While transforms are bound to the owner (bit 0x100, set in the constructor),
             * elements come from owner.transformAt. Before initialization (0x18 clear) it returns
             * null and marks 0x400 so applyDefaults$ builds the slot later. Otherwise it uses the
             * group's own stored sequence.
             */
            public final Transform elem$transforms(int index) {
                if ((VFLG$transforms & 0x100) == 256) {
                    if ((VFLG$transforms & 0x18) == 0) {
                        VFLG$transforms |= 0x400;
                        return null;
                    }
                    if ((VFLG$transforms & 0x80) == 0) {
                        size$transforms();
                    }
                    return owner.transformAt(index);
                }
                return (Transform) $transforms.get(index);
            }

            /**
             * The bound size comes from owner.transformCount. The first bound call marks the slot
             * built and announces size elements inserted at 0 to the group's own listeners.
             */
            public final int size$transforms() {
                if ((VFLG$transforms & 0x100) == 256) {
                    if ((VFLG$transforms & 0x18) == 0) {
                        VFLG$transforms |= 0x400;
                        return 0;
                    }
                    int size = owner.transformCount();
                    if ((VFLG$transforms & 0x80) == 0) {
                        VFLG$transforms |= 0x98;
                        invalidate$transforms(0, -1000, -1000, 65);
                        invalidate$transforms(0, 0, size, 92);
                    }
                    return size;
                }
                return $transforms.size();
            }

            /**
             * Content twin of elem$transforms, reading elements through owner.contentAt.
             */
            @Override
            public final Node elem$content(int index) {
                if ((VFLG$content & 0x100) == 256) {
                    if ((VFLG$content & 0x18) == 0) {
                        VFLG$content |= 0x400;
                        return null;
                    }
                    if ((VFLG$content & 0x80) == 0) {
                        size$content();
                    }
                    return owner.contentAt(index);
                }
                return (Node) $content.get(index);
            }

            /**
             * Content twin of size$transforms, taking the size from owner.contentCount.
             */
            public final int size$content() {
                if ((VFLG$content & 0x100) == 256) {
                    if ((VFLG$content & 0x18) == 0) {
                        VFLG$content |= 0x400;
                        return 0;
                    }
                    int size = owner.contentCount();
                    if ((VFLG$content & 0x80) == 0) {
                        VFLG$content |= 0x98;
                        invalidate$content(0, -1000, -1000, 65);
                        invalidate$content(0, 0, size, 92);
                    }
                    return size;
                }
                return $content.size();
            }

            /**
             * For the two bound slots, it builds the slot at once if a read was already requested,
             * or marks it initialized so it builds on first read; other slots fall through to
             * Group.
             */
            @Override
            public final void applyDefaults$(int varNum) {
                if (varTestBits$(varNum, 56, 8)) {
                    if (Group.VOFF$content == varNum) {
                        if ((VFLG$content & 0x440) != 0) {
                            size$content();
                            return;
                        }
                        VFLG$content = (short) (VFLG$content & ~0x18 | 0x10);
                        return;
                    }
                    if (Node.VOFF$transforms == varNum) {
                        if ((VFLG$transforms & 0x440) != 0) {
                            size$transforms();
                            return;
                        }
                        VFLG$transforms = (short) (VFLG$transforms & ~0x18 | 0x10);
                        return;
                    }
                    super.applyDefaults$(varNum);
                }
            }

            /**
             * After the inherited setup, registers the group as a dependent of the owner's
             * transforms and content slots under DEP$transforms and DEP$content. This is how the
             * owner's notifyTransformsChanged and notifyContentChanged reach update$ below.
             */
            @Override
            public final void initVars$() {
                super.initVars$();
                FXBase.addDependent$(owner, ScaledScene.VOFF$transforms, this, DEP$transforms);
                FXBase.addDependent$(owner, ScaledScene.VOFF$content, this, DEP$content);
            }

            /**
             * The dependency number arrives as varNum, so VCNT$ - 2 is transforms and VCNT$ - 1 is
             * content. Each change from the owner is re-raised as an invalidation of the group's
             * own slot, with the same range and phase. A matching number from another source
             * returns false; other numbers go to Group.
             */
            @Override
            public final boolean update$(FXObject source, int varNum, int startPos, int endPos, int newLength, int phase) {
                switch (varNum - VCNT$) {
                    case -2:
                        if (source == owner) {
                            invalidate$transforms(startPos, endPos, newLength, phase);
                            return true;
                        }
                        break;
                    case -1:
                        if (source == owner) {
                            invalidate$content(startPos, endPos, newLength, phase);
                            return true;
                        }
                        break;
                    default:
                        return super.update$(source, varNum, startPos, endPos, newLength, phase);
                }
                return false;
            }

            /**
             * Calls super(true) and does not initialize itself: userInit$ runs initVars$,
             * applyDefaults$ and complete$ on the new group. The flags keep bit 0x40 and set
             * 0x301, which includes the 0x100 bit binding both slots to the owner.
             */
            public ContentGroup(ScaledScene owner) {
                super(true);
                this.owner = owner;
                if (VCNT$ == -1) {
                    // Dependency numbers follow Group's own. Example: if Group.DCNT$() were 10,
                    // VCNT$ would be 12, transforms 10 and content 11.
                    int count = Group.DCNT$() + 2;
                    VCNT$ = count;
                    DEP$content = count - 1;
                    DEP$transforms = count - 2;
                }
                int offsetBase = VCNT$;
                VFLG$transforms = (short) (VFLG$transforms & 0x40 | 0x301);
                VFLG$content = (short) (VFLG$content & 0x40 | 0x301);
            }
        }

        // The group registers its dependencies, applies defaults and completes before it is added.
        // The one-element sequence then replaces the Scene's content, so the group is the scene's
        // only top node.
        ContentGroup group = new ContentGroup(this);
        group.initVars$();
        group.applyDefaults$();
        group.complete$();
        sequence.add(group);
        Sequences.set(this, Scene.VOFF$content, (Sequence) sequence);
    }

    /**
     * Constructor that only fixes the slot offsets and leaves initialization to the caller;
     * ContentGroup's owner and the no-argument constructor both build on it.
     */
    public ScaledScene(boolean dummy) {
        super(dummy);
        initOffsets();
    }

    /**
     * Goes through the boolean constructor so the offsets exist before initialize$(true) runs.
     */
    public ScaledScene() {
        this(false);
        initialize$(true);
    }
}
