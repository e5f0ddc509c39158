/*
 * Computes the captions and flags of a poker action panel as lazily evaluated, cached values: the
 * main and alternate action-button captions, whether the action controls are showing, and a panel
 * title. Each value has a getter and an invalidate method. The getter recomputes only when the
 * value's flag word marks it stale, then stores the result and marks it valid. The invalidate
 * method marks the value stale, tells listeners through notifyDependents$ and passes the change on
 * to the values built from it. Resource texts come from a context fetched with
 * ResourceProvider.resourceContext() and a fixed message key; they feed the button captions, which
 * depend on amountToCall and playerAccount, and the title, which depends on whether actionControls
 * is visible.
 */
package poker;
import base.ui.IResourceContext;
import com.sun.javafx.runtime.ErrorHandler;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.layout.Panel;

@Public
public final class ControlsLayer extends Panel implements FXObject {
    /**
     * The VOFF$ statics identify each value when an invalidate method reports it through
     * notifyDependents$, so listeners can tell which value went stale.
     */
    private static int VOFF$slot0;
    private static int VOFF$slot1;
    private static int VOFF$slot2;
    private static int VOFF$slot3;
    private static int VOFF$slot5;
    private static int VOFF$slot6;
    private static int VOFF$slot7;
    private static int VOFF$slot8;
    private static int VOFF$slot9;
    private static int VOFF$slot12;
    private static int VOFF$slot13;
    private static int VOFF$slot14;
    private static int VOFF$slot15;
    private static int VOFF$checkContext;
    private static int VOFF$checkKey;
    private static int VOFF$checkText;
    private static int VOFF$callContext;
    private static int VOFF$callKey;
    private static int VOFF$callText;
    private static int VOFF$allInContext;
    private static int VOFF$allInKey;
    private static int VOFF$allInText;
    /**
     * Public, like the offsets for alternateButtonText, active and title, which match the four
     * public getters; the other offsets stay private.
     */
    public static int VOFF$buttonText;
    private static int VOFF$alternateCheckContext;
    private static int VOFF$alternateCheckKey;
    private static int VOFF$alternateCheckText;
    private static int VOFF$alternateCallContext;
    private static int VOFF$alternateCallText;
    private static int VOFF$alternateAllInContext;
    private static int VOFF$alternateAllInText;
    public static int VOFF$alternateButtonText;
    public static int VOFF$active;
    private static int VOFF$playerActionsContext;
    private static int VOFF$playerActionsText;
    private static int VOFF$autoActionsContext;
    private static int VOFF$autoActionsText;
    public static int VOFF$title;

