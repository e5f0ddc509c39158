/*
 * Holds the state for one pot event on a BankPanel: vars 0 to 9 whose initializers look up the
 * player's chip counters and bank stacks by id, build a highlight stack, a move and a fade
 * transition for the bank stack, and the TransitionSequence that BankAnimationTask appends to.
 * BankAnimationTask reads event, bankPanel, animation and totalAmount directly. invoke$ holds
 * callback bodies chosen by function number, and get$ and varChangeBits$ map the same var numbers
 * to fields and to one change-bit short each.
 */
package poker;

import base.game.poker.PokerGUISupport;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.sequence.Sequences;

import javafx.animation.Interpolator;
import javafx.animation.Timeline;
import javafx.animation.transition.FadeTransition;
import javafx.animation.transition.Transition;
import javafx.animation.transition.TranslateTransition;
import javafx.lang.Duration;
import javafx.scene.Node;
import javafx.scene.layout.Container;

@com.sun.javafx.runtime.annotation.Package
final class PotAnimation extends FXBase implements FXObject {

  /**
   * A null event is tolerated by the id lookups below, which then use player or bank 0.
   */
  final PokerGUISupport.Event event;
  @ScriptPrivate
  @SourceName("totalAmount")
  public int totalAmount = 0;
  final BankPanel bankPanel;
  @Def
  @ScriptPrivate
  @SourceName("a")
  ChipCounter playerHand;
  @Def
  @ScriptPrivate
  @SourceName("a$a$a$a")
  ChipCounter playerHandTarget;
  @Def
  @ScriptPrivate
  @SourceName("a$a")
  ChipCounter playerHandSnapshot;
  @Def
  @ScriptPrivate
  @SourceName("b")
  ChipStack playerBankNode;
  @ScriptPrivate
  @SourceName("bank")
  ChipStack bankNode;
  @Def
  @ScriptPrivate
  @SourceName("b$b")
  ChipStack bankHighlight;
  @Def
  @ScriptPrivate
  @SourceName("ani")
  TransitionSequence animation;
  @Def
  @ScriptPrivate
  @SourceName("a1")
  TranslateTransition moveTransition;
  @Def
  @ScriptPrivate
  @SourceName("a2")
  FadeTransition fadeTransition;
  
  /**
   * bankPanel and event are assigned before initialize$ because every lookup initializer reads
   * them.
   */
  public PotAnimation(final BankPanel bankPanel, final PokerGUISupport.Event event) {
    super(false);
    this.bankPanel = bankPanel;
    this.event = event;
    initialize$(false);
  }
  
  
  public final int count$() { return 10; }

