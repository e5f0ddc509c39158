/*
 * Computes, caches and invalidates the derived values behind a poker betting panel: whether the
 * bet controls show, the bet button's caption and localized labels for raise, bet, all-in, check
 * and call. Each derived value pairs a lazy getter with a short state word; the getter recomputes
 * only when that word marks the value stale and otherwise returns the cached field. The invalidate
 * methods update the state word, call notifyDependents$ with the value's offset, and pass the
 * cleared phase on to the next value in the chain. For example, a resource context invalidation
 * reaches its label, and the label reaches the bet caption.
 */
package poker;
import base.ui.IResourceContext;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.runtime.ErrorHandler;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.PublicInitable;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.annotation.Static;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Slider;
import javafx.scene.layout.Panel;

/**
 * Panel holding the player's betting controls.
 */
@Public
public final class ControlsLayer extends Panel implements FXObject {
    // Dependency offsets passed to notifyDependents$ when a bound value changes
    public static int onFoldActionOffset;
    public static int onReadyActionOffset;
    private static int minimalBetOffset;
    private static int amountToCallOffset;
    private static int playerAccountOffset;
    private static int betValueOffset;
    private static int betSliderOffset;
    private static int amountInputOffset;
    public static int betButtonOffset;
    public static int primaryVisibleOffset;
    public static int primaryHeightOffset;
    public static int secondaryVisibleOffset;
    private static int label1ResourceOffset;
    private static int label1TextOffset;
    private static int label1HintOffset;
    private static int label2ResourceOffset;
    private static int callButtonTextOffset;
    private static int actionTextOffset;
    private static int label3ResourceOffset;
    private static int captionOffset;
    public static int labelText4Offset;
    public static int labelFlag5Offset;
    private static int label6ResourceOffset;
    private static int label6HintOffset;
    private static int label7ResourceOffset;
    private static int label7HintOffset;
    private static int label8ResourceOffset;
    public static int objectLiteralOffset6;
    public static int objectLiteralOffset7;
    public static int objectLiteralOffset8;
    public static int objectLiteralOffset9;