    // State flags of the lazily bound values: bits 0-2 hold the invalidation phase,
    // 0x18 and 0x104 the binding state, 0x200 marks a computed value.
    private short VFLG$firstVar = 1;
    /**
     * The flags for amountToCall, playerAccount and actionControls are only read here, by the
     * invalidate guards that test (flag & 5) == 4 before letting a dependent value go stale.
     */
    private short VFLG$amountToCall = 1;
    private short VFLG$playerAccount = 1;
    private short VFLG$fourthVar = 1;
    private short VFLG$fifthVar = 1;
    private short VFLG$sixthVar = 513;
    private short VFLG$actionControls = 1;
    /**
     * Starting at 781 (0x30D), a flag gives (0x30D & 0x18) == 8, which is not 0, and (0x30D &
     * 0x104) == 0x104, so the first getter call on any value starting this way takes the recompute
     * branch.
     */
    private short VFLG$checkText = 781;
    private short VFLG$callText = 781;
    private short VFLG$allInContext = 781;
    private short VFLG$allInKey = 781;
    private short VFLG$allInText = 781;
    private short VFLG$buttonText = 781;
    private short VFLG$alternateCheckContext = 781;
    private short VFLG$alternateCheckKey = 781;
    private short VFLG$alternateCheckText = 781;
    private short VFLG$alternateCallContext = 781;
    private short VFLG$alternateCallKey = 781;
    private short VFLG$alternateCallText = 781;
    private short VFLG$alternateAllInContext = 781;
    private short VFLG$alternateAllInKey = 781;
    private short VFLG$alternateAllInText = 781;
    private short VFLG$alternateButtonText = 781;
    private short VFLG$active = 781;
    private short VFLG$playerActionsContext = 781;
    private short VFLG$playerActionsKey = 781;
    private short VFLG$playerActionsText = 781;
    private short VFLG$autoActionsContext = 781;
    private short VFLG$autoActionsKey = 781;
    private short VFLG$autoActionsText = 781;
    private short VFLG$title = 781;
    /**
     * Compared with 0 and with playerAccount by buttonText and alternateButtonText to choose which
     * caption and which number to show.
     */
    @ScriptPrivate
    @SourceName("amountToCall")
    private int amountToCall;
    /**
     * Shown in brackets in the all-in caption, and the strict upper bound below which amountToCall
     * still selects the call caption.
     */
    @ScriptPrivate
    @SourceName("playerAccount")
    private int playerAccount;
    /**
     * When it is non-null and visible, active() is true and title() uses the player-actions text;
     * a null reference counts as not visible.
     */
    @Def
    @ScriptPrivate
    @SourceName("actionControls")
    private Node actionControls;
    @Def
    @ScriptPrivate
    @SourceName("readyButton")
    private Button readyButton;
    @ScriptPrivate
    @SourceName("_$f2")
    private String leadingKeyValue = "";
    @ScriptPrivate
    @SourceName("_$g2")
    private String leadingTextValue = "";
    @ScriptPrivate
    @SourceName("_$k2")
    private IResourceContext checkContextValue;
    /**
     * Cached results that the getters return once they are valid; each is written only on the
     * caching path of its own getter.
     */
    @ScriptPrivate
    @SourceName("_$r2")
    private String allInKeyValue = "";
    @ScriptPrivate
    @SourceName("_$s2")
    private String allInTextValue = "";
    @ScriptPrivate
    @SourceName("$text$ol$6")
    private String buttonTextValue = "";
    @ScriptPrivate
    @SourceName("_$t2")
    private IResourceContext alternateCheckContextValue;
    @ScriptPrivate
    @SourceName("_$u2")
    private String alternateCheckKeyValue = "";
    @ScriptPrivate
    @SourceName("_$v2")
    private String alternateCheckTextValue = "";
    @ScriptPrivate
    @SourceName("_$w2")
    private IResourceContext alternateCallContextValue;
    @ScriptPrivate
    @SourceName("_$x2")
    private String alternateCallKeyValue = "";
    @ScriptPrivate
    @SourceName("_$y2")
    private String alternateCallTextValue = "";
    @ScriptPrivate
    @SourceName("_$z2")
    private IResourceContext alternateAllInContextValue;
    @ScriptPrivate
    @SourceName("_$A2")
    private String alternateAllInKeyValue = "";
    @ScriptPrivate
    @SourceName("_$B2")
    private String alternateAllInTextValue = "";
    @ScriptPrivate
    @SourceName("$text$ol$7")
    private String alternateButtonTextValue = "";
    /**
     * Cached result of active(); it starts false, the same result a null actionControls gives.
     */
    @ScriptPrivate
    @SourceName("$active$ol$8")
    private boolean activeValue;
    @ScriptPrivate
    @SourceName("_$C2")
    private IResourceContext playerActionsContextValue;
    @ScriptPrivate
    @SourceName("_$D2")
    private String playerActionsKeyValue = "";
    @ScriptPrivate
    @SourceName("_$E2")
    private String playerActionsTextValue = "";
    @ScriptPrivate
    @SourceName("_$F2")
    private IResourceContext autoActionsContextValue;
    @ScriptPrivate
    @SourceName("_$G2")
    private String autoActionsKeyValue = "";
    @ScriptPrivate
    @SourceName("_$H2")
    private String autoActionsTextValue = "";
    /**
     * Cached title; it starts as "", but the first title() call recomputes it because of the
     * flag's initial value.
     */
    @ScriptPrivate
    @SourceName("$title$ol$9")
    private String titleValue = "";

    /**
     * Returns the fixed key "Poker.AllIn" through the cache protocol every getter here shares:
     * recompute, then either store the value or, in the pending state, hand it back without
     * storing it.
     */
    private String allInKey() {
        // With neither 0x18 bit set, the getter only records 0x400 and returns the field as it
        // stands, without computing anything.
        if ((VFLG$allInKey & 0x18) == 0) {
            VFLG$allInKey |= 0x400;
        } else if ((VFLG$allInKey & 0x104) == 260) {
            short saved = VFLG$allInKey;
            // Clearing 0x18 during the computation means a reentrant call to this getter sees
            // (flags & 0x18) == 0 and returns the cached field instead of recursing.
            VFLG$allInKey &= ~0x18;
            String value = "Poker.AllIn";
            VFLG$allInKey |= 0x200;
            // If bit 4 is still set and bit 1 is clear, the saved flags are restored and the value
            // is returned uncached, so the next call recomputes it.
            if ((VFLG$allInKey & 5) == 4) {
                VFLG$allInKey = (short) saved;
                return value;
            }
            // Otherwise bits 0-2 become 1 and 0x18 is set. Starting from 0x30D this gives 0x319,
            // whose (flags & 0x104) is only 0x100, so later calls return the cached field until an
            // invalidate rewrites bits 0-2.
            VFLG$allInKey = (short) (VFLG$allInKey & ~7 | 0x19);
            allInKeyValue = value;
        }
        return allInKeyValue;
    }