  @Override
  public final void applyDefaults$(final int varNum) {
    // An initializer runs only when the var's bits under mask 56 equal 8, the state callers set
    // first, as animateBankMove does.
    if (varTestBits$(varNum, 56, 8)) {
      switch (varNum) {
      case 0/*animation*/:
        animation = new TransitionSequence();
        return;
      case 1/*playerBankNode*/:
        // Ids are prefix plus number: player 2 yields "PB2" here and "PA2" for the counter
        // lookups.
        playerBankNode = (ChipStack) bankPanel.lookupById(String.format("PB%s", Integer.valueOf(event != null ? event.player : 0)));
        return;
      case 2/*playerHand*/:
        playerHand = (ChipCounter) bankPanel.lookupById(String.format("PA%s", Integer.valueOf(event != null ? event.player : 0)));
        return;
      case 4/*playerHandSnapshot*/:
        // playerHand, playerHandSnapshot and playerHandTarget all resolve the same "PA" id; each
        // holds whatever node the panel returns when its own initializer runs.
        playerHandSnapshot = (ChipCounter) bankPanel.lookupById(String.format("PA%s", Integer.valueOf(event != null ? event.player : 0)));
        return;
      case 5/*bankNode*/:
        bankNode = (ChipStack) bankPanel.lookupById(String.format("B%s", Integer.valueOf(event != null ? event.bank : 0)));
        return;
      case 6/*playerHandTarget*/:
        playerHandTarget = (ChipCounter) bankPanel.lookupById(String.format("PA%s", Integer.valueOf(event != null ? event.player : 0)));
        return;
      // The highlight is a new stack with id "_B<bank>" and the shared chip set; it is not added
      // to the panel here, and invoke$ function 1 deletes it from the panel's content.
      case 7/*bankHighlight*/:
        {
          // object-literal initializers are applied in the class's var order
          ChipStack stack = new ChipStack(true);
          stack.initVars$();
          stack.varChangeBits$(Node.VOFF$id, -1, 8);
          stack.varChangeBits$(ChipStack.VOFF$chipSet, -1, 8);
          int varCount = stack.count$();
          short[] varMap = BankPanel.chipStackVarMap();
          // Each of the stack's vars is flagged, then set by the code BankPanel.chipStackVarMap
          // gives for its index: 1 for the id, 2 for the chip set, anything else for the stack's
          // default.
          for (int varIndex = 0; varIndex < varCount; varIndex++) {
            stack.varChangeBits$(varIndex, 0, 8);
            switch (varMap[varIndex]) {
              case 1:
                stack.set$id(String.format("_B%s", Integer.valueOf(event != null ? event.bank : 0)));
                break;
              case 2:
                stack.setChipSet(BankPanel.chipSet);
                break;
              default:
                stack.applyDefaults$(varIndex);
                break;
            }
          }
          stack.complete$();
          bankHighlight = stack;
          return;
        }
      // Moves the bank stack to the target counter's translate position over 800 ms with ease-both
      // interpolation; bankNode and playerHandTarget are read as they are when this runs, so vars
      // 5 and 6 must already hold their nodes, and a null target sends the stack to (0, 0).
      case 8/*moveTransition*/:
        {
          TranslateTransition transition = new TranslateTransition(true);
          transition.initVars$();
          // The six vars the literal assigns get all bits cleared and 8 set before the loop; the
          // loop then sets 8 on every var without clearing.
          transition.varChangeBits$(Transition.VOFF$node, -1, 8);
          transition.varChangeBits$(TranslateTransition.VOFF$toX, -1, 8);
          transition.varChangeBits$(TranslateTransition.VOFF$toY, -1, 8);
          transition.varChangeBits$(TranslateTransition.VOFF$duration, -1, 8);
          transition.varChangeBits$(Timeline.VOFF$interpolate, -1, 8);
          transition.varChangeBits$(Transition.VOFF$interpolator, -1, 8);
          int varCount = transition.count$();
          // Codes 1 to 6 from the map select node, toX, toY, duration, interpolate and
          // interpolator; any other code leaves the transition's own default.
          short[] varMap = BankPanel.translateTransitionVarMap();
          for (int varIndex = 0; varIndex < varCount; varIndex++) {
            transition.varChangeBits$(varIndex, 0, 8);
            switch (varMap[varIndex]) {
              case 1:
                transition.set$node(bankNode);
                break;
              case 2:
                transition.set$toX(playerHandTarget != null ? playerHandTarget.get$translateX() : 0.0F);
                break;
              case 3:
                transition.set$toY(playerHandTarget != null ? playerHandTarget.get$translateY() : 0.0F);
                break;
              case 4:
                transition.set$duration(Duration.valueOf(800.0));
                break;
              case 5:
                transition.set$interpolate(true);
                break;
              case 6:
                transition.set$interpolator(Interpolator.get$EASEBOTH());
                break;
              default:
                transition.applyDefaults$(varIndex);
                break;
            }
          }
          transition.complete$();
          moveTransition = transition;
          return;
        }
      // Fades the same bank stack to opacity 0 over 400 ms, likewise using bankNode as it stands
      // when this runs.
      case 9/*fadeTransition*/:
        {
          FadeTransition transition = new FadeTransition(true);
          transition.initVars$();
          transition.varChangeBits$(Transition.VOFF$node, -1, 8);
          transition.varChangeBits$(FadeTransition.VOFF$toValue, -1, 8);
          transition.varChangeBits$(FadeTransition.VOFF$duration, -1, 8);
          int varCount = transition.count$();
          short[] varMap = BankPanel.fadeTransitionVarMap();
          for (int varIndex = 0; varIndex < varCount; varIndex++) {
            transition.varChangeBits$(varIndex, 0, 8);
            switch (varMap[varIndex]) {
              case 1:
                transition.set$node(bankNode);
                break;
              case 2:
                transition.set$toValue(0.0F);
                break;
              case 3:
                transition.set$duration(Duration.valueOf(400.0));
                break;
              default:
                transition.applyDefaults$(varIndex);
                break;
            }
          }
          transition.complete$();
          fadeTransition = transition;
          return;
        }
      default:
        super.applyDefaults$(varNum);
        break;
      }
    }
  }