    // State words of the bound values: the low three bits hold the validity state,
    // the higher bits mark binding and evaluation in progress
    private short onFoldActionFlags = 1;
    /**
     * Plain input values start at state 1, the same low bits the getters write after a successful
     * compute, so they begin as current.
     */
    private short minimalBetFlags = 1;
    private short amountToCallFlags = 1;
    private short playerAccountFlags = 1;
    private short betValueFlags = 1;
    /**
     * 781 is 0x30D: state bits 5 plus 0x08, 0x100 and 0x200, so the first getter call recomputes.
     * Caching then gives 0x30D & ~7 | 0x19 = 0x319 (793).
     */
    private short primaryVisibleFlags = 781;
    private short primaryHeightFlags = 781;
    private short secondaryVisibleFlags = 781;
    private short label1ResourceFlags = 781;
    private short label1TextFlags = 781;
    private short label1HintFlags = 781;
    private short label2ResourceFlags = 781;
    private short callButtonTextFlags = 781;
    private short actionTextFlags = 781;
    private short label3ResourceFlags = 781;
    private short label3TextFlags = 781;
    private short captionFlags = 781;
    private short labelText4Flags = 781;
    private short labelFlag5Flags = 781;
    private short label6ResourceFlags = 781;
    private short label6TextFlags = 781;
    private short label6HintFlags = 781;
    private short label7ResourceFlags = 781;
    private short label7TextFlags = 781;
    private short label7HintFlags = 781;
    private short label8ResourceFlags = 781;
    /**
     * Callback supplied when the panel is created; Function0<Void> takes no argument and returns
     * nothing.
     */
    @PublicInitable
    @ScriptPrivate
    @SourceName("onFoldAction")
    private Function0<Void> onFoldAction;
    @PublicInitable
    @ScriptPrivate
    @SourceName("onReadyAction")
    private Function0<Void> onReadyAction;
    /**
     * Inputs read by isBet, isBetVisible, getBetText and isBetButtonVisible; their state words
     * appear in those values' invalidation checks.
     */
    @ScriptPrivate
    @SourceName("minimalBet")
    private int minimalBet;
    @ScriptPrivate
    @SourceName("amountToCall")
    private int amountToCall;
    @ScriptPrivate
    @SourceName("playerAccount")
    private int playerAccount;
    /**
     * Read by getBetText, where it is compared with playerAccount and printed in the caption.
     */
    @ScriptPrivate
    @SourceName("betValue")
    private int betValue;
    @Def
    @ScriptPrivate
    @SourceName("betSlider")
    private Slider betSlider;
    @Def
    @ScriptPrivate
    @SourceName("amountInput")
    private TextInput amountInput;
    @Def
    @ScriptPrivate
    @SourceName("betButton")
    private Button betButton;
    @Def
    @ScriptPrivate
    @SourceName("actionControls")
    private Node actionControls;
    /**
     * Cached result of isBet; read it through the getter, because the field is stale until the
     * state word says otherwise.
     */
    @ScriptPrivate
    @SourceName("$visible$ol$1")
    private boolean primaryVisible;
    /**
     * Cached result of getPrimaryHeight, which always stores 20.0F.
     */
    @ScriptPrivate
    @SourceName("$height$ol$2")
    private float primaryHeight;
    @ScriptPrivate
    @SourceName("$visible$ol$3")
    private boolean secondaryVisible;
    /**
     * Each label keeps its own context field, filled by a separate ResourceRegistry.getContext()
     * call, so the contexts can be invalidated one at a time.
     */
    @ScriptPrivate
    @SourceName("_$b2")
    private IResourceContext label1Resource;
    @ScriptPrivate
    @SourceName("_$c2")
    private String label1Text = "";
    @ScriptPrivate
    @SourceName("_$d2")
    private String label1Hint = "";
    @ScriptPrivate
    @SourceName("_$e2")
    private IResourceContext label2Resource;
    @ScriptPrivate
    @SourceName("_$f2")
    private String callButtonText = "";
    @ScriptPrivate
    @SourceName("_$g2")
    private String actionText = "";
    @ScriptPrivate
    @SourceName("_$h2")
    private IResourceContext label3Resource;
    @ScriptPrivate
    @SourceName("_$i2")
    private String label3Text = "";
    @ScriptPrivate
    @SourceName("_$j2")
    private String caption = "";
    /**
     * Cached caption from getBetText, recomputed after invalidateBetText marks it stale.
     */
    @ScriptPrivate
    @SourceName("$text$ol$4")
    private String labelText4 = "";
    @ScriptPrivate
    @SourceName("$visible$ol$5")
    private boolean labelFlag5;
    @ScriptPrivate
    @SourceName("_$k2")
    private IResourceContext label6Resource;
    @ScriptPrivate
    @SourceName("_$l2")
    private String label6Text = "";
    @ScriptPrivate
    @SourceName("_$m2")
    private String label6Hint = "";
    @ScriptPrivate
    @SourceName("_$n2")
    private IResourceContext label7Resource;
    @ScriptPrivate
    @SourceName("_$o2")
    private String label7Text = "";
    @ScriptPrivate
    @SourceName("_$p2")
    private String label7Hint = "";
    @ScriptPrivate
    @SourceName("_$q2")
    private IResourceContext label8Resource;

    /**
     * Nested FXBase subclass whose constructor passes false to the base class; it holds no fields
     * of its own.
     */
    @Static
    @Public
    public static final class InitHolder extends FXBase implements FXObject {
        public InitHolder() {
            super(false);
        }
    }

    // True while the player can put in more than the call plus the minimal bet
    public final boolean isBet() {
        // With both 0x18 bits clear, the value is not recomputed; 0x400 is set and the current
        // field is returned as it stands.
        if ((this.primaryVisibleFlags & 0x18) == 0) {
            this.primaryVisibleFlags |= 0x400;
        } else if ((this.primaryVisibleFlags & 0x104) == 260) {
            // The word is saved so it can be put back if the fresh value is not to be cached.
            short saved = this.primaryVisibleFlags;
            this.primaryVisibleFlags &= ~0x18;
            // Plain int arithmetic: with call 50, minimum 100 and account 1000, 150 < 1000 gives
            // true; with 500 and 500, 1000 < 1000 gives false. Sums past Integer.MAX_VALUE wrap
            // negative.
            boolean value = amountToCall + minimalBet < playerAccount;
            this.primaryVisibleFlags |= 0x200;
            // If the state has bit 4 without bit 1, the fresh value is returned but not stored,
            // and the saved word is restored so the next read computes again.
            if ((this.primaryVisibleFlags & 5) == 4) {
                this.primaryVisibleFlags = (short) saved;
                return value;
            }
            // Marks the value current: the state becomes 1 and 0x18 is set again, so the next call
            // returns primaryVisible directly.
            this.primaryVisibleFlags = (short) (this.primaryVisibleFlags & ~7 | 0x19);
            primaryVisible = value;
        }
        return primaryVisible;
    }