    /**
     * Looks up the all-in caption by passing allInKey() to allInContext().msg with an empty
     * argument array; a null context or a RuntimeException from the lookup yields "".
     */
    private String allInText() {
        if ((VFLG$allInText & 0x18) == 0) {
            VFLG$allInText |= 0x400;
        } else if ((VFLG$allInText & 0x104) == 260) {
            short saved = VFLG$allInText;
            VFLG$allInText &= ~0x18;
            String value;
            try {
                value = allInContext() != null ? allInContext().msg(allInKey(), new Object[0]) : "";
            } catch (RuntimeException ex) {
                // The exception goes to ErrorHandler.bindException and is replaced by "", so a
                // failed lookup still produces a value instead of propagating out of the getter.
                ErrorHandler.bindException(ex);
                value = "";
            }
            VFLG$allInText |= 0x200;
            if ((VFLG$allInText & 5) == 4) {
                VFLG$allInText = (short) saved;
                return value;
            }
            VFLG$allInText = (short) (VFLG$allInText & ~7 | 0x19);
            allInTextValue = value;
        }
        return allInTextValue;
    }

    /**
     * Marks the all-in text stale for the given phase, then pushes the change to listeners and to
     * the main button caption, which formats this text.
     */
    private void invalidateAllInText(int phase) {
        int state = VFLG$allInText & 7;
        // Acts only when the current bits 0-2 are a subset of phase. For example, state 1 with
        // phase 0x35 passes because 1 & 0x35 == 1, while state 2 is skipped because 2 & 0x35 == 0.
        if ((state & phase) == state) {
            // For a phase with bit 8, stop while the context or the key is in the (flag & 5) == 4
            // state; this value and everything downstream are then left untouched for this phase.
            if ((phase & 8) == 8 && ((VFLG$allInContext & 5) == 4 || (VFLG$allInKey & 5) == 4)) {
                return;
            }
            // Bits 0-2 take the phase shifted right by four, so a phase of 0x35 leaves state 3.
            VFLG$allInText = (short) (VFLG$allInText & ~7 | phase >> 4);
            // Bits 0x2 and 0x20 are dropped before forwarding, so with phase 0x35 the listeners
            // and the button caption receive 0x15.
            int next = phase & ~0x22;
            notifyDependents$(VOFF$allInText, next);
            // The button caption uses this text only in its all-in branch, but it is invalidated
            // whichever branch it last took.
            invalidateButtonText(next);
        }
    }

    /**
     * Caption for the main action button: the check text alone when amountToCall is 0, the call
     * text with amountToCall in brackets when amountToCall is below playerAccount, otherwise the
     * all-in text with playerAccount in brackets.
     */
    public final String buttonText() {
        if ((VFLG$buttonText & 0x18) == 0) {
            VFLG$buttonText |= 0x400;
        } else if ((VFLG$buttonText & 0x104) == 260) {
            short saved = VFLG$buttonText;
            VFLG$buttonText &= ~0x18;
            String value;
            // String.format with "%s" turns a null check text into the string "null".
            if (amountToCall == 0) {
                value = String.format("%s", checkText());
            } else if (amountToCall < playerAccount) {
                value = String.format("%s [%s]", callText(), Integer.valueOf(amountToCall));
            } else {
                value = String.format("%s [%s]", allInText(), Integer.valueOf(playerAccount));
            }
            VFLG$buttonText |= 0x200;
            if ((VFLG$buttonText & 5) == 4) {
                VFLG$buttonText = (short) saved;
                return value;
            }
            VFLG$buttonText = (short) (VFLG$buttonText & ~7 | 0x19);
            buttonTextValue = value;
        }
        return buttonTextValue;
    }

    /**
     * No value is built from the caption here, so the chain ends with its notifyDependents$ call.
     */
    private void invalidateButtonText(int phase) {
        int state = VFLG$buttonText & 7;
        if ((state & phase) == state) {
            // The bit-8 guard covers the inputs of all three branches, not only the branch last
            // taken, so a pending amountToCall, playerAccount or any of the three texts holds it
            // back.
            if ((phase & 8) == 8 && ((VFLG$amountToCall & 5) == 4 || (VFLG$checkText & 5) == 4 || (VFLG$playerAccount & 5) == 4 || (VFLG$callText & 5) == 4 || (VFLG$allInText & 5) == 4)) {
                return;
            }
            VFLG$buttonText = (short) (VFLG$buttonText & ~7 | phase >> 4);
            notifyDependents$(VOFF$buttonText, phase & ~0x22);
        }
    }

    /**
     * Fetches the resource context from ResourceProvider.resourceContext() on each recompute. It
     * reads no other flagged value, so it goes stale only when its own invalidate method runs.
     */
    private IResourceContext alternateCheckContext() {
        if ((VFLG$alternateCheckContext & 0x18) == 0) {
            VFLG$alternateCheckContext |= 0x400;
        } else if ((VFLG$alternateCheckContext & 0x104) == 260) {
            short saved = VFLG$alternateCheckContext;
            VFLG$alternateCheckContext &= ~0x18;
            IResourceContext context = ResourceProvider.resourceContext();
            VFLG$alternateCheckContext |= 0x200;
            if ((VFLG$alternateCheckContext & 5) == 4) {
                VFLG$alternateCheckContext = (short) saved;
                return context;
            }
            VFLG$alternateCheckContext = (short) (VFLG$alternateCheckContext & ~7 | 0x19);
            alternateCheckContextValue = context;
        }
        return alternateCheckContextValue;
    }

