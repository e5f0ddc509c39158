// Stand-in for the JavaFX 1.x runtime (served by no registry).
// The root of every compiled script object: the init protocol (initVars$, applyDefaults$, complete$),
// flag words, dependents and the slot dispatchers. The stand-in's own classes declare their vars with
// defineVars$; the slot dispatchers reach those vars by name ($x, VFLG$x, get$x, set$x, invalidate$x).
package com.sun.javafx.runtime;

import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FXBase implements FXObject {
    /** Passed as startPos when a scalar var notifies, so sequence dependents can tell the two apart. */
    private static final int NO_POS = -1000;

    private static final Map<Class<?>, String[]> OWN_VARS = new HashMap<>();
    private static final Map<Class<?>, Slot[]> SLOTS = new HashMap<>();

    private List<Object[]> dependents$;

    public FXBase() {
        this(false);
    }

    public FXBase(boolean dummy) {
    }

    public static int VCNT$() {
        return 0;
    }

    public static int DCNT$() {
        return 0;
    }

    public static int FCNT$() {
        return 0;
    }

    /** Declares the vars of a stand-in class after those of its superclass; returns the new var count. */
    protected static synchronized int defineVars$(Class<?> owner, String... names) {
        OWN_VARS.put(owner, names);
        return slotsOf(owner).length;
    }

    public static short[] makeInitMap$(int count, int[] offsets) {
        short[] map = new short[count];
        for (int k = 0; k < offsets.length; k++) {
            if (offsets[k] >= 0 && offsets[k] < count) {
                map[offsets[k]] = (short) (k + 1);
            }
        }
        return map;
    }

    public static void addDependent$(FXObject source, int sourceVar, FXObject dependent, int depNum) {
        if (source instanceof FXBase) {
            FXBase src = (FXBase) source;
            if (src.dependents$ == null) {
                src.dependents$ = new ArrayList<>();
            }
            src.dependents$.add(new Object[] {sourceVar, dependent, depNum});
        }
    }

    public static void switchDependence$(FXObject dependent, FXObject oldSource, int oldVar, FXObject newSource,
            int newVar, int depNum) {
        if (oldSource instanceof FXBase && ((FXBase) oldSource).dependents$ != null) {
            ((FXBase) oldSource).dependents$.removeIf(d -> (Integer) d[0] == oldVar && d[1] == dependent
                    && (Integer) d[2] == depNum);
        }
        if (newSource != null) {
            addDependent$(newSource, newVar, dependent, depNum);
        }
    }

    // ---- object life cycle

    public void initialize$(boolean applyDefaults) {
        initVars$();
        if (applyDefaults) {
            applyDefaults$();
        }
        complete$();
    }

    public void initVars$() {
    }

    public void applyDefaults$() {
        int count = count$();
        for (int i = 0; i < count; i++) {
            varChangeBits$(i, 0, 8);
            applyDefaults$(i);
        }
    }

    public void applyDefaults$(int varNum) {
    }

    public void userInit$() {
    }

    public void postInit$() {
    }

    public void complete$() {
        userInit$();
        postInit$();
    }

    public int count$() {
        return slots().length;
    }

    // ---- flags and dependents

    public int varChangeBits$(int varNum, int clearBits, int setBits) {
        Slot slot = slot(varNum);
        if (slot == null) {
            return 0;
        }
        try {
            short bits = (short) (slot.flags.getShort(this) & ~clearBits | setBits);
            slot.flags.setShort(this, bits);
            return bits;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean varTestBits$(int varNum, int mask, int value) {
        return (varChangeBits$(varNum, 0, 0) & mask) == value;
    }

    public void restrictSet$(int flags) {
    }

    public void notifyDependents$(int varNum, int phase) {
        notifyDependents$(varNum, NO_POS, NO_POS, NO_POS, phase);
    }

    public void notifyDependents$(int varNum, int startPos, int endPos, int newLength, int phase) {
        if (dependents$ == null) {
            return;
        }
        for (Object[] dep : new ArrayList<>(dependents$)) {
            if ((Integer) dep[0] == varNum) {
                ((FXObject) dep[1]).update$(this, (Integer) dep[2], startPos, endPos, newLength, phase);
            }
        }
    }

    public boolean update$(FXObject source, int depNum, int startPos, int endPos, int newLength, int phase) {
        return false;
    }

    // ---- slot dispatchers for the stand-in's own vars

    public Object get$(int varNum) {
        Slot slot = slot(varNum);
        if (slot == null) {
            return null;
        }
        return slot.getter != null ? call(slot.getter) : read(slot.value);
    }

    public void set$(int varNum, Object value) {
        Slot slot = slot(varNum);
        if (slot == null) {
            return;
        }
        if (slot.sequence) {
            Sequences.set(this, varNum, value);
            return;
        }
        Class<?> type = slot.setter.getParameterTypes()[0];
        Object arg = type == float.class ? (Object) Util.objectToFloat(value)
                : type == int.class ? (Object) Util.objectToInt(value)
                : type == boolean.class ? (Object) Util.objectToBoolean(value) : value;
        call(slot.setter, arg);
    }

    public void seq$(int varNum, Object value) {
        Slot slot = slot(varNum);
        if (slot != null) {
            try {
                slot.value.set(this, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public Object elem$(int varNum, int position) {
        Sequence<?> seq = (Sequence<?>) get$(varNum);
        return seq != null ? seq.get(position) : null;
    }

    public int size$(int varNum) {
        Sequence<?> seq = (Sequence<?>) get$(varNum);
        return seq != null ? seq.size() : 0;
    }

    public int getAsInt$(int varNum, int position) {
        Sequence<?> seq = (Sequence<?>) get$(varNum);
        return seq != null ? seq.getAsInt(position) : 0;
    }

    public void invalidate$(int varNum, int startPos, int endPos, int newLength, int phase) {
        Slot slot = slot(varNum);
        if (slot == null || slot.invalidator == null) {
            return;
        }
        if (slot.sequence) {
            call(slot.invalidator, startPos, endPos, newLength, phase);
        } else {
            call(slot.invalidator, phase);
        }
    }

    public Object invoke$(int number, Object arg1, Object arg2, Object[] rest) {
        return null;
    }

    // ---- the var table

    private static final class Slot {
        Field flags;
        Field value;
        Method getter;
        Method setter;
        Method invalidator;
        boolean sequence;
    }

    private Slot[] slots() {
        return slotsOf(getClass());
    }

    private Slot slot(int varNum) {
        Slot[] slots = slots();
        return varNum >= 0 && varNum < slots.length ? slots[varNum] : null;
    }

    private static synchronized Slot[] slotsOf(Class<?> type) {
        Slot[] slots = SLOTS.get(type);
        if (slots != null) {
            return slots;
        }
        List<Slot> all = new ArrayList<>();
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = type; c != null && c != FXBase.class; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        for (Class<?> c : chain) {
            String[] names = OWN_VARS.get(c);
            for (int i = 0; names != null && i < names.length; i++) {
                all.add(resolve(c, names[i]));
            }
        }
        slots = all.toArray(new Slot[0]);
        SLOTS.put(type, slots);
        return slots;
    }

    private static Slot resolve(Class<?> owner, String name) {
        Slot slot = new Slot();
        try {
            slot.flags = owner.getField("VFLG$" + name);
            slot.value = owner.getField("$" + name);
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException("stand-in var without storage: " + owner.getName() + "." + name, e);
        }
        slot.sequence = Sequence.class.isAssignableFrom(slot.value.getType());
        for (Method m : owner.getMethods()) {
            int n = m.getParameterCount();
            if (m.getName().equals("get$" + name) && n == 0) {
                slot.getter = m;
            } else if (m.getName().equals("set$" + name) && n == 1) {
                slot.setter = m;
            } else if (m.getName().equals("invalidate$" + name) && n == (slot.sequence ? 4 : 1)) {
                slot.invalidator = m;
            }
        }
        return slot;
    }

    private Object read(Field field) {
        try {
            return field.get(this);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object call(Method method, Object... args) {
        try {
            return method.invoke(this, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        }
    }
}
