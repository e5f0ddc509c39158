/*
 * Animates one bank's chip stack for a pot event run by a PotAnimation. animateBankMove resolves
 * its four vars in order, each by setting its state bits and then calling applyDefaults$: the
 * stack with id "B<bankIndex>" (created and added to the owner's BankPanel if absent), that
 * stack's current amount, a horizontal offset, and an optional sound callback. It then positions
 * the stack and appends a transition for the change to the event's bank amount to the owner's
 * transition sequence.
 */
package poker;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.sequence.Sequences;

import javafx.animation.transition.Transition;
import javafx.lang.Duration;
import javafx.scene.Node;
import javafx.scene.layout.Container;

@com.sun.javafx.runtime.annotation.Package
final class BankAnimationTask extends FXBase implements FXObject {

  private int bankIndex;
  private PotAnimation owner;
  @ScriptPrivate
  @SourceName("b")
  private ChipStack bankNode;
  @Def
  @ScriptPrivate
  @SourceName("oldAmount")
  private int oldAmount;
  @Def
  @ScriptPrivate
  @SourceName("dist")
  private int distance;
  @Def
  @ScriptPrivate
  @SourceName("bsound")
  private Function0<Void> bankSound;
  
  @ScriptPrivate
  public final void animateBankMove() {
    // Clearing bits 0x38 and setting 8 (33 becomes 9) puts var 0 into the state that
    // applyDefaults$ tests with mask 56 and value 8, so the lookup runs; the same step precedes
    // each later applyDefaults$ call.
    changeBitsA = (short) (changeBitsA & ~0x38 | 8);
    applyDefaults$(0);
    if (bankNode == null) {
      // create the missing bank stack and apply its initializers in var order
      ChipStack stack = new ChipStack(true);
      stack.initVars$();
      stack.varChangeBits$(Node.VOFF$id, -1, 8);
      stack.varChangeBits$(ChipStack.VOFF$chipSet, -1, 8);
      // Every var of the new stack is flagged, then set by the code BankPanel.chipStackVarMap
      // gives for its index: 1 for the id, 2 for the shared chip set, anything else for the
      // stack's own default.
      int varCount = stack.count$();
      short[] varMap = BankPanel.chipStackVarMap();
      for (int varIndex = 0; varIndex < varCount; varIndex++) {
        stack.varChangeBits$(varIndex, 0, 8);
        switch (varMap[varIndex]) {
          case 1:
            stack.set$id(String.format("B%s", Integer.valueOf(bankIndex)));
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
      bankNode = stack;
      Sequences.insert(owner.bankPanel, Container.VOFF$content, bankNode);
    }
    changeBitsB = (short) (changeBitsB & ~0x38 | 8);
    applyDefaults$(1);
    // rebuildChips runs only when the stack shows more than the event now holds for this bank.
    if (oldAmount > (owner.event != null ? owner.event.banks : null)[bankIndex] && bankNode != null) {
      bankNode.rebuildChips();
    }
    changeBitsC = (short) (changeBitsC & ~0x38 | 8);
    applyDefaults$(2);
    if (bankNode != null) {
      // With D as BankPanel.banksDistance, bankIndex 0 sits at x 400, 1 at 400 - D, 2 at 400 + D
      // and 3 at 400 - 2D, so banks alternate around 400.
      bankNode.set$translateX(400 - distance);
    }
    if (bankNode != null) {
      bankNode.set$translateY(BankPanel.bankY);
    }
    changeBitsD = (short) (changeBitsD & ~0x38 | 8);
    applyDefaults$(3);
    // delta is positive when the bank grew; with no stack there is no transition, and null is what
    // gets added.
    int delta = (owner.event != null ? owner.event.banks : null)[bankIndex] - oldAmount;
    Transition bt = bankNode != null ? bankNode.animateTo(delta) : null;
    if (owner.animation != null) {
      owner.animation.addTransition(bt, Duration.valueOf(600.0), bankSound);
    }
  }
  
  
  public final int count$() { return 4; }

  @Override
  public final void applyDefaults$(final int varNum) {
    if (varTestBits$(varNum, 56, 8)) {
      switch (varNum) {
      case 0:
        bankNode = (ChipStack) owner.bankPanel.lookupById(String.format("B%s", Integer.valueOf(bankIndex)));
        return;
      case 1:
        oldAmount = bankNode != null ? bankNode.getAmount() : 0;
        return;
      case 2:
        // (bankIndex % 2 << 1) - 1 is -1 for even and +1 for odd indices, and (bankIndex + 1) / 2
        // counts pairs: index 3 gives 1 * D * 2 = 2D, index 4 gives -2D.
        distance = ((bankIndex % 2 << 1) - 1) * BankPanel.banksDistance * ((bankIndex + 1) / 2);
        return;
      case 3:
        // Function number 0 is the body in invoke$; a pot total of 0 or less gives no sound.
        bankSound = owner.totalAmount > 0 ? new Function0<Void>(this, 0) : null;
        return;
      default:
        super.applyDefaults$(varNum);
        break;
      }
    }
  }

  @Override
  public final Object invoke$(int funcNum, Object arg1, Object arg2, Object[] args) {
    switch (funcNum) {
    case 0:
      BankPanel.playBetSound(owner.totalAmount);
      return null;
    default:
      return super.invoke$(funcNum, arg1, arg2, args);
    }
  }

  @Override
  public final Object get$(int varNum) {
    switch (varNum) {
    case 0/*bankNode*/:
      return bankNode;
    case 1/*oldAmount*/:
      return oldAmount;
    case 2/*distance*/:
      return distance;
    case 3/*bankSound*/:
      return bankSound;
    }
    return super.get$(varNum);
  }
      
  private short changeBitsA = 33;
  private short changeBitsB = 545;
  private short changeBitsC = 545;
  private short changeBitsD = 545;

  @Override
  public final int varChangeBits$(int varNum, final int clear, final int set) {
    switch (varNum) {
    case 0/*bankNode*/:
      changeBitsA = (short)((changeBitsA & ~clear) | set);
      return changeBitsA;
    case 1/*oldAmount*/:
      changeBitsB = (short)((changeBitsB & ~clear) | set);
      return changeBitsB;
    case 2/*distance*/:
      changeBitsC = (short)((changeBitsC & ~clear) | set);
      return changeBitsC;
    case 3/*bankSound*/:
      changeBitsD = (short)((changeBitsD & ~clear) | set);
      return changeBitsD;
    }
    return super.varChangeBits$(varNum, clear, set);
  }
      
  /**
   * owner and bankIndex are assigned before initialize$ so any var initializer it runs already
   * sees them.
   */
  public BankAnimationTask(final PotAnimation owner, final int bankIndex) {
    super(false);
    this.owner = owner;
    this.bankIndex = bankIndex;
    initialize$(false);
  }

}