    /**
     * Has no bit-8 guard because the context depends on no other flagged value; it forwards only
     * to the alternate check text.
     */
    private void invalidateAlternateCheckContext(int phase) {
        int state = VFLG$alternateCheckContext & 7;
        if ((state & phase) == state) {
            VFLG$alternateCheckContext = (short) (VFLG$alternateCheckContext & ~7 | phase >> 4);
            int next = phase & ~0x22;
            notifyDependents$(VOFF$alternateCheckContext, next);
            invalidateAlternateCheckText(next);
        }
    }

    /**
     * Supplies the fixed key "Poker.Check" to alternateCheckText, cached under its own flags.
     */
    private String alternateCheckKey() {
        if ((VFLG$alternateCheckKey & 0x18) == 0) {
            VFLG$alternateCheckKey |= 0x400;
        } else if ((VFLG$alternateCheckKey & 0x104) == 260) {
            short saved = VFLG$alternateCheckKey;
            VFLG$alternateCheckKey &= ~0x18;
            String value = "Poker.Check";
            VFLG$alternateCheckKey |= 0x200;
            if ((VFLG$alternateCheckKey & 5) == 4) {
                VFLG$alternateCheckKey = (short) saved;
                return value;
            }
            VFLG$alternateCheckKey = (short) (VFLG$alternateCheckKey & ~7 | 0x19);
            alternateCheckKeyValue = value;
        }
        return alternateCheckKeyValue;
    }

    /**
     * Resolves alternateCheckKey() in alternateCheckContext(). A null context gives ""; a
     * RuntimeException also gives "", after it is reported to ErrorHandler.bindException.
     */
    private String alternateCheckText() {
        if ((VFLG$alternateCheckText & 0x18) == 0) {
            VFLG$alternateCheckText |= 0x400;
        } else if ((VFLG$alternateCheckText & 0x104) == 260) {
            short saved = VFLG$alternateCheckText;
            VFLG$alternateCheckText &= ~0x18;
            String value;
            try {
                value = alternateCheckContext() != null ? alternateCheckContext().msg(alternateCheckKey(), new Object[0]) : "";
            } catch (RuntimeException ex) {
                ErrorHandler.bindException(ex);
                value = "";
            }
            VFLG$alternateCheckText |= 0x200;
            if ((VFLG$alternateCheckText & 5) == 4) {
                VFLG$alternateCheckText = (short) saved;
                return value;
            }
            VFLG$alternateCheckText = (short) (VFLG$alternateCheckText & ~7 | 0x19);
            alternateCheckTextValue = value;
        }
        return alternateCheckTextValue;
    }

    /**
     * Forwards to invalidateAlternateButtonText, the only caption built from this text.
     */
    private void invalidateAlternateCheckText(int phase) {
        int state = VFLG$alternateCheckText & 7;
        if ((state & phase) == state) {
            if ((phase & 8) == 8 && ((VFLG$alternateCheckContext & 5) == 4 || (VFLG$alternateCheckKey & 5) == 4)) {
                return;
            }
            VFLG$alternateCheckText = (short) (VFLG$alternateCheckText & ~7 | phase >> 4);
            int next = phase & ~0x22;
            notifyDependents$(VOFF$alternateCheckText, next);
            invalidateAlternateButtonText(next);
        }
    }

    /**
     * The same lookup as alternateCheckContext but cached separately, so each alternate text holds
     * its own reference from ResourceProvider.resourceContext().
     */
    private IResourceContext alternateCallContext() {
        if ((VFLG$alternateCallContext & 0x18) == 0) {
            VFLG$alternateCallContext |= 0x400;
        } else if ((VFLG$alternateCallContext & 0x104) == 260) {
            short saved = VFLG$alternateCallContext;
            VFLG$alternateCallContext &= ~0x18;
            IResourceContext context = ResourceProvider.resourceContext();
            VFLG$alternateCallContext |= 0x200;
            if ((VFLG$alternateCallContext & 5) == 4) {
                VFLG$alternateCallContext = (short) saved;
                return context;
            }
            VFLG$alternateCallContext = (short) (VFLG$alternateCallContext & ~7 | 0x19);
            alternateCallContextValue = context;
        }
        return alternateCallContextValue;
    }

    /**
     * Cascades only to alternateCallText; the other alternate texts read their own contexts.
     */
    private void invalidateAlternateCallContext(int phase) {
        int state = VFLG$alternateCallContext & 7;
        if ((state & phase) == state) {
            VFLG$alternateCallContext = (short) (VFLG$alternateCallContext & ~7 | phase >> 4);
            int next = phase & ~0x22;
            notifyDependents$(VOFF$alternateCallContext, next);
            invalidateAlternateCallText(next);
        }
    }