    /**
     * Moves primaryVisible to the state carried in the phase and tells its dependents; the phase
     * is a packed word whose upper nibble is the new state.
     */
    private void invalidatePrimaryVisible(int phase) {
        int state;
        // Proceeds only when every bit of the current state is also set in phase. For example,
        // state 1 needs phase bit 1, and state 5 needs bits 1 and 4.
        if ((((state = primaryVisibleFlags & 7) & phase) == state ? 1 : 0) != 0) {
            // With phase bit 8 set, the update is held back while any input (call, minimal bet,
            // account) still sits in the bit-4-without-bit-1 state.
            if ((phase & 8) == 8 && ((amountToCallFlags & 5) == 4 || (minimalBetFlags & 5) == 4 || (playerAccountFlags & 5) == 4)) {
                return;
            }
            // phase >> 4 becomes the new state. A phase with 5 in bits 4-6 brings back state 5,
            // the pattern that makes the next getter call recompute.
            primaryVisibleFlags = (short) (primaryVisibleFlags & ~7 | phase >> 4);
            // Bits 0x02 and 0x20 are stripped before the phase is forwarded to dependents.
            notifyDependents$(primaryVisibleOffset, phase & ~0x22);
        }
    }

    /**
     * Same lazy pattern with a fixed 20.0F, so it stays current once computed and has no
     * invalidate method.
     */
    public final float getPrimaryHeight() {
        if ((this.primaryHeightFlags & 0x18) == 0) {
            this.primaryHeightFlags |= 0x400;
        } else if ((this.primaryHeightFlags & 0x104) == 260) {
            short saved = this.primaryHeightFlags;
            this.primaryHeightFlags &= ~0x18;
            this.primaryHeightFlags |= 0x200;
            if ((this.primaryHeightFlags & 5) == 4) {
                this.primaryHeightFlags = (short) saved;
                return 20.0F;
            }
            this.primaryHeightFlags = (short) (this.primaryHeightFlags & ~7 | 0x19);
            primaryHeight = 20.0F;
        }
        return primaryHeight;
    }

    /**
     * Same test as isBet, but with its own cache and state word, so each can be invalidated and
     * notified separately.
     */
    public final boolean isBetVisible() {
        if ((this.secondaryVisibleFlags & 0x18) == 0) {
            this.secondaryVisibleFlags |= 0x400;
        } else if ((this.secondaryVisibleFlags & 0x104) == 260) {
            short saved = this.secondaryVisibleFlags;
            this.secondaryVisibleFlags &= ~0x18;
            boolean value = amountToCall + minimalBet < playerAccount;
            this.secondaryVisibleFlags |= 0x200;
            if ((this.secondaryVisibleFlags & 5) == 4) {
                this.secondaryVisibleFlags = (short) saved;
                return value;
            }
            this.secondaryVisibleFlags = (short) (this.secondaryVisibleFlags & ~7 | 0x19);
            secondaryVisible = value;
        }
        return secondaryVisible;
    }

    /**
     * Uses the same three inputs and the same deferral rule as invalidatePrimaryVisible.
     */
    private void invalidateSecondaryVisible(int phase) {
        int state;
        if ((((state = secondaryVisibleFlags & 7) & phase) == state ? 1 : 0) != 0) {
            if ((phase & 8) == 8 && ((amountToCallFlags & 5) == 4 || (minimalBetFlags & 5) == 4 || (playerAccountFlags & 5) == 4)) {
                return;
            }
            secondaryVisibleFlags = (short) (secondaryVisibleFlags & ~7 | phase >> 4);
            notifyDependents$(secondaryVisibleOffset, phase & ~0x22);
        }
    }

