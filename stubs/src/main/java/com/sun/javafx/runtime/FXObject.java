// Stand-in for the JavaFX 1.x runtime (served by no registry): the protocol every compiled script object offers.
package com.sun.javafx.runtime;

public interface FXObject {
    void initialize$(boolean applyDefaults);
    void initVars$();
    void applyDefaults$();
    void applyDefaults$(int varNum);
    void userInit$();
    void postInit$();
    void complete$();
    int count$();
    int varChangeBits$(int varNum, int clearBits, int setBits);
    boolean varTestBits$(int varNum, int mask, int value);
    void restrictSet$(int flags);
    void notifyDependents$(int varNum, int phase);
    void notifyDependents$(int varNum, int startPos, int endPos, int newLength, int phase);
    boolean update$(FXObject source, int depNum, int startPos, int endPos, int newLength, int phase);
    Object get$(int varNum);
    void set$(int varNum, Object value);
    void seq$(int varNum, Object value);
    Object elem$(int varNum, int position);
    int size$(int varNum);
    int getAsInt$(int varNum, int position);
    void invalidate$(int varNum, int startPos, int endPos, int newLength, int phase);
    Object invoke$(int number, Object arg1, Object arg2, Object[] rest);
}