    /**
     * Supplies the fixed key "Poker.Call" to alternateCallText.
     */
    private String alternateCallKey() {
        if ((VFLG$alternateCallKey & 0x18) == 0) {
            VFLG$alternateCallKey |= 0x400;
        } else if ((VFLG$alternateCallKey & 0x104) == 260) {
            short saved = VFLG$alternateCallKey;
            VFLG$alternateCallKey &= ~0x18;
            String value = "Poker.Call";
            VFLG$alternateCallKey |= 0x200;
            if ((VFLG$alternateCallKey & 5) == 4) {
                VFLG$alternateCallKey = (short) saved;
                return value;
            }
            VFLG$alternateCallKey = (short) (VFLG$alternateCallKey & ~7 | 0x19);
            alternateCallKeyValue = value;
        }
        return alternateCallKeyValue;
    }

    /**
     * Alternate call caption. If the lookup fails it is "", and the call branch of the alternate
     * button then shows only " [amount]", for example " [50]".
     */
    private String alternateCallText() {
        if ((VFLG$alternateCallText & 0x18) == 0) {
            VFLG$alternateCallText |= 0x400;
        } else if ((VFLG$alternateCallText & 0x104) == 260) {
            short saved = VFLG$alternateCallText;
            VFLG$alternateCallText &= ~0x18;
            String value;
            try {
                value = alternateCallContext() != null ? alternateCallContext().msg(alternateCallKey(), new Object[0]) : "";
            } catch (RuntimeException ex) {
                ErrorHandler.bindException(ex);
                value = "";
            }
            VFLG$alternateCallText |= 0x200;
            if ((VFLG$alternateCallText & 5) == 4) {
                VFLG$alternateCallText = (short) saved;
                return value;
            }
            VFLG$alternateCallText = (short) (VFLG$alternateCallText & ~7 | 0x19);
            alternateCallTextValue = value;
        }
        return alternateCallTextValue;
    }

    /**
     * Guarded on its context and key; it forwards to invalidateAlternateButtonText even when that
     * caption last took the check or all-in branch.
     */
    private void invalidateAlternateCallText(int phase) {
        int state = VFLG$alternateCallText & 7;
        if ((state & phase) == state) {
            if ((phase & 8) == 8 && ((VFLG$alternateCallContext & 5) == 4 || (VFLG$alternateCallKey & 5) == 4)) {
                return;
            }
            VFLG$alternateCallText = (short) (VFLG$alternateCallText & ~7 | phase >> 4);
            int next = phase & ~0x22;
            notifyDependents$(VOFF$alternateCallText, next);
            invalidateAlternateButtonText(next);
        }
    }

    /**
     * A third separately cached copy of the resource context, read only by alternateAllInText.
     */
    private IResourceContext alternateAllInContext() {
        if ((VFLG$alternateAllInContext & 0x18) == 0) {
            VFLG$alternateAllInContext |= 0x400;
        } else if ((VFLG$alternateAllInContext & 0x104) == 260) {
            short saved = VFLG$alternateAllInContext;
            VFLG$alternateAllInContext &= ~0x18;
            IResourceContext context = ResourceProvider.resourceContext();
            VFLG$alternateAllInContext |= 0x200;
            if ((VFLG$alternateAllInContext & 5) == 4) {
                VFLG$alternateAllInContext = (short) saved;
                return context;
            }
            VFLG$alternateAllInContext = (short) (VFLG$alternateAllInContext & ~7 | 0x19);
            alternateAllInContextValue = context;
        }
        return alternateAllInContextValue;
    }

    /**
     * Forwards to alternateAllInText, whose invalidation in turn reaches alternateButtonText.
     */
    private void invalidateAlternateAllInContext(int phase) {
        int state = VFLG$alternateAllInContext & 7;
        if ((state & phase) == state) {
            VFLG$alternateAllInContext = (short) (VFLG$alternateAllInContext & ~7 | phase >> 4);
            int next = phase & ~0x22;
            notifyDependents$(VOFF$alternateAllInContext, next);
            invalidateAlternateAllInText(next);
        }
    }

    /**
     * The same key as allInKey, but cached under separate flags, so the main and alternate
     * captions go stale independently.
     */
    private String alternateAllInKey() {
        if ((VFLG$alternateAllInKey & 0x18) == 0) {
            VFLG$alternateAllInKey |= 0x400;
        } else if ((VFLG$alternateAllInKey & 0x104) == 260) {
            short saved = VFLG$alternateAllInKey;
            VFLG$alternateAllInKey &= ~0x18;
            String value = "Poker.AllIn";
            VFLG$alternateAllInKey |= 0x200;
            if ((VFLG$alternateAllInKey & 5) == 4) {
                VFLG$alternateAllInKey = (short) saved;
                return value;
            }
            VFLG$alternateAllInKey = (short) (VFLG$alternateAllInKey & ~7 | 0x19);
            alternateAllInKeyValue = value;
        }
        return alternateAllInKeyValue;
    }