    /**
     * Lazily fetches the resource context for the raise label; both calls in getRaiseLabel hit
     * this cache after the first compute.
     */
    private IResourceContext getRaiseContext() {
        if ((this.label1ResourceFlags & 0x18) == 0) {
            this.label1ResourceFlags |= 0x400;
        } else if ((this.label1ResourceFlags & 0x104) == 260) {
            short saved = this.label1ResourceFlags;
            this.label1ResourceFlags &= ~0x18;
            IResourceContext context = ResourceRegistry.getContext();
            this.label1ResourceFlags |= 0x200;
            if ((this.label1ResourceFlags & 5) == 4) {
                this.label1ResourceFlags = (short) saved;
                return context;
            }
            this.label1ResourceFlags = (short) (this.label1ResourceFlags & ~7 | 0x19);
            label1Resource = context;
        }
        return label1Resource;
    }

    /**
     * Has no inputs in this class, so there is no bit-8 deferral check; it notifies its own
     * dependents and then invalidates the raise label with the cleared phase.
     */
    private void invalidateRaiseContext(int phase) {
        int state;
        if ((((state = label1ResourceFlags & 7) & phase) == state ? 1 : 0) != 0) {
            label1ResourceFlags = (short) (label1ResourceFlags & ~7 | phase >> 4);
            int cleared = phase & ~0x22;
            notifyDependents$(label1ResourceOffset, cleared);
            invalidateRaiseLabel(cleared);
        }
    }

    /**
     * Constant message key, computed once and then cached like the other values.
     */
    private String getRaiseKey() {
        if ((label1TextFlags & 0x18) == 0) {
            label1TextFlags |= 0x400;
        } else if ((label1TextFlags & 0x104) == 260) {
            short saved = label1TextFlags;
            label1TextFlags &= ~0x18;
            String value = "Poker.Raise";
            label1TextFlags |= 0x200;
            if ((label1TextFlags & 5) == 4) {
                label1TextFlags = (short) saved;
                return value;
            }
            label1TextFlags = (short) (label1TextFlags & ~7 | 0x19);
            label1Text = value;
        }
        return label1Text;
    }

    /**
     * Localized raise text; getBetText uses it when a call is pending.
     */
    private String getRaiseLabel() {
        if ((label1HintFlags & 0x18) == 0) {
            label1HintFlags |= 0x400;
        } else if ((label1HintFlags & 0x104) == 260) {
            short saved = label1HintFlags;
            label1HintFlags &= ~0x18;
            String value;
            try {
                // A null context yields an empty string instead of a lookup; the message takes no
                // arguments.
                value = getRaiseContext() != null ? getRaiseContext().msg(getRaiseKey(), new Object[0]) : "";
            } catch (RuntimeException ex) {
                ErrorHandler.bindException(ex);
                value = "";
            }
            label1HintFlags |= 0x200;
            if ((label1HintFlags & 5) == 4) {
                label1HintFlags = (short) saved;
                return value;
            }
            label1HintFlags = (short) (label1HintFlags & ~7 | 0x19);
            label1Hint = value;
        }
        return label1Hint;
    }

    /**
     * Waits while the context or key is half-updated, then passes the cleared phase on to the bet
     * caption.
     */
    private void invalidateRaiseLabel(int phase) {
        int state;
        if ((((state = label1HintFlags & 7) & phase) == state ? 1 : 0) != 0) {
            if ((phase & 8) == 8 && ((label1ResourceFlags & 5) == 4 || (label1TextFlags & 5) == 4)) {
                return;
            }
            label1HintFlags = (short) (label1HintFlags & ~7 | phase >> 4);
            int cleared = phase & ~0x22;
            notifyDependents$(label1HintOffset, cleared);
            invalidateBetText(cleared);
        }
    }

    /**
     * Context for the bet label, fetched and cached separately from the raise context.
     */
    private IResourceContext getBetContext() {
        if ((label2ResourceFlags & 0x18) == 0) {
            label2ResourceFlags |= 0x400;
        } else if ((label2ResourceFlags & 0x104) == 260) {
            short saved = label2ResourceFlags;
            label2ResourceFlags &= ~0x18;
            IResourceContext context = ResourceRegistry.getContext();
            label2ResourceFlags |= 0x200;
            if ((label2ResourceFlags & 5) == 4) {
                label2ResourceFlags = (short) saved;
                return context;
            }
            label2ResourceFlags = (short) (label2ResourceFlags & ~7 | 0x19);
            label2Resource = context;
        }
        return label2Resource;
    }

    /**
     * Cascades to invalidateBetLabel after notifying the context's own dependents.
     */
    private void invalidateBetContext(int phase) {
        int state;
        if ((((state = label2ResourceFlags & 7) & phase) == state ? 1 : 0) != 0) {
            label2ResourceFlags = (short) (label2ResourceFlags & ~7 | phase >> 4);
            int cleared = phase & ~0x22;
            notifyDependents$(label2ResourceOffset, cleared);
            invalidateBetLabel(cleared);
        }
    }