  @Override
  public final Object invoke$(int funcNum, Object arg1, Object arg2, Object[] args) {
    switch (funcNum) {
    // Functions 0 and 3 both play the bet sound for the event's amount, or for 0 when event is
    // null.
    case 0:
      BankPanel.playBetSound(event != null ? event.amount : 0);
      break;
    case 1:
      Sequences.deleteValue(bankPanel, Container.VOFF$content, bankHighlight);
      break;
    case 2:
      // The bank-move sound is skipped when SoundManager has no player.
      if (SoundManager.getPlayer() != null) {
        SoundManager.getPlayer().play("bank_move");
      }
      break;
    case 3:
      BankPanel.playBetSound(event != null ? event.amount : 0);
      break;
    default:
      return super.invoke$(funcNum, arg1, arg2, args);
    }
    return null;
  }

  @Override
  public final Object get$(int varNum) {
    switch (varNum) {
    case 0/*animation*/:
      return animation;
    case 1/*playerBankNode*/:
      return playerBankNode;
    case 2/*playerHand*/:
      return playerHand;
    case 3/*totalAmount*/:
      return totalAmount;
    case 4/*playerHandSnapshot*/:
      return playerHandSnapshot;
    case 5/*bankNode*/:
      return bankNode;
    case 6/*playerHandTarget*/:
      return playerHandTarget;
    case 7/*bankHighlight*/:
      return bankHighlight;
    case 8/*moveTransition*/:
      return moveTransition;
    case 9/*fadeTransition*/:
      return fadeTransition;
    }
    return super.get$(varNum);
  }
      
  /**
   * One change-bit short per var; varChangeBits$ ties changeBitsJ to var 3 and changeBitsE to var
   * 5 regardless of declaration order.
   */
  short changeBitsA = 545;
  short changeBitsB = 545;
  short changeBitsC = 545;
  private short changeBitsJ = 25;
  short changeBitsD = 545;
  short changeBitsE = 33;
  short changeBitsF = 545;
  short changeBitsG = 545;
  short changeBitsH = 545;
  short changeBitsI = 545;

  @Override
  public final int varChangeBits$(int varNum, final int clear, final int set) {
    // Clears the bits in clear, sets those in set and returns the result: with clear 56 and set 8,
    // 545 becomes 521.
    switch (varNum) {
    case 0/*animation*/:
      changeBitsA = (short)((changeBitsA & ~clear) | set);
      return changeBitsA;
    case 1/*playerBankNode*/:
      changeBitsB = (short)((changeBitsB & ~clear) | set);
      return changeBitsB;
    case 2/*playerHand*/:
      changeBitsC = (short)((changeBitsC & ~clear) | set);
      return changeBitsC;
    case 3/*totalAmount*/:
      changeBitsJ = (short)((changeBitsJ & ~clear) | set);
      return changeBitsJ;
    case 4/*playerHandSnapshot*/:
      changeBitsD = (short)((changeBitsD & ~clear) | set);
      return changeBitsD;
    case 5/*bankNode*/:
      changeBitsE = (short)((changeBitsE & ~clear) | set);
      return changeBitsE;
    case 6/*playerHandTarget*/:
      changeBitsF = (short)((changeBitsF & ~clear) | set);
      return changeBitsF;
    case 7/*bankHighlight*/:
      changeBitsG = (short)((changeBitsG & ~clear) | set);
      return changeBitsG;
    case 8/*moveTransition*/:
      changeBitsH = (short)((changeBitsH & ~clear) | set);
      return changeBitsH;
    case 9/*fadeTransition*/:
      changeBitsI = (short)((changeBitsI & ~clear) | set);
      return changeBitsI;
    }
    return super.varChangeBits$(varNum, clear, set);
  }
  
}