    /**
     * Alternate all-in caption; a null alternateAllInContext() yields "" without calling msg.
     */
    private String alternateAllInText() {
        if ((VFLG$alternateAllInText & 0x18) == 0) {
            VFLG$alternateAllInText |= 0x400;
        } else if ((VFLG$alternateAllInText & 0x104) == 260) {
            short saved = VFLG$alternateAllInText;
            VFLG$alternateAllInText &= ~0x18;
            String value;
            try {
                value = alternateAllInContext() != null ? alternateAllInContext().msg(alternateAllInKey(), new Object[0]) : "";
            } catch (RuntimeException ex) {
                ErrorHandler.bindException(ex);
                value = "";
            }
            VFLG$alternateAllInText |= 0x200;
            if ((VFLG$alternateAllInText & 5) == 4) {
                VFLG$alternateAllInText = (short) saved;
                return value;
            }
            VFLG$alternateAllInText = (short) (VFLG$alternateAllInText & ~7 | 0x19);
            alternateAllInTextValue = value;
        }
        return alternateAllInTextValue;
    }

    /**
     * The last link from the alternate all-in inputs to alternateButtonText.
     */
    private void invalidateAlternateAllInText(int phase) {
        int state = VFLG$alternateAllInText & 7;
        if ((state & phase) == state) {
            if ((phase & 8) == 8 && ((VFLG$alternateAllInContext & 5) == 4 || (VFLG$alternateAllInKey & 5) == 4)) {
                return;
            }
            VFLG$alternateAllInText = (short) (VFLG$alternateAllInText & ~7 | phase >> 4);
            int next = phase & ~0x22;
            notifyDependents$(VOFF$alternateAllInText, next);
            invalidateAlternateButtonText(next);
        }
    }

    /**
     * Makes the same three-way choice as buttonText but takes each caption from the alternate text
     * chain; with amountToCall 0 it is just the alternate check text, whatever playerAccount is.
     */
    public final String alternateButtonText() {
        if ((VFLG$alternateButtonText & 0x18) == 0) {
            VFLG$alternateButtonText |= 0x400;
        } else if ((VFLG$alternateButtonText & 0x104) == 260) {
            short saved = VFLG$alternateButtonText;
            VFLG$alternateButtonText &= ~0x18;
            String value;
            if (amountToCall == 0) {
                value = String.format("%s", alternateCheckText());
            } else if (amountToCall < playerAccount) {
                // The bound is strict: amountToCall 199 with playerAccount 200 gives the alternate
                // call text followed by " [199]", while 200 with 200 goes to the all-in branch.
                value = String.format("%s [%s]", alternateCallText(), Integer.valueOf(amountToCall));
            } else {
                value = String.format("%s [%s]", alternateAllInText(), Integer.valueOf(playerAccount));
            }
            VFLG$alternateButtonText |= 0x200;
            if ((VFLG$alternateButtonText & 5) == 4) {
                VFLG$alternateButtonText = (short) saved;
                return value;
            }
            VFLG$alternateButtonText = (short) (VFLG$alternateButtonText & ~7 | 0x19);
            alternateButtonTextValue = value;
        }
        return alternateButtonTextValue;
    }

    /**
     * Five inputs can hold this back under a bit-8 phase; its own change reaches others only
     * through notifyDependents$.
     */
    private void invalidateAlternateButtonText(int phase) {
        int state = VFLG$alternateButtonText & 7;
        if ((state & phase) == state) {
            if ((phase & 8) == 8
                    && ((VFLG$amountToCall & 5) == 4 || (VFLG$alternateCheckText & 5) == 4 || (VFLG$playerAccount & 5) == 4 || (VFLG$alternateCallText & 5) == 4 || (VFLG$alternateAllInText & 5) == 4)) {
                return;
            }
            VFLG$alternateButtonText = (short) (VFLG$alternateButtonText & ~7 | phase >> 4);
            notifyDependents$(VOFF$alternateButtonText, phase & ~0x22);
        }
    }

    /**
     * True only when actionControls is non-null and its visible value is true; a null
     * actionControls gives false.
     */
    public final boolean active() {
        if ((VFLG$active & 0x18) == 0) {
            VFLG$active |= 0x400;
        } else if ((VFLG$active & 0x104) == 260) {
            short saved = VFLG$active;
            VFLG$active &= ~0x18;
            // Visibility is read through get$visible(), but the result is cached, so it changes
            // only after invalidateActive marks it stale.
            boolean value = actionControls != null ? actionControls.get$visible() : false;
            VFLG$active |= 0x200;
            if ((VFLG$active & 5) == 4) {
                VFLG$active = (short) saved;
                return value;
            }
            VFLG$active = (short) (VFLG$active & ~7 | 0x19);
            activeValue = value;
        }
        return activeValue;
    }