    /**
     * Key for the bet label; its cache lives in callButtonText despite that name.
     */
    private String getBetKey() {
        if ((callButtonTextFlags & 0x18) == 0) {
            callButtonTextFlags |= 0x400;
        } else if ((callButtonTextFlags & 0x104) == 260) {
            short saved = callButtonTextFlags;
            callButtonTextFlags &= ~0x18;
            String value = "Poker.Bet";
            callButtonTextFlags |= 0x200;
            if ((callButtonTextFlags & 5) == 4) {
                callButtonTextFlags = (short) saved;
                return value;
            }
            callButtonTextFlags = (short) (callButtonTextFlags & ~7 | 0x19);
            callButtonText = value;
        }
        return callButtonText;
    }

    /**
     * Localized bet text, which getBetText uses when nothing is to be called. Null and failure
     * handling match getRaiseLabel.
     */
    private String getBetLabel() {
        if ((actionTextFlags & 0x18) == 0) {
            actionTextFlags |= 0x400;
        } else if ((actionTextFlags & 0x104) == 260) {
            short saved = actionTextFlags;
            actionTextFlags &= ~0x18;
            String value;
            try {
                value = getBetContext() != null ? getBetContext().msg(getBetKey(), new Object[0]) : "";
            } catch (RuntimeException ex) {
                ErrorHandler.bindException(ex);
                value = "";
            }
            actionTextFlags |= 0x200;
            if ((actionTextFlags & 5) == 4) {
                actionTextFlags = (short) saved;
                return value;
            }
            actionTextFlags = (short) (actionTextFlags & ~7 | 0x19);
            actionText = value;
        }
        return actionText;
    }

    /**
     * Depends on label2Resource and callButtonText, and forwards the change to the bet caption.
     */
    private void invalidateBetLabel(int phase) {
        int state;
        if ((((state = actionTextFlags & 7) & phase) == state ? 1 : 0) != 0) {
            if ((phase & 8) == 8 && ((label2ResourceFlags & 5) == 4 || (callButtonTextFlags & 5) == 4)) {
                return;
            }
            actionTextFlags = (short) (actionTextFlags & ~7 | phase >> 4);
            int cleared = phase & ~0x22;
            notifyDependents$(actionTextOffset, cleared);
            invalidateBetText(cleared);
        }
    }

    /**
     * Context for the all-in label.
     */
    private IResourceContext getAllInContext() {
        if ((label3ResourceFlags & 0x18) == 0) {
            label3ResourceFlags |= 0x400;
        } else if ((label3ResourceFlags & 0x104) == 260) {
            short saved = label3ResourceFlags;
            label3ResourceFlags &= ~0x18;
            IResourceContext context = ResourceRegistry.getContext();
            label3ResourceFlags |= 0x200;
            if ((label3ResourceFlags & 5) == 4) {
                label3ResourceFlags = (short) saved;
                return context;
            }
            label3ResourceFlags = (short) (label3ResourceFlags & ~7 | 0x19);
            label3Resource = context;
        }
        return label3Resource;
    }

    /**
     * Cascades to invalidateAllInLabel.
     */
    private void invalidateAllInContext(int phase) {
        int state;
        if ((((state = label3ResourceFlags & 7) & phase) == state ? 1 : 0) != 0) {
            label3ResourceFlags = (short) (label3ResourceFlags & ~7 | phase >> 4);
            int cleared = phase & ~0x22;
            notifyDependents$(label3ResourceOffset, cleared);
            invalidateAllInLabel(cleared);
        }
    }

    /**
     * Key for the all-in label, cached in label3Text.
     */
    private String getAllInKey() {
        if ((label3TextFlags & 0x18) == 0) {
            label3TextFlags |= 0x400;
        } else if ((label3TextFlags & 0x104) == 260) {
            short saved = label3TextFlags;
            label3TextFlags &= ~0x18;
            String value = "Poker.AllIn";
            label3TextFlags |= 0x200;
            if ((label3TextFlags & 5) == 4) {
                label3TextFlags = (short) saved;
                return value;
            }
            label3TextFlags = (short) (label3TextFlags & ~7 | 0x19);
            label3Text = value;
        }
        return label3Text;
    }