    /**
     * Guarded only on the actionControls flag; nothing further is invalidated from here.
     */
    private void invalidateActive(int phase) {
        int state = VFLG$active & 7;
        if ((state & phase) == state) {
            if ((phase & 8) == 8 && (VFLG$actionControls & 5) == 4) {
                return;
            }
            VFLG$active = (short) (VFLG$active & ~7 | phase >> 4);
            notifyDependents$(VOFF$active, phase & ~0x22);
        }
    }

    /**
     * Context for the title text used while the action controls are visible.
     */
    private IResourceContext playerActionsContext() {
        if ((VFLG$playerActionsContext & 0x18) == 0) {
            VFLG$playerActionsContext |= 0x400;
        } else if ((VFLG$playerActionsContext & 0x104) == 260) {
            short saved = VFLG$playerActionsContext;
            VFLG$playerActionsContext &= ~0x18;
            IResourceContext context = ResourceProvider.resourceContext();
            VFLG$playerActionsContext |= 0x200;
            if ((VFLG$playerActionsContext & 5) == 4) {
                VFLG$playerActionsContext = (short) saved;
                return context;
            }
            VFLG$playerActionsContext = (short) (VFLG$playerActionsContext & ~7 | 0x19);
            playerActionsContextValue = context;
        }
        return playerActionsContextValue;
    }

    /**
     * Forwards to invalidatePlayerActionsText, and from there to invalidateTitle.
     */
    private void invalidatePlayerActionsContext(int phase) {
        int state = VFLG$playerActionsContext & 7;
        if ((state & phase) == state) {
            VFLG$playerActionsContext = (short) (VFLG$playerActionsContext & ~7 | phase >> 4);
            int next = phase & ~0x22;
            notifyDependents$(VOFF$playerActionsContext, next);
            invalidatePlayerActionsText(next);
        }
    }

    /**
     * Supplies the fixed key "Poker.PlayerActions" to playerActionsText.
     */
    private String playerActionsKey() {
        if ((VFLG$playerActionsKey & 0x18) == 0) {
            VFLG$playerActionsKey |= 0x400;
        } else if ((VFLG$playerActionsKey & 0x104) == 260) {
            short saved = VFLG$playerActionsKey;
            VFLG$playerActionsKey &= ~0x18;
            String value = "Poker.PlayerActions";
            VFLG$playerActionsKey |= 0x200;
            if ((VFLG$playerActionsKey & 5) == 4) {
                VFLG$playerActionsKey = (short) saved;
                return value;
            }
            VFLG$playerActionsKey = (short) (VFLG$playerActionsKey & ~7 | 0x19);
            playerActionsKeyValue = value;
        }
        return playerActionsKeyValue;
    }

    /**
     * Player-actions title text; a null context or a failed lookup yields "", so the title can be
     * empty.
     */
    private String playerActionsText() {
        if ((VFLG$playerActionsText & 0x18) == 0) {
            VFLG$playerActionsText |= 0x400;
        } else if ((VFLG$playerActionsText & 0x104) == 260) {
            short saved = VFLG$playerActionsText;
            VFLG$playerActionsText &= ~0x18;
            String value;
            try {
                value = playerActionsContext() != null ? playerActionsContext().msg(playerActionsKey(), new Object[0]) : "";
            } catch (RuntimeException ex) {
                ErrorHandler.bindException(ex);
                value = "";
            }
            VFLG$playerActionsText |= 0x200;
            if ((VFLG$playerActionsText & 5) == 4) {
                VFLG$playerActionsText = (short) saved;
                return value;
            }
            VFLG$playerActionsText = (short) (VFLG$playerActionsText & ~7 | 0x19);
            playerActionsTextValue = value;
        }
        return playerActionsTextValue;
    }

    /**
     * Invalidates the title whichever text the title last chose.
     */
    private void invalidatePlayerActionsText(int phase) {
        int state = VFLG$playerActionsText & 7;
        if ((state & phase) == state) {
            if ((phase & 8) == 8 && ((VFLG$playerActionsContext & 5) == 4 || (VFLG$playerActionsKey & 5) == 4)) {
                return;
            }
            VFLG$playerActionsText = (short) (VFLG$playerActionsText & ~7 | phase >> 4);
            int next = phase & ~0x22;
            notifyDependents$(VOFF$playerActionsText, next);
            invalidateTitle(next);
        }
    }

    /**
     * Context for the title text used while the action controls are hidden or absent.
     */
    private IResourceContext autoActionsContext() {
        if ((VFLG$autoActionsContext & 0x18) == 0) {
            VFLG$autoActionsContext |= 0x400;
        } else if ((VFLG$autoActionsContext & 0x104) == 260) {
            short saved = VFLG$autoActionsContext;
            VFLG$autoActionsContext &= ~0x18;
            IResourceContext context = ResourceProvider.resourceContext();
            VFLG$autoActionsContext |= 0x200;
            if ((VFLG$autoActionsContext & 5) == 4) {
                VFLG$autoActionsContext = (short) saved;
                return context;
            }
            VFLG$autoActionsContext = (short) (VFLG$autoActionsContext & ~7 | 0x19);
            autoActionsContextValue = context;
        }
        return autoActionsContextValue;
    }