    /**
     * Localized all-in text, cached in caption; a null context or a thrown RuntimeException gives
     * an empty string.
     */
    private String getAllInLabel() {
        if ((captionFlags & 0x18) == 0) {
            captionFlags |= 0x400;
        } else if ((captionFlags & 0x104) == 260) {
            short saved = captionFlags;
            captionFlags &= ~0x18;
            String value;
            try {
                value = getAllInContext() != null ? getAllInContext().msg(getAllInKey(), new Object[0]) : "";
            } catch (RuntimeException ex) {
                ErrorHandler.bindException(ex);
                value = "";
            }
            captionFlags |= 0x200;
            if ((captionFlags & 5) == 4) {
                captionFlags = (short) saved;
                return value;
            }
            captionFlags = (short) (captionFlags & ~7 | 0x19);
            caption = value;
        }
        return caption;
    }

    /**
     * Third source of invalidateBetText calls, next to the raise and bet labels.
     */
    private void invalidateAllInLabel(int phase) {
        int state;
        if ((((state = captionFlags & 7) & phase) == state ? 1 : 0) != 0) {
            if ((phase & 8) == 8 && ((label3ResourceFlags & 5) == 4 || (label3TextFlags & 5) == 4)) {
                return;
            }
            captionFlags = (short) (captionFlags & ~7 | phase >> 4);
            int cleared = phase & ~0x22;
            notifyDependents$(captionOffset, cleared);
            invalidateBetText(cleared);
        }
    }

    // "Raise [n]" or "Bet [n]" below the account, "All in [account]" if more than the call remains, else empty
    public final String getBetText() {
        if ((labelText4Flags & 0x18) == 0) {
            labelText4Flags |= 0x400;
        } else if ((labelText4Flags & 0x104) == 260) {
            short saved = labelText4Flags;
            labelText4Flags &= ~0x18;
            String value;
            // Example with account 1000: bet 200 with call 50 gives the raise label and "[200]";
            // bet 200 with call 0 gives the bet label and "[200]".
            if (betValue < playerAccount) {
                if (amountToCall > 0) {
                    // The label comes from its own lazy getter, so a stale or missing context
                    // shows as an empty label before " [200]".
                    value = String.format("%s [%s]", getRaiseLabel(), Integer.valueOf(betValue));
                } else {
                    value = String.format("%s [%s]", getBetLabel(), Integer.valueOf(betValue));
                }
            } else if (amountToCall < playerAccount) {
                value = String.format("%s [%s]", getAllInLabel(), Integer.valueOf(playerAccount));
            } else {
                value = "";
            }
            labelText4Flags |= 0x200;
            if ((labelText4Flags & 5) == 4) {
                labelText4Flags = (short) saved;
                return value;
            }
            labelText4Flags = (short) (labelText4Flags & ~7 | 0x19);
            labelText4 = value;
        }
        return labelText4;
    }

    /**
     * Held back while any of the six values the caption reads is half-updated: the three inputs or
     * the three labels.
     */
    private void invalidateBetText(int phase) {
        int state;
        if ((((state = labelText4Flags & 7) & phase) == state ? 1 : 0) != 0) {
            if ((phase & 8) == 8 && ((betValueFlags & 5) == 4 || (playerAccountFlags & 5) == 4 || (amountToCallFlags & 5) == 4 || (label1HintFlags & 5) == 4 || (actionTextFlags & 5) == 4
                    || (captionFlags & 5) == 4)) {
                return;
            }
            labelText4Flags = (short) (labelText4Flags & ~7 | phase >> 4);
            notifyDependents$(labelText4Offset, phase & ~0x22);
        }
    }

    /**
     * Button shows while the call is below the account: call 50 with account 1000 gives true, and
     * call 1000 gives false.
     */
    public final boolean isBetButtonVisible() {
        if ((labelFlag5Flags & 0x18) == 0) {
            labelFlag5Flags |= 0x400;
        } else if ((labelFlag5Flags & 0x104) == 260) {
            short saved = labelFlag5Flags;
            labelFlag5Flags &= ~0x18;
            boolean value = amountToCall < playerAccount;
            labelFlag5Flags |= 0x200;
            if ((labelFlag5Flags & 5) == 4) {
                labelFlag5Flags = (short) saved;
                return value;
            }
            labelFlag5Flags = (short) (labelFlag5Flags & ~7 | 0x19);
            labelFlag5 = value;
        }
        return labelFlag5;
    }

    /**
     * Held back only on amountToCall and playerAccount, the two values the getter reads.
     */
    private void invalidateBetButtonVisible(int phase) {
        int state;
        if ((((state = labelFlag5Flags & 7) & phase) == state ? 1 : 0) != 0) {
            if ((phase & 8) == 8 && ((amountToCallFlags & 5) == 4 || (playerAccountFlags & 5) == 4)) {
                return;
            }
            labelFlag5Flags = (short) (labelFlag5Flags & ~7 | phase >> 4);
            notifyDependents$(labelFlag5Offset, phase & ~0x22);
        }
    }

    /**
     * Context for the check label, cached separately.
     */
    private IResourceContext getCheckContext() {
        if ((label6ResourceFlags & 0x18) == 0) {
            label6ResourceFlags |= 0x400;
        } else if ((label6ResourceFlags & 0x104) == 260) {
            short saved = label6ResourceFlags;
            label6ResourceFlags &= ~0x18;
            IResourceContext context = ResourceRegistry.getContext();
            label6ResourceFlags |= 0x200;
            if ((label6ResourceFlags & 5) == 4) {
                label6ResourceFlags = (short) saved;
                return context;
            }
            label6ResourceFlags = (short) (label6ResourceFlags & ~7 | 0x19);
            label6Resource = context;
        }
        return label6Resource;
    }

    /**
     * Cascades to invalidateCheckLabel.
     */
    private void invalidateCheckContext(int phase) {
        int state;
        if ((((state = label6ResourceFlags & 7) & phase) == state ? 1 : 0) != 0) {
            label6ResourceFlags = (short) (label6ResourceFlags & ~7 | phase >> 4);
            int cleared = phase & ~0x22;
            notifyDependents$(label6ResourceOffset, cleared);
            invalidateCheckLabel(cleared);
        }
    }

    /**
     * Key for the check label, cached in label6Text.
     */
    private String getCheckKey() {
        if ((label6TextFlags & 0x18) == 0) {
            label6TextFlags |= 0x400;
        } else if ((label6TextFlags & 0x104) == 260) {
            short saved = label6TextFlags;
            label6TextFlags &= ~0x18;
            String value = "Poker.Check";
            label6TextFlags |= 0x200;
            if ((label6TextFlags & 5) == 4) {
                label6TextFlags = (short) saved;
                return value;
            }
            label6TextFlags = (short) (label6TextFlags & ~7 | 0x19);
            label6Text = value;
        }
        return label6Text;
    }

    /**
     * Localized check text, with the same null-context and exception fallback to an empty string.
     */
    private String getCheckLabel() {
        if ((label6HintFlags & 0x18) == 0) {
            label6HintFlags |= 0x400;
        } else if ((label6HintFlags & 0x104) == 260) {
            short saved = label6HintFlags;
            label6HintFlags &= ~0x18;
            String value;
            try {
                value = getCheckContext() != null ? getCheckContext().msg(getCheckKey(), new Object[0]) : "";
            } catch (RuntimeException ex) {
                ErrorHandler.bindException(ex);
                value = "";
            }
            label6HintFlags |= 0x200;
            if ((label6HintFlags & 5) == 4) {
                label6HintFlags = (short) saved;
                return value;
            }
            label6HintFlags = (short) (label6HintFlags & ~7 | 0x19);
            label6Hint = value;
        }
        return label6Hint;
    }

    /**
     * Waits on its context and key, then passes the change to invalidateCheckCallText.
     */
    private void invalidateCheckLabel(int phase) {
        int state;
        if ((((state = label6HintFlags & 7) & phase) == state ? 1 : 0) != 0) {
            if ((phase & 8) == 8 && ((label6ResourceFlags & 5) == 4 || (label6TextFlags & 5) == 4)) {
                return;
            }
            label6HintFlags = (short) (label6HintFlags & ~7 | phase >> 4);
            int cleared = phase & ~0x22;
            notifyDependents$(label6HintOffset, cleared);
            invalidateCheckCallText(cleared);
        }
    }