    /**
     * Forwards to invalidateAutoActionsText, and from there to invalidateTitle.
     */
    private void invalidateAutoActionsContext(int phase) {
        int state = VFLG$autoActionsContext & 7;
        if ((state & phase) == state) {
            VFLG$autoActionsContext = (short) (VFLG$autoActionsContext & ~7 | phase >> 4);
            int next = phase & ~0x22;
            notifyDependents$(VOFF$autoActionsContext, next);
            invalidateAutoActionsText(next);
        }
    }

    /**
     * Supplies the fixed key "Poker.AutoActions" to autoActionsText.
     */
    private String autoActionsKey() {
        if ((VFLG$autoActionsKey & 0x18) == 0) {
            VFLG$autoActionsKey |= 0x400;
        } else if ((VFLG$autoActionsKey & 0x104) == 260) {
            short saved = VFLG$autoActionsKey;
            VFLG$autoActionsKey &= ~0x18;
            String value = "Poker.AutoActions";
            VFLG$autoActionsKey |= 0x200;
            if ((VFLG$autoActionsKey & 5) == 4) {
                VFLG$autoActionsKey = (short) saved;
                return value;
            }
            VFLG$autoActionsKey = (short) (VFLG$autoActionsKey & ~7 | 0x19);
            autoActionsKeyValue = value;
        }
        return autoActionsKeyValue;
    }

    /**
     * Auto-actions title text, with the same null and failure handling as the other resource
     * texts.
     */
    private String autoActionsText() {
        if ((VFLG$autoActionsText & 0x18) == 0) {
            VFLG$autoActionsText |= 0x400;
        } else if ((VFLG$autoActionsText & 0x104) == 260) {
            short saved = VFLG$autoActionsText;
            VFLG$autoActionsText &= ~0x18;
            String value;
            try {
                value = autoActionsContext() != null ? autoActionsContext().msg(autoActionsKey(), new Object[0]) : "";
            } catch (RuntimeException ex) {
                ErrorHandler.bindException(ex);
                value = "";
            }
            VFLG$autoActionsText |= 0x200;
            if ((VFLG$autoActionsText & 5) == 4) {
                VFLG$autoActionsText = (short) saved;
                return value;
            }
            VFLG$autoActionsText = (short) (VFLG$autoActionsText & ~7 | 0x19);
            autoActionsTextValue = value;
        }
        return autoActionsTextValue;
    }

    /**
     * The second path into invalidateTitle; either title text going stale makes the title stale.
     */
    private void invalidateAutoActionsText(int phase) {
        int state = VFLG$autoActionsText & 7;
        if ((state & phase) == state) {
            if ((phase & 8) == 8 && ((VFLG$autoActionsContext & 5) == 4 || (VFLG$autoActionsKey & 5) == 4)) {
                return;
            }
            VFLG$autoActionsText = (short) (VFLG$autoActionsText & ~7 | phase >> 4);
            int next = phase & ~0x22;
            notifyDependents$(VOFF$autoActionsText, next);
            invalidateTitle(next);
        }
    }

    /**
     * Chooses between the two texts with the same visibility test active() uses, but reads
     * actionControls directly, so title() and active() are cached separately and each goes stale
     * only through its own invalidate method.
     */
    public final String title() {
        if ((VFLG$title & 0x18) == 0) {
            VFLG$title |= 0x400;
        } else if ((VFLG$title & 0x104) == 260) {
            short saved = VFLG$title;
            VFLG$title &= ~0x18;
            String value;
            // A null actionControls takes the else branch, so the title falls back to the
            // auto-actions text.
            if (actionControls != null && actionControls.get$visible()) {
                value = playerActionsText();
            } else {
                value = autoActionsText();
            }
            VFLG$title |= 0x200;
            if ((VFLG$title & 5) == 4) {
                VFLG$title = (short) saved;
                return value;
            }
            VFLG$title = (short) (VFLG$title & ~7 | 0x19);
            titleValue = value;
        }
        return titleValue;
    }

    /**
     * Held back under a bit-8 phase while actionControls or either title text is pending; the
     * chain ends here with notifyDependents$.
     */
    private void invalidateTitle(int phase) {
        int state = VFLG$title & 7;
        if ((state & phase) == state) {
            if ((phase & 8) == 8 && ((VFLG$actionControls & 5) == 4 || (VFLG$playerActionsText & 5) == 4 || (VFLG$autoActionsText & 5) == 4)) {
                return;
            }
            VFLG$title = (short) (VFLG$title & ~7 | phase >> 4);
            notifyDependents$(VOFF$title, phase & ~0x22);
        }
    }
}