    /**
     * Context for the call label.
     */
    private IResourceContext getCallContext() {
        if ((label7ResourceFlags & 0x18) == 0) {
            label7ResourceFlags |= 0x400;
        } else if ((label7ResourceFlags & 0x104) == 260) {
            short saved = label7ResourceFlags;
            label7ResourceFlags &= ~0x18;
            IResourceContext context = ResourceRegistry.getContext();
            label7ResourceFlags |= 0x200;
            if ((label7ResourceFlags & 5) == 4) {
                label7ResourceFlags = (short) saved;
                return context;
            }
            label7ResourceFlags = (short) (label7ResourceFlags & ~7 | 0x19);
            label7Resource = context;
        }
        return label7Resource;
    }

    /**
     * Cascades to invalidateCallLabel.
     */
    private void invalidateCallContext(int phase) {
        int state;
        if ((((state = label7ResourceFlags & 7) & phase) == state ? 1 : 0) != 0) {
            label7ResourceFlags = (short) (label7ResourceFlags & ~7 | phase >> 4);
            int cleared = phase & ~0x22;
            notifyDependents$(label7ResourceOffset, cleared);
            invalidateCallLabel(cleared);
        }
    }

    /**
     * Key for the call label, cached in label7Text.
     */
    private String getCallKey() {
        if ((label7TextFlags & 0x18) == 0) {
            label7TextFlags |= 0x400;
        } else if ((label7TextFlags & 0x104) == 260) {
            short saved = label7TextFlags;
            label7TextFlags &= ~0x18;
            String value = "Poker.Call";
            label7TextFlags |= 0x200;
            if ((label7TextFlags & 5) == 4) {
                label7TextFlags = (short) saved;
                return value;
            }
            label7TextFlags = (short) (label7TextFlags & ~7 | 0x19);
            label7Text = value;
        }
        return label7Text;
    }

    /**
     * Localized call text, with the same fallback rules as the other labels.
     */
    private String getCallLabel() {
        if ((label7HintFlags & 0x18) == 0) {
            label7HintFlags |= 0x400;
        } else if ((label7HintFlags & 0x104) == 260) {
            short saved = label7HintFlags;
            label7HintFlags &= ~0x18;
            String value;
            try {
                value = getCallContext() != null ? getCallContext().msg(getCallKey(), new Object[0]) : "";
            } catch (RuntimeException ex) {
                ErrorHandler.bindException(ex);
                value = "";
            }
            label7HintFlags |= 0x200;
            if ((label7HintFlags & 5) == 4) {
                label7HintFlags = (short) saved;
                return value;
            }
            label7HintFlags = (short) (label7HintFlags & ~7 | 0x19);
            label7Hint = value;
        }
        return label7Hint;
    }

    /**
     * Check and call both forward to invalidateCheckCallText, so a change to either reaches the
     * same combined text.
     */
    private void invalidateCallLabel(int phase) {
        int state;
        if ((((state = label7HintFlags & 7) & phase) == state ? 1 : 0) != 0) {
            if ((phase & 8) == 8 && ((label7ResourceFlags & 5) == 4 || (label7TextFlags & 5) == 4)) {
                return;
            }
            label7HintFlags = (short) (label7HintFlags & ~7 | phase >> 4);
            int cleared = phase & ~0x22;
            notifyDependents$(label7HintOffset, cleared);
            invalidateCheckCallText(cleared);
        }
    }

    /**
     * Context for the fold label, fetched and cached like the other contexts.
     */
    private IResourceContext getFoldContext() {
        if ((label8ResourceFlags & 0x18) == 0) {
            label8ResourceFlags |= 0x400;
        } else if ((label8ResourceFlags & 0x104) == 260) {
            short saved = label8ResourceFlags;
            label8ResourceFlags &= ~0x18;
            IResourceContext context = ResourceRegistry.getContext();
            label8ResourceFlags |= 0x200;
            if ((label8ResourceFlags & 5) == 4) {
                label8ResourceFlags = (short) saved;
                return context;
            }
            label8ResourceFlags = (short) (label8ResourceFlags & ~7 | 0x19);
            label8Resource = context;
        }
        return label8Resource;
    }

    /**
     * Notifies the fold context's dependents, then forwards the cleared phase to
     * invalidateFoldLabel.
     */
    private void invalidateFoldContext(int phase) {
        int state;
        if ((((state = label8ResourceFlags & 7) & phase) == state ? 1 : 0) != 0) {
            label8ResourceFlags = (short) (label8ResourceFlags & ~7 | phase >> 4);
            int cleared = phase & ~0x22;
            notifyDependents$(label8ResourceOffset, cleared);
            invalidateFoldLabel(cleared);
        }
    }
}
